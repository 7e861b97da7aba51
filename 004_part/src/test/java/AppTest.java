import static Controls.Bediener.*;
import static org.junit.Assert.*;

import Controls.Bediener.Bild;
import Controls.Radio;

import java.awt.Frame;

import org.junit.After;
import org.junit.Test;

/**
 * 3D-wire, started as App.main starts it.
 */
public class AppTest {

  @After
  public void zu() {
    schliesse();
  }

  @Test
  public void startZeigtAlleKoerper() {
    App.main(new String[0]);
    Frame f = fenster();
    Bild b = bild(feld(f));
    // one solid in each quadrant and the icosahedron in the middle
    assertTrue(b.dunkle(0, 0, 150, 150) > 50);
    assertTrue(b.dunkle(270, 0, 420, 150) > 50);
    assertTrue(b.dunkle(0, 270, 150, 420) > 50);
    assertTrue(b.dunkle(270, 270, 420, 420) > 50);
    assertTrue(b.dunkle(180, 180, 240, 240) > 50);
    assertEquals("All", finde(f, Radio.class, "Szenen").getActiveItem());
  }
}
