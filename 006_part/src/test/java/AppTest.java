import static Controls.Bediener.*;
import static org.junit.Assert.*;

import Controls.Bediener.Bild;
import Controls.Regler;

import java.awt.Frame;

import org.junit.After;
import org.junit.Test;

/**
 * Muster7, started as App.main starts it.
 */
public class AppTest {

  private static final int DIM = 42;

  @After
  public void zu() {
    schliesse();
  }

  /**
   * Colours of the cubes' parts: red, green, blue alone, then red+green, green+blue, red+blue
   * and all three.
   */
  static int[] wuerfel(Frame f) {
    Bild b = bild(feld(f));
    double[][] orte = { {6, 2}, {2, 6}, {9.5, 9.5}, {3.5, 3.5}, {5, 8}, {8, 5}, {5.5, 5.5} };
    int[] c = new int[orte.length];
    for (int i = 0; i < orte.length; i++) c[i] = b.rgb((int)(orte[i][0] * DIM), (int)(orte[i][1] * DIM));
    return c;
  }

  @Test
  public void startIstWeiss() {
    App.main(new String[0]);
    Frame f = fenster();
    assertArrayEquals(new int[] {0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00, 0x00FFFF, 0xFF00FF, 0xFFFFFF},
                      wuerfel(f));
    assertEquals(255, finde(finde(f, ChoiceBox.class, "2nd"), Regler.class, "B").getValue());
  }
}
