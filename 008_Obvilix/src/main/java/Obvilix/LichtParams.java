/*
 * Ambient and diffuse coefficients and object colour, each clamped to [0, 1]: 1.3 becomes 1.0,
 * -0.2 becomes 0.0.
 */
package Obvilix;

public class LichtParams
{
   public double  k_a;
   public double  k_d;        //diffuse reflection coefficient
   public double  O_d;        //diffuse object's color

   public LichtParams(double k_a, double k_d, double O_d)
   {
      this.k_a  = Math.min(Math.max(0.0, k_a), 1.0);
      this.k_d  = Math.min(Math.max(0.0, k_d), 1.0);
      this.O_d  = Math.min(Math.max(0.0, O_d), 1.0);
   }

   public LichtParams()
   {
      this(0.55, 0.45, 1.0);
   }
}
