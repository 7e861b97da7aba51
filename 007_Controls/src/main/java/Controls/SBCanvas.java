package Controls;

import java.awt.Color;
import java.awt.ScrollPane;

/**
 * Ein versteckter Canvas-Typ, der ausschlie&szlig;lich vom <I>MalFeld</I>
 * benutzt wird.
 * Die Verwaltung & Implementierung h&auml;ngt hier aufs Engste mit <I>MalFeld</I>
 * zusammen.-
 */
class SBCanvas extends	ScrollPane
{

private DBCanvas	canvas;

private int			dimX, dimY;		// Dimensionen der Zeichenebene

	SBCanvas(CB cb, int initId, int sizeX, int sizeY, int dimX, int dimY)
	{

		// Scrollbars appear only when the drawing area is larger than the visible size.
		super(ScrollPane.SCROLLBARS_AS_NEEDED);

		this.dimX = dimX; this.dimY = dimY;

		/* Setzen der Sichtbaren zeichenebenengroesse. */
		setSize(sizeX, sizeY);
		setPreferredSize(getSize());

		canvas = new DBCanvas(cb, initId, dimX, dimY);

		/* Hinzufügen des Canvas. */
		addImpl(canvas, null, 0);

	}	//	SBCanvas
	
	DBCanvas	getCanvas() { return canvas; }

	void resetCanvas(int dimX, int dimY, Color malFarbe, Color feldFarbe)
	{

		this.dimX = dimX; this.dimY = dimY;

		canvas.reset(dimX, dimY, malFarbe, feldFarbe);

		/* Layout an die neue Canvas-Größe anpassen. */
		doLayout();

	}	//	void resetCanvas

}	//	class SBCanvas	extends	ScrollPane
