package Obvilix;

/**
 * Point in 3D; LA4 multiplies it as a row vector with w = 1, so it takes part in translations.
 */
public class Punkt
   // Ortsangabe im Raum
{
   public double  x, y, z;

   /**
    * The origin.
    */
   public Punkt()
   {
      this(0.0, 0.0, 0.0);
   }

   public Punkt(double x, double y, double z)
   {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public Punkt(Punkt P)
   {
      // Copies the coordinates; later changes to P do not reach the new point.
      this(P.x, P.y, P.z);
   }
}
