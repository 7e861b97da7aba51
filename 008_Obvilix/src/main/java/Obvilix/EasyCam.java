package Obvilix;

/**
 * A camera with easy setting of view parameters
 */
public class EasyCam extends Kamera {
    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int DREH_L = 3;
    public static final int DREH_R = 4;
    public static final int KIPP_L = 5;
    public static final int KIPP_R = 6;
    public static final int HIN = 7;
    public static final int WEG = 8;
    
    /**
     * Rotation centre; the camera rotates about the origin of world coordinates.
     */
    private Punkt ursprung = new Punkt ();

    /** Construct an easy cam
      * @param  f  the format
      * @param  va the view angle
      * @param  d  the distance to the scene
      */
    public EasyCam (double f, double va, double d) {
	super (f, va, d);
    }
    
    /** change the current viewing parameters
      * @param  dir  direction
      * @param  wert the <em>amount</em> of change
      */
    public void changeView (int dir, double wert) {

	switch (dir) {

	// UP/DOWN orbit the projection reference point about vru, and DREH_L/DREH_R orbit it about
	// vup; the signs are opposite within each pair.
	case UP: 
	    prp = LA4.mult (prp, 
			    TR4.rotate (ursprung, vru, -wert));
	    break;

	case DOWN: 
	    prp = LA4.mult (prp, 
			    TR4.rotate (ursprung, vru, wert));
	    break;
	case DREH_L: 
	    prp = LA4.mult (prp, 
			    TR4.rotate (ursprung, vup, -wert));
	    break;

	case DREH_R: 
	    prp = LA4.mult (prp, 
			    TR4.rotate (ursprung, vup, wert));
	    break;

	case KIPP_L: 
	    // Kippwinkel, weil es um Drehung um die
	    // Kamera-Achse geht
	    vup = LA4.mult (vup, 
			    TR4.rotate (ursprung, vpn, wert));
	    break;

	case KIPP_R: 
	    vup = LA4.mult (vup, 
			    TR4.rotate (ursprung, vpn, -wert));
	    break;

	case HIN: 
	    // HIN scales prp toward the origin when wert < 1; EyCaM passes 0.95. WEG divides by wert,
	    // so wert must not be 0.
	    prp.x *= wert;
	    prp.y *= wert;
	    prp.z *= wert;
	    break;

	case WEG: 
	    prp.x /= wert;
	    prp.y /= wert;
	    prp.z /= wert;
	    break;

	default: 
	    System.err.println ("Error in EasyCam::changeView " +
				"- Wrong Direction: "+dir);
	}

	// Derived view parameters must be recomputed after any change to prp or vup.
	calcViewParams ();
    }
}

/**** class EasyCam EOF ****/
