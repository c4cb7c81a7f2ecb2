package loon.core.graphics;

/**
 * Stand-in for the LGame engine's colour: the constructor and the constants this game names.
 */
public class LColor {

	public static final LColor black = new LColor(0, 0, 0);
	public static final LColor gray = new LColor(128, 128, 128);
	public static final LColor lightGray = new LColor(211, 211, 211);
	public static final LColor lightGreen = new LColor(144, 238, 144);
	public static final LColor lightSteelBlue = new LColor(176, 196, 222);

	public final int r, g, b;

	public LColor(int r, int g, int b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}
}
