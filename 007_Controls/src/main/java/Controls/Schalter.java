package Controls;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Diese Klasse bietet einen Schalter (Checkbox) auf &uuml;ber beliebig vielem Platz.
 * Bei Umschalten wird die Callback-Methode callback aus dem
 * &uuml;bergebenen CB-Objekt mit folgenden Argumenten
 * aufgerufen:
 * <DL>
 * <DD>id  Ein von der Applikation frei w&auml;hlbarer bezeichner.
 * <DD>src Ein R&uuml;ckkehr-Zeiger auf das versendende Schalter'sche Objekt.
 * <DD>msg Ein Boolean mit dem neuen Zustand des Schalters.
 * </DL>
 * <P>
 * Die Standard-Vordergrund- und Hintergrundfarben sind wie in <I>Ctrl</I>
 * definiert.
 */
public class Schalter extends	CtrlBox	implements	ItemListener
{

private Checkbox	cbox;				// Anzeigendes Objekt
private	CB			cb;					// Message Callback-Objekt
private int			id;					// MessageCB-ID

	public Schalter(String bName, boolean checked, CB cb, int id, boolean aFrame,
					Color bgCol, Color fgCol, Color bgCbx, Color fgCbx)
	{

		super(bName, aFrame ? RAND : NONE, bgCol, fgCol);

		this.cb = cb; this.id = id;

		cbox = new Checkbox(bName, checked);

		cbox.setForeground(bgCbx == null ? Ctrl.FG : bgCbx);
		cbox.setBackground(fgCbx == null ? Ctrl.BG : fgCbx);

		// The listener is only installed with a callback, because itemStateChanged uses cb without
		// a null check.
		if (cb != null) cbox.addItemListener(this);

		addBag(cbox, 0, 0, 1, 1);

	}	//	public Schalter
	public Schalter(String bName, boolean checked, CB cb, int id, boolean aFrame)
	{

		this(bName, checked, cb, id, aFrame, null, null, null, null);

	}	//	public Schalter
	public Schalter(String bName, boolean checked, CB cb, int id,
					Color bgCol, Color fgCol, Color bgCbx, Color fgCbx)
	{

		// Unlike Radio and Regler, these constructors default to no frame.
		this(bName, checked, cb, id, false, bgCol, fgCol, bgCbx, fgCbx);

	}	//	public Schalter
	public Schalter(String bName, boolean checked, CB cb, int id)
	{

		this(bName, checked, cb, id, false, null, null, null, null);

	}	//	public Schalter
	public Schalter(String bName, boolean checked)
	{

		this(bName, checked, null, 0);

	}	//	public Schalter

	public void itemStateChanged(ItemEvent ie)
	{

		// Sends the state after the switch, as a Boolean.
		cb.callback(id, this, new Boolean(cbox.getState()));

	}	//	public void itemStateChanged

	/**
	 * setState does not fire an ItemEvent, so no callback happens here.
	 */
	public void	setValue(boolean checked) { cbox.setState(checked); }
	public boolean getValue() { return cbox.getState(); }

	public void	chgColors(Color bgColb, Color fgColb, Color bgColx, Color fgColx)
	{

		/* Box-Farben und Farben der Checkbox setzen. */
		chgBoxColors(bgColb, fgColb);

		cbox.setForeground(bgColx == null ? Ctrl.FG : bgColx);
		cbox.setBackground(fgColx == null ? Ctrl.BG : fgColx);

	}	//	public void	chgColors

}	//	public class Schalter extends	CtrlBox	implements	ItemListener
