/*
 * Puts a Button labelled with the control's name inside a CtrlBox; each click calls the CB with
 * the id and null data. Unlike the other controls, the constructors without the rand flag default
 * to no border.
 */
package Controls;

import java.awt.Button;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Knopf (Button) => Callback (id)
public class Knopf extends CtrlBox implements ActionListener {
  private Button b;
  private CB cb;
  private int id;

  public Knopf(String l, CB cb, int id, boolean rand,
	       Color box_fg, Color box_bg, Color button_fg, Color button_bg) {
    super(l, (rand)?(RAND):(NONE), box_fg, box_bg);
    this.cb = cb;
    this.id = id;
    
    b = new Button(l);
    b.setForeground((button_fg==null)?(Ctrl.FG):(button_fg));
    b.setBackground((button_bg==null)?(Ctrl.BG):(button_bg));
    // Without a callback, clicking the button does nothing.
    if (cb!=null) b.addActionListener(this);

    // The button is centred with PAD on all sides.
    addBag(b,0,0,1,1);
  }

  public Knopf(String l, CB cb, int id, boolean rand) {
    this(l, cb, id, rand, null, null, null, null);
  }

  public Knopf(String l, CB cb, int id, Color box_fg, Color box_bg,
	       Color button_fg, Color button_bg) {
    this(l, cb, id, false, box_fg, box_bg, button_fg, button_bg);
  }
  
  public Knopf(String l, CB cb, int id) {
    this(l, cb, id, false, null, null, null, null);
  }

  public void actionPerformed(ActionEvent e) {
    cb.callback(id,this,null);
  }

  public void chgColors(Color box_fg, Color box_bg, Color button_fg, Color button_bg) {
    super.chgBoxColors(box_fg, box_bg);
    b.setForeground((button_fg==null)?(Ctrl.FG):(button_fg));
    b.setBackground((button_bg==null)?(Ctrl.BG):(button_bg));
  }
}
