package Controls;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.List;
import java.awt.Scrollbar;
import java.awt.TextComponent;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Test helper shared by all modules: starts a GUI in a frame, drives its real widgets with AWT
 * events on the event thread and reads the drawing field back through MalFeld.save.
 */
public final class Bediener {

  private static File ordner;
  private static int nr;

  private Bediener() {}

  /**
   * The frame a program's main has opened, once the first paint of each MalFeld in it has sent
   * its init callback.
   */
  public static Frame fenster() {
    // Gives up after 20 seconds, polling every 50 ms; the first showing frame that is ready is
    // returned.
    long ende = System.currentTimeMillis() + 20000;
    while (System.currentTimeMillis() < ende) {
      for (Frame f : Frame.getFrames())
        if (f.isShowing() && bereit(f)) {
          // Waiting for an empty task lets the event thread finish whatever was queued before it,
          // such as work begun in the first paint, before the caller sends events.
          aufEDT(() -> {});
          return f;
        }
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
    throw new AssertionError("kein Fenster mit fertigem MalFeld");
  }

  /**
   * Shows c in a plain frame, as the applet host does, and waits like fenster().
   */
  public static Frame zeige(Component c) {
    Frame f = new Frame("Test");
    f.add(c, "Center");
    f.pack();
    f.setVisible(true);
    return fenster();
  }

  public static void schliesse() {
    for (Frame f : Frame.getFrames()) f.dispose();
  }

  private static boolean bereit(Container c) {
    for (Component k : c.getComponents()) {
      // A MalFeld has no buffer until its first paint; a frame holding no MalFeld counts as ready
      // at once.
      if (k instanceof MalFeld && ((MalFeld)k).getGBuffer() == null) return false;
      if (k instanceof Container && !bereit((Container)k)) return false;
    }
    return true;
  }

  /**
   * First component of the given type under root whose name is name (CtrlBox names are their
   * labels); null matches any name.
   */
  public static <T extends Component> T finde(Container root, Class<T> typ, String name) {
    for (Component k : root.getComponents()) {
      // Depth first; root itself is never tested, only what lies under it, so the outer muss calls
      // look inside the box they found.
      if (typ.isInstance(k) && (name == null || name.equals(k.getName()))) return typ.cast(k);
      if (k instanceof Container) {
        T t = finde((Container)k, typ, name);
        if (t != null) return t;
      }
    }
    return null;
  }

  private static <T extends Component> T muss(Container root, Class<T> typ, String name) {
    T t = finde(root, typ, name);
    if (t == null) throw new AssertionError(typ.getSimpleName() + " " + name + " fehlt");
    return t;
  }

  /**
   * Runs r on the event thread and waits; an exception there fails the caller.
   */
  public static void aufEDT(Runnable r) {
    try {
      EventQueue.invokeAndWait(r);
    } catch (java.lang.reflect.InvocationTargetException e) {
      Throwable t = e.getCause();
      if (t instanceof RuntimeException) throw (RuntimeException)t;
      if (t instanceof Error) throw (Error)t;
      throw new RuntimeException(t);
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    }
  }

  public static void druecke(Container root, String knopf) {
    java.awt.Button b = muss(muss(root, Knopf.class, knopf), java.awt.Button.class, null);
    aufEDT(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, knopf)));
  }

  public static void schalte(Container root, String schalter, boolean an) {
    Checkbox c = muss(muss(root, Schalter.class, schalter), Checkbox.class, null);
    aufEDT(() -> {
      // Dispatching the ItemEvent does not change the state, so it is set first for listeners that
      // read getState.
      c.setState(an);
      c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getLabel(),
                                    an ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
    });
  }

  /**
   * Picks item in the Radio, Auswahl or Liste named box, as a user's click does.
   */
  public static void waehle(Container root, String box, String item) {
    // Radio is tried before Auswahl and Liste, so a name shared by several kinds picks the first;
    // when none exists the error names Liste.
    CtrlBox r = finde(root, Radio.class, box), a = finde(root, Auswahl.class, box);
    CtrlBox b = r != null ? r : a != null ? a : muss(root, Liste.class, box);
    aufEDT(() -> {
      Component q;
      Choice ch = finde(b, Choice.class, null);
      List l = finde(b, List.class, null);
      if (ch != null) {
        ch.select(item);
        q = ch;
      } else if (l != null) {
        l.select(Arrays.asList(l.getItems()).indexOf(item));
        q = l;
      } else {
        Checkbox c = null;
        // With no break, the last checkbox with that label is taken.
        for (Component k : b.getComponents())
          if (k instanceof Checkbox && ((Checkbox)k).getLabel().equals(item)) c = (Checkbox)k;
        if (c == null) throw new AssertionError(item + " fehlt in " + box);
        c.setState(true);
        q = c;
      }
      q.dispatchEvent(new ItemEvent((java.awt.ItemSelectable)q, ItemEvent.ITEM_STATE_CHANGED,
                                    item, ItemEvent.SELECTED));
    });
  }

  /**
   * Moves the Regler named regler to wert, as dragging its slider does.
   */
  public static void stelle(Container root, String regler, int wert) {
    Regler r = muss(root, Regler.class, regler);
    Scrollbar s = muss(r, Scrollbar.class, null);
    aufEDT(() -> {
      // Regler value and slider position differ by an offset, reversed for a vertical slider.
      // Horizontal: if r reads 15 while s is at 5, wert 12 sets s to 2. Vertical: if r reads 255
      // while s is at 0, wert 100 sets s to 155.
      int pos = s.getOrientation() == Scrollbar.HORIZONTAL
        ? wert - (r.getValue() - s.getValue()) : r.getValue() + s.getValue() - wert;
      s.setValue(pos);
      // TRACK is the adjustment type a drag of the thumb sends.
      s.dispatchEvent(new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
                                          AdjustmentEvent.TRACK, pos));
    });
  }

  /**
   * Types text into the Eingabe named eingabe and presses Enter.
   */
  public static void tippe(Container root, String eingabe, String text) {
    java.awt.TextField t = muss(muss(root, Eingabe.class, eingabe), java.awt.TextField.class, null);
    aufEDT(() -> {
      // setText fires no ActionEvent; the one dispatched next stands for Enter.
      t.setText(text);
      t.dispatchEvent(new ActionEvent(t, ActionEvent.ACTION_PERFORMED, text));
    });
  }

  public static String text(Container box) {
    return muss(box, TextComponent.class, null).getText();
  }

  private static Component leinwand(MalFeld mf) {
    // Mouse events go to the first child of the MalFeld's first child; x and y are in that
    // component's coordinates.
    return ((Container)mf.getComponent(0)).getComponent(0);
  }

  public static void maus(MalFeld mf, int id, int x, int y) {
    Component c = leinwand(mf);
    // Only a drag carries button 1 as held, as a real drag does.
    int mod = id == MouseEvent.MOUSE_DRAGGED ? InputEvent.BUTTON1_DOWN_MASK : 0;
    aufEDT(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), mod, x, y, 1,
                                                false, MouseEvent.BUTTON1)));
  }

  public static void klicke(MalFeld mf, int x, int y) {
    maus(mf, MouseEvent.MOUSE_PRESSED, x, y);
    maus(mf, MouseEvent.MOUSE_RELEASED, x, y);
    maus(mf, MouseEvent.MOUSE_CLICKED, x, y);
  }

  /**
   * Press at the start, drag in four steps, release at the end.
   */
  public static void ziehe(MalFeld mf, int x0, int y0, int x1, int y1) {
    maus(mf, MouseEvent.MOUSE_PRESSED, x0, y0);
    for (int i = 1; i <= 4; i++)
      maus(mf, MouseEvent.MOUSE_DRAGGED, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4);
    maus(mf, MouseEvent.MOUSE_RELEASED, x1, y1);
  }

  /**
   * A new file name in this run's temp folder.
   */
  public static File neueDatei(String endung) throws IOException {
    // One folder per run, made on first use; nr keeps names distinct across all tests.
    // deleteOnExit removes in reverse order of registration, so the files go before their folder.
    if (ordner == null) {
      ordner = Files.createTempDirectory("malfeld").toFile();
      ordner.deleteOnExit();
    }
    File f = new File(ordner, "bild" + (nr++) + endung);
    f.deleteOnExit();
    return f;
  }

  /**
   * The field's whole buffer, saved by MalFeld.save as PPM and read back.
   */
  public static Bild bild(MalFeld mf) {
    try {
      File f = neueDatei(".ppm");
      // Saved on the event thread, where the drawing also happens.
      aufEDT(() -> mf.save(f.getPath()));
      Bild b = Bild.lies(f);
      f.delete();
      return b;
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  public static MalFeld feld(Container root) {
    return muss(root, MalFeld.class, null);
  }

  /**
   * RGB pixels of a picture, row by row.
   */
  public static final class Bild {
    public final int breite, hoehe;
    public final int[] rgb;

    Bild(int breite, int hoehe, int[] rgb) {
      this.breite = breite;
      this.hoehe = hoehe;
      this.rgb = rgb;
    }

    public static Bild lies(File f) throws IOException {
      try (DataInputStream in = new DataInputStream(new FileInputStream(f))) {
        // Expects three header lines: P6, then width and height split by one space, then the
        // maximum value, which is skipped; a comment line would break the parse.
        if (!zeile(in).equals("P6")) throw new IOException("kein P6");
        String[] wh = zeile(in).split(" ");
        zeile(in);
        int w = Integer.parseInt(wh[0]), h = Integer.parseInt(wh[1]);
        // Three bytes per pixel, so the maximum value must be at most 255; 20 by 10 pixels are 600
        // bytes.
        byte[] b = new byte[3 * w * h];
        in.readFully(b);
        int[] rgb = new int[w * h];
        for (int i = 0; i < rgb.length; i++)
          rgb[i] = (b[3*i] & 0xFF) << 16 | (b[3*i+1] & 0xFF) << 8 | b[3*i+2] & 0xFF;
        return new Bild(w, h, rgb);
      }
    }

    private static String zeile(DataInputStream in) throws IOException {
      StringBuilder s = new StringBuilder();
      // Stops at a newline or at end of stream; a carriage return would stay in the line.
      for (int c; (c = in.read()) != '\n' && c >= 0; ) s.append((char)c);
      return s.toString();
    }

    public int rgb(int x, int y) {
      return rgb[y * breite + x];
    }

    public boolean dunkel(int x, int y) {
      int p = rgb(x, y);
      // Dark means a channel sum below 384, an average below 128: 0x336699 sums to 306 and is
      // dark, white sums to 765.
      return (p >> 16 & 0xFF) + (p >> 8 & 0xFF) + (p & 0xFF) < 384;
    }

    /**
     * Dark pixels in the rectangle [x0,x1) x [y0,y1).
     */
    public int dunkle(int x0, int y0, int x1, int y1) {
      int n = 0;
      for (int y = y0; y < y1; y++)
        for (int x = x0; x < x1; x++)
          if (dunkel(x, y)) n++;
      return n;
    }

    public int dunkle() {
      return dunkle(0, 0, breite, hoehe);
    }

    public boolean equals(Object o) {
      // Compares the pixels only, not breite and hoehe; hashCode hashes the same array, so the two
      // agree.
      return o instanceof Bild && Arrays.equals(rgb, ((Bild)o).rgb);
    }

    public int hashCode() {
      return Arrays.hashCode(rgb);
    }
  }
}
