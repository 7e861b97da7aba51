/*
 * Abstract rounded body that adds face and vertex normal arrays.
 */
package Obvilix;

public abstract class Rundkoerper extends Koerper {

	public	Rundflaeche[]	faces;	// Flaechen
	public	Vektor[]		normals;	// Knotennormalen


  public Rundkoerper(Matrix M, LichtParams para) { 
	super(RUNDKOERPER,M, para);
  }

	
  

}
