/*
 * Shows the GUI inside an applet, or from main inside a CtrlFrame with forStandAlone true.
 */
import Controls.CtrlFrame;

import java.applet.Applet;

public class App extends Applet {

  public void init() {
    add(new GUI("all", false));
  }

  public static void main(String[] args) {
    new CtrlFrame("3D-solid", new GUI("all", true), null, 0);
  }

}
