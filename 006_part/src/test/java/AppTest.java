/*
 * Drives the colour-model program. Its two boxes, "1st" and "2nd", share one colour, which the
 * cube picture shows. Tests set sliders in one box or model and read them back in the other,
 * passing the colour through every model and back to RGB.
 */
import static Controls.Bediener.*;
import static org.junit.Assert.*;

import Controls.Auswahl;
import Controls.Bediener.Bild;
import Controls.CtrlPanel;
import Controls.Regler;

import java.awt.Frame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Muster7, started as App.main starts it and driven through its controls.
 */
public class AppTest {

  /**
   * Scales the sample positions in wuerfel to pixels.
   */
  private static final int DIM = 42;
  /**
   * Start colours of the seven sampled parts, in wuerfel's order.
   */
  private static final int[] WEISS =
    {0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00, 0x00FFFF, 0xFF00FF, 0xFFFFFF};

  private Frame f;

  @Before
  public void auf() {
    App.main(new String[0]);
    f = fenster();
  }

  @After
  public void zu() {
    schliesse();
  }

  /**
   * Colours of the cubes' parts: red, green, blue alone, then red+green, green+blue, red+blue
   * and all three.
   */
  private int[] wuerfel() {
    Bild b = bild(feld(f));
    double[][] orte = { {6, 2}, {2, 6}, {9.5, 9.5}, {3.5, 3.5}, {5, 8}, {8, 5}, {5.5, 5.5} };
    int[] c = new int[orte.length];
    // The cast truncates, so (6, 2) → (252, 84) and (9.5, 9.5) → (399, 399).
    for (int i = 0; i < orte.length; i++)
      c[i] = b.rgb((int)(orte[i][0] * DIM), (int)(orte[i][1] * DIM));
    return c;
  }

  private CtrlPanel modell(String box, String modell) {
    // Searches inside the named box, since both boxes hold panels with the same names.
    return finde(finde(f, ChoiceBox.class, box), CtrlPanel.class, modell);
  }

  private void setzeRGB(String box, int... rgb) {
    // The sliders are named R, G and B, taken letter by letter, and rgb needs at least three
    // values.
    for (int i = 0; i < 3; i++) stelle(modell(box, "RGB"), "RGB".substring(i, i + 1), rgb[i]);
  }

  private int[] leseRGB(String box) {
    int[] rgb = new int[3];
    for (int i = 0; i < 3; i++)
      rgb[i] = finde(modell(box, "RGB"), Regler.class, "RGB".substring(i, i + 1)).getValue();
    return rgb;
  }

  private void modellWahl(String box, String modell) {
    waehle(finde(f, ChoiceBox.class, box), "Color-Model", modell);
  }

  @Test
  public void startIstWeiss() {
    assertArrayEquals(WEISS, wuerfel());
    assertEquals(255, finde(finde(f, ChoiceBox.class, "2nd"), Regler.class, "B").getValue());
  }

  @Test
  public void reglerSetztFarbeInAndererBoxUndWuerfeln() {
    stelle(modell("1st", "RGB"), "R", 0);
    // The second box reads the new value, so the boxes share one colour. Yellow becomes green,
    // magenta blue and white cyan.
    assertArrayEquals(new int[] {0, 255, 255}, leseRGB("2nd"));
    assertArrayEquals(new int[] {0, 0x00FF00, 0x0000FF, 0x00FF00, 0x00FFFF, 0x0000FF, 0x00FFFF},
                      wuerfel());
    stelle(modell("2nd", "RGB"), "G", 128);
    assertArrayEquals(new int[] {0, 128, 255}, leseRGB("1st"));
    assertEquals(0x0080FF, wuerfel()[6]);
  }

  @Test
  public void jedesModellHinUndZurueck() {
    int[][] farben = { {255, 0, 0}, {255, 128, 0}, {128, 128, 128} };
    for (String m : new String[] {"CMY", "YIQ", "YUV", "HSV", "HLS"})
      for (int[] farbe : farben) {
        setzeRGB("1st", farbe);
        modellWahl("2nd", m);
        modellWahl("2nd", "RGB");
        int[] zurueck = leseRGB("2nd");
        // After the model round trip each channel must be back within 1.
        for (int i = 0; i < 3; i++) assertEquals(m, farbe[i], zurueck[i], 1);
      }
  }

  @Test
  public void modellWechselBehaeltFarbe() {
    modellWahl("1st", "YIQ");
    assertEquals(100, finde(modell("1st", "YIQ"), Regler.class, "Y").getValue());
    modellWahl("1st", "RGB");
    assertArrayEquals(new int[] {255, 255, 255}, leseRGB("1st"));

    setzeRGB("1st", 255, 128, 0);
    // Ten round trips alternate YIQ and HSV. Green may drift by 1 at most, while red and blue must
    // stay exact.
    for (int i = 0; i < 10; i++) {
      modellWahl("1st", i % 2 == 0 ? "YIQ" : "HSV");
      modellWahl("1st", "RGB");
    }
    int[] rgb = leseRGB("1st");
    assertEquals(255, rgb[0]);
    assertEquals(128, rgb[1], 1);
    assertEquals(0, rgb[2]);
    assertArrayEquals(rgb, leseRGB("2nd"));
  }

  @Test
  public void resetAufWeiss() {
    setzeRGB("1st", 10, 20, 30);
    modellWahl("2nd", "HLS");
    modellWahl("1st", "CMY");
    druecke(f, "Reset");
    assertArrayEquals(WEISS, wuerfel());
    Auswahl wahl = finde(finde(f, ChoiceBox.class, "1st"), Auswahl.class, "Color-Model");
    assertEquals("RGB", wahl.getActiveItem());
    // Reset shows the RGB panel again and hides CMY.
    assertTrue(modell("1st", "RGB").isVisible() && !modell("1st", "CMY").isVisible());
    assertArrayEquals(new int[] {255, 255, 255}, leseRGB("1st"));
    modellWahl("2nd", "RGB");
    assertArrayEquals(new int[] {255, 255, 255}, leseRGB("2nd"));
  }
}
