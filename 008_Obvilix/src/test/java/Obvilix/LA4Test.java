package Obvilix;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The 3D math under the cameras and view pipes.
 */
public class LA4Test {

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
    gleich(0, 1, 0, LA4.mult(new Punkt(2, 1, 0), m));
    // a direction ignores the axis' position
    Vektor v = LA4.mult(new Vektor(1, 0, 0), m);
    gleich(0, 1, 0, new Punkt(v.x, v.y, v.z));
  }
}
