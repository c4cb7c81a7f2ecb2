package Fish.Tool;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * One tune from the assets, looping from the moment it is made until release().
 */
public class KTSound {
	private final MediaPlayer player = new MediaPlayer();

	public KTSound(Context context, String path) {
		try (AssetFileDescriptor fd = context.getAssets().openFd(path)) {
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			player.setLooping(true);
			player.prepare();
			player.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void release() {
		player.release();
	}
}
