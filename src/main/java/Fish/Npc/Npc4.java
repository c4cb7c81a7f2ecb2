/*
 * Moves and animates one NPC from a single array of vertical sprite sheets: fishr[1] when facing
 * right and fishr[0] when facing left, while the fishl argument goes unused. init sizes and places
 * the fish by npcid, and logic moves it after a start delay and loops its animation. initpeng then
 * rebuilds the hitbox, the only place npc_states has an effect. setBoolright turns the fish and
 * re-rolls its vertical speed against the hitbox top left by the last initpeng call.
 */
package Fish.Npc;

import Fish.Tool.ALUTIL;
import Fish.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc4 implements MyNpc {
	LTexture[] fishr;

	private float x, y;
	/**
	 * Scaled height of one frame, split from fishr[0] into fish4_count1 frames.
	 */
	private float h; // 大图的高度除以4
	private int w;
	private float bili;
	private boolean boolright;
	private int half_w;
	private int index;
	/**
	 * Ticks per frame; init sets it to 4, and setNpc_speed lowers it to a floor of 2.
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
	 * Both margins are 6 * bili; with bili 0.8 each one is 4.8.
	 */
	private float peng_w_juli;
	private float peng_h_juli;
	// 延迟
	private int yanchi_index;

	/**
	 * Set by the first setBoolright call for any npcid other than 0, so that fish turns only once.
	 */
	private boolean once;
	/**
	 * Tint for drawTexture; only npcid 4 sets it.
	 */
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
		if (npcid == 0) {
			this.boolright = boolright;
			settaozhuang(true);
			if (pengy > Data.fishy - Data.half_fishh) {
				npc_speedy = ALUTIL.getRandomNumber(7, 15) / 6f;
			} else {
				npc_speedy = -ALUTIL.getRandomNumber(7, 15) / 6f;
			}
		} else {
			if (!once) {
				this.boolright = boolright;
				once = true;
				settaozhuang(false);
			}
		}

	}

	/**
	 * Compares pengy with Data.fishy - Data.half_fishh. true moves y away from that line at
	 * getRandomNumber(7, 15) / 6, and false moves it toward that line at getRandomNumber(8, 16) /
	 * 7.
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
		// Only initpeng reads the state in this class, but index still restarts.
		index = 0;
		this.npc_states = npc_states;
	}

	@Override
	public void init(LTexture[] fishr, LTexture[] fishl, int npcid,
			int startx, int starty, boolean boolright) {
		this.fishr = fishr;
		this.npcid = npcid;

		// 100 is already above logic's threshold of 80, so movement starts at once; npcid 4 starts
		// from 0 and first moves on the 81st logic call.
		npc_speed = DataNpc.chushi_speed4;
		yanchi_index = 100;
		// 0为小枪手 1为鱿鱼 2为章鱼
		switch (npcid) {
		case 0:
			bili = 0.4f;// 小枪手
			npc_speed = 2.75f;
			break;
		case 1:// 鱿鱼
			bili = 0.8f;
			break;
		case 2:// 章鱼
			bili = 0.95f;
			break;
		case 4:
			bili = 1.3f;
			yanchi_index = 0;
			npccolor = new LColor(255, 255, 0);
			npc_speed = 2.5f;
			break;
		}

		w = (int) (fishr[0].getWidth() * bili);
		h = fishr[0].getHeight() / DataNpc.fish4_count1 * bili;
		half_w = w >> 1;

		lookspeed = 4;
		// A start of -1,-1 asks for a random spawn just past the left edge facing right, or past
		// Data.pingw facing left, chosen by the parity of y.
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

		// The fish drifts toward y 220, with a roll range of 16 for npcid 0 and 22 for other ids,
		// divided by 12.
		if (npcid == 0) {
			if (y < 220) {
				npc_speedy = ALUTIL.getRandomNumber(0, 16) / 12f;
			} else {
				npc_speedy = ALUTIL.getRandomNumber(-16, 0) / 12f;
			}
		} else {
			if (y < 220) {
				npc_speedy = ALUTIL.getRandomNumber(0, 22) / 12f;
			} else {
				npc_speedy = ALUTIL.getRandomNumber(-22, 0) / 12f;
			}
		}

		peng_w_juli = bili * 6;
		peng_h_juli = bili * 6;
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

			// The animation wraps every lookspeed * fish4_count1 ticks. For npcid 0, a roll of 1
			// from getRandomNumber(0, 3) at the wrap restores frame time 4 and speed 2.75.
			if (index > lookspeed * DataNpc.fish4_count1 - 1) {
				index = 0;
				// 随机几率恢复初始速度
				if (ALUTIL.getRandomNumber(0, 3) == 1 && npcid == 0) {
					lookspeed = 4;
					npc_speed = 2.75f;
				}
			}

			initpeng();
		}

	}

	@Override
	public void paint(GLEx g) {

		// Clips to one frame and shifts the sheet up by index / lookspeed frames. For example,
		// index 9 with lookspeed 4 gives frame 2 and an offset of 2 * h. The full-screen clip is
		// restored afterward.
		g.setClip((int) (x - half_w), (int) y, w, (int) h);
		if (boolright) {
			g.drawTexture(fishr[1], x - half_w, y - index / lookspeed * h,
					npccolor, 0, null, bili, null);
		} else {
			g.drawTexture(fishr[0], x - half_w, y - index / lookspeed * h,
					npccolor, 0, null, bili, null);
		}

		g.setClip(0, 0, Data.pingw, Data.pingh);
	}

	public void initpeng() {
		// States 0 and 1 box the front half, inset by peng_w_juli at both ends, so the width is
		// half_w - 2 * peng_w_juli. The top is y, and peng_h_juli comes off the bottom.
		switch (npc_states) {
		case 0:
		case 1:
			if (boolright) {
				pengx = x + peng_w_juli;
				pengy = y;
				pengw = half_w - peng_w_juli * 2f;
				pengh = h - peng_h_juli;
			} else {
				pengx = x - half_w + peng_w_juli;
				pengy = y;
				pengw = half_w - peng_w_juli * 2f;
				pengh = h - peng_h_juli;
			}
			break;
		case 2:
			// State 2 is centered and half the sprite wide. Any other state keeps the last box.
			pengx = x - w / 4;
			pengy = y;
			pengw = half_w;
			pengh = h - peng_h_juli;
			break;

		}
	}

	@Override
	public int getNpcID() {
		return npcid;
	}
}
