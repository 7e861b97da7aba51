import Controls.Auswahl;
import Controls.CtrlPanel;
import Controls.Knopf;
import Controls.MalFeld;
import Controls.Regler;
import Controls.Schalter;

//=========================================================================

public class GUI extends CtrlPanel
{ public GUI(String kennz, boolean appl)
  { super(kennz,0,0); 
    
    // One Master receives every control's message, told apart by the last numeric parameter.
    Master prr=new Master();                     // Nachrichtenempfaenger
    MalFeld mf=new MalFeld("MalFeld",500,400,1000,1000,prr,
                                               3,0);
    //-------- Erzeugen der Panels ------------------------------
    CtrlPanel A,B,C,D; Auswahl E;
    A=new CtrlPanel("Controls", 1, 1);
       B=new CtrlPanel("Knoepfe",1,0);
          C=new CtrlPanel("Default-Knoepfe", 0, 0);
             
             Schalter Sch; Regler R, R2;
                          
          D=new CtrlPanel("Funktions-Knoepfe", 0, 0);    

    //-------- Bestimmt CtrlObjekte erzeugen -----------------------
    // letzter Zahlenparameter: Nachrichten-Kennung fuer den Master
      if (appl==true)
      { C.addItem(new Knopf("Clear", prr, 1));
        // Quit only in application mode; in an applet Clear is the last default button.
        C.addLast(new Knopf("Quit", prr, -1));
      }
      else
        C.addLast(new Knopf("Clear", prr, 1));
      
      D.addItem(Sch=new Schalter("Snap", false, prr, 6));
      D.addLast(new Knopf("Scan", prr, 5));
      // ---
      B.addItem(C);
      B.addLast(D);
      A.addItem(B);

      // ---
      String[] funkt={"Linie", "Punkt", "Kreis", "Polygon", "Fuellen", "Leeren", "Clip-Fenster", "Show-Dither"};
      // Menu entries keep their order in funkt, so the Master relies on this order.
      A.addItem(E=new Auswahl("Funktion", funkt, prr, 2,false));
      A.addItem(R=new Regler("Faktor", 0,1,20,1, prr, 4,false));
      // Dither slider from 0 to 64, starting at 32; sends message code 7.
      A.addLast(R2=new Regler("Dither", 0,0,64,32, prr, 7,false));

    //-------- grafische Anordnung ---------------------------------
      addItem(mf);
      // Controls column placed after the drawing field.
      addLast(A,11);
    
    //-------- Empfaenger registrieren ------------------------------
      prr.setTargets(mf,E,R,R2,Sch);   
  }
}
