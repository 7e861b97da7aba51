package Obvilix;

import static Controls.Bediener.*;
import static org.junit.Assert.*;

import Controls.Bediener.Bild;
import Controls.MalFeld;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The view pipes drawing onto an MFDev on a MalFeld, for the library parts no program shows.
 */
public class ViewPipeTest {

  private static final int N = 300;

  private MalFeld mf;
  private MFDev dev;

  @Before
  public void auf() {
    // No callback: zeige waits only for the buffer, which comes with the first paint.
    mf = new MalFeld("Feld", N + 10, N + 10, N, N, null, 0, 0);
    zeige(mf);
    dev = new MFDev(N, N);
    // Runs after zeige, since the device needs the buffer that the first paint makes.
    aufEDT(() -> dev.init(mf));
  }

  @After
  public void zu() {
    schliesse();
  }

  private Kamera kamera(double x, double y, double z) {
    // Aspect ratio 1.0 for the square N by N field.
    EasyCam cam = new EasyCam(1.0, 60, 10);
    cam.place(new Punkt(x, y, z), new Punkt(), new Vektor(0, 0, 1));
    return cam;
  }

  private Bild draht(Koerper k, Kamera cam, int modus) {
    Scene s = new Scene();
    s.add(k);
    WireVP vp = new WireVP(s, cam, dev);
    vp.setHideMode(modus);
    aufEDT(() -> vp.showScene());
    return bild(mf);
  }

  @Test
  public void rueckseitenKeineGepunktetVersteckt() {
    Kamera cam = kamera(3, 4, 5);
    Wuerfel w = new Wuerfel(TR4.scale(2, 2, 2));
    int keine = draht(w, cam, WireVP.BFC_NONE).dunkle();
    int punkte = draht(w, cam, WireVP.BFC_DOTS).dunkle();
    int weg = draht(w, cam, WireVP.BFC_HIDE).dunkle();
    // three of the twelve edges lie behind: dotted they keep about half their pixels
    assertTrue(weg > 0);
    // Nine of twelve edges visible gives 0.75, within 0.1.
    assertEquals(0.75, weg / (double)keine, 0.1);
    // Dotted lies halfway between none and hidden, within 5% of keine.
    assertEquals((keine + weg) / 2.0, punkte, keine * 0.05);
  }

  @Test
  public void pyramideAlleKantenGezeichnet() {
    Pyramide p = new Pyramide();
    Bild b = draht(p, kamera(8, -6, 10), WireVP.BFC_NONE);
    int[][] kanten = { {0, 2}, {2, 1}, {1, 3}, {3, 0}, {4, 0}, {4, 1}, {4, 2}, {4, 3} };
    for (int[] k : kanten) {
      // DC is filled by the drawing, so it is read after draht; a 3 by 3 window around each edge's
      // middle allows for rounding.
      Punkt a = p.vertices[k[0]].DC, e = p.vertices[k[1]].DC;
      int x = (int)((a.x + e.x) / 2), y = (int)((a.y + e.y) / 2);
      assertTrue(k[0] + "-" + k[1], b.dunkle(x - 1, y - 1, x + 2, y + 2) > 0);
    }
  }

  private Bild schattiert(Koerper k, Kamera cam, Beleuchtung licht) {
    Scene s = new Scene();
    s.add(k);
    ShadeVP vp = new ShadeVP(s, cam, dev, licht);
    aufEDT(() -> vp.showScene());
    return bild(mf);
  }

  @Test
  public void zylinderSchattiert() {
    // seen from the side: the mantle is a rectangle around the middle, dithered grey
    Bild b = schattiert(new Zylinder(24), kamera(0, -6, 0), new Beleuchtung(1.0));
    int innen = b.dunkle(130, 130, 170, 170);
    // The 40 by 40 centre has 1600 pixels; dithering leaves between a quarter and three quarters
    // of them dark.
    assertTrue(innen > 400 && innen < 1200);
    // Nothing dark lies outside the 110-pixel square around the centre 150.
    assertEquals(b.dunkle(95, 95, 205, 205), b.dunkle());
    assertTrue(b.dunkle(95, 95, 150, 205) > 1500 && b.dunkle(150, 95, 205, 205) > 1500);
  }

  @Test
  public void punktLichtHelltDieZugewandteSeiteAuf() {
    Beleuchtung licht = new Beleuchtung();
    licht.add("Punkt", new PunktLicht(new Punkt(1.5, -1.5, 0), 1.0));
    // light in front on the right; camera on -y, z up: world +x is the right of the picture
    Bild b = schattiert(new Kugel(32, null, new LichtParams(0, 1, 1)), kamera(0, -6, 0), licht);
    int rechts = b.dunkle(155, 135, 185, 165), links = b.dunkle(115, 135, 145, 165);
    // The lit right side has at least 200 fewer dark pixels than the left.
    assertTrue(rechts + 200 < links);
  }
}
