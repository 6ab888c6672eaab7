package daldaLin;

import javafx.scene.paint.Color;

public class IndependentTextBackgroundColorPasser{

	/**
	 * Lays TextColor over Base on text (TextHit) when TextOverlay is on, and BackgroundColor over
	 * Base on background when BackgroundOverlay is on; otherwise Base comes back. Laying over blends
	 * Base toward the overlay's RGB by the overlay's opacity and keeps Base's opacity.
	 */
	public Color IndependentTextBackgroundColorPasserFunction(Color Base, Color TextColor, Color BackgroundColor,
			boolean BackgroundOverlay, boolean TextOverlay, boolean TextHit)						{
	Color overlay = TextHit ? (TextOverlay ? TextColor : null) : (BackgroundOverlay ? BackgroundColor : null);
	if(overlay == null) return Base;
	return Base.interpolate(Color.color(overlay.getRed(), overlay.getGreen(), overlay.getBlue(), Base.getOpacity()),
			overlay.getOpacity());
																								}
}
