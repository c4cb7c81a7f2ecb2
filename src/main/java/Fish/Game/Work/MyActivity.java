package Fish.Game.Work;

import Fish.Tool.ALUtilRecord;
import Fish.Tool.AndroidSoundPool;
import Fish.Tool.Data;
import Fish.Tool.LoadSound;

import android.os.Bundle;

import loon.core.GameActivity;

/**
 * The program's start: loads the sounds and the saved progress, then shows the main menu.
 */
public class MyActivity extends GameActivity {

	public static MyActivity am;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		am = this;
		Data.SoundPool = new AndroidSoundPool(this);
		LoadSound.load();
		// 读取存档: 已开启的关卡, 每关的星星和分数
		Data.this_guanka = ALUtilRecord.getPreferencesInt("thisguanka");
		Data.stars = ALUtilRecord.getmyrecord("stars", Data.stars.length);
		Data.score = ALUtilRecord.getmyrecord("score", Data.score.length);
		MyCanvas.mc = new MyCanvas();
		MyCanvas.mc.setDisplay(1);
		setScreen(MyCanvas.mc);
	}
}
