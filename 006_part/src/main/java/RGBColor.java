//RGBColor, components clamped to [0,1]
public class RGBColor
{
	double r,g,b;

	public RGBColor( double R, double G, double B )
	{
		// Clamping stores 1.2 as 1 and -0.3 as 0, so out-of-range matrix results end up at the
		// bounds.
		r = Math.min( Math.max(0, R), 1 );
		g = Math.min( Math.max(0, G), 1 );
		b = Math.min( Math.max(0, B), 1 );
	}

	public RGBColor()
	{
		// White is the reset color for every box.
		this( 1.0, 1.0, 1.0 );
	}

	//RGB 0..255
	public RGBColor( int r, int g, int b )
	{
		this( r / 255.0, g / 255.0, b / 255.0 );
	}
}
