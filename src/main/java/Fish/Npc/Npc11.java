/*
 * Moves and draws one fish from sprite set 11 and keeps its hit box. init fixes scale, start edge
 * and speeds from npcid. logic, called once per tick, moves the fish, advances the frame counter
 * index shared with paint, steps npc_states and rebuilds the box through initpeng. State 0 loops
 * its strip, while states 1 and 2 play theirs once and fall back to 0. paint clips to one frame of
 * the strip for the current state and facing.
 */
package Fish.Npc;

import Fish.Tool.ALUTIL;
import Fish.Tool.Data;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc11 implements MyNpc {

	LTexture[] fishr;
	LTexture[] fishl;
	private float x, y;
	private int npc_states,index, npcid;
	private int w;
	private float h;
	private float bili;
	/**
	 * logic does nothing until this passes 80, so the usual 100 moves the fish at once, while
	 * npcid 4 starts at 0 and stays still, with a zero hit box, for its first 80 calls.
	 */
	private int yanchi_index;
	private int half_w;
	private float npc_speed, npc_speedy;
	private boolean boolright;
	/**
	 * Ticks per frame; the frame paint shows is index / lookspeed in integer division.
	 */
	private int lookspeed;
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
		// npcid 0 can turn any number of times and only re-rolls its drift; other ids turn once,
		// playing state 2 at speed 3 until logic drops them back to state 0 at the start speed.
		if (npcid == 0) {
			this.boolright = boolright;

			settaozhuang(true);
		} else if (!(once)) {
			this.boolright = boolright;
			npc_states = 2;
			npc_speed = 3;
			index = 0;
			once = true;
			settaozhuang(false);
		}
	}

	public void settaozhuang(boolean booltao) {
		if (booltao) {// Ã” º“(µ⁄“ª∏ˆÀ¢–¬µƒ)
			// With booltao the drift carries the fish further from the line Data.fishy -
			// Data.half_fishh, otherwise back toward it, judged by the hit box top.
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
		lookspeed--;
		if (lookspeed < 2) {
			lookspeed = 2;
		}
		// lookspeed shrinks to a floor of 2, so index restarts to stay inside the strip: with 10
		// frames and index 29, lookspeed 3 shows frame 9, but 2 would show frame 14.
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
		npc_speed = DataNpc.chushi_speed11;
		yanchi_index = 100;
		// ¥Û–°
		switch (npcid) {
		case 0:
			bili = 0.2f;
			npc_speed = 3.1f;
			break;
		case 1:
			bili = 0.4f;
			break;
		case 2:
			bili = 0.59f;
			break;
		case 4:
			bili = 1f;
			yanchi_index = 0;
			npc_speed = 4f;
			break;
		}
		w = (int) (fishr[0].getWidth() * bili);
		h = fishr[0].getHeight() / DataNpc.fish11_count1 * bili;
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
		if (npcid == 0) {
			if (y < 220) {
				npc_speedy = ALUTIL.getRandomNumber(0, 20) / 12f;
			} else {
				npc_speedy = ALUTIL.getRandomNumber(-20, 0) / 12f;
			}
		} else {
			if (y < 220) {
				npc_speedy = ALUTIL.getRandomNumber(0, 18) / 12f;
			} else {
				npc_speedy = ALUTIL.getRandomNumber(-18, 0) / 12f;
			}
		}

		peng_w_juli = 30 * bili;
		peng_h_juli = 60 * bili;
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

				if (index > lookspeed * DataNpc.fish11_count1 - 1) {
					index = 0;

					if (ALUTIL.getRandomNumber(0, 4) == 1) {
						if (npcid == 0) {
							lookspeed = 3;
							npc_speed = 3.1f;
						}
					}
				}
				break;
			case 1:
				if (index > lookspeed * DataNpc.fish11_count2 - 1) {
					index = 0;
					npc_states = 0;
				}
				break;
			case 2:
				if (index > lookspeed * DataNpc.fish11_count3 - 1) {
					index = 0;
					npc_states = 0;
					npc_speed = DataNpc.chushi_speed11;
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
				// Shifts the strip up by whole frames under the clip: lookspeed 3 and index 7 give
				// frame 2, drawn 2 * h above y.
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
			// The box covers the front half, from centre x to the forward end less peng_w_juli,
			// with peng_h_juli off the top and 0.9 of it off the bottom.
			if (boolright) {
				pengx = x;
				pengy = y + peng_h_juli;
				pengw = half_w - peng_w_juli;
				pengh = h - peng_h_juli * 1.9f;
			} else {
				pengx = x - half_w + peng_w_juli;
				pengy = y + peng_h_juli;
				pengw = half_w - peng_w_juli;
				pengh = h - peng_h_juli * 1.9f;
			}
			break;
		case 2:
			pengx = x - (w / 4);
			pengy = y + peng_h_juli;
			pengw = half_w;
			pengh = h - peng_h_juli * 1.9f;
			break;
		}
	}

	@Override
	public int getNpcID() {
		return npcid;
	}

}
