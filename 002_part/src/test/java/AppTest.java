/*
 * Drives the fractal program through its buttons, switches and slider, then reads both the picture
 * and the text output. Before an action, a test records the output length. Afterwards it checks
 * only the text that neu returns, so older lines cannot satisfy an assertion.
 */
import static Controls.Bediener.*;
import static org.junit.Assert.*;

import Controls.Ausgabe;
import Controls.Bediener.Bild;
import Controls.Knopf;
import Controls.MalFeld;
import Controls.Regler;
import Controls.Schalter;

import java.awt.Frame;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Fraktale, started as App.main starts it and driven through its controls.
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

  private String ausgabe() {
    return text(finde(f, Ausgabe.class, "Ausgabe"));
  }

  /** Output written since the given length. */
  private String neu(int seit) {
    // seit must not exceed the current length, or substring throws.
    return ausgabe().substring(seit);
  }

  /** The last range "a <= achse <= b" printed in text. */
  private double[] bereich(String text, String achse) {
    // achse goes into the pattern unescaped. The loop keeps the last match, and the result is null
    // when nothing matches. For example, "-2.05 <= Real <= 1.55" gives {-2.05, 1.55}.
    Matcher m = Pattern.compile("(\\S+) <= " + achse + " <= (\\S+)").matcher(text);
    double[] r = null;
    while (m.find())
      r = new double[] {Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))};
    return r;
  }

  private boolean farbig(Bild b) {
    // A single pixel that is neither black (0) nor white (0xFFFFFF) makes the picture count as
    // coloured.
    for (int p : b.rgb) if (p != 0 && p != 0xFFFFFF) return true;
    return false;
  }

  @Test
  public void startMitLeeremFeld() {
    assertEquals(0, bild(mf).dunkle());
    assertEquals(100, finde(f, Regler.class, "Iterationen").getValue());
    assertFalse(finde(f, Schalter.class, "Farbig").getValue());
    assertFalse(finde(f, Schalter.class, "Modulo").getValue());
    assertNotNull(finde(f, Knopf.class, "Quit"));
  }

  @Test
  public void mandelbrotMitBereichen() {
    druecke(f, "Mandelbrot");
    Bild b = bild(mf);
    // c = 0 lies in the set, c = -2.05 + 1.2i far outside
    assertTrue(b.dunkel(171, 100));
    assertFalse(b.dunkel(0, 0));
    assertFalse(farbig(b));
    assertTrue(ausgabe().contains("100 Iterationen"));
    assertArrayEquals(new double[] {-2.05, 1.55}, bereich(ausgabe(), "Real"), 1e-9);
    assertArrayEquals(new double[] {-1.2, 1.2}, bereich(ausgabe(), "Imag"), 1e-9);
  }

  @Test
  public void moduloUndFarbigAendernDasBild() {
    druecke(f, "Mandelbrot");
    Bild schwarzweiss = bild(mf);
    schalte(f, "Modulo", true);
    druecke(f, "Mandelbrot");
    Bild modulo = bild(mf);
    // Modulo adds more than 1000 dark pixels but stays black and white. Farbig keeps c = 0 black.
    assertTrue(modulo.dunkle() > schwarzweiss.dunkle() + 1000);
    assertFalse(farbig(modulo));
    schalte(f, "Modulo", false);
    schalte(f, "Farbig", true);
    druecke(f, "Mandelbrot");
    Bild bunt = bild(mf);
    assertTrue(farbig(bunt));
    assertEquals(0, bunt.rgb(171, 100));
  }

  @Test
  public void zoomMitGezogenemKastenUndZurueck() {
    druecke(f, "Mandelbrot");
    Bild oben = bild(mf);
    // dragged right to left: the same box as from (150,50) to (210,90)
    druecke(f, "Zoom");
    ziehe(mf, 210, 90, 150, 50);
    int n = ausgabe().length();
    druecke(f, "Mandelbrot");
    // At 0.012 per pixel: -2.05 + 150 × 0.012 = -0.25, -2.05 + 210 × 0.012 = 0.47, 1.2 − 90 ×
    // 0.012 = 0.12 and 1.2 − 50 × 0.012 = 0.6.
    assertArrayEquals(new double[] {-0.25, 0.47}, bereich(neu(n), "Real"), 1e-9);
    assertArrayEquals(new double[] {0.12, 0.6}, bereich(neu(n), "Imag"), 1e-9);
    Bild zoom = bild(mf);
    assertNotEquals(oben, zoom);
    // c = 0.3i is in the set
    assertTrue(zoom.dunkel(104, 125));

    druecke(f, "Back");
    assertEquals(oben, bild(mf));
    druecke(f, "Zoom");
    ziehe(mf, 150, 50, 210, 90);
    druecke(f, "Mandelbrot");
    assertEquals(zoom, bild(mf));

    druecke(f, "Back");
    n = ausgabe().length();
    // The first Back already reached the top level, so this one only prints the message and keeps
    // the picture.
    druecke(f, "Back");
    assertTrue(neu(n).contains("Rueckschritt nicht moeglich!"));
    assertEquals(oben, bild(mf));
  }

  @Test
  public void zoomMitKlickOhneZiehen() {
    druecke(f, "Mandelbrot");
    Bild oben = bild(mf);
    druecke(f, "Zoom");
    klicke(mf, 150, 50);
    int n = ausgabe().length();
    druecke(f, "Mandelbrot");
    assertTrue(neu(n).contains("Real"));
    // A plain click still counts as one zoom step, since one Back brings back the first picture.
    druecke(f, "Back");
    assertEquals(oben, bild(mf));
  }

  @Test
  public void cWaehlenUndJuliaRand() {
    druecke(f, "Mandelbrot");
    druecke(f, "C");
    int n = ausgabe().length();
    // c = 0: its Julia set is the unit circle
    klicke(mf, 171, 100);
    assertTrue(neu(n).startsWith("c = 0.00"));
    druecke(f, "Julia Rand");
    assertTrue(neu(n).contains("c = 0.00"));
    Bild b = bild(mf);
    // radius 1 is about 68 pixels around the centre (150,100)
    assertTrue(b.dunkle(140, 25, 160, 40) > 0);
    assertTrue(b.dunkle(140, 160, 160, 175) > 0);
    // The ring appears in the boxes above and below the centre (150,100). It stays clear of the
    // central box and of the top-left corner.
    assertEquals(0, b.dunkle(110, 60, 190, 140));
    assertEquals(0, b.dunkle(0, 0, 60, 30));

    druecke(f, "Reset");
    n = ausgabe().length();
    druecke(f, "Julia Rand");
    assertTrue(neu(n).contains("c = -0.7448185 + 0.1050935i"));
    assertNotEquals(b, bild(mf));
  }

  @Test
  public void iterationenWerdenBenutzt() {
    druecke(f, "Mandelbrot");
    int hundert = bild(mf).dunkle();
    stelle(f, "Iterationen", 5);
    int n = ausgabe().length();
    druecke(f, "Mandelbrot");
    assertTrue(neu(n).contains("5 Iterationen"));
    // With five iterations fewer points escape, so more than 1000 extra pixels stay dark.
    assertTrue(bild(mf).dunkle() > hundert + 1000);
  }

  @Test
  public void resetLeertFeldTiefeUndWidgets() {
    druecke(f, "Mandelbrot");
    druecke(f, "Zoom");
    ziehe(mf, 150, 50, 210, 90);
    druecke(f, "Mandelbrot");
    stelle(f, "Iterationen", 50);
    druecke(f, "Reset");
    assertEquals(0, bild(mf).dunkle());
    assertEquals(100, finde(f, Regler.class, "Iterationen").getValue());
    int n = ausgabe().length();
    // The failure message shows that Reset also dropped the zoom level.
    druecke(f, "Back");
    assertTrue(neu(n).contains("Rueckschritt nicht moeglich!"));
  }
}
