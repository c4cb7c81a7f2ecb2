package loon.core;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import loon.core.graphics.opengl.GLEx;

/**
 * Stand-in for the LGame engine's activity base, not the engine: it runs the frame loop on the main
 * looper, about 60 frames a second, each frame the screen's logic and then its paint into one
 * software 800x480 GLEx, hands the view's touches to the screen in 800x480 coordinates, and stops
 * once the activity is finishing.
 */
public abstract class GameActivity extends Activity {

	public static final long FRAME_MS = 16;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final GLEx gl = new GLEx();
	private Screen screen;
	private View view;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (isFinishing() || isDestroyed()) {
				return;
			}
			screen.logic();
			gl.begin();
			screen.paint(gl);
			handler.postDelayed(this, FRAME_MS);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LSystem.activity = this;
		view = new View(this);
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				int x = (int) (e.getX() * GLEx.WIDTH / v.getWidth());
				int y = (int) (e.getY() * GLEx.HEIGHT / v.getHeight());
				switch (e.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					screen.touchDown(x, y);
					break;
				case MotionEvent.ACTION_UP:
					screen.touchUp(x, y);
					break;
				case MotionEvent.ACTION_MOVE:
					screen.touchMove(x, y);
					break;
				}
				return true;
			}
		});
		setContentView(view);
	}

	/** Shows this screen from the next frame on and starts the frame loop. */
	public void setScreen(Screen screen) {
		this.screen = screen;
		handler.removeCallbacks(frame);
		handler.post(frame);
	}

	/** What the screen shows, as the last frame painted it. */
	public GLEx getGL() {
		return gl;
	}
}
