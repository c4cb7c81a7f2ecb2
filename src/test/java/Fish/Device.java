package Fish;

import static org.robolectric.Shadows.shadowOf;

import Fish.Game.Work.MyActivity;
import Fish.Game.Work.MyCanvas;
import Fish.Tool.Data;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import javax.imageio.ImageIO;

import loon.core.GameActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The device's part, for Play and the tests: it launches MyActivity through Robolectric as a device
 * would, touches its screen in 800x480 coordinates, lets frames pass and saves the screen.
 */
public class Device {
	public final MyActivity activity;
	private final View view;
	private int lastx = 400, lasty = 240;

	public Device() {
		// A new process: the switches that an earlier run changed start anew.
		Data.bool_music = true;
		Data.bool_sound = true;
		Data.play_guanka = 0;
		// The device knows its tunes: each lasts an hour, longer than any run, as a looping tune's
		// every loop leaves more of Robolectric's playback events queued.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		activity = Robolectric.buildActivity(MyActivity.class).setup().get();
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Lets n frames pass. Once level select's check has finished the activity, a test goes on behind
	 * the check: it runs the frames itself.
	 */
	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			if (activity.isFinishing()) {
				MyCanvas.mc.logic();
				activity.getGL().begin();
				MyCanvas.mc.paint(activity.getGL());
			} else {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameActivity.FRAME_MS));
			}
		}
	}

	public void touch(int action, int x, int y) {
		lastx = x;
		lasty = y;
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x * view.getWidth() / 800f,
				y * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	/** Down, a frame, up where it went down, a frame. */
	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** From the last point to x y in ten moves, a frame apart. */
	public void drag(int x, int y) {
		int x0 = lastx, y0 = lasty;
		touch(MotionEvent.ACTION_DOWN, x0, y0);
		for (int i = 1; i <= 10; i++) {
			frames(1);
			touch(MotionEvent.ACTION_MOVE, x0 + (x - x0) * i / 10, y0 + (y - y0) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** Saves the screen as target/name.png. */
	public File shot(String name) throws IOException {
		File file = new File("target", name + ".png");
		ImageIO.write(activity.getGL().getImage(), "png", file);
		return file;
	}

	/** Whether the screen shows about this colour (0xRRGGBB) at x y: JPEG shifts it a little. */
	public boolean shows(int x, int y, int rgb) {
		int p = activity.getGL().getImage().getRGB(x, y);
		for (int shift = 0; shift < 24; shift += 8) {
			if (Math.abs((p >> shift & 0xff) - (rgb >> shift & 0xff)) > 4) {
				return false;
			}
		}
		return true;
	}

	/** The screen that MyCanvas shows. */
	public <T> T screen() {
		return get(MyCanvas.mc, "screen");
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Object o, String name) {
		try {
			return (T) field(o, name).get(o);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	public static void set(Object o, String name, Object value) {
		try {
			field(o, name).set(o, value);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	private static Field field(Object o, String name) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new AssertionError("no field " + name);
	}
}
