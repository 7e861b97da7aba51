package Obvilix;

/**
 * Each vertex keeps its model, world and display position apart, so each stage of the
 * transformation writes its own field.
 */
public class Knoten
   // Koordinatenangaben eines Koerperknotens
{
   public Punkt   MC;   // Koordinaten im Objektkoordinatensystem (Model)
   public Punkt   WC;   // Koordinaten im Weltkoordinatensystem (World)
   public Punkt   DC;   // normalisierte Koordinaten (Display)

   /**
    * Only the model coordinates are given; WC and DC start as empty points that are filled later.
    */
   public Knoten(double x, double y, double z) {
      MC = new Punkt(x,y,z);
      WC = new Punkt();
      DC = new Punkt();
   }
}
