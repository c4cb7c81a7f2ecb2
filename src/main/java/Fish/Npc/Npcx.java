package Fish.Npc;

import Fish.Tool.ALUTIL;
import Fish.Tool.Data;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

/**
 * The squid, id -1: it enters at the bottom edge and rises DataNpc.chushi_speedx a tick (a negative
 * speed rises) through its DataNpc.fishx_count1 frames, until it has left the screen. MyGame makes
 * its touch confuse the hero's steering.
 */
public class Npcx implements MyNpc {
	private float x;
	private float y;
	private int w;
	private int h;
	private int half_w;
	private int index;
	private final int lookspeed = 4;
	private float npc_speed;
	private int npc_states;
	private boolean boolright;
	private float pengx, pengy, pengw, pengh;
	private int npcid;
	LTexture[] fishx;

	@Override
	public int getNpcID() {
		return npcid;
	}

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
		return h;
	}

	@Override
	public boolean isBoolright() {
		return boolright;
	}

	@Override
	public void setBoolright(boolean npc_boolright) {
		boolright = npc_boolright;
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
	public void setX(int x) {
		this.x = x;
	}

	@Override
	public void setY(int y) {
		this.y = y;
	}

	@Override
	public void setNpc_speed(Float npc_speed) {
		this.npc_speed = npc_speed;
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
		this.npc_states = npc_states;
	}

	/**
	 * (-1, -1) enters at a random x with the top of the sprite on the bottom edge, where its box
	 * lies inside MyGame's despawn band.
	 */
	@Override
	public void init(LTexture[] texture_fishr, LTexture[] texture_fishl, int npcid, int startx,
			int starty, boolean npc_boolright) {
		fishx = texture_fishr;
		this.npcid = npcid;
		w = fishx[0].getWidth();
		h = fishx[0].getHeight() / DataNpc.fishx_count1;
		half_w = w >> 1;
		npc_speed = DataNpc.chushi_speedx;
		boolright = npc_boolright;
		if (startx == -1 && starty == -1) {
			x = ALUTIL.getRandomNumber(half_w, Data.pingw - half_w);
			y = Data.pingh;
		} else {
			x = startx;
			y = starty;
		}
	}

	@Override
	public void logic() {
		y += npc_speed;
		index++;
		if (index > lookspeed * DataNpc.fishx_count1 - 1) {
			index = 0;
		}
		// The box leaves a sixth of the sprite free on each side.
		pengx = x - half_w + w / 6f;
		pengy = y + h / 6f;
		pengw = w * 2 / 3f;
		pengh = h * 2 / 3f;
	}

	@Override
	public void paint(GLEx g) {
		g.setClip((int) (x - half_w), (int) y, w, h);
		g.drawTexture(fishx[0], x - half_w, y - index / lookspeed * h);
		g.setClip(0, 0, Data.pingw, Data.pingh);
	}
}
