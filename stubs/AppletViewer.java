/*
 * Stand-in for the applet host. The applet viewer that used to start applets is gone from Java,
 * so this plain stand-in plays its part and nothing more: given a class name, it creates that
 * Applet, calls init() and start(), and shows it in a Frame that ends the program when closed.
 *
 * Start it with Java's single-file launch, e.g.
 *   java -cp 007_Controls/target/classes:008_Obvilix/target/classes:004_part/target/classes stubs/AppletViewer.java App
 */
import java.applet.Applet;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AppletViewer {

  public static void main(String[] args) throws Exception {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    applet.init();
    applet.start();

    Frame frame = new Frame(args[0]);
    frame.add(applet, "Center");
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        // Exits without calling stop() and destroy(), unlike the JDK appletviewer.
        System.exit(0);
      }
    });
    frame.pack();
    frame.setVisible(true);
  }
}
