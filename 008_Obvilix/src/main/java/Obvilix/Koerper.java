/*
 * Base data for every drawable body: a type tag, corner nodes, lighting coefficients and a
 * model-to-world matrix. The constructor replaces a null matrix with new Matrix(1.0) and null
 * lighting with default LichtParams.
 */
package Obvilix;

public abstract class Koerper
   // allgemeine Definition eines Koerpers
{
   public final static int POLYEDER    = 0;
   public final static int RUNDKOERPER = 1;

   public      int          typ;  // Polyeder, Rundkoerper

   public      LichtParams  lParams;
   public      Knoten[]     vertices; // Angaben der Knotenpunkte

   public      Matrix       MC_WC;

   public Koerper(int typ, Matrix MC_WC, LichtParams lParams)
   {
      this.typ = typ;
      if (lParams == null) {
         this.lParams = new LichtParams();
         } else this.lParams = lParams;
      if (MC_WC == null)
            this.MC_WC = new Matrix(1.0);
         else
            this.MC_WC = MC_WC;
   }
}
