package daldaLin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import javafx.geometry.Dimension2D;
import javafx.scene.paint.Color;
import org.junit.jupiter.api.Test;

class FwaFlagSplashLogoTest{

	private static final Color TEXT = Color.BLACK, PAGE = Color.WHITE, EDGE = Color.gray(0.8);
	private static final Color BASIS = Color.RED, BASIS_BACKGROUND = Color.NAVY;
	private static final Color MIDDLE = Color.color(0, 0.5, 0.5); // halfway from Lime to Blue

	private final FwaFlagSplashLogo splash = new FwaFlagSplashLogo();

	// The settings of one FwaFlagLogoSplash call; each test changes the few it is about.
	private class Call{
		String typeOfDisplay = "White";
		double x = 0, y = 0, locationOfColorMovement = 0, brightness = 1;
		int gradations = 0;
		Dimension2D dim = new Dimension2D(100, 100);
		Color browser = PAGE, basis = BASIS_BACKGROUND, initialChoice = Color.BLUE, backgroundOverlayColor = Color.TRANSPARENT;
		boolean reversed, reversedRainbow, auxiliarySwitch, showBasisForText, showBasisForBackground, nextStepTooSimilar, backgroundOverlay,
				separateFades;

		Color Run()	{
		return splash.FwaFlagLogoSplash(1, locationOfColorMovement, locationOfColorMovement, 100, x, y, 1, dim.getWidth(),
				1, 8, 0, 0, 99999, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, new RainbowOvalFitting[0], reversed, reversedRainbow,
				brightness, gradations, 0, 0, false, basis, BASIS_BACKGROUND, browser, dim, typeOfDisplay, initialChoice, Color.WHITE, 10,
				false, auxiliarySwitch, false, false, false, false, false, nextStepTooSimilar, false, Color.TRANSPARENT,
				backgroundOverlayColor, Color.TRANSPARENT, Color.TRANSPARENT, false, backgroundOverlay, showBasisForText,
				showBasisForBackground, separateFades, separateFades, false, new Color[][] {{Color.RED, Color.LIME, Color.BLUE}});
					}
		Call At(double X, double Y)		{x = X; y = Y; return this;}
	}

	// compares at 8 bits a channel, the precision of a screen
	private static void assertColor(Color Expected, Color Actual)	{
	assertEquals(Expected.toString(), Actual.toString());
																	}

	@Test
	void rendersHorizontalRainbowAlongXNotY()	{
	Call call = new Call();
	call.typeOfDisplay = "NonHotPink";
	assertColor(Color.RED, call.At(0, 0).Run());
	assertColor(MIDDLE, call.At(50, 0).Run());
	assertColor(MIDDLE, call.At(50, 90).Run());
	assertEquals(0, call.At(-10, 0).Run().getOpacity(), "OpacityBefore left of the rainbow");
	call.typeOfDisplay = "Black";
	Color band = call.At(50, 0).Run();
	assertEquals(band.getRed(), band.getBlue(), "Black draws a black-and-white band whatever the ColorSet");
	assertNotEquals(Color.RED, band);
	call.reversedRainbow = true;
	assertEquals(band, call.Run(), "Black flips its palettes back when ReversedRainbow");
												}

	@Test
	void makesClampedColourFromArgbNumbers()	{
	assertEquals(Color.rgb(0, 255, 13), new FwaFlagSplashLogo(new double[] {-5, 300, 12.6}).ToFXColor());
	assertEquals(Color.rgb(10, 20, 30, 1), splash.ToFXColor(new double[] {10, 20, 30, 2}));
	assertEquals(Color.rgb(10, 20, 30, 0), splash.ToFXColor(new double[] {10, 20, 30, -1}));
												}

	@Test
	void fitsChannelsAndOpacitiesByClampingOrWrapping()	{
	assertEquals(255, splash.ColorValueFitterCapper(300));
	assertEquals(0, splash.ColorValueFitterCapper(-10));
	assertEquals(45, splash.ColorValueFitter(300));
	assertEquals(245, splash.ColorValueFitter(-10));
	assertEquals(1, splash.OpacityValueFitterCapper(1.5));
	assertEquals(0.5, splash.OpacityValueFitter(1.5));
	assertEquals(0.75, splash.OpacityValueFitter(-0.25));
														}

	@Test
	void holdsAColour()							{
	splash.set(new double[] {300, -1, 127.6, 0.5});
	assertEquals(Color.rgb(255, 0, 128, 0.5), splash.get());
	splash.set(Color.CORAL);
	assertSame(Color.CORAL, splash.get());
	assertEquals(Color.CORAL, splash.ToFXColor());
												}

	@Test
	void strobeIsOneColourEverywhereAndMoves()	{
	Call call = new Call();
	assertColor(Color.RED, call.At(0, 0).Run());
	assertColor(Color.RED, call.At(70, 20).Run());
	call.locationOfColorMovement = 50;
	assertColor(MIDDLE, call.At(70, 20).Run());
	// two gradations hold 0.4 of the way at the first colour; brightness halves it
	call.locationOfColorMovement = 40;
	call.gradations = 2;
	call.brightness = 0.5;
	assertColor(Color.color(0.5, 0, 0), call.Run());
												}

	@Test
	void ringsFollowTheDistanceFromTheCentre()	{
	// at 3840x2160 the rings centre on (1927, 1093) and stretch 2.2868… times along x
	Call call = new Call();
	call.typeOfDisplay = "Lime";
	call.dim = new Dimension2D(3840, 2160);
	assertColor(Color.RED, call.At(1927, 1093+29).Run());
	assertColor(Color.RED, call.At(1927+29*2.2868117797695264, 1093).Run());
	assertColor(MIDDLE, call.At(1927, 1093+29+1080/16.0).Run());
	assertColor(MIDDLE, call.At(1927, 1093-29-1080/16.0).Run());
	call.locationOfColorMovement = 25;
	assertColor(Color.RED.interpolate(Color.LIME, 0.75), call.Run());
												}

	@Test
	void clockFollowsTheAngleAndTurnsWithTheMovement()	{
	// Magenta takes the palette reversed: blue, lime, red
	Call call = new Call();
	call.typeOfDisplay = "Magenta";
	Color quarterTurn = Color.BLUE.interpolate(Color.LIME, 0.75);
	assertColor(Color.BLUE, call.At(90, 50).Run());
	assertColor(Color.BLUE, call.At(60, 50).Run());
	assertColor(quarterTurn, call.At(50, 90).Run());
	call.locationOfColorMovement = 25;
	assertColor(quarterTurn, call.At(90, 50).Run());
														}

	@Test
	void tealGivesTextAndBackgroundTheirOwnColours()	{
	Call call = new Call();
	call.typeOfDisplay = "Teal";
	assertColor(Color.web("#008000"), call.Run());
	// a text pixel right after a background pixel is told by its own brightness
	call.browser = TEXT;
	assertColor(Color.WHITE, call.Run());
	// an anti-aliased edge blends toward the other state's colour by its transition factor
	call.browser = EDGE;
	assertColor(Color.web("#008000").interpolate(Color.WHITE, 0.2), call.Run());
														}

	@Test
	void overlaysLayTheirColourOverTheirOwnPixelsOnly()	{
	Call call = new Call();
	call.typeOfDisplay = "Teal";
	call.backgroundOverlay = true;
	call.backgroundOverlayColor = Color.color(0, 0, 1, 0.5);
	assertColor(Color.web("#008000").interpolate(Color.BLUE, 0.5), call.Run());
	call.browser = TEXT;
	assertColor(Color.WHITE, call.Run());
	// with both separate fades, a basis that doesn't stand out leaves text its pattern colour
	call.separateFades = true;
	call.showBasisForText = true;
	assertColor(Color.WHITE, call.Run());
														}

	@Test
	void noMarkerGivesThePageOrTheBasisWhereItsOverlayIsOn()	{
	Call call = new Call();
	call.typeOfDisplay = "Plain";
	call.browser = EDGE;
	assertSame(EDGE, call.Run());
	call.browser = PAGE;
	call.basis = BASIS;
	assertColor(PAGE, call.Run());
	call.showBasisForBackground = true;
	assertColor(BASIS, call.Run());
	// on a reversed page a light pixel is text, and the basis overlay for text is off
	call.reversed = true;
	assertColor(PAGE, call.Run());
																}

	@Test
	void textOverTheBasisStaysReadable()		{
	Call call = new Call();
	call.typeOfDisplay = "Plain";
	call.browser = Color.gray(0.3); // a dark anti-aliased pixel is text
	call.basis = BASIS;
	call.showBasisForText = true;
	assertColor(Color.BLUE, call.Run());
	call.initialChoice = Color.RED;
	call.nextStepTooSimilar = true;
	assertColor(Color.WHITE, call.Run());
												}

	@Test
	void auxiliarySwitchBlendsEdgesTowardTheBasis()	{
	Call call = new Call();
	call.auxiliarySwitch = true;
	call.browser = EDGE;
	call.basis = BASIS;
	call.locationOfColorMovement = 50;
	assertColor(MIDDLE.interpolate(BASIS, 0.2), call.Run());
	// a pattern too close to the basis blends from the inverted basis, and is kept as this colour
	call.locationOfColorMovement = 0;
	Color tooSimilar = call.Run();
	assertColor(BASIS.invert().interpolate(BASIS, 0.2), tooSimilar);
	assertEquals(tooSimilar, splash.ToFXColor());
													}
}
