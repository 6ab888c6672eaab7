/*
 * Each colour is parsed by Color.web from a six-digit hex string, so every one is fully opaque;
 * the fields are public and not final.
 */
package daldaLin;

import javafx.scene.paint.Color;

/**
 * Named colours. The first seven are the markers that DisplayType hands to FwaFlagSplashLogo.
 */
public class VibrantColors{
	public Color White		= Color.web("#FFFFFF");
	public Color Black		= Color.web("#000000");
	public Color Maroon		= Color.web("#800000");
	public Color Lime		= Color.web("#00FF00");
	public Color Magenta	= Color.web("#FF00FF");
	public Color Teal		= Color.web("#008080");
	public Color NonHotPink	= Color.web("#FFC0CB");
	public Color Pink		= Color.web("#FF69B4");
	public Color Green		= Color.web("#008000");
	/**
	 * Read by VibrantColorCombos for its white, neon green and black palette.
	 */
	public Color NeonGreen	= Color.web("#39FF14");
	public Color SkyBlue	= Color.web("#87CEEB");
	public Color Brown		= Color.web("#8B4513");
	public Color BrightBlue	= Color.web("#0096FF");
	public Color HalfGrey	= Color.web("#808080");
}
