/*
 * Shows a color as Y, U and V sliders and converts through a fixed matrix and its inverse. Y spans
 * 0..100 for 0..1. U and V span -100..100, scaled by U_MAX and V_MAX. The Y row uses the R, G and
 * B weights, and the other two rows are scaled channel-minus-Y differences.
 */
import Controls.CB;
import Controls.CtrlPanel;
import Controls.Regler;

import Obvilix.LA4;
import Obvilix.Matrix;
import Obvilix.Vektor;

public class YUVBox extends CtrlPanel implements ColorBox
{
	//standards for RGB->YUV conversion
	//  R, G, B
	//  Y  .299   .587   .114
	//  U -.1474 -.2894  .4368
	//  V  .615  -.515  -.1


	Regler Y,U,V;

	Matrix RGB_YUV, YUV_RGB;

	private final static double R = 0.299;
	private final static double G = 0.587;
	private final static double B = 0.114;

	private final static double I = 0.493;
	private final static double J = 0.877;

	/**
	 * U_MAX is pure blue's U and V_MAX is pure red's V, so those colors reach slider 100.
	 */
	private final static double U_MAX = 0.43679799999999996;
	private final static double V_MAX = 0.614777;


	public YUVBox( String title, CB c, int id )
	{
		super( title, HORZ, RAND );

		//Y -> between 0 and 100 %
		//U,V -> between -100 and 100 %

		addItem( Y = new Regler("Y", VERT, 0, 100, 100, c, id, false ));
		addItem( U = new Regler("U", VERT, -100, 100, 100, c, id, false ));
		addLast( V = new Regler("V", VERT, -100, 100, 100, c, id, false ));

		//matrizes init
		RGB_YUV = new Matrix( 1.0 );
		RGB_YUV.val[0][0] = R;
		RGB_YUV.val[0][1] = G;
		RGB_YUV.val[0][2] = B;

		RGB_YUV.val[1][0] = -0.14740699999999998;
		RGB_YUV.val[1][1] = -0.28939099999999995;
		RGB_YUV.val[1][2] = 0.436798;

		RGB_YUV.val[2][0] = 0.614777;
		RGB_YUV.val[2][1] = -0.514799;
		RGB_YUV.val[2][2] = -0.099978;

		// The inverse is built once and reused by every getValue.
		YUV_RGB = LA4.invert( RGB_YUV );
	}

	public void setValue( RGBColor r )
	{
		Vektor Y_UV = LA4.mult( RGB_YUV, new Vektor( r.r, r.g, r.b ) );

		Y.setValue( (int) Math.round(Y_UV.x * 100) );     //0 - 100
		// Rows 1 and 2 each sum to 0, so white from reset shows Y 100, U 0, V 0.
		U.setValue( (int) Math.round(Y_UV.y * 100 / U_MAX) ); //-43 - 43 => -100 - 100
		V.setValue( (int) Math.round(Y_UV.z * 100 / V_MAX ) ); //-61 - 61 => -100 - 100
	}

	public RGBColor getValue()
	{
		//Y[0,100] => [0,1]
		//U,V[-100,100] => [-U_MAX,U_MAX], [-V_MAX,V_MAX]

		double y = Y.getValue() / 100.0;
		double u = (U.getValue() * U_MAX ) / 100.;
		double v = (V.getValue() * V_MAX ) / 100.;

		Vektor RGB = LA4.mult( YUV_RGB, new Vektor( y, u, v ) );

		// Out-of-range slider combinations give components beyond 0..1, which RGBColor clamps.
		return new RGBColor( RGB.x, RGB.y, RGB.z );
	}

	public void reset()
	{
		setValue( new RGBColor() );
	}
}
