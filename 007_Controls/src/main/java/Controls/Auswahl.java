/*
 * Shows a labelled AWT Choice popup inside a CtrlBox and reports each selection change to a CB
 * callback under a caller-chosen id, passing the selected item's string. The listener is
 * registered only when a callback is given, so itemStateChanged never runs with a null cb.
 * Constructors without the rand flag draw the 3D border (RAND).
 */
package Controls;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

// Popup-Auswahl
public class Auswahl extends CtrlBox implements ItemListener {
  private Choice choice;
  private CB cb;
  private int id;

  public Auswahl(String l, String[] choices, CB cb, int id, boolean rand,
		 Color box_fg, Color box_bg, Color choice_fg, Color choice_bg) {
    super(l,(rand)?(RAND):(NONE),box_fg,box_bg);
    this.cb = cb;
    this.id = id;

    choice = new Choice();
    choice.setForeground((choice_fg==null)?(Ctrl.FG):(choice_fg));
    choice.setBackground((choice_bg==null)?(Ctrl.BG):(choice_bg));
    // Items appear in array order, and a null array fails here on length.
    for(int i=0;i<choices.length;i++) choice.addItem(choices[i]);
    if (cb!=null) choice.addItemListener(this);

    // The label sits in column 0 anchored east and the choice in column 1 anchored west, so the
    // two meet in the middle; the insets are given as top, bottom, left, right.
    addBag(new Label(l+":",Label.CENTER),0,0,1,1,E,5,5,5,0);
    addBag(choice,1,0,1,1,W,5,5,0,10);
  }

  public Auswahl(String l, String[] choices, CB cb, int id, boolean rand) {
    this(l, choices, cb, id, rand, null, null, null, null);
  }

  public Auswahl(String l, String[] choices, CB cb, int id,
		 Color box_fg, Color box_bg, Color choice_fg, Color choice_bg) {
    this(l, choices, cb, id, true, box_fg, box_bg, choice_fg, choice_bg);
  }

  public Auswahl(String l, String[] choices, CB cb, int id) {
    this(l, choices, cb, id, true, null, null, null, null);
  }

  public Auswahl(String l, String[] choices) {
    this(l, choices, null, 0, true, null, null, null, null);
  }

  public void itemStateChanged(ItemEvent e) {
    // The data argument is the selected item's text, not its index.
    cb.callback(id, this, choice.getSelectedItem());
  }

  public void setActiveItem(String s) {
    choice.select(s);
  }

  public String getActiveItem() {
    return choice.getSelectedItem();
  }

  public void chgColors(Color box_fg, Color box_bg, Color choice_fg, Color choice_bg) {
    super.chgBoxColors(box_fg, box_bg);
    choice.setForeground((choice_fg==null)?(Ctrl.FG):(choice_fg));
    choice.setBackground((choice_bg==null)?(Ctrl.BG):(choice_bg));
  }
}
