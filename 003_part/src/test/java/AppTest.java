import static Controls.Bediener.*;
import static org.junit.Assert.*;

import Controls.CtrlPanel;
import Controls.Knopf;
import Controls.Regler;
import Controls.Schalter;

import java.awt.Frame;

import org.junit.After;
import org.junit.Test;

/**
 * Splines, started as App.main and as the applet host start it.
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
    assertFalse(finde(f, Schalter.class, " Bezier-Kurve").getValue());
    assertFalse(finde(f, Schalter.class, " Spline-Interpolation").getValue());
    assertFalse(finde(f, Schalter.class, " B-Spline-Interpolation").getValue());
    assertEquals(3, finde(f, Regler.class, "Iterationen").getValue());
    assertEquals(20, finde(finde(f, CtrlPanel.class, "Spline"), Regler.class, "Interpol.-Punkte").getValue());
    assertEquals(3, finde(f, Regler.class, "Grad k").getValue());
    assertNotNull(finde(f, Knopf.class, "Reset"));
    assertNotNull(finde(f, Knopf.class, "Quit"));
  }

  @Test
  public void appletZeigtClearStattResetUndQuit() {
    App a = new App();
    a.init();
    a.start();
    Frame f = zeige(a);
    assertNotNull(finde(f, Knopf.class, "Clear"));
    assertNull(finde(f, Knopf.class, "Reset"));
    assertNull(finde(f, Knopf.class, "Quit"));
  }
}
