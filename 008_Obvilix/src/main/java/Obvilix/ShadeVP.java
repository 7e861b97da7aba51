/*
 * Renders a scene into a device as z-buffered, dither-shaded triangles. renderScene clears the
 * depth buffer, builds the model-to-world and model-to-device matrices for each body and stores
 * each vertex's world (WC) and device (DC) position, then hands the body to renderPolyeder or
 * renderRundkoerper. Those split every visible face into a fan of triangles and ask the lights for
 * an intensity at each vertex. Each triangle then goes to shadeFlat or shadeGouraud according to
 * shadeMode. Both rasterizers walk scanlines down the triangle, interpolating depth (and for
 * Gouraud, intensity), and end in putPoint, which tests and updates zBuffer and dithers the
 * intensity into a set or cleared pixel.
 */
package Obvilix;

import java.awt.Point;

public class ShadeVP extends ViewPipe {

  
  public final static int SHADE_FLAT    = 0;
                
  public final static int SHADE_GOURAUD = 1;
      
  public final static int SHADE_PHONG   = 2;

  /**
   * Read for every triangle drawn; only SHADE_FLAT and SHADE_GOURAUD are rasterized, and any other
   * value reaches the default branch, which prints an error for each triangle and draws nothing.
   */
  private int        shadeMode   = SHADE_FLAT;
  private Beleuchtung lights     = null;      
  /**
   * Inverse transpose of the current body's model-to-world matrix, set per body in renderScene and
   * used to bring model-space normals into world space; it belongs to whichever body is being
   * drawn.
   */
  private Matrix MC_WC_IT;

  /**
   * Depth per device pixel, indexed [x][y]; values are z scaled by Integer.MAX_VALUE, a larger
   * value wins, and every entry is 0 after each clear.
   */
  private int[][] zBuffer                 = null;

  // 8x8 ordered dither thresholds
  private final static int[][] ditherMatrix = new int[][] {
    { 0, 32, 8, 40, 2, 34, 10, 42 },
    { 48, 16, 56, 24, 50, 18, 58, 26 },
    { 12, 44, 4, 36, 14, 46, 6, 38 },
    { 60, 28, 52, 20, 62, 30, 54, 22 },
    { 3, 35, 11, 43, 1, 33, 9, 41 },
    { 51, 19, 59, 27, 49, 17, 57, 25 },
    { 15, 47, 7, 39, 13, 45, 5, 37 },
    { 63, 31, 55, 23, 61, 29, 53, 21 }
  };

  public ShadeVP (Scene szene, Kamera kamera, Device geraet, Beleuchtung l) {
    super (szene, kamera, geraet);
    lights = l;
    shadeMode = SHADE_FLAT;
  }

  
  public void setShadeMode (int shade) {
    shadeMode = shade;
  }
  

  protected void renderScene () {
 
    // Points are row vectors multiplied on the left, so matrices compose left to right and WC_DC
    // carries world coordinates all the way to device coordinates.
    Matrix WC_NPC = LA4.mult (WC_VRC, VRC_NPC);
    Matrix WC_DC = LA4.mult (WC_NPC, NPC_DC);
    Matrix MC_DC; 
    initZBuffer ();
    

    for (SceneItem n = scene.head; n != null; n = n.next) {
      Koerper k = n.object;

      // The body's own transform is applied before the scene transform; MC_DC then takes a model
      // point straight to the device.
      Matrix MC_WC = LA4.mult (k.MC_WC, scene.MC_WC);
      MC_DC = LA4.mult (MC_WC, WC_DC);
      MC_NPC_IT = LA4.transpose (LA4.invert (LA4.mult  (MC_WC, WC_NPC)));
      // Normals transform with the inverse transpose so they stay perpendicular to the surface
      // under non-uniform scaling.
      MC_WC_IT = LA4.transpose (LA4.invert (MC_WC));
      // Both coordinate sets must be filled before the face renderers run, since they read .WC for
      // lighting and .DC for rasterizing.
      for (int i = 0; i < k.vertices.length; i++) {
        k.vertices[i].WC = LA4.mult (k.vertices[i].MC, MC_WC);
        k.vertices[i].DC = LA4.mult (k.vertices[i].MC, MC_DC);
      }
      if (k.typ == Koerper.POLYEDER) 
    	  renderPolyeder ((Polyeder)k);
      else
    	  renderRundkoerper ((Rundkoerper)k);
     
    }
  }

  /**
   * Each node of a curved face carries its own normal, so intensities vary smoothly over the face;
   * flat mode averages the three vertex intensities of each fan triangle.
   */
  private void renderRundkoerper (Rundkoerper k) { 
	  LichtParams LP = k.lParams;
	    for (int i = 0; i < k.faces.length; i++) {
	      Rundflaeche f = k.faces [i];
	      if (faceVisible (f)) {
	        int    n     = f.nodes.length;
	        Punkt  p0    = f.nodes[0].DC;
	        double I0     = lights.getLight (f.nodes[0].WC, LA4.mult (f.normals[0], MC_WC_IT), LP);
	        Punkt  p2    = f.nodes[1].DC;
		    double I2    = lights.getLight (f.nodes[1].WC, LA4.mult (f.normals[1], MC_WC_IT), LP);
	        
		    // triangle fan around the first node
		    for (int j = 2; j < n; j++) {
	    	  // The previous p2 becomes p1, so each node's intensity is computed once; a face of n
	    	  // nodes yields n-2 triangles, e.g. 4 nodes give (0,1,2) and (0,2,3).
	    	  Punkt p1 = p2;
	    	  double I1 = I2;
		      
	    	  p2 = f.nodes[j].DC;	
	    	  I2 = lights.getLight (f.nodes[j].WC, LA4.mult (f.normals[j], MC_WC_IT), LP);
              switch (shadeMode) 
        	  {
        	    case SHADE_FLAT:
        		  shadeFlat (p0, p1, p2, (I0 + I1 + I2) / 3);
        		  break;
        	    case SHADE_GOURAUD:
        		  shadeGouraud (p0, p1, p2, I0, I1, I2);
        		  break;
        	    default:
	              System.err.println 
		        ("ShadeVP::rendering Error - unknown shadeMode: "+shadeMode);
	              break;
	            } 
	    	}
	      }
	    }
  }
    

  /**
   * A polyhedron face has one normal for all corners, yet intensity still differs per vertex
   * because the light also depends on the vertex position.
   */
  private void renderPolyeder (Polyeder k) {
    
    Knoten[]  poly   = null;
    Vektor    N_WC  = null;
    LichtParams LP    = k.lParams;
    
    for (int i = 0; i < k.faces.length; i++) {
      Flaeche f = k.faces [i];
      if (faceVisible (f.edges[0].startKnoten.MC, f.normal)) {
        int n = f.edges.length;
        // The polygon's corners are the start nodes of its edges in edge order, so the edge list
        // fixes the fan's vertex order.
        poly = new Knoten[n];
        for (int j = 0; j < n; j++)
          poly[j] = f.edges[j].startKnoten;
        N_WC = LA4.mult (f.normal, MC_WC_IT);
        Punkt p0 = poly[0].DC;
        double I0 = lights.getLight (poly[0].WC, N_WC, LP);
        Punkt p2 = poly[1].DC;
        double I2 = lights.getLight (poly[1].WC, N_WC, LP);
        // triangle fan around the first vertex
        for (int j = 2; j < n; j++) {
            Punkt p1 = p2;
            double I1 = I2;
            p2 = poly[j].DC;
            I2 = lights.getLight (poly[j].WC, N_WC, LP);
            switch (shadeMode) 
      	  {
      	    case SHADE_FLAT:
       		  shadeFlat (p0, p1, p2, (I0 + I1 + I2) / 3);
       		  break;
      	    case SHADE_GOURAUD:
      		  shadeGouraud (p0, p1, p2, I0, I1, I2);
      		  break;
      	    default:
	              System.err.println 
		     ("ShadeVP::rendering Error - unknown shadeMode: "+shadeMode);
	              break;
	          }
        }
      }
    }
  }

  /**
   * Allocates the buffer once, sized from the device at the first call, then zeroes every entry
   * before each frame.
   */
  private void initZBuffer () {
    if (zBuffer == null) 
      zBuffer = new int [device.width][device.height];
    for (int x = 0; x < device.width; x++) 
      for (int y = 0; y < device.height; y++)
        zBuffer[x][y] = 0;
  }

  private void shadeFlat
      (Punkt p0, Punkt p1, Punkt p2, double I) {

    Punkt v1, v2, v3, lastSide;
    double xEnd, zEnd, xDelta, ydelta;
    
    // sort vertices by y: v1 top, v3 bottom
    if (p0.y <= p1.y) {
      v1 = p0;
      v2 = p1;
    }
    else {
      v1 = p1;
      v2 = p0;
    }
    // Example: y values 5, 1, 3 for p0, p1, p2 first give v1=p1, v2=p0; p2 lies above v2, so
    // v3=p0, and since 3 ≥ 1, v2=p2.
    if (p2.y >= v2.y)
      v3 = p2;
    else {
      v3 = v2;
      if (p2.y >= v1.y)
    	  v2 = p2;
      else {
    	  v2 = v1;
    	  v1 = p2;
      }
    }

    // steps along the long edge v1-v3
    xDelta = 0.0;
    ydelta = 0.0;
    // Rows are counted in whole pixels; if v1 and v3 share a row, the long-edge steps stay zero.
    // Example: v1 at (0,0) and v3 at (8,4) give xDelta 2 per row.
    if ((int)v1.y != (int)v3.y) {
      ydelta = (v3.y-v1.y);
      xDelta = (v3.x-v1.x)/ydelta;
      ydelta = (v3.z-v1.z)/ydelta;
    }
    xEnd   = v1.x;
    zEnd = v1.z;
    // Upper half covers rows from v1 up to but not including v2's row, between the short edge
    // v1-v2 and the long edge; when both share a row, a single span v1-v2 is drawn instead, which
    // also avoids dividing by zero.
    if ((int)v1.y != (int)v2.y) {
      double startXDelta = (v2.x-v1.x) / (v2.y-v1.y);
      double startZDelta = (v2.z-v1.z) / (v2.y-v1.y);
      Punkt lastSide2 = new Punkt(v1);
      for (int y = (int)v1.y; y < (int)v2.y; y++) {
  	    putScanline (y, (int)lastSide2.x, (int)xEnd, 
					       lastSide2.z,zEnd, I);
    	  lastSide2.x += startXDelta;
    	  lastSide2.z += startZDelta;
	      xEnd   += xDelta;
	      zEnd   += ydelta;
      }
    }
    else
      putScanline ((int)v1.y, (int)v1.x, (int)v2.x, v1.z, v2.z, I);

    // The lower half continues the long edge from where the upper loop left xEnd and zEnd, so the
    // two halves must run in this order.
    if ((int)v2.y == (int)v3.y) 
	  putScanline ((int)v2.y, (int)v2.x, (int)v3.x, v2.z, v3.z, I);
    else {
      double endXDelta = (v3.x-v2.x) / (v3.y-v2.y);
      double endZDelta = (v3.z-v2.z) / (v3.y-v2.y);
      lastSide = new Punkt (v2);
      for (int y = (int)v2.y; y < (int)v3.y; y++) {
        putScanline (y, (int)lastSide.x, (int)xEnd, 
					           lastSide.z, zEnd, I);
    	  lastSide.x  += endXDelta;
    	  lastSide.z  += endZDelta;
        xEnd   += xDelta;
	      zEnd   += ydelta;
      }
    }
  }
  
  /**
   * Draws a horizontal span of constant intensity t with depth interpolated linearly; the ends may
   * come in either order and both are drawn. Equal ends draw one point, which keeps the division
   * below away from zero.
   */
  private void putScanline 
    (int y, int x0, int x1, double z0, double z1, double t) {
    
    if (x0 == x1) {
      putPoint (x0, y, z0, t);
      return;
    }
    int xSt, xEnd;
    double zSt, zEnd, zDelta;
    if (x0 < x1) {
      xSt   = x0;
      xEnd  = x1;
      zSt   = z0;
      zEnd  = z1;
    }
    else {
      xSt   = x1;
      xEnd  = x0;
      zSt   = z1;
      zEnd  = z0;
    }
    zDelta = (zEnd-zSt) / (xEnd-xSt);
    double z = zSt;
    for (int x = xSt; x <= xEnd; x++) {
      putPoint(x, y, z, t);
      z += zDelta;
    }
  }

  private void putPoint 
    (int x, int y, double z, double it) {
    // Example for the dither: it = 0.5 gives it2 = 32, so the pixel is set where the threshold is
    // below 32, in 32 of the 64 cells; it = 1 sets none and it = 0 sets all.
    int nz = (int)(z * Integer.MAX_VALUE);
    int it2 = (int)((1.0 - it) * 64.0);

    // Off-device points are dropped here, which also keeps x and y non-negative for the modulo in
    // grauwert.
    if (x >= 0 && x < device.width && 
        y >= 0 && y < device.height) 
      if (nz > zBuffer [x][y]) {
        zBuffer [x][y] = nz;	
        if (it2 > grauwert (x, y))
          device.set_pixel (new Point (x, y));
        else
          device.del_pixel (new Point (x, y));
      }
  }



  /**
   * Tiles ditherMatrix over the device, repeating every 8 pixels in x and y.
   */
  private int grauwert (int x, int y) {
    return (ditherMatrix [x % 8][y % 8]);  
  }

  /**
   * Uses the same two-half scan as shadeFlat but carries intensities: d1, d2 and bottomC3i follow
   * v1, v2, v3 through the sort, and afterwards d1 is reused as the running intensity on the long
   * edge and d2 as the running intensity on the lower short edge.
   */
  protected void shadeGouraud 
    (Punkt p1, Punkt p2, Punkt p3, double d1, double d2, double d3) {

	 double  bottomC3i, swap;
    double rightZdelta, rightXdelta, rightdelta;
    double leftdelta;
    Punkt v1, v2, v3, right, left;

    // sort vertices by y together with their intensities
    if (p1.y <= p2.y) {
      v1 = p1;
      v2 = p2;
	  }
    else {
      v1 = p2;
      v2 = p1;
      swap = d1;
      d1 = d2;
      d2 = swap;
	  }
    if (p3.y >= v2.y) {
      v3 = p3;
      bottomC3i = d3;
	  }
    else {
      v3 = v2;
      bottomC3i = d2;
      if (p3.y >= v1.y) {
    	  v2 = p3;
    	  d2 = d3;
	    }
      else {
        v2 = v1;
        v1 = p3;
        d2 = d1;
	      d1 = d3;
      }
    }

    // steps along the long edge v1-v3
    rightZdelta = rightXdelta = rightdelta = 0.0;
    // Steps here are per whole row because ydelta is an int, while shadeFlat divides by the exact
    // y difference.
    int ydelta = (int)v3.y - (int)v1.y;
    if (ydelta != 0) {
      rightXdelta = (v3.x - v1.x) / ydelta;
      rightZdelta = (v3.z - v1.z) / ydelta;
      rightdelta = (bottomC3i - d1) / ydelta;
    }
    right = new Punkt(v1);

    ydelta = (int)v2.y - (int)v1.y;
    if (ydelta != 0) {
      double leftXdelta2 = (v2.x - v1.x) / ydelta;
      double leftZdelta2 = ( v2.z -v1.z) / ydelta;
      double leftdelta2 = (d2-d1) / ydelta;

      Punkt left2 = new Punkt(v1);
      double leftIt2 = d1;


      // Each row spans from the short edge (intensity leftIt2) to the long edge (intensity d1).
      for (int y = (int)v1.y; y < (int)v2.y; y++) {
    	  putScanline 
          (y, (int)left2.x, (int)right.x,  left2.z, right.z, leftIt2, d1);
    	  
    	  left2.x  += leftXdelta2;
    	  left2.z += leftZdelta2;
    	  leftIt2 += leftdelta2;
	  
    	  right.x +=rightXdelta;
    	  right.z +=rightZdelta;
    	  d1 += rightdelta;
      }
    }
    else {
    	putScanline ((int)v1.y, (int)v1.x, (int)v2.x, v1.z, 
          v2.z, d1, d2);
    }

    ydelta = (int)v3.y - (int)v2.y;
    if (ydelta == 0.0)  {
    	putScanline ((int)v2.y, (int)v2.x, (int)v3.x,v2.z,v3.z, d2, bottomC3i);
    }
    else {
      double leftXdelta = (v3.x - v2.x) / ydelta;
      double leftZdelta = (v3.z - v2.z) / ydelta;
      leftdelta = (bottomC3i - d2) / ydelta;

     left = new Punkt(v2);
	    
      // This loop also draws v3's own row.
      for (int y = (int)v2.y; y <= (int)v3.y; y++) {
    	  putScanline (y, (int)left.x, (int)right.x, 
					           left.z, right.z, d2, d1);
    	  left.x  += leftXdelta;
    	  left.z  += leftZdelta;
    	  d2 += leftdelta;
  	  
    	  right.x += rightXdelta; 
    	  right.z += rightZdelta; 
    	  d1 += rightdelta;
      }
    }
  }
  
  /**
   * Like the constant-intensity span but also interpolates intensity. Example: it0 0.2 at x 0 and
   * it1 0.6 at x 4 give itDelta 0.1, drawing 0.2, 0.3, 0.4, 0.5, 0.6.
   */
  private void putScanline 
    (int y, int x0, int x1, double z0, double z1, double it0, double it1) {
	  
    if (x0 == x1) {
       putPoint (x0, y, z0, it0);
       return;
    }

    int xStart, xEnd;
    double zStart, zEnd, zDelta;
    double itStart, itEnd, itDelta;
    
    if (x0 < x1) {
      xStart   = x0;
      xEnd     = x1;
      zStart   = z0;
      zEnd     = z1; 
      itStart  = it0;
      itEnd    = it1;
    }
    else {
      xStart   = x1;
      xEnd     = x0;
      zStart   = z1;
      zEnd     = z0; 
      itStart  = it1;
      itEnd    = it0;     
    }
    
    zDelta = (zEnd-zStart)  / (xEnd-xStart); 
    itDelta = (itEnd-itStart)  / (xEnd-xStart); 

    double z = zStart;
    double it = itStart;
    
    for (int x = xStart; x <= xEnd; x++) {
      putPoint(x, y, z, it);
      z+= zDelta;
      it += itDelta;
    }
  }
}
