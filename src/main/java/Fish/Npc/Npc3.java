/*
 * Moves and animates one NPC drawn from vertical sprite sheets, with a right-facing and a
 * left-facing sheet for each of the states 0, 1 and 2. init scales the sprite by npcid, places it
 * and picks a vertical drift. Each logic call then moves it, advances the frame counter, ends
 * timed states and rebuilds the hitbox through initpeng, and paint clips the sheet down to one
 * frame. Outside code turns or speeds up the fish through setBoolright and setNpc_speed, and
 * settaozhuang steers by the hitbox top that the last initpeng call left behind.
 */
package Fish.Npc;

import Fish.Tool.ALUTIL;
import Fish.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc3 implements MyNpc {
	LTexture[] fishr;
	LTexture[] fishl;
	private float x, y;
	/**
	 * Scaled height of one animation frame; paint clips to it and shifts the sheet by whole
	 * multiples of it.
	 */
	private float h; // 大图的高度除以7
	private int w;
	/**
	 * Scale factor chosen by npcid in init; it sizes w, h, the drawn texture and the hitbox
	 * margins.
	 */
	private float bili;
	private boolean boolright;
	/**
	 * x is the sprite's horizontal center, so drawing, clipping and the hitbox all start from x -
	 * half_w.
	 */
	private int half_w;
	/**
	 * Ticks since the current animation cycle began; the frame shown is index / lookspeed in
	 * integer division.
	 */
	private int index;
	/**
	 * Ticks each frame stays on screen; a smaller value animates faster.
	 */
	private int lookspeed;
	// 状态 0、1、2
	private int npc_states;
	private float npc_speed;// 移动速度
	private float npc_speedy;// 上下移动速度
	private int npcid;// 角色种类
	// 碰撞
	private float pengx;
	private float pengy;
	private float pengw;
	private float pengh;
	/**
	 * Hitbox margins in scaled pixels; with bili 0.55 they are 3.85 and 17.05.
	 */
	private float peng_w_juli;
	private float peng_h_juli;
	// 延迟
	private int yanchi_index;

	/**
	 * Set by the first setBoolright call for any npcid other than 0, so later calls for that fish
	 * do nothing.
	 */
	private boolean once;
	private LColor npccolor;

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
		} else {
			if (!once) {
				this.boolright = boolright;
				npc_states = 2;
				npc_speed = 3f;
				index = 0;
				once = true;
				settaozhuang(false);
			}
		}

	}

	/**
	 * Picks a vertical speed by comparing the hitbox top pengy with Data.fishy - Data.half_fishh.
	 * true moves y away from that line and false moves it toward that line; for example, a roll of
	 * 8 with false gives 8 / 7f, about 1.14. pengy changes only in initpeng, so before the first
	 * moving tick it is still 0.
	 */
	public void settaozhuang(boolean booltao) {
		if (booltao) {
			if (pengy > Data.fishy - Data.half_fishh) {
				npc_speedy = ALUTIL.getRandomNumber(7, 15) / 6f;
			} else {
				npc_speedy = -ALUTIL.getRandomNumber(7, 15) / 6f;
			}
		} else {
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
		if (lookspeed < 2)
			lookspeed = 2;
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
		// index restarts so the new state starts at its first frame, and its timeout in logic
		// counts from zero.
		index = 0;
		this.npc_states = npc_states;
	}

	@Override
	public void init(LTexture[] fishr, LTexture[] fishl, int npcid,
			int startx, int starty, boolean boolright) {
		this.fishr = fishr;
		this.fishl = fishl;
		this.npcid = npcid;

		// Base speed, which the switch overrides for npcid 0 and 4. yanchi_index 100 is already
		// above logic's threshold of 80, so the fish moves at once; npcid 4 starts from 0 and
		// first moves on the 81st logic call.
		npc_speed = DataNpc.chushi_speed3;
		yanchi_index = 100;
		// 0为小蚂蚁 1为钩子鱼 2为肥肥鱼 4为水母
		switch (npcid) {
		case 0:
			bili = 0.3f;// 小蚂蚁
			npc_speed = 2.6999998f;
			break;
		case 1:
			bili = 0.55f;
			break;
		case 2:
			bili = 0.72f;
			break;
		case 4:
			bili = 1f;
			yanchi_index = 0;
			npccolor = new LColor(255, 123, 18);
			npc_speed = 5f;
			break;

		default:
			break;
		}

		w = (int) (fishr[0].getWidth() * bili);
		// The first sheet's height is split into fish3_count1 frames and then scaled; the other
		// sheets are drawn with this same frame height.
		h = fishr[0].getHeight() / DataNpc.fish3_count1 * bili;
		half_w = w >> 1;

		lookspeed = 3;
		// A start of -1,-1 asks for a random spawn. The parity of y picks the side: the sprite
		// starts just past the left edge facing right, or just past Data.pingw facing left.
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

		// y below 220 gets a non-negative drift and anything else a non-positive one, so the fish
		// drifts toward y 220. npcid 0 rolls from a range of 16 and the other ids from 24, both
		// divided by 12.
		if (npcid == 0) {
			if (y < 220) {
				npc_speedy = ALUTIL.getRandomNumber(0, 16) / 12f;
			} else {
				npc_speedy = ALUTIL.getRandomNumber(-16, 0) / 12f;
			}
		} else {
			if (y < 220) {
				npc_speedy = ALUTIL.getRandomNumber(0, 24) / 12f;
			} else {
				npc_speedy = ALUTIL.getRandomNumber(-24, 0) / 12f;
			}
		}

		peng_w_juli = 7 * bili;
		peng_h_juli = 31 * bili;
	}

	@Override
	public void logic() {

		yanchi_index++;
		if (yanchi_index > 80) {
			if (boolright) {
				x += npc_speed;
			} else {
				x -= npc_speed;
			}
			y += npc_speedy;
			index++;

			switch (npc_states) {
			case 0:
				// State 0 loops every lookspeed * fish3_count1 ticks. For npcid 0, when
				// getRandomNumber(0, 3) returns 1 at the wrap, frame time 3 and speed 2.6999998
				// come back, undoing setNpc_speed.
				if (index > lookspeed * DataNpc.fish3_count1 - 1) {
					index = 0;
					// 随机几率恢复初始速度
					if (ALUTIL.getRandomNumber(0, 3) == 1 && npcid == 0) {
						lookspeed = 3;
						npc_speed = 2.6999998f;
					}
				}

				break;
			case 1:
				// States 1 and 2 play once and then return to state 0. Leaving state 2 resets the
				// speed to DataNpc.chushi_speed3 for every id.
				if (index > lookspeed * DataNpc.fish3_count2 - 1) {
					index = 0;
					npc_states = 0;
				}

				break;
			case 2:// 疯狂阶段
				if (index > lookspeed * DataNpc.fish3_count3 - 1) {
					index = 0;
					npc_states = 0;
					npc_speed = DataNpc.chushi_speed3;
				}
				break;
			}

			// The hitbox is rebuilt only on moving ticks, so during the start delay it keeps its
			// zero defaults.
			initpeng();
		}

	}

	@Override
	public void paint(GLEx g) {

		// Clips to the frame rectangle and draws the whole sheet shifted up so that only the
		// current frame shows. For example, index 7 and lookspeed 3 give frame 2 and an offset of
		// 2 * h. The clip is then reset to the full screen.
		g.setClip((int) (x - half_w), (int) y, w, (int) h);
		switch (npc_states) {
		case 0:
			if (boolright) {
				g.drawTexture(fishr[0], x - half_w, y - index / lookspeed * h,
						npccolor, 0, null, bili, null);
			} else {
				g.drawTexture(fishl[0], x - half_w, y - index / lookspeed * h,
						npccolor, 0, null, bili, null);
			}

			break;
		case 1:
			if (boolright) {
				g.drawTexture(fishr[1], x - half_w, y - index / lookspeed * h,
						npccolor, 0, null, bili, null);
			} else {
				g.drawTexture(fishl[1], x - half_w, y - index / lookspeed * h,
						npccolor, 0, null, bili, null);
			}
			break;
		case 2:
			// State 2 crosses the sheets: facing right draws fishl[2], and facing left draws
			// fishr[2].
			if (boolright) {
				g.drawTexture(fishl[2], x - half_w, y - index / lookspeed * h,
						npccolor, 0, null, bili, null);
			} else {
				g.drawTexture(fishr[2], x - half_w, y - index / lookspeed * h,
						npccolor, 0, null, bili, null);
			}
			break;

		default:
			break;
		}
		g.setClip(0, 0, Data.pingw, Data.pingh);
	}

	public void initpeng() {
		// In states 0 and 1 the box covers the half of the sprite on the facing side, from x to
		// the front edge less peng_w_juli. It trims peng_h_juli from the top and half of that
		// again from the bottom.
		switch (npc_states) {
		case 0:
		case 1:
			if (boolright) {
				pengx = x;
				pengy = y + peng_h_juli;
				pengw = half_w - peng_w_juli;
				pengh = h - peng_h_juli * 1.5f;
			} else {
				pengx = x - half_w + peng_w_juli;
				pengy = y + peng_h_juli;
				pengw = half_w - peng_w_juli;
				pengh = h - peng_h_juli * 1.5f;
			}
			break;
		case 2:
			// State 2 uses a centered box half the sprite wide, and w / 4 uses integer division.
			// Any other state keeps the previous box.
			pengx = x - w / 4;
			pengy = y + peng_h_juli;
			pengw = half_w;
			pengh = h - peng_h_juli * 1.5f;
			break;

		default:
			break;
		}
	}

	@Override
	public int getNpcID() {
		return npcid;
	}
}
