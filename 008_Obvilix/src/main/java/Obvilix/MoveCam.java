/*
 * Extends the camera with movement along and around its own U, V and N axes (vru, vup, vpn).
 * Translations move the projection reference point prp and the view reference point vrp by the
 * same offset. Rotations turn vrp and/or vup about a line through prp. Each change, and zoom, ends
 * with calcViewParams so the derived view data follows the new values.
 */
package Obvilix;

public class MoveCam extends Kamera {

  public	static	final	int	DIR_U			= 1;
  public	static	final	int	DIR_V			= 2;
  public	static	final	int	DIR_N			= 3;

  private Punkt ursprung;

  // Konstruktor
  public MoveCam(double f, double b, double w) { 
    super(f,b,w);
    ursprung = new Punkt();
  }

  /**
   * Both points are moved together, so the line from prp to vrp keeps its direction and only the
   * camera position changes. An unknown direction is logged, and calcViewParams still runs.
   */
  public void translate(int datyp, double delta) {
    Matrix T = null;
    switch ( datyp ) {
         case  DIR_U: T = TR4.translate(delta * vru.x, delta * vru.y, delta * vru.z);
         				prp = LA4.mult(prp, T); 
                        vrp = LA4.mult(vrp, T);
                        break;
         case  DIR_V: T = TR4.translate(delta * vup.x, delta * vup.y, delta * vup.z);
         				prp = LA4.mult(prp, T); 
                        vrp = LA4.mult(vrp, T);
                        break;
         case  DIR_N: T = TR4.translate(delta * vpn.x, delta * vpn.y, delta * vpn.z);
         				prp = LA4.mult(prp, T); 
                        vrp = LA4.mult(vrp, T);
                        break;
        default : System.err.println("Error in MoveCam::translate - Wrong Direction: "+datyp);                        
    }
    calcViewParams();
  }
  
  /**
   * Since the axis passes through prp, the camera stays where it is and only turns. DIR_U turns
   * both vrp and vup, DIR_V turns only vrp, and DIR_N turns only vup, which rolls the view.
   */
  public void rotate(int datyp, double angle) {
    Matrix R = null;
    switch ( datyp ) {
         case  DIR_U: R = TR4.rotate(prp, vru, angle);                     
         				vrp = LA4.mult(vrp, R);
         				vup = LA4.mult(vup, R);
                        break;
         case  DIR_V: R = TR4.rotate(prp, vup, angle);                     
         				vrp = LA4.mult(vrp, R);
                        break;
         case  DIR_N: R = TR4.rotate(prp, vpn, angle);                     
         				vup = LA4.mult(vup, R);
                        break;
        default : System.err.println("Error in MoveCam::rotate - Wrong Direction: "+datyp);                        
    }
    calcViewParams();
  }
  
  /**
   * Sets the field-of-view angle directly instead of adding to it.
   */
  public void zoom(double new_angle) {
  	bildWinkel = new_angle;
    calcViewParams();
  }

}
