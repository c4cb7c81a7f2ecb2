/*
 * Moves and animates one NPC from right-facing and left-facing vertical sprite sheets for states
 * 0, 1 and 2. init scales it by npcid, places it and sets a drift. Each logic call, once a start
 * delay has passed, moves the fish, advances the frame, times out states 1 and 2 and rebuilds the
 * hitbox. paint clips to the current frame, and setBoolright can turn the fish into state 2 once
 * for ids other than 0, steering by the last hitbox top.
 */
package Fish.Npc;

import Fish.Tool.ALUTIL;
import Fish.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc5 implements MyNpc {
	LTexture[] fishr;
	LTexture[] fishl;
	private float x, y;
	/**
	 * Scaled height of one frame; all three sheets are clipped and offset by it.
	 */
	private float h; // 大图的高度除以7
	private int w;
	/**
	 * Scale factor from npcid; the sprite, frame size and hitbox margins all scale with it.
	 */
	private float bili;
	private boolean boolright;
	private int half_w;
	private int index;
	/**
	 * Ticks per frame, starting at 3; setNpc_speed can lower it to 2.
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
	private float peng_w_juli;
	/**
	 * Hitbox margins; with bili 0.68 they are 3.4 and 30.6.
	 */
	private float peng_h_juli;
	// 延迟
	private int yanchi_index;

	/**
	 * Set by the first setBoolright call for any npcid other than 0, so only that call has an
	 * effect.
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
				npc_speed = 2f;
				index = 0;
				once = true;
				settaozhuang(false);
			}
		}

	}

	public void settaozhuang(boolean booltao) {
		// Picks a vertical speed from where pengy lies relative to Data.fishy - Data.half_fishh:
		// true moves away from that line and false toward it. For example, a roll of 15 with true
		// gives 15 / 6f, or 2.5. pengy still holds 0 until initpeng first runs.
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
		// index restarts so the new state's frames and timeout begin from zero.
		index = 0;
		this.npc_states = npc_states;
	}

	@Override
	public void init(LTexture[] fishr, LTexture[] fishl, int npcid,
			int startx, int starty, boolean boolright) {
		this.fishr = fishr;
		this.fishl = fishl;
		this.npcid = npcid;

		// Base speed, which npcid 0 and 4 override. Starting yanchi_index at 100 skips the delay;
		// npcid 4 starts at 0 and so waits 81 logic calls.
		npc_speed = DataNpc.chushi_speed5;
		yanchi_index = 100;
		// 0为小蚂蚁 1为钩子鱼 2为肥肥鱼 4为水母
		switch (npcid) {
		case 0:
			bili = 0.28f;// 小蚂蚁
			npc_speed = 2.8f;
			break;
		case 1:
			bili = 0.47f;
			break;
		case 2:
			bili = 0.68f;
			break;
		case 4:
			bili = 0.9f;
			yanchi_index = 0;
			npccolor = new LColor(255, 200, 18);
			npc_speed = 2f;
			break;

		default:
			break;
		}

		w = (int) (fishr[0].getWidth() * bili);
		// The first sheet's height is split into fish5_count1 frames and scaled; this height is
		// used for every sheet.
		h = fishr[0].getHeight() / DataNpc.fish5_count1 * bili;
		half_w = w >> 1;

		lookspeed = 3;
		// A start of -1,-1 means a random spawn. An even y starts the fish just past the left edge
		// heading right, and an odd y starts it just past Data.pingw heading left.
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

		// The drift points toward y 220. npcid 0 rolls from a range of 17 and the other ids from
		// 22, each divided by 12.
		if (npcid == 0) {
			if (y < 220) {
				npc_speedy = ALUTIL.getRandomNumber(0, 17) / 12f;
			} else {
				npc_speedy = ALUTIL.getRandomNumber(-17, 0) / 12f;
			}
		} else {
			if (y < 220) {
				npc_speedy = ALUTIL.getRandomNumber(0, 22) / 12f;
			} else {
				npc_speedy = ALUTIL.getRandomNumber(-22, 0) / 12f;
			}
		}

		peng_w_juli = 5 * bili;
		peng_h_juli = 45 * bili;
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
				// State 0 loops every lookspeed * fish5_count1 ticks. At the wrap, npcid 0 regains
				// frame time 3 and speed 2.8 when getRandomNumber(0, 3) returns 1.
				if (index > lookspeed * DataNpc.fish5_count1 - 1) {
					index = 0;
					// 随机几率恢复初始速度
					if (ALUTIL.getRandomNumber(0, 3) == 1 && npcid == 0) {
						lookspeed = 3;
						npc_speed = 2.8f;
					}
				}

				break;
			case 1:
				// States 1 and 2 run once and then drop back to state 0. Ending state 2 sets the
				// speed to DataNpc.chushi_speed5 whatever the id.
				if (index > lookspeed * DataNpc.fish5_count2 - 1) {
					index = 0;
					npc_states = 0;
				}

				break;
			case 2:
				if (index > lookspeed * DataNpc.fish5_count3 - 1) {
					index = 0;
					npc_states = 0;
					npc_speed = DataNpc.chushi_speed5;
				}
				break;
			}

			// Runs only after the delay, so the hitbox stays at its zero defaults until then.
			initpeng();
		}

	}

	@Override
	public void paint(GLEx g) {

		// Clips to the frame rectangle and offsets the sheet by index / lookspeed whole frames.
		// For example, index 5 and lookspeed 3 give frame 1 and an offset of h. The full-screen
		// clip is restored afterward.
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
			// In state 2, facing right draws fishl[2] and facing left draws fishr[2].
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
		switch (npc_states) {
		case 0:
		case 1:
			// The box covers the facing half, from x to the front edge less peng_w_juli. It drops
			// peng_h_juli from the top and 0.7 of it from the bottom; with bili 0.68, pengh is h -
			// 52.02.
			if (boolright) {
				pengx = x;
				pengy = y + peng_h_juli;
				pengw = half_w - peng_w_juli;
				pengh = h - peng_h_juli * 1.7f;
			} else {
				pengx = x - half_w + peng_w_juli;
				pengy = y + peng_h_juli;
				pengw = half_w - peng_w_juli;
				pengh = h - peng_h_juli * 1.7f;
			}
			break;
		case 2:
			// State 2 uses a centered box half the sprite wide, with w / 4 in integer division.
			// Other states keep the last box.
			pengx = x - w / 4;
			pengy = y + peng_h_juli;
			pengw = half_w;
			pengh = h - peng_h_juli * 1.7f;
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
