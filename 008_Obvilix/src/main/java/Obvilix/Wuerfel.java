/*
 * Builds a cube of edge length 1 centred on the model origin, as eight shared corners and six
 * four-cornered faces. It then links every edge of every face to the face across it. In WireVP
 * these links let a shared edge be drawn only once, after both faces are known, and let its
 * visibility come from either face.
 */
package Obvilix;

public class Wuerfel extends Polyeder {
    
    public Wuerfel(Matrix mc_wc, LichtParams mat) {
        super(mc_wc, mat);
        Knoten[] nodes4 = new Knoten[4];

        // Eckpunkte des Würfels
        vertices = new Knoten[8];
        // Corners 0-3 form the y = -0.5 square and 4-7 the y = 0.5 square, listed in the same
        // order, so corner i sits below corner i+4.
        vertices[0] = new Knoten(-0.5, -0.5, -0.5);
        vertices[1] = new Knoten(0.5, -0.5, -0.5);
        vertices[2] = new Knoten(0.5, -0.5, 0.5);
        vertices[3] = new Knoten(-0.5, -0.5, 0.5);
        vertices[4] = new Knoten(-0.5, 0.5, -0.5);
        vertices[5] = new Knoten(0.5, 0.5, -0.5);
        vertices[6] = new Knoten(0.5, 0.5, 0.5);
        vertices[7] = new Knoten(-0.5, 0.5, 0.5);

        faces = new Flaeche[6];
        
        // Face 0 runs through the y = -0.5 square opposite to face 5's order through y = 0.5, so
        // both are wound the same way when seen from outside.
        nodes4[0] = vertices[0];
        nodes4[1] = vertices[3];
        nodes4[2] = vertices[2];
        nodes4[3] = vertices[1];
        faces[0] = new Flaeche(nodes4);

        nodes4[0] = vertices[0];
        nodes4[1] = vertices[1];
        nodes4[2] = vertices[5];
        nodes4[3] = vertices[4];
        faces[1] = new Flaeche(nodes4);
        
        nodes4[0] = vertices[1];
        nodes4[1] = vertices[2];
        nodes4[2] = vertices[6];
        nodes4[3] = vertices[5];
        faces[2] = new Flaeche(nodes4);

        nodes4[0] = vertices[2];
        nodes4[1] = vertices[3];
        nodes4[2] = vertices[7];
        nodes4[3] = vertices[6];
        faces[3] = new Flaeche(nodes4);

        nodes4[0] = vertices[3];
        nodes4[1] = vertices[0];
        nodes4[2] = vertices[4];
        nodes4[3] = vertices[7];
        faces[4] = new Flaeche(nodes4);

        nodes4[0] = vertices[4];
        nodes4[1] = vertices[5];
        nodes4[2] = vertices[6];
        nodes4[3] = vertices[7];
        faces[5] = new Flaeche(nodes4);
    
        // Nachbarflaechen der Kanten setzen
        faces[0].edges[0].leftNeighbor = faces[4];
        // Edge k of a face borders the face that also holds that face's corners k and k+1. E.g.
        // face 0 edge 1 runs from corner 3 to corner 2, which face 3 also contains.
        faces[0].edges[1].leftNeighbor = faces[3];
        faces[0].edges[2].leftNeighbor = faces[2];
        faces[0].edges[3].leftNeighbor = faces[1];

        faces[1].edges[0].leftNeighbor = faces[0];
        faces[1].edges[1].leftNeighbor = faces[2];
        faces[1].edges[2].leftNeighbor = faces[5];
        faces[1].edges[3].leftNeighbor = faces[4];

        faces[2].edges[0].leftNeighbor = faces[0];
        faces[2].edges[1].leftNeighbor = faces[3];
        faces[2].edges[2].leftNeighbor = faces[5];
        faces[2].edges[3].leftNeighbor = faces[1];

        faces[3].edges[0].leftNeighbor = faces[0];
        faces[3].edges[1].leftNeighbor = faces[4];
        faces[3].edges[2].leftNeighbor = faces[5];
        faces[3].edges[3].leftNeighbor = faces[2];

        faces[4].edges[0].leftNeighbor = faces[0];
        faces[4].edges[1].leftNeighbor = faces[1];
        faces[4].edges[2].leftNeighbor = faces[5];
        faces[4].edges[3].leftNeighbor = faces[3];

        faces[5].edges[0].leftNeighbor = faces[1];
        faces[5].edges[1].leftNeighbor = faces[2];
        faces[5].edges[2].leftNeighbor = faces[3];
        faces[5].edges[3].leftNeighbor = faces[4];
    }


    /**
     * Same cube with a null material.
     */
    public Wuerfel(Matrix mc_wc) {
        this(mc_wc, null);
    }

    /**
     * Both placement matrix and material are null.
     */
    public Wuerfel() {
        this(null, null);
    }

}
