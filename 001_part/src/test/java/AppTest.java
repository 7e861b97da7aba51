/*
 * Drives the drawing program end to end. Each test starts a fresh App through main, fetches its
 * frame and MalFeld, and feeds clicks, drags and widget changes through the static Bediener
 * helpers. It then reads the picture with bild and counts or probes dark pixels. Area counts use
 * an exclusive right and lower bound, so the square from 10 to 130 is counted as 10, 10, 131, 131.
 * The frame is closed after every test.
 */
import static Controls.Bediener.*;
import static org.junit.Assert.*;

import Controls.Auswahl;
import Controls.Bediener.Bild;
import Controls.Knopf;
import Controls.MalFeld;
import Controls.Regler;
import Controls.Schalter;

import java.awt.Frame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * 2D-demo, started as App.main starts it and driven through its controls.
 */
public class AppTest {

  private Frame f;
  private MalFeld mf;

  @Before
  public void auf() {
    App.main(new String[0]);
    f = fenster();
    mf = feld(f);
  }

  @After
  public void zu() {
    schliesse();
  }

  /**
   * Clicks each x,y pair as a corner, then clicks one pixel off the first corner to close the
   * outline. xy needs an even length of at least two, or indexing throws.
   */
  private void polygon(int... xy) {
    waehle(f, "Funktion", "Polygon");
    for (int i = 0; i < xy.length; i += 2) klicke(mf, xy[i], xy[i + 1]);
    klicke(mf, xy[0] + 1, xy[1] + 1);
  }

  private void linie(int x0, int y0, int x1, int y1) {
    waehle(f, "Funktion", "Linie");
    klicke(mf, x0, y0);
    klicke(mf, x1, y1);
  }

  @Test
  public void startMitLeeremFeld() {
    assertEquals(0, bild(mf).dunkle());
    assertEquals("Linie", finde(f, Auswahl.class, "Funktion").getActiveItem());
    assertEquals(1, finde(f, Regler.class, "Faktor").getValue());
    assertEquals(32, finde(f, Regler.class, "Dither").getValue());
    assertFalse(finde(f, Schalter.class, "Snap").getValue());
    assertNotNull(finde(f, Knopf.class, "Quit"));
  }

  @Test
  public void linieAusZweiKlicks() {
    // Linie is active at start. The longer span is 60 − 10 = 50 steps, giving 51 pixels, one per x
    // column.
    klicke(mf, 10, 10);
    klicke(mf, 60, 30);
    Bild b = bild(mf);
    assertEquals(51, b.dunkle());
    assertTrue(b.dunkel(10, 10) && b.dunkel(35, 20) && b.dunkel(60, 30));
  }

  @Test
  public void punkt() {
    waehle(f, "Funktion", "Punkt");
    klicke(mf, 5, 7);
    Bild b = bild(mf);
    assertEquals(1, b.dunkle());
    assertTrue(b.dunkel(5, 7));
  }

  @Test
  public void kreisAusMitteUndRand() {
    waehle(f, "Funktion", "Kreis");
    // The radius is 130 − 100 = 30, so the outline reaches 70 and 130 on both axes. The inside
    // point (115,100) stays empty, and every dark pixel must lie within 69..131.
    klicke(mf, 100, 100);
    klicke(mf, 130, 100);
    Bild b = bild(mf);
    assertTrue(b.dunkel(130, 100) && b.dunkel(70, 100) && b.dunkel(100, 70) && b.dunkel(100, 130));
    assertFalse(b.dunkel(115, 100));
    assertEquals(b.dunkle(69, 69, 132, 132), b.dunkle());
  }

  @Test
  public void polygonSchliessenUndEckeZiehen() {
    polygon(10, 10, 130, 10, 130, 130, 10, 130);
    Bild b = bild(mf);
    assertTrue(b.dunkel(70, 10) && b.dunkel(130, 70) && b.dunkel(10, 70));
    // the closing edge back to the first point, and a marker around it
    assertTrue(b.dunkel(70, 130) && b.dunkel(9, 9));

    // Moving the corner to (160,160) gives the two edges meeting there the midpoints (145,85) and
    // (85,145). The old right edge through (130,70) disappears.
    ziehe(mf, 130, 130, 160, 160);
    b = bild(mf);
    assertFalse(b.dunkel(130, 70));
    assertTrue(b.dunkel(145, 85) && b.dunkel(85, 145) && b.dunkel(160, 160));
  }

  @Test
  public void fuellenUndLeeren() {
    // 121 x 121 pixels: more than a fill that recursed once per pixel got through on a default stack
    polygon(10, 10, 130, 10, 130, 130, 10, 130);
    waehle(f, "Funktion", "Fuellen");
    klicke(mf, 70, 70);
    Bild b = bild(mf);
    // The square holds 121 × 121 = 14641 pixels with its outline. The equal whole-picture count
    // shows that the closing marker at (9,9) is gone.
    assertEquals(121 * 121, b.dunkle(10, 10, 131, 131));
    assertEquals(121 * 121, b.dunkle());

    waehle(f, "Funktion", "Leeren");
    klicke(mf, 70, 70);
    assertEquals(0, bild(mf).dunkle());
  }

  @Test
  public void clipFensterSchneidetLinieUndPolygon() {
    linie(0, 50, 200, 50);
    polygon(20, 20, 180, 20, 180, 180, 20, 180);
    waehle(f, "Funktion", "Clip-Fenster");
    // The window (x 60..140, y 30..150) lies inside the polygon. The polygon therefore shrinks to
    // the window's outline, and the line keeps only its middle.
    ziehe(mf, 60, 30, 140, 150);
    Bild b = bild(mf);
    assertFalse(b.dunkel(30, 50) || b.dunkel(170, 50) || b.dunkel(20, 100));
    assertTrue(b.dunkel(100, 50));
    // the polygon is cut down to the window's outline
    assertTrue(b.dunkel(60, 100) && b.dunkel(140, 100) && b.dunkel(100, 30) && b.dunkel(100, 150));
    assertEquals(b.dunkle(60, 30, 141, 151), b.dunkle());
  }

  @Test
  public void clipRegeln() {
    // a line wholly outside the window is dropped; a window dragged backwards is turned round
    linie(0, 10, 200, 10);
    linie(0, 90, 200, 90);
    waehle(f, "Funktion", "Clip-Fenster");
    // The window turns into 50..150. The y = 10 line falls outside, and the y = 90 line keeps 150
    // − 50 + 1 = 101 pixels.
    ziehe(mf, 150, 150, 50, 50);
    Bild b = bild(mf);
    assertEquals(101, b.dunkle());
    assertTrue(b.dunkel(50, 90) && b.dunkel(150, 90));

    // a plain click gives a window of one pixel
    klicke(mf, 100, 90);
    b = bild(mf);
    assertEquals(2, b.dunkle());
    assertTrue(b.dunkel(100, 90) && b.dunkel(101, 90));
  }

  @Test
  public void showDitherMitZweiStufen() {
    waehle(f, "Funktion", "Show-Dither");
    // At the default Dither of 32, half of the 100 × 100 square is dark. At 16 a quarter is dark,
    // and nothing lies outside the square.
    assertEquals(5000, bild(mf).dunkle(0, 0, 100, 100));
    stelle(f, "Dither", 16);
    Bild b = bild(mf);
    assertEquals(2500, b.dunkle(0, 0, 100, 100));
    assertEquals(2500, b.dunkle());
  }

  @Test
  public void faktorZeichnetVergroessertNeu() {
    waehle(f, "Funktion", "Punkt");
    klicke(mf, 5, 5);
    // The point is redrawn at 5 × 4 = 20, inside the 4 × 4 block from 20 to 23.
    stelle(f, "Faktor", 4);
    Bild b = bild(mf);
    assertFalse(b.dunkel(5, 5));
    assertTrue(b.dunkle(20, 20, 24, 24) > 0);
    assertEquals(b.dunkle(20, 20, 24, 24), b.dunkle());
  }

  @Test
  public void snapAufZwanzigerRaster() {
    schalte(f, "Snap", true);
    waehle(f, "Funktion", "Punkt");
    // Both coordinates land on 40, which matches rounding down to a multiple of 20. Rounding to
    // the nearest would have put 53 at 60.
    klicke(mf, 47, 53);
    Bild b = bild(mf);
    assertTrue(b.dunkel(40, 40));
    assertEquals(1, b.dunkle());
  }

  @Test
  public void scanFuelltPolygonUndKreisGedithert() {
    waehle(f, "Funktion", "Kreis");
    klicke(mf, 300, 100);
    klicke(mf, 330, 100);
    polygon(10, 10, 130, 10, 130, 130, 10, 130);
    druecke(f, "Scan");
    Bild b = bild(mf);
    // The inner 100 × 100 = 10000 pixels, and the circle's central 400, are each expected to be
    // about half dark.
    int innen = b.dunkle(20, 20, 120, 120);
    assertTrue(innen > 4500 && innen < 5500);
    int kreis = b.dunkle(290, 90, 310, 110);
    assertTrue(kreis > 150 && kreis < 250);
  }

  @Test
  public void clearSetztFeldUndWidgetsZurueck() {
    stelle(f, "Faktor", 3);
    stelle(f, "Dither", 10);
    schalte(f, "Snap", true);
    waehle(f, "Funktion", "Show-Dither");
    druecke(f, "Clear");
    assertEquals(0, bild(mf).dunkle());
    assertEquals("Linie", finde(f, Auswahl.class, "Funktion").getActiveItem());
    assertEquals(1, finde(f, Regler.class, "Faktor").getValue());
    assertEquals(32, finde(f, Regler.class, "Dither").getValue());
    assertFalse(finde(f, Schalter.class, "Snap").getValue());
    // The resulting 11-pixel line from x 10 to 20 shows that Linie and factor 1 are active again.
    klicke(mf, 10, 10);
    klicke(mf, 20, 10);
    assertEquals(11, bild(mf).dunkle());
  }
}
