package Obvilix;

/**
 * Class for edges
 */
public class Halbkante {

  /** first vertex of the edge
    */
  public Knoten startKnoten;
  
  /** second vertex of the edge
    */
  public Knoten endKnoten;
  
  /** left neighbour of the edge
    */
  public Flaeche leftNeighbor;
  
  /** construct an edge
    * @param n1 first vertex of the edge
    * @param n2 second vertex of the edge
    */
  public Halbkante (Knoten n1, Knoten n2) {
      startKnoten = n1;
      endKnoten = n2;
  }
}

/**** class Halbkante EOF ****/
