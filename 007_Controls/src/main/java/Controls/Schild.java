package Controls;

import java.awt.Color;
import java.awt.Label;

/**
 * Diese Klasse bietet ein Label auf &uuml;ber beliebig vielem Platz.
 * Der angezeigte Text kann mit <I>setValue</I> gesetzt und mit
 * <I>getValue</I> gelesen werden.
 * <P>
 * Die Standard-Vordergrund- und Hintergrundfarben sind wie in <I>Ctrl</I>
 * definiert.
 */
public class Schild extends CtrlBox
{

private Label	label;		// Anzeigendes Objekt

	public Schild(String bName, String szMsg, boolean doFrame,
				 Color bgCol, Color fgCol, Color bgLbl, Color fgLbl)
	{

		/* Check for frame alloc */
		super(bName, doFrame ? RAND : NONE, bgCol, fgCol);

		label = new Label(szMsg, Label.CENTER);

		// The colours are crossed as in the other controls: bgLbl sets the foreground, fgLbl the
		// background.
		label.setForeground(bgLbl == null ? Ctrl.FG : bgLbl);
		label.setBackground(fgLbl == null ? Ctrl.BG : fgLbl);

		addBag(label, 0, 0, 1, 1);
		
	}	//	public Schild
	public Schild(String bName, String szMsg, boolean doFrame)
	{

		this(bName, szMsg, doFrame, null, null, null, null);

	}	//	public Schild
	public Schild(String bName, String szMsg,
				 Color bgCol, Color fgCol, Color bgLbl, Color fgLbl)
	{

		this(bName, szMsg, true, bgCol, fgCol, bgLbl, fgLbl);

	}	//	public Schild
	public Schild(String bName, String szMsg)
	{

		this(bName, szMsg, true, null, null, null, null);

	}	//	public Schild
	
	public void	 setValue(String szMsg) { label.setText(szMsg); }

	public String getValue() { return label.getText(); }

	public void	chgColors(Color bgColb, Color fgColb, Color bgColx, Color fgColx)
	{
		
		/* Box-Farben und Farben des Labels setzen. */
		chgBoxColors(bgColb, fgColb);

		label.setForeground(bgColx == null ? Ctrl.FG : bgColx);
		label.setBackground(fgColx == null ? Ctrl.BG : fgColx);

	}	//	public void	chgColors

}	//	public class Schild
