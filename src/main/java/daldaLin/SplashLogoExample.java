package daldaLin;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import javafx.geometry.Dimension2D;
import javafx.scene.paint.Color;
import javax.imageio.ImageIO;

/**
 * Renders one frame of the splash over a small drawn browser page and writes it as a PNG.
 * Arguments: TypeOfDisplay, output file, LocationOfColorMovement.
 */
public class SplashLogoExample{

	public static void main(String[] Args) throws Exception	{
	if(Args.length < 3)	{
		System.err.println("usage: SplashLogoExample TypeOfDisplay OutputFile LocationOfColorMovement");
		System.exit(2);	}
	double movement = Double.parseDouble(Args[2]);
	int width = 480, height = 270;
	Dimension2D dim = new Dimension2D(width, height);

	// the browser page: white, with black anti-aliased shapes standing for words of text
	BufferedImage page = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	Graphics2D pageGraphics = Drawing(page, java.awt.Color.WHITE, java.awt.Color.BLACK);
	for(int row = 0; row < 6; row++)	{
		double left = 30.5;
		for(int word = 0; word < 7; word++)	{
			double wordWidth = 20+(row*7+word*13)%40;
			pageGraphics.fill(new RoundRectangle2D.Double(left, 30.3+row*38, wordWidth, 15.4, 9, 9));
			left += wordWidth+12;			}
										}
	// the basis picture: its background colour with one shape standing out
	BufferedImage basis = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	java.awt.Color background = new java.awt.Color(16, 32, 64);
	Color basisBackground = FXColor(background.getRGB());
	Drawing(basis, background, new java.awt.Color(255, 190, 40))
			.fill(new Ellipse2D.Double(300.5, 60.5, 150, 150));

	FwaFlagSplashLogo splash = new FwaFlagSplashLogo();
	Color[][] colorSet = {{Color.RED, Color.ORANGE, Color.YELLOW, Color.LIME, Color.BLUE, Color.VIOLET}};
	BufferedImage frame = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	for(int y = 0; y < height; y++)	{
		for(int x = 0; x < width; x++)	{
			Color browser = FXColor(page.getRGB(x, y));
			Color shown = splash.FwaFlagLogoSplash(1, movement, movement, 100, x, y, 1, width, 3, 8, 0, 0, 99999,
					0, 0, 0, Math.hypot(width, height)/2, 0, 0, 1, 1, 0, 0, 0, new RainbowOvalFitting[0], false, false,
					1, 0, 0, 0, false, FXColor(basis.getRGB(x, y)), basisBackground, browser, dim, Args[0],
					Color.WHITE, Color.BLACK, 60, false, false, false, false, false, false, false, false, false,
					Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, false, false,
					true, true, false, false, false, colorSet);
			// the splash is laid over the page by its opacity
			shown = browser.interpolate(Color.color(shown.getRed(), shown.getGreen(), shown.getBlue()), shown.getOpacity());
			frame.setRGB(x, y, (int)Math.round(shown.getRed()*255)<<16|(int)Math.round(shown.getGreen()*255)<<8
					|(int)Math.round(shown.getBlue()*255));
										}
									}
	ImageIO.write(frame, "png", new File(Args[1]));
	System.out.println("wrote "+Args[1]);
															}

	// fills the image with Background and returns an anti-aliased pen in Foreground
	private static Graphics2D Drawing(BufferedImage Image, java.awt.Color Background, java.awt.Color Foreground)	{
	Graphics2D graphics = Image.createGraphics();
	graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	graphics.setColor(Background);
	graphics.fillRect(0, 0, Image.getWidth(), Image.getHeight());
	graphics.setColor(Foreground);
	return graphics;
																												}

	private static Color FXColor(int RGB)					{
	return Color.rgb(RGB>>16&255, RGB>>8&255, RGB&255);
															}
}
