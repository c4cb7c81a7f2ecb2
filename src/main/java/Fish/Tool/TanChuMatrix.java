/*
 * Drives a pop-up scale animation. Each paint1 call advances the scale bei and applies a matrix
 * translated by 400 and 240 times (1-bei), and paint2 reapplies scale 1 afterwards. Opening
 * overshoots and settles at 1, then sets booltanchuok; closing shrinks to 0, then sets
 * boolcloseok. init resets everything so the object can be reused.
 */
package Fish.Tool;

import loon.core.geom.Matrix;
import loon.core.graphics.opengl.GLEx;

public class TanChuMatrix {

	private Matrix translationMatrix;
	private Matrix matrix;
	
	private float bei;
	private final float speed = 0.12f;
	private float bei_speed;

	public boolean isBooltanchuok() {
		return booltanchuok;
	}

	public void setBooltanchuok(boolean booltanchuok) {
		this.booltanchuok = booltanchuok;
	}

	private boolean booltanchuok;
	
	private boolean boolclose;
	private boolean boolcloseok;
	private int close_yanchi;
	

	public float getBei()
	{
		return bei;
	}
	
	public void setBei(float bei)
	{
		this.bei = bei;
	}
	
	public TanChuMatrix()
	{
		matrix = new Matrix();
		translationMatrix = new Matrix();
		this.bei_speed = speed;
		
	}

	public boolean isBoolclose() {
		return boolclose;
	}

	public void setBoolclose(boolean boolclose) {
		// The speed is set whatever the argument is; passing false sends bei back through the
		// opening branch, which snaps it to 1 once it drops below 0.93.
		this.bei_speed = -0.27f;
		booltanchuok = false;
		this.boolclose = boolclose;
	}

	public boolean isBoolcloseok() {
		return boolcloseok;
	}

	public void setBoolcloseok(boolean boolcloseok) {
		this.boolcloseok = boolcloseok;
	}

	public void init()
	{
		this.bei_speed = speed;
		this.bei=0;
		boolclose=false;
		boolcloseok = false;
		close_yanchi=0;
		booltanchuok = false;

	}

	/** 弹出绘制 * */
	public void paint1(GLEx g)
	{
		
		
		bei += bei_speed;
		if(!boolclose) {
			if (bei_speed > 0) 
			{
				// From 0 at 0.12 per call, bei passes 1.12 on call 10, then falls by 0.06 per call
				// and drops below 0.93 four calls later, settling at 1 on call 14.
				if (bei > 1.12f) 
				{
					bei = 1.12f;
					bei_speed = -bei_speed / 2;
				}
			} else if (bei_speed < 0) 
			{
				if (bei < 0.93f) 
				{
					bei = 1f;
					bei_speed = 0;
					booltanchuok = true;
				}
			}
		}else{
			// Closing shrinks to 0, then waits 11 more frames before boolcloseok is set.
			if(bei < 0){
				bei=0;
				close_yanchi++;
				if(close_yanchi>10){
					boolcloseok=true;
				}
			}
		}
		

		// 平移矩阵
		translationMatrix.translation(400*(1-bei), 240*(1-bei));
		
		// 变换矩阵
		matrix.scale(bei, bei);

		// 合成矩阵
		matrix.add(translationMatrix);

		// 设置矩阵
		g.setMatrixMode(matrix);
	}

	/** 复位 * */
	public void paint2(GLEx g)
	{
		matrix.scale(1, 1);
		g.setMatrixMode(matrix);
	}
	
	
}
