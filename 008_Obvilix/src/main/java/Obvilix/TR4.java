/*
 * Builds 4x4 transform matrices in a row-vector convention, with translation in the bottom row;
 * rotate combines these pieces into a rotation about any axis.
 */
package Obvilix;

public final class TR4 {

 
  private final static double EPSILON = 0.00001;
  private TR4 () {
  }

  public static Matrix translate (Vektor v) {
    Matrix m = new Matrix(1.0);

    m.val[3][0] = v.x;
    m.val[3][1] = v.y;
    m.val[3][2] = v.z;
    return (m);
  }
  
  public static Matrix translate (double tx, double ty, double tz) {
    return (translate (new Vektor (tx, ty, tz)));
  }
  
  public static Matrix scale (double sx, double sy, double sz) {
    Matrix m = new Matrix (1.0);
    m.val[0][0] = sx;
    m.val[1][1] = sy;
    m.val[2][2] = sz;
    return (m);
  }

  public static Matrix rotateX (double angle) {
    Matrix m = new Matrix(1.0);

    m.val[1][1] = m.val[2][2] = Math.cos (angle);
    m.val[1][2] = Math.sin (angle);
    m.val[2][1] = -m.val[1][2];
    return (m);
  }

  public static Matrix rotateY (double angle) {
    Matrix m = new Matrix(1.0);

    m.val[0][0] = m.val[2][2] = Math.cos (angle);
    m.val[2][0] = Math.sin (angle);
    m.val[0][2] = -m.val[2][0];
    return (m);
  }

  public static Matrix rotateZ (double angle) {
    Matrix m = new Matrix (1.0);
    m.val[0][0] = m.val[1][1] = Math.cos (angle);
    m.val[0][1] = Math.sin (angle);
    m.val[1][0] = -m.val[0][1];
    return (m);
  }
  
  /**
   * Rotates by angle (radians) about the axis through p along v: move p to the origin, turn the
   * axis onto z with mx (about x) and my (about y), rotate about z, then apply the inverse turns
   * and translation.
   */
  public static Matrix rotate (Punkt p, Vektor v, double angle) {
    Matrix m0 = translate (-p.x, -p.y, -p.z);

    Vektor vn = LA4.normalize (v);
    double u  = Math.sqrt (vn.z*vn.z + vn.y*vn.y);
    // An axis with no y or z part lies on x, so rotateX is used directly, with the angle negated
    // when the axis points toward negative x.
    if (u < EPSILON) { 
    	Matrix mx;
        if (vn.x > 0.0)
          mx = rotateX (angle);
        else
          mx = rotateX (-angle);
        m0 = LA4.mult (m0, mx);
        Matrix m5 = translate (p.x, p.y, p.z);
        return (LA4.mult (m0, m5));
     }

    double sinAlpha = vn.y / u;
    double cosAlpha = vn.z / u;
    Matrix mx = new Matrix(1.0);
    
    mx.val[1][1] = mx.val[2][2] = cosAlpha;
    mx.val[1][2] = sinAlpha;
    mx.val[2][1] = -mx.val[1][2];

    // Example: v along z gives u 1, sinAlpha 0, cosAlpha 1 and sinBeta 0, so mx and my leave
    // points unchanged and only the z rotation about p remains.
    double cosBeta  = u;
    double sinBeta  = -vn.x;

     Matrix my = new Matrix(1.0);
    my.val[0][0] = my.val[2][2] = cosBeta;
    my.val[2][0] = sinBeta;
    my.val[0][2] = -my.val[2][0];
      
    Matrix mz = rotateZ (angle);
      
    Matrix m1 = LA4.mult (m0, mx);
    Matrix m2 = LA4.mult (m1, my);
    Matrix m  = LA4.mult (m2, mz);
    // Negating the sine entries transposes each rotation, which is its inverse, and negating the
    // row-3 offsets undoes the translation; this has to follow the first products because the same
    // matrices are reused.
    my.val[0][2] *= -1.0; 
    my.val[2][0] *= -1.0; 
    mx.val[1][2] *= -1.0;
    mx.val[2][1] *= -1.0; 
    m0.val[3][0] *= -1.0;
    m0.val[3][1] *= -1.0;
    m0.val[3][2] *= -1.0;
    
    m1 = LA4.mult (m, my);
    m2 = LA4.mult (m1, mx);
    m  = LA4.mult (m2, m0);
    return (m);
  }
}
