/*
 * Adds up the lighting at a surface point: one ambient LichtQuelle plus any number of named
 * LichtQuelle objects, each asked for its share via getLight, with the shares summed.
 */
package Obvilix;

import java.util.Enumeration;
import java.util.Hashtable;

public class Beleuchtung {

    private LichtQuelle ambient;
    private Hashtable lichter;

    public Beleuchtung (double a) {

	ambient = new LichtQuelle (a);
	lichter = new Hashtable ();

    }

    public Beleuchtung () {
	this (0.0);
    }

    /**
     * A name that is already present replaces the earlier source.
     */
    public void add (String str, LichtQuelle lq) {
	lichter.put (str, lq);
    }

    public void del (String str) {
	lichter.remove (str);
    }

    public LichtQuelle getLQ (String str) {
	return ((LichtQuelle)lichter.get (str));
    }

    public void setAmbient (double a) {
	ambient.setValue (a);
    }

    public void setValue (String str, double a) {
	((LichtQuelle)lichter.get(str)).setValue (a);
    }

    /**
     * With no named sources the result is the ambient term alone.
     */
    public double getLight (Punkt p, Vektor v, LichtParams lp) {

	Enumeration e;
	double erg = ambient.getLight (p, v, lp);

	for (e = lichter.elements(); e.hasMoreElements();)
	    erg += ((LichtQuelle)e.nextElement()).getLight (p, v, lp);
	
	return erg;
    }
    
}

/**** public class Beleuchtung EOF *****/
