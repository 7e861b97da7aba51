import static Controls.Bediener.*;
import static org.junit.Assert.*;

import Controls.Radio;

import java.awt.Frame;

import org.junit.After;
import org.junit.Test;

/**
 * 3D-solid, started as App.main starts it.
 */
public class AppTest {

  @After
  public void zu() {
    schliesse();
  }

  @Test
  public void startZeigtKugelnAlsDrahtmodell() {
    App.main(new String[0]);
    Frame f = fenster();
    assertTrue(bild(feld(f)).dunkle() > 1000);
    assertEquals("Dots", finde(f, Radio.class, "BFC").getActiveItem());
    assertEquals("Flat", finde(f, Radio.class, "Shading").getActiveItem());
    assertEquals("Kugeln(n)", finde(f, Radio.class, "Szenen").getActiveItem());
    assertEquals("Ambient", finde(f, Radio.class, "Lichter").getActiveItem());
  }
}
