/*
 * Checks ALUTIL's random number, overlap and distance helpers, MyGame.setscore and PointToPoint's
 * movement without an activity. Private fields of MyGame are read and set through Device's
 * reflection helpers.
 */
package Fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Fish.MyGame.MyGame;
import Fish.Tool.ALUTIL;
import Fish.Tool.Data;
import Fish.Tool.PointToPoint;

import java.util.TreeSet;

import org.junit.Test;

public class RulesTest {

	/**
	 * 2000 draws over a range of at most 20 values will almost surely hit each value, so the set
	 * shows the range.
	 */
	private static TreeSet<Integer> draws(int min, int max) {
		TreeSet<Integer> seen = new TreeSet<Integer>();
		for (int i = 0; i < 2000; i++) {
			seen.add(ALUTIL.getRandomNumber(min, max));
		}
		return seen;
	}

	@Test
	public void randomNumberLeavesMaxOutAlsoBelowZero() {
		// The minimum is included and the maximum is not, also for negative ranges.
		assertEquals("[0, 1, 2]", draws(0, 3).toString());
		TreeSet<Integer> negative = draws(-20, 0);
		assertEquals(-20, (int) negative.first());
		assertEquals(-1, (int) negative.last());
		assertEquals(20, negative.size());
		assertEquals("[7]", draws(7, 8).toString());
		// a range given high to low stays between its ends
		TreeSet<Integer> reversed = draws(-5, -25);
		assertTrue(reversed.first() >= -25 && reversed.last() <= -5);
	}

	@Test
	public void rectanglesHitOnlyWhenTheyOverlap() {
		assertTrue(ALUTIL.MyhitRect(0, 0, 10, 10, 5, 5, 10, 10));
		assertTrue(ALUTIL.MyhitRect(5, 5, 10, 10, 0, 0, 10, 10));
		assertTrue(ALUTIL.MyhitRect(0, 0, 100, 100, 40, 40, 5, 5));
		// Rectangles that only share the edge x = 10 do not hit.
		assertFalse(ALUTIL.MyhitRect(0, 0, 10, 10, 10, 0, 10, 10));
		assertFalse(ALUTIL.MyhitRect(0, 0, 10, 10, 0, 11, 10, 10));
		// A rectangle of zero size hits nothing.
		assertFalse(ALUTIL.MyhitRect(0, 0, 10, 10, 0, 0, 0, 0));
	}

	@Test
	public void pointHitsItsRectangleEdgesIncluded() {
		assertTrue(ALUTIL.MyhitPoint(10, 20, 10, 20, 5, 5));
		// 15, 25 is the far corner (10+5, 20+5), which still counts.
		assertTrue(ALUTIL.MyhitPoint(15, 25, 10, 20, 5, 5));
		assertFalse(ALUTIL.MyhitPoint(16, 22, 10, 20, 5, 5));
		assertFalse(ALUTIL.MyhitPoint(12, 19, 10, 20, 5, 5));
		// A 3-4-5 triangle: dx 3 and dy 4 give 5.
		assertEquals(5f, ALUTIL.MyPointLenth(1, 1, 4, 5), 0.0001f);
	}

	@Test
	public void penaltyNeverTakesTheShownScoreBelowZero() {
		MyGame game = new MyGame();
		Data.SCORE = 400;
		Device.set(game, "xian_fenshu", 100);
		// The penalty is capped at the shown score: 100 shown takes only 100, so SCORE goes from
		// 400 to 300 and the shown score to 0.
		game.setscore(-250);
		assertEquals(300, Data.SCORE);
		assertEquals(0, (int) Device.<Integer>get(game, "xian_fenshu"));
		Device.set(game, "xian_fenshu", 300);
		game.setscore(-250);
		// With 300 shown, the whole 250 applies: 300-250 leaves 50 in both.
		assertEquals(50, Data.SCORE);
		assertEquals(50, (int) Device.<Integer>get(game, "xian_fenshu"));
	}

	@Test
	public void acceleratingPointArrivesEvenWhenItsStepOutgrowsTheWindow() {
		// The step starts at 5 and grows by 2 each frame; the loop stops after 100 frames so that
		// a point which never arrives fails the test.
		PointToPoint p = new PointToPoint(0, 0, 930, 0, 5, 2);
		for (int i = 0; i < 100 && !p.isBoolok(); i++) {
			p.logic();
		}
		assertTrue(p.isBoolok());
		assertEquals(930f, p.getX1(), 0.001f);
	}
}
