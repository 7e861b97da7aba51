import Controls.Auswahl;
import Controls.CB;
import Controls.CtrlPanel;

import java.awt.Component;

/**
 * Holds one box per model and shows only the chosen one; all of them report to the same callback
 * and id.
 */
public class ChoiceBox extends CtrlPanel implements ColorBox, CB
{
	private final static String c[] = {
		"RGB","CMY","YIQ","YUV","HSV","HLS"
	};

	/**
	 * Order of c must match the models array built in the constructor, since names pick the panel.
	 */
	private int anzModels = c.length;

	private Auswahl colorModel;
	private Component activeModel;

	private Component[] models = new Component[anzModels];

	public ChoiceBox( String title, CB cb, int id )
	{
		super( title, VERT, RAND );

		models[0] = new RGBBox( c[0], cb, id );
		models[1] = new CMYBox( c[1], cb, id );
		models[2] = new YIQBox( c[2], cb, id );
		models[3] = new YUVBox( c[3], cb, id );
		models[4] = new HSVBox( c[4], cb, id );
		models[5] = new HLSBox( c[5], cb, id );

		colorModel = new Auswahl( "Color-Model", c, this, 0, false );
		addItem( colorModel );

		activeModel = models[0];
		addLast( activeModel );

		// Every model except RGB is added hidden, so only one is visible at start.
		for ( int i=1; i<anzModels; i++ )
		{
			addLast( models[i] );
			hideItem( models[i], false );
		}
	}

	//set value from outside of the object
	public void setValue( RGBColor rgbCol )
	{
		( (ColorBox) activeModel).setValue( rgbCol );
	}
	
	//get value from object
	public RGBColor getValue()
	{
		// Reads only the visible model; the hidden ones may hold stale values.
		return ( (ColorBox) activeModel).getValue();
	}

	//reset ....
	public void reset()
	{
		//first put the ColorModel-Box to 0 (RGB) activeModel in the callback!
		colorModel.setActiveItem( c[0] );
		// Switching back to RGB here through callback carries the current color over before each
		// box is reset to white.
		callback( 0, null, c[0] );

		for ( int i=0; i<anzModels; i++ ) ( (ColorBox) models[i]).reset();
	}

	//called from colorModel Choice-Box
	//hide old choice box, add new values
	public void callback( int id, Object src, Object arg )
	{
		//keep the color
		RGBColor rgbCol = ( (ColorBox) activeModel).getValue();
		
		hideItem( activeModel, false );
		// Looks the panel up by its title, which is why each box is built with its name from c.
		activeModel = getItem( (String) arg );
		( (ColorBox) activeModel).setValue( rgbCol );
		showItem( activeModel, true );
	}
}
