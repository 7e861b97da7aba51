/*
 * Shows a color as cyan, magenta and yellow sliders from 0 to 255. Each slider is the complement
 * of one RGB channel scaled by 255. Conversion runs both ways through RGBColor, and every slider
 * move reports to the given callback under the given id.
 */
import Controls.CB;
import Controls.CtrlPanel;
import Controls.Regler;

import java.awt.Color;

public class CMYBox extends CtrlPanel implements ColorBox
{
	Regler C,M,Y;

	public CMYBox( String title, CB c, int id )
	{
		super( title, HORZ, RAND );
		addItem( C = new Regler("C", VERT, 0, 255, 255, c, id, false, null, null, null, Color.cyan));
		addItem( M = new Regler("M", VERT, 0, 255, 255, c, id, false, null, null, null, Color.magenta));
		addLast( Y = new Regler("Y", VERT, 0, 255, 255, c, id, false, null, null, null, Color.yellow));
	}
	
	public void setValue( RGBColor rgbCol )
	{
		// White, the reset color, puts all three sliders at 0; values round to the nearest step,
		// so 0.5 gives 128.
		C.setValue( (int) Math.round(255. * (1. - rgbCol.r)) );
		M.setValue( (int) Math.round(255. * (1. - rgbCol.g)) );
		Y.setValue( (int) Math.round(255. * (1. - rgbCol.b)) );
	}
	
	public RGBColor getValue()
	{
		// Inverts back: C at 255 gives red 0, and the int RGBColor constructor then divides each
		// value by 255.
		int r = 255 - C.getValue();
		int g = 255 - M.getValue();
		int b = 255 - Y.getValue();
		
		return new RGBColor( r,g,b );
	}
	
	public void reset()
	{
		setValue( new RGBColor() );
	}
}
