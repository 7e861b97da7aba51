/*
 * Builds a cylinder of radius 1 between z = -1 and z = 1 from segments side quads plus a top and a
 * bottom cap polygon. Each face carries a normal per node. Vertices and normals are stored in four
 * blocks of length segments: top ring, bottom ring, then both rings again paired with axial cap
 * normals.
 */
package Obvilix;

public class Zylinder extends Rundkoerper {
    public Zylinder(int segments, Matrix mc_wc, LichtParams mat) {
        super(mc_wc, mat);
        // With segments 0 the loops do nothing and only two empty caps are built; a negative count
        // fails at array creation.
        double phi = 2 * Math.PI / segments;
        Knoten[] nodes = new Knoten[4];
        Vektor[] normals = new Vektor[4];

        // Koordinaten aller Eckpunkte permanent im Koerper speichern
        this.vertices = new Knoten[4 * segments];
        this.normals = new Vektor[4 * segments];
        for (int i = 0; i < segments; i++) {
            vertices[i] = new Knoten(Math.cos(i * phi), Math.sin(i * phi), 1);
            this.normals[i] = new Vektor(Math.cos(i * phi), Math.sin(i * phi), 0);
                    
            vertices[segments + i] = 
                new Knoten(Math.cos(i * phi), Math.sin(i * phi), -1);
            this.normals[segments + i] = new Vektor(Math.cos(i * phi), Math.sin(i * phi), 
                                                                     0);
                    
            // Cap blocks reuse the ring's Knoten objects, so side and cap use differ only in their
            // normals.
            vertices[2 * segments + i] = vertices[i];
            this.normals[2 * segments + i] = new Vektor(0, 0, 1);
                    
            vertices[3 * segments + i] = vertices[segments + i];
            this.normals[3 * segments + i] = new Vektor(0, 0, -1);
        }

        // Mantelflaechen erzeugen
        faces = new Rundflaeche[segments + 2];

        for (int i = 0; i < segments; i++) {
            nodes[0] = vertices[i];
            // The modulo closes the ring. E.g. with segments 4, quad 3 uses vertices 3, 0, 4, 7.
            nodes[1] = vertices[(i + 1) % (segments)];
            nodes[2] = vertices[segments + (i + 1) % (segments)];
            nodes[3] = vertices[segments + i];

            normals[0] = this.normals[i];
            normals[1] = this.normals[(i + 1) % (segments)];
            normals[2] = this.normals[segments + (i + 1) % (segments)];
            normals[3] = this.normals[segments + i];

            faces[i] = new Rundflaeche(nodes, normals);
        }

        // Deckel oben erzeugen
        Knoten[] unterKnoten = new Knoten[segments];
        Vektor[] unterBinormal = new Vektor[segments];
        for (int i = 0; i < segments; i++) {
            // Takes block 2 (top ring with normal (0,0,1)) in reverse order. E.g. with segments 4
            // the indices are 11, 10, 9, 8.
            unterKnoten[i] = vertices[3 * segments - 1 - i];
            unterBinormal[i] = this.normals[3 * segments - 1 - i];
        }
        faces[segments] = new Rundflaeche(unterKnoten, unterBinormal);
        
        // Boden erzeugen
        for (int i = 0; i < segments; i++) {
            // Walks block 3 forward, so the bottom is wound opposite to the top; the same two
            // arrays are refilled.
            unterKnoten[i] = vertices[3 * segments + i];
            unterBinormal[i] = this.normals[3 * segments + i];
        }
        faces[segments + 1] = new Rundflaeche(unterKnoten, unterBinormal);

    }

    public Zylinder(int segments, Matrix mc_wc) {
        this(segments, mc_wc, null);
    }

    public Zylinder(int segments) {
        this(segments, null, null);
    }


}
