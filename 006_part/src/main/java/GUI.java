/*
 * Builds the main panel: two ChoiceBox inputs wired to one Master under ids FIRST and SECOND, the
 * ColorCubes output, and a Reset button, plus Quit only when quit is true. setTargets runs after
 * every component exists.
 */
import Controls.CtrlPanel;
import Controls.Knopf;

public class GUI extends CtrlPanel
{

	public GUI( String title, boolean quit)
	{
		super( title );

		Master master = new Master();
		
		ChoiceBox in0 = new ChoiceBox( "1st", master, Master.FIRST );
		ChoiceBox in1 = new ChoiceBox( "2nd", master, Master.SECOND );

		ColorCubes cc = new ColorCubes( "out", 42 );

		CtrlPanel ctrl = new CtrlPanel( "Controls", VERT, RAND );
		CtrlPanel btns = new CtrlPanel( "Buttons", HORZ, NONE );

		if ( quit )
		{
			btns.addItem( new Knopf( "Reset", master, Master.RESET ) );
			btns.addLast( new Knopf( "Quit", master, Master.QUIT ) );
		}
		else
		{
			btns.addLast( new Knopf( "Reset", master, Master.RESET ) );
		}
		
		ctrl.addItem( in0 );
		ctrl.addItem( in1 );

		ctrl.addLast( btns );

		addItem( cc, N );
		addLast( ctrl, N );

		master.setTargets( cc, in0, in1 );
	}

}
