/*
 * Plays levels through Device as a player would: each test opens display 5, lets frames pass, and
 * reads or writes MyGame's fields by reflection with Device.get and Device.set. Game state lives
 * in Data's static fields, so the tests read and set it there directly. startLevel waits out the
 * hero's entry and empties the fish list, so that only the fish a test adds can meet the hero.
 * meet and pickUp place a fish or an item on the hero's box and let one frame pass, so the asserts
 * that follow see that frame's collision.
 */
package Fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Fish.Game.Work.MyCanvas;
import Fish.MyGame.MyGame;
import Fish.Npc.MyNpc;
import Fish.Npc.Npc9;
import Fish.Npc.Npcx;
import Fish.Tool.Data;
import Fish.Tool.TeXiao;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A level, opened on display 5 behind level select's check, as a player plays it. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets a fresh activity and Device's
	 * reset of the sound switches and play_guanka.
	 */
	private final Device device = new Device();
	private MyGame game;

	/** Opens the level and waits until the hero has dropped in and can be hurt; no fish about. */
	private void startLevel(int level) {
		// play_guanka counts from 0, so level 1 is index 0.
		Data.play_guanka = level - 1;
		// MyCanvas switches only at the start of the next frame, so screen() returns the new
		// MyGame only after frames have passed.
		MyCanvas.mc.setDisplay(5);
		device.frames(72);
		game = device.screen();
		assertTrue(Device.<Boolean>get(game, "boolinit"));
		// Waits at most 500 frames for the hero to be placed and for its unharmed spell to end;
		// the assert below catches a wait that runs out.
		for (int i = 0; i < 500 && (!Data.boolfishinitok || Data.boolwudi); i++) {
			device.frames(1);
		}
		assertFalse(Data.boolwudi);
		npcs().removeAllElements();
	}

	private Vector<MyNpc> npcs() {
		return Device.get(game, "vnpc");
	}

	/** Adds a fish as the level spawns it, then puts its mouth on the hero's and lets a frame pass. */
	private MyNpc meet(int id, int npcid) {
		// A start of (0, 0) rather than (-1, -1) skips the random entry; the next lines move the
		// fish anyway.
		game.addfish(id, npcid, 0, 0, true);
		MyNpc n = npcs().lastElement();
		n.setX((int) Data.pengx + 5);
		// Centres the fish on the hero's box: with pengy 200, pengh 40 and a fish 30 high, y is
		// 200 + 20 - 15 = 205.
		n.setY((int) (Data.pengy + Data.pengh / 2 - n.getH() / 2f));
		device.frames(1);
		return n;
	}

	private int count(String field) {
		return Device.<Integer>get(game, field);
	}

	@Test
	public void heroEatsSmallerFishScoresAndGrowsThroughThreeStages() {
		startLevel(1);
		MyNpc prey = meet(1, 0);
		assertFalse(npcs().contains(prey));
		assertEquals(10, Data.SCORE);
		assertEquals(1, count("eat_fish_count"));
		// The shown score lags until the "+10" popup ends, which TeXiao removes after 40 ticks;
		// the 45 frames below cover that.
		assertEquals(0, count("xian_fenshu"));
		device.frames(45);
		// the score popup has gone and added its points to the shown score
		assertEquals(10, count("xian_fenshu"));

		// One fish short of shuliang, so the next meal completes the stage.
		Device.set(game, "eat_fish_count", Data.shuliang - 1);
		meet(1, 0);
		assertEquals(2, Data.heroID);
		assertEquals(0, count("eat_fish_count"));
		Vector<TeXiao> effects = Device.get(game, "vtexiao");
		assertSame(Device.get(game, "levelup"), Device.get(effects.lastElement(), "image"));
		device.frames(1);
		// the first stage of the progress bar is full
		assertTrue(device.shows(190, 25, 0x76ff03));
		assertTrue(Data.xiang_index > 0);

		Device.set(game, "eat_fish_count", Data.shuliang - 1);
		meet(2, 1);
		assertEquals(3, Data.heroID);
		assertEquals(0.6f, Data.shijibili, 0.001f);
	}

	@Test
	public void biggerFishTakesALifeAndTheScoreStaysAtLeastZero() {
		startLevel(1);
		// A fish of id 3 is bigger than the first-stage hero: the hero loses a life and the fish
		// stays.
		MyNpc hunter = meet(3, 2);
		assertEquals(2, Data.LIFE);
		assertEquals(0, Data.SCORE);
		assertTrue(npcs().contains(hunter));
		// the hero drops in again, unharmed for a while
		assertTrue(Data.boolwudi);
		assertFalse(Data.boolfishinitok);
	}

	@Test
	public void sameSizeFishStunsTheHero() {
		startLevel(1);
		meet(2, 1);
		assertEquals(3, Data.LIFE);
		assertTrue(Device.<Boolean>get(Device.get(game, "myfishhero"), "boolyun"));
	}

	@Test
	public void lastLifeOpensGameOverAndRetryRestartsTheLevel() {
		startLevel(1);
		Data.LIFE = 1;
		Data.SCORE = 70;
		// Takes the last life; 52 frames later the game-over menu, index 2, is open and play is
		// paused.
		meet(3, 2);
		device.frames(52);
		Object menu = Device.get(game, "gamemenu");
		assertEquals(2, count(menu, "gamemenu_index"));
		assertTrue(Data.bool_stop);
		device.frames(20);
		device.tap(530, 287);
		device.frames(40);
		assertTrue(Device.<Boolean>get(game, "boolinit"));
		assertFalse(Data.bool_stop);
		assertEquals(3, Data.LIFE);
		assertEquals(0, Data.SCORE);
		assertEquals(1, Data.heroID);
	}

	/**
	 * The same field reader for an object other than the game, such as its menu.
	 */
	private static int count(Object o, String field) {
		return Device.<Integer>get(o, field);
	}

	/** Floats the item onto the hero and lets a frame pass. */
	private void pickUp(int item) {
		// adddaoju makes the item, which is then moved onto the hero's box; the field is null once
		// it has been picked up.
		game.adddaoju(item, false);
		Object daoju = Device.get(game, "daoju");
		Device.set(daoju, "x", Data.pengx);
		Device.set(daoju, "y", Data.pengy);
		device.frames(1);
		assertNull(Device.get(game, "daoju"));
	}

	@Test
	public void starAndDoubleScoreAndSpeedUpDoWhatTheyPromise() {
		startLevel(1);
		pickUp(1);
		// A star adds 100 points and counts as 10 fish eaten.
		assertEquals(100, Data.SCORE);
		assertEquals(10, count("eat_fish_count"));

		pickUp(2);
		assertEquals(1, count("bei"));
		meet(1, 0);
		// With bei at 1 a fish scores 20 rather than 10 (100 to 120) and counts as 2, and the next
		// star gives 200 (120 to 320).
		assertEquals(120, Data.SCORE);
		assertEquals(12, count("eat_fish_count"));
		pickUp(1);
		assertEquals(320, Data.SCORE);

		pickUp(3);
		assertEquals(3, Data.fishheroup);
		assertTrue(Device.<Boolean>get(game, "boolspeedup"));
		device.frames(401);
		assertEquals(0, Data.fishheroup);
		assertEquals(0, count("bei"));
	}

	@Test
	public void superFormPlaysItsTuneAndEatsEvenBigFish() {
		startLevel(1);
		assertNotNull(Data.as);
		pickUp(4);
		assertTrue(Data.boolchaoji);
		// Picking up the super form stops the level's tune; within 20 frames another tune plays.
		assertNull(Data.as);
		device.frames(20);
		assertNotNull(Data.as);
		MyNpc big = meet(3, 2);
		assertFalse(npcs().contains(big));
		assertEquals(3, Data.LIFE);
		assertEquals(30, Data.SCORE);
		device.frames(360);
		assertFalse(Data.boolchaoji);
		assertEquals(0.4f, Data.shijibili, 0.001f);
	}

	@Test
	public void fromLevel21Npc9AndTheSquidAppearAndTheSquidConfusesSteering() {
		startLevel(21);
		// Keeps the hero unharmed while up to 600 frames pass, waiting for both new species to
		// appear.
		Data.boolwudi = true;
		boolean npc9 = false, squid = false;
		for (int i = 0; i < 600 && !(npc9 && squid); i++) {
			device.frames(1);
			for (MyNpc n : npcs()) {
				npc9 |= n instanceof Npc9;
				squid |= n instanceof Npcx;
			}
		}
		assertTrue(npc9);
		assertTrue(squid);

		npcs().removeAllElements();
		Data.boolwudi = false;
		MyNpc squidNpc = meet(-1, -1);
		assertTrue(npcs().contains(squidNpc));
		assertTrue(Data.booldu);
		// steering is mirrored: a tap to the right of the hero sends it left
		float x = Data.fishx;
		// The squid has set booldu; a tap 200 px right of the hero must move it left.
		device.tap((int) x + 200, (int) Data.fishy);
		device.frames(5);
		assertTrue(Data.fishx < x);
	}

	@Test
	public void squidEntersAtTheBottomAndStaysOnItsFirstTick() {
		startLevel(1);
		game.addfish(-1, -1, -1, -1, false);
		device.frames(1);
		MyNpc squid = npcs().lastElement();
		assertTrue(squid instanceof Npcx);
		// Npcx's (-1, -1) entry puts its top on the bottom edge, 480; one tick later it must have
		// risen by less than 10 px and still be on the list ten frames on.
		assertTrue(squid.getY() < 480 && squid.getY() > 470);
		device.frames(10);
		assertTrue(npcs().contains(squid));
	}

	@Test
	public void musicAndSoundButtonsSwitchThem() {
		startLevel(1);
		assertNotNull(Data.as);
		// The music switch sits at (40, 28) and the sound switch at (40, 88); each tap flips its
		// switch, and the sound switch also shows a toast.
		device.tap(40, 28);
		assertFalse(Data.bool_music);
		assertNull(Data.as);
		device.tap(40, 28);
		assertTrue(Data.bool_music);
		assertNotNull(Data.as);

		device.tap(40, 88);
		assertFalse(Data.bool_sound);
		assertEquals("音效关闭", ShadowToast.getTextOfLatestToast());
		device.tap(40, 88);
		assertTrue(Data.bool_sound);
		assertEquals("音效开启", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void winWithoutLosingALifeRunsTheBonusFishThenTheWinPopupAndNextLoadsTheNextLevel() {
		startLevel(1);
		// The top stage with eat_fish_count at shuliang wins the level within two frames; as no
		// life was lost, the level gets three stars.
		Data.heroID = 3;
		Device.set(game, "eat_fish_count", Data.shuliang);
		device.frames(2);
		assertTrue(Device.<Boolean>get(game, "top_win"));
		assertNotNull(Device.get(game, "nicefish"));
		Object menu = Device.get(game, "gamemenu");
		for (int i = 0; i < 800 && !Data.bool_stop; i++) {
			device.frames(1);
		}
		assertEquals(1, count(menu, "gamemenu_index"));
		assertEquals(3, Data.stars[0]);
		assertEquals(1, Data.this_guanka);
		device.frames(20);
		Object bg = Device.get(game, "bg"), loadbg = Device.get(game, "loadbg");
		// The same point as retry on the lost menu; here it loads level 2, index 1.
		device.tap(530, 287);
		assertEquals(1, Data.play_guanka);
		device.frames(70);
		assertTrue(Device.<Boolean>get(game, "boolinit"));
		assertFalse(Data.bool_stop);
		assertEquals(1, Data.heroID);
		// the last level's background and loading picture are freed
		assertNull(Device.get(bg, "image"));
		assertNull(Device.get(loadbg, "image"));
	}

	@Test
	public void dragWhileTheLevelLoadsIsIgnored() {
		Data.play_guanka = 0;
		MyCanvas.mc.setDisplay(5);
		device.frames(1);
		// The drag starts one frame after the switch, while the level is still loading, and must
		// not stop it from finishing.
		device.drag(500, 300);
		device.frames(72);
		assertTrue(Device.<Boolean>get(device.screen(), "boolinit"));
	}
}
