package Controls;

import java.awt.Point;

/**
 * Diese Klasse enthält maximal einen Punkt im Verlauf des Maus-Ereignisses und
 * dessen Typ.
 */
public class Maus
{

	/**
	 * NONE is never produced by MalFeld; ENTER and EXIT carry no meaningful point.
	 */
	public static final int	NONE = 0, CLICK = 1, ENTER = 2, EXIT = 3, PRESS = 4,
							RELEASE = 5, DRAG = 6, MOVE = 7;
	public int				typ;
	public Point			loc;

	/**
	 * The Point is stored as given, so loc may be null.
	 */
	public Maus(int typ, Point loc)	{ this.typ = typ; this.loc = loc;	}
	public Maus(int typ, int x, int y)	{ this.typ = typ; loc = new Point(x, y);	}
	public Maus(int typ)				{ this(typ, 0, 0);	}

}	//	public class Maus
