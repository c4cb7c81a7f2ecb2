/*
 * Moves and draws one fish from sprite set 2 and keeps its hit box. logic moves it from the first
 * call, advances the frame counter and rebuilds the box through initpeng. paint draws only state
 * 0, taking both facings from fishr, and init keeps no reference to fishl.
 */
package Fish.Npc;

import Fish.Tool.ALUTIL;
import Fish.Tool.Data;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc2 implements MyNpc {

	LTexture[] fishr;
	private float x, y;
	private int npc_states, index, npcid;
	private int w;
	private float h;
	private float bili;
	private int half_w;
	private float npc_speed, npc_speedy;
	private boolean boolright;
	private int lookspeed;
	private boolean once;
	// Åöç“∑∂Œß
	private float pengx, pengy;
	private float pengw, pengh;
	private float peng_h_juli;

	@Override
	public float getPengx() {
		return pengx;
	}

	@Override
	public float getPengy() {
		return pengy;
	}

	@Override
	public float getPengw() {
		return pengw;
	}

	@Override
	public float getPengh() {
		return pengh;
	}

	@Override
	public int getH() {
		return (int) h;
	}

	@Override
	public int getW() {
		return w;
	}

	@Override
	public int getX() {
		return (int) x;
	}

	@Override
	public void setX(int x) {
		this.x = x;
	}

	@Override
	public void setBoolright(boolean boolright) {
		// A turn changes only facing and drift; npc_states, speed and index stay as they were.
		if (npcid == 0) {
			this.boolright = boolright;
			settaozhuang(true);
		} else if (!(once)) {
			this.boolright = boolright;
			once = true;
			settaozhuang(false);

		}
	}

	public void settaozhuang(boolean booltao) {
		if (booltao) {// Ã” º“(µ⁄“ª∏ˆÀ¢–¬µƒ)
			// The drift sign follows the hit box top against Data.fishy - Data.half_fishh: away
			// from that line with booltao, back toward it without.
			if (pengy > Data.fishy - Data.half_fishh) {
				npc_speedy = ALUTIL.getRandomNumber(7, 15) / 6f;
			} else {
				npc_speedy = -ALUTIL.getRandomNumber(7, 15) / 6f;
			}
		} else {// ¬“∑÷”√

			if (pengy > Data.fishy - Data.half_fishh) {
				npc_speedy = -ALUTIL.getRandomNumber(8, 16) / 7f;
			} else {
				npc_speedy = ALUTIL.getRandomNumber(8, 16) / 7f;
			}
		}
	}

	@Override
	public boolean isBoolright() {
		return boolright;
	}

	@Override
	public int getY() {
		return (int) y;
	}

	@Override
	public void setY(int y) {
		this.y = y;
	}

	@Override
	public void setNpc_speed(Float npc_speed) {
		this.npc_speed = npc_speed;

		// Frames shorten by one tick per call, down to 2, and index restarts so the frame number
		// stays inside the strip.
		lookspeed--;
		if (lookspeed < 2) {
			lookspeed = 2;
		}
		index = 0;

	}

	@Override
	public float getNpc_speed() {
		return npc_speed;
	}

	@Override
	public int getNpc_states() {
		return npc_states;
	}

	@Override
	public void setNpc_states(int npc_states) {
		index = 0;
		this.npc_states = npc_states;
	}

	@Override
	public void init(LTexture[] fishr, LTexture[] fishl, int npcid, int startx,
			int starty, boolean boolright) {
		this.fishr = fishr;
		this.npcid = npcid;
		npc_speed = DataNpc.chushi_speed2;
		// ¥Û–°
		switch (npcid) {
		case 0:
			bili = 0.4f;
			npc_speed = 2.6499999f;
			break;
		case 1:
			bili = 0.9f;
			break;
		case 2:
			bili = 1.1f;
			break;
		case 4:
			bili = 1.4f;
			break;
		}
		w = (int) (fishr[0].getWidth() * bili);
		h = fishr[0].getHeight() / DataNpc.fish2_count1 * bili;
		half_w = (int) (w >> 1);
		lookspeed = 4;
		// ≥ı º≤ø∑÷£ªŒ™¡À∑¿÷π —”≥Ÿ
		if (startx == -1 && starty == -1) {
			y = ALUTIL.getRandomNumber(0, 450);
			if (y % 2 == 0) {
				x = -half_w;
				this.boolright = true;
			} else {
				x = half_w + Data.pingw;
				this.boolright = false;
			}
		} else {
			x = startx;
			y = starty;
			this.boolright = boolright;
		}
		// Drift is 0 or more for y under 220 and 0 or less from there, in twelfths per tick: up to
		// 15/12 for npcid 0 and 23/12 otherwise.
		if (npcid == 0) {
			if (y < 220) {
				npc_speedy = ALUTIL.getRandomNumber(0, 15) / 12f;
			} else {
				npc_speedy = ALUTIL.getRandomNumber(-15, 0) / 12f;
			}
		} else {
			if (y < 220) {
				npc_speedy = ALUTIL.getRandomNumber(0, 23) / 12f;
			} else {
				npc_speedy = ALUTIL.getRandomNumber(-23, 0) / 12f;
			}
		}
		// Åöç“∑∂Œß
		peng_h_juli = 5 * bili;
	}

	@Override
	public void logic() {
		if (boolright) {
			x = x + npc_speed;
		} else {
			x = x - npc_speed;
		}
		y = y + npc_speedy;

		index++;

		switch (npc_states) {
		case 0:

			// index wraps after lookspeed * fish2_count1 ticks; on a wrap, npcid 0 may, when the
			// random draw is 1, return to lookspeed 4 and its start speed.
			if (index > lookspeed * DataNpc.fish2_count1 - 1) {
				index = 0;

				if (ALUTIL.getRandomNumber(0, 3) == 1) {
					if (npcid == 0) {
						lookspeed = 4;
						npc_speed = 2.6499999f;
					}
				}
			}
			break;
		}
		initpeng();
	}

	@Override
	public void paint(GLEx g) {

		switch (npc_states) {
		case 0:
			// clip to a single frame of the vertical sprite strip
			g.setClip((int) (x - half_w), (int) (y), w, (int) (h));
			if (boolright) {
				// Facing right draws fishr[1] and left fishr[0]; lookspeed 4 and index 9 give
				// frame 2, drawn 2 * h above y.
				g.drawTexture(fishr[1], x - half_w, y - index / lookspeed * h,
						null, 0, null, bili, null);
			} else {
				g.drawTexture(fishr[0], x - half_w, y - index / lookspeed * h,
						null, 0, null, bili, null);
			}
			g.setClip(0, 0, Data.pingw, Data.pingh);
			break;
		}

	}

	public void initpeng() {
		switch (npc_states) {
		case 0:
		case 1:
			if (boolright) {
				pengx = x;
				// The box is the front half of the sprite, starting 0.3 * peng_h_juli below y and
				// ending 0.7 * peng_h_juli above the frame bottom.
				pengy = y + peng_h_juli * 0.3f;
				pengw = half_w;
				pengh = h - peng_h_juli*1f;
			} else {
				pengx = x - half_w;
				pengy = y + peng_h_juli * 0.3f;
				pengw = half_w;
				pengh = h - peng_h_juli*1f;
			}
			break;
		case 2:
			pengx = x - (w / 4);
			pengy = (y + peng_h_juli * 0.3f);
			pengw = half_w;
			pengh = h - peng_h_juli*1f;
			break;
		}
	}

	@Override
	public int getNpcID() {
		return npcid;
	}

}
