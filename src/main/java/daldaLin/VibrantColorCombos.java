/*
 * Palettes as Color arrays, read from a private VibrantColors instance.
 */
package daldaLin;

import javafx.scene.paint.Color;

/**
 * Fixed palettes built from VibrantColors.
 */
public class VibrantColorCombos{
	/**
	 * Declared before the arrays, since field initializers run in order.
	 */
	private VibrantColors vibrantColors = new VibrantColors();

	public Color[] BlackWhiteFX				= {vibrantColors.Black, vibrantColors.White};
	public Color[] WhiteNeonGreenBlackFX	= {vibrantColors.White, vibrantColors.NeonGreen, vibrantColors.Black};
}
