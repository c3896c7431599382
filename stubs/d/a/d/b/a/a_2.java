package d.a.d.b.a;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * Stand-in for the game engine's live wallpaper service (the engine is not rebuilt). It runs the game
 * as the engine does: onCreate asks e() for the options; the first surface runs f, b and c through
 * their callbacks; a surface change calls d; while visible, frames run on the main looper about 60
 * times a second. Nothing is rendered: the draw pass only calls d0 on the visible entities.
 */
public abstract class a_2 extends WallpaperService {
	public d.a.b.GameEngine d_4;
	/** The last touch action: "none", "down", "move" or "up". */
	public String l_2 = "none";
	/** The last touch point. */
	public float m, n;
	private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
	private final org.andengine.opengl.util.c_2 glState = new org.andengine.opengl.util.c_2();
	private boolean gameCreated;

	public abstract d.a.b.d.b_2 e();

	public abstract void f(d.a.f.a_2.a_3 pOnCreateResourcesCallback) throws Exception;

	public abstract void b(d.a.f.a_2.b_2 pOnCreateSceneCallback) throws Exception;

	public abstract void c(d.a.c.e.e pScene, d.a.f.a_2.c_2 pOnPopulateSceneCallback) throws Exception;

	/** Surface changed. */
	public abstract void d(org.andengine.opengl.util.c_2 pGLState, int pWidth, int pHeight);

	/** Resumed. */
	public void B() {
	}

	/** Paused. */
	protected void y() {
	}

	public org.andengine.opengl.d.e q() {
		return vertexBufferObjectManager;
	}

	public org.andengine.opengl.c.TextureManager p() {
		return d_4.j();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		d_4 = new d.a.b.GameEngine(e());
	}

	@Override
	public Engine onCreateEngine() {
		return new GameWallpaperEngine();
	}

	private interface Step {
		void run() throws Exception;
	}

	private static void run(Step pStep) {
		try {
			pStep.run();
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	private class GameWallpaperEngine extends Engine {
		private final Handler handler = new Handler(Looper.getMainLooper());
		private long lastFrame;
		private final Runnable frame = new Runnable() {
			@Override
			public void run() {
				long now = SystemClock.uptimeMillis();
				d_4.onFrame((now - lastFrame) / 1000f, glState);
				lastFrame = now;
				handler.postDelayed(this, 16);
			}
		};

		@Override
		public void onSurfaceCreated(SurfaceHolder pHolder) {
			if (gameCreated) return;
			gameCreated = true;
			run(() -> f(() -> run(() -> b(scene -> {
				d_4.setScene(scene);
				run(() -> c(scene, () -> { }));
			}))));
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder pHolder, int pFormat, int pWidth, int pHeight) {
			d(glState, pWidth, pHeight);
		}

		@Override
		public void onVisibilityChanged(boolean pVisible) {
			handler.removeCallbacks(frame);
			if (pVisible) {
				B();
				lastFrame = SystemClock.uptimeMillis();
				handler.post(frame);
			} else {
				y();
			}
		}

		@Override
		public void onTouchEvent(MotionEvent pEvent) {
			int action = pEvent.getActionMasked();
			l_2 = action == MotionEvent.ACTION_DOWN ? "down" : action == MotionEvent.ACTION_UP ? "up" : "move";
			m = pEvent.getX();
			n = pEvent.getY();
		}

		@Override
		public void onDestroy() {
			handler.removeCallbacks(frame);
		}
	}
}
