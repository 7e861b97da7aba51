/*
 * Shows a labelled single-line TextField inside a CtrlBox. Pressing Enter fires an ActionEvent
 * that sends the current text to the CB under the id. The listener is registered only when a
 * callback is given, and constructors without the rand flag draw the 3D border.
 */
package Controls;

import java.awt.Color;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Eingabe von einer Zeile (TextField)
public class Eingabe extends CtrlBox implements ActionListener {
  private TextField ein;
  private CB cb;
  private int id;

  public Eingabe(String l, String s, int cols, CB cb, int id, boolean rand,
		 Color box_fg, Color box_bg, Color ein_fg, Color ein_bg) {
    super(l,(rand)?(RAND):(NONE),box_fg,box_bg);
    this.cb = cb;
    this.id = id;
    
    // s is the initial text and cols the width in columns.
    ein = new TextField(s,cols);
    ein.setForeground((ein_fg==null)?(Ctrl.FG):(ein_fg));
    ein.setBackground((ein_bg==null)?(Ctrl.BG):(ein_bg));
    if (cb!=null) ein.addActionListener(this);

    // The label sits in column 0 anchored east and the field in column 1 anchored west, with a
    // right inset of PAD after the field.
    addBag(new Label(l+":",Label.CENTER),0,0,1,1,E,5,5,5,0);
    addBag(ein,1,0,1,1,W,5,5,0,PAD);
  }

  public Eingabe(String l, String s, int cols, CB cb, int id, boolean rand) {
    this(l, s, cols, cb, id, rand, null, null, null, null);
  }

  public Eingabe(String l, String s, int cols, CB cb, int id,
		 Color box_fg, Color box_bg, Color ein_fg, Color ein_bg) {
    this(l, s, cols, cb, id, true, box_fg, box_bg, ein_fg, ein_bg);
  }

  public Eingabe(String l, String s, int cols, CB cb, int id) {
    this(l, s, cols, cb, id, true, null, null, null, null);
  }

  public Eingabe (String l, String s, int cols) {
    // Without a callback, the text can only be read through getText.
    this(l, s, cols, null, 0, true, null, null, null, null);
  }

  public void actionPerformed(ActionEvent e) {
    // The whole current text is sent as data.
    cb.callback(id,this,ein.getText());
  }

  public void setText(String s) {
    ein.setText(s);
  }

  public String getText() {
    return ein.getText();
  }

  public void chgColors(Color box_fg, Color box_bg, Color ein_fg, Color ein_bg) {
    super.chgBoxColors(box_fg, box_bg);
    ein.setForeground((ein_fg==null)?(Ctrl.FG):(ein_fg));
    ein.setBackground((ein_bg==null)?(Ctrl.BG):(ein_bg));
  }
}
