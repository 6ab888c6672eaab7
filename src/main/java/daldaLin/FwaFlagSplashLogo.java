/*
 * Works out one pixel's colour for the splash logo. DisplayType turns the display type and the
 * basis, background and browser colours into a marker colour. An exact channel match of that
 * marker against fixed VibrantColors entries picks a RainbowPostPattern2D pattern at (x, y), with
 * shifts and widths scaled from Dim, or, for Teal, a TransparencySlider blend of fixed colour
 * pairs. The pattern colour then passes through basis-image and text/background overlay rules,
 * either in the AuxiliarySwitch branch or the overlay branch, and calls that take no earlier
 * return end in ColorDecide.NextColorDecide. The clamp and wrap helpers keep channels in 0..255
 * and opacity in 0..1 for the constructors and setters.
 */
package daldaLin;

import javafx.geometry.Dimension2D;
import javafx.scene.paint.Color;

/**
 * Computes one pixel's colour for the splash logo from a marker colour chosen by DisplayType. It
 * keeps working state in fields between calls, so an instance should serve one sequence of pixel
 * calls at a time.
 */
public class FwaFlagSplashLogo{

	/**
	 * Source of the marker colours that the branches compare against channel by channel, and of
	 * the fixed colour pairs used by the Teal branch.
	 */
	private VibrantColors vibrantColors=new VibrantColors();
	private VibrantColorCombos vibrantColorCombos=new VibrantColorCombos();
	/**
	 * Channels are on a 0..255 scale, unlike JavaFX's 0..1. The constructors, setters and the
	 * pixel method reassign or overwrite this array.
	 */
	private double [] rgb={0,0,0};
	/**
	 * Holds red, green and blue on 0..255 and opacity on 0..1 in slot 3, the layout
	 * RainbowSoftColor is built from.
	 */
	private double[] argb={0,0,0,1};
	/**
	 * Last colour produced. The pixel method also uses it as scratch: the marker colour, a Teal
	 * first-state colour or an inverted basis colour, depending on the branch.
	 */
	private Color fxColor=Color.BEIGE;
	/**
	 * Second end of the blends made through TransparencySliderFunction, reassigned before each
	 * use.
	 */
	private Color tempColor = Color.OLIVE;
	private ColorArrayReverser colorArrayReverser = new ColorArrayReverser();
	private TransparencySlider transparencySlider = new TransparencySlider(vibrantColors.Black);

	/**
	 * Scratch value for the channel fitters, shared by all four of them.
	 */
	private double colorBeingChecked=0;
	private double opacityBeingChecked=1;
	private ColorTooSimilar colorTooSimilarFunction=new ColorTooSimilar();

	/**
	 * After each pixel call this holds the colour chosen just before the return.
	 */
	private RainbowSoftColor rainbowSoftColor=new RainbowSoftColor(new double[] {0,0,0,1});
	/**
	 * Each call resets this to HalfGrey before any pattern or blend writes into it, and the
	 * returns read its colour back through ToFXColor.
	 */
	private RainbowPostPattern2D postPattern2D=new RainbowPostPattern2D(new double[] {0,0,0,1});
	private DisplayType displayType=new DisplayType();
	private ColorDecide colorDecide=new ColorDecide();

	private IndependentTextBackgroundColorPasser independentTextBackgroundColorPasser =
		new IndependentTextBackgroundColorPasser();

	/**
	 * Recomputed on every pixel call as half of Dim. The start value is only a placeholder until
	 * the first call.
	 */
	private Dimension2D halfedDim=new Dimension2D(1920,1080);

	boolean returnImmediately=false;
	boolean browserTextHit = false;
	boolean basisImageStandOutHit = false;
	/**
	 * Starts each pixel call as true and becomes false only when the marker matches none of the
	 * listed colours. It gates the whole overlay block of the non-auxiliary path.
	 */
	boolean someTargetColorHit = true;

	/**
	 * Starts from opaque black, {0,0,0} with alpha 1, and takes fxColor from RainbowSoftColor
	 * rather than building it directly.
	 */
	public FwaFlagSplashLogo()								{
	argb = new double[] {0,0,0,1};
	rgb = new double[] {0,0,0};
	rainbowSoftColor = new RainbowSoftColor(rgb);
	fxColor = rainbowSoftColor.ToFXColor();
										}
	public FwaFlagSplashLogo(Color FXColor)					{
	fxColor = FXColor;
	rainbowSoftColor = new RainbowSoftColor(FXColor);
	// JavaFX channels run 0..1, so they are scaled by 255. Opacity stays on 0..1; for example
	// Color.RED gives argb {255,0,0,1}.
	rgb = new double[] {FXColor.getRed()*255,FXColor.getGreen()*255,FXColor.getBlue()*255};
	argb = new double[] {FXColor.getRed()*255,FXColor.getGreen()*255,FXColor.getBlue()*255,FXColor.getOpacity()};
	}
	/**
	 * ARGB needs at least three entries. Channels are clamped and rounded, so {300,-5,12.6}
	 * becomes {255,0,13}.
	 */
	public FwaFlagSplashLogo(double[] ARGB)					{
	// Writes into the arrays from the field initialisers, so rgb and argb are not shared with the
	// caller.
	for(int i = 0;i<=2;i++)	{
						rgb[i]	= ColorValueFitterCapper(ARGB[i]);
						argb[i] = ColorValueFitterCapper(ARGB[i]);}
		// if alpha isn't given we assume 1, otherwise we fit-cap that.

		if(ARGB.length == 3)	{	argb 		= new double [4];
									// A three-entry input needs a fresh four-slot argb so that an
									// alpha can be added.
									for(int i=0; i<=2; i++){argb[i] = ColorValueFitterCapper(rgb[i]);}	// Move 'rgb's contents into argb.
									argb[3]		= 1;												} 	// Put alpha of 1 onto 'argb' too.
		else					{															argb[3] = OpacityValueFitterCapper(ARGB[3]);}
		rainbowSoftColor = new RainbowSoftColor(argb);
		fxColor = rainbowSoftColor.ToFXColor();
								}
	public Color ToFXColor()								{
	fxColor = rainbowSoftColor.ToFXColor();
	return fxColor;
										}
	/**
	 * Same input handling as the array constructor, but on an existing instance. It replaces
	 * rainbowSoftColor and returns the new colour.
	 */
	public Color ToFXColor(double[] ARGB)					{
	for(int i = 0;i<=2;i++)	{	rgb[i] = ColorValueFitterCapper(ARGB[i]);
								argb[i] = ColorValueFitterCapper(ARGB[i]);}
		// if alpha isn't given, we assume a value of 1 (full opacity).
		if(ARGB.length == 3)	{	argb = new double[4];
		// put the 3 calculated colors from before into the first 3
		for(int i=0; i<=2; i++)	{	argb[i] = ColorValueFitterCapper(rgb[i]);	}
														argb[3] = 1;							}
		else					{	argb[3] = OpacityValueFitterCapper(ARGB[3]);}	// Custom alpha.
		rainbowSoftColor = new RainbowSoftColor(argb);
		fxColor = rainbowSoftColor.ToFXColor();
		return fxColor;								}

	public  Color FwaFlagLogoSplash(double ColorsFactor, double LocationOfStillMovement, double LocationOfColorMovement, double FullSliderRunThrough,
									double x, double y, double RepeatFactor, double RainbowWidth, double NumberOfClockHands, double NumberOfRingsVertically,
									double RingDisplacement, double InnerCutOffRadius, double OuterCutOffRadius, double SpiralFactor, double ShrunkenFactor,
									double NumberOfSpirals, double HalfScreenDiagionalLength, double ExponentValue, double ColorFlipper, double XScaleFactor,
									double YScaleFactor, double SuckInExponentialness, double SuckInDivisor, double LengthOfColorBar, RainbowOvalFitting[]
									RainbowOvalFittings, boolean Reversed, boolean ReversedRainbow, double BrightnessMultiplyer, int Gradations, double
									OpacityBefore, double OpacityAfter, boolean Adjusted, Color BasisPRColor,Color
									BackgroundBasisPRColor, Color BrowserPRColor, Dimension2D Dim, String TypeOfDisplay, Color
									InitialColorContrastingChoice,Color ColorTooSimilarReplacementColor, double ColorDifference, boolean
									InvertBasisFromBackground,boolean AuxiliarySwitch, boolean InvertInsteadOfReverse, boolean InvertBasisPicture,
									boolean InvertBoth, boolean InvertJustOrigional, boolean InvertTextAlways, boolean NextStepColorTooSimilarEffect,
									boolean TextOutlineBlendingToBasisInvert, Color TextColorToOverlay,Color BackgroundColorToOverlay, Color
									BasisOverlaySperateTextColor, Color BasisOverlaySperateBackgroundColor,
									boolean TextColorOverlay,boolean BackgroundColorOverlay,boolean ShowBasisOverlayForText,boolean
									ShowBasisOverlayForBackground,boolean BasisOverlaySeperateTextFade,boolean BasisOverlaySeperateBackgroundFade,
									boolean OverlayColorScheme,Color[][] ColorSet) 	{	// x and y are the pixel coordinates to be checked.

	// Reset both colour holders so nothing from the previous pixel leaks into this one.
	postPattern2D.set(vibrantColors.HalfGrey);
	rainbowSoftColor.set(vibrantColors.HalfGrey);
	// SubSelection stays 0 for every pattern call here.
	int SubSelection=0;
	// Used as the fan-out radius by each pattern call. At a 1080-pixel height it is 540.
	double FanOutRadius = Dim.getHeight()/2;
	halfedDim=new Dimension2D(Dim.getWidth()/2,Dim.getHeight()/2);

	// Reset for this pixel. Only the final else branch clears it.
	someTargetColorHit = true;
	// the display type yields a marker color that picks the pattern below
	rainbowSoftColor.set(
	displayType.DisplayTypeDeterminer(TypeOfDisplay, BasisPRColor, BackgroundBasisPRColor
	,BrowserPRColor, Reversed					,ShowBasisOverlayForText
	,ShowBasisOverlayForBackground));

	// Keep the channel arrays and fxColor in step with the marker colour, because the branch tests
	// below read fxColor.
	rgb=rainbowSoftColor.ToRGB();
	argb=rainbowSoftColor.ToARGB();
	fxColor=rainbowSoftColor.ToFXColor();

	// When DisplayType asks for it, the marker colour itself is the pixel's result, with no
	// pattern or overlay applied.
	if(displayType.AccessReturnImmediately())return fxColor;
	// Text is hit when DisplayType's later-reversed flag differs from Reversed. Because of this
	// XOR, browserTextHit != Reversed holds exactly when AccessLaterReversed() was true.
	browserTextHit = (displayType.AccessLaterReversed()^Reversed);

															// White

	if(fxColor.getOpacity()==vibrantColors.White.getOpacity()&&
			fxColor.getRed()==vibrantColors.White.getRed()&&
			fxColor.getGreen()==vibrantColors.White.getGreen()&&
			fxColor.getBlue()==vibrantColors.White.getBlue()){
	// Exact double equality: only the exact White marker reaches this strobe pattern. Any colour
	// that is merely near it falls through to the final else.
	postPattern2D.Selector("RainbowStrobe", SubSelection,
	ColorsFactor, LocationOfStillMovement,
	LocationOfColorMovement, x,
	y, RepeatFactor,
	FullSliderRunThrough, RainbowWidth,
	NumberOfClockHands, FanOutRadius,
	NumberOfRingsVertically, RingDisplacement,
	InnerCutOffRadius, OuterCutOffRadius,
	SpiralFactor, ShrunkenFactor,
	NumberOfSpirals, HalfScreenDiagionalLength,
	ExponentValue, ColorFlipper,
	XScaleFactor, YScaleFactor,
	Reversed, ReversedRainbow,
	BrightnessMultiplyer, Gradations,
	OpacityBefore, OpacityAfter,
	Adjusted, BrowserPRColor,
	Dim, TypeOfDisplay, InitialColorContrastingChoice,
	ColorTooSimilarReplacementColor, ColorDifference,
	InvertBasisFromBackground, AuxiliarySwitch,
	InvertInsteadOfReverse, InvertBasisPicture,
	InvertBoth, InvertJustOrigional,
	InvertTextAlways,NextStepColorTooSimilarEffect,
	TextColorToOverlay,BackgroundColorToOverlay,
	TextColorOverlay, BackgroundColorOverlay,OverlayColorScheme,ColorSet);
		}
	
															// Maroon
	
	else	if(fxColor.getOpacity()==vibrantColors.Maroon.getOpacity()&&
			fxColor.getRed()==vibrantColors.Maroon.getRed()&&
			fxColor.getGreen()==vibrantColors.Maroon.getGreen()&&
			fxColor.getBlue()==vibrantColors.Maroon.getBlue()){
	// The negated locations run the colours the other way. At width 1920 the pattern starts 11.5
	// pixels left and is 1895 wide; at 3840 it is 23 and 3790.
	postPattern2D.Selector("RainbowHorizontal", SubSelection,
	ColorsFactor, -(LocationOfStillMovement),
	-(LocationOfColorMovement), x-Dim.getWidth()*(11.5/1920),// reposition correction
	y, RepeatFactor,
	FullSliderRunThrough, Dim.getWidth()*1895/1920,
	NumberOfClockHands, FanOutRadius,
	NumberOfRingsVertically, RingDisplacement,
	InnerCutOffRadius, OuterCutOffRadius,
	SpiralFactor, ShrunkenFactor,
	NumberOfSpirals, HalfScreenDiagionalLength,
	ExponentValue, ColorFlipper,
	XScaleFactor, YScaleFactor,
	Reversed, ReversedRainbow,
	BrightnessMultiplyer, Gradations,
	OpacityBefore, OpacityAfter,
	Adjusted, BrowserPRColor,
	Dim, TypeOfDisplay, InitialColorContrastingChoice,
	ColorTooSimilarReplacementColor,ColorDifference,
	InvertBasisFromBackground,AuxiliarySwitch,
	InvertInsteadOfReverse,InvertBasisPicture,
	InvertBoth, InvertJustOrigional,
	InvertTextAlways,NextStepColorTooSimilarEffect,
	TextColorToOverlay,BackgroundColorToOverlay,
	TextColorOverlay, BackgroundColorOverlay
	,OverlayColorScheme,ColorSet);
		}
	
															// Lime
	
	else	if(fxColor.getOpacity()==vibrantColors.Lime.getOpacity()&&
			fxColor.getRed()==vibrantColors.Lime.getRed()&&
			fxColor.getGreen()==vibrantColors.Lime.getGreen()&&
			fxColor.getBlue()==vibrantColors.Lime.getBlue()){
	// Centres the rings on a point scaled from a 3840x2160 layout. At 3840x2160, x=1927 maps to
	// 1920 and y=1093 to 1080. The ring gap is 29 pixels there and 14.5 at height 1080. Eight
	// rings are drawn, with cut-off radii 0 and 99999 in place of the caller's.
	postPattern2D.Selector("RainbowRing", SubSelection,
	ColorsFactor, LocationOfStillMovement,
	LocationOfColorMovement,
	((x-(1927*Dim.getWidth()/3840))/2.2868117797695264)+halfedDim.getWidth()/*reposition*/,
	(y-(1093*Dim.getHeight()/2160))+halfedDim.getHeight()/*reposition*/, RepeatFactor,
	FullSliderRunThrough, RainbowWidth,
	NumberOfClockHands, FanOutRadius,
	8,(29*(Dim.getHeight()/2160)),
	0, 99999,
	SpiralFactor, ShrunkenFactor,
	NumberOfSpirals, HalfScreenDiagionalLength,
	ExponentValue, ColorFlipper,
	XScaleFactor, YScaleFactor,
	Reversed, ReversedRainbow,
	BrightnessMultiplyer, Gradations,
	OpacityBefore, OpacityAfter,
	Adjusted, BrowserPRColor,
	Dim, TypeOfDisplay, InitialColorContrastingChoice,
	ColorTooSimilarReplacementColor, ColorDifference,
	InvertBasisFromBackground, AuxiliarySwitch,
	InvertInsteadOfReverse, InvertBasisPicture,
	InvertBoth, InvertJustOrigional,
	InvertTextAlways,NextStepColorTooSimilarEffect,
	TextColorToOverlay,BackgroundColorToOverlay,
	TextColorOverlay, BackgroundColorOverlay
	,OverlayColorScheme,ColorSet);		}
	
															// Black
	
	else	if(fxColor.getOpacity()==vibrantColors.Black.getOpacity()&&
			fxColor.getRed()==vibrantColors.Black.getRed()&&
			fxColor.getGreen()==vibrantColors.Black.getGreen()&&
			fxColor.getBlue()==vibrantColors.Black.getBlue()){
	// Shifted 438 pixels and 1074 wide at width 1920, and coloured from two fixed reversed colour
	// combos instead of ColorSet.
	postPattern2D.Selector("RainbowHorizontal", SubSelection,
	ColorsFactor, -(LocationOfStillMovement),
	-(LocationOfColorMovement), x-(Dim.getWidth()*438/1920),//reposition correction
	y, RepeatFactor,
	FullSliderRunThrough, Dim.getWidth()*1074/1920,
	NumberOfClockHands, FanOutRadius,
	NumberOfRingsVertically, RingDisplacement,
	InnerCutOffRadius, OuterCutOffRadius,
	SpiralFactor, ShrunkenFactor,
	NumberOfSpirals, HalfScreenDiagionalLength,
	ExponentValue, ColorFlipper,
	XScaleFactor, YScaleFactor,
	Reversed, ReversedRainbow,
	BrightnessMultiplyer, Gradations,
	OpacityBefore, OpacityAfter,
	Adjusted, BrowserPRColor,
	Dim, TypeOfDisplay, InitialColorContrastingChoice,
	ColorTooSimilarReplacementColor, ColorDifference,
	InvertBasisFromBackground, AuxiliarySwitch,
	InvertInsteadOfReverse, InvertBasisPicture,
	InvertBoth, InvertJustOrigional,
	InvertTextAlways,NextStepColorTooSimilarEffect,
	TextColorToOverlay,BackgroundColorToOverlay,
	TextColorOverlay, BackgroundColorOverlay
	,OverlayColorScheme,new Color[][]
	{
	colorArrayReverser.ReverseArray
	(vibrantColorCombos.BlackWhiteFX,true,false,ReversedRainbow),
	colorArrayReverser.ReverseArray
	(vibrantColorCombos.WhiteNeonGreenBlackFX,true,false,ReversedRainbow)
	});																				}
	
															// Magenta
	
	else	if(fxColor.getOpacity()==vibrantColors.Magenta.getOpacity()&&
			fxColor.getRed()==vibrantColors.Magenta.getRed()&&
			fxColor.getGreen()==vibrantColors.Magenta.getGreen()&&
			fxColor.getBlue()==vibrantColors.Magenta.getBlue()){
	// The colour movement is divided by FullSliderRunThrough, and the rainbow direction is flipped
	// relative to ReversedRainbow.
	postPattern2D.Selector("RainbowClock", SubSelection,
					ColorsFactor, LocationOfStillMovement,
				LocationOfColorMovement/FullSliderRunThrough,
				x, y,
				RepeatFactor, FullSliderRunThrough,
				RainbowWidth, NumberOfClockHands,
				FanOutRadius, NumberOfRingsVertically,
				RingDisplacement,InnerCutOffRadius,
				OuterCutOffRadius,SpiralFactor,
				ShrunkenFactor, NumberOfSpirals,
				HalfScreenDiagionalLength,
				ExponentValue, ColorFlipper,
				XScaleFactor, YScaleFactor,
				Reversed, !ReversedRainbow,
				BrightnessMultiplyer, Gradations,
				OpacityBefore, OpacityAfter,
				Adjusted, BrowserPRColor,
				Dim, TypeOfDisplay, InitialColorContrastingChoice,
				ColorTooSimilarReplacementColor, ColorDifference,
				InvertBasisFromBackground, AuxiliarySwitch,
				InvertInsteadOfReverse, InvertBasisPicture,
				InvertBoth, InvertJustOrigional,
				InvertTextAlways,NextStepColorTooSimilarEffect,
				TextColorToOverlay,BackgroundColorToOverlay,
				TextColorOverlay, BackgroundColorOverlay
				,OverlayColorScheme,ColorSet);																				}
	
															// Teal
	
	else	if(fxColor.getOpacity()==vibrantColors.Teal.getOpacity()&&
			fxColor.getRed()==vibrantColors.Teal.getRed()&&
			fxColor.getGreen()==vibrantColors.Teal.getGreen()&&
			fxColor.getBlue()==vibrantColors.Teal.getBlue()){
			// Teal draws no pattern. It slides between two fixed colours picked by the text state
			// and, without the overlay scheme, by InvertInsteadOfReverse. A zero RepeatFactor or
			// FullSliderRunThrough gives Infinity or NaN to the slider.
			if(!OverlayColorScheme)
			{if(!browserTextHit){transparencySlider.TransparencySliderFunction(
							(ColorsFactor)/(RepeatFactor),(LocationOfStillMovement)/
							(FullSliderRunThrough),vibrantColors.Green,
							vibrantColors.Pink);		}
			else			 	{if		(!InvertInsteadOfReverse){transparencySlider.
							TransparencySliderFunction((ColorsFactor)/(RepeatFactor),
							(LocationOfStillMovement)/(FullSliderRunThrough),vibrantColors.White,
							vibrantColors.NeonGreen);			  			  	 			}
	else								 {transparencySlider.TransparencySliderFunction(
							(ColorsFactor)/(RepeatFactor), (LocationOfStillMovement)/
							(FullSliderRunThrough),vibrantColors.SkyBlue,vibrantColors.Brown);																				}	}	}
			else			{
			if(!browserTextHit){transparencySlider.TransparencySliderFunction(
							(ColorsFactor)/(RepeatFactor),(LocationOfStillMovement)/
							(FullSliderRunThrough),vibrantColors.Green,
							vibrantColors.Pink);		}
			else			{transparencySlider.TransparencySliderFunction(
							(ColorsFactor)/(RepeatFactor), (LocationOfStillMovement)/
							(FullSliderRunThrough),vibrantColors.BrightBlue,vibrantColors.NeonGreen);
														}																	}
		// Takes the slider's colour as this pixel's base before the inversion and transition
		// steps.
		postPattern2D.set(transparencySlider.ToFXColor());
		// Inverts the Teal colour when InvertBoth is set. It also inverts for
		// InvertInsteadOfReverse or InvertTextAlways when browserTextHit differs from Reversed,
		// and for InvertJustOrigional when they are equal.
		if(		(InvertInsteadOfReverse	&&(browserTextHit != Reversed))|| 	InvertBoth	||
				(InvertJustOrigional	&&(browserTextHit == Reversed))||	(InvertTextAlways&&
				(browserTextHit != Reversed))) postPattern2D.set(postPattern2D.ToFXColor().invert());
		// Factors up to 0.001 count as no transition and keep the colour just computed.
		if(displayType.AccessTextTransitionFactor() > 0.001)				// blend toward the other text state's colors
		{fxColor=postPattern2D.ToFXColor();
		// Picks the pair from AccessLaterReversed alone, so it is the opposite-state pair of the
		// one chosen above only where the two choices disagree.
		if(!OverlayColorScheme)
		{if(!displayType.AccessLaterReversed())				{transparencySlider.TransparencySliderFunction(
							(ColorsFactor)/(RepeatFactor),(LocationOfStillMovement)/
							(FullSliderRunThrough),vibrantColors.White,
							vibrantColors.NeonGreen);			}
		else{if		(!InvertInsteadOfReverse)				{transparencySlider.TransparencySliderFunction(
							(ColorsFactor)/(RepeatFactor), (LocationOfStillMovement)/
							(FullSliderRunThrough),vibrantColors.Green,vibrantColors.Pink);	}
		else								 				{transparencySlider.TransparencySliderFunction(
							(ColorsFactor)/(RepeatFactor), (LocationOfStillMovement)/
							(FullSliderRunThrough),vibrantColors.SkyBlue,vibrantColors.Brown);		}						}	}
		else{
		// With the overlay scheme, only two pairs are possible here, as in the overlay branch
		// above.
		if(!displayType.AccessLaterReversed())				{transparencySlider.TransparencySliderFunction(
							(ColorsFactor)/(RepeatFactor),(LocationOfStillMovement)/
							(FullSliderRunThrough),vibrantColors.White,
							vibrantColors.NeonGreen);			}
		else /*reversed*/									{transparencySlider.TransparencySliderFunction(
							(ColorsFactor)/(RepeatFactor), (LocationOfStillMovement)/
							(FullSliderRunThrough),vibrantColors.Green,vibrantColors.Pink);				}}
														// set slider'ed color to temp
		tempColor=transparencySlider.ToFXColor();
		// Blends from the current-state colour toward the other-state colour by the transition
		// factor, with a colours factor of 1.
		transparencySlider.TransparencySliderFunction(1,
				displayType.AccessTextTransitionFactor(), fxColor, tempColor);
		postPattern2D.set(transparencySlider.ToFXColor());

			}
		}
	
															// Non-Hot Pink
	else	if(fxColor.getOpacity()==vibrantColors.NonHotPink.getOpacity()&&
			fxColor.getRed()==vibrantColors.NonHotPink.getRed()&&
			fxColor.getGreen()==vibrantColors.NonHotPink.getGreen()&&
			fxColor.getBlue()==vibrantColors.NonHotPink.getBlue()){
	// Unshifted, with the rainbow spanning the full screen width and both locations negated.
	postPattern2D.Selector("RainbowHorizontal", SubSelection,
					ColorsFactor, -(LocationOfStillMovement),
					-(LocationOfColorMovement),
					x, y, RepeatFactor,
					FullSliderRunThrough, (Dim.getWidth()),
					NumberOfClockHands, FanOutRadius,
					NumberOfRingsVertically, RingDisplacement,
					InnerCutOffRadius, OuterCutOffRadius,
					SpiralFactor, ShrunkenFactor,
					NumberOfSpirals, HalfScreenDiagionalLength,
					ExponentValue, ColorFlipper,
					XScaleFactor, YScaleFactor,
					Reversed, ReversedRainbow,BrightnessMultiplyer,
					Gradations, OpacityBefore,
					OpacityAfter, Adjusted,BrowserPRColor,Dim
					, TypeOfDisplay,
					InitialColorContrastingChoice,ColorTooSimilarReplacementColor,
					ColorDifference,InvertBasisFromBackground,
					AuxiliarySwitch,InvertInsteadOfReverse,
					InvertBasisPicture,InvertBoth,
					InvertJustOrigional,InvertTextAlways
					,NextStepColorTooSimilarEffect,TextColorToOverlay,
					BackgroundColorToOverlay,TextColorOverlay,
					BackgroundColorOverlay
					,OverlayColorScheme,ColorSet);		}

			else									/*none of the above*/				{someTargetColorHit = false;
			// Unmatched markers pass through as the pixel's colour, and someTargetColorHit is now
			// false.
			postPattern2D.set(
						fxColor);											}

	// True when the basis colour differs from the background basis colour in any channel or in
	// opacity. Equal colours mean no basis image shows at this pixel.
	basisImageStandOutHit = (BasisPRColor.getOpacity()!=BackgroundBasisPRColor.getOpacity()||
			BasisPRColor.getRed()!=BackgroundBasisPRColor.getRed()||
			BasisPRColor.getGreen()!=BackgroundBasisPRColor.getGreen()||
			BasisPRColor.getBlue()!=BackgroundBasisPRColor.getBlue());

	// Every path inside this block returns, so none of the overlay handling below runs while
	// AuxiliarySwitch is set.
	if(AuxiliarySwitch){
		// A visible basis with a live transition and no text outline blending blends the pixel
		// toward the basis colour.
		if(basisImageStandOutHit&&!TextOutlineBlendingToBasisInvert&&!ShowBasisOverlayForText
				&&displayType.AccessTextTransitionFactor() > 0.001){
			tempColor=BasisPRColor;
			// When the pattern is within ColorDifference of the basis, the blend starts from the
			// inverted basis instead, so the start stays distinct from the basis.
			if(colorTooSimilarFunction.ColorTooSimilarFunction(postPattern2D.ToFXColor(),BasisPRColor,ColorDifference)){
				fxColor=BasisPRColor.invert();
				postPattern2D.TransparencySliderFunction(
				1, displayType.AccessTextTransitionFactor(), fxColor, tempColor);
				rainbowSoftColor.set(postPattern2D.ToFXColor());
				return postPattern2D.ToFXColor();
			}
			// This blend runs on postPattern2D itself, not on transparencySlider.
			postPattern2D.TransparencySliderFunction(
			1, displayType.AccessTextTransitionFactor(), postPattern2D.ToFXColor(), tempColor);
			rainbowSoftColor.set(postPattern2D.ToFXColor());
			return postPattern2D.ToFXColor();
		}
		// Without a basis overlay for text, the final pick is left to NextColorDecide.
		// rainbowSoftColor keeps the colour from before that decision.
		if(!ShowBasisOverlayForText){
			rainbowSoftColor.set(postPattern2D.ToFXColor());
			return colorDecide.NextColorDecide(BasisPRColor,BackgroundBasisPRColor,postPattern2D.ToFXColor(),
					BrowserPRColor,InitialColorContrastingChoice,ColorTooSimilarReplacementColor,ColorDifference,
					displayType.AccessSomeTargetColorHit(),displayType.AccessLaterReversed()==Reversed,
					NextStepColorTooSimilarEffect,InvertBasisFromBackground);
		}
		// Reached only with ShowBasisOverlayForText set.
		if(basisImageStandOutHit){
			// Background pixels on a known marker show the basis colour as is.
			if(!browserTextHit&&someTargetColorHit){
				postPattern2D.set(BasisPRColor);
				rainbowSoftColor.set(postPattern2D.ToFXColor());
				return postPattern2D.ToFXColor();
			}
			// Text over an unmatched marker fades from the inverted pattern colour toward the
			// pattern colour.
			if(browserTextHit&&!someTargetColorHit){
				tempColor=postPattern2D.ToFXColor();
				fxColor=postPattern2D.ToFXColor().invert();
			}
			else if(browserTextHit&&someTargetColorHit){
				tempColor=BasisPRColor;
				fxColor=BasisPRColor.invert();
			}
			else tempColor=fxColor;
			// Below 0.001 the start colour is used with no blend.
			if(displayType.AccessTextTransitionFactor() < 0.001) postPattern2D.set(fxColor);
			else postPattern2D.TransparencySliderFunction(
					1, displayType.AccessTextTransitionFactor(), fxColor, tempColor);
		}
		rainbowSoftColor.set(postPattern2D.ToFXColor());
		return postPattern2D.ToFXColor();
	}



	// Non-auxiliary path: tempColor is the colour the overlay rules start from.
	tempColor=postPattern2D.ToFXColor();
	// Inverting the basis changes only this call's parameter, which the later checks and
	// NextColorDecide then receive.
	if(InvertBasisPicture && basisImageStandOutHit){
		BasisPRColor=BasisPRColor.invert();
		if(tempColor==postPattern2D.ToFXColor()){
			tempColor=postPattern2D.ToFXColor().invert();
			postPattern2D.set(tempColor);
		}
	}
	
	// Overlay handling, and the basis checks after it, run only for pixels whose marker matched a
	// listed colour.
	if(someTargetColorHit){
	// With no separate fades, the pattern colour goes through the shared text and background
	// overlay colours.
	if(!BasisOverlaySeperateBackgroundFade&&!BasisOverlaySeperateTextFade){
		postPattern2D.set(
			independentTextBackgroundColorPasser.IndependentTextBackgroundColorPasserFunction
			(tempColor,TextColorToOverlay,BackgroundColorToOverlay,
					BackgroundColorOverlay,TextColorOverlay,browserTextHit));
	}
	else {
		// Background fade with a visible basis: shows the basis colour through the separate
		// background overlay, and returns before the later basis checks.
		if(BasisOverlaySeperateBackgroundFade&&!browserTextHit&&!BasisOverlaySeperateTextFade&&basisImageStandOutHit&&ShowBasisOverlayForBackground){
			postPattern2D.set(independentTextBackgroundColorPasser.IndependentTextBackgroundColorPasserFunction
			(BasisPRColor,TextColorToOverlay,BasisOverlaySperateBackgroundColor,BasisOverlaySeperateBackgroundFade,
						TextColorOverlay,browserTextHit));
			rainbowSoftColor.set(postPattern2D.ToFXColor());
			return postPattern2D.ToFXColor();
		}
		// Same separate background overlay, but over the pattern colour because the basis overlay
		// for background is off.
		if(BasisOverlaySeperateBackgroundFade&&!browserTextHit&&!BasisOverlaySeperateTextFade&&basisImageStandOutHit){
			postPattern2D.set
			(independentTextBackgroundColorPasser.IndependentTextBackgroundColorPasserFunction
			(tempColor,TextColorToOverlay,BasisOverlaySperateBackgroundColor,
					BasisOverlaySeperateBackgroundFade,TextColorOverlay,browserTextHit));
			rainbowSoftColor.set(postPattern2D.ToFXColor());
			return postPattern2D.ToFXColor();
		}
		// Background fade set but not applicable to this pixel: the shared overlay is used and the
		// basis checks below still run.
		if(BasisOverlaySeperateBackgroundFade&&!BasisOverlaySeperateTextFade) postPattern2D.set(
				independentTextBackgroundColorPasser.IndependentTextBackgroundColorPasserFunction
						(tempColor,TextColorToOverlay,BackgroundColorToOverlay,
								BackgroundColorOverlay,TextColorOverlay,browserTextHit));
		else {
			// handle text fade
			if(BasisOverlaySeperateTextFade&&browserTextHit&&!BasisOverlaySeperateBackgroundFade&&basisImageStandOutHit&&ShowBasisOverlayForText){
				postPattern2D.set(independentTextBackgroundColorPasser.IndependentTextBackgroundColorPasserFunction
				(BasisPRColor,BasisOverlaySperateTextColor,BackgroundColorToOverlay,
					BackgroundColorOverlay,BasisOverlaySeperateTextFade,browserTextHit));
				rainbowSoftColor.set(postPattern2D.ToFXColor());
				return postPattern2D.ToFXColor();
			}
			if(BasisOverlaySeperateTextFade&&browserTextHit&&!BasisOverlaySeperateBackgroundFade&&basisImageStandOutHit){
				postPattern2D.set(independentTextBackgroundColorPasser.IndependentTextBackgroundColorPasserFunction
				(tempColor,BasisOverlaySperateTextColor,BackgroundColorToOverlay,
					BackgroundColorOverlay,BasisOverlaySeperateTextFade,browserTextHit));
				rainbowSoftColor.set(postPattern2D.ToFXColor());
				return postPattern2D.ToFXColor();
			}
			// Text fade set but not applicable here: falls back to the shared overlay.
			if(BasisOverlaySeperateTextFade&&!BasisOverlaySeperateBackgroundFade) postPattern2D.set(
					independentTextBackgroundColorPasser.IndependentTextBackgroundColorPasserFunction
							(tempColor,TextColorToOverlay,BackgroundColorToOverlay,
									BackgroundColorOverlay,TextColorOverlay,browserTextHit));
			else {
				// handle basis for both
				if(BasisOverlaySeperateTextFade&&BasisOverlaySeperateBackgroundFade&&basisImageStandOutHit&&(ShowBasisOverlayForBackground
																	&&!browserTextHit ||ShowBasisOverlayForText&&browserTextHit))
				{
					postPattern2D.set(independentTextBackgroundColorPasser.IndependentTextBackgroundColorPasserFunction
					(BasisPRColor,BasisOverlaySperateTextColor,BasisOverlaySperateBackgroundColor,
						BasisOverlaySeperateBackgroundFade,BasisOverlaySeperateTextFade,browserTextHit));
					rainbowSoftColor.set(postPattern2D.ToFXColor());
					return postPattern2D.ToFXColor();
				}
				// Both fades with a visible basis, but the overlay for this role is off: the
				// separate colours go over the pattern colour.
				if(BasisOverlaySeperateTextFade&&BasisOverlaySeperateBackgroundFade&&basisImageStandOutHit)
				{
					postPattern2D.set(independentTextBackgroundColorPasser.IndependentTextBackgroundColorPasserFunction
					(tempColor,BasisOverlaySperateTextColor,BasisOverlaySperateBackgroundColor,
					BasisOverlaySeperateBackgroundFade,BasisOverlaySeperateTextFade,browserTextHit));
					rainbowSoftColor.set(postPattern2D.ToFXColor());
					return postPattern2D.ToFXColor();
				}
				// default.
				postPattern2D.set(
					 independentTextBackgroundColorPasser.IndependentTextBackgroundColorPasserFunction
					(tempColor,TextColorToOverlay,BackgroundColorToOverlay,
							BackgroundColorOverlay,TextColorOverlay,browserTextHit));
			}
		}
	}
	// A visible basis without a text overlay or outline blending fades the overlaid colour toward
	// the basis by the transition factor.
	if(basisImageStandOutHit&&!TextOutlineBlendingToBasisInvert&&!ShowBasisOverlayForText
			&&displayType.AccessTextTransitionFactor() > 0.001){
		tempColor=BasisPRColor;
		transparencySlider.TransparencySliderFunction(1,
				displayType.AccessTextTransitionFactor(), postPattern2D.ToFXColor(), tempColor);
		postPattern2D.set(transparencySlider.ToFXColor());
		rainbowSoftColor.set(postPattern2D.ToFXColor());
		return postPattern2D.ToFXColor();
	}
	// When the basis overlay for this pixel's role is off, the colour is returned as is and
	// NextColorDecide is skipped.
	if(basisImageStandOutHit
			&&(!ShowBasisOverlayForBackground&&!browserTextHit||!ShowBasisOverlayForText&&browserTextHit)){
		rainbowSoftColor.set(postPattern2D.ToFXColor());
		return postPattern2D.ToFXColor();
	}
	// Text over a visible basis with the text overlay on fades from the inverted basis toward the
	// basis.
	if(ShowBasisOverlayForText&&basisImageStandOutHit&&browserTextHit
			&&displayType.AccessTextTransitionFactor() > 0.001){
		tempColor=BasisPRColor;
		fxColor=BasisPRColor.invert();
		transparencySlider.TransparencySliderFunction(1,
				displayType.AccessTextTransitionFactor(), fxColor, tempColor);
		postPattern2D.set(transparencySlider.ToFXColor());
		rainbowSoftColor.set(postPattern2D.ToFXColor());
		return postPattern2D.ToFXColor();
	}
	}
	// Unmatched markers and pixels no earlier check caught end here. The stored colour is the one
	// from before NextColorDecide, which may return a different one.
	rainbowSoftColor.set(postPattern2D.ToFXColor());
	return colorDecide.NextColorDecide(BasisPRColor,BackgroundBasisPRColor,postPattern2D.ToFXColor(),
			BrowserPRColor,InitialColorContrastingChoice,ColorTooSimilarReplacementColor,ColorDifference,
			displayType.AccessSomeTargetColorHit(),displayType.AccessLaterReversed()==Reversed,
			NextStepColorTooSimilarEffect,InvertBasisFromBackground);
	}

	// clamps a channel to 0..255 and rounds it
	public double ColorValueFitterCapper(double ColorToBeChecked)		{
	// The loops run at most once each, so this is a clamp: 300 gives 255, -3 gives 0, 12.6 gives
	// 13.0.
	colorBeingChecked=ColorToBeChecked;
	while(colorBeingChecked<0)		{colorBeingChecked=0;}
	while(colorBeingChecked>255)	{colorBeingChecked=255;}
	return Math.round(colorBeingChecked);
										}
	// clamps an opacity to 0..1
	public double OpacityValueFitterCapper(double OpacityToBeChecked)	{
	// Clamps only, with no rounding: 1.7 gives 1 and -0.2 gives 0.
	opacityBeingChecked=OpacityToBeChecked;
	while(opacityBeingChecked<0)	{opacityBeingChecked=0;}
	while(opacityBeingChecked>1)	{opacityBeingChecked=1;}
	return opacityBeingChecked;
										}
	// wraps a channel into 0..255 and rounds it
	public double ColorValueFitter(double ColorToBeChecked)				{
	// Wraps by 255, not 256, after first stepping by 4080 to take big jumps. So -10 gives 245, 300
	// gives 45, and 5000 gives 920 then 155. A value of exactly 255 stays 255.
	colorBeingChecked=ColorToBeChecked;
	while(colorBeingChecked<-4080)	{colorBeingChecked+=4080;}
	while(colorBeingChecked<0)		{colorBeingChecked+=255;}
	while(colorBeingChecked>4080)	{colorBeingChecked-=4080;}
	while(colorBeingChecked>255)	{colorBeingChecked-=255;}
	return Math.round(colorBeingChecked);
										}
	// wraps an opacity into 0..1
	public double OpacityValueFitter(double OpacityToBeChecked)			{
	// Wraps by 1 after 16-sized steps: 1.25 gives 0.25 and -0.5 gives 0.5. Exactly 1 stays 1.
	opacityBeingChecked=OpacityToBeChecked;
	while(opacityBeingChecked<-16)	{opacityBeingChecked+=16;}
	while(opacityBeingChecked<0)	{opacityBeingChecked+=1;}
	while(opacityBeingChecked>16)	{opacityBeingChecked-=16;}
	while(opacityBeingChecked>1)	{opacityBeingChecked-=1;}
	return opacityBeingChecked;
										}
	public void set(double[] ARGB)										{
	// argb keeps the caller's array, so later changes to it show through argb, and it is stored
	// unclamped. Only fxColor is clamped. ARGB needs four entries.
	argb=ARGB;
	rgb[0]=ARGB[0];
	rgb[1]=ARGB[1];
	rgb[2]=ARGB[2];
	fxColor=Color.rgb((int)ColorValueFitterCapper(ARGB[0]),(int)ColorValueFitterCapper(ARGB[1]),
			(int)ColorValueFitterCapper(ARGB[2]),OpacityValueFitterCapper(ARGB[3]));
	rainbowSoftColor=new RainbowSoftColor(ARGB);
										}
	/**
	 * Converts JavaFX's 0..1 channels to the 0..255 arrays and keeps opacity on 0..1. rgb and argb
	 * are fresh arrays.
	 */
	public void set(Color FXColor)										{
	fxColor=FXColor;
	argb=new double[] {FXColor.getRed()*255,FXColor.getGreen()*255,FXColor.getBlue()*255,FXColor.getOpacity()};
	rgb=new double[] {FXColor.getRed()*255,FXColor.getGreen()*255,FXColor.getBlue()*255};
	rainbowSoftColor=new RainbowSoftColor(argb);
										}
	/**
	 * Returns the last stored colour without recomputing it from rainbowSoftColor, unlike
	 * ToFXColor().
	 */
	public Color get()													{
	return fxColor;
										}

}
