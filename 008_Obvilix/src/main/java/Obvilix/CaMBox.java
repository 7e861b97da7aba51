/*
 * Lets the user pick a camera model by name and forwards reset to the model panel that is shown;
 * switching hides the old panel, hooks the new one into the Welt and resets the Welt.
 */
package Obvilix;

import Controls.Auswahl;
import Controls.CB;
import Controls.Ctrl;
import Controls.CtrlPanel;

import java.awt.Component;

public class CaMBox extends AbCaM implements CB, Ctrl {

    private static final String[] ABCAM_MODELS = { "EasyCam", "MoveCam" };

    private int anzModels = ABCAM_MODELS.length;

    // Fuer die Modellauswahl
    private Auswahl modelChoice;
    private Component activeModel;
    private Component[] abcamModels = new Component[anzModels];


    public CaMBox (String str) {

	super (str, VERT, RAND);

	abcamModels[0] = new EyCaM (ABCAM_MODELS[0]);
	abcamModels[1] = new MoCaM (ABCAM_MODELS[1]);

	modelChoice = new Auswahl ("Cam-Model", ABCAM_MODELS, this, 0, false);
	addItem (modelChoice);

	activeModel = abcamModels[0];

	// Every model is added, but all except the first stay hidden until picked.
	addLast (activeModel);

	for (int i = 1; i < anzModels; i++) {
	    addLast (abcamModels[i]);
	    hideItem (abcamModels[i], false);
	}
    }

    public Kamera reset (Welt w, double form) {
	return (((AbCaM)activeModel).reset (w, form));
    }

    public void callback (int e, Object q, Object r) {
	
	// The Welt comes from the outgoing model, so that model must have been reset before any
	// switch.
	Welt w = ((AbCaM)activeModel).welt;

	hideItem (activeModel, false);
	activeModel = getItem((String)r);
	
	w.caM = (AbCaM)activeModel;

	w.reset ();

	showItem (activeModel, true);
    }
}

/**** public class CaMBox EOF *****/
