/*
 * Drives the fractal explorer: widget events enter callback and are dispatched by id, while mouse
 * events pass through maus to the press, drag and release handlers. One flag holds the interaction
 * state, and each handler reads and advances it, so a click starts a zoom box in one state and
 * picks a Julia constant c in another. Zoom levels are stacked in bereich, indexed by tiefe, with
 * schritt the complex width of one pixel. Pictures are drawn into the getGBuffer graphics and
 * shown with showBuffer; the dashed zoom box is XOR-drawn on the getGScreen graphics. setTargets,
 * then CB_INIT, must come before any drawing.
 */
import Controls.Ausgabe;
import Controls.CB;
import Controls.Ctrl;
import Controls.MalFeld;
import Controls.Maus;
import Controls.Regler;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;

public class Master 
implements CB, Ctrl {
	
	public static final int WIDTH = 300;
	public static final int HEIGHT = 200;
	
	/**
	 * This is width over height, 1.5 for 300 by 200; mouseDragged uses it to keep the zoom box the
	 * same shape as the drawing field.
	 */
	public double ratio = ((double) WIDTH) / HEIGHT;
		
	private Graphics G;
	private Graphics g;
	private MalFeld malFeld;
	private Regler iterRegler;
	private Ausgabe msgAusgabe;
	
	// CallBacks
	public static final int CB_QUIT = -1;
	public static final int CB_INIT = 0;
	public static final int CB_CLEAR = 1;
	public static final int CB_MAUS = 2;
	public static final int CB_MANDS = 10;
	public static final int CB_FENSTER = 12;
	public static final int CB_BACK = 13;
	public static final int CB_JULIA_RAND = 14;
	public static final int CB_KOMPLEX = 16;
	public static final int CB_FARBIG = 17;
	public static final int CB_MODULO = 18;
	public static final int CB_ITER = 19;
		
	// private statics
	private static final int FENSTER_SAMMEL = 9;
	private static final int FENSTER_MOTION = 10;
	private static final int FENSTER_FINAL = 11;
	private static final int KOMPLEX = 13;
	private static final int NOTHING = 29;
	private static final int MANDS = 32;
	private static final int BACK = 33;
	private static final int JULIA_RAND = 34;
	private static final int JULIA = 36;
	
	// Fraktal-Rechnungen
	private static final int MAX_TIEFE = 1000;
	/**
	 * This is a stack of views: bereich[t][0] is the top-left and bereich[t][1] the bottom-right
	 * complex corner of zoom level t, and tiefe is the current level.
	 */
	Komplex bereich[][] = new Komplex[MAX_TIEFE][2];
	int tiefe;
	double schritt;
	
	// Mandelbrot
	public static final int ITER_INIT = 100;
	public static final int ITER_MIN = 1;
	public static final int ITER_MAX = 1024;
	int max_iter = ITER_INIT;
	
	private int NUM_COL;
	private static final int MAX_COL = 1024;
	/**
	 * This is the plot mode for mandel: 1 is plain and 2 is modulo, and mands_aufruf adds 2 when
	 * colour is on, giving 3 or 4.
	 */
	int fall = 1;
	
	// Julia
	Komplex c = new Komplex( -0.7448185 , 0.1050935 );

	private boolean farbig = false;
	private boolean modulo = false;
	private Color farbe[] = new Color[ MAX_COL ];
	
	// Eventbehandlung
	private int flag = NOTHING;
	
	private int s_index;
	private int vor;
	private int nach;

	// Fensterpunkte
	private Point
		fenster_ursprung = new Point(),
		fenster_delta = new Point( 2, 2 );
		
	private Point mom, alt;
	
	// Maus-Cursors
	Cursor normal_cursor = new Cursor( Cursor.DEFAULT_CURSOR );
	Cursor wait_cursor = new Cursor( Cursor.WAIT_CURSOR );
	
	public void setTargets( MalFeld malFeld, Regler iterRegler, Ausgabe msgAusgabe ) {
		this.malFeld = malFeld;
		this.iterRegler = iterRegler;
		this.msgAusgabe = msgAusgabe;
	}
	
	/**
	 * This reads malFeld, so it needs setTargets first. The colour table is eight runs of six
	 * shades, 48 entries in all: black to red, yellow, green, cyan, blue, magenta and white, then
	 * grey back to black, so farbe[0] is black and NUM_COL ends at 48.
	 */
	private void initialize() {
		g = malFeld.getGBuffer();
		G = malFeld.getGScreen();

		int i = 0;
		for(int col = 0; col < 256; col += 51 ) farbe[i++] = new Color( col , 0 , 0 );
		for(int col = 0; col < 256; col += 51 ) farbe[i++] = new Color( 255 , col , 0 );
		for(int col = 255; col >= 0; col -= 51 ) farbe[i++] = new Color( col , 255 , 0 );
		for(int col = 0; col < 256; col += 51 ) farbe[i++] = new Color( 0 , 255 , col );
		for(int col = 255; col >= 0; col -= 51 ) farbe[i++] = new Color( 0 , col , 255 );
		for(int col = 0; col < 256; col += 51 ) farbe[i++] = new Color( col , 0 , 255 );
		for(int col = 0; col < 256; col += 51 ) farbe[i++] = new Color( 255 , col , 255 );
		for(int col = 255; col >= 0; col -= 51 ) farbe[i++] = new Color( col , col , col );
		NUM_COL = i;
	}

	public void callback( int id , Object sender , Object parameter ) {
		switch( id ) {
		case CB_QUIT:
			System.exit( 0 );
			break;
		case CB_INIT:
			initialize();
			break;
		case CB_CLEAR:
			clear();
			break;
		case CB_MAUS:
			maus( (MalFeld) sender, (Maus) parameter );
			break;
		case CB_MANDS:
			// mands_aufruf adds 2 to fall when colour is on, so fall is set afresh here before
			// each drawing.
			fall = (modulo) ? 2 : 1;
			mands_aufruf();
			break;
		case CB_FENSTER:
			// Zoom only arms box selection when a Mandelbrot view, a finished box or c-picking is
			// active; in NOTHING or JULIA it has no effect.
			if( flag == MANDS ||
			    flag == FENSTER_FINAL ||
			    flag == KOMPLEX ) flag = FENSTER_SAMMEL;
			break;
		case CB_BACK:
			// Going back drops one level and redraws it with flag MANDS, so mands_aufruf rebuilds
			// schritt from the stored corners rather than resetting or zooming.
			if( tiefe > 0 ) {
				fall = 1;
				tiefe--;
				flag = MANDS;
				mands_aufruf();
			} else msgAusgabe.meldung( "Rueckschritt nicht moeglich!\n" );
			break;
		case CB_JULIA_RAND:
			julia_aufruf();
			break;
		case CB_KOMPLEX:
			// From a finished box, the box is XOR-drawn a second time, which erases it before
			// switching to picking c.
			if( flag == FENSTER_FINAL ) {
				set_window( fenster_ursprung , fenster_delta );
				flag = KOMPLEX;
			}
			if( flag == MANDS ) {
				flag = KOMPLEX;
				return;
			}
			break;
		case CB_FARBIG:
			farbig = ((Boolean)parameter).booleanValue();
			break;
		case CB_MODULO:
			modulo = ((Boolean)parameter).booleanValue();
			break;
		case CB_ITER:
			max_iter = ((Integer)parameter).intValue();
			break;
		default:
			msgAusgabe.meldung( "Error! Wrong ID: "+id );
		}
	}

	public void maus( MalFeld m, Maus mouseEvent ) {
		mom = new Point( mouseEvent.loc.x , mouseEvent.loc.y );
		switch( mouseEvent.typ ) {
		case Maus.PRESS:
			mousePressed();
			break;
		case Maus.RELEASE:
			mouseReleased();
			break;
		case Maus.DRAG:
			mouseDragged();
			break;
		}
	}
	
	private void mousePressed() {
		switch( flag ) {
		case FENSTER_SAMMEL:
		case FENSTER_FINAL:
			// A press starts a new zoom box of zero size at the cursor.
			fenster_ursprung.x = mom.x;
			fenster_ursprung.y = mom.y;
			fenster_delta.x = 0;
			fenster_delta.y = 0;
			flag = FENSTER_MOTION;
			break;
		case KOMPLEX:
			// The clicked pixel of the current view becomes c; for example, pixel (150,100) in the
			// start view gives c = -0.25 + 0i.
			c = new Komplex( mom , bereich[ tiefe ][ 0 ] , schritt );
			msgAusgabe.meldung( "c = " + c.re + "+ " + c.im + "i" );
			break;
		case MANDS:
		case NOTHING:
		case JULIA:
			break;
		default:
			msgAusgabe.meldung( "Unknown flag "+flag+" in mousePressed" );
		}
		malFeld.showBuffer();
		alt = mom;
	}
	
	public void mouseReleased() {
		switch( flag ) {
		case FENSTER_MOTION:
			// A zero width or height becomes one pixel, so the zoom step later scaled by
			// fenster_delta.y never becomes zero.
			if( fenster_delta.x == 0 ) fenster_delta.x = 1;
			if( fenster_delta.y == 0 ) fenster_delta.y = 1;
			// A box dragged up or left has negative deltas, and shifting the origin by the delta
			// and flipping its sign turns it into a top-left corner with a positive size; for
			// example, origin 200 with delta -90 becomes origin 110 with delta 90.
			if( fenster_delta.x < 0 ) {
				fenster_ursprung.x += fenster_delta.x;
				fenster_delta.x = -fenster_delta.x;
			}
			if( fenster_delta.y < 0 ) {
				fenster_ursprung.y += fenster_delta.y;
				fenster_delta.y = -fenster_delta.y;
			}
			// Corner bereich[tiefe+1] is computed from the box as released and normalised;
			// FENSTER_FINAL then zooms by incrementing tiefe to reach it.
			bereich[ tiefe+1 ][ 0 ]= new Komplex( fenster_ursprung , bereich[ tiefe ][ 0 ] , schritt );
			bereich[ tiefe+1 ][ 1 ] = new Komplex(
				bereich[ tiefe+1 ][ 0 ].re + schritt * fenster_delta.x ,
				bereich[ tiefe+1 ][ 0 ].im - schritt * fenster_delta.y );
			msgAusgabe.meldung( bereich[ tiefe+1 ][ 0 ].re+" <= Real <= " + bereich[ tiefe+1 ][ 1 ].re );
			msgAusgabe.meldung( bereich[ tiefe+1 ][ 1 ].im+" <= Imag <= " + bereich[ tiefe+1 ][ 0 ].im );
			flag = FENSTER_FINAL;
			break;
		}
	}

	public void mouseDragged() {
		switch( flag ) {
		case FENSTER_MOTION:
			// The box is XOR-drawn, so drawing the old box again erases it before the size is
			// updated and the new box is drawn.
			set_window( fenster_ursprung , fenster_delta );
			fenster_delta.x = mom.x - fenster_ursprung.x;
			// Only the horizontal drag counts and the height follows from ratio: 90 pixels wide
			// gives 60 high, and -90 gives -60, so the box grows up and left.
			fenster_delta.y = (int) ( fenster_delta.x / ratio );
			set_window( fenster_ursprung , fenster_delta );
			break;
		case KOMPLEX:
			c = new Komplex( mom , bereich[ tiefe ][ 0 ] , schritt );
			msgAusgabe.meldung( "c = " + c.re + "+ " + c.im + "i" );
			break;
		}
	}
	
	public void clear_screen() {
		// The cleared area is larger than the 300 by 200 picture.
		g.clearRect( 0 , 0 , 1000 , 1000 );	
		malFeld.showBuffer();
	}
	
	private void set_pixel( Point p ) {
		g.drawLine( p.x , p.y , p.x , p.y );
	}
	
	private void set_col_pixel( Point p , Color co ) {
		// The previous colour is restored so later set_pixel calls still draw in it.
		Color cp = g.getColor();
		g.setColor( co );
		g.drawLine( p.x , p.y , p.x , p.y );
		g.setColor( cp );
	}
	
	private void del_pixel( Point p ) {
		Color c = g.getColor();
		g.setColor( malFeld.getFeldFarbe() );
		set_pixel( p );
		g.setColor( c );
	}
	
	void set_dash( Point a , Point b ) {
		// In XOR mode a second identical call restores the pixels, which is how set_window erases
		// the zoom box.
		G.setXORMode( malFeld.getFeldFarbe() );
		bresenham_strichel( a , b );
		G.setPaintMode();
	}
	
	void set_window( Point ursprung , Point delta ) {
		set_dash( new Point( ursprung.x , ursprung.y ) ,
			  new Point( ursprung.x + delta.x , ursprung.y ) );
		set_dash( new Point( ursprung.x + delta.x , ursprung.y ) ,
			  new Point( ursprung.x + delta.x , ursprung.y + delta.y ) );
		set_dash( new Point( ursprung.x , ursprung.y ) ,
			  new Point( ursprung.x , ursprung.y + delta.y ) );
		set_dash( new Point( ursprung.x , ursprung.y + delta.y ) ,
			  new Point( ursprung.x + delta.x , ursprung.y + delta.y ) );
	}

	private void  bresenham_strichel(Point a , Point b) { 

		Point  p = new Point(a);
		 
		final int dx, dy, ix, iy;

		int count = 0; 
		  
		dx = b.x - p.x;   /* Strecke in x-Richtung */   
		dy = b.y - p.y;   /* Strecke in y-Richtung */     

		// On a zero distance the step is -1, but then err never passes zero for that axis, so it
		// never moves.
		if (dx > 0) ix = 1; else ix = -1;   
		if (dy > 0) iy = 1; else iy = -1;     

		// In this Bresenham line the longer axis advances every step, and err decides when the
		// shorter one moves: it starts at minus the long length, gains twice the short length per
		// step, and drops by twice the long length once it passes zero.
		if ( Math.abs( dy ) < Math.abs( dx ) ) {         /* flache Gerade          */        
			int err = -Math.abs( dx );
			int inc = 2 * Math.abs( dy );
			int dec = 2 * err;
			while( p.x != b.x ) {
				// gestrichelt: jeweils 3 Punkte zeichnen, 3 auslassen
				if( count++/3 % 2 == 0 ) G.drawLine( p.x , p.y , p.x , p.y );
				p.x += ix; err += inc;
				if( err > 0 ) { p.y += iy; err += dec; }
			}
		} else {                                         /* steile Gerade          */
			int err = -Math.abs( dy );
			int inc = 2 * Math.abs( dx );
			int dec = 2 * err;
			while( p.y != b.y ) {
				if( count++/3 % 2 == 0 ) G.drawLine( p.x , p.y , p.x , p.y );
				p.y += iy; err += inc;
				if( err > 0 ) { p.x += ix; err += dec; }
			}
		}
		// The end point is drawn only if it falls in a drawn part of the 3-on, 3-off pattern.
		if( count++/3 % 2 == 0 ) G.drawLine( b.x , b.y , b.x , b.y );  
	} 

	private void clear_objects() {
		tiefe = 0;
	}
		
	private void reset_widgets() {
		int i;
		for( i = 0; i < 7; i++ ) msgAusgabe.meldung( "" );
		flag = NOTHING;
		// One assignment resets both max_iter and the slider to 100.
		iterRegler.setValue( max_iter = ITER_INIT );
		fenster_ursprung.x = 0;
		fenster_ursprung.y = 0;
		fenster_delta.x = WIDTH;
		fenster_delta.y = HEIGHT;
	}

	private void clear() {
		// After this, the picture is gone, the view is back at level 0, and flag is NOTHING, so
		// clicks are ignored.
		clear_screen();
		clear_objects();
		reset_widgets();
	}
	
	static Komplex f( Komplex x , Komplex y ) {
		// This computes x squared plus y in place and returns x itself; old keeps the real part
		// because it is overwritten before the imaginary part needs it, so x = 1+1i with y = 0
		// gives 0+2i.
		double old = x.re;
		x.re = x.re * x.re - x.im * x.im + y.re;
		x.im = 2. * old * x.im + y.im;
		return x;
	}
	 
	static double q_betrag( Komplex x ) {
		// Comparing this squared modulus with 4 tests |z| < 2 without a square root.
		return ( x.re * x.re + x.im * x.im );
	}

	public void mands_aufruf() {
		malFeld.setCursor( wait_cursor );
		// With flag MANDS the current level is redrawn, as after Back, and the step is the view's
		// height over 200 pixels: (1.2 - (-1.2)) / 200 = 0.012.
		if( flag == MANDS ) schritt = (bereich[tiefe][0].im - bereich[tiefe][1].im) /
							HEIGHT;
		else if( flag == FENSTER_FINAL ) {
			// After a finished box, tiefe moves to the level mouseReleased filled in, and the step
			// shrinks by box height over 200. A 50-pixel-high box quarters the step, so its
			// 75-pixel width now spans all 300 columns.
			clear_screen();
			++tiefe;
			schritt = schritt * fenster_delta.y / HEIGHT;

		} else  {
			// Any other state starts over at level 0 with the full view: a step of 0.012 spans
			// real -2.05 to 1.55 and imaginary 1.2 to -1.2.
			clear_screen();
			clear_objects();
			schritt  = 0.012;
			bereich[ tiefe ][ 0 ] = new Komplex( -2.05 , 1.2 );
			bereich[ tiefe ][ 1 ] = new Komplex( -2.05 + WIDTH * schritt , 1.2 - HEIGHT * schritt );
		}
		if( farbig ) fall += 2;
		mandel( bereich[ tiefe ][ 0 ] , schritt , max_iter , fall );
		malFeld.showBuffer();
		msgAusgabe.meldung( max_iter + " Iterationen" );
		msgAusgabe.meldung( bereich[ tiefe ][ 0 ].re+" <= Real <= " + bereich[ tiefe ][ 1 ].re );
		msgAusgabe.meldung( bereich[ tiefe ][ 1 ].im+" <= Imag <= " + bereich[ tiefe ][ 0 ].im );
		msgAusgabe.meldung( "" );
		msgAusgabe.meldung( "" );
		msgAusgabe.meldung( "" );
		flag = MANDS;
		malFeld.setCursor( normal_cursor );
	}
		
	/**
	 * This is an escape-time plot of z -> z*z + c, with z starting at 0 and c taken from each
	 * pixel; plot is the mode 1 to 4 chosen by mands_aufruf.
	 */
	void mandel( Komplex n_null , double schritt , int max_iter , int plot ) {

		Komplex z;  
		Point p = new Point();

		for( p.x = 0; p.x < Master.WIDTH; p.x++ ) {
			for( p.y = 0; p.y < Master.HEIGHT; p.y++ ) {

				Komplex c = new Komplex( p , n_null , schritt );
				z = new Komplex( 0.0 , 0.0 );

				int count = 0;
				while( q_betrag( z ) < 4. && count++ < max_iter ) z = f( z , c ); 

				switch( plot ) {
					case 1:
						if( q_betrag( z ) < 4. ) set_pixel( p );
						else del_pixel( p );
						break;
					// In modulo mode, escaped points with an odd count are drawn too, which gives
					// alternating bands.
					case 2:
						if( q_betrag( z ) < 4. ) set_pixel( p );
						else if( count % 2 != 0 ) set_pixel( p );
						  else del_pixel( p );
						break;
					case 3:
						// In colour mode, bounded points use black farbe[0], while escaped ones
						// cycle through the 48 colours, so count 50 gives farbe[2].
						if( q_betrag( z ) < 4. ) set_col_pixel( p , farbe[0] );
						else  set_col_pixel( p , farbe[ count%NUM_COL ] );
						break;
					case 4:
						if( q_betrag( z ) < 4. ) set_col_pixel( p , farbe[0] );
						else if( count % 2 != 0 ) set_col_pixel( p ,farbe[ count%NUM_COL ] );
						  else del_pixel( p );
						break;
				}
			}
			// Pushing the buffer after each column shows the picture as it is computed.
			malFeld.showBuffer();
		}
	}
	
	public void julia_aufruf() {
		Komplex b_re = new Komplex( 0. , 0. );
		malFeld.setCursor( wait_cursor );
		Komplex b_help = new Komplex( 0. , 0. );
		
		// This fixed view is centred on 0: a step of 22/1500 puts the corner at -2.2 + 1.4667i,
		// and the 300 by 200 pixels reach 2.2 - 1.4667i.
		schritt = 22./1500;
		b_re.re = -150. * schritt;
		b_re.im = 100. * schritt;

		// Redrawing while already in JULIA keeps the old picture and c; otherwise the screen is
		// cleared and c is reset, unless it was picked in KOMPLEX.
		if( flag != JULIA ) {
			clear_screen();
			if( flag != KOMPLEX ) c = new Komplex( -0.7448185 , 0.1050935 );
			flag = JULIA;
		}
		julia_rand( c , b_re , schritt , max_iter );
		msgAusgabe.meldung( max_iter + " Iterationen" );
		msgAusgabe.meldung( "c = " + c.re + " + " + c.im + "i" );
		b_help.re = b_re.re + schritt * WIDTH;
		b_help.im = b_re.im - schritt * HEIGHT;
		msgAusgabe.meldung( b_re.re+" <= Real <= " + b_help.re );
		msgAusgabe.meldung( b_help.im+" <= Imag <= " + b_re.im );
		msgAusgabe.meldung( "" );
		malFeld.setCursor( normal_cursor );
		malFeld.showBuffer();
	}
	
	/**
	 * Only the boundary of the filled Julia set is drawn. Rows 0 to 100 are computed, and each
	 * result is also drawn at the point mirrored through the centre pixel (150,100), which is -z;
	 * z*z + c gives the same result for z and -z.
	 */
	void julia_rand( Komplex c , Komplex b_re , double schritt , int max_iter ) {

		Komplex z;  
		Point inp = new Point();
		Point mir = new Point();
		boolean aussen = false;

		for( inp.x = 0; inp.x <= WIDTH; inp.x++ ) {
			// Each column starts as outside, so the first bounded point from the top is drawn as
			// an edge.
			aussen = true;
			for( inp.y = 0; inp.y <= HEIGHT/2; inp.y++ ) {
				mir.x = WIDTH - inp.x;
				mir.y = HEIGHT - inp.y;

				z = new Komplex( inp , b_re , schritt );

				int count = 0;
				while( q_betrag( z ) < 4. && count++ < max_iter ) z = f( z , c );
				// aussen tracks inside/outside along the column; only transitions are drawn, giving
				// just the boundary.
				if( q_betrag( z ) < 4. ) {
					if( aussen ) {
						set_pixel( inp );
						set_pixel( mir );
						aussen = false;
					} else { 
						del_pixel( inp );
						del_pixel( mir );
					}
				} else { 
					if( aussen == false ) { 
						// On leaving the set, the previous, still bounded point is drawn one row
						// up, with its mirror one row down.
						set_pixel( new Point( inp.x , inp.y - 1 ) );
						set_pixel( new Point( mir.x , mir.y + 1 ) );
						aussen = true;
					} else {
						del_pixel( inp );
						del_pixel( mir );
					}
				} 
			} 
			malFeld.showBuffer(); 
		} 
	} 
}
