/*
 * Runs the same GUI either embedded in an applet or in a standalone frame.
 */
import Controls.CtrlFrame;

import java.applet.Applet;

public class App extends Applet
{ 
   public void init()
   { add(new GUI("all",false));
   }
 	
   public static void main(String[] args)
   { new CtrlFrame("2D-demo",new GUI("all",true),null,0);
   }
}
