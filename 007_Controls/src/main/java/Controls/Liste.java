/*
 * Shows a multi-select AWT List inside a CtrlBox. Each selection or deselection reports the array
 * of all currently selected items to the CB under the id. The number of visible rows is capped at
 * LEN, and constructors without the rand flag draw the 3D border.
 */
package Controls;

import java.awt.Color;
import java.awt.List;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

// Mehrfachliste
public class Liste extends CtrlBox implements ItemListener {
  private static final int LEN = 5;
  private List l;
  private CB cb;
  private int id;

  public Liste(String lb, String[] items, CB cb, int id, boolean rand,
	       Color box_fg, Color box_bg, Color liste_fg, Color liste_bg) {
    super(lb,(rand)?(RAND):(NONE),box_fg,box_bg);
    this.cb = cb;
    this.id = id;

    // Visible rows are min(items.length, LEN), so 3 items show 3 rows and 8 items show 5 rows with
    // scrolling; true turns on multiple selection.
    l = new List(((items.length<LEN)?(items.length):(LEN)),true);
    l.setForeground((liste_fg==null)?(Ctrl.FG):(liste_fg));
    l.setBackground((liste_bg==null)?(Ctrl.BG):(liste_bg));
    for(int i=0;i<items.length;i++) l.addItem(items[i]);
    if (cb!=null) l.addItemListener(this);

    addBag(l,0,0,1,1,C,PAD,PAD,PAD,PAD);
  }

  public Liste(String lb, String[] items, CB cb, int id, boolean rand) {
    this(lb, items, cb, id, rand, null, null, null, null);
  }

  public Liste(String lb, String[] items, CB cb, int id,
	       Color box_fg, Color box_bg, Color liste_fg, Color liste_bg) {
    this(lb, items, cb, id, true, box_fg, box_bg, liste_fg, liste_bg);
  }

  public Liste(String lb, String[] items, CB cb, int id) {
    this(lb, items, cb, id, true, null, null, null, null);
  }

  public Liste(String lb, String[] items) {
    this(lb, items, null, 0, true, null, null, null, null);
  }

  public void itemStateChanged(ItemEvent e) {
    // The data is a String[] of every selected item, not just the one that changed.
    cb.callback(id, this, l.getSelectedItems());
  }

  public void selectItem(String s) {
    // Only the first entry equal to s is selected, a missing entry changes nothing, and a null s
    // throws.
    for (int i=0; i<l.getItemCount(); i++)
      if (s.equals(l.getItem(i))) { l.select(i); return; }
  }

  /**
   * Like selectItem, only the first matching entry is deselected.
   */
  public void deselectItem(String s) {
    for (int i=0; i<l.getItemCount(); i++)
      if (s.equals(l.getItem(i))) { l.deselect(i); return; }
  }

  public String[] getSelectedItems() {
    return l.getSelectedItems();
  }

  public void chgColors(Color box_fg, Color box_bg, Color liste_fg, Color liste_bg) {
    super.chgBoxColors(box_fg, box_bg);
    l.setForeground((liste_fg==null)?(Ctrl.FG):(liste_fg));
    l.setBackground((liste_bg==null)?(Ctrl.BG):(liste_bg));
  }
}
