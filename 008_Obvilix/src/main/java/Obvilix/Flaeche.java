package Obvilix;

/**
 * Class for faces
 */
public class Flaeche {

    /** contains all edges of the face
      */
    public Halbkante[] edges;
    
    /** the normal vector of the polygon
      */
    public Vektor normal;
    
    /** if the polygon is visible
      */
    public boolean visible;
    
    /** if the polygon has already been drawn
      */
    public boolean drawn;
    
    /** construct a polygon
      * @param knots the knots that span this polygon
      */
    public Flaeche (Knoten[] knots) {

        // Needs at least 2 knots, since the normal reads edges[0] and edges[1].
        int n = knots.length;
	edges = new Halbkante[n];
	
	for (int i=0; i<n; i++) {
	  // The modulo closes the polygon: the last edge runs back to knots[0].
	  edges[i] = new Halbkante (knots[i], knots[(i+1)%n]);
	}
        // The normal is edge1 x edge0, so its direction depends on the winding of knots. Collinear
        // first edges give a zero cross product to normalize.
        normal = LA4.normalize (LA4.cross (LA4.minus (edges[1].endKnoten.MC, 
						      edges[1].startKnoten.MC),
					   LA4.minus (edges[0].endKnoten.MC,
						      edges[0].startKnoten.MC)));
    }
}

/**** class Flaeche EOF *****/
