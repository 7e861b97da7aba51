/*
 * Holds a complex number and converts between pixel positions and complex coordinates, given a
 * top-left corner and the complex width of one pixel.
 */
import java.awt.Point;

public class Komplex {

	double re;
	double im;
	
	public Komplex( Komplex K ) {
		this( K.re , K.im );
	}
	
	public Komplex( double x , double y ) {
		re = x;
		im = y;
	}
	
	public Komplex() {
		this( 0. , 0. );
	}
	
	public Komplex( Point p , Komplex c , double schritt) {
		re =  c.re + schritt * p.x;
		im =  c.im - schritt * p.y;
	}

	public Point getPoint( Komplex c , double schritt ) {
		Point p = new Point( ); 
		// Adding 0.5 before the int cast rounds to the nearest pixel, so an offset of 10.6 steps
		// gives 11.
		p.x = (int) ( ( re - c.re ) / schritt + 0.5 );
		p.y = (int) ( ( c.im - im ) / schritt + 0.5 );
		return p;
	}
}
