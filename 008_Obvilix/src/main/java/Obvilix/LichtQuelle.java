/*
 * Ambient light: setValue clamps intensity to [0, 1], and getLight returns k_a · value · O_d,
 * ignoring point and normal; default LichtParams with value 0.8 give 0.55 · 0.8 · 1.0 = 0.44. typ
 * stays AMBIENT here.
 */
package Obvilix;

public class LichtQuelle
{
   public static final int AMBIENT      = 0;  // Umgebungslicht
   public static final int RICHTUNGS_LICHT  = 1;
   public static final int PUNKT_LICHT  = 2;
   public static final int SPOT_LICHT   = 3;

   protected int typ = AMBIENT;     // zunaechst: ambient
   protected double value;    // Wert der Lichtquelle
                              // {0 <= value <= 1}
   public LichtQuelle(double dIntensity)
   {
      setValue(dIntensity);
   }

   public LichtQuelle()
   {
      this(0.0);
   }

   public void setValue(double dIntensity)
   {
      value = Math.min(Math.max(0.0, dIntensity), 1.0);
   }

   public double getValue()
   {
      return value;
   }

   public double getLight(Punkt p, Vektor n, LichtParams l)
   {
      // Umgebungslicht
      return  l.k_a * value * l.O_d;           // I_a * k_a * O_{d,\lambda}
   }
}
