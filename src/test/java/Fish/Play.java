package Fish;

import Fish.Game.Work.MyCanvas;
import Fish.Tool.Data;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the game as a device would, from a file given as -Dplay=FILE. Its lines: "tap x y", "drag
 * x y" (from the last point), "wait frames", "shot name" (target/name.png), with x y on the 800x480
 * screen. "open display [level]" starts a try behind level select's check: it shows that display,
 * the level counted from 1. It prints each new toast's text: a line touches down once at most, and
 * only the sound switch's touch shows one. Not a test: run it with
 * mvn -B test -Dtest=Play -Dplay=FILE.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() throws Exception {
		Device device = new Device();
		int toasts = 0;
		for (String line : Files.readAllLines(new File(System.getProperty("play")).toPath())) {
			String[] w = line.trim().split("\\s+");
			switch (w[0]) {
			case "tap":
				device.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
				break;
			case "drag":
				device.drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
				break;
			case "wait":
				device.frames(Integer.parseInt(w[1]));
				break;
			case "open":
				if (w.length > 2) {
					Data.play_guanka = Integer.parseInt(w[2]) - 1;
				}
				MyCanvas.mc.setDisplay(Integer.parseInt(w[1]));
				break;
			case "shot":
				System.out.println("screenshot " + device.shot(w[1]));
				break;
			}
			if (ShadowToast.shownToastCount() > toasts) {
				toasts = ShadowToast.shownToastCount();
				System.out.println("toast " + ShadowToast.getTextOfLatestToast());
			}
			if (device.activity.isFinishing()) {
				device.shot("finishing");
				System.out.println("The activity is finishing: target/finishing.png shows its last screen.");
				return;
			}
		}
	}
}
