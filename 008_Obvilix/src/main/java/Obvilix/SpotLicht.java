/*
 * Computes a spotlight's contribution at a world point: zero outside a cone around its direction,
 * otherwise value divided by C1 + C2·distance, times a Lambert term, a cosine-power falloff and
 * the surface's k_d and O_d. The setters clamp each parameter into range.
 */
package Obvilix;

public class SpotLicht extends LichtQuelle {

  private Punkt        position = null;

  private Vektor         direction = null; 

  private double C1;

  private double C2; 

  private double cosAngle;

  private double L_e; 

  public SpotLicht (Punkt p, Vektor d, double i, double c1, double c2, double angle, double grad) {
    super (i);
    typ = SPOT_LICHT;
    setPosition (p);
    setDirection (d);
    setC1 (c1);
    setC2 (c2);
    setAngle (angle);
    setL_e (grad);
  }

  public SpotLicht (Punkt p, Vektor d, double i) {
    this (p, d, i, 1.0, 1.0, 90.0, 1.0);
  }

  public SpotLicht (Punkt p, Vektor d) {
    this (p, d, 0.0);
  }

  public void setPosition (Punkt p) {
    position = new Punkt (p);
  }

  public void setDirection (Vektor d) {
    direction = new Vektor (d);
  }

  public void setC1 (double c1) {
    C1 = Math.max (1.0, c1);
  }

  public void setC2 (double c2) {
    C2 = Math.max (0.0, c2);
  }

  /**
   * Stores the cosine of half the clamped full cone angle; 90 gives cos 45° ≈ 0.707.
   */
  public void setAngle (double angle) {
    cosAngle = Math.cos (Math.PI/180.0 * Math.min (Math.max (0.0, angle), 180.0)/2.0);
  }
  
  public void setL_e (double gradient) {
	    L_e = Math.max (0.0, gradient);
	  }

  /**
   * L_WC points from the surface to the light, so the minus sign in cosTheta measures the angle
   * between direction and the light-to-point ray. Example: C1 1, C2 1 and distance 3 divide value
   * by 4.
   */
  public double getLight (Punkt P_WC, Vektor N_WC, LichtParams LP) {

	  Vektor L_WC = new Vektor (LA4.minus (position, P_WC));

	    double cosTheta = Math.max (0.0, -LA4.scalar (LA4.normalize (direction),
				       LA4.normalize (L_WC)));
	    if (cosTheta == 0.0 || cosTheta < cosAngle)
	      return (0.0);
	    double I_ph = value / (C1 + C2 * L_WC.betrag());

	    double N_Lt = Math.max(0.0, LA4.scalar 
		 (LA4.normalize (L_WC),
		  LA4.normalize (N_WC))); 
	    return LP.k_d * I_ph * N_Lt * Math.pow(cosTheta , L_e) *  LP.O_d;
	  }  
}
