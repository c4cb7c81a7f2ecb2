/*
 * Animates one bubble sprite: logic advances alpha, height and scale each frame, paint draws it at
 * the current alpha, and isBoolpo reports when the fade-out is done.
 */
package Fish.Tool;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class MyQiPao {
	
	private LTexture qipao;
	private float dx;
	private float dy;
	private int w;
	private int h;
	private int ran;
	private double speed;
	private float big;
	private int alp;
	private int alp_speed;
	private boolean boolpo;
	private boolean booldan;
	private float y_speed;
	
	
	public float getDy() {
		return dy;
	}

	public void setDy(int dy) {
		this.dy = dy;
	}

	public float getBig() {
		return big;
	}

	public void setBig(float big) {
		this.big = big;
	}

	public boolean isBoolpo() {
		return boolpo;
	}

	public void setBoolpo(boolean boolpo) {
		this.boolpo = boolpo;
	}

	
	public MyQiPao(LTexture qipao,float startX,float startY,float big,float y_speed){
		
		this.qipao=qipao;
		ran=ALUTIL.getRandomNumber(0, 40);
		dx=ran+startX;
		dy=startY-ALUTIL.getRandomNumber(0, 50)+20;
		w=qipao.getWidth();
		h=qipao.getHeight();
		speed=ALUTIL.getRandomNumber(0, 8)/1500f;
		this.big=big;
		this.alp=30;
		this.alp_speed=4;
		this.y_speed=y_speed;
		
		
	}
	
	public void logic(){
		// Alpha climbs by 4 from 30, clamps at 160 on call 33, then falls by 3 and drops below 5
		// after 52 more calls, so boolpo turns true on call 85.
		this.alp+=alp_speed;
		if(this.alp>160){
			this.alp=160;
			booldan=true;
			alp_speed=-3;
		}
		
		if(booldan){
			if(this.alp<5){
				boolpo=true;
			}
		}
		
		dy-=y_speed;
		
		big+=speed;
		
	}
	
	
	public void paint(GLEx g){
		
		g.setAlphaValue(this.alp);
		
		// ran picks the horizontal offset: below 10 shifts left by big*50, 10 to 20 adds none,
		// above 20 shifts right.
		if(this.ran<10){
			g.drawTexture(qipao, this.dx-this.big*50, dy, null, 0, null, big,
					null);
		}else if(this.ran<=20){
			g.drawTexture(qipao, this.dx, dy, null, 0, null, big,
					null);
		}else{
			g.drawTexture(qipao, this.dx+this.big*50, dy, null, 0, null, big,
					null);
		}

		// Restores full opacity so later draws are not faded.
		g.setAlphaValue(255);
		
	}
	
	

}
