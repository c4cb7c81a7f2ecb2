/*
 * Runs the in-game overlay for pause, win and lose, plus the pause button shown during play. init
 * selects the mode, pauses play through Data.bool_stop and restarts the fade and star bounce.
 * paint draws a sliding level number, then either the pause button or the dimmed panel with stars
 * and two buttons. Input is a press/release pair: MouseDown only marks a button, and MouseUp acts
 * if the release lands on that same button. The panel closes itself through tanchumx in pause
 * mode, or raises boolcloseok for the caller.
 */
package Fish.MyGame;

import Fish.Game.Work.MyCanvas;
import Fish.Tool.ALUTIL;
import Fish.Tool.Data;
import Fish.Tool.MyImage;
import Fish.Tool.TanChuMatrix;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

import mad.s.h.RAM;

public class MyGameMenu {
	private int gamemenu_index;//游戏菜单编号0：暂停，1：胜利，2：失败
	private boolean boolcloseok;//菜单已关闭
	/**
	 * Alpha of the black dimming layer: init sets it to 35, and paint raises it by 4 per frame up
	 * to 180.
	 */
	private int alp;
	private LTexture levels;
	private int guanka_count;
	/**
	 * Vertical bounce offsets of the three stars and the shared step. Only one star moves at a
	 * time, handing the step on when its offset comes back to 0.
	 */
	private int tiao_index1,tiao_index2,tiao_index3;private float tiao_speed;
	private LTexture[] xing1=new LTexture[2];
	private LTexture[] xing2=new LTexture[2];
	private int tiao_yanchi;
	private boolean booltiao1,booltiao2,booltiao3;
	private MyImage stop;
	private MyImage start;
	private LTexture bg;
	private int bgx,bgy;
	private MyImage menu,next,play,retry;
	/**
	 * Set by a press on the menu button or the right-hand button, which then paints enlarged and
	 * grey; every release clears both.
	 */
	private boolean boolmenu;
	private boolean boolright;
	private LTexture win,over,pause;
	private TanChuMatrix tanchumx;
	
	public MyGameMenu(){
		levels=new LTexture("assets/game/gamemenu/levels.png");
		stop=new MyImage("game/gamemenu/stop.png", 0, 120);
		start=new MyImage("game/gamemenu/start.png", 0, 120);
		bg=new LTexture("assets/game/gamemenu/bg.png");
		bgx=185;
		bgy=120;
		menu=new MyImage("game/gamemenu/menu.png", bgx+33, bgy+142);
		next=new MyImage("game/gamemenu/next.png", bgx+295, bgy+142);
		play=new MyImage("game/gamemenu/play.png", bgx+295, bgy+142);
		retry=new MyImage("game/gamemenu/retry.png", bgx+295, bgy+142);
		win=new LTexture("assets/game/gamemenu/win.png");
		over=new LTexture("assets/game/gamemenu/over.png");
		pause=new LTexture("assets/game/gamemenu/pause.png");
		xing1[0]=new LTexture("assets/game/gamemenu/x1.png");
		xing1[1]=new LTexture("assets/game/gamemenu/x2.png");
		xing2[0]=new LTexture("assets/game/gamemenu/bx1.png");
		xing2[1]=new LTexture("assets/game/gamemenu/bx2.png");
		tanchumx=new TanChuMatrix();
	}
	
	public int getGame_index() {
		return gamemenu_index;
	}

	public void setGame_index(int game_index) {
		this.gamemenu_index = game_index;
	}

	public boolean isBoolcloseok() {
		return boolcloseok;
	}

	public void setBoolcloseok(boolean boolcloseok) {
		this.boolcloseok = boolcloseok;
	}
	
	
	/**
	 * Resets the popup animation and restarts the level-number slide-in from its first frame.
	 */
	public void inittanchu(){
		tanchumx.init();
		guanka_count=0;
	}
	
	/**
	 * Win and lose stop the music and play their sound. Data.winindex and Data.overindex count
	 * these, and every second one calls RAM.in() and resets the count. Every mode then pauses
	 * play, restarts the dim at 35, starts the bounce with star 1 at step -1.4 and clears
	 * boolcloseok.
	 */
	public void init(int index){//0:正常菜单，1：胜利菜单，2：失败菜单
		switch(index){
		case 1:
			ALUTIL.OpenCloseMusic("", false);
			ALUTIL.StartSound("sound/win.ogg", 0.65f);
		Data.winindex++;
		if (Data.winindex==2) {
		 RAM.in();
		 Data.winindex=0;
		}
		break;
		case 2:
			ALUTIL.OpenCloseMusic("", false);
			ALUTIL.StartSound("sound/over.ogg", 0.8f);
		Data.overindex++;
		if (Data.overindex==2) {
			 RAM.in();	
			Data.overindex=0;
		}
		break;
		}
		Data.bool_stop=true;
		tiao_speed=-1.4f;
		booltiao1=true;
		alp=35;
		gamemenu_index=index;
		boolcloseok=false;
	}
	
	/**
	 * Disposes all textures and images and nulls the fields, so no other method may be called
	 * afterwards.
	 */
	public void pointnull(){
		levels.dispose();levels=null;
		stop.pointnull();stop=null;
		start.pointnull();start=null;
		bg.dispose();bg=null;
		menu.pointnull();menu=null;
		next.pointnull();next=null;
		play.pointnull();play=null;
		retry.pointnull();retry=null;
		win.dispose();win=null;
		over.dispose();over=null;
		pause.dispose();pause=null;
		xing1[0].dispose();xing1[0]=null;
		xing1[1].dispose();xing1[1]=null;
		xing2[0].dispose();xing2[0]=null;
		xing2[1].dispose();xing2[1]=null;
	}
	/**
	 * The stars stay still for the first 100 ticks of each cycle, then stars 1, 2 and 3 bounce in
	 * turn. The int offsets take the float step with truncation: from 0 at -1.4 they go -1, -2 …
	 * -8, and after the flip to +1.4 they go -6, -4, -2, 0, 1. The value 1 is above 0, so the
	 * offset snaps to 0, the step flips back and the next star starts.
	 */
	public void xingxingtiaologic(){//星星跳动逻辑
		tiao_yanchi++;
		if(tiao_yanchi>=100){//延迟一定时间后，星星才开始动
		if(booltiao1){
			tiao_index1+=tiao_speed;
			if(tiao_index1<-7){
				tiao_speed=-tiao_speed;
			}
			if(tiao_index1>0){
				tiao_index1=0;
				tiao_speed=-tiao_speed;
				booltiao1=false;
				booltiao2=true;
			}
		}else if(booltiao2){
			tiao_index2+=tiao_speed;
			if(tiao_index2<-7){
				tiao_speed=-tiao_speed;
			}
			if(tiao_index2>0){
				tiao_index2=0;
				tiao_speed=-tiao_speed;
				booltiao2=false;
				booltiao3=true;
			}
		}
		if(booltiao3){
			tiao_index3+=tiao_speed;
			if(tiao_index3<-7){
				tiao_speed=-tiao_speed;
			}
			if(tiao_index3>0){
				tiao_index3=0;
				tiao_speed=-tiao_speed;
				booltiao3=false;
				}
		}
		}
		// At 201 the cycle restarts with star 1. The step is negative again by then, because each
		// star ends by flipping it back.
		if(tiao_yanchi>200){//如果跳完了，再次跳动需要一定的时间
			tiao_yanchi=0;
			booltiao1=true;
		}
	}
	
	public void paint(GLEx g){
		// For 65 paints the number slides left 4 pixels a frame, from x 496 to 240. The label 32
		// pixels to its right is clipped at x 510, so it only appears once it passes that edge.
		if(guanka_count<65){//关卡编号从右向左滑入
			guanka_count++;
			ALUTIL.drawShuZiZhong(g, MyGame.zi, Data.play_guanka+1, 500-guanka_count*4, 241, null);
			g.setClip(0, 0, 510, Data.pingh);
			g.drawTexture(levels, 500-guanka_count*4+32, 230);
			g.setClip(0, 0, Data.pingw, Data.pingh);
			g.resetColor();
		}
			if(Data.bool_stop){//暂停
			alp+=4;
			if(alp>180){alp=180;}
			xingxingtiaologic();
			start.paint(g);
			g.setBlendMode(1);
			g.setAlphaValue(alp);
			g.setColor(LColor.black);
			g.fillRect(0, 0, Data.pingw, Data.pingh);
			g.setAlphaValue(255);
			g.resetColor();
			g.setBlendMode(8);
			tanchumx.paint1(g);
			g.drawTexture(bg, bgx, bgy);
			//绘制三个xing星的颜色
			switch(gamemenu_index){
			case 0://暂停
				g.drawTexture(pause, bgx + 102, bgy-60);
				g.drawTexture(xing2[0], 340, bgy+10+tiao_index2);
				g.drawTexture(xing1[0], 243, bgy + 60 + tiao_index1);
				g.drawTexture(xing1[0], 462, bgy + 60 + tiao_index3);
				break;
			case 1://胜利
				g.drawTexture(win, bgx + 95, bgy-65);
				g.drawTexture(xing2[0], 340, bgy+10+tiao_index2);
				g.drawTexture(xing1[0], 243, bgy + 60 + tiao_index1);
				g.drawTexture(xing1[0], 462, bgy + 60 + tiao_index3);
				g.drawTexture(xing1[1], 243, bgy + 60 + tiao_index1);
				// On a win the left star is always lit. A Data.LIFE of 2 adds the middle star and
				// 3 adds the right one as well.
				switch(Data.LIFE){
				case 2:
					g.drawTexture(xing2[1], 340, bgy+10+tiao_index2);
					break;
				case 3:
					g.drawTexture(xing2[1], 340, bgy+10+tiao_index2);
					g.drawTexture(xing1[1], 462, bgy + 60 + tiao_index3);
					break;
				}
				break;
			case 2://失败
				g.drawTexture(over, bgx + 95, bgy-65);
				g.drawTexture(xing2[0], 340, bgy+10+tiao_index2);
				g.drawTexture(xing1[0], 243, bgy + 60 + tiao_index1);
				g.drawTexture(xing1[0], 462, bgy + 60 + tiao_index3);
				break;
				}
			if (boolmenu) {
				menu.paintBigGray(g);
			}else{
				menu.paint(g);	
			}
			// Play, next and retry share one position, and input is hit-tested against play's
			// bounds for all three.
			switch(gamemenu_index){
			case 0:
				if(boolright){
					play.paintBigGray(g);
					}else{
						play.paint(g);
					}
				break;
			case 1:
				if(boolright){
				next.paintBigGray(g);
				}else{
					next.paint(g);
				}
				break;
			case 2:
				if(boolright){
					retry.paintBigGray(g);
					}else{
						retry.paint(g);
					}
				break;
			}
			tanchumx.paint2(g);
			if(tanchumx.isBoolcloseok()){
				Data.bool_stop=false;//没有暂停
				tanchumx.init();//开始从小放大
			}
		}else{//没有暂停
		stop.paint(g);
		}
		g.setBlendMode(1);
	}
	
	/**
	 * While paused, a press only marks a button, and only once the popup reports it has fully
	 * opened. Otherwise a press on the start button opens the pause panel, and every third such
	 * press calls RAM.in().
	 */
	public void MouseDown(int x,int y){
			if (Data.bool_stop) {
				if(tanchumx.isBooltanchuok()){
					//暂停的按钮面板已经出来
					if(x>menu.getX()&&x<menu.getX()+menu.getW()
							&&y>menu.getY()&&y<menu.getY()+menu.getH()){
						boolmenu=true;
						ALUTIL.StartSound("sound/enter.ogg", 1.0f);
					}else if(x>play.getX()&&x<play.getX()+play.getW()
								&&y>play.getY()&&y<play.getY()+play.getH()){
								boolright=true;
						ALUTIL.StartSound("sound/enter.ogg", 1.0f);
							}
					}
			}else{
				if(x>start.getX()&&x<start.getX()+start.getW()
						&&y>start.getY()&&y<start.getY()+start.getH()){
					init(0);//初始化正常暂停面板
					Data.index++;
					if (Data.index==3) {
						Data.index=0;
						RAM.in();
					}
					ALUTIL.StartSound("sound/enter.ogg", 1.0f);
				}
		}
	}
	
	/**
	 * Acts only if the press began on the same button and the release is still inside it, so
	 * dragging off the button cancels the action.
	 */
	public void MouseUp(int x,int y){
		if (boolmenu
				&&x>menu.getX()&&x<menu.getX()+menu.getW()
					&&y>menu.getY()&&y<menu.getY()+menu.getH()){
				if (Data.as!=null) {
					Data.as.release();
					Data.as=null;
				}
				MyCanvas.mc.setDisplay(1);
		}else if(boolright
				&&x>play.getX()&&x<play.getX()+play.getW()
					&&y>play.getY()&&y<play.getY()+play.getH()){
				switch(gamemenu_index){
				case 0://正常菜单
					tanchumx.setBoolclose(true);//tanchu面板缩小随之MyGame面板解除暂停
					break;
				case 1://胜利菜单
					Data.play_guanka++;//下一关
						if(Data.play_guanka>Data.BestBig_guanka){//玩到这一关就一直玩这一关
							Data.play_guanka=Data.BestBig_guanka;
						}
					break;
				case 2:
					break;
				}
				// Set in all three modes, including retry where nothing else changes here. It
				// stays true until init or setBoolcloseok clears it.
				boolcloseok=true;
		}
		// Both press flags clear on every release, whether or not it hit a button.
		boolmenu=false;
		boolright=false;
	}

}
