package Controls;

import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.MemoryImageSource;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Diese Klasse ist ein <I>utility</I>-Class, die einige Tools, meist zum Laden und 
 * Speichern von anderen Controls verwendet werden.-
 * Dies sind auch die einzigen Methoden.
 */
public final class Tools	implements	Ctrl
{

private Tools() {}

	public static void validateApp(Component cSrc)
	{
		
		/* Zum obersten Frame hochlaufen. */
		while (!(cSrc instanceof Frame)) cSrc = cSrc.getParent();

		/* Re-Validating & Packing. */
		cSrc.validate();
		((Frame)cSrc).pack();

	}	//	public static void validateApp

	public static String completeFilename(String szFile, int ioMode, Component compParent)
	{
		
		/* Prüfen, ob ein Filedialog notwendig ist! */
		if (szFile != null)
		{

			File	f = new File(szFile);

			// Saving also takes a path that does not exist yet and is written as new.
			if (f.isFile     () || ioMode == FileDialog.SAVE && !f.isDirectory()) return  szFile;
			// An existing directory falls through to the dialog and is used as its start
			// directory.
			if (!f.isDirectory())
			{

				System.err.println("Tools.completeFilename:: File-Error: " + szFile + " is neither file nor directory");

				return null;

			}	//	if (f.isDirectory())
		}	//	if (szFile != null)

		/* Direkter Parent muss kein Fenster sein! */
		while (!(compParent instanceof Frame)) compParent = compParent.getParent();

		FileDialog	fd = new FileDialog((Frame)compParent, ioMode == FileDialog.SAVE ? "Save" : "Load", ioMode);

		/* Ggf. Quellverzeichnis mitgeben. */
		if (szFile != null) fd.setDirectory(szFile);

		fd.show();

		// getFile is null when the dialog was cancelled.
		if (fd.getFile() == null) return null;

		else return fd.getDirectory() + fd.getFile();

	}	//	public static String completeFilename
	
	public static Image loadImage(String szFile, int fileType, Component compParent)
	{

		Image	stdImage = null;
	
		switch (fileType)
		{
			
			case STD:		// Standardformate über das Toolkit
				
				stdImage = load_std(szFile, compParent);

				break;

			case PPM:		// PPM (P6)
				
				stdImage = load_ppm(szFile, compParent);

				break;

			default:
				
				System.err.println("Tools.loadImage:: Error: Unsupported File-Format: " + fileType);

				break;

		}	//	switch (fileType)
		
		return stdImage;

	}	//	public static Image loadImage
	public static Image loadImage(String szFile, Component compParent)
	{

		/* Zuerst Laden durch das Toolkit versuchen. */
		Image	img = loadImage(szFile, STD, compParent);

		/* Wenn das Laden von GIFs oder JPEGs nicht geht - PPM auf geht's ! */
		if (img == null) img = loadImage(szFile, PPM, compParent);

		return img;

	}	//	public static Image loadImage

	private static Image load_std(String szFile, Component compParent)
	{

		Image	img = compParent.getToolkit().getImage(szFile);
		
		/* Auf das vollständige Laden des Bildes warten. */
		MediaTracker	mt = new MediaTracker(compParent);

		try						{ mt.addImage(img, 0);
								  mt.waitForID(0);			}
		catch (InterruptedException e)
								{ System.err.println("Tools.load_std:: Load-Interrupted: " + e);
								  return null;				}

		/* Bei Ladefehler kein Bild liefern. */
		if ((mt.statusID(0, false) & MediaTracker.ERRORED) != 0)
		{
			
			return null;

		}	//	if ((mt.statusID(0, false) & MediaTracker.ERRORED) != 0)

		return img;						

	}	//	private static Image load_std

	private static Image load_ppm(String szFile, Component compParent)
	{

	Image					img = null;		// StdImage

		// The input stream is a resource of the try, so the early return and every error close it.
		try
		(
			DataInputStream	di = new DataInputStream		// Eingabe-Datenstrom
				 (
					new	BufferedInputStream
					(
						new FileInputStream(szFile)
					)
				 )
		)
		{

			/* Lesen des PPM-Headers. */
			if (!getLine(di).equals("P6") ) return img;
	
			// Aufnahmen der Image-Dimensionen.
			String	firstLine = getLine(di);
	
			// Breite und Höhe, durch ein Leerzeichen getrennt.
			int		imageWidth  = Integer.parseInt(firstLine.substring(0, firstLine.indexOf(' ')));
			// Width and height must be separated by exactly one space on one line; otherwise
			// parseInt throws NumberFormatException.
			int		imageHeight = Integer.parseInt(firstLine.substring(firstLine.indexOf(' ') + 1));
	
			// Max-Wert überspringen
			getLine(di);

			int		pixel = imageWidth * imageHeight;
			int[]	imageData = new int[pixel];
			int		blue;
			int		red;
			int		green;
			int		i;

			// Je Pixel drei Bytes RGB zu einem ARGB-Wert zusammensetzen.
			for (i = 0; i < pixel; i++)
			{

				// The max-value line is ignored; each sample is read as one byte, so only
				// 255-valued files load correctly. A short file throws EOFException.
				red  = di.readUnsignedByte();
				green= di.readUnsignedByte();
				blue = di.readUnsignedByte();

				// Alpha is set to 0xFF so the image is opaque. Example: RGB 0x33,0x66,0x99 yields
				// 0xFF336699.
				imageData[i] = 0xFF000000 + (red << 16) + (green << 8) + blue;
			}	//	for (i = 0; i < pixel; i++)
			
			img = compParent.createImage
					(
						new MemoryImageSource
						(
							imageWidth, imageHeight, imageData, 0, imageWidth
						)
					);
	
			} catch (IOException e)			 {

				System.err.println("Tools.load_ppm:: IO-Error: " + e);
	
				return null;
	
			} catch (NumberFormatException nfe) {

				System.err.println("Tools.load_ppm:: PPM-Format-Error: " + nfe);
	
				return null;

			}	//	catch (NumberFormatException e)

			/* Auf das vollständige Erzeugen des Bildes warten. */
			MediaTracker	mt = new MediaTracker(compParent);
	
			try 
			{

				mt.addImage(img, 0);
				mt.waitForID(0);

			} catch (InterruptedException e) {

				System.err.println("Tools.load_ppm:: Load-Interrupted: " + e);

				return null;
			}	//	catch (InterruptedException e)

		/* Bei Ladefehler kein Bild liefern. */
		if ((mt.statusID(0, false) & MediaTracker.ERRORED) != 0) return null;
		
		return img;						

	}	//	private static Image load_ppm

	private static String getLine(DataInputStream s) throws IOException
	{
		
		String l = "";
		char c;
		
		while ((c = (char)s.readByte()) != '\n') l += c;
		
		return l;

	}	//	private static String getLine

}	//	public final class Tools
