// ----------------------------------- Edge --------------------------------------

public class Edge
{ public int y_top,                // Höhe des oberen Endpunktes
             delta_y;              // Differenz zum unteren Endpunkt
  /**
   * Advanced by delta_x each scan line, e.g. 2.0 + 0.5 gives 2.5.
   */
  public double x_int,              // x des momentanen Schnittpunktes
                delta_x;            // Veränderung von x pro Scan-Line (1/m)
  public Edge next;

  /**
   * Edge for scan-line fill; next links edges into a list, null ends it.
   */
  public Edge(int Y, double X, int dY, double dX, Edge E)
  { y_top  = Y;    x_int   = X;
    delta_y= dY;   delta_x = dX;
    next = E;
  }
  public Edge(int Y, double X, int dY, double dX)
  { this(Y,X,dY,dX,null); 
  }
  public Edge()
  { this(0,0.0,0,0.0,null); }
}
