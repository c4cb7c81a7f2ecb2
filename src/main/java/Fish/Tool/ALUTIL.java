package Fish.Tool;

import Fish.Game.Work.MyActivity;
import Fish.Game.Work.MyCanvas;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class ALUTIL {

	/**
	 * A whole number from min up to max, max excluded: (0, 3) gives 0, 1 or 2 and (-20, 0) gives -20
	 * to -1. With min above max the number lies between the two.
	 */
	public static int getRandomNumber(int min, int max) {
		return min + (int) Math.floor(Math.random() * (max - min));
	}

	/** 兩個矩形是否相交 */
	public static boolean MyhitRect(float x1, float y1, float w1, float h1, float x2, float y2,
			float w2, float h2) {
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}

	/** 點是否在矩形內, 邊上也算 */
	public static boolean MyhitPoint(float x, float y, float rx, float ry, float rw, float rh) {
		return x >= rx && x <= rx + rw && y >= ry && y <= ry + rh;
	}

	/** 兩點距離 */
	public static float MyPointLenth(float x1, float y1, float x2, float y2) {
		return (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
	}

	/**
	 * Draws a whole number from a strip of the ten digits 0-9 in equal cells, its left edge at x: each
	 * digit is clipped to its own cell.
	 */
	public static void drawShuZiZhong(GLEx g, LTexture zi, int number, float x, float y, LColor color) {
		int w = zi.getWidth() / 10;
		String s = String.valueOf(number);
		for (int i = 0; i < s.length(); i++) {
			int d = s.charAt(i) - '0';
			g.setClip((int) x + i * w, (int) y, w, zi.getHeight());
			g.drawTexture(zi, x + i * w - d * w, y, color);
		}
		g.setClip(0, 0, Data.pingw, Data.pingh);
	}

	/** 播放音效, 音效關閉時不播 */
	public static void StartSound(String path, float volume) {
		if (Data.bool_sound) {
			Data.SoundPool.play(path, volume);
		}
	}

	/** 當前畫面的音樂: 關卡一首, 其他畫面一首; 音樂關閉時靜音 */
	public static void MusicSelect() {
		if (Data.bool_music) {
			OpenCloseMusic(MyCanvas.mc.getDisplay() == 5 ? "game.mp3" : "menu.mp3", true);
		} else {
			OpenCloseMusic("", false);
		}
	}

	/** Stops the music that plays, then with open starts sound/name, looping. */
	public static void OpenCloseMusic(String name, boolean open) {
		if (Data.as != null) {
			Data.as.release();
			Data.as = null;
		}
		if (open) {
			Data.as = new KTSound(MyActivity.am, "sound/" + name);
		}
	}
}
