/*
 * Turns the direction from point one to point two into a whole number of degrees, by brute-force
 * search instead of an inverse trig call.
 */
package Fish.Tool;

public class MyJiaoDu {
	
	// 按象限逐度搜索,找到与目标点距离误差在 chazhi 内的角度;找不到时返回该象限的上界
	public static int getJiaoDu(float myx1,float myy1,float myx2,float myy2){

		int angle=0;
		double dy=Math.max(myy1, myy2)-Math.min(myy1, myy2);
		double dx=Math.max(myx1, myx2)-Math.min(myx1, myx2);
		double juli=Math.sqrt(dy*dy+dx*dx);
		
		// The tolerance is 1% of the distance on each axis; for coinciding points it is 0, the
		// first branch matches at i=0, and the result is 0.
		double chazhi=juli/100;
		
		if(myx2>=myx1 && myy2>=myy1){
			// Angle 0 points along +y and grows toward +x, since sin drives x and cos drives y.
			// For example, (0,0) to (100,0) lands here, but even 89 degrees leaves a y term near
			// 1.75, outside the tolerance of 1, so 90 is returned.
			angle=90;
			for(int i=0;i<90;i++){
				if( myx1+Math.sin(Math.PI*i/180)*juli>=myx2-chazhi
						&&
						myx1+Math.sin(Math.PI*i/180)*juli<=myx2+chazhi
						&&
						myy1+Math.cos(Math.PI*i/180)*juli>=myy2-chazhi
						&&
						myy1+Math.cos(Math.PI*i/180)*juli<=myy2+chazhi
						){
					angle=i;
					break;
				}
			}
		}else if(myx2>=myx1 && myy2<myy1){
			angle=180;
			for(int i=90;i<180;i++){
				if( myx1+Math.sin(Math.PI*i/180)*juli>=myx2-chazhi
						&&
						myx1+Math.sin(Math.PI*i/180)*juli<=myx2+chazhi
						&&
						myy1+Math.cos(Math.PI*i/180)*juli>=myy2-chazhi
						&&
						myy1+Math.cos(Math.PI*i/180)*juli<=myy2+chazhi
						){
					angle=i;
					break;
				}
			}
		}else if(myx2<=myx1 && myy2<=myy1){
			angle=270;
			for(int i=180;i<270;i++){
				if( myx1+Math.sin(Math.PI*i/180)*juli>=myx2-chazhi
						&&
						myx1+Math.sin(Math.PI*i/180)*juli<=myx2+chazhi
						&&
						myy1+Math.cos(Math.PI*i/180)*juli>=myy2-chazhi
						&&
						myy1+Math.cos(Math.PI*i/180)*juli<=myy2+chazhi
						){
					angle=i;
					break;
				}
			}
		}else if(myx2<=myx1 && myy2>myy1){
			angle=360;
			for(int i=270;i<360;i++){
				if( myx1+Math.sin(Math.PI*i/180)*juli>=myx2-chazhi
						&&
						myx1+Math.sin(Math.PI*i/180)*juli<=myx2+chazhi
						&&
						myy1+Math.cos(Math.PI*i/180)*juli>=myy2-chazhi
						&&
						myy1+Math.cos(Math.PI*i/180)*juli<=myy2+chazhi
						){
					angle=i;
					break;
				}
			}
		}
		
		return angle;
	}
	
	
	

}
