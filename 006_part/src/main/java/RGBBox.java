/*
 * Shows a color as red, green and blue sliders from 0 to 255 and converts directly. setValue
 * scales each 0..1 component by 255, and getValue passes the ints to RGBColor's 0..255
 * constructor. reset shows white, with every slider at 255.
 */
import Controls.CB;
import Controls.CtrlPanel;
import Controls.Regler;

import java.awt.Color;

public class RGBBox extends CtrlPanel implements ColorBox
{
	Regler R,G,B;

	public RGBBox(String title, CB c, int id)
	{
		super( title, HORZ, RAND );
		addItem( R = new Regler("R", VERT, 0, 255, 255, c, id, false, null, null, null, Color.red ));
		addItem( G = new Regler("G", VERT, 0, 255, 255, c, id, false, null, null, null, Color.green ));
		addLast( B = new Regler("B", VERT, 0, 255, 255, c, id, false, null, null, null, Color.blue ));
	}

	public void setValue( RGBColor rgbCol )
	{
		// Rounds to the nearest step, so a round trip keeps the slider values.
		R.setValue( (int) Math.round(255. * rgbCol.r) );
		G.setValue( (int) Math.round(255. * rgbCol.g) );
		B.setValue( (int) Math.round(255. * rgbCol.b) );
	}

	public RGBColor getValue()
	{
		int r = R.getValue();
		int g = G.getValue();
		int b = B.getValue();

		// The int constructor divides by 255, so 128 becomes about 0.502.
		return new RGBColor( r,g,b );
	}

	public void reset()
	{
		setValue( new RGBColor() );
	}
}
