/*
 * Moves and draws one fish from sprite set 12. init sizes it from npcid and picks where it enters.
 * Once the startup delay has passed, logic moves it, keeps the frame counter and state in step and
 * rebuilds the hit box, which outside code reads through the getPeng methods. paint draws through
 * a clip the size of one frame, then restores the full-screen clip so later drawing is not cut.
 */
package Fish.Npc;

import Fish.Tool.ALUTIL;
import Fish.Tool.Data;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc12 implements MyNpc {

	LTexture[] fishr;
	LTexture[] fishl;
	private float x, y;
	private int npc_states, index, npcid;
	private int w;
	private float h;
	private float bili;
	private int yanchi_index;
	private int half_w;
	private float npc_speed, npc_speedy;
	private boolean boolright;
	private int lookspeed;
	/**
	 * Set by the first setBoolright on any npcid but 0, after which such calls are ignored.
	 */
	private boolean once;
	// ª≈◊“∑∂Œß
	private float pengx, pengy;
	private float pengw, pengh;
	private float peng_w_juli, peng_h_juli;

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
	public int getW() {
		return w;
	}

	@Override
	public int getH() {
		return (int) h;
	}

	@Override
	public void setX(int x) {
		this.x = x;

	}

	@Override
	public int getX() {
		return (int) x;
	}

	@Override
	public void setBoolright(boolean boolright) {
		if (npcid == 0) {
			this.boolright = boolright;

			settaozhuang(true);
		} else if (!once) {
			this.boolright = boolright;
			npc_states = 2;
			// The turn runs state 2 at 3.4 from frame 0; logic restores DataNpc.chushi_speed12
			// only when that state ends.
			npc_speed = 3.4f;
			index = 0;
			once = true;
			settaozhuang(false);
		}
	}

	public void settaozhuang(boolean booltao) {
		if (booltao) {// Ã” º“(µ⁄“ª∏ˆÀ¢–¬µƒ)
			// Picks the drift sign from the hit box top against Data.fishy - Data.half_fishh: 7/6
			// to 15/6 per tick away from that line with booltao, 8/7 to 16/7 back toward it
			// without.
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
		// Each call shortens frame time by one tick, never below 2; a null Float fails when
		// unboxed.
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
		this.fishl = fishl;
		this.npcid = npcid;
		npc_speed = DataNpc.chushi_speed12;
		yanchi_index = 100;
		// ¥Û–°
		switch (npcid) {
		case 0:
			bili = 0.2f;
			npc_speed = 3.1499999f;
			break;
		case 1:
			bili = 0.4f;
			break;
		case 2:
			bili = 0.6f;
			break;
		case 4:
			bili = 1f;
			yanchi_index = 0;
			npc_speed = 3.4f;
			break;
		}
		w = (int) (fishr[0].getWidth() * bili);
		// Height of one frame: the strip's full height over its frame count, then scaled.
		h = fishr[0].getHeight() / DataNpc.fish12_count1 * bili;
		half_w = w >> 1;
		lookspeed = 3;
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
		// A y under 220 drifts toward larger y and the rest toward smaller, in twelfths per tick,
		// up to 20/12 for npcid 0 and 14/12 for the others.
		if (npcid == 0) {
			if (y < 220) {
				npc_speedy = ALUTIL.getRandomNumber(0, 20) / 12f;
			} else {
				npc_speedy = ALUTIL.getRandomNumber(-20, 0) / 12f;
			}
		} else {
			if (y < 220) {
				npc_speedy = ALUTIL.getRandomNumber(0, 14) / 12f;
			} else {
				npc_speedy = ALUTIL.getRandomNumber(-14, 0) / 12f;
			}
		}

		peng_w_juli = 10 * bili;
		peng_h_juli = 25 * bili;
	}

	@Override
	public void logic() {
		yanchi_index++;
		if (yanchi_index > 80) {

			if (boolright) {
				x = x + npc_speed;
			} else {
				x = x - npc_speed;
			}
			y = y + npc_speedy;

			index++;

			switch (npc_states) {
			case 0:

				// One pass of the strip: with lookspeed 3 and 8 frames, index resets on reaching
				// 24, and at that moment npcid 0 has a chance to undo setNpc_speed's boost.
				if (index > lookspeed * DataNpc.fish12_count1 - 1) {
					index = 0;

					if (ALUTIL.getRandomNumber(0, 4) == 1) {
						if (npcid == 0) {
							lookspeed = 3;
							npc_speed = 3.1499999f;
						}
					}
				}
				break;
			case 1:
				if (index > lookspeed * DataNpc.fish12_count2 - 1) {
					index = 0;
					npc_states = 0;
				}
				break;
			case 2:
				if (index > lookspeed * DataNpc.fish12_count3 - 1) {
					index = 0;
					npc_states = 0;
					npc_speed = DataNpc.chushi_speed12;
				}
				break;
			}
			// ª≈◊“∑∂Œß
			initpeng();
		}

	}

	@Override
	public void paint(GLEx g) {
		// clip to a single frame of the vertical sprite strip
		g.setClip((int) (x - half_w), (int) (y), w, (int) (h));
		switch (npc_states) {
		case 0:
			if (boolright) {
				g.drawTexture(fishr[0], x - half_w, y - index / lookspeed * h,
						null, 0, null, bili, null);
			} else {
				g.drawTexture(fishl[0], x - half_w, y - index / lookspeed * h,
						null, 0, null, bili, null);
			}
			break;
		case 1:
			if (boolright) {
				g.drawTexture(fishr[1], x - half_w, y - index / lookspeed * h,
						null, 0, null, bili, null);
			} else {
				g.drawTexture(fishl[1], x - half_w, y - index / lookspeed * h,
						null, 0, null, bili, null);
			}
			break;
		case 2:
			if (boolright) {
				g.drawTexture(fishl[2], x - half_w, y - index / lookspeed * h,
						null, 0, null, bili, null);
			} else {
				g.drawTexture(fishr[2], x - half_w, y - index / lookspeed * h,
						null, 0, null, bili, null);
			}
			break;
		}
		g.setClip(0, 0, Data.pingw, Data.pingh);
	}

	public void initpeng() {
		switch (npc_states) {
		case 0:
		case 1:
			// Facing right, the box runs from centre x forward; facing left, it ends at x. 25 *
			// bili comes off the top and bottom, and 10 * bili off the forward end.
			if (boolright) {
				pengx = x;
				pengy = y + peng_h_juli;
				pengw = half_w - peng_w_juli;
				pengh = h - peng_h_juli * 2f;
			} else {
				pengx = x - half_w + peng_w_juli;
				pengy = y + peng_h_juli;
				pengw = half_w - peng_w_juli;
				pengh = h - peng_h_juli * 2f;
			}
			break;
		case 2:
			// State 2 centres a half-width box on x, starting at x - w/4 in integer division.
			pengx = x - (w / 4);
			pengy = y + peng_h_juli;
			pengw = half_w;
			pengh = h - peng_h_juli * 2f;
			break;
		}
	}

	@Override
	public int getNpcID() {
		return npcid;
	}

}
