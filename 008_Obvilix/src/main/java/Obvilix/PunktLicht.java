package Obvilix;

public class PunktLicht extends LichtQuelle {
	/**
	 * Attenuation is value / (C1 + distance), e.g. distance 3 gives value/4.
	 */
	private static	final	double	C1	=	1.0;
	private static	final	double	C2	=	1.0;

	private	Punkt	position;

	public	PunktLicht(Punkt	p,	double	d)	{
			super(d);
			typ	=	PUNKT_LICHT;
			setPosition(p);
		}

	public	PunktLicht(Punkt	p)	{
			this(p,	0.0);
		}

	public	void	setPosition(Punkt	p)	{
			// Stores its own copy so later changes to p do not move the light.
			position	=	new Punkt(p);
		}

 		/**
 		 * Diffuser Lichtanteil mit Abschwaechung ueber die Entfernung.
 		 * @param p   Schnittpunkt
 		 * @param n   Normale im Punkt p.
 		 * @param L	 LichParameter im Schnittpunkt p
 		 */
 		public	double	getLight(Punkt	p, Vektor n, LichtParams L)	{
 			Vektor s = new Vektor( LA4.minus( position , p ) );
 			double f = value / ( C1 + s.betrag() );
 			// Back-facing points, with a negative cosine, receive no light.
 			double v = Math.max( 0.0 , LA4.scalar( LA4.normalize( s ) , LA4.normalize( n ) ) );
 			return L.k_d * f * v * L.O_d;
 		}
}
