package Controls;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.PixelGrabber;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Ein Malfeld: ein scrollbarer, doppelt gepufferter Canvas in einer <I>CtrlBox</I>.
 * Durch Methoden, die den Puffer des Canvas zur&uuml;ckliefern, kann man
 * auch auf einen nicht mehr sichtbaren Bildteil malen.
 * Maus-Ereignisse werden als <I>Maus</I>-Objekte an das Callback-Objekt gemeldet.
 * Bilder k&ouml;nnen geladen und im PPM-Format (P6) gespeichert werden.
 */
public class MalFeld extends CtrlBox implements MouseListener, MouseMotionListener
{

private SBCanvas	sbc;		// Scrollbarer Canvas
private DBCanvas	canvas;		// Doublebuffered Canvas des Scroll-Canvas

private int						dimX, dimY;			// Zeichenenbene-Dimension-X und -Y
private Color					malFarbe;			// Stiftfarbe
private Color					feldFarbe;			// Hintergrundfarbe
private CB						cb;					// Message Callback-Objekt !
private int						id;					// MessageCB-ID

	public MalFeld(String bName, int sizeX, int sizeY, int dimX, int dimY,
			CB cb, int id, int initId, Color bgCol, Color fgCol, Color malFarbe, Color feldFarbe)
	{

		super(bName, RAND, bgCol, fgCol);

		/* Call-Back-Objekt setzen. */
		this.cb = cb;

		this.id = id;

		this.dimX = dimX; this.dimY = dimY;
		this.malFarbe = malFarbe; this.feldFarbe = feldFarbe;

		/* Erzeugen des Scroll-Canvas. */
		sbc = new SBCanvas(cb, initId, sizeX, sizeY, dimX, dimY);

		addBag(sbc, 0, 0, 1, 1);

		/* Holen des zuständigen Canvas. */
		canvas = sbc.getCanvas();

		/* Setzen der Farben. */
		canvas.setForeground(malFarbe); canvas.setBackground(feldFarbe);

		/* Evntl. Setzen der Maus-Listener. */
		if (cb != null) canvas.addMouseListener(this);
		if (cb != null) canvas.addMouseMotionListener(this);

	}	//	public MalFeld
	public MalFeld(String bName, int sizeX, int sizeY, int dimX, int dimY,
			CB cb, int id, int initId)
	{
	
		this(bName, sizeX, sizeY, dimX, dimY, cb, id, initId,
				null, null, Color.black, Color.white);

	}	//	public MalFeld
	
	/**
	 * Each AWT mouse event is forwarded as a Maus object of the matching type, with this MalFeld
	 * as the source.
	 */
	public void mouseClicked(MouseEvent e) { cb.callback(id, this, new Maus(Maus.CLICK  , e.getPoint())); }

	/**
	 * Enter and exit events carry no position; Maus(int) sets the point (0, 0).
	 */
	public void mouseEntered(MouseEvent e) { cb.callback(id, this, new Maus(Maus.ENTER  )); }

	public void mouseExited(MouseEvent e) { cb.callback(id, this, new Maus(Maus.EXIT   )); }

	public void mousePressed(MouseEvent e) { cb.callback(id, this, new Maus(Maus.PRESS  , e.getPoint())); }

	public void mouseReleased(MouseEvent e) { cb.callback(id, this, new Maus(Maus.RELEASE, e.getPoint())); }

	public void mouseDragged(MouseEvent e) { cb.callback(id, this, new Maus(Maus.DRAG   , e.getPoint())); }

	public void mouseMoved(MouseEvent e) { cb.callback(id, this, new Maus(Maus.MOVE   , e.getPoint())); }

	/**
	 * Drawing here goes straight to the screen and is lost on repaint; use getGBuffer() for
	 * lasting output.
	 */
	public Graphics	getGScreen() { return canvas.getGraphics(); }

	public Graphics	getGBuffer() { return canvas.getGBuffer(); }
	public void	showBuffer() { canvas.showBuffer(); }

	public Color getMalFarbe() { return malFarbe; }

	public Color getFeldFarbe() { return feldFarbe; }

	/**
	 * Only the surrounding box colours change; pen and field colours change only through
	 * resetCanvas.
	 */
	public void	chgColors(Color bgCol, Color fgCol)
	{

		/* Hier nur Box-Farben ! */
		chgBoxColors(bgCol, fgCol);

	}	//	public void chgColors

	/**
	 * The stored size is updated first, so save() without a region uses the new size.
	 */
	public void	resetCanvas(int dimX, int dimY, Color malFarbe, Color feldFarbe)
	{

		/* dimX und dimY übernehmen. */
		this.dimX = dimX; this.dimY = dimY;

		/* Setzen der Farben. */
		this.malFarbe = malFarbe; this.feldFarbe = feldFarbe;

		sbc.resetCanvas(dimX, dimY, malFarbe, feldFarbe);

	}	//	public void	resetCanvas

	public void	load(String szFile)
	{

		/* Entgegennehmen des Dateinamens. */
		String	szLoadFile = Tools.completeFilename(szFile, FileDialog.LOAD, this);

		// A null name means the dialog was cancelled or the path was invalid; the canvas stays
		// unchanged.
		if (szLoadFile == null) return;

		/* Laden der Bilddatei. */
		Image	stdImage = Tools.loadImage(szLoadFile, this);

		if (stdImage == null)
		{

			System.err.println("MalFeld.load:: Load-Error");

			return;
		}	//	if (stdImage == null)

		/* Canvas auf Bildgröße bringen und Bild in den Puffer zeichnen. */
		resetCanvas(stdImage.getWidth(null), stdImage.getHeight(null), malFarbe, feldFarbe);

		// The image is drawn into the back buffer; it only appears after showBuffer().
		getGBuffer().drawImage(stdImage, 0, 0, null);

		showBuffer();

	}	//	public void	load
	public void	load()
	{

		load(null);

	}	//	public void	load

	public void	save(String szFile, int x, int y, int width, int height)
	{

		/* Entgegennehmen des Dateinamens. */
		String	szSaveFile = Tools.completeFilename(szFile, FileDialog.SAVE, this);

		if (szSaveFile == null) return;

		// The stream is a resource of the try, so it is closed on every way out, errors included.
		try
		(
											// Ausgabestream
			DataOutputStream	os = new	DataOutputStream
										(
											new	BufferedOutputStream
											(
												new FileOutputStream(szSaveFile)
											)	//	new	BufferedOutputStream
										)
		)
		{
			// Schreiben des PPM-Headers.
			os.writeBytes("P6\n");
			// The header carries the requested region size, which may differ from dimX/dimY when a
			// sub-rectangle is saved.
			os.writeBytes(width + " " + height + "\n");
			// 255 is the maximum sample value, so each channel is written as exactly one byte.
			os.writeBytes("255\n");
			
			// One int per pixel, row by row, as PixelGrabber fills it; width * height must fit in
			// an int and in memory.
			int[]	bitMap = new int[width * height];
			
			/* Pixel aus dem Canvas holen. */
			PixelGrabber pg = canvas.getPixelGrabber(x, y, width, height, bitMap);

			// grabPixels blocks until the region is copied into bitMap; false means the grab
			// failed or was aborted, and the file is left with only its header.
			if (pg.grabPixels())
			{
				
				int	cnt = width * height;

				for (int pix = 0; pix < cnt; pix++)
				{

					// Only the red, green and blue bytes are written; alpha (bits 24-31) is
					// dropped. Example: 0xFF336699 yields 0x33, 0x66, 0x99.
					os.writeByte((bitMap[pix] >> 16) & 0xFF);
					os.writeByte((bitMap[pix] >>  8) & 0xFF);
					os.writeByte( bitMap[pix]        & 0xFF);

				}	//	for (int pix = 0; pix < cnt; pix++)
			}	//	if (pg.grabPixels())
			else
			{

				System.err.println("MalFeld.save:: Can't grab Pixels!");

				return;

			}	//	else  [if (pg.grabPixels())]

		} catch (InterruptedException e)		  {
		
			System.err.println("MalFeld.save:: Grab-Error: " + e);

			return;
		
		} catch (IOException e)								  {

			System.err.println("MalFeld.save:: IO-Error: " + e);
		
			return;
		
		}	//	catch (IOException e)

	}	//	public void	save
	public void	save(int x, int y, int width, int height)
	{

		save(null, x, y, width, height);

	}	//	public void	save
	/**
	 * Saves the whole drawing area from (0, 0) with the current dimX/dimY.
	 */
	public void	save(String szFile)
	{

		save(szFile, 0, 0, dimX, dimY);

	}	//	public void	save
	public void	save()
	{

		save(null, 0, 0, dimX, dimY);

	}	//	public void	save

}	//	public class MalFeld extends	CtrlBox
