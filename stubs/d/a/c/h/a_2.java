package d.a.c.h;

import android.util.Log;

/** Stand-in for the game engine's FPS logger: an update handler that logs the frame rate each second. */
public class a_2 implements d.a.b.c.c_2 {
	private float seconds;
	private int frames;

	@Override
	public void y(float pSecondsElapsed) {
		frames++;
		seconds += pSecondsElapsed;
		if (seconds >= 1) {
			Log.d("FPS", "FPS: " + frames / seconds);
			frames = 0;
			seconds = 0;
		}
	}
}
