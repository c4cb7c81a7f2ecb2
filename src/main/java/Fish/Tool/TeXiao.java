package Fish.Tool;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

/**
 * One effect of a level; paint() draws it and moves it on until isBoolremove(). Kinds: 0 a danger
 * mark where a big fish enters, 1 the hero's bite, 2 a bite that takes the hero, 3 a "+N" score
 * that floats up, 4 a word over the hero.
 */
public class TeXiao {
	private LTexture image;
	private LTexture zi;//分數數字
	private float x, y;
	private int kind;
	private boolean boolleft;//朝左時鏡像
	private int fenshu;
	private int index;
	private boolean boolremove;

	/** Kinds 0, 1 and 2: x, y is the mouth for a bite, the entry point for a danger mark. */
	public TeXiao(LTexture image, float x, float y, int kind, boolean boolleft) {
		this.image = image;
		this.x = x;
		this.y = y;
		this.kind = kind;
		this.boolleft = boolleft;
		if (kind == 0) {
			// The mark stays on screen, even when the fish enters from beyond its edge.
			this.x = Math.max(0, Math.min(Data.pingw - image.getWidth(), x - image.getWidth() / 2f));
			this.y = Math.max(0, Math.min(Data.pingh - image.getHeight(), y));
		}
	}

	/** Kind 4: a word centred above x, y. */
	public TeXiao(LTexture image, float x, float y, int kind) {
		this(image, x, y, kind, false);
	}

	/** Kind 3: the plus sign, then the points from the digit strip zi. */
	public TeXiao(LTexture jia, LTexture zi, float x, float y, int fenshu, int kind) {
		this(jia, x, y, kind, false);
		this.zi = zi;
		this.fenshu = fenshu;
	}

	public boolean isBoolremove() {
		return boolremove;
	}

	/** The points of a score popup, 0 for the other kinds. */
	public int getFenshu() {
		return fenshu;
	}

	public void paint(GLEx g) {
		index++;
		switch (kind) {
		case 0:
			// Blinks for the 80 ticks that a big fish waits before it swims in.
			if (index % 16 < 10) {
				g.drawTexture(image, x, y);
			}
			boolremove = index >= 80;
			break;
		case 1:
		case 2:
			// Fades out at the mouth: 20 ticks for the hero's bite, 40 for the bite that takes it.
			int life = kind == 1 ? 20 : 40;
			g.setAlphaValue(255 - index * 255 / life);
			if (boolleft) {
				g.drawTexture(image, x - image.getWidth(), y - image.getHeight() / 2f,
						GLEx.Direction.TRANS_MIRROR);
			} else {
				g.drawTexture(image, x, y - image.getHeight() / 2f);
			}
			g.setAlphaValue(255);
			boolremove = index >= life;
			break;
		case 3:
			y -= 1;
			g.setAlphaValue(255 - index * 4);
			g.drawTexture(image, x, y);
			ALUTIL.drawShuZiZhong(g, zi, fenshu, x + image.getWidth(), y, null);
			g.setAlphaValue(255);
			boolremove = index >= 40;
			break;
		case 4:
			y -= 0.5f;
			g.drawTexture(image, x - image.getWidth() / 2f, y - image.getHeight());
			boolremove = index >= 60;
			break;
		}
	}
}
