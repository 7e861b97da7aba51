/*
 * Control panel for an EasyCam: buttons either step the view by an angle taken from a slider or
 * zoom by a fixed factor, and every press tells the Welt that the view changed.
 */
package Obvilix;

import Controls.CB;
import Controls.Ctrl;
import Controls.CtrlPanel;
import Controls.Knopf;
import Controls.Regler;
import Controls.Schild;

public class EyCaM extends AbCaM implements CB, Ctrl {

    /**
     * HIN multiplies prp by 0.95, moving 5% closer; WEG divides by it, moving about 5.3% farther.
     */
    private static final double FAKTOR = 0.95;
    private static final double GRAD = Math.PI/180.0;

    private EasyCam cam;
    private Regler winkel;


    public EyCaM (String str) {

	super (str, VERT, RAND);

	CtrlPanel udK = new CtrlPanel ("UD-Knoepfe", HORZ, NONE);
	CtrlPanel drK = new CtrlPanel ("DR-Knoepfe", HORZ, NONE);
	CtrlPanel kiK = new CtrlPanel ("KI-Knoepfe", HORZ, NONE);
	CtrlPanel hwK = new CtrlPanel ("HW-Knoepfe", HORZ, NONE);

	udK.addItem (new Knopf ("v", this, EasyCam.DOWN));
	udK.addLast (new Knopf ("^", this, EasyCam.UP));
	drK.addItem (new Knopf ("<", this, EasyCam.DREH_L));
	drK.addLast (new Knopf (">", this, EasyCam.DREH_R));
	kiK.addItem (new Knopf ("\\", this, EasyCam.KIPP_L));
	kiK.addLast (new Knopf ("/", this, EasyCam.KIPP_R));
	hwK.addItem (new Knopf ("o", this, EasyCam.WEG));
	hwK.addLast (new Knopf ("x", this, EasyCam.HIN));

	// command-panel
	addItem (new Schild ("tlabel", "Transformation", false));
	addItem (udK);
	addItem (drK);
	addItem (kiK);
	addItem (hwK);
	addLast (winkel = new Regler ("Winkel", HORZ, 0, 
					  180, 3, null, 0, false));
    }

    /**
     * Must run before any button press, because cam and welt are set only here; each call makes a
     * new EasyCam with view angle 90 and distance 4.
     */
    public Kamera reset (Welt w, double form) {

	super.welt = w;
	super.format = form;

	cam = new EasyCam (format, 90.0, 4);
	return cam;
    }

    public void callback (int e, Object w, Object r) {
	
	switch (e) {
	case EasyCam.UP: case EasyCam.DOWN: 
	case EasyCam.DREH_L: case EasyCam.DREH_R: 
	case EasyCam.KIPP_L: case EasyCam.KIPP_R: 
	    // Slider degrees become radians, e.g. 30 gives 30 × π/180 ≈ 0.524.
	    cam.changeView (e, winkel.getValue () * GRAD);
	    break;
	case EasyCam.HIN: case EasyCam.WEG: 
	    cam.changeView (e, FAKTOR);
	    break;
	default: 
	    System.err.println ("Error in EyCaM::callback - " +
				"Wrong Operation: "+e);
	}
	
	// Reached for every code, including an unknown one.
	welt.viewChanged ();
    }
}

/**** public class EyCaM EOF *****/
