/*
 * Builds the demo's layout: a drawing field beside a bordered column holding buttons, a Snap
 * switch, a function choice and two sliders. Each control gets the same Master object and its own
 * Master.CB_ constant, so every user action reaches that one receiver tagged by the constant.
 * After the panels are nested, setTargets hands the Master references to the field, the choice,
 * both sliders and the switch.
 */
import Controls.Auswahl;
import Controls.CtrlPanel;
import Controls.Knopf;
import Controls.MalFeld;
import Controls.Regler;
import Controls.Schalter;

//=========================================================================

public class GUI extends CtrlPanel
{ public GUI(String kennz, boolean appl)
  { super(kennz,HORZ,NONE); 
    
    Master prr=new Master();                     // Nachrichtenempfaenger
    MalFeld mf=new MalFeld("MalFeld",500,400,Master.WIDTH,Master.HEIGHT,prr,
                                               Master.CB_MAUS,Master.CB_INIT);
    //-------- Erzeugen der Panels ------------------------------
    CtrlPanel A,B,C,D; Auswahl E;
    A=new CtrlPanel("Controls", VERT, RAND);
       B=new CtrlPanel("Knoepfe",VERT,NONE);
          C=new CtrlPanel("Default-Knoepfe", HORZ, NONE);
             
             Schalter Sch; Regler R, R2;
                          
          D=new CtrlPanel("Funktions-Knoepfe", HORZ, NONE);    

    //-------- Bestimmt CtrlObjekte erzeugen -----------------------
    // letzter Zahlenparameter: Nachrichten-Kennung fuer den Master
      if (appl==true)
      { C.addItem(new Knopf("Clear", prr, Master.CB_CLEAR));
        // Quit is offered only when appl is true, that is, in the standalone frame; the applet
        // gets Clear alone.
        C.addLast(new Knopf("Quit", prr, Master.CB_QUIT));
      }
      else
        C.addLast(new Knopf("Clear", prr, Master.CB_CLEAR));
      
      // Sch is kept so the switch can be passed to the Master with the other targets.
      D.addItem(Sch=new Schalter("Snap", false, prr, Master.CB_SNAP));
      D.addLast(new Knopf("Scan", prr, Master.CB_SCAN));
      // ---
      B.addItem(C);
      B.addLast(D);
      A.addItem(B);

      // ---
      String[] funkt={"Linie", "Punkt", "Kreis", "Polygon", "Fuellen", "Leeren", "Clip-Fenster", "Show-Dither"};
      A.addItem(E=new Auswahl("Funktion", funkt, prr, Master.CB_FUNCTION,false));
      A.addItem(R=new Regler("Faktor", HORZ,Master.FAKTOR_MIN,Master.FAKTOR_MAX,Master.FAKTOR_INIT, prr, Master.CB_FAKTOR,false));
      A.addLast(R2=new Regler("Dither", HORZ,0,Master.DITHER_MAX,Master.DITHER_INIT, prr, Master.CB_DITHER,false));

    //-------- grafische Anordnung ---------------------------------
      addItem(mf);
      addLast(A,N);
    
    //-------- Empfaenger registrieren ------------------------------
      prr.setTargets(mf,E,R,R2,Sch);   
  }
}
