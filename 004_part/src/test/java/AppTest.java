import static Controls.Bediener.*;
import static org.junit.Assert.*;

import Controls.Bediener.Bild;
import Controls.MalFeld;
import Controls.Radio;

import java.awt.Frame;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * 3D-wire, started as App.main starts it and driven through its controls.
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
   * Every dark pixel of each picture has a dark neighbour in the other: the same lines, up to the
   * one-pixel rounding a move and its inverse leave.
   */
  static boolean nah(Bild a, Bild b) {
    return deckt(a, b) && deckt(b, a);
  }

  /**
   * Only interior pixels are checked, so the 3 x 3 neighbourhood x-1..x+1, y-1..y+1 stays inside
   * the picture. The upper bounds of dunkle are exclusive.
   */
  private static boolean deckt(Bild a, Bild b) {
    for (int y = 1; y < a.hoehe - 1; y++)
      for (int x = 1; x < a.breite - 1; x++)
        if (a.dunkel(x, y) && b.dunkle(x - 1, y - 1, x + 2, y + 2) == 0) return false;
    return true;
  }

  @Test
  public void startZeigtAlleKoerper() {
    Bild b = bild(mf);
    // one solid in each quadrant and the icosahedron in the middle
    assertTrue(b.dunkle(0, 0, 150, 150) > 50);
    assertTrue(b.dunkle(270, 0, 420, 150) > 50);
    assertTrue(b.dunkle(0, 270, 150, 420) > 50);
    assertTrue(b.dunkle(270, 270, 420, 420) > 50);
    assertTrue(b.dunkle(180, 180, 240, 240) > 50);
    assertEquals("All", finde(f, Radio.class, "Szenen").getActiveItem());
  }

  @Test
  public void jedeSzeneZeigtIhrenKoerperAllein() {
    HashSet<Bild> bilder = new HashSet<Bild>();
    bilder.add(bild(mf));
    for (String s : new String[] {"Tetraeder", "Wuerfel", "Oktaeder", "Dodekaeder", "Ikosaeder"}) {
      waehle(f, "Szenen", s);
      Bild b = bild(mf);
      // Each scene must differ from All and from every scene before it.
      assertTrue(s, bilder.add(b));
      // centred: nothing in the corners, dark pixels around the middle
      assertEquals(s, 0, b.dunkle(0, 0, 60, 60) + b.dunkle(360, 360, 420, 420));
      assertTrue(s, b.dunkle(110, 110, 310, 310) > 200);
      // The left and right halves may differ by at most a third of all dark pixels.
      assertEquals(s, b.dunkle(0, 0, 210, 420), b.dunkle(210, 0, 420, 420), b.dunkle() / 3);
    }
  }

  @Test
  public void kameraKnoepfeUndIhrGegenstueck() {
    String[][] paare = { {"Rauf", "Runter"}, {"Dreh-L", "Dreh-R"}, {"Kipp-L", "Kipp-R"},
                         {"Hin", "Weg"} };
    Bild start = bild(mf);
    for (String[] paar : paare) {
      druecke(f, paar[0]);
      Bild hin = bild(mf);
      // The first button moves the view and its partner returns it up to rounding. Pressed again,
      // the partner goes past the start the other way.
      assertFalse(paar[0], nah(start, hin));
      druecke(f, paar[1]);
      assertTrue(paar[1], nah(start, bild(mf)));
      druecke(f, paar[1]);
      assertFalse(paar[1], nah(start, bild(mf)) || nah(hin, bild(mf)));
      // Returns near the start before the next pair.
      druecke(f, paar[0]);
    }
  }

  @Test
  public void resetGibtStartbildUndAll() {
    Bild start = bild(mf);
    druecke(f, "Rauf");
    druecke(f, "Hin");
    waehle(f, "Szenen", "Wuerfel");
    druecke(f, "Dreh-L");
    druecke(f, "Reset");
    // Reset gives the start picture exactly, not just near it.
    assertEquals(start, bild(mf));
    assertEquals("All", finde(f, Radio.class, "Szenen").getActiveItem());
  }
}
