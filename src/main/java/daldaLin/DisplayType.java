package daldaLin;

import javafx.scene.paint.Color;

/**
 * Reads a browser pixel and the display type's name: whether the pixel is text, how far it lies on
 * an anti-aliased edge, and which marker colour picks the pattern in FwaFlagSplashLogo.
 */
public class DisplayType{

	private VibrantColors vibrantColors = new VibrantColors();

	private boolean returnImmediately = false;
	private boolean laterReversed = false;
	private boolean someTargetColorHit = false;
	private double textTransitionFactor = 0;

	/**
	 * Returns the marker colour that TypeOfDisplay names. Without a marker it returns
	 * BrowserPRColor, and the caller may return it at once unless the basis stands out and its
	 * overlay is on for this pixel.
	 */
	public Color DisplayTypeDeterminer(String TypeOfDisplay, Color BasisPRColor, Color BackgroundBasisPRColor,
			Color BrowserPRColor, boolean Reversed, boolean ShowBasisOverlayForText,
			boolean ShowBasisOverlayForBackground)												{
	laterReversed = BrowserPRColor.getBrightness() < 0.5;
	// 0 on solid text or background, up to 0.5 on anti-aliased edges
	textTransitionFactor = laterReversed ? BrowserPRColor.getBrightness() : 1-BrowserPRColor.getBrightness();
	Color marker = null;
	switch(TypeOfDisplay)	{
	case "White":		marker = vibrantColors.White;		break;
	case "Maroon":		marker = vibrantColors.Maroon;		break;
	case "Lime":		marker = vibrantColors.Lime;		break;
	case "Black":		marker = vibrantColors.Black;		break;
	case "Magenta":		marker = vibrantColors.Magenta;		break;
	case "Teal":		marker = vibrantColors.Teal;		break;
	case "NonHotPink":	marker = vibrantColors.NonHotPink;	break;
							}
	someTargetColorHit = marker != null;
	if(someTargetColorHit)	{
		returnImmediately = false;
		return marker;		}
	// text is a dark pixel on a plain page and a light one on a reversed page
	boolean text = laterReversed^Reversed;
	returnImmediately = BasisPRColor.equals(BackgroundBasisPRColor)
			|| !(text ? ShowBasisOverlayForText : ShowBasisOverlayForBackground);
	return BrowserPRColor;
																								}
	public boolean AccessReturnImmediately()			{
	return returnImmediately;
														}
	public boolean AccessLaterReversed()				{
	return laterReversed;
														}
	public boolean AccessSomeTargetColorHit()			{
	return someTargetColorHit;
														}
	public double AccessTextTransitionFactor()			{
	return textTransitionFactor;
														}
}
