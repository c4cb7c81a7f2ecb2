package Fish.Tool;

import android.content.Context;
import android.widget.Toast;

import loon.core.LSystem;

public class ToastUtil {

	/** A short toast, shown on the UI thread whatever thread asks. */
	public static void showMessage(final Context context, final String message) {
		LSystem.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
