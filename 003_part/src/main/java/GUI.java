import Controls.CtrlPanel;
import Controls.Knopf;
import Controls.MalFeld;
import Controls.Regler;
import Controls.Schalter;

/**
 * Builds the drawing field and every control, and wires them all to one Master instance that
 * handles their callbacks.
 */
public class GUI extends CtrlPanel {

  public GUI (String label, boolean show) {
    super(label,HORZ,NONE);

    /*
     * Erzeuge die CallBack-Instanz. Wird spaeter verwendet, um allen
     * Widgets diese Callback-Instanz mitzugeben.
     */

    Master master = new Master();

    /*
     * Das Malfeld wird zusammen mit den Bedienelementen via Add-Methode
     * in diesem CtrlPanel zusammengefasst.
     */

    MalFeld field   = new MalFeld("MalFeld", 500, 400, Master.WIDTH, Master.HEIGHT, master,
                                  Master.CB_MAUS, Master.CB_INIT);

    /*
     * Panel, das alle Bedienelemente aufnimmt.
     */

    CtrlPanel horizontal = new CtrlPanel("Controls", VERT, RAND);

    /*
     * Die Knoepfe werden in einem eigenen Panel zusammengefasst, das dann
     * dem Panel horizontal via addItem mitgegeben wird.
     */
    CtrlPanel buttons = new CtrlPanel("Knoepfe", HORZ, NONE);

    /*
     * Als eigenstaendiges Programm gibt es Reset und Quit. Als Applet
     * wird nur ein Knopf zum Loeschen verwendet. Die Knoepfe greifen
     * ueber die Callback-Instanz master in die Maschine.
     */
    if (show) {
      // Reset and Clear both send CB_RESET, so the two variants share one reset path in Master.
      buttons.addItem(new Knopf("Reset", master, Master.CB_RESET));
      buttons.addLast(new Knopf("Quit", master, Master.CB_QUIT));
    } else {
      buttons.addLast(new Knopf("Clear", master, Master.CB_RESET));
    }

    /*
     * Auch für die doppelt geschachtelten Panels eine ähnliche Philosophie:
     * Die Widgets werden in einem Panel zusammengefasst und dann als Paket
     * weiter gereicht.
     */
    CtrlPanel     beziers = new CtrlPanel("Bezier",   VERT, RAND);
    // The Schalter and Regler send the ids passed here; Master.callback dispatches on these
    // constants, so they must match its switch cases.
    Schalter      c_bezie = new Schalter (" Bezier-Kurve", false, master,
					  Master.CB_BEZIER_S); 
    Regler        v_bezie = new Regler   ("Iterationen",
					  HORZ,
					  Master.ITER_MIN,
					  Master.ITER_MAX,
					  Master.ITER_INIT,
					  master,
					  Master.CB_BEZIER_R, false);
    beziers.addItem(c_bezie);
    beziers.addLast(v_bezie);

    CtrlPanel     spline  = new CtrlPanel("Spline",   VERT, RAND);
    Schalter      c_splin = new Schalter (" Spline-Interpolation", false, master,
					  Master.CB_SPLINE_S);
    Regler        v_splin = new Regler   ("Interpol.-Punkte",
					  HORZ,
					  Master.INTER_MIN,
					  Master.INTER_MAX,
					  Master.INTER_INIT,
					  master,
					  Master.CB_SPLINE_R, false);
    spline.addItem(c_splin);
    spline.addLast(v_splin);

    CtrlPanel     bsplines  = new CtrlPanel("B-Spline",   VERT, RAND);
    Schalter      c_bsplin  = new Schalter (" B-Spline-Interpolation", false,
					    master, Master.CB_BSPLINE_S);
    // Degree slider starting at GRAD_INIT; Master reads its value as the B-spline order k.
    Regler        v_bsplin1 = new Regler   ("Grad k", 
					    HORZ,
					    Master.GRAD_MIN,
					    Master.GRAD_MAX,
					    Master.GRAD_INIT,
					    master,
					    Master.CB_BSPLINE_R_K, false);
    // This slider uses the INTER range, but Master keeps its value in binter; the BINTER constants
    // have the same numbers, so the two ranges agree.
    Regler        v_bsplin2 = new Regler   ("Interpol.-Punkte",
					    HORZ,
					    Master.INTER_MIN,
					    Master.INTER_MAX,
					    Master.INTER_INIT,
					    master,
					    Master.CB_BSPLINE_R_INTER, false);
    bsplines.addItem(c_bsplin);
    bsplines.addItem(v_bsplin1);
    bsplines.addLast(v_bsplin2);

    horizontal.addItem(buttons);
    horizontal.addItem(beziers);
    horizontal.addItem(spline);
    horizontal.addLast(bsplines);

    /*
     * Das Malfeld und das Panel horizontal werden in dieses Panel
     * eingesetzt.
     */

    this.addItem(field);
    // setTargets must run before any callback that touches the widgets, since Master dereferences
    // these fields without checks.
    this.addLast(horizontal,N);

    /*
     * Die Callback-Instanz bekommt alle Widgets, auf die sie beim
     * Callback reagieren muss.
     */
    master.setTargets(field,
		                  c_bezie, v_bezie,
		                  c_splin, v_splin,
		                  c_bsplin, v_bsplin1, v_bsplin2);

  }

}
