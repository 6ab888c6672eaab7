package daldaLin;

import javafx.scene.paint.Color;

public class ColorDecide{

	private ColorTooSimilar colorTooSimilar = new ColorTooSimilar();

	/**
	 * The last step of FwaFlagSplashLogo. Where the basis does not stand out from its background,
	 * the pattern colour. On background, the basis (inverted when InvertBasisFromBackground). On
	 * text, the pattern colour when a target was hit, else InitialColorContrastingChoice; with
	 * NextStepColorTooSimilarEffect, one too similar to the basis becomes
	 * ColorTooSimilarReplacementColor, so text stays readable over the picture.
	 */
	public Color NextColorDecide(Color BasisPRColor, Color BackgroundBasisPRColor, Color PatternColor,
			Color BrowserPRColor, Color InitialColorContrastingChoice, Color ColorTooSimilarReplacementColor,
			double ColorDifference, boolean SomeTargetColorHit, boolean Background,
			boolean NextStepColorTooSimilarEffect, boolean InvertBasisFromBackground)			{
	if(BasisPRColor.equals(BackgroundBasisPRColor)) return PatternColor;
	if(Background) return InvertBasisFromBackground ? BasisPRColor.invert() : BasisPRColor;
	Color textColor = SomeTargetColorHit ? PatternColor : InitialColorContrastingChoice;
	if(NextStepColorTooSimilarEffect
			&& colorTooSimilar.ColorTooSimilarFunction(textColor, BasisPRColor, ColorDifference))
		return ColorTooSimilarReplacementColor;
	return textColor;
																								}
}
