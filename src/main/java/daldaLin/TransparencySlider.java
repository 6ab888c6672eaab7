package daldaLin;

import javafx.scene.paint.Color;

/**
 * A colour that slides from one colour toward another.
 */
public class TransparencySlider extends RainbowSoftColor{

	public TransparencySlider(Color FXColor)			{
	super(FXColor);
														}
	public TransparencySlider(double[] ARGB)			{
	super(ARGB);
														}
	// sets this colour to From blended toward To by Position/Total, kept within 0..1
	public void TransparencySliderFunction(double Total, double Position, Color From, Color To)	{
	set(From.interpolate(To, Position/Total));
																								}
}
