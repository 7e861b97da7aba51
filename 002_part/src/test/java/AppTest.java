import static Controls.Bediener.*;
import static org.junit.Assert.*;

import Controls.Knopf;
import Controls.Regler;
import Controls.Schalter;

import java.awt.Frame;

import org.junit.After;
import org.junit.Test;

/**
 * Fraktale, started as App.main starts it.
 */
public class AppTest {

  @After
  public void zu() {
    schliesse();
  }

  @Test
  public void startMitLeeremFeld() {
    App.main(new String[0]);
    Frame f = fenster();
    assertEquals(0, bild(feld(f)).dunkle());
    assertEquals(100, finde(f, Regler.class, "Iterationen").getValue());
    assertFalse(finde(f, Schalter.class, "Farbig").getValue());
    assertFalse(finde(f, Schalter.class, "Modulo").getValue());
    assertNotNull(finde(f, Knopf.class, "Quit"));
  }
}
