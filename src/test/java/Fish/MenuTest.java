package Fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Fish.Game.Work.MyCanvas;
import Fish.Menu.MyMenu;
import Fish.Menu.MySelect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void startShowsTheMainMenu() {
		Device device = new Device();
		device.frames(2);
		assertEquals(1, MyCanvas.mc.getDisplay());
		assertTrue(device.screen() instanceof MyMenu);
		// the start button, on the menu's background
		assertTrue(device.shows(330, 340, 0x2e7d32));
		assertTrue(device.shows(20, 20, 0x0b3d91));
	}

	@Test
	public void startButtonOpensLevelSelectWhoseCheckFinishes() {
		Device device = new Device();
		device.frames(2);
		device.tap(400, 365);
		assertTrue(device.screen() instanceof MySelect);
		assertTrue(device.activity.isFinishing());
	}
}
