/*
 * Builds a square pyramid. The four base corners lie on the x and y axes at distance phiq, and the
 * apex is at +z phiq. There are four triangles meeting at the apex and one four-cornered base
 * face. Once the faces exist, each edge is linked by hand to the face on its other side.
 */
package Obvilix;

public class Pyramide extends Polyeder {
	/**
	 * phiq is the golden ratio squared, about 2.618, and is used as the size of the pyramid.
	 */
	public static double phi, phiq;
	static		{
			phi		= 0.5*(Math.sqrt(5.0)+1.0);
			phiq	= phi * phi;
	}


  public Pyramide() {
  	this(null);
  }	

  public Pyramide(Matrix M) {
 	super(M,null);

 	vertices = new Knoten[5];

   	vertices[0] = new Knoten(phiq,0,0);
   	vertices[1] = new Knoten(-phiq,0,0);
   	vertices[2] = new Knoten(0,phiq,0);
   	vertices[3] = new Knoten(0,-phiq,0);
   	vertices[4] = new Knoten(0,0, phiq);
 		
 	faces = new Flaeche[5];
 	Knoten[] h = new Knoten[3];

 	h[0] = vertices[0];
 	h[1] = vertices[4];
 	h[2] = vertices[2];
 	faces[0] = new Flaeche(h);
 	h[0] = vertices[3];
 	h[1] = vertices[4];
 	h[2] = vertices[0];
 	faces[1] = new Flaeche(h);
 	h[0] = vertices[1];
 	h[1] = vertices[4];
 	h[2] = vertices[3];
 	faces[2] = new Flaeche(h);
 	h[0] = vertices[2];
 	h[1] = vertices[4];
 	h[2] = vertices[1];
 	faces[3] = new Flaeche(h);
    
    // Grundflaeche ***********************************
    Knoten[] b = new Knoten[4];
    b[0] = vertices[0];
    b[1] = vertices[2];
    b[2] = vertices[1];
    b[3] = vertices[3];

    faces[4] = new Flaeche(b);

    // Edge i runs from a face's vertex i to vertex i+1. Each triangle's edge 2 lies on the base.
    // The base edges 0-2, 2-1, 1-3 and 3-0 map to faces 0, 3, 2 and 1, e.g. face 0 is (0,4,2).
    faces[0].edges[0].leftNeighbor = faces[1];
    faces[0].edges[1].leftNeighbor = faces[3];
    faces[0].edges[2].leftNeighbor = faces[4];
    faces[1].edges[0].leftNeighbor = faces[2];
    faces[1].edges[1].leftNeighbor = faces[0];
    faces[1].edges[2].leftNeighbor = faces[4];
    faces[2].edges[0].leftNeighbor = faces[3];
    faces[2].edges[1].leftNeighbor = faces[1];
    faces[2].edges[2].leftNeighbor = faces[4];
    faces[3].edges[0].leftNeighbor = faces[0];
    faces[3].edges[1].leftNeighbor = faces[2];
    faces[3].edges[2].leftNeighbor = faces[4];
    faces[4].edges[0].leftNeighbor = faces[0];
    faces[4].edges[1].leftNeighbor = faces[3];
    faces[4].edges[2].leftNeighbor = faces[2];
    faces[4].edges[3].leftNeighbor = faces[1];
  }


}
