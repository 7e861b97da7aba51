/*
 * Holds a viewing setup of eye point prp, target vrp and up vector, from which calcViewParams
 * derives an orthonormal view frame, the eye-to-target distance, near and far plane distances and
 * a symmetric window. The constructor and place both set the inputs and then recompute, which
 * keeps the derived fields in step.
 */
package Obvilix;

public abstract class Kamera {
   protected Punkt    prp;               /* Projectionsreferenzpunkt PRP */
   protected Punkt    vrp;               /* Sichtreferenzpunkt VRP;
                                          Blickrichtungs-Vektor */
   protected Vektor   vup;               /* Inertialvektor */
   protected Vektor   vpn;               /* Referenzebenen-Vektor*/
   protected Vektor   vru;               /* vup x vpn */
   protected double   xMin, xMax;        /* Ausschnittsgrenzen */
   protected double   yMin, yMax;
   protected double   vpd;               /* VRP distance: PRP-VRP */
   protected double   fpd;               /* front plane distance from VRP */
   protected double   bpd;               /* back  plane distance from VRP */
   protected double   bildWinkel;        /* horizontal view angle */

   private double   bildFormat;

   public Kamera(double bildFormat, double bildWinkel, double distance) {
      this.bildFormat  = bildFormat;
      this.bildWinkel = bildWinkel;
      prp = new Punkt(0.0, 0.0, distance);
      vrp = new Punkt(0.0, 0.0, 0.0);
      vup = new Vektor (0.0, 1.0, 0.0);
      calcViewParams();
   }

   public void place(Punkt eye, Punkt target, Vektor up)
   {
      prp = new Punkt(eye);
      vrp = new Punkt(target);
      vup = new Vektor (up);
      calcViewParams();
   }

   protected void calcViewParams()
   {
      // Example: eye (0,0,10) and target at the origin give vpd 10, vpn (0,0,1) and, from up
      // (0,1,0), vru (1,0,0); vup is then rebuilt exactly perpendicular. fpd becomes 9, bpd -100,
      // and a 60° angle gives xMax = 10·tan 30° ≈ 5.77.
      vpn  = LA4.minus(prp, vrp);
      vpd  = vpn.betrag();
      vpn  = LA4.normalize(vpn);
      vru  = LA4.normalize(LA4.cross(vup, vpn));
      vup  = LA4.cross(vpn, vru);

      fpd = 0.9  * vpd;
      bpd = -10.0 * vpd;

      xMax = vpd * Math.tan(Math.PI*bildWinkel/360.0);
      xMin = -xMax;
      yMax = xMax / bildFormat;
      yMin = -yMax;
   }
}
