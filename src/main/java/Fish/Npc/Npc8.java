/*
 * Moves one fish sprite across the screen, scaled by bili from npcid, and animates it by sliding a
 * vertical sprite strip under a one-frame clip. init sets size, speed, spawn and vertical drift.
 * logic, after a start delay, updates position, frame counter and state on every tick, then calls
 * initpeng to refresh the hit box that the getPeng getters expose.
 */
package Fish.Npc;

import Fish.Tool.ALUTIL;
import Fish.Tool.Data;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc8 implements  MyNpc{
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
		return (int)h;
	}

	@Override
	public void setX(int x) {
		this.x = x;
	}

	@Override
	public int getX() {
		return (int)x;
	}
	
	@Override
	public void setBoolright(boolean boolright) {
		// Only npcid 0 can turn repeatedly. Any other id turns once and switches to state 2 at
		// speed 2.6, with drift reversed relative to the settaozhuang(true) case.
		if(npcid==0){
		    this.boolright=boolright;
			settaozhuang(true);	
		}else if(!once){
			this.boolright=boolright;
			npc_states=2;
			npc_speed=2.6f;
			index=0;
			once=true;
			settaozhuang(false);
		}
	}

	@Override
	public boolean isBoolright() {
		return boolright;
	}

	@Override
	public int getY(){
		return (int)y;
	}

	@Override
	public void setY(int y) {
		this.y = y;
	}

	@Override
	public void setNpc_speed(Float npc_speed) {
		this.npc_speed = npc_speed;
		// Shortens the frame duration by one, floored at 2, and restarts the animation.
		lookspeed--;
		if(lookspeed<2){
			lookspeed=2;
		}
		index=0;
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
		index=0;
		this.npc_states = npc_states;
	}
	LTexture[] fishr;
	LTexture[] fishl;

	@Override
	public void init(LTexture[] fishr, LTexture[] fishl,int npcid,int startx,int starty,boolean boolright) {
		this.fishr=fishr;
		this.fishl=fishl;
		this.npcid=npcid;
		this.npc_speed=DataNpc.chushi_speed8;
		// 100 is already above logic's threshold of 80, so the fish moves at once unless npcid 4
		// resets this to 0.
		yanchi_index=100;
		switch(npcid){
		case 0:
			bili=0.2f;
			npc_speed=2.9499998f;
			break;
		case 1:
			bili=0.4f;
			break;
		case 2:
			bili=0.59f;
			break;
		case 4:
			bili=0.9f;
			yanchi_index=0;
			npc_speed=4.6f;
			break;
		}
		w=(int)(fishr[0].getWidth()*bili);
		// Frame height is the sheet height over the state-0 frame count, scaled by bili. It sets
		// the clip height in paint.
		h=(fishr[0].getHeight()/DataNpc.fish8_count1)*bili;
		half_w=w>>1;
		lookspeed=3;
		// Without a given start, a random y is chosen and its parity sets the side and direction.
		// Either x value leaves the sprite just off screen.
		if(startx==-1&&starty==-1){
			this.y=ALUTIL.getRandomNumber(0, 450);
			if(y%2==0){
				x=-half_w;
				this.boolright=true;
			}else {
				x=half_w+Data.pingw;
				this.boolright=false;
			}
		}else{
			this.x=startx;
			this.y=starty;
			this.boolright=boolright;
		}
		// The vertical drift starts toward the 220 line, with a smaller range for npcid 0.
		if(npcid==0){
			if(y<220){
				npc_speedy=ALUTIL.getRandomNumber(0, 20)/12f;
			}else{
				npc_speedy=ALUTIL.getRandomNumber(-20,0)/12f;
			}
		}else{
			if(y<220){
				npc_speedy=ALUTIL.getRandomNumber(0, 28)/12f;
			}else{
				npc_speedy=ALUTIL.getRandomNumber(-28,0)/12f;
			}
		}
		
		peng_w_juli=10*bili;
		peng_h_juli=30*bili;
	}

	@Override
	public void logic() {
		yanchi_index++;
		// No movement, animation or hit-box update happens until the delay counter passes 80.
		if(yanchi_index>80){
			if(boolright){
				x+=npc_speed;
			}else{
				x-=npc_speed;
			}
			y+=npc_speedy;
			index++;
			switch(npc_states){
			case 0:
				if(index>lookspeed*DataNpc.fish8_count1-1){
					index=0;
					if(ALUTIL.getRandomNumber(0, 4)==1){
						if(npcid==0){
							lookspeed=3;
							npc_speed=2.9499998f;
						}
					}
				}
				break;
			case 1:
				if(index>lookspeed*DataNpc.fish8_count2-1){
					index=0;
					npc_states=0;
				}
				break;
			case 2:
				// When the state-2 strip ends, the fish returns to state 0 at
				// DataNpc.chushi_speed8.
				if(index>lookspeed*DataNpc.fish8_count3-1){
					index=0;
					npc_states=0;
					npc_speed=DataNpc.chushi_speed8;
				}
				break;
			}
			initpeng();
		}
	}

	@Override
	public void paint(GLEx g) {
		// the sheet holds 7 frames stacked vertically; the clip shows only the current one
		g.setClip((int)(x-half_w), (int)y, w,(int)h);
		
		switch(npc_states){
		case 0:
			if(boolright){
				// Raises the sheet by whole frames. For example, index 8 with lookspeed 3 gives
				// 2*h, which shows frame 2.
				g.drawTexture(fishr[0], x-half_w, y-index/lookspeed*h, null, 0f, null, bili, null);
			}else{
				g.drawTexture(fishl[0], x-half_w, y-index/lookspeed*h, null, 0f, null, bili, null);
			}
			break;
		case 1:
			if(boolright){
				g.drawTexture(fishr[1], x-half_w, y-index/lookspeed*h, null, 0f, null, bili, null);
			}else{
				g.drawTexture(fishl[1], x-half_w, y-index/lookspeed*h, null, 0f, null, bili, null);
			}	
			break;
		case 2:
			if(boolright){
				g.drawTexture(fishl[2], x-half_w, y-index/lookspeed*h, null, 0f, null, bili, null);
			}else{
				g.drawTexture(fishr[2], x-half_w, y-index/lookspeed*h, null, 0f, null, bili, null);
			}	
			break;
		}
		// Resets the clip to the whole screen for whatever is drawn next.
		g.setClip(0, 0, Data.pingw, Data.pingh);
	}
	
	public void settaozhuang(boolean booltao){
		if(booltao){
			if(pengy>Data.fishy-Data.half_fishh){
				npc_speedy=ALUTIL.getRandomNumber(7, 15)/6f;
			}else{
				npc_speedy=-ALUTIL.getRandomNumber(7, 15)/6f;
			}
		}else{
			// In false mode the sign is the opposite of true mode for the same side of Data.fishy
			// - Data.half_fishh.
			if(pengy>Data.fishy-Data.half_fishh){
				npc_speedy=-ALUTIL.getRandomNumber(8, 16)/7f;
			}else{
				npc_speedy=ALUTIL.getRandomNumber(8, 16)/7f;
			}
		}
	}
	public void initpeng(){
		switch(npc_states){
		case 0:
		case 1:
			// The box spans the front half in the facing direction.
			if(boolright){
				pengx=x;
				pengy=y+peng_h_juli;
				pengw=half_w-peng_w_juli;
				pengh=h-1.8f*peng_h_juli;
			}else{
				pengx=x-half_w+peng_w_juli;
				pengy=y+peng_h_juli;
				pengw=half_w-peng_w_juli;
				pengh=h-1.8f*peng_h_juli;
			}	
			break;
		case 2:
			// In state 2 the box has width half_w and is centred on x.
			pengx=x-w/4;
			pengy=y+peng_h_juli;
			pengw=half_w;
			pengh=h-1.8f*peng_h_juli;
			break;
		}
	}

	@Override
	public int getNpcID() {
		return npcid;
	}

}
