/*
 * Runs the level-select screen: a paged 5×3 grid of 15 level tiles, with left/right arrows to
 * change page and a back button. init loads textures, places tiles and opens on the page holding
 * Data.this_guanka. paint draws unlocked tiles with star ratings and locked tiles, and runs the
 * fade that swaps pages. MouseDown only sets pressed flags; MouseUp acts on them and then clears
 * them all, so a tap needs both calls in that order. pointnull releases textures and nulls the
 * arrays, so it must come after the last paint or mouse call.
 */
package Fish.Menu;

import Fish.Game.Work.MyActivity;
import Fish.Game.Work.MyCanvas;
import Fish.Game.Work.MyGameMain;
import Fish.Tool.ALUTIL;
import Fish.Tool.Data;
import Fish.Tool.MyImage;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class MySelect extends MyGameMain {
	private MyImage[]back=new MyImage[2];//返回
	private MyImage[]fangxiang=new MyImage[2];//方向鍵
	
	private boolean boolenterleft,boolenterright;//左方向鍵,右方向鍵
	private boolean boolback;//返回
	private boolean boolenter;//進關
	private LTexture fangxiang_button;//方向鍵
	private MyImage[]lock=new MyImage[15];//鎖著關卡
	private LTexture bg;//背景圖
	private LTexture level_green;//綠色背景
	private LTexture level_lock;//鎖著關卡
	private LTexture level_num;//關卡數字
	private LTexture level_xin1;//空心
	private LTexture level_xin2;//滿心
	private MyImage[]green=new MyImage[15];//綠色關卡
	private int moren_ye;//原預設頁面
	private int guanka_ye;//第幾頁
	private int guanka_count;//該頁第一關的索引
	private int zuoyou_index;//0沒按下,1按左.2按右
	private int alp;//左右黑底
	private int alp_speed;//左右黑底速度
	/**
	 * Tile pitch: the lock texture size plus a 22-pixel horizontal and 16-pixel vertical gap.
	 */
	private int kuai_w;
	private int kuai_h;
	
	/**
	 * Page-relative index of the tile held down, or -1 when none; paint draws that tile enlarged.
	 */
	private int enter_index;
	 public void init()
	 {
		 bg=new LTexture("assets/menu/start.jpg");
		 level_green=new LTexture("assets/select/level_green.png");
		 level_lock=new LTexture("assets/select/level_lock.png");
		 level_num=new LTexture("assets/select/zi1.png");
		 level_xin1=new LTexture("assets/select/level_xin1.png");
		 level_xin2=new LTexture("assets/select/level_xin2.png");
		 
		 // Tile i sits at column i%5, row i/5 from origin (100,30); e.g. i=7 goes to column 2, row
		 // 1.
		 kuai_w=level_lock.getWidth()+22;
		 kuai_h=level_lock.getHeight()+16; 
		 int i=0;
		 for(i=0;i<mycount;i++)
		 {
			 lock[i]=new MyImage(level_lock,(i%5)*kuai_w+100,(i/5)*kuai_h+30);
			 
		 }
		 for(i=0;i<mycount;i++)
		 {
			 green[i]=new MyImage(level_green,(i%5)*kuai_w+100,(i/5)*kuai_h+30);
		 }
		 
		 fangxiang_button=new LTexture("assets/select/jiantou.png");
		 // The right arrow reuses the left-arrow texture flipped horizontally.
		 fangxiang[1]=new MyImage(fangxiang_button.flip(true,false),427,370);
		 fangxiang[0]=new MyImage(fangxiang_button,299,370);
		 for(i=0;i<back.length;i++)
		 {
			 back[i]=new MyImage("help/back"+(i+1)+".png",670,400);
		 }
		 // Opens on the page holding the current level: for Data.this_guanka=17, page 1, first
		 // index 15, and that page becomes the reference page for locking.
		 guanka_ye=Data.this_guanka/mycount;
		 guanka_count=guanka_ye*mycount;
		 moren_ye=guanka_ye;
		 enter_index=-1;
		 
		 // Package-name check runs last; a mismatch finishes the activity.
		 nickname(MyActivity.am.getPackageName());
	 }
	 public void pointnull()
	 {
		 fangxiang[1].pointnull();
		 fangxiang[1]=null;
		 fangxiang[0].pointnull();
		 fangxiang[0]=null;
		 fangxiang_button.dispose();
		 fangxiang_button=null;
		 
		 bg.dispose();
		 bg=null;
		 level_green.dispose();
		 level_green=null;
		 int i=0;
		 for(i=0;i<mycount;i++)
		 {
			 lock[i].pointnull();
			 lock[i]=null;
		 }
		 level_lock.dispose();
		 level_lock=null;
		 level_num.dispose();
		 level_num=null;
		 level_xin1.dispose();
		 level_xin1=null;
		 level_xin2.dispose();
		 level_xin2=null;
		 for(i=0;i<mycount;i++)
		 {
			 green[i].pointnull();
			 green[i]=null;
		 }
		 for(i=0;i<back.length;i++)
		 {
			 back[i].pointnull();
			 back[i]=null;
		 }
		 back=null;
		 
	 }
	 public void logic()
	 {

	 }
	public void paint(GLEx g)
	 {
		g.drawTexture(bg,0f,0f);
		g.setBlendMode(8);
		int i=0;
		// Page fade: alp climbs by 20 per frame to 180 (9 frames), then the page changes and alp
		// falls back below 0, where it clamps and the fade ends.
		if(alp_speed!=0)
		{
			alp+=alp_speed;
			if(alp>=180)
			{
				alp_speed=-alp_speed;
				// zuoyou_index 2 means the right arrow was released; anything else steps back a
				// page.
				if(zuoyou_index==2)
				{
					guanka_ye++;
					guanka_count=guanka_ye*mycount;
				}
				else
				{
					guanka_ye--;
					guanka_count=guanka_ye*mycount;
				}
			}
			
			if(alp<0)
			{
				alp=0;
				alp_speed=0;
				zuoyou_index=0;
			}
			// Tiles get alpha 180-alp, so they vanish at the page switch and reappear as alp
			// falls.
			g.setAlphaValue(180-alp);
		}
		
		// Pages before the reference page are fully unlocked and later pages fully locked; on the
		// reference page, tiles up to this_guanka%mycount are open.
		if(guanka_ye==moren_ye)
		{
			// Locked tiles begin right after the current level; with this_guanka=17, tiles 3..14
			// are locked.
			for(i=Data.this_guanka%mycount+1;i<mycount;i++)
			{
				lock[i].paint(g);		
			}
			for(i=0;i<=Data.this_guanka%mycount;i++)
			{
				if(i==enter_index)
				{
					green[i].paintBig(g);
				}
				else
				{
					green[i].paint(g);
				}
				
				// Three empty stars are drawn first; the switch overdraws 1 to 3 of them filled,
				// and any other value leaves them empty.
				g.drawTexture(level_xin1,(i%5)*kuai_w+110,(i/5)*kuai_h+75);
				g.drawTexture(level_xin1,(i%5)*kuai_w+135,(i/5)*kuai_h+88);
				g.drawTexture(level_xin1,(i%5)*kuai_w+161,(i/5)*kuai_h+75);
				
				// Data.stars is indexed by absolute level, page start plus tile index.
				switch(Data.stars[guanka_count+i])
				{
				case 1:
					g.drawTexture(level_xin2,(i%5)*kuai_w+110,(i/5)*kuai_h+75);
					break;
				case 2:
					g.drawTexture(level_xin2,(i%5)*kuai_w+110,(i/5)*kuai_h+75);
					g.drawTexture(level_xin2,(i%5)*kuai_w+135,(i/5)*kuai_h+88);
					break;
				case 3:
					g.drawTexture(level_xin2,(i%5)*kuai_w+110,(i/5)*kuai_h+75);
					g.drawTexture(level_xin2,(i%5)*kuai_w+135,(i/5)*kuai_h+88);
					g.drawTexture(level_xin2,(i%5)*kuai_w+161,(i/5)*kuai_h+75);
					break;
				}
			}
			for(i=0;i<=Data.this_guanka%mycount;i++)
			{
				// Shows the 1-based absolute level number; tile 1 on page 1 shows 17.
				ALUTIL.drawShuZiZhong(g,level_num,(i+1+guanka_count), (i%5)*kuai_w+128 ,(i/5)*kuai_h+47,null);
			}
		}
		else if(guanka_ye<moren_ye)
		{
			for(i=0;i<mycount;i++)
			{
				if(i==enter_index)
				{
					green[i].paintBig(g);
				}
				else
				{
					green[i].paint(g);
				}
				
				g.drawTexture(level_xin1,(i%5)*kuai_w+110,(i/5)*kuai_h+75);
				g.drawTexture(level_xin1,(i%5)*kuai_w+135,(i/5)*kuai_h+88);
				g.drawTexture(level_xin1,(i%5)*kuai_w+161,(i/5)*kuai_h+75);
				
				switch(Data.stars[guanka_count+i])
				{
				case 1:
					g.drawTexture(level_xin2,(i%5)*kuai_w+110,(i/5)*kuai_h+75);
					break;
				case 2:
					g.drawTexture(level_xin2,(i%5)*kuai_w+110,(i/5)*kuai_h+75);
					g.drawTexture(level_xin2,(i%5)*kuai_w+135,(i/5)*kuai_h+88);
					break;
				case 3:
					g.drawTexture(level_xin2,(i%5)*kuai_w+110,(i/5)*kuai_h+75);
					g.drawTexture(level_xin2,(i%5)*kuai_w+135,(i/5)*kuai_h+88);
					g.drawTexture(level_xin2,(i%5)*kuai_w+161,(i/5)*kuai_h+75);
					break;
				}
			}
			for(i=0;i<mycount;i++)
			{
				ALUTIL.drawShuZiZhong(g,level_num,(i+1+guanka_count), (i%5)*kuai_w+128 ,(i/5)*kuai_h+47,null);

			}
		}
		else
		{
			for(i=0;i<mycount;i++)
			{
				lock[i].paint(g);

			}
		}
		
		// Restores full opacity so the buttons and page label never fade.
		g.setAlphaValue(255);
		//返回與左右按鈕
		if(boolback)
		{
			back[1].paint(g);
		}
		else
		{
			back[0].paint(g);
		}
		if(boolenterleft)
		{
			fangxiang[0].paintBigGray(g);
		}
		else
		{
			fangxiang[0].paint(g);	
		}
		if(boolenterright)
		{
			fangxiang[1].paintBigGray(g);
		}
		else
		{
			fangxiang[1].paint(g);
		}
		// Page indicator: current page is 1-based, and the total is the fixed text "3".
		g.drawString(String.valueOf(guanka_ye+1), 398f-24, 397f+4);
		g.drawString("/", 398f-11,397f+8);
		g.drawString("3", 398f+2,397f+12);
	 }
	 public void MouseDown(int x, int y)
	 {
		 // The back button is tested first and works even during a fade; its bounds are inclusive,
		 // while the arrows use strict bounds.
		 if(x>=back[0].getX()&&x<=back[0].getX()+back[0].getW()
					&&y>=back[0].getY()&&y<=back[0].getY()+back[0].getH())
			{
				boolback=true;
				ALUTIL.StartSound("sound/enter.ogg", 1.0f);
			}
		else if(alp_speed==0)
		{
		 if(x>fangxiang[1].getX()&&x<fangxiang[1].getX()+fangxiang[1].getW()
				 &&y>fangxiang[1].getY()&&y<fangxiang[1].getY()+fangxiang[1].getH())
		 {
			 ALUTIL.StartSound("sound/enter.ogg", 1.0f);
			 boolenterright=true;
			 
		 }
		 else if(x>fangxiang[0].getX()&&x<fangxiang[0].getX()+fangxiang[0].getW()
				 &&y>fangxiang[0].getY()&&y<fangxiang[0].getY()+fangxiang[0].getH())
		 {
			 ALUTIL.StartSound("sound/enter.ogg", 1.0f);
			 boolenterleft=true;
			 
		 }
		 
		 else if(guanka_ye==moren_ye)
		 {
			 int i=0;
			 // Only unlocked tiles on the reference page respond; the first hit tile wins.
			 for(i=0;i<=Data.this_guanka%mycount;i++)
			   {
				   if(ALUTIL.MyhitPoint(x, y, green[i].getX(), green[i].getY(), green[i].getW(), green[i].getH()))
				   {
					   boolenter=true;
					   enter_index=i;
					   break;
				   }
			   }
		 }
		 else if(guanka_ye<moren_ye)
		 {
			 int i=0;
			 for(i=0;i<mycount;i++)
			   {
				   if(ALUTIL.MyhitPoint(x, y, green[i].getX(), green[i].getY(), green[i].getW(), green[i].getH()))
				   {
					   boolenter=true;
					   enter_index=i;
					   break;
				   }
			   }
		 }
		}
			 
		 
	 }
	 public void MouseUp(int x, int y)
	 {
		 // Back fires only if the press began on it and the release is still inside it.
		 if(boolback&&x>=back[0].getX()&&x<=back[0].getX()+back[0].getW()
					&&y>=back[0].getY()&&y<=back[0].getY()+back[0].getH())
		 {
			 MyCanvas.mc.setDisplay(1);
		 }
		else
		{
		 if(alp_speed==0)
		 {
			 
			 // A page change needs the arrow pressed, the release inside it and a page in range,
			 // so guanka_ye stays between 0 and 2.
			 if(boolenterright&&guanka_ye<2&&x>fangxiang[1].getX()&&x<fangxiang[1].getX()+fangxiang[1].getW()
					 &&y>fangxiang[1].getY()&&y<fangxiang[1].getY()+fangxiang[1].getH())
			 {
				 alp_speed=20;
				 zuoyou_index=2;
			 }
			 else if(boolenterleft&&guanka_ye>0&&x>fangxiang[0].getX()&&x<fangxiang[0].getX()+fangxiang[0].getW()
					 &&y>fangxiang[0].getY()&&y<fangxiang[0].getY()+fangxiang[0].getH())
			 {
				 alp_speed=20;
				 zuoyou_index=1;
			 }
		 }

		 if(boolenter)
		 {
			 // Absolute level to play: tile 1 on page 1 gives 1+15=16. The release position is not
			 // checked again.
			 Data.play_guanka=enter_index+guanka_ye*mycount;
			 MyCanvas.mc.setDisplay(5);
			 ALUTIL.StartSound("sound/start.ogg", 0.8f);
		 } 
		}
		 // Every press flag resets on any release, so a press that ends off its button does
		 // nothing.
		 boolenter=false;
		 boolenterright=false;
		 boolenterleft=false;
		 boolback=false;
		 enter_index=-1;
	 }
	 public void MouseMove(int x, int y)
	 {

	 }
	
	//每頁關卡數
	private final int mycount=15;
	//校驗包名的MD5,不符則結束程式
	private void nickname( String plainText ) {
		  
		  
		    try {
		      MessageDigest md = MessageDigest.getInstance("MD5");
		      md.update( plainText.getBytes() );
		      byte b[] = md.digest();
		      
		      int i;
		      
		      StringBuffer buf = new StringBuffer("");
		      // Builds the digest as lowercase hex with two digits per byte; negative bytes are
		      // shifted into 0..255 first.
		      for (int offset = 0; offset < b.length; offset++) {
		        i = b[offset];
		        if(i<0)
		          i+= 256;
		        if(i<16)
		          buf.append("0");
		        buf.append(Integer.toHexString(i));
		      }
		      // Only the first eight hex characters are compared; a mismatch finishes the
		      // activity.
		      if(!buf.toString().substring(0,8).endsWith("7fb481c5"))
		       {
		    	  MyActivity.am.finish();
		      }
		      
		      
		    } catch (NoSuchAlgorithmException e) {
		      e.printStackTrace();
		    }
		    
		    
		  }
}
