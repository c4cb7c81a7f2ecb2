/*
 * Animates a bubble in one of two modes chosen by x_speed. With 0 it rises faster and faster,
 * grows, and fades quickly; otherwise it drifts left, fades in, holds for final_yanchi frames, and
 * fades out tinted.
 */
package Fish.Tool;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class MyQiPao2 {

	private LTexture qipao;
	private float dx;
	private float dy;
	private int w;
	private int h;
	private double speed;
	private float big;
	private int alp;
	private int alp_speed;
	private boolean boolpo;
	private boolean booldan;
	private float y_speed;
	private float x_speed;
	private int final_yanchi;
	private int yanchi_index;
	private float y_jiasu;

	public float getDy() {
		return dy;
	}

	public void setDy(float dy) {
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

	public MyQiPao2(LTexture qipao, float startX, float startY, float big,
			float y_speed, float x_speed) {

		this.qipao = qipao;
		dx = startX;
		dy = startY;
		w = qipao.getWidth();
		h = qipao.getHeight();

		// A zero x_speed leaves the field at its default 0, and logic and paint test that value to
		// choose the rising mode.
		if (x_speed == 0) {
			speed = ALUTIL.getRandomNumber(0, 10) / 1500f;
			this.alp = 100;
			this.alp_speed = 3;
		} else {
			this.x_speed = x_speed;
			this.alp = 0;
			this.final_yanchi = ALUTIL.getRandomNumber(200, 600);
			this.alp_speed = 1;
		}
		y_jiasu = 0.6f;
		this.big = big;
		this.y_speed = y_speed;

	}

	public void logic() {

		if (x_speed == 0) {

			// Speed gains 0.6 per frame up to 4, and lowering dy moves the bubble up; it grows
			// only while speed exceeds 1.
			y_speed += y_jiasu;
			if (y_speed > 4) {
				y_speed = 4;
			}

			if (y_speed > 1) {
				big += speed;
			}

			dy -= y_speed;

			// Starting at 100, alpha passes 150 on call 17 and is clamped, then drops by 5 and
			// goes below 15 after 28 more calls, on call 45.
			alp += alp_speed;
			if (alp > 150 && !booldan) {
				alp = 150;
				booldan = true;
				alp_speed = -5;
			}

			if (booldan) {
				if (alp < 15) {
					boolpo = true;
				}
			}
		} else {
			alp += alp_speed;
			if (alp > 60) {
				alp = 60;
			}

			// The fade-out starts only after final_yanchi frames; from 60 it takes 56 frames at -1
			// to drop below 5.
			yanchi_index++;
			if (yanchi_index > final_yanchi && !booldan) {
				booldan = true;
				alp_speed = -1;
			}

			if (booldan) {
				if (alp < 5) {
					boolpo = true;
				}
			}
			dx -= x_speed;
		}
	}

	public void paint(GLEx g) {

		g.setAlphaValue(this.alp);
		if (x_speed == 0) {
			g.drawTexture(qipao, dx - big * 50, dy, null, 0, null, big, null);
		} else {
			g.drawTexture(qipao, dx - big * 50, dy, LColor.lightSteelBlue, 0,
					null, big, null);
		}
		g.setAlphaValue(255);

	}

}
