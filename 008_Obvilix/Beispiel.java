/*
 * Kurzes Beispiel fuer die Bibliothek Obvilix, so wie ein Aufrufer sie benutzt: ein Zylinder und
 * eine Pyramide, von einem Punktlicht beleuchtet, schattiert (ShadeVP) oder als Draht (WireVP).
 *
 * Start nach dem Build, aus dem Projektordner:
 *   java -cp 007_Controls/target/classes:008_Obvilix/target/classes 008_Obvilix/Beispiel.java
 */
import Controls.CB;
import Controls.Ctrl;
import Controls.CtrlFrame;
import Controls.CtrlPanel;
import Controls.Knopf;
import Controls.MalFeld;

import Obvilix.Beleuchtung;
import Obvilix.Device;
import Obvilix.EasyCam;
import Obvilix.LA4;
import Obvilix.MFDev;
import Obvilix.Punkt;
import Obvilix.PunktLicht;
import Obvilix.Pyramide;
import Obvilix.Scene;
import Obvilix.ShadeVP;
import Obvilix.TR4;
import Obvilix.Vektor;
import Obvilix.WireVP;
import Obvilix.Zylinder;

public class Beispiel implements CB {

	// Breite und Hoehe der Zeichen-Ebene:
	public static final int WIDTH = 400;
	public static final int HEIGHT = 400;

	// CallBack-Werte:
	public static final int CB_INIT = 0;
	public static final int CB_MAUS = 1;
	public static final int CB_DRAHT = 2;
	public static final int CB_SCHATTEN = 3;

	private MalFeld malFeld =
		new MalFeld("MalFeld", WIDTH + 10, HEIGHT + 10, WIDTH, HEIGHT, this, CB_MAUS, CB_INIT);
	/**
	 * Usable only after device.init(malFeld) in init().
	 */
	private Device device = new MFDev(WIDTH, HEIGHT);
	private WireVP draht;
	private ShadeVP schatten;

	public Beispiel() {
		CtrlPanel knoepfe = new CtrlPanel("Knoepfe", Ctrl.VERT, Ctrl.RAND);
		knoepfe.addItem(new Knopf("Draht", this, CB_DRAHT));
		knoepfe.addLast(new Knopf("Schatten", this, CB_SCHATTEN));

		CtrlPanel haupt = new CtrlPanel("Beispiel", Ctrl.HORZ, Ctrl.NONE);
		haupt.addItem(malFeld);
		haupt.addLast(knoepfe);

		// Ohne Callback beendet das Schliessen des Fensters das Programm.
		new CtrlFrame("Obvilix-Beispiel", haupt, null, 0);
	}

	/**
	 * Das Geraet braucht den Puffer des MalFelds, den es erst nach dem ersten Zeichnen gibt.
	 */
	private void init() {
		device.init(malFeld);

		// Zylinder links, Pyramide rechts, beide auf der Ebene z = -1; die Szene wird auf ein
		// Viertel verkleinert, denn das Punktlicht wird mit der Entfernung schwaecher.
		Scene scene = new Scene(TR4.scale(0.25, 0.25, 0.25));
		scene.add(new Zylinder(24, TR4.translate(-2, 0, 0)));
		scene.add(new Pyramide(LA4.mult(TR4.scale(0.7, 0.7, 0.7), TR4.translate(2, 0, -1))));

		// The cast makes the aspect ratio a double division: 400 / 400 gives 1.0.
		EasyCam cam = new EasyCam((double) WIDTH / HEIGHT, 60, 2.5);
		cam.place(new Punkt(0.4, -1.6, 0.9), new Punkt(0, 0, 0), new Vektor(0, 0, 1));

		// Wenig Umgebungslicht; das Punktlicht steht vorn zwischen beiden, etwas darueber.
		Beleuchtung licht = new Beleuchtung(0.2);
		licht.add("Punkt", new PunktLicht(new Punkt(0.1, -0.6, 0.5), 1.0));

		// draht and schatten stay null until the CB_INIT callback, so the buttons rely on it
		// having come first.
		draht = new WireVP(scene, cam, device);
		// Back edges are dotted rather than hidden.
		draht.setHideMode(WireVP.BFC_DOTS);
		schatten = new ShadeVP(scene, cam, device, licht);
		// The shaded view is the first picture shown.
		schatten.showScene();
	}

	public void callback(int id, Object quelle, Object data) {
		switch (id) {
			case CB_INIT: init(); break;
			case CB_DRAHT: draht.showScene(); break;
			case CB_SCHATTEN: schatten.showScene(); break;
			// Maus-Ereignisse werden angenommen, aber nicht benutzt.
			case CB_MAUS: break;
			// An unknown id is only logged; nothing is thrown.
			default: System.err.println("Beispiel::callback - Wrong ID: " + id);
		}
	}

	public static void main(String[] args) {
		new Beispiel();
	}
}
