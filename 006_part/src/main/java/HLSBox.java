/*
 * Shows a color as hue (0..360), lightness (0..100) and saturation (0..100) sliders, converting to
 * and from RGBColor. setValue finds a hue sextant from 0 to 6 using which channel is largest and
 * which smallest, then scales it by 60. Lightness is the mean of the largest and smallest channel.
 * getValue rebuilds RGB from a top level t1 and a bottom level t2. val picks each channel's level
 * from the hue shifted per channel.
 */
import Controls.CB;
import Controls.CtrlPanel;
import Controls.Regler;

public class HLSBox extends CtrlPanel implements ColorBox
{

	Regler H,L,S;

	public HLSBox( String title, CB c, int id )
	{
		super( title, HORZ, RAND );

		addItem( H = new Regler("H", VERT, 0, 360, 360, c, id, false ));
		addItem( L = new Regler("L", VERT, 0, 100, 100, c, id, false ));
		addLast( S = new Regler("S", VERT, 0, 100, 100, c, id, false ));
	}

	public void setValue( RGBColor r )
	{
		double R = r.r; //red
		double G = r.g; //green
		double B = r.b; //blue
		
		// 0 <= R,G,B <= 1
		double min, max, delta;
		double h,l,s;

		min = Math.min( Math.min(R,G), B );
		max = Math.max( Math.max(R,G), B );
		delta = max - min;
		
		l = (max + min)/2;

		// Grey, with max equal to min, has no hue, so 0 is stored. White from reset therefore
		// shows l 100, s 0, h 0.
		if ( delta == 0.0 )
		{
			h = 0.0;
			s = 0.0;
		}
		else //chromatic
		{
			//saturation
			if ( l > 0.5 )
			{
				// In the lighter half the divisor is 2-max-min, which keeps s within 0..1.
				s = delta / (2-max-min);
			}
			else
			{
				s = delta / (max+min);
			}

			double deltaR = (max-R)/delta;
			double deltaG = (max-G)/delta;
			double deltaB = (max-B)/delta;

			// Pure red (1,0,0) has min equal to G, so h = 1+1 = 2, shown as 120 degrees. getValue
			// maps this back through val(2), which returns t1 for red.
			if ( max == R )
			{
				if ( min == G )
				{
					h = 1 + deltaB; //Magenta -> Red
				}
				else
				{
					h = 3 - deltaG; //Red -> Yellow
				}
			}

			else if (max == G)
			{
				if ( min == B )
				{
					h = 3 + deltaR;	//Yellow -> Green
				}
				else
				{
					h = 5 - deltaB;	//Green -> Cyan
				}
			}

			else //Max == B
			{
				if ( min == R )
				{
					h = 5 + deltaG;	//Cyan -> Blue
				}
				else
				{
					h = 1 - deltaR; //Blue -> Magenta
				}
			}
		}

		// Sextant 0..6 times 60 gives degrees, rounded to the nearest step.
		H.setValue( (int) Math.round(h * 60.0) );
		L.setValue( (int) Math.round(l * 100.0) );
		S.setValue( (int) Math.round(s * 100.0) );

	}

	public RGBColor getValue()
	{
		double h = (H.getValue() / 60.0); // 0 <= h <= 6
		double l = (L.getValue() / 100.0);
		double s = (S.getValue() / 100.0);

		double t1,t2;
		double r,g,b;

		//Luminance
		if ( l > 0.5 )
		{
			t1 = l + s - l * s;
		}
		else
		{
			t1 = l + l * s;
		}
		// t1 is the top channel level and t2 the bottom one; l 0.5 and s 1 give t1 1 and t2 0.
		t2 = 2.0 * l - t1;

		//Saturation
		if ( s == 0.0 )
		{
			r = l;
			g = l;
			b = l;
		}
		else
		{
			r = val( h, t1, t2 );
			// Green and blue read the hue shifted by 4 and 2 sextants, matching the offsets
			// setValue uses for each maximum.
			g = val( h+4, t1, t2 );
			b = val( h+2, t1, t2 );
		}

		return new RGBColor( r,g,b );
	}

	private double val( double h, double t1, double t2 )
	{
		// A single subtraction suffices because h is at most 6+4 = 10.
		if ( h > 6 ) h -= 6; //h = h MOD 6

		//color bleeding
		if ( h < 1 )
		{
			return t2 + (t1 - t2) * h;
		}
		else if ( h < 3 )
		{
			return t1;
		}
		else if ( h < 4 )
		{
			return t2 + (t1 - t2) * (4-h);
		}
		else
		{
			return t2;
		}

	}

	public void reset()
	{
		setValue( new RGBColor() );
	}
}
