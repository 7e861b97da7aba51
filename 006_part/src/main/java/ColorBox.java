/**
 * Common contract for panels that show, read and reset one RGBColor.
 */
public interface ColorBox
{
	public void setValue( RGBColor rgbCol );
	public RGBColor getValue();
	public void reset();
}
