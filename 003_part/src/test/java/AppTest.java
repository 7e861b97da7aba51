/*
 * Drives the curve program by clicking five control points, toggling the Bezier, spline and
 * B-spline switches and moving their sliders. Switching a curve off must restore the markers-only
 * picture exactly. Reaching the same settings in another order must give an equal picture.
 */
import static Controls.Bediener.*;
import static org.junit.Assert.*;

import Controls.Bediener.Bild;
import Controls.CtrlPanel;
import Controls.Knopf;
import Controls.MalFeld;
import Controls.Regler;
import Controls.Schalter;

import java.awt.Frame;

import org.junit.After;
import org.junit.Test;

/**
 * Splines, started as App.main and as the applet host start it, and driven through its controls.
 */
public class AppTest {

  /**
   * The switch labels begin with a space, and finde matches these exact strings.
   */
  private static final String BEZIER = " Bezier-Kurve", SPLINE = " Spline-Interpolation",
    BSPLINE = " B-Spline-Interpolation";
  private static final int[] PUNKTE = {50, 300, 150, 100, 250, 350, 350, 120, 450, 300};

  private Frame f;
  private MalFeld mf;

  @After
  public void zu() {
    schliesse();
  }

  private void starte() {
    App.main(new String[0]);
    f = fenster();
    mf = feld(f);
  }

  private void punkte(int... xy) {
    for (int i = 0; i < xy.length; i += 2) klicke(mf, xy[i], xy[i + 1]);
  }

  private CtrlPanel panel(String name) {
    // Two panels each hold an "Interpol.-Punkte" slider. Searching inside the named panel picks
    // the right one.
    return finde(f, CtrlPanel.class, name);
  }

  @Test
  public void startMitLeeremFeld() {
    starte();
    assertEquals(0, bild(mf).dunkle());
    assertFalse(finde(f, Schalter.class, BEZIER).getValue());
    assertFalse(finde(f, Schalter.class, SPLINE).getValue());
    assertFalse(finde(f, Schalter.class, BSPLINE).getValue());
    assertEquals(3, finde(f, Regler.class, "Iterationen").getValue());
    assertEquals(20, finde(panel("Spline"), Regler.class, "Interpol.-Punkte").getValue());
    assertEquals(3, finde(f, Regler.class, "Grad k").getValue());
    assertNotNull(finde(f, Knopf.class, "Reset"));
    assertNotNull(finde(f, Knopf.class, "Quit"));
  }

  @Test
  public void appletZeigtClearStattResetUndQuit() {
    // Runs init then start before zeige hosts the applet. The local f hides the field.
    App a = new App();
    a.init();
    a.start();
    Frame f = zeige(a);
    assertNotNull(finde(f, Knopf.class, "Clear"));
    assertNull(finde(f, Knopf.class, "Reset"));
    assertNull(finde(f, Knopf.class, "Quit"));
  }

  @Test
  public void klicksSetzenMarker() {
    starte();
    punkte(PUNKTE);
    Bild b = bild(mf);
    // Each click leaves an 8-pixel ring with its centre empty, 5 × 8 = 40 in all.
    assertEquals(5 * 8, b.dunkle());
    assertTrue(b.dunkel(149, 99) && b.dunkel(151, 101));
    assertFalse(b.dunkel(150, 100));
  }

  @Test
  public void bezierAnAusUndIterationen() {
    starte();
    punkte(PUNKTE);
    Bild marker = bild(mf);
    schalte(f, BEZIER, true);
    Bild kurve = bild(mf);
    // the curve runs from P1 to P4 (its first segment), P5 is left over
    assertTrue(kurve.dunkle() > marker.dunkle() + 200);
    assertTrue(kurve.dunkel(50, 300) && kurve.dunkel(350, 120));
    assertEquals(8, kurve.dunkle(440, 290, 460, 310));
    stelle(f, "Iterationen", 1);
    Bild grob = bild(mf);
    assertNotEquals(kurve, grob);
    assertTrue(grob.dunkel(50, 300) && grob.dunkel(350, 120));
    schalte(f, BEZIER, false);
    assertEquals(marker, bild(mf));
  }

  @Test
  public void splineDurchDieKontrollpunkte() {
    starte();
    punkte(PUNKTE);
    Bild marker = bild(mf);
    schalte(f, SPLINE, true);
    Bild kurve = bild(mf);
    for (int i = 0; i < PUNKTE.length; i += 2) {
      int x = PUNKTE[i], y = PUNKTE[i + 1];
      // Each 7 × 7 box must hold more than the marker's 8 pixels plus 2, so the spline passes
      // through every point.
      assertTrue(kurve.dunkle(x - 3, y - 3, x + 4, y + 4) > 8 + 2);
    }
    assertTrue(kurve.dunkel(50, 300) && kurve.dunkel(450, 300));
    stelle(panel("Spline"), "Interpol.-Punkte", 10);
    assertNotEquals(kurve, bild(mf));
    schalte(f, SPLINE, false);
    assertEquals(marker, bild(mf));
  }

  @Test
  public void bSplineAnAusGradUndPunkte() {
    starte();
    punkte(PUNKTE);
    Bild marker = bild(mf);
    schalte(f, BSPLINE, true);
    Bild k3 = bild(mf);
    assertTrue(k3.dunkel(50, 300) && k3.dunkel(450, 300));
    assertTrue(k3.dunkle() > marker.dunkle() + 200);
    stelle(f, "Grad k", 4);
    Bild k4 = bild(mf);
    assertNotEquals(k3, k4);
    assertTrue(k4.dunkel(50, 300) && k4.dunkel(450, 300));
    stelle(panel("B-Spline"), "Interpol.-Punkte", 10);
    assertNotEquals(k4, bild(mf));
    schalte(f, BSPLINE, false);
    assertEquals(marker, bild(mf));
  }

  @Test
  public void gradGeaendertWaehrendBSplineAus() {
    starte();
    punkte(PUNKTE);
    schalte(f, BSPLINE, true);
    schalte(f, BSPLINE, false);
    // The order set while the curve is off is kept and used when it is switched on. The comparison
    // after Reset shows this.
    stelle(f, "Grad k", 4);
    schalte(f, BSPLINE, true);
    Bild spaet = bild(mf);

    druecke(f, "Reset");
    punkte(PUNKTE);
    stelle(f, "Grad k", 4);
    schalte(f, BSPLINE, true);
    assertEquals(bild(mf), spaet);
    assertTrue(spaet.dunkel(450, 300));
  }

  @Test
  public void gradUeberDerPunktzahlFaelltAufDiePunktzahl() {
    // five points carry at most order 5, whether k is raised while the curve is on or before
    starte();
    punkte(PUNKTE);
    stelle(f, "Grad k", 5);
    schalte(f, BSPLINE, true);
    Bild k5 = bild(mf);
    assertTrue(k5.dunkel(50, 300) && k5.dunkel(450, 300));
    // Five points allow order 5 at most. The slider is pulled back to 5, and the picture does not
    // change.
    stelle(f, "Grad k", 9);
    assertEquals(5, finde(f, Regler.class, "Grad k").getValue());
    assertEquals(k5, bild(mf));

    druecke(f, "Reset");
    punkte(PUNKTE);
    stelle(f, "Grad k", 10);
    schalte(f, BSPLINE, true);
    assertEquals(5, finde(f, Regler.class, "Grad k").getValue());
    assertEquals(k5, bild(mf));
  }

  @Test
  public void wenigerAlsVierPunkteWerdenAbgelehnt() {
    starte();
    punkte(50, 300, 150, 100, 250, 350);
    for (String kurve : new String[] {BEZIER, SPLINE, BSPLINE}) {
      // With three points each switch refuses to stay on, leaving only 3 × 8 = 24 marker pixels.
      schalte(f, kurve, true);
      assertFalse(finde(f, Schalter.class, kurve).getValue());
    }
    assertEquals(3 * 8, bild(mf).dunkle());
  }

  @Test
  public void punktZiehenZeichnetDieKurvenNeu() {
    starte();
    punkte(PUNKTE);
    schalte(f, BEZIER, true);
    schalte(f, SPLINE, true);
    Bild vorher = bild(mf);
    // Moves the third point to (260,200). The redrawn curves must match a fresh build with the
    // point placed there.
    ziehe(mf, 250, 350, 260, 200);
    Bild gezogen = bild(mf);
    assertNotEquals(vorher, gezogen);

    // the same curves drawn anew over the moved point
    druecke(f, "Reset");
    punkte(50, 300, 150, 100, 260, 200, 350, 120, 450, 300);
    schalte(f, BEZIER, true);
    schalte(f, SPLINE, true);
    assertEquals(bild(mf), gezogen);
  }

  @Test
  public void resetLeertPunkteKurvenUndWidgets() {
    starte();
    punkte(PUNKTE);
    schalte(f, BEZIER, true);
    stelle(f, "Iterationen", 5);
    stelle(f, "Grad k", 6);
    druecke(f, "Reset");
    assertEquals(0, bild(mf).dunkle());
    assertFalse(finde(f, Schalter.class, BEZIER).getValue());
    assertEquals(3, finde(f, Regler.class, "Iterationen").getValue());
    assertEquals(3, finde(f, Regler.class, "Grad k").getValue());
    assertEquals(20, finde(panel("B-Spline"), Regler.class, "Interpol.-Punkte").getValue());
    // A single click after Reset yields only 8 marker pixels, so every curve is off.
    punkte(10, 10);
    assertEquals(8, bild(mf).dunkle());
  }
}
