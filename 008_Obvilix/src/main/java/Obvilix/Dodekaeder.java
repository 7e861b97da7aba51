/*
 * Builds a regular dodecahedron as a polyhedron of 20 vertices and 12 pentagonal faces, then links
 * every face edge to the face across it. The vertices come from a golden-ratio construction, and
 * the faces are listed as vertex cycles that each Flaeche turns into half-edges. The neighbour
 * table must match those half-edge indices.
 */
package Obvilix;

/**
 * Example of a polygonal data structure: dodekahedron
 */
public class Dodekaeder extends Polyeder {

    /** construct a dodekahedron
      * @param m transformation matrix
      */
    public Dodekaeder (Matrix m) {

	// The superclass gets the matrix and null; vertices and faces are filled in below.
	super (m, null);

	// phi is about 0.618 and phi_minus_one, its reciprocal, is about 1.618, so phi_minus_one minus
	// phi equals 1.
	double phi = 0.5 * (Math.sqrt(5)-1);
	double phi_minus_one = 1/phi;
	
	// One scratch array is reused for all faces. This works because Flaeche reads the five entries
	// into new Halbkante objects and keeps no reference to the array.
	Knoten[] knots = new Knoten[5];

	// Konstruktion der Eckpunkte
	vertices = new Knoten[20];
	// Vertices 0 to 11 lie in the three coordinate planes as (0, ±1.618, ±0.618) and its cyclic
	// shifts of axes.
	vertices[0] = new Knoten (0,-phi_minus_one,-phi);
	vertices[1] = new Knoten (0,-phi_minus_one,phi);
	vertices[2] = new Knoten (0,phi_minus_one,-phi);
	vertices[3] = new Knoten (0,phi_minus_one,phi);
	vertices[4] = new Knoten (-phi,0,-phi_minus_one);
	vertices[5] = new Knoten (-phi,0,phi_minus_one);
	vertices[6] = new Knoten (phi,0,-phi_minus_one);
	vertices[7] = new Knoten (phi,0,phi_minus_one);
	vertices[8] = new Knoten (-phi_minus_one,-phi,0);
	vertices[9] = new Knoten (-phi_minus_one,phi,0);
	vertices[10] = new Knoten (phi_minus_one,-phi,0);
	vertices[11] = new Knoten (phi_minus_one,phi,0);
	// Vertices 12 to 19 are the eight corners of the cube with side 2 centred at the origin.
	vertices[12] = new Knoten (-1,-1,-1);
	vertices[13] = new Knoten (-1,-1,1);
	vertices[14] = new Knoten (-1,1,-1);
	vertices[15] = new Knoten (-1,1,1);
	vertices[16] = new Knoten (1,-1,-1);
	vertices[17] = new Knoten (1,-1,1);
	vertices[18] = new Knoten (1,1,-1);
	vertices[19] = new Knoten (1,1,1);


	// Each face lists its five vertices in cyclic order. Flaeche makes edge i run from knots[i] to
	// knots[(i+1)%5] and derives the normal from edges 0 and 1, so this order fixes both the edge
	// indices and the normal direction.
	faces = new Flaeche[12];
	knots[0] = vertices[0];
	knots[1] = vertices[1];
	knots[2] = vertices[17];
	knots[3] = vertices[10];
	knots[4] = vertices[16];
	faces[0] = new Flaeche (knots);

	knots[0] = vertices[0];
	knots[1] = vertices[12];
	knots[2] = vertices[8];
	knots[3] = vertices[13];
	knots[4] = vertices[1];
	faces[1] = new Flaeche (knots);

	knots[0] = vertices[1];
	knots[1] = vertices[13];
	knots[2] = vertices[5];
	knots[3] = vertices[7];
	knots[4] = vertices[17];
	faces[2] = new Flaeche (knots);

	knots[0] = vertices[17];
	knots[1] = vertices[7];
	knots[2] = vertices[19];
	knots[3] = vertices[11];
	knots[4] = vertices[10];
	faces[3] = new Flaeche (knots);

	knots[0] = vertices[10];
	knots[1] = vertices[11];
	knots[2] = vertices[18];
	knots[3] = vertices[6];
	knots[4] = vertices[16];
	faces[4] = new Flaeche (knots);

	knots[0] = vertices[16];
	knots[1] = vertices[6];
	knots[2] = vertices[4];
	knots[3] = vertices[12];
	knots[4] = vertices[0];
	faces[5] = new Flaeche (knots);

	knots[0] = vertices[8];
	knots[1] = vertices[9];
	knots[2] = vertices[15];
	knots[3] = vertices[5];
	knots[4] = vertices[13];
	faces[6] = new Flaeche (knots);

	knots[0] = vertices[5];
	knots[1] = vertices[15];
	knots[2] = vertices[3];
	knots[3] = vertices[19];
	knots[4] = vertices[7];
	faces[7] = new Flaeche (knots);

	knots[0] = vertices[19];
	knots[1] = vertices[3];
	knots[2] = vertices[2];
	knots[3] = vertices[18];
	knots[4] = vertices[11];
	faces[8] = new Flaeche (knots);

	knots[0] = vertices[18];
	knots[1] = vertices[2];
	knots[2] = vertices[14];
	knots[3] = vertices[4];
	knots[4] = vertices[6];
	faces[9] = new Flaeche (knots);

	knots[0] = vertices[4];
	knots[1] = vertices[14];
	knots[2] = vertices[9];
	knots[3] = vertices[8];
	knots[4] = vertices[12];
	faces[10] = new Flaeche (knots);

  	knots[0] = vertices[9];
	knots[1] = vertices[14];
	knots[2] = vertices[2];
	knots[3] = vertices[3];
	knots[4] = vertices[15];
	faces[11] = new Flaeche (knots);

	// Edge i of a face gets as its left neighbour the face that holds the same two vertices in
	// reverse order. For example, faces[0].edges[0] runs from 0 to 1 and faces[1].edges[4] runs
	// from 1 to 0, so each points at the other.
	faces[0].edges[0].leftNeighbor = faces[1];
	faces[0].edges[1].leftNeighbor = faces[2];
	faces[0].edges[2].leftNeighbor = faces[3];
	faces[0].edges[3].leftNeighbor = faces[4];
	faces[0].edges[4].leftNeighbor = faces[5];

	// Another check: faces[1].edges[1] runs from vertex 12 to 8, and faces[10], with knots
	// 4,14,9,8,12, has edge 3 running from 8 to 12.
	faces[1].edges[0].leftNeighbor = faces[5];
	faces[1].edges[1].leftNeighbor = faces[10];
	faces[1].edges[2].leftNeighbor = faces[6];
	faces[1].edges[3].leftNeighbor = faces[2];
	faces[1].edges[4].leftNeighbor = faces[0];

	faces[2].edges[0].leftNeighbor = faces[1];
	faces[2].edges[1].leftNeighbor = faces[6];
	faces[2].edges[2].leftNeighbor = faces[7];
	faces[2].edges[3].leftNeighbor = faces[3];
	faces[2].edges[4].leftNeighbor = faces[0];

	faces[3].edges[0].leftNeighbor = faces[2];
	faces[3].edges[1].leftNeighbor = faces[7];
	faces[3].edges[2].leftNeighbor = faces[8];
	faces[3].edges[3].leftNeighbor = faces[4];
	faces[3].edges[4].leftNeighbor = faces[0];

	faces[4].edges[0].leftNeighbor = faces[3];
	faces[4].edges[1].leftNeighbor = faces[8];
	faces[4].edges[2].leftNeighbor = faces[9];
	faces[4].edges[3].leftNeighbor = faces[5];
	faces[4].edges[4].leftNeighbor = faces[0];

	faces[5].edges[0].leftNeighbor = faces[4];
	faces[5].edges[1].leftNeighbor = faces[9];
	faces[5].edges[2].leftNeighbor = faces[10];
	faces[5].edges[3].leftNeighbor = faces[1];
	faces[5].edges[4].leftNeighbor = faces[0];

	faces[6].edges[0].leftNeighbor = faces[10];
	faces[6].edges[1].leftNeighbor = faces[11];
	faces[6].edges[2].leftNeighbor = faces[7];
	faces[6].edges[3].leftNeighbor = faces[2];
	faces[6].edges[4].leftNeighbor = faces[1];

	faces[7].edges[0].leftNeighbor = faces[6];
	faces[7].edges[1].leftNeighbor = faces[11];
	faces[7].edges[2].leftNeighbor = faces[8];
	faces[7].edges[3].leftNeighbor = faces[3];
	faces[7].edges[4].leftNeighbor = faces[2];

	faces[8].edges[0].leftNeighbor = faces[7];
	faces[8].edges[1].leftNeighbor = faces[11];
	faces[8].edges[2].leftNeighbor = faces[9];
	faces[8].edges[3].leftNeighbor = faces[4];
	faces[8].edges[4].leftNeighbor = faces[3];

	faces[9].edges[0].leftNeighbor = faces[8];
	faces[9].edges[1].leftNeighbor = faces[11];
	faces[9].edges[2].leftNeighbor = faces[10];
	faces[9].edges[3].leftNeighbor = faces[5];
	faces[9].edges[4].leftNeighbor = faces[4];

	faces[10].edges[0].leftNeighbor = faces[9];
	faces[10].edges[1].leftNeighbor = faces[11];
	faces[10].edges[2].leftNeighbor = faces[6];
	faces[10].edges[3].leftNeighbor = faces[1];
	faces[10].edges[4].leftNeighbor = faces[5];

	// faces[11] borders faces 6 to 10. Reordering a face's vertex list shifts its edge indices,
	// and that face's row here must then be rewritten to match.
	faces[11].edges[0].leftNeighbor = faces[10];
	faces[11].edges[1].leftNeighbor = faces[9];
	faces[11].edges[2].leftNeighbor = faces[8];
	faces[11].edges[3].leftNeighbor = faces[7];
	faces[11].edges[4].leftNeighbor = faces[6];
    }
    
    /** construct a dodekahedron without a transformation matrix
      */
    public Dodekaeder () {
	this (null);
    }
}

/**** public class Dodekaeder EOF ****/
