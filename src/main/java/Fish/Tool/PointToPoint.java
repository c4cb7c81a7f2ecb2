/*
 * Moves a point from (x1,y1) toward (x2,y2) in a straight line at a speed that changes by
 * jia_speed on each logic call. getX1 and getY1 give the current position, and isBoolok reports
 * arrival.
 */
package Fish.Tool;

public class PointToPoint {
	
	private float x1;
	private float y1;
	private float x2;
	private float y2;
	private float w;
	private float h;
	private float speedx;
	private float speedy;
	private boolean boolleft;
	private boolean boolup;
	private float chu_speed;
	private float jia_speed;
	private boolean boolok;
	
	
	public float getX1() {
		return x1;
	}

	public float getY1() {
		return y1;
	}

	public boolean isBoolok() {
		return boolok;
	}

	
	public PointToPoint(float x1,float y1,float x2,float y2,float chu_speed,float jia_speed){
		
		if(x1>x2){
			boolleft=true;
			w=x1-x2;
		}else{
			boolleft=false;
			w=x2-x1;
		}
		
		if(y2<y1){
			boolup=true;
			h=y1-y2;
		}else{
			boolup=false;
			h=y2-y1;
		}
		
		this.x1=x1;
		this.y1=y1;
		this.x2=x2;
		this.y2=y2;
		
		// A zero span becomes 1, so the ratio in logic never divides by zero.
		if(w==0){
			w=1;
		}
		if(h==0){
			h=1;
		}
		this.chu_speed=chu_speed;
		this.jia_speed=jia_speed;
		
		boolok=false;
		
		
	}
	
	public void logic(){
		
		// Speed changes before the step. The longer axis moves chu_speed and the shorter one moves
		// that times the span ratio; for example, (0,0) to (100,50) with chu_speed 5 and jia_speed
		// 1 moves by (6,3) on the first call.
		chu_speed+=jia_speed;
		
		if(w>h){
			speedx=chu_speed;
			speedy=chu_speed*(h/w);
		}else{
			speedy=chu_speed;
			speedx=chu_speed*(w/h);
		}
		
		// A step that reaches or passes the target along the longer axis ends on the target.
		if((w>h?Math.abs(x2-x1):Math.abs(y2-y1))<=chu_speed){
			x1=x2;
			y1=y2;
			boolok=true;
			return;
		}
		
		if(boolleft){
			if(boolup){
				x1-=speedx;
				y1-=speedy;
				// Arrival means within 20 on x and within 10 on y, or a step that reaches the target.
				if(Math.abs(x1-x2)<20 && Math.abs(y1-y2)<10){
					boolok=true;
				}
			}else{
				x1-=speedx;
				y1+=speedy;
				if(Math.abs(x1-x2)<20 && Math.abs(y1-y2)<10){
					boolok=true;
				}
			}
		}else{
			if(boolup){
				x1+=speedx;
				y1-=speedy;
				if(Math.abs(x1-x2)<20 && Math.abs(y1-y2)<10){
					boolok=true;
				}
			}else{
				x1+=speedx;
				y1+=speedy;
				if(Math.abs(x1-x2)<20 && Math.abs(y1-y2)<10){
					boolok=true;
				}
			}
			
		}
		
	}
	
}
