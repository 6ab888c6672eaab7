package daldaLin;

import javafx.geometry.Dimension2D;
import javafx.scene.paint.Color;

/**
 * Colours a pixel (x, y) by a named 2D rainbow pattern. A position along the pattern picks the
 * colour from a palette: one whole palette per unit, the last colour blending back into the first.
 */
public class RainbowPostPattern2D extends TransparencySlider{

	private ColorArrayReverser colorArrayReverser = new ColorArrayReverser();

	public RainbowPostPattern2D(double[] ARGB)			{
	super(ARGB);
														}

	/**
	 * Sets this colour to the pattern's colour at (x, y). Pattern is one of "RainbowHorizontal",
	 * "RainbowRing", "RainbowClock" and "RainbowStrobe"; the parameters these do not need stay
	 * unused.
	 */
	public void Selector(String Pattern, int SubSelection, double ColorsFactor, double LocationOfStillMovement,
			double LocationOfColorMovement, double x, double y, double RepeatFactor, double FullSliderRunThrough,
			double RainbowWidth, double NumberOfClockHands, double FanOutRadius, double NumberOfRingsVertically,
			double RingDisplacement, double InnerCutOffRadius, double OuterCutOffRadius, double SpiralFactor,
			double ShrunkenFactor, double NumberOfSpirals, double HalfScreenDiagionalLength, double ExponentValue,
			double ColorFlipper, double XScaleFactor, double YScaleFactor, boolean Reversed, boolean ReversedRainbow,
			double BrightnessMultiplyer, int Gradations, double OpacityBefore, double OpacityAfter, boolean Adjusted,
			Color BrowserPRColor, Dimension2D Dim, String TypeOfDisplay, Color InitialColorContrastingChoice,
			Color ColorTooSimilarReplacementColor, double ColorDifference, boolean InvertBasisFromBackground,
			boolean AuxiliarySwitch, boolean InvertInsteadOfReverse, boolean InvertBasisPicture, boolean InvertBoth,
			boolean InvertJustOrigional, boolean InvertTextAlways, boolean NextStepColorTooSimilarEffect,
			Color TextColorToOverlay, Color BackgroundColorToOverlay, boolean TextColorOverlay,
			boolean BackgroundColorOverlay, boolean OverlayColorScheme, Color[][] ColorSet)	{
	double xFromCentre = x-Dim.getWidth()/2;
	double yFromCentre = y-Dim.getHeight()/2;
	double radius = Math.hypot(xFromCentre, yFromCentre);
	double position = 0;
	double opacity = 1;
	switch(Pattern)	{
	case "RainbowHorizontal":
		position = RepeatFactor*x/RainbowWidth+LocationOfColorMovement/FullSliderRunThrough;
		if(x<0) opacity = OpacityBefore;
		else if(x>RainbowWidth) opacity = OpacityAfter;
		break;
	case "RainbowRing":
		position = NumberOfRingsVertically*(radius-RingDisplacement)/FanOutRadius
				-LocationOfColorMovement/FullSliderRunThrough;
		break;
	case "RainbowClock":
		// the caller hands the movement in turns already
		position = NumberOfClockHands*(Math.atan2(yFromCentre, xFromCentre)/(2*Math.PI)+LocationOfColorMovement);
		break;
	case "RainbowStrobe":
		position = RepeatFactor*LocationOfColorMovement/FullSliderRunThrough;
		break;
					}
	if(Pattern.equals("RainbowRing")||Pattern.equals("RainbowClock"))	{
		if(radius<InnerCutOffRadius) opacity = OpacityBefore;
		else if(radius>OuterCutOffRadius) opacity = OpacityAfter;
																		}
	Color[] palette = colorArrayReverser.ReverseArray(ColorSet[SubSelection], ReversedRainbow, false, false);
	position -= Math.floor(position);
	if(Gradations>0) position = Math.floor(position*Gradations)/Gradations;
	double place = position*palette.length;
	int index = (int)Math.floor(place)%palette.length;
	Color blended = palette[index].interpolate(palette[(index+1)%palette.length], place-Math.floor(place));
	Color bright = blended.deriveColor(0, 1, BrightnessMultiplyer, 1);
	set(Color.color(bright.getRed(), bright.getGreen(), bright.getBlue(), opacity));
																						}
}
