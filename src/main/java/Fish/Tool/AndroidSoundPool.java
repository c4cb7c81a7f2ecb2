package Fish.Tool;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.io.IOException;
import java.util.HashMap;

/**
 * The sound effects: each file is loaded once from the assets and then played by its path.
 */
public class AndroidSoundPool {
	private final Context context;
	private final SoundPool pool = new SoundPool.Builder().setMaxStreams(8).build();
	private final HashMap<String, Integer> ids = new HashMap<String, Integer>();

	public AndroidSoundPool(Context context) {
		this.context = context;
	}

	public void load(String path, int priority) {
		try (AssetFileDescriptor fd = context.getAssets().openFd(path)) {
			ids.put(path, pool.load(fd, priority));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Plays a loaded sound once at this volume on both sides. */
	public void play(String path, float volume) {
		Integer id = ids.get(path);
		if (id != null) {
			pool.play(id, volume, volume, 1, 0, 1f);
		}
	}
}
