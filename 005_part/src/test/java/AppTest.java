/*
 * Drives the solid-rendering program through its radio groups, Shade button and camera panels,
 * comparing pictures before and after each change. Switching the camera model and pressing Reset
 * are each expected to bring back the starting view.
 */
import static Controls.Bediener.*;
import static org.junit.Assert.*;

import Controls.Bediener.Bild;
import Controls.CtrlPanel;
import Controls.MalFeld;
import Controls.Radio;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * 3D-solid, started as App.main starts it and driven through its controls.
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

  private CtrlPanel panel(String name) {
    return finde(f, CtrlPanel.class, name);
  }

  @Test
  public void startZeigtKugelnAlsDrahtmodell() {
    assertTrue(bild(mf).dunkle() > 1000);
    assertEquals("Dots", finde(f, Radio.class, "BFC").getActiveItem());
    assertEquals("Flat", finde(f, Radio.class, "Shading").getActiveItem());
    assertEquals("Kugeln(n)", finde(f, Radio.class, "Szenen").getActiveItem());
    assertEquals("Ambient", finde(f, Radio.class, "Lichter").getActiveItem());
  }

  @Test
  public void bfcKeineGepunktetVersteckt() {
    Bild punkte = bild(mf);
    waehle(f, "BFC", "None");
    Bild keine = bild(mf);
    waehle(f, "BFC", "Hide");
    Bild weg = bild(mf);
    // Dark pixel counts must fall from None to Dots to Hide. Choosing Dots again reproduces the
    // first picture.
    assertTrue(keine.dunkle() > punkte.dunkle());
    assertTrue(punkte.dunkle() > weg.dunkle());
    waehle(f, "BFC", "Dots");
    assertEquals(punkte, bild(mf));
  }

  @Test
  public void shadeFlachUndGouraud() {
    waehle(f, "Lichter", "Sonne");
    druecke(f, "Shade");
    Bild flach = bild(mf);
    // the sphere at (2,0,0) sits right of the middle, dithered: some but not all pixels set
    int n = flach.dunkle(270, 180, 320, 230);
    assertTrue(n > 500 && n < 2000);
    assertEquals(0, flach.dunkle(0, 0, 60, 60));
    waehle(f, "Shading", "Gouraud");
    druecke(f, "Shade");
    assertNotEquals(flach, bild(mf));
  }

  @Test
  public void lichterSonneHelltDieObereRechteSeiteAuf() {
    waehle(f, "Szenen", "Kugel(32)");
    druecke(f, "Shade");
    Bild ambient = bild(mf);
    waehle(f, "Lichter", "Sonne");
    druecke(f, "Shade");
    Bild sonne = bild(mf);
    assertNotEquals(ambient, sonne);
    // fewer set (dark) pixels where it is brighter
    assertTrue(sonne.dunkle(215, 165, 255, 205) + 200 < sonne.dunkle(165, 215, 205, 255));

    HashSet<Bild> bilder = new HashSet<Bild>();
    bilder.add(ambient);
    bilder.add(sonne);
    for (String licht : new String[] {"Strahler", "Spot", "Laser", "2 Spots"}) {
      waehle(f, "Lichter", licht);
      druecke(f, "Shade");
      // HashSet.add returns false for a picture equal to one already held, so each light must give
      // a new picture.
      assertTrue(licht, bilder.add(bild(mf)));
    }
  }

  @Test
  public void szeneWaehlen() {
    Bild start = bild(mf);
    waehle(f, "Szenen", "Kugel(8)");
    Bild eine = bild(mf);
    assertNotEquals(start, eine);
    assertEquals(0, eine.dunkle(0, 0, 150, 150));
    assertTrue(eine.dunkle(170, 170, 250, 250) > 100);
  }

  @Test
  public void kameraModelleWechselnUndBewegen() {
    // The field's first child must keep its size through all the camera switches and moves.
    Component sp = mf.getComponent(0);
    Dimension groesse = sp.getSize();
    Bild start = bild(mf);
    druecke(panel("UD-Knoepfe"), "^");
    assertNotEquals(start, bild(mf));

    waehle(f, "Cam-Model", "MoveCam");
    assertTrue(panel("MoveCam").isVisible());
    assertFalse(panel("EasyCam").isVisible());
    // Switching to MoveCam brings back the start picture, so the EasyCam move does not carry over.
    assertEquals(start, bild(mf));
    druecke(panel("TU-Knoepfe"), ">");
    Bild verschoben = bild(mf);
    assertNotEquals(start, verschoben);
    druecke(panel("RV-Knoepfe"), "<");
    assertNotEquals(verschoben, bild(mf));
    assertEquals(groesse, sp.getSize());

    waehle(f, "Cam-Model", "EasyCam");
    assertTrue(panel("EasyCam").isVisible());
    assertEquals(start, bild(mf));
    druecke(panel("HW-Knoepfe"), "x");
    assertNotEquals(start, bild(mf));
    assertEquals(groesse, sp.getSize());
  }

  @Test
  public void easyCamZeigtKippKnoepfeInEigenerZeile() {
    int ud = panel("UD-Knoepfe").getY(), dr = panel("DR-Knoepfe").getY();
    int ki = panel("KI-Knoepfe").getY(), hw = panel("HW-Knoepfe").getY();
    assertTrue(ud < dr && dr < ki && ki < hw);
    // The rows run top to bottom, and the DR and KI rows start within 10 pixels of each other
    // horizontally.
    assertEquals(panel("DR-Knoepfe").getX(), panel("KI-Knoepfe").getX(), 10);
  }

  @Test
  public void resetBautKameraNeu() {
    Bild start = bild(mf);
    druecke(panel("DR-Knoepfe"), "<");
    druecke(panel("HW-Knoepfe"), "o");
    assertNotEquals(start, bild(mf));
    druecke(f, "Reset");
    assertEquals(start, bild(mf));
  }
}
