package Fish.Game.Work;

import Fish.Menu.MyMenu;
import Fish.Menu.MySelect;
import Fish.MyGame.MyGame;

import loon.core.Screen;
import loon.core.graphics.opengl.GLEx;

/**
 * Switches between the screens by number: 1 the main menu, 4 level select, 5 a level. A switch
 * asked for takes effect at the start of the next frame, so the caller may go on using its screen.
 */
public class MyCanvas implements Screen {

	public static MyCanvas mc;

	private MyGameMain screen;
	private int display;
	private int next_display;

	public void setDisplay(int index) {
		next_display = index;
	}

	public int getDisplay() {
		return display;
	}

	@Override
	public void logic() {
		if (next_display != display) {
			if (screen != null) {
				screen.pointnull();
			}
			display = next_display;
			switch (display) {
			case 1:
				screen = new MyMenu();
				break;
			case 4:
				screen = new MySelect();
				break;
			case 5:
				screen = new MyGame();
				break;
			}
			screen.init();
		}
		screen.logic();
	}

	@Override
	public void paint(GLEx g) {
		screen.paint(g);
	}

	@Override
	public void touchDown(int x, int y) {
		if (screen != null) {
			screen.MouseDown(x, y);
		}
	}

	@Override
	public void touchUp(int x, int y) {
		if (screen != null) {
			screen.MouseUp(x, y);
		}
	}

	@Override
	public void touchMove(int x, int y) {
		if (screen != null) {
			screen.MouseMove(x, y);
		}
	}
}
