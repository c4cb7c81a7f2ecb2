package Fish.Npc;

import Fish.Tool.ALUTIL;
import Fish.Tool.Data;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

/**
 * The ninth species, laid out as Npc8: x is the horizontal centre, y the top of the current frame,
 * and its frame counts and base speed come from DataNpc.
 */
public class Npc9 implements MyNpc {
	private float x;
	private float y;
	private float h;
	private int w;
	private int index;
	private int npc_states;
	private float npc_speed;
	private float npc_speedy;
	private boolean boolright;
	private boolean once;
	private int lookspeed;
	private float bili;
	private float pengx;
	private float pengy;
	private float pengw;
	private float pengh;
	private float peng_w_juli;
	private float peng_h_juli;
	private int yanchi_index;
	private int half_w;
	private int npcid;
	LTexture[] fishr;
	LTexture[] fishl;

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
	public int getY() {
		return (int) y;
	}

	@Override
	public void setY(int y) {
		this.y = y;
	}

	@Override
	public boolean isBoolright() {
		return boolright;
	}

	@Override
	public void setBoolright(boolean boolright) {
		// Id 0 turns away every time; the others turn once, slowing by 1 while they turn.
		if (npcid == 0) {
			this.boolright = boolright;
			settaozhuang(true);
		} else if (!once) {
			this.boolright = boolright;
			npc_states = 2;
			npc_speed = DataNpc.chushi_speed9 - 1;
			index = 0;
			once = true;
			settaozhuang(false);
		}
	}

	@Override
	public void setNpc_speed(Float npc_speed) {
		this.npc_speed = npc_speed;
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
	public void init(LTexture[] fishr, LTexture[] fishl, int npcid, int startx, int starty,
			boolean boolright) {
		this.fishr = fishr;
		this.fishl = fishl;
		this.npcid = npcid;
		npc_speed = DataNpc.chushi_speed9;
		// Id 4 waits 80 ticks at its entry, the others swim at once.
		yanchi_index = 100;
		switch (npcid) {
		case 0:
			bili = 0.2f;
			npc_speed = DataNpc.chushi_speed9 - 0.7f;
			break;
		case 1:
			bili = 0.41f;
			break;
		case 2:
			bili = 0.6f;
			break;
		case 4:
			bili = 0.9f;
			yanchi_index = 0;
			npc_speed = DataNpc.chushi_speed9 + 1;
			break;
		}
		w = (int) (fishr[0].getWidth() * bili);
		h = (fishr[0].getHeight() / DataNpc.fish9_count1) * bili;
		half_w = w >> 1;
		lookspeed = 3;
		// (-1, -1): an even y enters from the left heading right, an odd y from the right.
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
		// Drifts toward mid-screen.
		if (y < 220) {
			npc_speedy = ALUTIL.getRandomNumber(0, npcid == 0 ? 20 : 26) / 12f;
		} else {
			npc_speedy = ALUTIL.getRandomNumber(npcid == 0 ? -20 : -26, 0) / 12f;
		}
		peng_w_juli = 10 * bili;
		peng_h_juli = 28 * bili;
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
				if (index > lookspeed * DataNpc.fish9_count1 - 1) {
					index = 0;
					if (ALUTIL.getRandomNumber(0, 4) == 1 && npcid == 0) {
						lookspeed = 3;
						npc_speed = DataNpc.chushi_speed9 - 0.7f;
					}
				}
				break;
			case 1:
				if (index > lookspeed * DataNpc.fish9_count2 - 1) {
					index = 0;
					npc_states = 0;
				}
				break;
			case 2:
				if (index > lookspeed * DataNpc.fish9_count3 - 1) {
					index = 0;
					npc_states = 0;
					npc_speed = DataNpc.chushi_speed9;
				}
				break;
			}
			initpeng();
		}
	}

	@Override
	public void paint(GLEx g) {
		// One frame of the sheet shows through the clip; state 2 takes the opposite-facing sheet.
		g.setClip((int) (x - half_w), (int) y, w, (int) h);
		LTexture sheet;
		if (npc_states == 2) {
			sheet = boolright ? fishl[2] : fishr[2];
		} else {
			sheet = boolright ? fishr[npc_states] : fishl[npc_states];
		}
		g.drawTexture(sheet, x - half_w, y - index / lookspeed * h, null, 0f, null, bili, null);
		g.setClip(0, 0, Data.pingw, Data.pingh);
	}

	/**
	 * With true the fish drifts away from the row Data.fishy - Data.half_fishh, with false toward
	 * it.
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

	/** The facing half of the body, or while turning a half-width box about the centre. */
	public void initpeng() {
		if (npc_states == 2) {
			pengx = x - w / 4;
		} else if (boolright) {
			pengx = x;
		} else {
			pengx = x - half_w + peng_w_juli;
		}
		pengy = y + peng_h_juli;
		pengw = npc_states == 2 ? half_w : half_w - peng_w_juli;
		pengh = h - 1.8f * peng_h_juli;
	}

	@Override
	public int getNpcID() {
		return npcid;
	}
}
