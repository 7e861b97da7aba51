package Obvilix;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The 3D math under the cameras and view pipes.
 */
public class LA4Test {

  /**
   * Absorbs the rounding of sin and cos at a quarter turn.
   */
  private static final double EPS = 1e-9;

  private static void gleich(double x, double y, double z, Punkt p) {
    assertEquals(x, p.x, EPS);
    assertEquals(y, p.y, EPS);
    assertEquals(z, p.z, EPS);
  }

  @Test
  public void vierteldrehungUmAchseDurchPunkt() {
    // axis parallel to z through (1,0,0): (2,1,0) turns a quarter to (0,1,0)
    Matrix m = TR4.rotate(new Punkt(1, 0, 0), new Vektor(0, 0, 5), Math.PI / 2);
    // (2,1,0) lies at (1,1,0) from the axis point; a quarter turn makes that (-1,1,0), plus
    // (1,0,0) gives (0,1,0). The axis length 5 plays no part.
    gleich(0, 1, 0, LA4.mult(new Punkt(2, 1, 0), m));
    // a direction ignores the axis' position
    Vektor v = LA4.mult(new Vektor(1, 0, 0), m);
    gleich(0, 1, 0, new Punkt(v.x, v.y, v.z));
  }

  @Test
  public void drehungUmAchseParallelZuX() {
    // the axis along x takes its own branch; the axis' direction sets the turning sense
    Punkt p = new Punkt(5, 0, 1);
    gleich(5, -1, 0, LA4.mult(p, TR4.rotate(new Punkt(), new Vektor(2, 0, 0), Math.PI / 2)));
    gleich(5, 1, 0, LA4.mult(p, TR4.rotate(new Punkt(), new Vektor(-2, 0, 0), Math.PI / 2)));
    Matrix m = TR4.rotate(new Punkt(0, 1, 1), new Vektor(1, 0, 0), Math.PI / 2);
    // (5,0,2) lies at (5,-1,1) from (0,1,1), turns to (5,-1,-1), and back at the axis point is
    // (5,0,0).
    gleich(5, 0, 0, LA4.mult(new Punkt(5, 0, 2), m));
  }

  @Test
  public void inverseKreuzproduktUndNormale() {
    Matrix m = LA4.mult(LA4.mult(TR4.scale(2, 3, 4), TR4.rotateY(0.3)), TR4.translate(1, -2, 5));
    // m times its inverse must give the identity.
    Matrix e = LA4.mult(m, LA4.invert(m));
    for (int i = 0; i < 4; i++)
      for (int j = 0; j < 4; j++) assertEquals(i == j ? 1 : 0, e.val[i][j], EPS);
    // a point takes the translation, a direction does not
    gleich(3, 1, 9, LA4.mult(new Punkt(1, 1, 1), TR4.translate(2, 0, 8)));
    Vektor v = LA4.mult(new Vektor(1, 1, 1), TR4.translate(2, 0, 8));
    gleich(1, 1, 1, new Punkt(v.x, v.y, v.z));

    Vektor z = LA4.cross(new Vektor(2, 0, 0), new Vektor(0, 3, 0));
    gleich(0, 0, 6, new Punkt(z.x, z.y, z.z));
    Vektor n = LA4.normalize(new Vektor(3, 0, 4));
    assertEquals(1, n.betrag(), EPS);
    gleich(0.6, 0, 0.8, new Punkt(n.x, n.y, n.z));
  }
}
