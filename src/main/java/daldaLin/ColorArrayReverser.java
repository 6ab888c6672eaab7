package daldaLin;

import javafx.scene.paint.Color;

public class ColorArrayReverser{

	/**
	 * Returns a new array: its order reversed when exactly one of Reverse and Flip is true, each
	 * colour inverted when Invert.
	 */
	public Color[] ReverseArray(Color[] Colors, boolean Reverse, boolean Invert, boolean Flip)	{
	Color[] result = new Color[Colors.length];
	for(int i = 0; i<Colors.length; i++)	{
		result[i] = Colors[(Reverse^Flip) ? Colors.length-1-i : i];
		if(Invert) result[i] = result[i].invert();
											}
	return result;
																								}
}
