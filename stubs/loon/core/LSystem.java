package loon.core;

import android.app.Activity;

/**
 * Stand-in for the LGame engine's LSystem, not the engine itself: only what this game and the other
 * stand-ins call.
 */
public final class LSystem {

	/** The running game activity; GameActivity sets it, LTexture reads its assets. */
	public static Activity activity;

	public static void runOnUiThread(Runnable runnable) {
		activity.runOnUiThread(runnable);
	}
}
