import Controls.CB;
import Controls.CtrlPanel;
import Controls.Regler;

import Obvilix.LA4;
import Obvilix.Matrix;
import Obvilix.Vektor;

public class YIQBox extends CtrlPanel implements ColorBox
{
	//standards for RGB->YIQ conversion

	
	//  R, G, B
	//  Y  .299  .587  .114
	//  I  .596 -.274 -.322
	//  Q  .211 -.522  .311


	Regler Y,I,Q;

	Matrix RGB_YIQ, YIQ_RGB;

	private final static double I_MAX = 0.596;
	private final static double Q_MAX = 0.522;


	public YIQBox( String title, CB c, int id )
	{
		super( title, HORZ, RAND );

		//Y -> between 0 and 100
		//I,Q -> between -100 and 100

		addItem( Y = new Regler("Y", VERT, 0, 100, 100, c, id, false ));
		addItem( I = new Regler("I", VERT, -100, 100, 100, c, id, false ));
		addLast( Q = new Regler("Q", VERT, -100, 100, 100, c, id, false ));

		//matrizes init
		RGB_YIQ = new Matrix( 1.0 );
		RGB_YIQ.val[0][0] = 0.299;
		RGB_YIQ.val[0][1] = 0.587;
		RGB_YIQ.val[0][2] = 0.114;

		RGB_YIQ.val[1][0] = 0.596;
		RGB_YIQ.val[1][1] = -0.274;
		RGB_YIQ.val[1][2] = -0.322;

		RGB_YIQ.val[2][0] = 0.211;
		RGB_YIQ.val[2][1] = -0.522;
		RGB_YIQ.val[2][2] = 0.311;

		// The inverse is computed once here and reused by every getValue.
		YIQ_RGB = LA4.invert( RGB_YIQ );
	}

	public void setValue( RGBColor r )
	{
		Vektor Y_IQ = LA4.mult( RGB_YIQ, new Vektor( r.r, r.g, r.b ) );

		Y.setValue( (int) Math.round(Y_IQ.x * 100) );     //0 - 100
		I.setValue( (int) Math.round(Y_IQ.y * 100 / I_MAX) ); //-59.6 - 59.6 => -100 - 100
		Q.setValue( (int) Math.round(Y_IQ.z * 100 / Q_MAX ) ); //-52.2 - 52.2 => -100 - 100
	}

	public RGBColor getValue()
	{
		//Y[0,100]=>[0,1]
		//I[-100,100]=>[-0.596,0.596]
		//Q[-100,100]=>[-0.522,0.522]

		double y = Y.getValue() / 100.0;
		double i = (I.getValue() * I_MAX) / 100.;
		double q = (Q.getValue() * Q_MAX) / 100.;

		Vektor RGB = LA4.mult( YIQ_RGB, new Vektor( y, i, q ) );

		// Slider combinations outside the RGB range can give components beyond 0..1, which
		// RGBColor clamps.
		return new RGBColor( RGB.x, RGB.y, RGB.z );
	}

	public void reset()
	{
		setValue( new RGBColor() );
	}
}
