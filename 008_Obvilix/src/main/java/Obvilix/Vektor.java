package Obvilix;

/**
 * Direction in 3D; LA4 multiplies it with w = 0, so translations leave it unchanged.
 */
public class Vektor
   // Richtungsangabe im Raum
{
   public double  x, y, z;

   /**
    * The zero vector.
    */
   public Vektor()
   {
      this(0.0, 0.0, 0.0);
   }

   public Vektor(double x, double y, double z)
   {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public Vektor(Vektor v)
   {
      this(v.x, v.y, v.z);
   }

   /**
    * Position vector of P, from the origin to the point.
    */
   public Vektor(Punkt P)
   {
      // Takes the point's coordinates as they are.
      this(P.x, P.y, P.z);
   }

   /*-------------------------------------------------------*\
    ---- Betrag |v| (euklidische Laenge) ----
   \*-------------------------------------------------------*/
   public double betrag()
   {
      // (3,0,4) gives 5; the zero vector gives 0.
      return Math.sqrt(x*x + y*y + z*z);
   }
}
