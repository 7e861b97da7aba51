/*
 * Builds a regular icosahedron in model coordinates: twelve corner nodes, twenty triangular faces,
 * and for each face edge a link to the face across it. The constructor fills the inherited
 * vertices array first, then builds faces from those nodes, then sets the neighbour links, so
 * every face must exist before any leftNeighbor assignment. Faces 0–4 fan around vertex 0, faces
 * 5–14 form the band between, and faces 15–19 fan around vertex 11, the corner opposite vertex 0.
 */
package Obvilix;

public class Ikosaeder extends Polyeder
   // Konstruktion der Liste der Ecken und Dreieckflächen
{
   /**
    * Golden ratio, about 1.618; the corners are cyclic arrangements of (0, ±phi, ±1), which makes
    * every edge 2 long. It is public and not final, so a reassignment before construction changes
    * the shape.
    */
   public static double phi = 0.5*(Math.sqrt(5.0)+1.0); // goldener Schnitt

   /**
    * MC_WC goes to the superclass as the model-to-world transform, and the lighting parameters are
    * passed as null.
    */
   public Ikosaeder(Matrix MC_WC) {
      super(MC_WC, null);
      // One three-slot corner buffer serves every face; each block overwrites all three slots
      // before calling new Flaeche.
      Knoten[] kSeitePunkt = new Knoten[3];

      // Erzeugung der Ecken
      vertices = new Knoten[12];
      // Edge check: vertex 0 (0, phi, 1) to vertex 2 (-1, 0, phi) has squared length 1 + phi² +
      // (phi-1)² = 2 + 2phi² - 2phi = 4 by phi² = phi + 1, so the edge is 2; each corner lies
      // sqrt(phi² + 1) ≈ 1.902 from the origin.
      vertices[ 0] = new Knoten( 0.0,  phi, 1.0);
      vertices[ 1] = new Knoten( 0.0, -phi, 1.0);
      vertices[ 2] = new Knoten(-1.0,  0.0, phi);
      vertices[ 3] = new Knoten(-phi, -1.0, 0.0);
      vertices[ 4] = new Knoten(-phi,  1.0, 0.0);
      vertices[ 5] = new Knoten(-1.0,  0.0,-phi);
      vertices[ 6] = new Knoten( 0.0,  phi,-1.0);
      vertices[ 7] = new Knoten( 1.0,  0.0,-phi);
      vertices[ 8] = new Knoten( phi,  1.0, 0.0);
      vertices[ 9] = new Knoten( phi, -1.0, 0.0);
      vertices[10] = new Knoten( 1.0,  0.0, phi);
      // Vertex 11 is vertex 0 negated, so the two five-face fans sit at opposite poles.
      vertices[11] = new Knoten( 0.0, -phi,-1.0);

      // --- Bildung der Dreiecksflächen ---
      faces = new Flaeche[20];

      // Zone um Vertice  0
      kSeitePunkt[0] = vertices[ 0];
      // Faces 0–4 go around vertex 0 through its neighbours 2, 4, 6, 8, 10 and close back on 2.
      kSeitePunkt[1] = vertices[ 2];
      kSeitePunkt[2] = vertices[ 4];
      faces[ 0] = new Flaeche(kSeitePunkt);
      kSeitePunkt[0] = vertices[ 0];
      kSeitePunkt[1] = vertices[ 4];
      kSeitePunkt[2] = vertices[ 6];
      faces[ 1] = new Flaeche(kSeitePunkt);
      kSeitePunkt[0] = vertices[ 0];
      kSeitePunkt[1] = vertices[ 6];
      kSeitePunkt[2] = vertices[ 8];
      faces[ 2] = new Flaeche(kSeitePunkt);
      kSeitePunkt[0] = vertices[ 0];
      kSeitePunkt[1] = vertices[ 8];
      kSeitePunkt[2] = vertices[10];
      faces[ 3] = new Flaeche(kSeitePunkt);
      kSeitePunkt[0] = vertices[ 0];
      kSeitePunkt[1] = vertices[10];
      kSeitePunkt[2] = vertices[ 2];
      faces[ 4] = new Flaeche(kSeitePunkt);
      
      // Reihe um die x-Achse
      kSeitePunkt[0] = vertices[ 2];
      // Each of the ten band faces shares one edge with the face before it, e.g. face 5 (v2, v3,
      // v4) shares v2–v4 with face 0 and v3–v4 with face 6.
      kSeitePunkt[1] = vertices[ 3];
      kSeitePunkt[2] = vertices[ 4];
      faces[ 5] = new Flaeche(kSeitePunkt);
      kSeitePunkt[0] = vertices[ 3];
      kSeitePunkt[1] = vertices[ 5];
      kSeitePunkt[2] = vertices[ 4];
      faces[ 6] = new Flaeche(kSeitePunkt);
      kSeitePunkt[0] = vertices[ 4];
      kSeitePunkt[1] = vertices[ 5];
      kSeitePunkt[2] = vertices[ 6];
      faces[ 7] = new Flaeche(kSeitePunkt);
      kSeitePunkt[0] = vertices[ 5];
      kSeitePunkt[1] = vertices[ 7];
      kSeitePunkt[2] = vertices[ 6];
      faces[ 8] = new Flaeche(kSeitePunkt);
      kSeitePunkt[0] = vertices[ 6];
      kSeitePunkt[1] = vertices[ 7];
      kSeitePunkt[2] = vertices[ 8];
      faces[ 9] = new Flaeche(kSeitePunkt);
      kSeitePunkt[0] = vertices[ 7];
      kSeitePunkt[1] = vertices[ 9];
      kSeitePunkt[2] = vertices[ 8];
      faces[10] = new Flaeche(kSeitePunkt);
      kSeitePunkt[0] = vertices[ 8];
      kSeitePunkt[1] = vertices[ 9];
      kSeitePunkt[2] = vertices[10];
      faces[11] = new Flaeche(kSeitePunkt);
      kSeitePunkt[0] = vertices[ 9];
      kSeitePunkt[1] = vertices[ 1];
      kSeitePunkt[2] = vertices[10];
      faces[12] = new Flaeche(kSeitePunkt);
      kSeitePunkt[0] = vertices[10];
      kSeitePunkt[1] = vertices[ 1];
      kSeitePunkt[2] = vertices[ 2];
      faces[13] = new Flaeche(kSeitePunkt);
      kSeitePunkt[0] = vertices[ 1];
      kSeitePunkt[1] = vertices[ 3];
      kSeitePunkt[2] = vertices[ 2];
      faces[14] = new Flaeche(kSeitePunkt);

      // Zone um Vertice 11
      kSeitePunkt[0] = vertices[11];
      // Faces 15–19 put vertex 11 first and step around its neighbours 3, 5, 7, 9, 1.
      kSeitePunkt[1] = vertices[ 3];
      kSeitePunkt[2] = vertices[ 1];
      faces[15] = new Flaeche(kSeitePunkt);
      kSeitePunkt[0] = vertices[11];
      kSeitePunkt[1] = vertices[ 5];
      kSeitePunkt[2] = vertices[ 3];
      faces[16] = new Flaeche(kSeitePunkt);
      kSeitePunkt[0] = vertices[11];
      kSeitePunkt[1] = vertices[ 7];
      kSeitePunkt[2] = vertices[ 5];
      faces[17] = new Flaeche(kSeitePunkt);
      kSeitePunkt[0] = vertices[11];
      kSeitePunkt[1] = vertices[ 9];
      kSeitePunkt[2] = vertices[ 7];
      faces[18] = new Flaeche(kSeitePunkt);
      kSeitePunkt[0] = vertices[11];
      kSeitePunkt[1] = vertices[ 1];
      kSeitePunkt[2] = vertices[ 9];
      faces[19] = new Flaeche(kSeitePunkt);

      // Bestimmung der Nachbarn:
      // -- Zone um Vertice 0 --
      faces[ 0].edges[0].leftNeighbor = faces[ 4];
      // Edge i of a face is linked to the face sharing its corners i and (i+1) mod 3: face 0 =
      // (v0, v2, v4), so edge 0 (v0–v2) borders face 4 = (v0, v10, v2), edge 1 (v2–v4) face 5,
      // edge 2 (v4–v0) face 1.
      faces[ 0].edges[1].leftNeighbor = faces[ 5];
      faces[ 0].edges[2].leftNeighbor = faces[ 1];
      faces[ 1].edges[0].leftNeighbor = faces[ 0];
      faces[ 1].edges[1].leftNeighbor = faces[ 7];
      faces[ 1].edges[2].leftNeighbor = faces[ 2];
      faces[ 2].edges[0].leftNeighbor = faces[ 1];
      faces[ 2].edges[1].leftNeighbor = faces[ 9];
      faces[ 2].edges[2].leftNeighbor = faces[ 3];
      faces[ 3].edges[0].leftNeighbor = faces[ 2];
      faces[ 3].edges[1].leftNeighbor = faces[11];
      faces[ 3].edges[2].leftNeighbor = faces[ 4];
      faces[ 4].edges[0].leftNeighbor = faces[ 3];
      faces[ 4].edges[1].leftNeighbor = faces[13];
      faces[ 4].edges[2].leftNeighbor = faces[ 0];
      // -- Reihe um die x-Achse --
      faces[ 5].edges[0].leftNeighbor = faces[14];
      // Each shared edge is set from both sides, e.g. face 5's edge 2 names face 0 and face 0's
      // edge 1 names face 5; changing one link means changing its partner too.
      faces[ 5].edges[1].leftNeighbor = faces[ 6];
      faces[ 5].edges[2].leftNeighbor = faces[ 0];
      faces[ 6].edges[0].leftNeighbor = faces[16];
      faces[ 6].edges[1].leftNeighbor = faces[ 7];
      faces[ 6].edges[2].leftNeighbor = faces[ 5];
      faces[ 7].edges[0].leftNeighbor = faces[ 6];
      faces[ 7].edges[1].leftNeighbor = faces[ 8];
      faces[ 7].edges[2].leftNeighbor = faces[ 1];
      faces[ 8].edges[0].leftNeighbor = faces[17];
      faces[ 8].edges[1].leftNeighbor = faces[ 9];
      faces[ 8].edges[2].leftNeighbor = faces[ 7];
      faces[ 9].edges[0].leftNeighbor = faces[ 8];
      faces[ 9].edges[1].leftNeighbor = faces[10];
      faces[ 9].edges[2].leftNeighbor = faces[ 2];
      faces[10].edges[0].leftNeighbor = faces[18];
      faces[10].edges[1].leftNeighbor = faces[11];
      faces[10].edges[2].leftNeighbor = faces[ 9];
      faces[11].edges[0].leftNeighbor = faces[10];
      faces[11].edges[1].leftNeighbor = faces[12];
      faces[11].edges[2].leftNeighbor = faces[ 3];
      faces[12].edges[0].leftNeighbor = faces[19];
      faces[12].edges[1].leftNeighbor = faces[13];
      faces[12].edges[2].leftNeighbor = faces[11];
      faces[13].edges[0].leftNeighbor = faces[12];
      faces[13].edges[1].leftNeighbor = faces[14];
      faces[13].edges[2].leftNeighbor = faces[ 4];
      faces[14].edges[0].leftNeighbor = faces[15];
      faces[14].edges[1].leftNeighbor = faces[ 5];
      faces[14].edges[2].leftNeighbor = faces[13];
      // -- Zone um Vertice 11 --
      faces[15].edges[0].leftNeighbor = faces[16];
      // In both pole fans edge 1 leads into the band, e.g. face 15 (v11, v3, v1) shares v3–v1 with
      // band face 14 (v1, v3, v2).
      faces[15].edges[1].leftNeighbor = faces[14];
      faces[15].edges[2].leftNeighbor = faces[19];
      faces[16].edges[0].leftNeighbor = faces[17];
      faces[16].edges[1].leftNeighbor = faces[ 6];
      faces[16].edges[2].leftNeighbor = faces[15];
      faces[17].edges[0].leftNeighbor = faces[18];
      faces[17].edges[1].leftNeighbor = faces[ 8];
      faces[17].edges[2].leftNeighbor = faces[16];
      faces[18].edges[0].leftNeighbor = faces[19];
      faces[18].edges[1].leftNeighbor = faces[10];
      faces[18].edges[2].leftNeighbor = faces[17];
      faces[19].edges[0].leftNeighbor = faces[15];
      faces[19].edges[1].leftNeighbor = faces[12];
      faces[19].edges[2].leftNeighbor = faces[18];
   }

   /**
    * Builds the same solid with a null transform, leaving any default to the superclass chain.
    */
   public Ikosaeder()
   {
      this(null);
   }
}
