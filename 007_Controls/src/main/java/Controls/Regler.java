package Controls;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Diese Klasse bietet einen einfachen Regler der sich entweder links nach rechts oder
 * oben nach unten bewegen l&auml;&szlig;t. Man kann als Parameter Minimum- und Maximum-
 * wert, die Beschriftung sowie den Ausgangswert angeben. In <I>cb</I>
 * l&auml;&szlig;t man eine Call-Back-Routine installieren, die bei jeder Wert&auml;nde-
 * rung den neuen Wert zusammen mit einem definierten Parameter aufrufen l&auml;&szlig;t:
 * <DL>
 * <DD>id  Ein von der Applikation frei w&auml;hlbarer bezeichner.
 * <DD>src Ein R&uuml;ckkehr-Zeiger auf das versendende Regler'sche Objekt.
 * <DD>msg Der Ordinalwert des Strings, den der Regler anzeigt.
 * </DL>
 * Ordinalwert ist hier in jedem Fall ein <I>Integer</I>.
 * <P>
 * Die Standard-Vordergrund- und Hintergrundfarben sind wie in <I>Ctrl</I>
 * definiert.
 */
public class Regler	extends CtrlBox	implements AdjustmentListener
{

private Scrollbar	slider;		// Standard-Slider-Scrollbar
private Label		valueLabel;	// Label zum Anzeigen der aktuellen Slider-Position.

private int		orient;			// Horizontale oder Vertikale Orientierung
private int		val;			// aktueller Wert
private int		min;			// Minimum-Wert
private int		max;			// Maximum-Wert

private	CB			cb;			// Message Callback-Objekt
private int			id;			// MessageCB-ID

	public Regler(String bName, int orient, int min, int max, int val,
				  CB cb, int id, boolean aFrame,
				  Color bgCol, Color fgCol, Color xbgCol, Color xfgCol)
	{

		super(bName, aFrame ? RAND : NONE, bgCol, fgCol);
		
		// Reversed limits are swapped, so min <= max holds from here on.
		if (min > max)
		{
			
			int	h = min;

			min = max;
			max = h;

		}	//	if (min > max)
		// The start value is clamped into [min, max].
		if (val < min) val = min;		// Make sure it's a real value
		else

		if (val > max) val = max;		// Make sure it's a real value

		this.orient = orient;

		this.min = min; this.max = max; this.val = val;

		this.cb = cb; this.id = id;

		/* Slider mit Beschriftung und Wertanzeige anlegen */
		if (orient == Scrollbar.HORIZONTAL)
		{
			
			valueLabel = new Label(String.valueOf(val), Label.CENTER);
			// The scrollbar runs from 0 to max - min with a visible width of 1; its value is the
			// offset from min. Example: min=10, max=20, val=15 gives position 5.
			slider = new Scrollbar(Scrollbar.HORIZONTAL, val - min, 1, 0, 1 + max - min);

			addBag(new Label(bName + ":", Label.CENTER), 0, 0, 1, 1, GridBagConstraints.EAST, 5, 5, 5, 0);
			addBag(valueLabel, 1, 0, 1, 1, GridBagConstraints.CENTER, 5, 5, 0, 0);
			addBag(slider, 2, 0, 1, 1, GridBagConstraints.WEST, 5, 5, 0, 5);

		}	else	{

			valueLabel = new Label(String.valueOf(val), Label.CENTER);
			// Vertically the scale is inverted so the top end is max. Example: min=10, max=20,
			// val=15 gives position 5, val=20 gives position 0.
			slider = new Scrollbar(Scrollbar.VERTICAL, max - val, 1, 0, 1 + max - min);

			addBag(valueLabel, 0, 0, 1, 1, GridBagConstraints.NORTH, 5, 0, 5, 5);
			addBag(slider, 0, 1, 1, 1, GridBagConstraints.CENTER, 0, 0, 5, 5);
			addBag(new Label(bName, Label.CENTER), 0, 2, 1, 1, GridBagConstraints.SOUTH, 0, 5, 5, 5);

		}	//	else

		slider.setForeground(xbgCol == null ? Ctrl.FG : xbgCol);
		slider.setBackground(xfgCol == null ? Ctrl.BG : xfgCol);
		// The listener is always installed, so the label updates without a callback; only the cb
		// call is guarded below.
		slider.addAdjustmentListener(this);

	}	//	public Regler
	public Regler(String bName, int orientation, int min, int max, int val,
				  CB cb, int id, boolean aFrame)
	{

		this(bName, orientation, min, max, val, cb, id, aFrame, null, null, null, null);

	}	//	public Regler
	public Regler(String bName, int orientation, int min, int max, int val,
				  CB cb, int id,
				  Color bgCol, Color fgCol, Color xbgCol, Color xfgCol)
	{

		this(bName, orientation, min, max, val, cb, id, true, bgCol, fgCol, xbgCol, xfgCol);

	}	//	public Regler
	public Regler(String bName, int orientation, int min, int max, int val,
				  CB cb, int id)
	{

		this(bName, orientation, min, max, val, cb, id, true, null, null, null, null);

	}	//	public Regler
	public Regler(String bName, int orientation, int min, int max, int val)
	{

		/* Ohne Callback: kein CB-Objekt und ID 0. */
		this(bName, orientation, min, max, val, null, 0, true, null, null, null, null);

	}	//	public Regler

	public void adjustmentValueChanged(AdjustmentEvent e)
	{

		int	sliderPos = e.getValue(), newVal;

		if (orient == Scrollbar.HORIZONTAL) newVal = sliderPos + min;

		else newVal = max - sliderPos;

		// Only real changes update the label and call back, so repeated events at the same
		// position are skipped.
		if (newVal != val)
		{

			val = newVal;

			valueLabel.setText(String.valueOf(val));

			if (cb != null) cb.callback(id, this, new Integer(val));

		}	//	if (newVal != val)
	}	//	public void adjustmentValueChanged

	/**
	 * Setting the value programmatically does not call the callback.
	 */
	public void	setValue(int val)
	{

		/* Make sure we have a valid val. */
		if (val < min) val = min;
		else if (val > max) val = max;

		this.val = val;

		/* Set the slider's position to new val. */
		if (orient == Scrollbar.HORIZONTAL) slider.setValue(this.val - min);

		else slider.setValue(max - this.val);

		valueLabel.setText(String.valueOf(this.val));

	}	//	public void setValue
	
	/**
	 * Read from the scrollbar, using the same mapping as adjustmentValueChanged.
	 */
	public int getValue()
	{
		
		/* Als Ergebnis einen int zurückliefern, der die aktuelle Position des Skalars angibt. */
		return	orient == Scrollbar.HORIZONTAL ? slider.getValue() + min :
				max - slider.getValue();

	}	//	public int getValue()
	
	public void	chgColors(Color bgColb, Color fgColb, Color bgColx, Color fgColx)
	{
		
		/* Box-Farben und Farben des Sliders setzen. */
		chgBoxColors(bgColb, fgColb);

		slider.setForeground(bgColx == null ? Ctrl.FG : bgColx);
		slider.setBackground(fgColx == null ? Ctrl.BG : fgColx);

	}	//	public void	chgColors

}	//	public class Regler extends	CtrlBox implements AdjustmentListener
