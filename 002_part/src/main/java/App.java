/*
 * Builds the fractal GUI and shows it, either embedded in the applet by init or in a CtrlFrame
 * from main.
 */
import Controls.CtrlFrame;

import java.applet.Applet;

public class App extends Applet {
	public void init() {
		GUI gui = new GUI("all", false);
		add(gui);
	}
	
	public static void main( String [] args ) {
		GUI gui = new GUI( "all", true );
		new CtrlFrame( "Fraktale", gui, null , 0);
	}
}
