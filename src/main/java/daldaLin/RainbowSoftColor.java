package daldaLin;

import javafx.scene.paint.Color;

/**
 * Holds one colour both as numbers (channels 0..255, opacity 0..1) and as a JavaFX Color.
 */
public class RainbowSoftColor{

	private double[] argb = {0,0,0,1};
	private Color fxColor = Color.BLACK;

	/**
	 * ARGB holds the channels in entries 0..2 and the opacity in entry 3 (1 when there are only 3
	 * entries). Channels are clamped to 0..255 and the opacity to 0..1, without rounding.
	 */
	public RainbowSoftColor(double[] ARGB)				{
	for(int i = 0; i<=2; i++)	{argb[i] = Math.min(255, Math.max(0, ARGB[i]));}
	argb[3] = ARGB.length == 3 ? 1 : Math.min(1, Math.max(0, ARGB[3]));
	fxColor = Color.color(argb[0]/255, argb[1]/255, argb[2]/255, argb[3]);
														}
	public RainbowSoftColor(Color FXColor)				{
	set(FXColor);
														}
	// keeps this very Color object, so ToFXColor() hands back the same reference
	public void set(Color FXColor)						{
	fxColor = FXColor;
	argb = new double[] {FXColor.getRed()*255, FXColor.getGreen()*255, FXColor.getBlue()*255, FXColor.getOpacity()};
														}
	public double[] ToRGB()								{
	return new double[] {argb[0], argb[1], argb[2]};
														}
	public double[] ToARGB()							{
	return argb.clone();
														}
	public Color ToFXColor()							{
	return fxColor;
														}
}
