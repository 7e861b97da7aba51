/*
 * Runs an interactive raster-graphics editor. Widget and mouse events arrive at callback, which
 * switches on a command code and updates the mode flag, the zoom factor faktor, the dither
 * threshold schwelle and the snap switch. Mouse positions are divided by faktor into logical
 * pixels, and each mode draws with hand-written Bresenham lines and circles, stack-based boundary
 * fill and empty, Cohen-Sutherland and Sutherland-Hodgman clipping, and an ordered-dither
 * scan-line polygon fill. Lasting drawing goes to the buffer graphics g and is recorded in
 * pixel_map, which the fills and the zoom redraw read back; rubber-band dashes are drawn in XOR on
 * the screen graphics G. setTargets and then CB_INIT must run before any drawing callback, because
 * the drawing paths use malFeld, g and G.
 */
import Controls.Auswahl;
import Controls.CB;
import Controls.Ctrl;
import Controls.MalFeld;
import Controls.Maus;
import Controls.Regler;
import Controls.Schalter;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.util.ArrayDeque;

/**
 * All editor state lives in instance fields of this one object, and every widget and mouse event
 * reaches it through callback.
 */
public class Master implements CB, Ctrl
    {
    // --------------------------------------------------
    // IBUFFER - DIMENSION
    // --------------------------------------------------

    public static final int WIDTH = 1000, HEIGHT = 1000;

    // --------------------------------------------------
    // DITHER - MAP - FELD - DIMENSION
    // --------------------------------------------------

    boolean[][] pixel_map = new boolean[WIDTH][HEIGHT];

    /**
     * G is used only for temporary XOR pixels (set_xor_pixel, set_dash), which never enter
     * pixel_map; g receives lasting drawing, which the code follows with malFeld.showBuffer calls.
     * Both stay null until initialize runs.
     */
    private Graphics G, g;

    private MalFeld malFeld;

    private Auswahl functionAuswahl;

    /**
     * The widgets are only written back by reset_widgets; their new values come in as CB_FAKTOR,
     * CB_DITHER and CB_SNAP arguments.
     */
    private Regler faktorRegler, ditherRegler;

    private Schalter snapSchalter;

    /**
     * Command codes that callback switches on; any other code only prints an error.
     */
    public static final int CB_QUIT = -1;

    public static final int CB_INIT = 0;

    public static final int CB_CLEAR = 1;

    public static final int CB_FUNCTION = 2;

    public static final int CB_MAUS = 3;

    public static final int CB_FAKTOR = 4;

    public static final int CB_SCAN = 5;

    public static final int CB_SNAP = 6;

    public static final int CB_DITHER = 7;

    /**
     * Mode values held in flag. A polygon runs through POLYGON_START (first click), POLYGON_SAMMEL
     * (each click adds a vertex until one lands near the first vertex), POLYGON_FINDE (closed
     * ring, a vertex can be grabbed) and POLYGON_MOTION (vertex being dragged), after which a
     * release returns to POLYGON_FINDE.
     */
    private static final int LINIE = 0, PUNKT = 1, KREIS = 2, POLYGON_START =
            3, POLYGON_SAMMEL = 4, POLYGON_FINDE = 5, POLYGON_MOTION = 6;

    /**
     * FENSTER_SAMMEL waits for a press that starts a clip window, FENSTER_MOTION is active while
     * it is dragged, and the release clips and returns to FENSTER_SAMMEL. SHOW_DITHER shows the
     * dither test pattern and ignores presses.
     */
    private static final int FUELLEN = 7, LEEREN = 8, FENSTER_SAMMEL = 9,
            FENSTER_MOTION = 10, SHOW_DITHER = 11;

    /**
     * faktor must never be 0: normier divides mouse positions by it and set_pixel multiplies
     * logical coordinates by it.
     */
    public static final int FAKTOR_INIT = 1, FAKTOR_MIN = 1, FAKTOR_MAX = 20;

    /**
     * Side length of the dither matrix; kleiner_schwelle reduces coordinates modulo this value.
     */
    private static final int DITHER_DIM = 8;

    /**
     * schwelle is compared with the matrix entries 0 to 63, so it sets the number of lit cells per
     * 8x8 tile: 0 lights none, 32 lights half, 64 lights all.
     */
    public static final int DITHER_MAX = 64, DITHER_INIT = 32;

    /**
     * 8x8 ordered dither matrix; its 64 thresholds give 64 grey levels.
     */

    private static final int[][] dit_mat =
        {
                { 0, 32, 8, 40, 2, 34, 10, 42 },
                { 48, 16, 56, 24, 50, 18, 58, 26 },
                { 12, 44, 4, 36, 14, 46, 6, 38 },
                { 60, 28, 52, 20, 62, 30, 54, 22 },
                { 3, 35, 11, 43, 1, 33, 9, 41 },
                { 51, 19, 59, 27, 49, 17, 57, 25 },
                { 15, 47, 7, 39, 13, 45, 5, 37 },
                { 63, 31, 55, 23, 61, 29, 53, 21 }
        };

    /**
     * Snap grid spacing in screen pixels, applied in normier before the division by faktor.
     */
    private static final int SNAP_FAKTOR = 20;

    private boolean snap = false;

    private int flag = LINIE, faktor = FAKTOR_INIT, schwelle = DITHER_INIT;

    // Index des verschobenen Polygonpunkts und seiner Nachbarn
    private int s_index, vor, nach;

    /**
     * Logical corner where the clip-window drag started; mouseReleased may move it so that it
     * becomes the low corner.
     */
    private Point fenster_ursprung = new Point();

    /**
     * Signed window size during the drag; on release it is made at least 1 and positive in both
     * directions.
     */
    private Point fenster_delta = new Point();

    // Clip-Fenster fuer Cohen-Sutherland
    private int xmin, xmax, ymin, ymax;
    
    /**
     * Cohen-Sutherland region bits. At most one of LEFT and RIGHT and at most one of BOTTOM and
     * TOP are set, with BOTTOM meaning y below ymin and TOP meaning y above ymax.
     */
    private static final byte EMPTY = 0, LEFT = 1, RIGHT = 2, BOTTOM = 4,
                              TOP = 8;


    /**
     * mom is the current logical mouse point, set by maus before each handler runs; alt is the
     * point that the last XOR dash ended at, so that the next event can erase that dash.
     */
    private Point mom, alt;

    /**
     * Capacity of each point array below.
     */
    private static final int MAX_POINTS = 1000;

    /**
     * linie_punkt and kreis_punkt are filled in pairs: an even index holds a start point or a
     * center, and the following odd index holds the end point or a rim point.
     */
    private int linie_point_cnt, poly_point_cnt, kreis_point_cnt;

    private Point[] linie_punkt = new Point[MAX_POINTS],
            kreis_punkt = new Point[MAX_POINTS],
            poly_punkt = new Point[MAX_POINTS];

    /**
     * Wait and normal cursors that bracket the longer loops (fills, map clears, clipping,
     * redraws).
     */
    Cursor normal_cursor = new Cursor( Cursor.DEFAULT_CURSOR );
    Cursor wait_cursor = new Cursor( Cursor.WAIT_CURSOR );

    // --------------------------------------------------
    // setTargets
    // --------------------------------------------------

    public void setTargets(MalFeld malFeld, Auswahl functionAuswahl,
            Regler faktorRegler, Regler ditherRegler,
            Schalter snapSchalter)
        {

        // link all the widgets

        this.malFeld = malFeld;

        this.functionAuswahl = functionAuswahl;

        // The two sliders and the switch are used only to reset their shown values in
        // reset_widgets.
        this.faktorRegler = faktorRegler;

        this.ditherRegler = ditherRegler;

        this.snapSchalter = snapSchalter;
        }

    // --------------------------------------------------
    // initialize
    // --------------------------------------------------

    private void initialize()
        {

        // Needs malFeld from setTargets; without this step g and G stay null and every drawing
        // call fails.
        g = malFeld.getGBuffer();

        G = malFeld.getGScreen();

        }

    // --------------------------------------------------
    // Callback - Handler
    // --------------------------------------------------

    public void callback(final int cmd, final Object obj, final Object arg)
        {

        // The casts fix the argument types: CB_FUNCTION expects a String, CB_MAUS a MalFeld and a
        // Maus, CB_FAKTOR and CB_DITHER an Integer, CB_SNAP a Boolean; any other type throws
        // ClassCastException.
        switch (cmd)
            {

            case CB_QUIT:
                System.exit( 0 );
                return;

            case CB_INIT:
                initialize();
                return;

            case CB_CLEAR:
                clear();
                return;

            case CB_FUNCTION:
                function( ( String )arg );
                return;

            case CB_MAUS:
                maus( ( MalFeld )obj, ( Maus )arg );
                return;

            case CB_FAKTOR:
                set_faktor( ( ( Integer )arg ).intValue() );
                return;

            case CB_SCAN:
                scan();
                return;

            case CB_SNAP:
                // Snap only changes how later mouse positions are rounded in normier; stored
                // points stay as they are.
                snap = ( ( Boolean )arg ).booleanValue();
                return;

            case CB_DITHER:
                set_dither( ( ( Integer )arg ).intValue() );
                return;

            default:
                System.err.println( "Error! Wrong ID: " + cmd );
            }
        }

    // --------------------------------------------------
    // Controll (Callback - Routines)
    // --------------------------------------------------

    private void set_faktor(int new_faktor)
        {
        // Nothing happens when the value is unchanged. Otherwise the buffer is cleared and redrawn
        // from pixel_map at the new scale, so drawn content survives a zoom while markers and
        // other unmapped drawing are lost.
        if (faktor != new_faktor)
            {
            faktor = new_faktor;
            clear_screen();
            show_map();
            }
        }

    private void set_dither(final int new_schwelle)
        {

        // The threshold is always stored, but the screen is only redrawn in SHOW_DITHER mode; in
        // other modes it takes effect at the next scan or dither display.
        schwelle = new_schwelle;

        if (flag == SHOW_DITHER)
            {
            malFeld.setCursor( wait_cursor );
            show_dither();
            malFeld.setCursor( normal_cursor );
            }
        }

    private void scan()
        {

        malFeld.setCursor( wait_cursor );

        // Walks the circles as center/rim pairs; with an odd count the last lone center is skipped
        // and then dropped when the count is reset. Example: count 5 fills pairs (0,1) and (2,3).
        for (int i = 1; i < kreis_point_cnt; i += 2)
            {
            bresenham_kreis_fill(
                    kreis_punkt[i - 1],
                    radius(
                            kreis_punkt[i - 1],
                            kreis_punkt[i] 
                    ) 
            );

            malFeld.showBuffer();
            }

        // Emptying the circle list keeps a second scan from filling the same circles again.
        kreis_point_cnt = 0;

        // A polygon that is still being collected or is closed is finished by reset_polygon, which
        // removes its markers and draws the closing edge, before it is filled.
        if (flag == POLYGON_SAMMEL || flag == POLYGON_FINDE)
            {
            reset_polygon();
            flag = POLYGON_START;
            }

        // The scan-line fill needs at least three vertices to form an area.
        if (poly_point_cnt > 2)
            {
            scan_line_fill( poly_point_cnt, poly_punkt );
            malFeld.showBuffer();
            }

        malFeld.setCursor( normal_cursor );
        }

    public void function(final String name)
        {

        // Runs before the mode change, so switching tools finishes any polygon in progress. This
        // also happens for unknown names, which leave flag unchanged.
        reset_polygon();

        if (name.equals( "Linie" ))
            {
            flag = LINIE;
            return;
            }
        else if (name.equals( "Punkt" ))
            {
            flag = PUNKT;
            return;
            }
        else if (name.equals( "Kreis" ))
            {
            flag = KREIS;
            return;
            }
        else if (name.equals( "Polygon" ))
            {
            flag = POLYGON_START;
            return;
            }
        else if (name.equals( "Fuellen" ))
            {
            flag = FUELLEN;
            return;
            }
        else if (name.equals( "Leeren" ))
            {
            flag = LEEREN;
            return;
            }
        else if (name.equals( "Clip-Fenster" ))
            {
            flag = FENSTER_SAMMEL;
            return;
            }
        else if (name.equals( "Show-Dither" ))
            {
            flag = SHOW_DITHER;
            show_dither();
            return;
            }
        else
            {
            System.err.println( "Object: " + name );
            }
        }

    // --------------------------------------------------
    // Callback und Controllmethoden
    // --------------------------------------------------

    public void maus(final MalFeld feld, final Maus maus)
        {
        // Every handler works in logical pixels: the screen position is snapped and scaled here
        // once per event.
        mom = normier( new Point( maus.loc.x, maus.loc.y ) );

        switch (maus.typ)
            {

            case Maus.PRESS: // gedrueckt
                mousePressed( maus );
                break;

            case Maus.RELEASE: // losgelassen
                mouseReleased( maus );
                break;

            case Maus.DRAG: // gezogen
                mouseDragged( maus );
                break;

            case Maus.MOVE: // bewegt
                mouseMoved( maus );
                break;
            }
        }

    private void mousePressed(final Maus maus)
        {

        int i;
        boolean clicked_inside = false;

        switch (flag)
            {
            case LINIE:
                // An even count stores a start point; an odd count completes the pair and draws
                // the line. Example: count 0 stores A, count 1 draws A to mom and the count
                // becomes 2.
                linie_punkt[linie_point_cnt] = mom;

                set_pixel( mom );

                if (( linie_point_cnt % 2 ) == 1)
                    {
                    alt = linie_punkt[linie_point_cnt - 1];
                    set_line( alt, mom );
                    }
                linie_point_cnt++;
                break;

            case PUNKT:
                set_pixel( mom );
                break;

            case KREIS:
                // Even index: the center is stored and marked with a pixel. Odd index: the rim
                // point sets the radius. Example: center (10,10) and rim (13,14) give radius 5.
                kreis_punkt[kreis_point_cnt] = mom;
                if (( kreis_point_cnt % 2 ) == 1)
                    {
                    alt = kreis_punkt[kreis_point_cnt - 1];
                    bresenham_kreis( alt, radius( alt, mom ) );
                    }
                else
                    {
                    set_pixel( mom );
                    }
                kreis_point_cnt++;
                break;

            case POLYGON_START:
                // Starts a new vertex list at index 0, so an earlier polygon is dropped from
                // poly_punkt, though its pixels remain.
                poly_punkt[0] = mom;
                poly_point_cnt = 0;
                set_marker( mom );
                poly_point_cnt++;
                flag = POLYGON_SAMMEL;
                malFeld.showBuffer();
                break;

            case POLYGON_SAMMEL:
                // A click within the grab box of the first vertex closes the ring. That click is
                // not added as a vertex, and the XOR dash from the last vertex is drawn once more,
                // which erases the rubber band when the press is at the last move position.
                if (check_region( poly_punkt[0], mom ))
                    {
                    set_dash( poly_punkt[poly_point_cnt - 1], mom );
                    set_line( poly_punkt[poly_point_cnt - 1], poly_punkt[0] );
                    flag = POLYGON_FINDE;
                    }
                else
                    {
                    // Otherwise the click becomes a vertex. The rubber band is erased in XOR, then
                    // replaced by the lasting edge and a marker.
                    poly_punkt[poly_point_cnt] = mom;
                    set_dash( poly_punkt[poly_point_cnt - 1], mom );
                    set_line( poly_punkt[poly_point_cnt - 1], mom );
                    set_marker( mom );
                    poly_point_cnt++;
                    }
                malFeld.showBuffer();
                break;

            case POLYGON_FINDE:
                // Stops at the first vertex within the grab box. Its neighbours wrap around the
                // ring: with 5 vertices, grabbing index 0 gives vor 4 and nach 1, and grabbing
                // index 4 gives vor 3 and nach 0.
                for (i = 0; ( i < poly_point_cnt ) && clicked_inside == false; i++)
                    {
                    if (check_region( poly_punkt[i], mom ))
                        {
                        clicked_inside = true;
                        // mom snaps to the exact vertex so that the dashes, and alt below, start
                        // from it.
                        mom = poly_punkt[i];
                        s_index = i;
                        if (s_index == 0)
                            vor = poly_point_cnt - 1;
                        else 
                            vor = s_index - 1;
                        if (s_index == poly_point_cnt - 1)
                            nach = 0;
                        else
                            nach = s_index + 1;
                        // The two edges and the marker are painted in field colour in the buffer,
                        // which also clears their bits in pixel_map. The buffer is shown before
                        // the XOR dashes go onto the screen.
                        del_line( poly_punkt[vor], mom );
                        del_line( mom, poly_punkt[nach] );
                        del_marker( mom );
                        malFeld.showBuffer();
                        set_dash( poly_punkt[vor], mom );
                        set_dash( mom, poly_punkt[nach] );
                        flag = POLYGON_MOTION;
                        }
                    }
                break;

            case FUELLEN:
                // A press on a pixel that is already set fills nothing.
                malFeld.setCursor( wait_cursor );
                boundary_fill( mom );
                malFeld.setCursor( normal_cursor );
                break;

            case LEEREN:
                malFeld.setCursor( wait_cursor );
                boundary_empty( mom );
                malFeld.setCursor( normal_cursor );
                break;

            case FENSTER_SAMMEL:
                // A new window starts with size (0,0) and no visible outline.
                fenster_ursprung.x = mom.x;
                fenster_ursprung.y = mom.y;
                fenster_delta.x = 0;
                fenster_delta.y = 0;
                flag = FENSTER_MOTION;
                break;

            case SHOW_DITHER:
                break;

            default:
                System.err.println( "Unknown flag " + flag
                        + " in mousePressed" );
            }

        // flag is read after the switch, so presses that leave a polygon state skip this as well;
        // those branches call showBuffer themselves before any XOR dash is drawn on the screen.
        if (flag != POLYGON_FINDE && flag != POLYGON_SAMMEL
                && flag != POLYGON_MOTION)
            {
            malFeld.showBuffer();
            }

        // Keeps the point the newest dash ends at, so that the next move or drag can erase that
        // dash with the same XOR draw.
        alt = mom;
        }

    private void mouseMoved(final Maus maus)
        {

        switch (flag)
            {
            case POLYGON_SAMMEL:
                // Redrawing the old rubber band in XOR erases it; the new one then goes to the
                // current point.
                set_dash( poly_punkt[poly_point_cnt - 1], alt );
                set_dash( poly_punkt[poly_point_cnt - 1], mom );
                alt = mom;
                break;

            default:
                break;
            }
        }

    public void mouseReleased(final Maus maus)
        {

        switch (flag)
            {

            case POLYGON_MOTION:
                // The dragged vertex takes the release point. The XOR dashes are erased, and the
                // lasting edges and marker are drawn at the new position.
                poly_punkt[s_index] = mom;
                set_dash( poly_punkt[vor], mom );
                set_dash( mom, poly_punkt[nach] );
                set_line( poly_punkt[vor], mom );
                set_line( mom, poly_punkt[nach] );
                set_marker( mom );
                flag = POLYGON_FINDE;
                malFeld.showBuffer();
                break;

            case FENSTER_MOTION:

                // Zero sizes become 1 and negative sizes move the corner, so the window always has
                // a low corner and a positive size. Example: origin (50,40) and delta (-20,0)
                // become origin (30,40) and delta (20,1).
                if (fenster_delta.x == 0)
                    {
                    fenster_delta.x = 1;
                    }
                if (fenster_delta.y == 0)
                    {
                    fenster_delta.y = 1;
                    }
                if (fenster_delta.x < 0)
                    {
                    fenster_ursprung.x += fenster_delta.x;
                    fenster_delta.x = -fenster_delta.x;
                    }
                if (fenster_delta.y < 0)
                    {
                    fenster_ursprung.y += fenster_delta.y;
                    fenster_delta.y = -fenster_delta.y;
                    }

                // Clipping redraws the whole buffer, which also removes the dashed window outline;
                // the next press then starts a new window.
                clipping();

                flag = FENSTER_SAMMEL;
                break;

            default: {
                break;
                }
            }
        }

    public void mouseDragged(final Maus maus)
        {

        switch (flag)
            {
            case POLYGON_MOTION:
                set_dash( poly_punkt[vor], alt );
                set_dash( alt, poly_punkt[nach] );
                set_dash( poly_punkt[vor], mom );
                set_dash( mom, poly_punkt[nach] );
                alt = mom;
                break;

            case FENSTER_MOTION:
                // The old outline is erased in XOR before the size is updated. On the first drag
                // the size is (0,0): each of the four set_dash calls then XORs only the origin
                // pixel, so the four cancel out.
                set_window( fenster_ursprung, fenster_delta );

                fenster_delta.x = mom.x - fenster_ursprung.x;
                fenster_delta.y = mom.y - fenster_ursprung.y;

                set_window( fenster_ursprung, fenster_delta );
                break;

            default: {
                break;
                }
            }
        }

    // --------------------------------------------------
    // Projekt - abhaengige Zeichenmethoden
    // --------------------------------------------------

    public void clear_screen()
        {
        // Clears only the buffer; pixel_map keeps its bits unless clear_map also runs.
        g.clearRect(
                0, //x
                0, //y
                WIDTH, //width
                HEIGHT 
        ); //height
        malFeld.showBuffer();
        }

    private void set_pixel(final Point point)
        {
        // Erzeugt ein "faktor-mal-faktor"-grosses Pixel (FILL-MODUS)
        set_pixel_in_map( point );

        // At faktor 1 a one-point line sets a single pixel; at larger factors a filled circle
        // faktor wide is drawn at the scaled position. The map bit is recorded first, and drawing
        // happens even when range_ok rejects the point.
        if (faktor == 1)
            g.drawLine( point.x * faktor, point.y * faktor, point.x
                    * faktor, point.y * faktor );
        else
            g.fillArc( point.x * faktor, point.y * faktor, faktor, faktor, 0,
                       360 );
        }

    private void del_pixel(Point point)
        {
        Color color;

        //Unbedingt die Farben austauschen!!
        color = g.getColor();
        // set_pixel_in_map decides by comparing the current colour with the field colour, so
        // painting in field colour is what clears the map bit; the old colour is restored
        // afterwards.
        g.setColor( malFeld.getFeldFarbe() );
        set_pixel( point );
        g.setColor( color );
        }

    /**
     * Same shape as set_pixel, but drawn on the screen graphics G and never recorded in pixel_map.
     */
    private void set_xor_pixel(Point point)
        {
        // Erzeugt ein "faktor-mal-faktor"- grosses Pixel im fill-xor-modus
        if (faktor == 1)
            G.drawLine( point.x * faktor, point.y * faktor, point.x
                    * faktor, point.y * faktor );
        else
            G.fillArc( point.x * faktor, point.y * faktor, faktor, faktor, 0,
                       360 );
        }

    private void set_line(Point p1, Point p2)
        {
        bresenham_linie( p1, p2 );
        }

    void del_line(Point p1, Point p2)
        {
        Color color;

        //Unbedingt die Farben austauschen!!
        color = g.getColor();
        g.setColor( malFeld.getFeldFarbe() );
        set_line( p1, p2 );
        g.setColor( color );
        }

    void set_dither_line(Point point1, int next_x)
        {

        // Works on a copy so the caller's point is not moved.
        Point p1 = new Point( point1 );

        // The increment in the condition runs before the body, so the first pixel tested is
        // point1.x+1 and the last is next_x. Example: x 3 to 6 tests 4, 5 and 6; nothing is drawn
        // when next_x is not greater than point1.x.
        while (p1.x++ < next_x)
            {
            if (kleiner_schwelle( p1 ))
                {
                set_pixel( p1 );
                }
            }

        }

    void set_dash(Point p1, Point p2)
        {

        // XOR with the field colour makes a second identical call restore the screen, which is how
        // every dash here is erased.
        G.setXORMode( malFeld.getFeldFarbe() );

        bresenham_strichel( p1, p2 );

        G.setPaintMode();
        }

    void set_marker(Point point)
        {

        g.setPaintMode();
        // At faktor 1 the outline covers 3x3 pixels around the point. Otherwise it is a square of
        // side 2*(faktor/2) at the scaled corner, for example 4 at faktor 5. Markers are not
        // recorded in pixel_map.
        if (faktor == 1)
            g.drawRect( point.x - 1, point.y - 1, 2, 2 );
        else
            {
            int fhalb = faktor / 2;
            g.drawRect( faktor * point.x, faktor * point.y, 2 * fhalb, 2
                    * fhalb );
            }
        }

    void del_marker(Point point)
        {

        Color color;

        //Unbedingt die Farben austauschen!!
        color = g.getColor();
        // Same colour swap as in del_pixel, so the marker outline is overpainted in field colour.
        g.setColor( malFeld.getFeldFarbe() );
        set_marker( point );
        g.setColor( color );
        }

    // --------------------------------------------------
    // Projekt-spezifische Graphikfunktionen
    // --------------------------------------------------

    private void show_dither()
        {

        Point pkt = new Point();          

        // Showing the pattern discards all stored objects as well as the screen and map contents.
        clear_objects();

        clear_screen();
        clear_map();

        // Fills a 100x100 logical block, lighting each pixel whose matrix entry is below schwelle.
        // Example with schwelle 32: (0,0) has entry 0 and is lit, (0,1) has entry 32 and is not.
        for (int i = 0; i < 100; i++)
            {
            for (int j = 0; j < 100; j++)
                {
                pkt = new Point( i, j );
                if (kleiner_schwelle( pkt ))
                    {
                    set_pixel( pkt );
                    }
                }
            }
        malFeld.showBuffer();
        }

    void set_window(Point ursprung, Point delta)
        {

        Point p1, p2;

        // Draws the four sides as XOR dashes: top, right, left, then bottom. Calling it again with
        // the same arguments erases the outline.
        p1 = new Point( ursprung.x, ursprung.y );
        p2 = new Point( ursprung.x + delta.x, ursprung.y );

        set_dash( p1, p2 );

        p1.x = ursprung.x + delta.x;
        p1.y = ursprung.y;

        p2.x = ursprung.x + delta.x;
        p2.y = ursprung.y + delta.y;
        set_dash( p1, p2 );

        p1.x = ursprung.x;
        p1.y = ursprung.y;
        p2.x = ursprung.x;
        p2.y = ursprung.y + delta.y;
        set_dash( p1, p2 );

        p1.x = ursprung.x;
        p1.y = ursprung.y + delta.y;
        p2.x = ursprung.x + delta.x;
        p2.y = ursprung.y + delta.y;
        set_dash( p1, p2 );
        }

    // --------------------------------------------------
    // bresenham
    // --------------------------------------------------

    private void bresenham_linie(Point p1, Point p2)
        {

        // The walk moves a copy of p1; this local also hides the mom field inside the method.
        Point mom = new Point( p1 );
        int sx, sy, d, dE, dSE;

        // Step signs per axis. When a difference is 0 the sign is -1, but that axis is then never
        // stepped, because its error increment is 0.
        if ((( p2.x - mom.x ) > 0))
            {
            sx = 1;
            }
        else
            {
            sx = -1;
            }
        if ((( p2.y - mom.y ) > 0))
            {
            sy = 1;
        }
        else
            {
            sy = -1;
            }
        // Steps along the longer axis and moves the shorter one when d turns positive. Example
        // (0,0) to (4,2): d starts at -4, dE=4, dSE=-8, giving pixels (0,0), (1,0), (2,1), (3,1)
        // and then (4,2) from the final call.
        if ((( Math.abs( p2.y - mom.y ) ) < ( Math.abs( p2.x - mom.x ) )))
            {
            d = -Math.abs( p2.x - mom.x );
            dE = 2 * Math.abs( p2.y - mom.y );
            dSE = 2 * d;
            while (mom.x != p2.x)
                {
                set_pixel( mom );
                mom.x = mom.x + sx;
                d = d + dE;
                if (d > 0)
                    {
                    mom.y = mom.y + sy;
                    d = d + dSE;
                    }
                }
            }
        else
            {
            d = -Math.abs( p2.y - mom.y );
            dE = 2 * Math.abs( p2.x - mom.x );
            dSE = 2 * d;
            while (mom.y != p2.y)
                {
                set_pixel( mom );
                mom.y = mom.y + sy;
                d = d + dE;
                if (d > 0)
                    {
                    mom.x = mom.x + sx;
                    d = d + dSE;
                    }
                }
            }

        // The loop stops before the end point, so it is set here; this also draws a single pixel
        // when p1 equals p2.
        set_pixel( p2 );
        }

    private void bresenham_strichel(final Point p1, final Point p2)
        {

        Point mom = new Point( p1 );
        int sx, sy, d, dE, dSE, count = 0;

        if ((( p2.x - mom.x ) > 0))
            {
            sx = 1;
            }
        else
            {
            sx = -1;
            }
        if ((( p2.y - mom.y ) > 0))
            {
            sy = 1;
        }
        else
            {
            sy = -1;
            }
        if ((( Math.abs( p2.y - mom.y ) ) < ( Math.abs( p2.x - mom.x ) )))
            {
            d = -Math.abs( p2.x - mom.x );
            dE = 2 * Math.abs( p2.y - mom.y );
            dSE = 2 * d;
            while (mom.x != p2.x)
                {
                    // Draws 3 pixels and skips 3 along the walk (counts 0 to 2 drawn, 3 to 5
                    // skipped), using XOR pixels on the screen.
                    if (( ( count++ ) / 3 ) % 2 == 0) set_xor_pixel( mom );
                mom.x = mom.x + sx;
                d = d + dE;
                if (d > 0)
                    {
                    mom.y = mom.y + sy;
                    d = d + dSE;
                    }
                }
            }
        else
            {
            d = -Math.abs( p2.y - mom.y );
            dE = 2 * Math.abs( p2.x - mom.x );
            dSE = 2 * d;
            while (mom.y != p2.y)
                {
                if (( ( count++ ) / 3 ) % 2 == 0) set_xor_pixel( mom );
                mom.y = mom.y + sy;
                d = d + dE;
                if (d > 0)
                    {
                    mom.x = mom.x + sx;
                    d = d + dSE;
                    }
                }
            }

        // The end point follows the same on/off pattern, so a dash from a point to itself XORs
        // exactly that one pixel.
        if (( ( count++ ) / 3 ) % 2 == 0) set_xor_pixel( p2 );
        }

    private void bresenham_kreis(final Point ursprung, final int radius)
        {

        int d, dN, dNE, x, y;

        x = 0;
        y = radius;
        // Midpoint circle over the octant from (0,r) while y >= x, with incremental differences.
        // Example r=3: d=-2, dN=3, dNE=-1 give octant points (0,3), (1,3) and (2,2).
        d = 1 - radius;
        dN = 3;
        dNE = -2 * radius + 5;

        while (y >= x)
            {
            // Each octant point is mirrored into all eight octants; at x=0 or x=y some mirrors
            // coincide and are simply drawn twice.
            set_pixel( new Point( ursprung.x + x, ursprung.y + y ) );
            set_pixel( new Point( ursprung.x + y, ursprung.y + x ) );
            set_pixel( new Point( ursprung.x + y, ursprung.y - x ) );
            set_pixel( new Point( ursprung.x + x, ursprung.y - y ) );
            set_pixel( new Point( ursprung.x - x, ursprung.y - y ) );
            set_pixel( new Point( ursprung.x - y, ursprung.y - x ) );
            set_pixel( new Point( ursprung.x - y, ursprung.y + x ) );
            set_pixel( new Point( ursprung.x - x, ursprung.y + y ) );

            if (d < 0)
                {
                /*        Case 1:                  */
                d += dN;
                dN += 2;
                dNE += 2;
                x++;
                }
            else
                {
                /*        Case 2:                  */
                d += dNE;
                dN += 2;
                dNE += 4;
                x++;
                y--;
                }
            }
        }

    /**
     * Boundaries are only pixels recorded in pixel_map, so markers and XOR dashes do not stop the
     * fill. A point can be pushed several times; every copy after the first is skipped because the
     * pixel is set before its neighbours are pushed. The buffer is shown after each pixel.
     */
    private void boundary_fill(Point punkt)
        {

        // Four-way fill that stops at set pixels and the range edge; the points still to visit
        // wait on a stack of their own, so the area does not bound the call depth.
        ArrayDeque<Point> offen = new ArrayDeque<Point>();
        offen.push( punkt );

        while (!offen.isEmpty())
            {
            punkt = offen.pop();

            // range_ok is tested first, so get_pixel never reads outside the array; a press on a
            // set pixel ends at once.
            if (range_ok( punkt ) && get_pixel( punkt ) == false)
                {
                set_pixel( punkt );

                malFeld.showBuffer();

                offen.push( new Point( punkt.x + 1, punkt.y ) );

                offen.push( new Point( punkt.x, punkt.y + 1 ) );

                offen.push( new Point( punkt.x - 1, punkt.y ) );

                offen.push( new Point( punkt.x, punkt.y - 1 ) );
                }
            }
        }

    /**
     * Clears the set pixels connected to the clicked one, using eight neighbours, so diagonal
     * steps of Bresenham lines are removed as one object. A press on an unset pixel does nothing.
     */
    private void boundary_empty(Point punkt)
        {

        // Points still to visit wait on a stack, as in boundary_fill.
        ArrayDeque<Point> offen = new ArrayDeque<Point>();
        offen.push( punkt );

        while (!offen.isEmpty())
            {
            punkt = offen.pop();

            if (range_ok( punkt ) && get_pixel( punkt ) == true)
                {

                // del_pixel clears the map bit, so each pixel passes this test only once.
                del_pixel( punkt );
                malFeld.showBuffer();

                offen.push( new Point( punkt.x + 1, punkt.y ) );
                offen.push( new Point( punkt.x + 1, punkt.y + 1 ) );
                offen.push( new Point( punkt.x, punkt.y + 1 ) );
                offen.push( new Point( punkt.x - 1, punkt.y + 1 ) );
                offen.push( new Point( punkt.x - 1, punkt.y ) );
                offen.push( new Point( punkt.x - 1, punkt.y - 1 ) );
                offen.push( new Point( punkt.x, punkt.y - 1 ) );
                offen.push( new Point( punkt.x + 1, punkt.y - 1 ) );
                }
            }
        }

    // --------------------------------------------------
    // polygon
    // --------------------------------------------------

    private void set_polygon()
        {
        int i;

        // Edge i runs to i+1 and the last edge wraps back to vertex 0. With a count of 0 the loop
        // does not run, so the modulo never divides by zero.
        for (i = 0; i < poly_point_cnt; i++)
            {
            set_line( poly_punkt[i],
                      poly_punkt[( i + 1 ) % poly_point_cnt] );
            }

        }

    private void reset_polygon()
        {
        int i;

        // Removing the markers paints field colour over a small square at each vertex, which can
        // cover edge pixels; with more than two vertices the whole ring is redrawn afterwards,
        // closing edge included.
        for (i = 0; i < poly_point_cnt; i++)
            {
            del_marker( poly_punkt[i] );
            }

        // These two tests never both apply. With exactly two vertices the single segment is erased
        // and the list emptied; with more than two the vertices stay for scan and clipping; a lone
        // first vertex stays as well.
        if (poly_point_cnt > 2)
            {
            set_polygon();              
            } if (poly_point_cnt == 2)
                {                                                             
                del_line( poly_punkt[0], poly_punkt[1] );
                poly_point_cnt = 0;
                }

        malFeld.showBuffer();
        }

    // --------------------------------------------------
    // clear
    // --------------------------------------------------

    private void clear_objects()
        {

        // Only the counters are reset; new points then overwrite the old array entries.
        linie_point_cnt = 0;
        poly_point_cnt = 0;
        kreis_point_cnt = 0;
        }

    private void reset_widgets()
        {

        // Each widget and the field it mirrors are set together, so the controls show the values
        // in use.
        functionAuswahl.setActiveItem( "Linie" );
        flag = LINIE;

        faktorRegler.setValue( FAKTOR_INIT );
        faktor = FAKTOR_INIT;

        ditherRegler.setValue( DITHER_INIT );
        schwelle = DITHER_INIT;

        snapSchalter.setValue( false );
        snap = false;
        }

    private void clear()
        {

        // The screen is cleared and the map emptied before the objects and widgets are reset.
        clear_screen();
        clear_map();
        clear_objects();
        reset_widgets();
        }

    // --------------------------------------------------
    // Hilfsfunktionen fuer Hauptprogramm
    // --------------------------------------------------

    private Point normier(final Point point)
        {
        // generiert den fuer alle weiteren Berechnungen noetigen normierten
        // Punkt und speichert ihn in result.

        Point result = new Point();

        // With snap on, the screen position is rounded down to the 20-pixel grid before scaling.
        // Example x=57, faktor 3: snap gives 40/3 = 13, without snap 57/3 = 19.
        if (snap)
            {
            result.x = ( 
                    point.x / SNAP_FAKTOR ) * SNAP_FAKTOR / ( 
                            faktor 
                    );
            result.y = ( 
                    point.y / SNAP_FAKTOR ) * SNAP_FAKTOR / ( 
                            faktor 
                    );
        }
        else
            {
            result.x = point.x / faktor;
            result.y = point.y / faktor;
            }

        return result;
        }

    private void set_pixel_in_map(Point punkt)
        {
        // Speichert das Pixel in der Map ab 

        if (!range_ok( punkt ))
            return;

        // The bit follows the drawing colour: painting in field colour clears it and any other
        // colour sets it.
        if (g.getColor().equals( malFeld.getFeldFarbe() ))
            pixel_map[punkt.x][punkt.y] = false;
        else
            pixel_map[punkt.x][punkt.y] = true;
        }

    private boolean get_pixel(Point punkt)
        {
        // No range check here; callers test range_ok first.
        return pixel_map[punkt.x][punkt.y];
        }

    private void clear_map()
        {
        int x, y;

        malFeld.setCursor( wait_cursor );

        // Clears the whole array regardless of faktor.
        for (x = 0; x < WIDTH; x++)
            for (y = 0; y < HEIGHT; y++)
                pixel_map[x][y] = false;

        malFeld.setCursor( normal_cursor );
        }

    private void show_map()
        {
        int x, y;

            malFeld.setCursor( wait_cursor );

            // Only the part visible at the current scale is redrawn: at faktor 3 that is x and y
            // below 333. Bits outside it stay in the map.
            for (x = 0; x < WIDTH/faktor; x++)
                {
                for (y = 0; y < HEIGHT/faktor; y++)
                    {
                    if (pixel_map[x][y])
                        {
                        set_pixel( new Point(x, y) );
                        }
                    }
                }

            malFeld.setCursor( normal_cursor );

        malFeld.showBuffer();
        }

    private boolean range_ok(Point punkt)
        {

        // A logical point is valid when its scaled corner lies inside the buffer. Example faktor
        // 4: x=249 maps to 996 and is valid, x=250 maps to 1000 and is rejected.
        if (punkt.x < 0 || punkt.y < 0 || punkt.x * faktor >= WIDTH
                || punkt.y * faktor >= HEIGHT)
            {
            return false;
            }
        else
            {
            return true;
            }
        }

    // --------------------------------------------------
    // Sonstige Hilfsfunktionen
    // --------------------------------------------------

    private int radius(final Point p1, final Point p2)
        {
        // Euclidean distance truncated to int. Example (0,0) and (3,5): sqrt(34) is about 5.83,
        // which gives 5.
        return (int)Math.sqrt(
                ( ( double )( ( p1.x - p2.x ) * ( p1.x - p2.x ) ) ) + 
                (( p1.y - p2.y ) * ( p1.y - p2.y ) )
                
        );
        }

    private boolean check_region(final Point p1, final Point p2)
        {

        int box;

        // Ermittelt die Breite der Box, innerhalb welcher ein Objekt "gegriffen"
        // werden kann.

        if (faktor == 1)
            {
            // The grab box shrinks as the zoom grows, so it stays 3 to 4 screen pixels at factors
            // 1 to 3 and grows slowly after that.
            box = 3;
            }
        else if (faktor == 2)
            {
            box = 2;
            }
        else
            {
            box = 1;
            }

        // Points match when both axis distances are within the box. Example faktor 1: (13,7) grabs
        // (10,10), but (14,10) does not.
        if (( Math.abs( p1.x - p2.x ) <= box )
                && ( Math.abs( p1.y - p2.y ) <= box ))
            {
            return true;
            }
        else
            {
            return false;
            }
        }

    private void clipping()
        {
        // Je nach Objektart wird Clipping durchgefuehrt. Die Objekte, welche
        // nicht im Clip-Fenster liegen, werden ausgefiltert

        Point p1 = new Point();
        Point p2 = new Point();
        int i;

        // The buffer and the map are rebuilt from the stored lines and polygon only, so points,
        // circles, fills and markers vanish from the screen; the circle pairs stay in kreis_punkt
        // for a later scan.
        clear_screen();
        clear_map();

        malFeld.setCursor( wait_cursor );

        // Jetzt die Strecken
        if (linie_point_cnt > 1)
            {
            // Clip-Fenster fuer Cohen-Sutherland setzen
            set_clip_window( fenster_ursprung, fenster_delta );
            
            // Lines are drawn clipped, but linie_punkt keeps the original endpoints, so a later
            // window clips the full lines again.
            for (i = 1; i < linie_point_cnt; i += 2)
                {
                if (cohen_sutherland( linie_punkt[i - 1], linie_punkt[i], p1,
                                      p2 ) == true)
                
                    set_line( p1, p2 );
                }
            }
        // Polygon nacheinander an allen vier Fensterkanten clippen
        if (poly_point_cnt > 1)
            {
            // The polygon is clipped against the left, lower, right and upper edges in turn, each
            // pass taking the result of the previous one, and the result replaces poly_punkt. Two
            // vertices pass through unchanged, and a count of 0 leaves nothing to draw.
            poly_point_cnt = sutherland_hodgman(
                                                 poly_point_cnt, poly_punkt,
                                                 fenster_ursprung.x, 0 );
            poly_point_cnt = sutherland_hodgman(
                                                 poly_point_cnt, poly_punkt,
                                                 fenster_ursprung.y, 1 );
            poly_point_cnt = sutherland_hodgman(
                                                 poly_point_cnt, 
                                                 poly_punkt,
                                                 fenster_ursprung.x
                                                         + fenster_delta.x, 2 );
            poly_point_cnt = sutherland_hodgman(
                                                 poly_point_cnt,
                                                 poly_punkt,
                                                 fenster_ursprung.y
                                                         + fenster_delta.y, 3 );
            set_polygon();
            }

        malFeld.setCursor( normal_cursor );

        malFeld.showBuffer();
        }

    private void set_clip_window(Point ursprung, Point delta)
        {

        // Bounds are inclusive: region_code treats points on them as inside.
        xmin = ursprung.x;
        xmax = ursprung.x + delta.x;
        ymin = ursprung.y;
        ymax = ursprung.y + delta.y;
        }

    private boolean cohen_sutherland(Point paramP1, Point paramP2, Point q1,
            Point q2)
        {

        double m = 0.0;
        int clip_code_p1, clip_code_p2, clip_code;
        boolean finished = false, accept = false, slope = true;
        
        Point p1 = new Point( paramP1 );
        Point p2 = new Point( paramP2 );
        Point accept_point = new Point();

        // m comes from the original endpoints and stays valid, because every clipped point lies on
        // the same line. slope is false only for vertical lines; their ends share the LEFT or
        // RIGHT bit and are rejected before m is used. Horizontal lines likewise never reach the
        // BOTTOM or TOP division by m.
        if (p1.x == p2.x)
            slope = false;
        else
            m = ( ( double )( p2.y - p1.y ) / ( p2.x - p1.x ) );

        clip_code_p1 = region_code( p1 );
        clip_code_p2 = region_code( p2 );

        // Each pass either accepts (both codes 0), rejects (a shared outside bit), or moves one
        // outside end onto a window edge and recomputes its code. Example window 0..10: (-5,5) to
        // (5,5) moves p1 to (0,5) and is then accepted.
        do
            {
            if (clip_code_p1 == 0 && clip_code_p2 == 0) /* beide drin->komplett
                                                         * anzeigen */
                {
                finished = true;
                accept = true;
                }
            else if ((( clip_code_p1 & clip_code_p2 ) != 0 )) /* beide auf derselben
                                                               * Aussenseite -> verwerfen */
                {
                finished = true;
                }
            else
                {
                // The end to move is whichever has a nonzero code, p1 first.
                if ((( clip_code_p1 ) == 0 ))
                    clip_code = clip_code_p2;
                else
                    clip_code = clip_code_p1;

                if (( clip_code & LEFT ) != 0)
                    {
                    accept_point.x = xmin;
                    accept_point.y = (int)( (accept_point.x - p1.x ) * m + p1.y );
                    }
                else if (( clip_code & RIGHT ) != 0)
                    {
                    accept_point.x = xmax;
                    accept_point.y = (int)( (accept_point.x - p1.x ) * m + p1.y );
                    }
                else if (( clip_code & BOTTOM ) != 0)
                    {
                    accept_point.y = ymin;
                    if (slope)
                        accept_point.x = (int)( ( accept_point.y - p1.y ) / m + p1.x );
                    else
                        accept_point.x = p1.x;
                    }
                else if (( clip_code & TOP ) != 0)
                    {
                    accept_point.y = ymax;
                    if (slope)
                        accept_point.x = (int)( ( accept_point.y - p1.y ) / m + p1.x );
                    else
                        accept_point.x = p1.x;
                    }

                // When both codes are equal and nonzero the shared-bit test has already rejected
                // the line, so this comparison correctly picks the end the new point belongs to.
                if (clip_code == clip_code_p1)
                    {
                    p1.x = accept_point.x;
                    p1.y = accept_point.y;
                    clip_code_p1 = region_code( p1 );
                    }
                else
                    {
                    p2.x = accept_point.x;
                    p2.y = accept_point.y;
                    clip_code_p2 = region_code( p2 );
                    }
                }
            }
        while (!finished);

        // The output points are written even when the line is rejected; callers only draw when the
        // result is true.
        q1.x = p1.x;
        q1.y = p1.y;
        q2.x = p2.x;
        q2.y = p2.y;
        return accept;
        }

    private byte region_code(Point punkt)
        {

        byte code = 0;

        // The x and y bits are tested separately, so a corner region carries two bits, for example
        // LEFT|BOTTOM.
        if (punkt.x < xmin)
            code = LEFT;
        else if (punkt.x > xmax)
            code = RIGHT;

        if (punkt.y < ymin)
            code |= BOTTOM;
        else if (punkt.y > ymax)
            code |= TOP;

        return code;
        }

    private boolean On_Visible_Side(Point point, int edge_coordinate, int edge)
        {
        // Prueft, ob der Punkt auf der Innenseite der Kante liegt; ein Punkt
        // genau auf der Kante gilt als sichtbar.
        // Kanten: 0 = links, 1 = unten, 2 = rechts, 3 = oben
        switch (edge)
            {
            case 0:
                if (point.x < edge_coordinate) return false;
                return true;

            case 1:
                if (point.y < edge_coordinate) return false;
                return true;

            case 2:
                if (point.x > edge_coordinate) return false;
                return true;

            case 3:
                if (point.y > edge_coordinate) return false;
                return true;

            // An unknown edge number counts as not visible.
            default:
                return false;
            }
        }

    private boolean Intersection(Point r1, Point r2, int edge_coordinate,
            int edge, Point schnittpunkt)
        {
        /*          Gibt "true" zurueck wenn ein Schnitt vorliegt            */
        boolean vis1, vis2;
        double m;

        vis1 = On_Visible_Side( r1, edge_coordinate, edge );
        vis2 = On_Visible_Side( r2, edge_coordinate, edge );

        // Only a segment with one end on each side crosses the edge.
        if ((( vis1 && vis2 ) || ( !vis1 && !vis2 ) )) return false;

        // A vertical segment gives an infinite m as a double, and division by it gives 0, so
        // crossings on a horizontal edge keep r1.x; a zero-length segment never gets here because
        // both ends lie on the same side.
        m = ( ( double )( r2.y - r1.y ) / 
                ( r2.x - r1.x ) );

        // Odd edges are horizontal lines y=c, even edges vertical lines x=c. Example r1 (0,0), r2
        // (10,5), edge 0 at x=4: m=0.5 gives (4,2).
        if (edge % 2 == 1) /* ungerade = waagerechte Kante */
            {
            schnittpunkt.x = (int)( ( edge_coordinate - r1.y ) / m ) + r1.x;
            schnittpunkt.y = edge_coordinate;
            }
        else
            {
            schnittpunkt.x = edge_coordinate;
            schnittpunkt.y = (int)( ( edge_coordinate - r1.x  ) * m ) + r1.y;
            }
        return true;
        }

    private int sutherland_hodgman(int points, Point p[], int edge_coordinate,
            int edge)
        {

        Point Punkte[] = new Point[MAX_POINTS];
        Point schnittpunkt;
        int i, p_out = -1;

        // Below three vertices nothing is clipped and the count is returned unchanged. Otherwise
        // vertex 0 is copied into slot points, so the last edge can read p[i+1].
        if (points > 2)
            {
            // Last point tempor.

            p[points] = p[0];

            for (i = 0; i < points; i++)
                {
                // For each edge, the start vertex is kept if visible, followed by the crossing if
                // the edge crosses. Example triangle (0,0), (10,0), (0,10) against x>=2 gives
                // (2,0), (10,0), (2,8).
                schnittpunkt = p[i]; // start (startpunkt setzen)
                
                if (On_Visible_Side( schnittpunkt, edge_coordinate, edge ) == true)
                    {
                    p_out++;
                    Punkte[p_out] = schnittpunkt;
                    } ;

                // Each crossing needs a new Point, because the stored result refers to it.
                schnittpunkt = new Point();
                if (Intersection( 
                        p[i], p[i + 1], edge_coordinate, edge, schnittpunkt 
                ) == true)
                    {
                    p_out++;
                    Punkte[p_out] = schnittpunkt;
                    }
                }

            // p_out is the last index written, so the count is one more; it is 0 when nothing is
            // visible.
            points = p_out + 1;
            // Ergebnis zurueckkopieren
            for (i = 0; i < points; i++)
                {
                p[i] = Punkte[i];
                }
            }
        return points; // return # of Punkts
        }

    boolean kleiner_schwelle(Point matrix_point)
        {

        int a, b;
        a = matrix_point.x;
        b = matrix_point.y;

        // Negative coordinates are mapped to a positive value with the same remainder, so the
        // pattern repeats without a break across 0. Example a=-3 gives 5, and a=-8 gives 8, which
        // the modulo below turns into 0.
        if (a < 0)
            {
            a = DITHER_DIM - ( ( Math.abs( a ) ) % DITHER_DIM );
            }
        if (b < 0)
            {
            b = DITHER_DIM - ( ( Math.abs( b ) ) % DITHER_DIM );
            }

        // A pixel is lit only when its matrix entry is strictly below schwelle.
        if (dit_mat[a % DITHER_DIM][b % DITHER_DIM] >= schwelle)
            {
            return false;
            }
        else
            {
            return true;
            }
        }

    int grauwert(int a, int b)
        {
        // Direct lookup with no wrapping, so both indexes must be 0 to 7.
        return dit_mat[a][b];
        }
    // --------------------------------------------------
    // Dithering Kreis
    // --------------------------------------------------

    void bresenham_kreis_fill(final Point ursprung, final int radius)
        {

        Point links, rechts;
        int d, dN, dNE, x, y;

        // Same midpoint walk as bresenham_kreis, but each octant step draws the four horizontal
        // spans between mirrored points.
        x = 0;
        y = radius;
        d = 1 - radius;
        dN = 3;
        dNE = -2 * radius + 5;

        while (y >= x)
            {
            // Rows repeat while y is unchanged, but the dither test depends only on position, so
            // repeated spans set the same pixels. Because set_dither_line skips the left end, the
            // single-pixel rows at x=0 come out empty.
            links = new Point( ursprung.x - x, ursprung.y + y );
            rechts = new Point( ursprung.x + x, links.y );
            set_dither_line( links, rechts.x );

            links = new Point( ursprung.x - y, ursprung.y + x );
            rechts = new Point( ursprung.x + y, links.y );
            set_dither_line( links, rechts.x );

            links = new Point( ursprung.x - y, ursprung.y - x );
            rechts = new Point( ursprung.x + y, links.y );
            set_dither_line( links, rechts.x );

            links = new Point( ursprung.x - x, ursprung.y - y );
            rechts = new Point( ursprung.x + x, links.y );
            set_dither_line( links, rechts.x );

            if (d < 0)
                {
                /*        Case 1:                  */
                d += dN;
                dN += 2;
                dNE += 2;
                x++;
                }
            else
                {
                /*        Case 2:                  */
                d += dNE;
                dN += 2;
                dNE += 4;
                x++;
                y--;
                }
            }
        }

    // --------------------------------------------------
    // scan_line-fill
    // --------------------------------------------------

    private void Insert(Edge list_ptr, Point p1, Point p2, int next_y)
        {       
        // top is a copy of p2; only the copy is changed.
        Point top = new Point( p2 );

        double m, x;        
        int dy;	
        // The y difference is never 0 here, because Edge_Sort draws horizontal edges directly
        // instead of inserting them.
        m = (double) ( top.x - p1.x  ) / 
                ( top.y - p1.y );
    
            
        x = top.x; // Kante an einem Zwischenpunkt um eine Scanline kuerzen
        
        // When the polygon passes straight through vertex p2 (the next vertex lies further on in
        // the same y direction), this edge is cut by one scan line at p2, so the vertex is crossed
        // only once.
        if ((( top.y > p1.y ) && ( top.y < next_y ) ))
            {
            top.y = top.y - 1;
            x -= m;
            }
        if ((( top.y < p1.y ) && ( top.y > next_y ) ))
            {
            top.y = top.y + 1;
            x += m;
            }

        if (( top.y - p1.y ) > 0)
            {
            dy = ( top.y - p1.y ) + 1;
            }
        else
            {
            dy = ( 1 - ( top.y - p1.y ) );
            top = new Point( p1 );
            x = p1.x;
            }

        // The list stays sorted by falling start y; the new edge goes after all edges starting at
        // the same line or higher, and the head and sentinel values stop the walk at both ends.
        // The Edge is built from its start y, start x, line count, slope and successor.
        while (list_ptr.next.y_top >= top.y)
            {
            list_ptr = list_ptr.next;
            }

        Edge edge_ptr = new Edge( top.y, x, dy, m, list_ptr.next );
        list_ptr.next = edge_ptr;
        }

    private int Next_y(int k, Point p[], int count)
        {
        // y-Wert des naechsten Punkts mit anderer y-Koordinate
        int y = p[k].y;
        int next;

        // Ends because Edge_Sort only calls this for a non-horizontal edge, so some vertex has a
        // different y.
        do
            {
            k = ( k + 1 ) % count;
            next = p[k].y;
            }
        while (next == y);
        
        return ( next );
        }

    private int Edge_Sort(int count, Point p[], Edge active_edge_list)
        {

        Point p1, p2;        
        Edge sentinel;             // Begrenzer

        int next_y_p1;      

        // The head holds Integer.MAX_VALUE and the sentinel its negative, so the walks in Insert
        // and Update_List_Ptr stop without null checks.
        sentinel = new Edge(); // Begrenzer anlegen

        active_edge_list.next = sentinel;
        sentinel.next = null;
        active_edge_list.y_top = Integer.MAX_VALUE;
        sentinel.y_top = -Integer.MAX_VALUE;

        // Starting from the last vertex makes the first edge the closing edge to vertex 0.
        p1 = p[count - 1];
        int scan_line = p1.y;     // scan_line = y_min-wert

        for (int i = 0; i < count; i++)
            {
            p2 = p[i];
            // next_y is taken after p2, which is what Insert needs to detect a pass-through
            // vertex.
            if (!( p1.y == p2.y ))
                {                
                next_y_p1 = Next_y( i, p, count );

                Insert( active_edge_list, p1, p2, next_y_p1 );
                }
            else
                {
                // Horizontal edges are drawn directly as dithered spans; a span whose end lies
                // left of its start draws nothing.
                set_dither_line( p1, p2.x );
                }
            p1 = p2;

            // The lowest y found is where the scan loop stops.
            if (p2.y < scan_line)
                {
                scan_line = p2.y;
                }
            }
        return scan_line;
        }

    private Edge Update_List_Ptr(int scan_line, Edge edge_ptr)
        {
        // Es wird hier ein neuer Listenzeiger bestimmt
        
        Edge p;

        // Edges starting at or above scan_line form the active front part of the list; the
        // returned node is the last of them, so new edges join the active part as the scan line
        // drops.
        p = edge_ptr;
        //Get the pointer to the node containing the first edge whose top 
        // is below the current scan-line.

        while (p.next.y_top >= scan_line) p = p.next;
        return ( p );
        }

    private Edge Sort_Intersections(Edge active_edge_list, Edge edge_ptr)
        {

        Edge previous_ptr;        
        Edge current_ptr;    

        // Insertion sort of the active part by x: everything up to current_ptr is sorted, and
        // current_ptr.next is the next edge to place.
        current_ptr = active_edge_list.next;

        do
            {
            previous_ptr = active_edge_list;

            // Stops at the first edge with x not below the one being placed, at latest at
            // current_ptr itself.
            while (previous_ptr.next.x_int < 
                current_ptr.next.x_int)
                {                
                previous_ptr = previous_ptr.next;
                }

            // If the edge is out of place it is unlinked and put after previous_ptr; current_ptr
            // then stays and its new successor is examined next.
            if (previous_ptr != current_ptr)
                {
                Edge temp_ptr = current_ptr.next.next;
                current_ptr.next.next = previous_ptr.next;
                previous_ptr.next = current_ptr.next;
                current_ptr.next = temp_ptr;
                // If the moved edge was the last active one, current_ptr becomes the new end of
                // the active part.
                if (previous_ptr.next == edge_ptr)
                    {
                    edge_ptr = current_ptr;
                    }
                }
            else
                current_ptr = current_ptr.next;
            }
        while (current_ptr != edge_ptr);
        return edge_ptr;
        }

    private void Fill(Edge active_edge_list, Edge edge_ptr, int scan_line)
        {

        int j;
        Point p = new Point();
        
        Edge previous_ptr, current_ptr;
        previous_ptr = active_edge_list;

        /* Get a pointer to the node containing the first intersection on the
         *       active edge list*/

        do
            {
            current_ptr = previous_ptr.next;

            /*Round up the current_ptr x_int value. The appropriate method will
             * depend on the fill algorithm employed.*/

            p.x = ( int )( current_ptr.x_int + .5 );

            // Active edges are paired in x order, first with second, third with fourth and so on,
            // and the span between each pair is drawn; the x values are rounded by adding 0.5 and
            // truncating.
            p.y = scan_line;
            previous_ptr = current_ptr.next;

            // The loop ends when a pair's right edge is the last active edge, so the number of
            // active edges must be even.
            j = ( int )( previous_ptr.x_int + .5 );

            set_dither_line( p, j );
            }
        while (previous_ptr != edge_ptr);
        }
  
    private Edge Update_Edges(Edge active_edge_list, Edge edge_ptr)
        {

        Edge previous_ptr, current_ptr;

        previous_ptr = active_edge_list;
        do
            {
            current_ptr = previous_ptr.next;
            // An edge with lines left moves down one line, so x changes by -delta_x because the
            // scan runs toward smaller y.
            if (current_ptr.delta_y > 1)
                {
                current_ptr.delta_y = current_ptr.delta_y - 1;
                current_ptr.x_int = current_ptr.x_int
                        - current_ptr.delta_x;
                previous_ptr = current_ptr;
                }
            else
                {
                // An edge on its last line is unlinked; if it was the last active edge, its
                // predecessor, possibly the head, takes that role and the loop ends.
                previous_ptr.next = current_ptr.next;

                if (current_ptr == edge_ptr)
                    {
                    edge_ptr = previous_ptr;
                    }
                current_ptr = null;
                }
            }
        while (previous_ptr != edge_ptr);
        return edge_ptr;
        }

    private void scan_line_fill(int count, Point p[])
        {

        Edge active_edge_list, node_ptr, first_inter_ptr;
        int scan_line; // y

        active_edge_list = new Edge();

        // Builds the sorted edge list, draws the horizontal edges, and returns the lowest y.
        scan_line = Edge_Sort( count, p, active_edge_list );

        first_inter_ptr = active_edge_list.next;

        // Scans from the highest edge start down to the lowest vertex, one line per pass; the
        // buffer is shown at the start of each pass, so the fill appears line by line.
        for (int i = active_edge_list.next.y_top; i >= scan_line; i--)
            {
            malFeld.showBuffer();            
            // The order matters: new edges join first, the active part is sorted by x, spans are
            // filled, and only then do the edges advance to the next line.
            node_ptr = Update_List_Ptr( i, first_inter_ptr );
            
            first_inter_ptr = Sort_Intersections( active_edge_list, 
                    node_ptr );

            Fill( active_edge_list, first_inter_ptr, i );

            first_inter_ptr = Update_Edges( active_edge_list, 
                    first_inter_ptr );
            }
        active_edge_list.next = null; //Wg. GC

        }
    //-----------------------------------------------------------

    } // from class Master
