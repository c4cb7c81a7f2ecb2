package mad.s.h;

/**
 * Stand-in for the ad SDK's call: it shows no ad and only notes that it was called.
 */
public class RAM {

	public static int calls;

	public static void in() {
		calls++;
		System.out.println("ad call " + calls + " (no ad shown)");
	}
}
