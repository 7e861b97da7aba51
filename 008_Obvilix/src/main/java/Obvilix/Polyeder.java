/*
 * Abstract polyhedron body that adds a faces array and passes the POLYEDER type up.
 */
package Obvilix;

public abstract	class	Polyeder	extends Koerper {

  public Flaeche[] faces;


  public Polyeder(Matrix M, LichtParams para) { 
	super(POLYEDER,M, para);
  }
  
 

}
