/*
 * Builds a regular tetrahedron with edge length 1 and its centroid at the origin, with four
 * triangular faces and each face edge linked to the adjacent face.
 */
package Obvilix;

public class Tetraeder extends Polyeder {

  
  
   public Tetraeder (Matrix MC_WC, LichtParams LP) {
    super (MC_WC, LP);
    // Example: vertices 0 and 3 differ by 0.5 in x and u ≈ 0.866 in y, giving distance 1; the z
    // values -v/4 three times and 3v/4 once sum to 0, so the centroid is the origin.
    double u = Math.sqrt(0.75);
    double v = Math.sqrt(2.0/3.0);
    Knoten k[] = new Knoten[3];
    vertices = new Knoten[4];
    vertices[0] = new Knoten(-0.5, -u/3, -v/4);
    vertices[1] = new Knoten(0.5, -u/3, -v/4);
    vertices[2] = new Knoten(0.0, 0.0, 3*v/4);
    vertices[3] = new Knoten(0, 2*u/3, -v/4);
    faces = new Flaeche[4];
    k[0] = vertices[0];
    k[1] = vertices[2];
    k[2] = vertices[1];
    faces[0] = new Flaeche(k);
    k[0] = vertices[3];
    k[1] = vertices[0];
    k[2] = vertices[1];
    faces[1] = new Flaeche(k);
    k[0] = vertices[1];
    k[1] = vertices[2];
    k[2] = vertices[3];
    faces[2] = new Flaeche(k);
    k[0] = vertices[3];
    k[1] = vertices[2];
    k[2] = vertices[0];
    faces[3] = new Flaeche(k);

    // Each entry names the other face holding the vertex pair at positions j and j+1 (wrapping) of
    // that face's list; face 0 (0,2,1) edge 0 pairs vertices 0 and 2, which face 3 (3,2,0) also
    // holds.
    faces[0].edges[0].leftNeighbor = faces[3];
    faces[0].edges[1].leftNeighbor = faces[2];
    faces[0].edges[2].leftNeighbor = faces[1];
    faces[1].edges[0].leftNeighbor = faces[3];
    faces[1].edges[1].leftNeighbor = faces[0];
    faces[1].edges[2].leftNeighbor = faces[2];
    faces[2].edges[0].leftNeighbor = faces[0];
    faces[2].edges[1].leftNeighbor = faces[3];
    faces[2].edges[2].leftNeighbor = faces[1];
    faces[3].edges[0].leftNeighbor = faces[2];
    faces[3].edges[1].leftNeighbor = faces[0];
    faces[3].edges[2].leftNeighbor = faces[1];

  }
  
  public Tetraeder (Matrix MC_WC) {
    this (MC_WC, null);
  }

  public Tetraeder () {
    this (null, null);
  }
  
}
