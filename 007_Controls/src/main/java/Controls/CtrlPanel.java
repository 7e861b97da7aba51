/*
 * Provides a CtrlBox that places components one after another in a single row (HORZ) or column
 * (VERT), using pos as a running grid index. Items can be removed, hidden or shown by reference or
 * by name. After each change, either this panel alone is validated, or Tools.validateApp is called
 * when update is true, which is the default.
 */
package Controls;

import java.awt.Color;
import java.awt.Component;

public class CtrlPanel extends CtrlBox {
  /**
   * pos is the next free grid cell; it only grows, so removing an item never frees its cell for
   * reuse.
   */
  private int orient, pos;

  public CtrlPanel(String name, int orient, int rand, Color box_fg, Color box_bg) {
    super(name,rand,box_fg,box_bg);
    this.orient=orient;
    pos=0;
  }

  public CtrlPanel(String name, int orient, int rand) {
    this(name, orient, rand, null, null);
  }

  public CtrlPanel(String name, Color box_fg, Color box_bg) {
    this(name, HORZ, NONE, box_fg, box_bg);
  }

  public CtrlPanel(String name) {
    this(name, HORZ, NONE, null, null);
  }

  /**
   * Each item gets PAD on every side except the trailing one (right in a row, bottom in a column),
   * which is padded only for the last item, so neighbours are one PAD apart. In a row, for
   * example, items at pos 0 and 1 get 5 on the left and 0 on the right, and the last item also
   * gets 5 on the right.
   */
  public void addItem(Component c, int align, boolean last) {
    if (orient==HORZ)
      addBag(c,pos,0,1,1,align,PAD,PAD,PAD,(last)?(PAD):(0));
    else
      addBag(c,0,pos,1,1,align,PAD,(last)?(PAD):(0),PAD,PAD);
    pos++;
  }

  public void addItem(Component c, int align) {
    addItem(c, align, false);
  }

  /**
   * The default anchor is W in a row and N in a column.
   */
  public void addItem(Component c, boolean last) {
    if (orient==HORZ)
      addItem(c, W, last);
    else
      addItem(c, N, last);
  }

  public void addItem(Component c) {
    addItem(c, false);
  }

  public void addLast(Component c, int align) {
    addItem(c, align, true);
  }

  public void addLast(Component c) {
    if (orient==HORZ)
      addLast(c, W);
    else
      addLast(c, N);
  }

  public void delItem(Component c, boolean update) {
    remove(c);
    if (update) Tools.validateApp(this);
    else validate();
  }

  public void delItem(Component c) {
    delItem(c,true);
  }

  /**
   * Looks the item up by name through getItem; an unknown name is logged and the panel is left
   * unchanged.
   */
  public void delItem(String s, boolean update) {
    Component c = getItem(s);
    if (c==null) {
      System.err.println("CtrlPanel.delItem():: Component "+s+" not found");
      return;
    }
    remove(c);
    if (update) Tools.validateApp(this);
    else validate();
  }

  public void delItem(String s) {
    delItem(s,true);
  }

  /**
   * A hidden item keeps its grid cell, so showItem brings it back in the same place.
   */
  public void hideItem(Component c, boolean update) {
    c.setVisible(false);
    if (update) Tools.validateApp(this);
    else validate();
  }

  public void hideItem(String s, boolean update) {
    Component c = getItem(s);
    if (c==null) {
      System.err.println("CtrlPanel.hideItem():: Component "+s+" not found");
      return;
    }
    c.setVisible(false);
    if (update) Tools.validateApp(this);
    else validate();
  }

  public void hideItem(Component c) {
    hideItem(c,true);
  }

  public void hideItem(String s) {
    hideItem(s,true);
  }

  public void showItem(Component c, boolean update) {
    c.setVisible(true);
    if (update) Tools.validateApp(this);
    else validate();
  }

  public void showItem(Component c) {
    showItem(c,true);
  }

  public void showItem(String s, boolean update) {
    Component c = getItem(s);
    if (c==null) {
      System.err.println("CtrlPanel.showItem():: Component "+s+" not found");
      return;
    }
    c.setVisible(true);
    if (update) Tools.validateApp(this);
    else validate();
  }

  public void showItem(String s) {
    showItem(s,true);
  }

  /**
   * Returns the first child whose getName equals s, or null. For CtrlBox children this is the
   * constructor label.
   */
  public Component getItem(String s) {
    Component c[] = getComponents();
    
    for (int i=0;i<c.length;i++) if (c[i].getName().equals(s)) return c[i];

    return null;
  }

  public void chgColors(Color box_fg, Color box_bg) {
    super.chgBoxColors(box_fg, box_bg);
  }
}
