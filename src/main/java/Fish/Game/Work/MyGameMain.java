package Fish.Game.Work;

import loon.core.graphics.opengl.GLEx;

/**
 * One screen of the game. MyCanvas makes it and calls init() when it becomes the shown display,
 * then logic() and paint() each frame, and pointnull() when another display replaces it.
 */
public abstract class MyGameMain {

	public abstract void init();

	public abstract void logic();

	public abstract void paint(GLEx g);

	public abstract void MouseDown(int x, int y);

	public abstract void MouseUp(int x, int y);

	public abstract void MouseMove(int x, int y);

	public abstract void pointnull();
}
