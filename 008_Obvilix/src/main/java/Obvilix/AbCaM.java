/*
 * Base for camera control panels whose reset builds a Kamera for a Welt and a format, keeping both
 * in fields.
 */
package Obvilix;

import Controls.CtrlPanel;

public abstract class AbCaM extends CtrlPanel {

    protected Welt welt;
    protected double format;

    public AbCaM (String str, int orient, int rand) {
	super (str, orient, rand);
    }

    public abstract Kamera reset (Welt w, double form);
    
}

/**** public abstract class AbCaM EOF *****/
