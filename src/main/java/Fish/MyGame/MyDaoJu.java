/*
 * Moves one pickup item up the screen with an animated effect strip drawn just below and right of
 * it. The constructor picks the start position and upward speed, either near the fish or at the
 * bottom edge. Each mylogic call advances the animation counter and moves the item up. mypaint
 * draws the current effect frame through a clip window and then the item itself.
 */
package Fish.MyGame;

import Fish.Tool.ALUTIL;
import Fish.Tool.Data;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class MyDaoJu {
	private int index;//timer工具
	private LTexture  daoju;//道具图片
	private LTexture  texiao;//特效图片
	private float w,h;//道具图片宽高
	private int te_w,te_h;//特效宽高
	private int daoju_index;//道具编号
	private float x,y;//道具的xy坐标
	private float npc_speedy;//道具冒出的y速度
	public float getX() {
		return x;
	}
	public float getY() {
		return y;
	}
	public float getW() {
		return w;
	}
	public float getH() {
		return h;
	}
	public int getDaoju_index() {
		return daoju_index;
	}
	public void setDaoju_index(int daoju_index) {
		this.daoju_index = daoju_index;
	}
	public MyDaoJu(LTexture  daoju,//道具图片
			LTexture  texiao,//特效图片
			int daoju_index,//道具编号 
			boolean booltopwin//道具是否出现在窗口中待命
			) {
			this.daoju=daoju;
			this.texiao=texiao;
			w=daoju.getWidth();
			h=daoju.getHeight();
			// The effect image is a horizontal strip of six equal frames, so one frame is a sixth
			// of its width.
			te_w=texiao.getWidth()/6;
			te_h=texiao.getHeight();
			this.daoju_index=daoju_index;
			if(booltopwin){//出现在窗口位置
				// The item sits 30 pixels past the fish's width on the side Data.boolleft picks,
				// with y random around the fish and a fixed upward speed of 3.
				if(Data.boolleft){
					x=Data.fishx-Data.fishw-30;
				}else{
					x=Data.fishx+Data.fishw+30;
					}
				y=ALUTIL.getRandomNumber((int)(Data.fishy-Data.fishh-50), (int)Data.fishy+100);
				npc_speedy=3;
			}else{//不出现在窗口位置
				// The item starts at the bottom edge and rises at a random tenth-based speed; for
				// example, a draw of 22 gives 2.2 pixels per tick.
				y=Data.pingh;
				x=ALUTIL.getRandomNumber(50, 650);
				npc_speedy=ALUTIL.getRandomNumber(15, 30)/10f;
			}
	}
	public void mylogic(){
		index++;
		// The counter runs 0 to 23 and wraps, so index>>2 stays within the six effect frames.
		if(index>23){
			index=0;
		}
		// Subtracting from y moves the item up the screen.
		y-=npc_speedy;
	}
	public void mypaint(GLEx g){
		// The clip is one frame wide, and the strip is shifted left by te_w times index>>2 so
		// frame 0 to 5 shows through; for example, index 13 gives frame 3, and each frame is held
		// for four ticks.
		g.setClip((int)(x+10), (int)(y+h-10), te_w, te_h);
		g.drawTexture(texiao, x+10-te_w*(index>>2), y+h-10);
		// The full-screen clip is restored first so the item is not cut to the frame window.
		g.setClip(0, 0, Data.pingw, Data.pingh);
		g.drawTexture(daoju, x ,y );
	}

}
