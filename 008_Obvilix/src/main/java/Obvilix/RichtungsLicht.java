/*
 * Directional light whose diffuse term is k_d times intensity times the clamped cosine between the
 * normalized direction and the normal, times O_d. The result does not depend on the point p.
 */
package Obvilix;

public class RichtungsLicht extends LichtQuelle {

	private Vektor direction;

	public RichtungsLicht(Vektor V, double d) {
		super(d);
		typ	=	RICHTUNGS_LICHT;
		setDirection(V);
	}

	public RichtungsLicht(Vektor V) {
		this(V,0.0);
	}

	public void setDirection(Vektor V) {
		direction = new Vektor(V);		
	}
	
 	public double getLight(Punkt p, Vektor n, LichtParams L) {

 		double v = Math.max(0.0, LA4.scalar( LA4.normalize( direction ) , LA4.normalize( n ) ) ); 
 		return L.k_d * value * v * L.O_d;
 	}

}
