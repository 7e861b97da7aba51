/*
 * Draws the output color as three overlapping squares, one per RGB channel. Each overlap shows
 * that mix of channels, and the centre shows all three. The last color passed to setValue is kept
 * and painted into the MalFeld's buffer, which is then shown. The MalFeld calls back with INIT,
 * which resets the display to white.
 */
import Controls.CB;
import Controls.CtrlPanel;
import Controls.MalFeld;

import java.awt.Color;
import java.awt.Graphics;

public class ColorCubes extends CtrlPanel implements CB, ColorBox
{
	private MalFeld farbFeld;
	private int dim;

	private static final int NONE = 0;
	private static final int INIT = 1;
	
	private RGBColor color;

	public ColorCubes( String title, int size )
	{
		super( title );

		dim = size;

		// Sizes are multiples of dim: the squares reach at most 10*dim, inside the 11*dim field,
		// so dim 42 gives a 462-pixel field.
		addLast( farbFeld = new MalFeld( "Cubes", (11*dim)+10, (11*dim)+10, (11*dim), (11*dim),
							this, NONE, INIT ) );

	}

	public void callback( int id, Object src, Object arg )
	{
		switch ( id )
		{
			case INIT	: reset(); break;
			default		: break;
		}
	}

	//called from the Master-Callback with Value of out-colorModel
	public void setValue( RGBColor rgbCol )
	{
		color = rgbCol;
		showColor();
	}
	
	//never used
	public RGBColor getValue()
	{
		return color;
	}

	public void reset()
	{
		color = new RGBColor();
		showColor();
	}

	private void showColor()
	{
		// Truncates rather than rounds, so 0.5 becomes 127.
		int r = (int) (255. * color.r );	//int values
		int g = (int) (255. * color.g );
		int b = (int) (255. * color.b );

		Graphics g2 = farbFeld.getGBuffer(); //buffering!

		//red
		g2.setColor( new Color(r,0,0) );
		g2.fillRect( 3*dim, 1*dim, 6*dim, 6*dim);
		//green
		g2.setColor( new Color(0,g,0) );
		g2.fillRect( 1*dim, 3*dim, 6*dim, 6*dim);
		//blue
		g2.setColor( new Color(0,0,b) );
		g2.fillRect( 4*dim, 4*dim, 6*dim, 6*dim);

		//red & green
		g2.setColor( new Color(r,g,0) );
		// Overlaps are drawn after the single channels so they paint over them. Red spans x 3..9,
		// y 1..7 and green spans x 1..7, y 3..9, so their shared area is x 3..7, y 3..7.
		g2.fillRect( 3*dim, 3*dim, 4*dim, 4*dim);
		//blue & green
		g2.setColor( new Color(0,g,b) );
		g2.fillRect( 4*dim, 7*dim, 3*dim, 2*dim);
		//red & blue
		g2.setColor( new Color(r,0,b) );
		g2.fillRect( 7*dim, 4*dim, 2*dim, 3*dim);

		//all
		g2.setColor( new Color(r,g,b) );
		// Drawn last because this square, x 4..7 and y 4..7, lies inside every two-channel
		// overlap.
		g2.fillRect( 4*dim, 4*dim, 3*dim, 3*dim);

		farbFeld.showBuffer();

	}

}
