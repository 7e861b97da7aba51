/*
 * Stores a face as its vertex references plus one normal per vertex. The normals array n needs at
 * least as many entries as k.
 */
package Obvilix;

public class Rundflaeche { 
	public	Knoten[]	nodes;		// Eckknoten
	public	Vektor[]	normals;	// Flaechennormalen an jedem Eckknoten
	public	boolean		visible;	// Sichtbarkeit

	public Rundflaeche(Knoten[] k, Vektor[] n) {
		int	anzahl;
		int	i;

		anzahl = k.length;
		nodes = new Knoten[anzahl];
		normals = new Vektor[anzahl];
		for(i=0;i<anzahl;i++)		{
			nodes[i]	=	k[i];
			normals[i]	=	n[i];
		}
	}

}
