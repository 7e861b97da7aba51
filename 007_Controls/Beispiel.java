/*
 * Kurzes Beispiel fuer die Bibliothek Controls, so wie ein Aufrufer sie benutzt: mit der Maus auf
 * dem MalFeld zeichnen, die Farbe aus einer Liste waehlen, das Bild als PPM speichern und laden.
 *
 * Start nach dem Build, aus dem Projektordner:
 *   java -cp 007_Controls/target/classes 007_Controls/Beispiel.java
 */
import Controls.CB;
import Controls.Ctrl;
import Controls.CtrlFrame;
import Controls.CtrlPanel;
import Controls.Eingabe;
import Controls.Knopf;
import Controls.Liste;
import Controls.MalFeld;
import Controls.Maus;
import Controls.Schild;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Arrays;

/**
 * Every control reports to callback with one of the ids below.
 */
public class Beispiel implements CB {

	// CallBack-Werte:
	public static final int CB_INIT = 0;
	public static final int CB_MAUS = 1;
	public static final int CB_FARBE = 2;
	public static final int CB_SPEICHERN = 3;
	public static final int CB_LADEN = 4;

	/**
	 * FARBEN and FARBWERTE run in parallel, so name i belongs to colour i.
	 */
	private static final String[] FARBEN = { "Schwarz", "Rot", "Gruen", "Blau" };
	private static final Color[] FARBWERTE = { Color.black, Color.red, Color.green, Color.blue };

	private MalFeld malFeld = new MalFeld("MalFeld", 310, 310, 300, 300, this, CB_MAUS, CB_INIT);
	private Liste liste = new Liste("Farbe", FARBEN, this, CB_FARBE);
	private Eingabe datei = new Eingabe("Datei", "", 20);
	private Schild schild = new Schild("Meldung", "Mit der Maus zeichnen");
	private String farbe = FARBEN[0];
	private Color stift = FARBWERTE[0];
	/**
	 * This stays null until the first press, so a drag before any press draws nothing.
	 */
	private Point letzter;

	public Beispiel() {
		CtrlPanel knoepfe = new CtrlPanel("Knoepfe", Ctrl.HORZ, Ctrl.NONE);
		knoepfe.addItem(new Knopf("Speichern", this, CB_SPEICHERN));
		knoepfe.addLast(new Knopf("Laden", this, CB_LADEN));

		CtrlPanel rechts = new CtrlPanel("Controls", Ctrl.VERT, Ctrl.RAND);
		rechts.addItem(liste);
		rechts.addItem(datei);
		rechts.addItem(knoepfe);
		rechts.addLast(schild);

		CtrlPanel haupt = new CtrlPanel("Beispiel", Ctrl.HORZ, Ctrl.NONE);
		haupt.addItem(malFeld);
		haupt.addLast(rechts);
		// Preselected to match the starting pen, black.
		liste.selectItem(farbe);

		// Ohne Callback beendet das Schliessen des Fensters das Programm.
		new CtrlFrame("Controls-Beispiel", haupt, null, 0);
	}

	public void callback(int id, Object quelle, Object data) {
		switch (id) {
			case CB_INIT: break;
			case CB_MAUS: malen((Maus) data); break;
			case CB_FARBE:
				// Mehrfachliste: die neu gewaehlte Farbe gilt, die andere wird abgewaehlt.
				String alt = farbe;
				// Data holds every selected name. If only the old one is there, the colour stays.
				for (String s : (String[]) data) if (!s.equals(alt)) farbe = s;
				// Leaves only the current colour selected.
				for (String s : FARBEN) if (!s.equals(farbe)) liste.deselectItem(s);
				stift = FARBWERTE[Arrays.asList(FARBEN).indexOf(farbe)];
				schild.setValue("Farbe: " + farbe);
				break;
			case CB_SPEICHERN:
				// Ein leerer Name uebergibt null: dann fragt der Datei-Dialog.
				malFeld.save(name());
				schild.setValue("Gespeichert");
				break;
			case CB_LADEN:
				malFeld.load(name());
				schild.setValue("Geladen");
				break;
			// Unknown ids are only reported.
			default: System.err.println("Beispiel::callback - Wrong ID: " + id);
		}
	}

	private String name() {
		String s = datei.getText().trim();
		// Blank or all-space input counts as no name.
		return s.isEmpty() ? null : s;
	}

	private void malen(Maus m) {
		// A press only records the start. Each drag draws from the last point and moves it on, so
		// a stroke stays unbroken.
		if (m.typ == Maus.PRESS) letzter = m.loc;
		if (m.typ != Maus.DRAG || letzter == null) return;
		Graphics g = malFeld.getGBuffer();
		g.setColor(stift);
		g.drawLine(letzter.x, letzter.y, m.loc.x, m.loc.y);
		malFeld.showBuffer();
		letzter = m.loc;
	}

	public static void main(String[] args) {
		new Beispiel();
	}
}
