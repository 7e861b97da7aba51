/*
 * Wraps a read-only AWT TextArea with only a vertical scrollbar in a borderless CtrlBox, so a
 * program can append output lines to it. Colours given as null fall back to the Ctrl defaults,
 * both at construction and in chgColors.
 */
package Controls;

import java.awt.Color;
import java.awt.TextArea;

// Mehrzeilige, nicht editierbare Ausgabe (TextArea)
public class Ausgabe extends CtrlBox {
  private TextArea out;

  public Ausgabe(String label, int rows, int cols,
		 Color box_fg, Color box_bg, Color out_fg, Color out_bg) {
    super(label, NONE, box_fg, box_bg);
    
    out = new TextArea(null, rows, cols, TextArea.SCROLLBARS_VERTICAL_ONLY);
    out.setForeground((out_fg==null)?(Ctrl.FG):(out_fg));
    out.setBackground((out_bg==null)?(Ctrl.BG):(out_bg));
    out.setEditable(false);
    addBag(out,0,0,1,1);
  }

  public Ausgabe(String label,
		 Color box_fg, Color box_bg, Color out_fg, Color out_bg) {
    // Default size is 25 rows by 42 columns.
    this(label, 25, 42, box_fg, box_bg, out_fg, out_bg);
  }

  public Ausgabe(String label, int rows, int cols) {
    // The box colours stay null, so they become Ctrl.FG and Ctrl.BG, while the text area itself is
    // black on white.
    this(label, rows, cols, null, null, Color.black, Color.white);
  }

  public Ausgabe(String label) {
    this(label, 25, 42, null, null, Color.black, Color.white);
  }

  public void meldung(String line) {
    // Each call adds exactly one line, so callers pass text without a trailing line break.
    out.append(line+"\n");
  }

  public void chgColors(Color box_fg, Color box_bg, Color out_fg, Color out_bg) {
    super.chgBoxColors(box_fg, box_bg);
    out.setForeground((out_fg==null)?(Ctrl.FG):(out_fg));
    out.setBackground((out_bg==null)?(Ctrl.BG):(out_bg));
  }
}
