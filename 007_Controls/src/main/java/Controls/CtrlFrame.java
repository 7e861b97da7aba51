/*
 * Creates a top-level window that shows one CtrlBox in its centre and is packed and shown at
 * construction. Closing the window reports to the CB with the id, or ends the program with the id
 * as exit status when there is no callback.
 */
package Controls;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class CtrlFrame extends Frame implements WindowListener, Ctrl {
  private CB cb;
  private int id;

  public CtrlFrame(String s, CtrlBox box, CB cb, int id) {
    super(s);
    this.cb = cb;
    this.id = id;
    add(box,"Center");
    addWindowListener(this);
    pack();
    show();
  }

  public void windowClosing(WindowEvent e) {
    // Without a callback, the id becomes the process exit status.
    if (cb==null) System.exit(id);
    else cb.callback(id, this, null);
  }

  public void windowOpened(WindowEvent e) {}
  public void windowClosed(WindowEvent e) {}
  public void windowActivated(WindowEvent e) {}
  public void windowDeactivated(WindowEvent e) {}
  public void windowIconified(WindowEvent e) {}
  public void windowDeiconified(WindowEvent e) {}
}
