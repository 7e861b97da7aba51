/*
 * Receives widget and mouse callbacks for a curve editor and draws Bezier, cubic-spline and
 * B-spline curves through clicked control points into the MalFeld's buffer. Clicks first append
 * control points; the first successful curve toggle switches clicks to picking a point, which is
 * then dragged. Curves are erased by redrawing the same lines in the field colour, so each change
 * erases with the old parameters, updates state, then repaints and shows the buffer. Control
 * points live 1-based in kurve_punkt and are shared by all three curve generators.
 */
import Controls.CB;
import Controls.Ctrl;
import Controls.MalFeld;
import Controls.Maus;
import Controls.Regler;
import Controls.Schalter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public class Master implements CB, Ctrl {

  /**
   * Size of the drawing buffer passed to the MalFeld and cleared by clear_screen.
   */
  public static final int   WIDTH   = 1000;
  public static final int   HEIGHT  = 1000;

  /**
   * Set on CB_INIT; every drawing method writes here, so CB_INIT must arrive before any toggle or
   * mouse callback.
   */
  private Graphics       g_buffer;
  private Graphics       g_screen;

  /**
   * Filled by setTargets; callback and reset use these widgets, so setTargets must run before
   * them.
   */
  private MalFeld        g_field;
  private Regler         r_bezie;
  private Regler         r_splin;
  private Regler         r_bspln1;
  private Regler         r_bspln2;
  private Schalter       bezie;
  private Schalter       splin;
  private Schalter       bsplin;

  /**
   * Codes handed to the widgets in GUI and dispatched by callback.
   */
  public static final int   CB_QUIT     = -1;
  public static final int   CB_INIT     = 0;
  public static final int   CB_RESET    = 1;
  public static final int   CB_SPLINE_S = 2;
  public static final int   CB_SPLINE_R = 3;
  public static final int   CB_BEZIER_S = 4;
  public static final int   CB_BEZIER_R = 5;
  public static final int   CB_BSPLINE_S= 6;
  public static final int   CB_BSPLINE_R_K= 7;
  public static final int   CB_BSPLINE_R_INTER= 8;
  public static final int   CB_MAUS     = 9;

  /**
   * Values of flag: appending points, waiting for a click on a point, or dragging one.
   */
  private static final int      SET_POINTS = 0;
  private static final int      FIND_HANDLE = 1;
  private static final int      MOTION = 2;

  public static final int   ITER_INIT   = 3;
  public static final int   ITER_MIN    = 1;
  public static final int   ITER_MAX    = 10;

  public static final int   INTER_INIT  = 20;
  public static final int   INTER_MIN   = 10;
  public static final int   INTER_MAX   = 100;

  public static final int   GRAD_INIT   = 3;
  public static final int   GRAD_MIN    = 2;
  public static final int   GRAD_MAX    = 10;

  /**
   * Auto-raise limits and reset value for binter; GUI gives that slider the equal INTER_* range.
   */
  public static final int   BINTER_INIT = 20;
  public static final int   BINTER_MIN  = 10;
  public static final int   BINTER_MAX  = 100;

  /*
   * globaly used data types
   */
  private boolean       bezier    = false;
  private boolean       spline    = false;
  private boolean       bspline   = false;
      
  /**
   * Set whenever k changes or on reset, so the next B-spline paint rebuilds the knot vector T.
   */
  private boolean       bs_new    = true; //B-Spline from beginning

  /**
   * Starts as SET_POINTS; only reset_widgets returns it there, so points cannot be added after the
   * first successful curve toggle.
   */
  private int           flag      = SET_POINTS;
  private int           iter      = ITER_INIT;
  private int           inter     = INTER_INIT;
  private int           k         = GRAD_INIT;
  private int           binter    = BINTER_INIT; 

  /**
   * Index in kurve_punkt of the point being dragged.
   */
  private int           s_index;                //Kurvenobjekt
  private int           vor,nach;               //Segment Kurvenobjekt

  private Point         mom;
  private Point         alt;

  private static final int MAX_POINTS=1000;     //max. Zahl an Kontrollpkt.
  private int kurve_point_cnt;                  //aktuelle Punktanzahl
  /**
   * Filled from index 1; slot 0 stays unused.
   */
  private Point[] kurve_punkt= new Point[MAX_POINTS]; //Kontrollpunkte
  /**
   * spline_punkt uses indices 1..inter, bspline_punkt uses 0..binter-1; both are kept between
   * paints so an erase can overdraw the same polyline.
   */
  private Point[] spline_punkt= new Point[MAX_POINTS];  //Interpol. Punkte
  private Point[] bspline_punkt = new Point[MAX_POINTS];//B-Spline-Interpol.
  /**
   * Integer knots built by fill_T and read by N.
   */
  private int[] T         = new int[MAX_POINTS];    //Knotenvektor b-spline
  private double[] calcfx= new double[MAX_POINTS];//x-Koord. Spliner
  private double[] calcfy= new double[MAX_POINTS];//y-Koord. Spliner
  private double[] x     = new double[MAX_POINTS];//Kontrollpunkt x
  private double[] y     = new double[MAX_POINTS];//Kontrollpunkt y
  /**
   * Parameter values for the spline, built from approximate distances between neighbouring points.
   */
  private double[] t     = new double[MAX_POINTS];//Ersatzabszisse
 

  public void setTargets(MalFeld mf,
		             Schalter b, Regler rb, 
		             Schalter s, Regler rs, 
		             Schalter bs, Regler rb1, Regler rb2) {

    g_field   = mf;
    bezie     = b;
    r_bezie   = rb;
    splin     = s;
    r_splin   = rs;
    bsplin    = bs;
    r_bspln1  = rb1;
    r_bspln2  = rb2;

  }

  /**
   * Fetches the buffer that all drawing uses; the screen graphics is fetched alongside it.
   */
  private void initialize () {

    /*
     * Gezeichnet wird in den Puffer, der dann im Malfeld angezeigt wird
     */
    g_buffer    = g_field.getGBuffer();
    g_screen    = g_field.getGScreen();

  }

  /**
   * Slider callbacks carry the new value as an Integer in data; mouse callbacks carry the MalFeld
   * and a Maus event.
   */
  public void callback (int typ, Object quelle, Object data) {
    switch (typ) {
    case Master.CB_QUIT:
      System.exit(0);
      break;
    case Master.CB_INIT:
      initialize();
      break;
    case Master.CB_RESET:
      reset();
      break;
    case Master.CB_SPLINE_S:
      // Each curve needs at least four points; the switch is forced back off otherwise and the
      // mode stays SET_POINTS.
      if (kurve_point_cnt < 4) {
        splin.setValue(false);
        spline=false;
        break;
      }
      spline=!spline;
      // The spline cannot be sampled with fewer points than control points, so the slider is
      // raised to match.
      if (inter < kurve_point_cnt) {
        inter=kurve_point_cnt;
        r_splin.setValue(inter);
      }
      // With spline now false this erases the curve; erasing also overpaints markers, hence
      // show_markers.
      draw_spline(spline);
      show_markers();
      flag = FIND_HANDLE;
      /*
       * Beim Loeschen koennen die anderen Kurven beschaedigt werden,
       * daher neu zeichnen
       */
      if (!spline) redraw();
      g_field.showBuffer();
      break;
    case Master.CB_SPLINE_R:
      if (spline) {
	// Erase uses the old inter and stored spline_punkt, so it must come before the new value is
	// set.
	draw_spline(false);
	inter = ((Integer ) data).intValue();
        if (inter < kurve_point_cnt) {
          inter=kurve_point_cnt;
          r_splin.setValue(inter);
        }
	draw_spline(true);
	g_field.showBuffer();	
      } else inter = ((Integer ) data).intValue();
      break;
    case Master.CB_BEZIER_S:
      if (kurve_point_cnt < 4) {
        bezie.setValue(false);
        bezier=false;
        break;
      }
      bezier=!bezier;
      draw_bezier(bezier);
      show_markers();
      flag = FIND_HANDLE;
      /*
       * Beim Loeschen koennen die anderen Kurven beschaedigt werden,
       * daher neu zeichnen
       */
      if (!bezier) redraw();
      g_field.showBuffer();
      break;
    case Master.CB_BEZIER_R:
      if (bezier) {
	// Erasing recomputes the curve from iter, so iter may only change after the erase.
	draw_bezier(false);
	iter = ((Integer ) data).intValue();
	draw_bezier(true);
	g_field.showBuffer();	
      } else iter = ((Integer ) data).intValue();
      break;
    case Master.CB_BSPLINE_S:
      // Same guard and erase-then-redraw sequence as for the spline toggle.
      if (kurve_point_cnt < 4) {
        bsplin.setValue(false);
        bspline=false;
        break;
      }
      bspline=!bspline;
      draw_bspline(bspline);
      show_markers();
      flag = FIND_HANDLE;
      /*
       * Beim Loeschen koennen die anderen Kurven beschaedigt werden,
       * daher neu zeichnen
       */
      if (!bspline) redraw();
      g_field.showBuffer();
      break;
    case Master.CB_BSPLINE_R_K:
      if (bspline) {
	draw_bspline(false);
	k = ((Integer ) data).intValue();
        // A new order needs a new knot vector.
        bs_new=true;
	draw_bspline(true);
	g_field.showBuffer();	
      } else { k = ((Integer ) data).intValue(); bs_new=true; }
      break;
    case Master.CB_BSPLINE_R_INTER:
      if (bspline) {
	// The erase draws binter-1 lines, so binter changes only after it.
	draw_bspline(false);
	binter = ((Integer ) data).intValue();
	draw_bspline(true);
	g_field.showBuffer();	
      } else binter = ((Integer ) data).intValue();
      break;
    case Master.CB_MAUS:
      // quelle is the MalFeld and data is its Maus event.
      maus((MalFeld ) quelle, (Maus) data);
      break;
    }
  }

  public void maus (MalFeld mf, Maus m) {

    // A new Point per event, so stored control points are never shared with the event object.
    mom = new Point(m.loc.x, m.loc.y);
   
    switch (m.typ) {
    case Maus.PRESS:   // Taste gedrueckt
      mousePressed();
      break;
    case Maus.RELEASE:   // Taste losgelassen
      mouseReleased();
      break;
    case Maus.DRAG:   // Maus gezogen
      mouseDragged();
      break;
    }
  }

  /**
   * In SET_POINTS appends a point; in FIND_HANDLE picks the first point under the cursor and
   * enters MOTION; in MOTION does nothing.
   */
  private void mousePressed() {
    int hit;

    switch (flag) {
    case SET_POINTS:
      // Pre-increment keeps the array 1-based: the first click fills slot 1.
      kurve_punkt[++kurve_point_cnt] = mom;
      set_marker(mom);
      // Sample counts grow with the points: 5 points give inter 25, 20 or more give the cap of
      // 100.
      if (kurve_point_cnt*5 > INTER_INIT) {
        inter=5*kurve_point_cnt;
        if (inter > INTER_MAX) inter = INTER_MAX;
        r_splin.setValue(inter);
      }
      // From the sixth point binter becomes 4 per point, e.g. 6 points give 24, capped at 100.
      if (kurve_point_cnt*4 > BINTER_INIT) {
        binter=4*kurve_point_cnt;
        if (binter > BINTER_MAX) binter = BINTER_MAX;
        r_bspln2.setValue(binter);
      }
      break;
    case FIND_HANDLE:
      /*
       * Kontrollpunkt unter dem Mauszeiger suchen
       */
      hit = 0;
      for (int i=1; i <= kurve_point_cnt && hit == 0; i++)
        if (check_region(kurve_punkt[i], mom)) {
	  hit = 1;
	  // Snapping mom to the stored point makes del_marker erase exactly the drawn marker.
	  mom = kurve_punkt[i];
	  s_index = i;
	  del_marker(mom);
	  flag = MOTION;
        }
      break;
    }
    g_field.showBuffer();
    alt = mom;
  }

  /**
   * Only in MOTION: erase all visible curves, move the point, repaint, with no marker during the
   * drag.
   */
  public void mouseDragged() {

    switch (flag) {
    case MOTION:
      /* alte Kurven loeschen */
      if (bezier) {
        draw_bezier(false);
      }
      if (spline) {
	draw_spline(false);
      }
      if (bspline) {
	draw_bspline(false);
      }
      /* Kontrollpunkt verschieben */
      kurve_punkt[s_index]=mom; 
      /* Kurven neu malen */
      if (bezier){
  	    draw_bezier(true);
      }
      if (spline) {
	draw_spline(true);
      }
      if (bspline) {
	draw_bspline(true);
      }
      g_field.showBuffer();
      break;
    }
  }

  /**
   * Same as a drag step, then restores the marker and returns to picking so another point can be
   * moved.
   */
  public void mouseReleased() {

    switch (flag) {
    case MOTION:
      /* alte Kurven loeschen */
      if (bezier) {
	draw_bezier(false);
      }
      if (spline) {
	draw_spline(false);
      }
      if (bspline) {
	draw_bspline(false);
      }
      /* Kontrollpunkt verschieben */
      kurve_punkt[s_index]=mom;
      /* Kurven neu malen */
      if (bezier){
	draw_bezier(true);
      }
      if (spline) {
	draw_spline(true);
      }
      if (bspline) {
	draw_bspline(true);
      }
      set_marker(mom);
      flag = FIND_HANDLE;
      // Erasing curves may have overpainted other markers, so all are redrawn.
      show_markers();
      g_field.showBuffer();
      break;
    }
  }

  public void clear_screen() {
    g_buffer.clearRect(0,0,WIDTH,HEIGHT);
    g_field.showBuffer();
  }

  /**
   * Restores the previous colour after drawing, so later painting is not left in the field colour.
   */
  private void del_marker(Point p) {
    /* Marker mit der Feldfarbe uebermalen */

    Color c = g_buffer.getColor();

    g_buffer.setColor(g_field.getFeldFarbe());
    set_marker(p);
    g_buffer.setColor(c);

  }

  private void set_line(Point p0, Point p1) {

    g_buffer.drawLine(p0.x, p0.y, p1.x, p1.y);

  }

  void del_line(Point p0, Point p1) {

    Color c = g_buffer.getColor();

    g_buffer.setColor(g_field.getFeldFarbe());
    set_line(p0, p1);
    g_buffer.setColor(c);

  }

  /**
   * drawRect with width 2 covers x-1..x+1, a 3×3 pixel outline.
   */
  void set_marker(Point p) {

    g_buffer.setPaintMode();
    g_buffer.drawRect(p.x - 1, p.y - 1, 2, 2);

  }

  /* Bezier-Segment durch rekursive Unterteilung (de Casteljau) */
  private void bezier(double p0x, double p0y
                     ,double p1x, double p1y
		     ,double p2x, double p2y
		     ,double p3x, double p3y
		     ,int count) {
    double m01x, m01y, m12x, m12y, m23x, m23y;
    double m012x, m012y, m123x, m123y;
    double mx, my;

    // count starts at 0 and each level halves the segment, so 2^(iter+1) lines are drawn; iter 3
    // gives 16.
    if (count > iter) {
      set_line(new Point((int ) p0x, (int ) p0y),
               new Point((int ) p3x, (int ) p3y));
    } else {
      count++;
      // de Casteljau midpoints; mx,my is the curve point at parameter 0.5.
      m01x = (p0x + p1x)/2;
      m01y = (p0y + p1y)/2;
      m12x = (p1x + p2x)/2;
      m12y = (p1y + p2y)/2;
      m23x = (p2x + p3x)/2;
      m23y = (p2y + p3y)/2;
    
      m012x = (m01x + m12x)/2;
      m012y = (m01y + m12y)/2;
      m123x = (m12x + m23x)/2;
      m123y = (m12y + m23y)/2;

      mx = (m012x + m123x)/2;
      my = (m012y + m123y)/2;

      // The two halves share mx,my, so the line pieces join without gaps.
      bezier(p0x, p0y, m01x, m01y, m012x,  m012y,  mx,  my,count);
      bezier(mx, my, m123x, m123y, m23x, m23y, p3x, p3y,count);
    }
  }

  /*
   * Parameter: - n: Anzahl der Kontrollpunkte - x: Abszissen der n
   * Kontrollpunkte, Feldindex von 0 bis n-1 - values: Ordinaten der n
   * Kontrollpunkte, Feldindex von 0 bis n-1 - nn: Anzahl der
   * Interpolationspunkte - result: Ordinaten der nn Interpolationspunkte,
   * aequidistant beginnend mit 0, Feldindex von 0 bis nn-1
   */
  void cubic_spline(int n, double x[], double values[], int nn, double result[]) {

    /*
     * Die Ableitungen in den Kontrollpunkten werden aus einem
     * tridiagonalen Gleichungssystem bestimmt; daraus ergeben sich die
     * Koeffizienten der kubischen Polynome in jedem Intervall.
     */
	 double[] q1	= new double[MAX_POINTS]; 	/* Ableitungen in den Kontrollpunkten */
	 double[] q2	= new double[MAX_POINTS]; 	/* quadratische Koeffizienten */
	 double[] q3	= new double[MAX_POINTS]; 	/* kubische Koeffizienten */
	 double[] h	= new double[MAX_POINTS]; 	/* Intervallbreiten */
	 double[] s	= new double[MAX_POINTS]; 	/* Steigungen der Sehnen */
	 double[] Q	= new double[MAX_POINTS]; 	/* Diagonale des Gleichungssystems */
	 double[] S	= new double[MAX_POINTS]; 	/* rechte Seite */
	 double dx		 , ax;
	
	 // h holds interval widths and s chord slopes for intervals 1..n-1; at least three points are
	 // needed because x[2] and h[2] are read.
	 for(int i = 1 ; i < n ; i++)
	 {
		 h[i] = x[i] - x[i-1];
		 s[i] = (values[i] - values[i-1])/h[i];
	 }
	
	 // h[0] is reused for x[2]-x[0] to form the first row of the system.
	 Q[0] = h[2];
	 h[0] = x[2] - x[0];
	 double h1 = h[1];
	 S[0] = ((h1 + 2.0 * h[0]) * s[1] * h[2] + h1 * h1 * s[2]) / h[0];
	
	 /* Vorwaertselimination */
	 for(int i = 1 ; i < n - 1 ; i++)
	 {
		 // Eliminates the lower diagonal; Q becomes the reduced diagonal and S the reduced right
		 // side.
		 double fak = -h[i+1] / Q[i-1];
		 S[i] = fak * S[i-1] + 3.0 * (h[i] * s[i+1] + h[i+1] * s[i]);
		 Q[i] = fak * h[i-1] + 2.0 * (h[i] + h[i+1]);
	 }
				
	 // The last row is built from the last two intervals, mirroring the first.
	 ax		  = x[n-1] - x[n-3];
	 double hn	  = h[n-1];
	 S[n-1]	= ((hn + ax + ax) * s[n-1] * h[n-2] + hn * hn * s[n-2]) / ax;
	 double fakn = -ax / Q[n-2];
	 Q[n-1]	= h[n-2];
	 Q[n-1]	= fakn * h[n-2] + Q[n-1];
	 // Back substitution from the last derivative gives q1 for every control point.
	 q1[n-1] = (fakn * S[n-2] + S[n-1]) / Q[n-1];
	 /* Rueckwaertseinsetzen */
	 for(int i = n - 2 ; i >= 0 ; i--)
		 q1[i] = (S[i] - h[i] * q1[i+1]) / Q[i];
	
	 // Per interval, q2 and q3 become the second and third derivatives at its left end.
	 for(int i = 1 ; i < n ; i++)
	 {
		 double sl = s[i];
		 double hi = h[i];
		 double e  = q1[i-1] + q1[i] - sl - sl;
		 q2[i-1] = 2.0 * (sl - q1[i-1] - e) / hi;
		 q3[i-1] = 6.0 * e / (hi * hi);
	 }
	
	 dx = 0;
	 int k  = 0;
	 double schritt;
	
	 // Samples run from 0 to x[n-1], which assumes x[0] is 0; with t = 0,30,60,90 and nn 4 the
	 // step is 30.
	 schritt = x[n-1] / (nn-1);
	 int cnt = 0;
	 while(cnt < nn)
	 {
		 // Advances k to the interval containing dx.
		 for(; x[k+1] < dx && k < nn; k++);	
		 ax = dx - x[k];
		 // Taylor form: value + q1·a + q2·a²/2 + q3·a³/6.
		 result[cnt] = values[k] + ax*(q1[k] + ax*(q2[k]+ax*q3[k]/3)/2);
		 cnt++;
		 dx += schritt;
	 }
	
	 // Sets the last sample to the last control value, independent of the rounding in dx.
	 result[nn-1] = values[n-1];

  }

  /* Ersatzvektor t und Koordinatenfelder besetzen */
  void besetze_arrays(int n, Point p[]) {

    double dx,dy,d;
    int i;

    // Copies the 1-based points into 0-based x and y.
    for (i=0; i<n; i++) {
      x[i]=p[i+1].x;
      y[i]=p[i+1].y;
    }
    t[0]=0.0;
    // Distance estimate (dx+dy+2·max)/3: a step of 30,0 gives 30, a step of 30,30 gives 40.
    for (i=1; i<n; i++) {
      dx=Math.abs(x[i]-x[i-1]);
      dy=Math.abs(y[i]-y[i-1]);
      d=dx+dy;
      if(dx>dy)
        d+=2.0*dx;
      else
        d+=2.0*dy;
      d=d/3.0;
      t[i]=t[i-1]+d;
    }

  }

  /**
   * x and y are interpolated separately over the same t, so both sample sets line up by index.
   */
  void curve_fitting(int n, Point points[], int inter) {

    int j;

    /* t, x und y Felder mit Wert besetzen */
    besetze_arrays(n,points);

    cubic_spline(n,t,x,inter,calcfx);
    cubic_spline(n,t,y,inter,calcfy);

    // Stored from index 1, the range draw_spline walks; coordinates are truncated to int.
    for(j=0;j<inter;j++) {
      spline_punkt[j+1]=new Point(
                        (int)calcfx[j],
                        (int)calcfy[j]);
    }

  }


  /**
   * Only the count is zeroed; the next click overwrites slot 1.
   */
  private void clear_objects() {
    kurve_point_cnt=0;
  }

  /**
   * Each widget and its field are reset together so the displayed and used values agree.
   */
  private void reset_widgets() {
    flag = SET_POINTS;
    r_splin.setValue(Master.INTER_INIT);
      inter=Master.INTER_INIT;
    r_bezie.setValue(Master.ITER_INIT);
      iter=Master.ITER_INIT;
    bezie.setValue(false);
      bezier=false;
    splin.setValue(false);
      spline=false;
    bsplin.setValue(false);
      bspline=false;
      bs_new =true;
    r_bspln1.setValue(Master.GRAD_INIT);
      k=Master.GRAD_INIT;
    r_bspln2.setValue(Master.BINTER_INIT);
      binter=Master.BINTER_INIT;
  }

  /**
   * The screen is cleared before the count is zeroed, as erasing curve by curve is not needed.
   */
  private void reset() {
    clear_screen();
    clear_objects();
    reset_widgets();
  }

  /**
   * Repaints the curves still switched on after an erase has overpainted their shared pixels.
   */
  private void redraw() {
    if(spline)  draw_spline(true);
    if(bezier) 	  draw_bezier(true);
    if(bspline) draw_bspline(true);
  }

  private void show_markers() {
    int i=0;

    while (i<kurve_point_cnt) {
      i++;
      set_marker(kurve_punkt[i]);
    }
  }

  /**
   * A hit needs both coordinates within 1 pixel, i.e. a click on the 3×3 marker.
   */
  private boolean check_region(Point node, Point pt)
  {
    int tolerance = 1;

    if (Math.abs(node.x-pt.x) <= tolerance &&
        Math.abs(node.y-pt.y) <= tolerance)
      return true;
    else
      return false;
  }

  /**
   * paint false draws in the field colour to erase; the previous colour is restored afterwards.
   */
  private void draw_bezier (boolean paint) {
    Color c = g_buffer.getColor();

    if (!paint) {
      g_buffer.setColor(g_field.getFeldFarbe());
    }
    /*
     * Ein Bezier-Segment braucht vier Kontrollpunkte
     */
    if (kurve_point_cnt<4) {
      System.exit(0);
    }
    /*
     * Je vier Kontrollpunkte bilden ein Segment, der letzte Punkt eines
     * Segments ist der erste des naechsten
     */
    int i=1;
    // Segments overlap in one point: 7 points give segments 1-4 and 4-7; with 5 points point 5 is
    // not drawn.
    while (i+3 <= kurve_point_cnt) {
      bezier(kurve_punkt[i].x, kurve_punkt[i].y,
             kurve_punkt[i+1].x, kurve_punkt[i+1].y,
             kurve_punkt[i+2].x, kurve_punkt[i+2].y,
             kurve_punkt[i+3].x, kurve_punkt[i+3].y,
             0);
      i+=3;
    }
    if (!paint) {
      g_buffer.setColor(c);
    }
  }

  private void draw_spline (boolean paint) {

    Color c = g_buffer.getColor();

    if (!paint) {
      g_buffer.setColor(g_field.getFeldFarbe());
    }

    /* Interpolationspunkte (Feld: spline_punkt) generieren */
    if(paint) {
      // Only painting recomputes points; an erase overdraws the polyline from the last paint.
      curve_fitting(kurve_point_cnt,kurve_punkt,inter);
    }

    /* Strecken in Punktarray: spline_punkt v. 1 bis inter, konstruieren */
    int i=1;
    while (i < inter) {
      set_line(spline_punkt[i],spline_punkt[i+1]);
      i++;
    }

    if (!paint) {
      g_buffer.setColor(c);
    }
  }

  /* Basisfunktion N(n,i) nach der Rekursion von Cox-de Boor */
  private double N (int n, int i, double x) {
    double nn=0.0;

    // The half-open base case would give 0 at the start, so the first basis function is set to 1
    // there.
    if (n==0 && x==0.0)
      return 1.0;
    if (i==1) {
      // i is the order; order 1 is 1 on (T[n], T[n+1]].
      if (T[n] < x && x <= T[n+1])
        return 1.0;
      else
        return 0.0;
    }
    // Zero-width knot spans are skipped, treating 0/0 as 0.
    int den1=T[n+i-1]-T[n];
    if (den1!=0)
      nn+=(x-T[n])/den1*N(n,i-1,x);
    int den2=T[n+i]-T[n+1];
    if (den2!=0)
      nn+=(T[n+i]-x)/den2*N(n+1,i-1,x);

    return nn;
  }

  /* Knotenvektor T fuer die Kontrollpunkte 0..n und Ordnung k besetzen */
  private void fill_T (int n, int k) {
    int i;

    // For n 4 and k 3 this gives T = 0,0,0,1,2,3,3,3, so the curve runs over 0..3.
    for (i=0; i<=(n+k); i++) {

      if (i<k)
        T[i]=0;
      else
        if (i>=k && i<=n)
           T[i]=i-k+1;
        else
	  if (i>n)
	    T[i]=n-k+2;
    }

  }

  /* ermittelt die bspline_punkt[0..binter-1] */
  private void calculate_bspline (int n, int k) {

    int p;
    double u, f;
    double x=0.0, y=0.0;

    // Sample spacing over the parameter range 0..n-k+2; for n 4, k 3 and binter 20 it is 3/19.
    f = (n-k+2.0)/(binter-1.0);

    for (p=0; p<binter; p++) {
      u = f*p;
      // The last sample is set to the range end directly, without accumulating it from the
      // spacing.
      if (p == binter-1) u = (n-k+2.0);

      x=0.0;
      y=0.0;
      // Control point i of the basis uses kurve_punkt[i+1] because of the 1-based storage.
      for (int i=0; i<=n; i++) {
        double Nik=N(i,k,u);
        x+=Nik*kurve_punkt[i+1].x;
        y+=Nik*kurve_punkt[i+1].y;
      }
      bspline_punkt[p]=new Point((int ) x, (int ) y);
    }

  }


  private void draw_bspline (boolean paint) {

    Color c = g_buffer.getColor();
    if (!paint) {
      g_buffer.setColor(g_field.getFeldFarbe());
    }

    /* Interpolationspunkte (Feld: bspline_punkt) generieren */
    if(paint) {
      // The order cannot exceed the number of control points; k and its slider fall back to it.
      if (k > kurve_point_cnt) {
        k=kurve_point_cnt;
        r_bspln1.setValue(k);
        bs_new=true;
      }
      // T depends only on k and the point count, which cannot grow once curves are shown, so
      // rebuilding on bs_new suffices.
      if (bs_new) {
        fill_T(kurve_point_cnt-1,k);
        bs_new=false;
      }
      calculate_bspline(kurve_point_cnt-1,k);
    }

    /* Strecken in Punktarray: bspline_punkt v. 0 bis binter-1, konstruieren */
    int i=0;
    // Joins the binter samples with binter-1 lines.
    while (i < binter-1) {
      set_line(bspline_punkt[i],bspline_punkt[i+1]);
      i++;
    }

    if (!paint) {
      g_buffer.setColor(c);
    }
  }

}
