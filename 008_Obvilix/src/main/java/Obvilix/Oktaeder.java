/*
 * Builds an octahedron as a polyhedron with six vertices on the coordinate axes, each at distance
 * phiq from the origin, and eight triangular faces. The faces are built one after another from a
 * shared three-slot array, and afterwards each face edge is given its neighbouring face by hand.
 * This lets code that walks across the surface step from one face to the next.
 */
package Obvilix;

public class Oktaeder extends Polyeder {
	/**
	 * phi is the golden ratio, about 1.618, so phiq is about 2.618. Both are public static fields
	 * shared by all instances.
	 */
	public static double phi, phiq;
	static		{
			phi		= 0.5*(Math.sqrt(5.0)+1.0);
			phiq	= phi * phi;
	}


  public Oktaeder() {
  	this(null);
  }	

  public Oktaeder(Matrix M) {
 	super(M,null);

	// h is refilled for each face before it is passed to the next Flaeche constructor.
	Knoten[] h = new Knoten[3];
	vertices = new Knoten[6];

	vertices[0] = new Knoten(Oktaeder.phiq,0,0);
	vertices[1] = new Knoten(-Oktaeder.phiq,0,0);
	vertices[2] = new Knoten(0,Oktaeder.phiq,0);
	vertices[3] = new Knoten(0,-Oktaeder.phiq,0);
	vertices[4] = new Knoten(0,0,Oktaeder.phiq);
	vertices[5] = new Knoten(0,0,-Oktaeder.phiq);
		
	// Faces 0 to 3 all use vertex 4 (+z) and faces 4 to 7 all use vertex 5 (-z), going around the
	// four equator vertices.
	faces = new Flaeche[8];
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
	h[0] = vertices[0];
	h[1] = vertices[2];
	h[2] = vertices[5];
	faces[4] = new Flaeche(h);
	h[0] = vertices[3];
	h[1] = vertices[0];
	h[2] = vertices[5];
	faces[5] = new Flaeche(h);
	h[0] = vertices[1];
	h[1] = vertices[3];
	h[2] = vertices[5];
	faces[6] = new Flaeche(h);
	h[0] = vertices[2];
	h[1] = vertices[1];
	h[2] = vertices[5];
	faces[7] = new Flaeche(h);

    // The table fits edge i running from a face's vertex i to vertex i+1, wrapping around to
    // vertex 0. For example, face 0 is (0,4,2), and its edge 0 from 0 to 4 is shared with face 1
    // (3,4,0). Changing the vertex order of any face means this table has to change with it.
    faces[0].edges[0].leftNeighbor = faces[1];
    faces[0].edges[1].leftNeighbor = faces[3];
    faces[0].edges[2].leftNeighbor = faces[4];
    faces[1].edges[0].leftNeighbor = faces[2];
    faces[1].edges[1].leftNeighbor = faces[0];
    faces[1].edges[2].leftNeighbor = faces[5];
    faces[2].edges[0].leftNeighbor = faces[3];
    faces[2].edges[1].leftNeighbor = faces[1];
    faces[2].edges[2].leftNeighbor = faces[6];
    faces[3].edges[0].leftNeighbor = faces[0];
    faces[3].edges[1].leftNeighbor = faces[2];
    faces[3].edges[2].leftNeighbor = faces[7];
    faces[4].edges[0].leftNeighbor = faces[0];
    faces[4].edges[1].leftNeighbor = faces[7];
    faces[4].edges[2].leftNeighbor = faces[5];
    faces[5].edges[0].leftNeighbor = faces[1];
    faces[5].edges[1].leftNeighbor = faces[4];
    faces[5].edges[2].leftNeighbor = faces[6];
    faces[6].edges[0].leftNeighbor = faces[2];
    faces[6].edges[1].leftNeighbor = faces[5];
    faces[6].edges[2].leftNeighbor = faces[7];
    faces[7].edges[0].leftNeighbor = faces[3];
    faces[7].edges[1].leftNeighbor = faces[6];
    faces[7].edges[2].leftNeighbor = faces[4];
  }


}
