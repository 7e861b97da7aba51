package Obvilix;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/** Abstract graphic device
  */
abstract public class Device {

    /** screen width				*/
    protected int width;

    /** screen height				*/
    protected int height;

    /** graphics context used for drawing	*/
    protected Graphics g;

    /** second graphics context			*/
    protected Graphics G;

    /** don't draw anything			*/
    public static final int GC_NONE = 0;

    /** draw everything			        */
    public static final int GC_DRAW = 1;

    /** delete everything			*/
    public static final int GC_CLEAR = 2;

    /** draw a dotted line (3 pixels on, 3 pixels off)	*/
    public static final int GC_DOTS = 3;

    /** background color			*/
    protected Color bgColor;

    /** initialize the device
      */
    abstract public void init (Object o);

    /** perform a reset operation
      */
    abstract public void reset ();

    /** flush device
      */
    abstract public void flush ();

    /** clear device
      */
    public void clear () {
	g.clearRect (0, 0, width, height);
    }

    /** draw one pixel
      */
    public void set_pixel (Point p) {
	g.drawLine (p.x, p.y, p.x, p.y);
    }

    /** delete one pixel
      */
    public void del_pixel (Point p) {
	Color c = g.getColor ();
	g.setColor (bgColor);
	set_pixel (p);
	g.setColor (c);
    }

    /** draw/clear one line
      */
    public void set_line (int x0, int y0, int x1, int y1, 
			  int grey_corrction) {

	switch (grey_corrction) {

	case GC_NONE:
	    return;

	case GC_DRAW:
	    g.drawLine (x0, y0, x1, y1);
	    break;

	case GC_CLEAR:
	    Color c = g.getColor ();
	    g.setColor (bgColor);
	    g.drawLine (x0, y0, x1, y1);
	    g.setColor (c);
	    break;

	case GC_DOTS:
	    // always draw from the smaller to the larger point so the
	    // dot pattern does not depend on the line direction
	    if (x0 < x1 || x0 == x1 && y0 < y1)
		bresenham_strichel (new Point(x0,y0), 
				    new Point(x1,y1));
	    else 
		bresenham_strichel (new Point(x1,y1), 
				    new Point(x0,y0));
	    
	    break;
					
	default:
	    System.err.println ("Error in Device::set_line - wrong modus");
	}
    }


    /**
     * Bresenham line that draws 3 pixels, skips 3 and repeats, counted over the steps along the
     * major axis.
     */
    private void bresenham_strichel (Point p0, Point p1) {

	Point p = new Point (p0);
	int dx, dy, 
	    zaehler = 0, 
	    err,   
	    e_diag, 
	    e_nondiag, 
	    nach_x, 
	    nach_y; 

	dx = p1.x-p.x;
	dy = p1.y-p.y;

	// With dx == 0 the step is -1, but that axis is then never the major one, and in the minor
	// axis only err > 0 moves it, which never happens when the delta is 0.
	if (dx > 0) nach_x = 1;
	else nach_x = -1 ;

	if (dy > 0) nach_y = 1;
	else nach_y = -1;

	// The major axis is x when |dy| < |dx|; equal deltas take the y branch, giving a pure
	// diagonal.
	if (Math.abs (dy) < Math.abs (dx)) {
	    // err starts at -|dx| and gains 2|dy| per step; when it passes 0 the minor axis moves and
	    // err drops by 2|dx|. Example dx=4, dy=2: -4,0,4 then step to -4,...
	    err = - Math.abs (dx);

	    e_diag = 2*Math.abs (dy);
	    e_nondiag = 2*err;
	    
	    while (p.x != p1.x) {
		// The counter runs 0,1,2 on, 3,4,5 off, 6 on, and so on.
		if (zaehler++ / 3 % 2 == 0)
		    set_pixel (p);

		p.x += nach_x;
		err += e_diag;

		if (err > 0) {
		    p.y += nach_y;
		    err += e_nondiag;
		}
	    }
	}
	else {
	    err = -Math.abs(dy);

	    e_diag = 2 * Math.abs(dx);
	    e_nondiag = 2 * err;

	    while (p.y != p1.y) {
		if (zaehler++ / 3 % 2 == 0 )
		    set_pixel (p);

		p.y += nach_y;
		err += e_diag;

		if (err > 0) {
		    p.x += nach_x;
		    err += e_nondiag;
		}
	    }
	}

	// The end point follows the same pattern, so it is drawn only when it falls in an "on" run.
	if (zaehler++ / 3 % 2 == 0)
	    set_pixel (p1);
    }
}

/**** abstract public class Device EOF *****/
