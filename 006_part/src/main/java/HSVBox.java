/*
 * Shows a color as hue (0..360), saturation (0..100) and value (0..100) sliders, converting to and
 * from RGBColor. setValue sets value to the largest channel and saturation to the spread divided
 * by it. Hue is a sextant number chosen by which channel is largest and which smallest, scaled by
 * 60. getValue splits the hue into a whole sextant and a fraction, then assigns v, p, q or t to
 * each channel per sextant.
 */
import Controls.CB;
import Controls.CtrlPanel;
import Controls.Regler;

public class HSVBox extends CtrlPanel implements ColorBox
{
	Regler H,S,V;

	public HSVBox( String title, CB c, int id )
	{
		super( title, HORZ, RAND );

		addItem( H = new Regler("H", VERT, 0, 360, 360, c, id, false ));
		addItem( S = new Regler("S", VERT, 0, 100, 100, c, id, false ));
		addLast( V = new Regler("V", VERT, 0, 100, 100, c, id, false ));
	}

	public void setValue( RGBColor r )
	{
		double R = r.r; //red
		double G = r.g; //green
		double B = r.b; //blue

		// 0 <= R,G,B <= 1
		double min, max, delta;
		double h,s,v;

		min = Math.min( Math.min(R,G), B );
		max = Math.max( Math.max(R,G), B );
		delta = max - min;
		v = max;

		//saturation
		if ( max > 0 )
		{
			// For (1, 0.5, 0.5), s = 0.5/1 = 0.5.
			s = delta / max;
		}
		else
		{	//black //remaining 'h' is undefined
			s = 0;
		}

		//hue
		if ( s > 0 )
		{
			double deltaR = (max-R)/delta;
			double deltaG = (max-G)/delta;
			double deltaB = (max-B)/delta;

			// Pure red (1,0,0) has min equal to G, so h = 5+1 = 6, stored as 360. Yellow (1,1,0)
			// takes the else branch: h = 1-0 = 1, which is 60 degrees.
			if ( max == R )
			{
				if ( min == G )
				{
					h = 5 + deltaB;
				}
				else
				{
					h = 1 - deltaG;
				}
			}

			else if (max == G)
			{
				if ( min == B )
				{
					h = 1 + deltaR;
				}
				else
				{
					h = 3 - deltaB;
				}
			}

			else //Max == B
			{
				if ( min == R )
				{
					h = 3 + deltaG;
				}
				else
				{
					h = 5 - deltaR;
				}
			}
		}
		else
		{	//greyscales (r=b=g) //'h' is undefined
			h = 0;
		}

		H.setValue( (int) Math.round(h * 60.0) );
		S.setValue( (int) Math.round(s * 100.0) );
		V.setValue( (int) Math.round(v * 100.0) );

	}

	public RGBColor getValue()
	{
		double r,g,b; //red, green, blue
		double h,s,v; //hue, saturation, value

		s = (S.getValue() / 100.0);
		v = (V.getValue() / 100.0);

		if ( s == 0 )
		{
			//grey
			r = v;
			g = v;
			b = v;
		}
		else
		{
			h = (H.getValue() / 60.0); // 0 <= h <= 6
			// Integer division floors the degrees; 150 gives i 2 and f 0.5.
			int i = H.getValue() / 60; //floor(h)
			double f = h - i;
			// p is the lowest channel level, q falls and t rises across the sextant as f grows.
			double p = v * (1 - s);
			double q = v * (1 - s * f);
			double t = v * (1 - s * (1 - f));

			switch ( i )
			{
				case 0 :
				{
					r = v;
					g = t;
					b = p;
					break;
				}
				case 1 :
				{
					r = q;
					g = v;
					b = p;
					break;
				}
				case 2 :
				{
					r = p;
					g = v;
					b = t;
					break;
				}
				case 3 :
				{
					r = p;
					g = q;
					b = v;
					break;
				}
				case 4 :
				{
					r = t;
					g = p;
					b = v;
					break;
				}
				case 5 :
				{
					r = v;
					g = p;
					b = q;
					break;
				}
				// 360 degrees gives i 6 and f 0, so t equals p and red is rebuilt as (v,p,p).
				case 6 : //h = 360
				{
					r = v;
					g = t;
					b = p;
					break;
				}
				default :
				{
					r = 0.0; //error
					g = 0.0;
					b = 0.0;
				}
			}
		}
		return new RGBColor( r,g,b );
	}

	public void reset()
	{
		setValue( new RGBColor() );
	}
}
