/*
 * Routes control callbacks by id. A change in either input box reads its color and pushes it to
 * the other input and to the output cubes, keeping all three in step. RESET and INIT restore white
 * everywhere, and QUIT exits the JVM. setTargets must run before any callback, because the targets
 * stay null until then.
 */
import Controls.CB;
import Controls.Ctrl;

import java.awt.Component;

public class Master implements CB, Ctrl
{
	//Master selects active Boxes and
	//controls actualisation of ColorCube

	private ColorBox out;
	private ColorBox first, second;

	private RGBColor color = new RGBColor();

	public final static int QUIT = -1;
	public final static int INIT = 0;
	public final static int FIRST = 1;
	public final static int SECOND = 2;
	public final static int RESET = 3;

	public Master()
	{
	}

	public void setTargets( Component o, Component o1, Component o2 )
	{
		// Each argument must implement ColorBox, or the cast throws.
		out = (ColorBox) o;
		first = (ColorBox) o1;
		second = (ColorBox) o2;
	}

	public void callback (int id, Object src, Object arg)
	{
		switch( id )
		{
			case QUIT : System.exit(0); break;
			case INIT : reset(); break;
			case FIRST :	firstChanged(); break;
			case SECOND : secondChanged(); break;
			case RESET : reset(); break;
			default : System.err.println( "Error! Wrong ID: "+id ); break;
		}
	}

	private void firstChanged()
	{
		color = first.getValue();

		second.setValue( color );
		out.setValue( color );
	}

	private void secondChanged()
	{
		color = second.getValue();

		first.setValue( color );
		out.setValue( color );
	}

	private void reset()
	{
		color = new RGBColor();

		first.reset();
		second.reset();
		out.reset();
	}
}
