/*
 * Builds the widget tree for the fractal explorer: a drawing field with message output on one
 * side, and nested panels of buttons, a slider and two switches on the other. Each widget is
 * created with the shared Master and one of the ids that Master.callback switches on. Once the
 * tree exists, setTargets hands Master the widgets it later draws into and updates.
 */
import Controls.Ausgabe;
import Controls.CtrlPanel;
import Controls.Knopf;
import Controls.MalFeld;
import Controls.Regler;
import Controls.Schalter;

public class GUI extends CtrlPanel {

	Master master = new Master();
	
	public GUI( String title , boolean isFrame) {
		super( title , HORZ, NONE );
		
		// Awt-Objekte erstellen
		Regler regler = new Regler( "Iterationen" , HORZ ,
			Master.ITER_MIN, Master.ITER_MAX, Master.ITER_INIT, 
			master, Master.CB_ITER, false );
		// The MalFeld gets two ids: CB_MAUS, which Master.callback routes to maus, and CB_INIT,
		// which makes Master fetch its graphics and build its colour table.
		MalFeld malFeld = new MalFeld( "MalFeld", Master.WIDTH+10, Master.HEIGHT+10 , 
			Master.WIDTH, Master.HEIGHT , master, 
			Master.CB_MAUS,
			Master.CB_INIT);
		Ausgabe msgAusgabe = new Ausgabe( "Ausgabe" , 5 , 35 );
	
		CtrlPanel ausgabePanel = new CtrlPanel( "Ausgaben" , VERT, RAND );
		ausgabePanel.addItem( malFeld );
		ausgabePanel.addLast( msgAusgabe , W );
		
		CtrlPanel KnopfPanel = new CtrlPanel( "Controls" , VERT , RAND );
		CtrlPanel defKnopfPanel = new CtrlPanel( "Default-Knoepfe" , HORZ , NONE );
		CtrlPanel normKnopfPanel = new CtrlPanel( "Knoepfe" , VERT , RAND );
		CtrlPanel cplxKnopfPanel = new CtrlPanel( "Julia-Knoepfe" , HORZ , NONE );
		CtrlPanel fensterKnopfPanel = new CtrlPanel( "Zoom-Knoepfe" , HORZ , NONE );
		CtrlPanel optionsPanel = new CtrlPanel( "Optionen" , HORZ , NONE );

		// Quit ends the program through CB_QUIT and System.exit, so it is offered only when
		// running in a frame from main; the applet build gets Reset alone.
		if( isFrame ) {
			defKnopfPanel.addItem( new Knopf( "Reset" , master, Master.CB_CLEAR ) );
			defKnopfPanel.addLast( new Knopf( "Quit" , master, Master.CB_QUIT ) );
		} else defKnopfPanel.addLast( new Knopf( "Reset" , master, Master.CB_CLEAR ) );
		cplxKnopfPanel.addItem( new Knopf( "C" , master, Master.CB_KOMPLEX ) );
		cplxKnopfPanel.addItem( new Knopf( "Julia Rand" , master, Master.CB_JULIA_RAND ) );
		fensterKnopfPanel.addItem( new Knopf( "Zoom" , master, Master.CB_FENSTER ) );
		fensterKnopfPanel.addLast( new Knopf( "Back" , master, Master.CB_BACK ) );
		optionsPanel.addItem( new Schalter( "Farbig" , false, master, Master.CB_FARBIG ) );
		optionsPanel.addLast( new Schalter( "Modulo" , false, master, Master.CB_MODULO ) );

		normKnopfPanel.addItem( cplxKnopfPanel );
		normKnopfPanel.addItem( new Knopf( "Mandelbrot" , master, Master.CB_MANDS ) );
		normKnopfPanel.addItem( fensterKnopfPanel );
		normKnopfPanel.addItem( regler );
		normKnopfPanel.addLast( optionsPanel );
		
		KnopfPanel.addItem( defKnopfPanel );
		KnopfPanel.addLast( normKnopfPanel );
		
		// Awt-Objekte initialisieren
		addItem( ausgabePanel );
		addLast( KnopfPanel , N );
		// Kommunikation mit Object master aufbauen
		master.setTargets( malFeld, regler, msgAusgabe );
	}
}
