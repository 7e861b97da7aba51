/*
 * Builds Controls widgets and MalFelds, shows them in a frame through Bediener and drives them
 * with the same AWT events a user's input produces. Every callback lands in one Protokoll, and the
 * tests check its most recent entry, or for the MalFeld its entries in order. Drawing-field tests
 * read the buffer back as a PPM Bild to compare pixels after drawing, saving and loading. Every
 * test closes its frames afterwards.
 */
package Controls;

import static Controls.Bediener.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;

/**
 * The Controls widgets and the MalFeld, driven by AWT events as a user drives them.
 */
public class ControlsTest {

  /** Records every callback as id, source and data. */
  static class Protokoll implements CB {
    /**
     * Entries are {id, source, data} in arrival order.
     */
    ArrayList<Object[]> rufe = new ArrayList<Object[]>();

    public void callback(int id, Object o, Object data) {
      rufe.add(new Object[] {id, o, data});
    }

    /**
     * Throws IndexOutOfBoundsException while no callback has arrived yet.
     */
    Object[] letzter() {
      return rufe.get(rufe.size() - 1);
    }
  }

  /**
   * JUnit makes a new test instance for each test method, so each test starts with an empty log.
   */
  private final Protokoll cb = new Protokoll();

  @After
  public void zu() {
    // Bediener.fenster returns the first showing frame it finds, so a frame left open here could
    // be picked up by the next test.
    schliesse();
  }

  private MalFeld feld(int id) {
    // The 99 is the id for mouse callbacks; id is the id for the init callback, which is sent on
    // the first paint.
    return new MalFeld("Feld", 200, 150, 300, 300, cb, 99, id);
  }

  @Test
  public void widgetsMeldenIhreDatenAnDenCB() {
    CtrlPanel p = new CtrlPanel("Alle", 1, 1);
    p.addItem(new Knopf("Los", cb, 1));
    p.addItem(new Regler("Quer", 0, 10, 20, 15, cb, 2));
    p.addItem(new Regler("Hoch", 1, 0, 255, 255, cb, 3));
    p.addItem(new Schalter("An", false, cb, 4));
    p.addItem(new Radio("Wahl", new String[] {"eins", "zwei"}, cb, 5));
    p.addItem(new Auswahl("Menue", new String[] {"rot", "gruen"}, cb, 6));
    p.addItem(new Eingabe("Text", "", 10, cb, 7));
    p.addItem(new Liste("Liste", new String[] {"a", "b", "c"}, cb, 8));
    p.addLast(feld(0));
    zeige(p);

    druecke(p, "Los");
    assertArrayEquals(new Object[] {1, finde(p, Knopf.class, "Los"), null}, cb.letzter());
    stelle(p, "Quer", 12);
    assertEquals(12, cb.letzter()[2]);
    stelle(p, "Hoch", 100);
    assertEquals(3, cb.letzter()[0]);
    assertEquals(100, cb.letzter()[2]);
    schalte(p, "An", true);
    assertEquals(Boolean.TRUE, cb.letzter()[2]);
    waehle(p, "Wahl", "zwei");
    assertEquals("zwei", cb.letzter()[2]);
    assertEquals("zwei", finde(p, Radio.class, "Wahl").getActiveItem());
    waehle(p, "Menue", "gruen");
    assertArrayEquals(new Object[] {6, finde(p, Auswahl.class, "Menue"), "gruen"}, cb.letzter());
    tippe(p, "Text", "hallo");
    assertEquals("hallo", cb.letzter()[2]);
    // The Liste reports every selected item, so after the second pick the data holds both "b" and
    // "c".
    waehle(p, "Liste", "b");
    waehle(p, "Liste", "c");
    assertArrayEquals(new String[] {"b", "c"}, (String[])cb.letzter()[2]);
  }

  @Test
  public void ctrlPanelVerstecktZeigtUndLoeschtNachName() {
    CtrlPanel p = new CtrlPanel("Panel");
    MalFeld mf = feld(0);
    p.addItem(mf);
    p.addItem(new Knopf("A", cb, 1));
    p.addLast(new Knopf("B", cb, 2));
    zeige(p);
    // This is the MalFeld's first child, whose size must survive the re-layout.
    Component sp = mf.getComponent(0);
    java.awt.Dimension vorher = sp.getSize();

    aufEDT(() -> p.hideItem("A"));
    assertFalse(p.getItem("A").isVisible());
    aufEDT(() -> p.showItem("A"));
    assertTrue(p.getItem("A").isVisible());
    // the re-layout (pack) keeps the drawing field's size
    assertEquals(vorher, sp.getSize());

    aufEDT(() -> p.delItem("B"));
    assertNull(p.getItem("B"));
    // Unknown names are ignored, so only the MalFeld and "A" remain.
    aufEDT(() -> {
      p.hideItem("gibtsnicht");
      p.delItem("gibtsnicht");
    });
    assertEquals(2, p.getComponentCount());
  }

  @Test
  public void ctrlFrameGibtSchliessenAnDenCB() {
    CtrlFrame f = new CtrlFrame("Rahmen", new Knopf("K", cb, 1), cb, 42);
    // Closing reports id 42 with the frame as source and null data.
    aufEDT(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
    assertArrayEquals(new Object[] {42, f, null}, cb.letzter());
  }

  @Test
  public void malFeldMeldetInitUndMaus() {
    MalFeld mf = feld(7);
    zeige(mf);
    // Entry 0 is the init callback from the first paint; zeige waits for it.
    assertEquals(7, cb.rufe.get(0)[0]);
    assertNull(cb.rufe.get(0)[2]);

    ziehe(mf, 10, 20, 30, 40);
    Maus m = (Maus)cb.rufe.get(1)[2];
    assertEquals(99, cb.rufe.get(1)[0]);
    assertSame(mf, cb.rufe.get(1)[1]);
    assertEquals(Maus.PRESS, m.typ);
    assertEquals(new java.awt.Point(10, 20), m.loc);
    m = (Maus)cb.rufe.get(2)[2];
    assertEquals(Maus.DRAG, m.typ);
    // First of four drag steps: 10 + 20*1/4 = 15 and 20 + 20*1/4 = 25.
    assertEquals(new java.awt.Point(15, 25), m.loc);
    m = (Maus)cb.letzter()[2];
    assertEquals(Maus.RELEASE, m.typ);
    assertEquals(new java.awt.Point(30, 40), m.loc);
  }

  @Test
  public void speichernInNeueDateiUndWiederLaden() throws Exception {
    MalFeld mf = feld(0);
    zeige(mf);
    aufEDT(() -> {
      Graphics g = mf.getGBuffer();
      g.setColor(new Color(0x336699));
      g.fillRect(10, 20, 30, 40);
    });
    Bild vorher = bild(mf);
    assertEquals(0x336699, vorher.rgb(10, 20));
    // The fill covers x 10..39, so x 40 is still the white background.
    assertEquals(0xFFFFFF, vorher.rgb(40, 20));

    File f = neueDatei(".ppm");
    // The part starts at field (5,15), so part (5,5) is field (10,20), the fill's corner, and part
    // (4,4) is field (9,19), outside the fill.
    aufEDT(() -> mf.save(f.getPath(), 5, 15, 20, 10));
    Bild teil = Bild.lies(f);
    assertEquals(20, teil.breite);
    assertEquals(0xFFFFFF, teil.rgb(4, 4));
    assertEquals(0x336699, teil.rgb(5, 5));

    // a missing file leaves the field as it is
    aufEDT(() -> mf.load(f.getPath() + ".fehlt"));
    assertEquals(vorher, bild(mf));

    aufEDT(() -> mf.load(f.getPath()));
    Bild geladen = bild(mf);
    assertEquals(20, geladen.breite);
    assertEquals(10, geladen.hoehe);
    // Loading takes on the file's 20x10 size, so the whole buffer equals the saved part.
    assertEquals(teil, geladen);
  }

  @Test
  public void ladenEinesPng() throws Exception {
    BufferedImage png = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < 6; y++)
      for (int x = 0; x < 8; x++) png.setRGB(x, y, x * 30 << 16 | y * 40 << 8 | 0x80);
    File f = neueDatei(".png");
    ImageIO.write(png, "png", f);

    MalFeld mf = feld(0);
    zeige(mf);
    aufEDT(() -> mf.load(f.getPath()));
    Bild b = bild(mf);
    assertEquals(8, b.breite);
    assertEquals(6, b.hoehe);
    for (int y = 0; y < 6; y++)
      for (int x = 0; x < 8; x++) assertEquals(png.getRGB(x, y) & 0xFFFFFF, b.rgb(x, y));
  }
}
