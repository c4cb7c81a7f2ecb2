package loon.core;

import loon.core.graphics.opengl.GLEx;

/**
 * Stand-in for the LGame engine's screen: what GameActivity hands its frames and touches to, in the
 * logical 800x480 coordinates.
 */
public interface Screen {

	void logic();

	void paint(GLEx g);

	void touchDown(int x, int y);

	void touchUp(int x, int y);

	void touchMove(int x, int y);
}
