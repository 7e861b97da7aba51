/*
 * Starts the spline editor panel, either as an applet or in its own frame.
 */
import Controls.CtrlFrame;

import java.applet.Applet;

public class App extends Applet {

  public void init () {
    add(new GUI("all", false));
  }

  /**
   * Unlike init, passes true, so the panel gets Reset and Quit buttons instead of Clear.
   */
  public static void main(String args[]) {
    new CtrlFrame("Splines", new GUI("all", true), null, 0);
  }

}
