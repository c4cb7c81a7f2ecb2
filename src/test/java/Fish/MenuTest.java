/*
 * Drives the game through a Robolectric activity wrapped by Device: it taps points on the 800x480
 * screen, steps frames, and then checks the current screen's class, pixel colours and the static
 * fields of Data and MyCanvas.mc. Progress is planted in the game's shared preferences before
 * level select opens, and each test expects level select to show it. Data and MyCanvas.mc are
 * static and outlive a Device, so the last test clears Data's progress itself before opening level
 * select again.
 */
package Fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import Fish.Game.Work.MyCanvas;
import Fish.Menu.MyMenu;
import Fish.Menu.MySelect;
import Fish.MyGame.MyGame;
import Fish.Tool.Data;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * Pixel colours that Device.shows compares: an unlocked and a locked tile's body, and a filled
	 * and an empty heart.
	 */
	private static final int GREEN = 0x43a047, LOCK = 0x757575, HEART = 0xff1744, NO_HEART = 0x424242;

	/** Progress as an earlier run saved it. */
	private static void saved(String key, int value) {
		// commit writes synchronously, so the value is stored before any Device is created.
		RuntimeEnvironment.getApplication().getSharedPreferences("hungryshark1", Context.MODE_PRIVATE)
				.edit().putInt(key, value).commit();
	}

	/** Starts the program and taps the main menu's start button; level select's check runs. */
	private static Device levelSelect() {
		Device device = new Device();
		// These are the same two frames after which startShowsTheMainMenu finds the menu painted,
		// so the button can take the tap.
		device.frames(2);
		device.tap(400, 365);
		return device;
	}

	/** Tile i of a page: its top left corner, 122 by 116 apart. */
	private static int tileX(int i) {
		// Five tiles to a row and three rows to a page: tile 7 is column 2, row 1, so its corner
		// is at 2*122+100 = 344, 116+30 = 146.
		return i % 5 * 122 + 100;
	}

	private static int tileY(int i) {
		return i / 5 * 116 + 30;
	}

	@Test
	public void startShowsTheMainMenu() {
		Device device = new Device();
		device.frames(2);
		assertEquals(1, MyCanvas.mc.getDisplay());
		assertTrue(device.screen() instanceof MyMenu);
		// the start button, on the menu's background, and the menu's tune
		assertTrue(device.shows(330, 340, 0x2e7d32));
		assertTrue(device.shows(20, 20, 0x0b3d91));
		assertNotNull(Data.as);
	}

	@Test
	public void startButtonOpensLevelSelectWhoseCheckFinishes() {
		Device device = levelSelect();
		assertTrue(device.screen() instanceof MySelect);
		// The test takes a finishing activity as the sign that level select's check has run.
		assertTrue(device.activity.isFinishing());
	}

	@Test
	public void levelSelectShowsSavedProgress() {
		// Reached level 3 unlocks tiles 0 to 3, and the star counts set the hearts on the first
		// two tiles.
		saved("thisguanka", 3);
		saved("stars0", 3);
		saved("stars1", 1);
		Device device = levelSelect();
		device.frames(1);
		for (int i = 0; i < 15; i++) {
			assertTrue("tile " + i, device.shows(tileX(i) + 5, tileY(i) + 50, i <= 3 ? GREEN : LOCK));
		}
		// hearts: three on level 1, one on level 2, none on level 3
		assertTrue(device.shows(tileX(0) + 22, tileY(0) + 55, HEART));
		assertTrue(device.shows(tileX(0) + 47, tileY(0) + 68, HEART));
		assertTrue(device.shows(tileX(0) + 73, tileY(0) + 55, HEART));
		assertTrue(device.shows(tileX(1) + 22, tileY(1) + 55, HEART));
		assertTrue(device.shows(tileX(1) + 47, tileY(1) + 68, NO_HEART));
		assertTrue(device.shows(tileX(2) + 22, tileY(2) + 55, NO_HEART));
		// the level numbers, in white on the unlocked tiles
		assertTrue(device.shows(tileX(0) + 38, tileY(0) + 30, 0xffffff));
	}

	@Test
	public void arrowsPageForwardAndBackWithAFade() {
		// Level 17 lies on page 1 (tiles 15 to 29), so level select opens on that page.
		saved("thisguanka", 17);
		Device device = levelSelect();
		MySelect select = device.screen();
		assertEquals(1, (int) Device.<Integer>get(select, "guanka_ye"));
		// The forward arrow; 336,400 is the back arrow.
		device.tap(464, 400);
		device.frames(4);
		// half faded, still the same page
		assertEquals(1, (int) Device.<Integer>get(select, "guanka_ye"));
		// Mid fade, the page number has not changed, yet the first tile no longer shows its green.
		assertFalse(device.shows(tileX(0) + 5, tileY(0) + 50, GREEN));
		device.frames(20);
		assertEquals(2, (int) Device.<Integer>get(select, "guanka_ye"));
		// Page 2 starts at level 30, which is past 17 and so locked.
		assertTrue(device.shows(tileX(0) + 5, tileY(0) + 50, LOCK));
		// no page beyond the third
		device.tap(464, 400);
		device.frames(20);
		assertEquals(2, (int) Device.<Integer>get(select, "guanka_ye"));
		device.tap(336, 400);
		device.frames(20);
		device.tap(336, 400);
		device.frames(20);
		assertEquals(0, (int) Device.<Integer>get(select, "guanka_ye"));
		// Page 0, tile 14 is level 14, which is below 17 and so unlocked.
		assertTrue(device.shows(tileX(14) + 5, tileY(14) + 50, GREEN));
	}

	@Test
	public void backButtonReturnsToTheMainMenu() {
		Device device = levelSelect();
		device.tap(725, 428);
		assertEquals(1, MyCanvas.mc.getDisplay());
		assertTrue(device.screen() instanceof MyMenu);
	}

	@Test
	public void tileStartsItsLevel() {
		saved("thisguanka", 17);
		Device device = levelSelect();
		// a locked tile starts nothing
		device.tap(tileX(3) + 50, tileY(3) + 50);
		device.frames(1);
		assertTrue(device.screen() instanceof MySelect);
		device.tap(tileX(2) + 50, tileY(2) + 50);
		device.frames(1);
		// Tile 2 of page 1 is level 17, counted from 0.
		assertEquals(17, Data.play_guanka);
		assertTrue(device.screen() instanceof MyGame);
	}

	@Test
	public void popupMenuButtonReturnsFromALevelToTheMainMenu() {
		Device device = new Device();
		// Display 5 opens a level directly, without level select; the 80 frames let it settle
		// before the pause tap.
		MyCanvas.mc.setDisplay(5);
		device.frames(80);
		device.tap(40, 148);
		device.frames(20);
		assertTrue(Data.bool_stop);
		device.tap(268, 287);
		device.frames(2);
		assertEquals(1, MyCanvas.mc.getDisplay());
		assertTrue(device.screen() instanceof MyMenu);
		assertNotNull(Data.as);
	}

	@Test
	public void wonLevelShowsItsStarsAndTheNextLevelAfterARestart() {
		Device device = new Device();
		MyCanvas.mc.setDisplay(5);
		device.frames(80);
		MyGame game = device.screen();
		// level 1 won at the last stage, one life lost
		Data.LIFE = 2;
		Data.heroID = 3;
		Device.set(game, "eat_fish_count", Data.shuliang);
		device.frames(55);
		assertTrue(Data.bool_stop);
		// Clearing the in-memory progress means the next level select can only show what the win
		// stored.
		Data.this_guanka = 0;
		Data.stars = new int[Data.stars.length];

		// A new Device restarts the program, while the statics from the won level remain.
		device = levelSelect();
		assertEquals(1, Data.this_guanka);
		device.frames(1);
		assertTrue(device.shows(tileX(1) + 5, tileY(1) + 50, GREEN));
		assertTrue(device.shows(tileX(2) + 5, tileY(2) + 50, LOCK));
		assertTrue(device.shows(tileX(0) + 22, tileY(0) + 55, HEART));
		assertTrue(device.shows(tileX(0) + 47, tileY(0) + 68, HEART));
		assertTrue(device.shows(tileX(0) + 73, tileY(0) + 55, NO_HEART));
	}
}
