/*
 * Runs the color GUI standalone in a frame with Quit, or as an applet without Quit.
 */
import Controls.CtrlFrame;

import java.applet.Applet;

public class App extends Applet {
	public static void main( String argv[] ) {
		//Frame
		new CtrlFrame( "Muster7", new GUI( "all", true ), null, 0);
	}

	//Applet init method
	public void init() {
		add( new GUI( "all", false ) );
	}
}
