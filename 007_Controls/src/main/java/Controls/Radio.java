package Controls;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Diese Klasse bietet ein einfache Radio-Gruppe auf &uuml;ber beliebig vielem Platz.
 * Bei Auswahl einer Radio-Box wird die Callback-Methode callback aus dem
 * &uuml;bergebenen CB-Objekt mit folgenden Argumenten
 * aufgerufen:
 * <DL>
 * <DD>id  Ein von der Applikation frei w&auml;hlbarer bezeichner.
 * <DD>src Ein R&uuml;ckkehr-Zeiger auf das versendende Radio'sche Objekt.
 * <DD>msg Ein String der die ausgew&auml;hlte Radio-Box zur&uuml;ckliefert.
 * </DL>
 * Die Standard-Vordergrund- und Hintergrundfarben sind wie in <I>Ctrl</I>
 * definiert.
 *  <P>
 *  Man beachte die speziellen Konstruktoren zum Setzen
 *  der zugeh&ouml;rigen Label, Label-Rahmen, Checkbox-Gruppe-Rahmen-Farben und
 *  -Labels!
 */
public class Radio extends CtrlBox implements ItemListener
{

private CheckboxGroup	rbox;		// Anzeigendes Objekt
private Checkbox[]		cboxes;		// Anzeigendes Objekt
private CB				cb;			// Message Callback-Objekt !
private int				id;			// MessageCB-ID

	public Radio(String bName, String[] xbName, CB cb, int id, boolean aFrame,
				 Color bgCol, Color fgCol, Color xbgCol, Color xfgCol)
	{

		super(bName, aFrame ? RAND : NONE, bgCol, fgCol);

		this.cb = cb; this.id = id;

		rbox = new CheckboxGroup();
		// xbName must hold at least one entry: cboxes[0] is selected below.
		cboxes = new Checkbox[xbName.length];

		for (int i = 0; i < cboxes.length; i++)
		{

			cboxes[i] = new Checkbox(xbName[i], false, rbox);
			// The x-colours are crossed: xbgCol sets the foreground and xfgCol the background, and
			// the same holds in chgColors.
			cboxes[i].setForeground(xbgCol == null ? Ctrl.FG : xbgCol);
			cboxes[i].setBackground(xfgCol == null ? Ctrl.BG : xfgCol);

			if (cb != null) cboxes[i].addItemListener(this);

			// Extra top padding only for the first box and extra bottom padding only for the last,
			// so the boxes sit close together.
			addBag(cboxes[i], 0, i, 1, 1, GridBagConstraints.WEST,
				   i == 0 ? 5 : 0, i == cboxes.length - 1 ? 5 : 0,
				   5, 5);

		}	//	for (int i = 0; i < cboxes.length; i++)

		// The first entry is selected from the start, so getActiveItem never returns null right
		// after construction.
		rbox.setSelectedCheckbox(cboxes[0]);

	}	//	public Radio
	public Radio(String bName, String[] xbName, CB cb, int id, boolean aFrame)
	{

		this(bName, xbName, cb, id, aFrame, null, null, null, null);

	}	//	public Radio
	public Radio(String bName, String[] xbName, CB cb, int id, Color bgCol, Color fgCol, Color xbgCol, Color xfgCol)
	{

		this(bName, xbName, cb, id, true, bgCol, fgCol, xbgCol, xfgCol);

	}	//	public Radio
	public Radio(String bName, String[] xbName, CB cb, int id)
	{

		this(bName, xbName, cb, id, true, null, null, null, null);

	}	//	public Radio
	public Radio(String bName, String[] xbName)
	{

		/* Ohne Callback-Objekt: es werden keine Listener installiert. */
		this(bName, xbName, null, 0, true, null, null, null, null);

	}	//	public Radio
	
	public void itemStateChanged(ItemEvent e)
	{

		// Reports the label of the newly selected box, not the index.
		cb.callback(id, this, rbox.getSelectedCheckbox().getLabel());

	}	//	public void itemStateChanged

	/**
	 * An unknown name changes nothing; a null name throws at equals. If labels repeat, the first
	 * match wins.
	 */
	public void	setActiveItem(String	itemName)
	{
		
		for (int i = 0; i < cboxes.length; i++)
		{
			
			if (itemName.equals(cboxes[i].getLabel()))
			{

				rbox.setSelectedCheckbox(cboxes[i]);

				return;

			}	//	if (itemName.equals(cboxes[i].getLabel()))
		}	//	for (int i = 0; i < cboxes.length; i++)
	}	//	public void	setActiveItem

	public String	getActiveItem()
	{
		
		return rbox.getSelectedCheckbox().getLabel();

	}	//	public String	getActiveItem

	public void	chgColors(Color bgColb, Color fgColb, Color bgColx, Color fgColx)
	{
		
		/* Box-Farben und Farben der Radio-Boxen setzen. */
		chgBoxColors(bgColb, fgColb);
		for (int i = 0; i < cboxes.length; i++)
		{
		
			cboxes[i].setForeground(bgColx == null ? Ctrl.FG : bgColx);
			cboxes[i].setBackground(fgColx == null ? Ctrl.BG : fgColx);

		}	//	for (int i = 0; i < cboxes.length; i++)
	}	//	public void	chgColors

}	//	public class Radio extends	CtrlBox implements ItemListener
