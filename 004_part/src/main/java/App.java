import Controls.CtrlFrame;

import java.applet.Applet;

/**
 * Serves as both applet and standalone application; both paths build the same GUI, differing only
 * in the appl flag.
 */
public class App extends Applet {
   
	// wenn ausfuehrbare Klasse als Applet benutzt wird:	
	public void init() {
		add(new GUI("all", false));
	}
	
	// wenn ausfuehrbare Klasse als Applikation benutzt wird:
	public static void main(String[] args) {
		new CtrlFrame("3D-wire", new GUI("all", true), null, 0);
	}
}
