package daldaLin;

import javafx.scene.paint.Color;

public class ColorTooSimilar{

	// true when A and B lie closer than ColorDifference in RGB, channels counted in 0..255
	public boolean ColorTooSimilarFunction(Color A, Color B, double ColorDifference)	{
	double red = (A.getRed()-B.getRed())*255;
	double green = (A.getGreen()-B.getGreen())*255;
	double blue = (A.getBlue()-B.getBlue())*255;
	return Math.sqrt(red*red+green*green+blue*blue) < ColorDifference;
																					}
}
