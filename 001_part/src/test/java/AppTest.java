import static Controls.Bediener.*;
import static org.junit.Assert.*;

import Controls.Auswahl;
import Controls.Knopf;
import Controls.Regler;
import Controls.Schalter;

import java.awt.Frame;

import org.junit.After;
import org.junit.Test;

/**
 * 2D-demo, started as App.main starts it.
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
    assertEquals("Linie", finde(f, Auswahl.class, "Funktion").getActiveItem());
    assertEquals(1, finde(f, Regler.class, "Faktor").getValue());
    assertEquals(32, finde(f, Regler.class, "Dither").getValue());
    assertFalse(finde(f, Schalter.class, "Snap").getValue());
    assertNotNull(finde(f, Knopf.class, "Quit"));
  }
}
