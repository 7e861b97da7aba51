/*
 * Builds the user interface: a drawing field next to a control column, whose buttons and scene
 * radio list all report to one shared Master through integer callback codes. The widgets are
 * created first, then nested into panels, and finally handed to the Master so it can reach them.
 */
import Controls.CtrlPanel;
import Controls.Knopf;
import Controls.MalFeld;
import Controls.Radio;

import java.awt.GridBagConstraints;

public class GUI extends CtrlPanel {
	
	public GUI(String name, boolean appl) {
		super(name, HORZ, NONE);
			
		// This single Master receives every callback from the widgets below, so all of them act on
		// the same World and drawing state.
		Master cb = new Master();

		// The 430 by 430 field wraps a drawing area of Master.WIDTH by Master.HEIGHT (420 by 420),
		// and it is given CB_MAUS and CB_INIT as its callback codes.
		MalFeld malFeld =
			new MalFeld("MalFeld", 
			430, 430, Master.WIDTH, Master.HEIGHT, cb, Master.CB_MAUS, Master.CB_INIT);
		
		CtrlPanel knoepfe = new CtrlPanel("Controls", VERT, RAND);
		CtrlPanel controlKnoepfe = 
			new CtrlPanel("Control-Knoepfe", HORZ, RAND);
		CtrlPanel defaultKnoepfe = 
			new CtrlPanel("Default-Knoepfe", VERT, NONE);
			
		CtrlPanel pKnoepfe = 
			new CtrlPanel("Knoepfe", VERT, RAND);
		CtrlPanel upDown = 
			new CtrlPanel("UpDown-Knoepfe", HORZ, NONE);
		CtrlPanel drehe = 
			new CtrlPanel("Drehe-Knoepfe", HORZ, NONE);
		CtrlPanel neige = 
			new CtrlPanel("Neige-Knoepfe", HORZ, NONE);
		CtrlPanel zoom = 
			new CtrlPanel("Zoom-Knoepfe", HORZ, NONE);
		
		// Rechte Seitenknoepfe initialisieren:
		upDown.addItem(new Knopf("Rauf", cb, Master.CB_UP));
		// Each row ends with an addLast call, the same pattern used when nesting every panel here.
		upDown.addLast(new Knopf("Runter", cb, Master.CB_DOWN));
		drehe.addItem(new Knopf("Dreh-L", cb, Master.CB_DREH_L));
		drehe.addLast(new Knopf("Dreh-R", cb, Master.CB_DREH_R));
		neige.addItem(new Knopf("Kipp-L", cb, Master.CB_KIPP_L));
		neige.addLast(new Knopf("Kipp-R", cb, Master.CB_KIPP_R));
		zoom.addItem(new Knopf("Hin", cb, Master.CB_HIN));
		zoom.addLast(new Knopf("Weg", cb, Master.CB_WEG));
		
		pKnoepfe.addItem(upDown);
		pKnoepfe.addItem(drehe);
		pKnoepfe.addItem(neige);
		pKnoepfe.addLast(zoom);
		
		// Namen der waehlbaren Szenen:
		String[] sceneLabels = { 
			World.SCENE_ALL,
			World.SCENE_TETRA,
			World.SCENE_CUBE,
			World.SCENE_OKTA,
			World.SCENE_DODEKA,
			World.SCENE_IKOSA
		};
		
		// Panel zur Auswahl der Szene initialisieren:
		Radio radio = new Radio("Szenen", sceneLabels, 
			cb, Master.CB_SCENE, false);
		
		// Default-Knoepfe initialisieren:
		if(appl) {
			// Only the standalone application gets a Quit button, because CB_QUIT ends the whole
			// JVM through System.exit.
			defaultKnoepfe.addItem(
				new Knopf("Reset", cb, Master.CB_RESET));
			defaultKnoepfe.addLast(new Knopf("Quit", cb, Master.CB_QUIT));
		} else {	// fuer Applet: kein Beenden moeglich
			defaultKnoepfe.addLast(
				new Knopf("Reset", cb, Master.CB_RESET));
		}

		// Control-Panel zusammenfuegen:
		controlKnoepfe.addItem(radio);
		controlKnoepfe.addLast(defaultKnoepfe);
		knoepfe.addItem(pKnoepfe);
		knoepfe.addLast(controlKnoepfe);
		
		// Hauptpanel zusammenfuegen:
		addItem(malFeld);
		// The control column is anchored at the top of its cell instead of being centered beside
		// the taller drawing field.
		addLast(knoepfe, GridBagConstraints.NORTH);
		
		// This must run after both widgets exist, because Master.init and the Reset path call into
		// malFeld and radio, which stay null until this point.
		cb.setTargets(malFeld, radio);
	}
}
