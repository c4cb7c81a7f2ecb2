package Fish.Menu;

import Fish.Game.Work.MyCanvas;
import Fish.Game.Work.MyGameMain;
import Fish.Tool.ALUTIL;
import Fish.Tool.Data;
import Fish.Tool.MyImage;
import Fish.Tool.MyQiPao;

import java.util.Vector;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

/**
 * The main menu: rising bubbles over the background, and a start button that opens level select.
 */
public class MyMenu extends MyGameMain {
	private LTexture bg;//背景圖
	private LTexture qipao;//氣泡
	private MyImage start;//開始
	private boolean boolstart;//開始按下
	private Vector<MyQiPao> vqipao;
	private int shua;

	public void init() {
		bg = new LTexture("assets/menu/start.jpg");
		qipao = new LTexture("assets/menu/qipao.png");
		start = new MyImage("menu/startbutton.png", 310, 330);
		vqipao = new Vector<MyQiPao>();
		ALUTIL.MusicSelect();
	}

	public void logic() {
		shua++;
		// A new bubble every 20 frames, somewhere along the lower part of the screen.
		if (shua % 20 == 0) {
			vqipao.add(new MyQiPao(qipao, ALUTIL.getRandomNumber(0, 760), ALUTIL.getRandomNumber(300,
					Data.pingh), 0.2f, 2.5f));
		}
		for (int i = 0; i < vqipao.size(); i++) {
			vqipao.elementAt(i).logic();
			if (vqipao.elementAt(i).isBoolpo()) {
				vqipao.removeElementAt(i);
				i--;
			}
		}
	}

	public void paint(GLEx g) {
		g.drawTexture(bg, 0, 0);
		for (int i = 0; i < vqipao.size(); i++) {
			vqipao.elementAt(i).paint(g);
		}
		if (boolstart) {
			start.paintBig(g);
		} else {
			start.paint(g);
		}
	}

	public void MouseDown(int x, int y) {
		boolstart = ALUTIL.MyhitPoint(x, y, start.getX(), start.getY(), start.getW(), start.getH());
	}

	public void MouseUp(int x, int y) {
		// Level select opens only when the press that began on the button also ends on it.
		if (boolstart && ALUTIL.MyhitPoint(x, y, start.getX(), start.getY(), start.getW(), start.getH())) {
			ALUTIL.StartSound("sound/enter.ogg", 1.0f);
			MyCanvas.mc.setDisplay(4);
		}
		boolstart = false;
	}

	public void MouseMove(int x, int y) {

	}

	public void pointnull() {
		bg.dispose();
		bg = null;
		qipao.dispose();
		qipao = null;
		start.pointnull();
		start = null;
		vqipao.removeAllElements();
		vqipao = null;
	}
}
