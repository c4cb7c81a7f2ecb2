/*
 * Moves and animates one fish sprite drawn from a vertical strip of frames, scaled by a factor
 * chosen from npcid. init sets the scale, speed, spawn point and vertical drift. Each logic tick
 * then moves the fish once the start delay has passed, advances the frame counter and state, and
 * rebuilds the hit box through initpeng. paint clips to one frame of the current state's strip.
 */
package Fish.Npc;

import Fish.Tool.ALUTIL;
import Fish.Tool.Data;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc6 implements  MyNpc{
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
	/**
	 * Start-delay counter. logic moves the fish only while it is above 80, so init's default of
	 * 100 starts at once and npcid 4's 0 waits 81 ticks.
	 */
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
		// npcid 0 may turn any number of times and gets a new vertical speed each time. Other ids
		// turn only on the first call, guarded by once, and play state 2 until logic restores
		// DataNpc.chushi_speed6.
		if(npcid==0){
		    this.boolright=boolright;
			settaozhuang(true);	
		}else if(!once){
			this.boolright=boolright;
			npc_states=2;
			npc_speed=2.5f;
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
		// Each speed change shortens the frame duration by one tick, down to a floor of 2. index
		// restarts so the frame picked in paint stays inside the strip.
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
		this.npc_speed=DataNpc.chushi_speed6;
		yanchi_index=100;
		switch(npcid){
		case 0:
			bili=0.25f;
			npc_speed=2.85f;
			break;
		case 1:
			bili=0.45f;
			break;
		case 2:
			bili=0.72f;
			break;
		case 4:
			bili=0.95f;
			yanchi_index=0;
			npc_speed=4.5f;
			break;
		}
		w=(int)(fishr[0].getWidth()*bili);
		h=(fishr[0].getHeight()/DataNpc.fish6_count1)*bili;
		half_w=w>>1;
		lookspeed=3;
		// Both values at -1 mean a random spawn. The parity of y picks a side, and x = -half_w or
		// pingw + half_w places the whole sprite just outside that screen edge.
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
		if(npcid==0){
			if(y<220){
				npc_speedy=ALUTIL.getRandomNumber(0, 18)/12f;
			}else{
				npc_speedy=ALUTIL.getRandomNumber(-18,0)/12f;
			}
		}else{
			if(y<220){
				npc_speedy=ALUTIL.getRandomNumber(0, 30)/12f;
			}else{
				npc_speedy=ALUTIL.getRandomNumber(-30,0)/12f;
			}
		}
		
		peng_w_juli=10*bili;
		peng_h_juli=57*bili;
	}

	@Override
	public void logic() {
		yanchi_index++;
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
				// The strip wraps after lookspeed * frame-count ticks. For example, lookspeed 3
				// with 7 frames wraps when index reaches 21.
				if(index>lookspeed*DataNpc.fish6_count1-1){
					index=0;
					// Now and then, for npcid 0, sets the frame duration to 4 and puts the speed
					// back to its init value.
					if(ALUTIL.getRandomNumber(0, 4)==1){
						if(npcid==0){
							lookspeed=4;
							npc_speed=2.85f;
						}
					}
				}
				break;
			case 1:
				if(index>lookspeed*DataNpc.fish6_count2-1){
					index=0;
					npc_states=0;
				}
				break;
			case 2:
				if(index>lookspeed*DataNpc.fish6_count3-1){
					index=0;
					npc_states=0;
					npc_speed=DataNpc.chushi_speed6;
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
				// index/lookspeed is integer division. With lookspeed 3 and index 7 the sheet is
				// raised by 2*h, so the third frame falls inside the clip.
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
		// Restores the full-screen clip so that later drawing is not cut to this fish.
		g.setClip(0, 0, Data.pingw, Data.pingh);
	}
	
	public void settaozhuang(boolean booltao){
		if(booltao){
			// The sign of the vertical speed depends on whether the hit box top lies below
			// Data.fishy - Data.half_fishh. For the same side, true and false give opposite signs.
			// For example, a draw of 12 with true gives 12/6 = 2.
			if(pengy>Data.fishy-Data.half_fishh){
				npc_speedy=ALUTIL.getRandomNumber(7, 15)/6f;
			}else{
				npc_speedy=-ALUTIL.getRandomNumber(7, 15)/6f;
			}
		}else{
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
			// Covers the front half in the facing direction, from x to x + half_w - peng_w_juli
			// when facing right. The box top sits peng_h_juli below y.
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
