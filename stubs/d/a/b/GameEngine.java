package d.a.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game engine itself (not rebuilt): its update handlers, texture manager and scene.
 * A frame runs the engine's handlers, then the scene's, then the draw pass.
 */
public class GameEngine {
	private final List<d.a.b.c.c_2> handlers = new ArrayList<>();
	private final org.andengine.opengl.c.TextureManager textureManager = new org.andengine.opengl.c.TextureManager();
	private final d.a.b.d.b_2 options;
	private d.a.c.e.e scene;

	public GameEngine(d.a.b.d.b_2 pOptions) {
		options = pOptions;
	}

	/** Registers an update handler. */
	public void y(d.a.b.c.c_2 pHandler) {
		handlers.add(pHandler);
	}

	/** The texture manager. */
	public org.andengine.opengl.c.TextureManager j() {
		return textureManager;
	}

	public d.a.b.d.b_2 getOptions() {
		return options;
	}

	public void setScene(d.a.c.e.e pScene) {
		scene = pScene;
	}

	public void onFrame(float pSecondsElapsed, org.andengine.opengl.util.c_2 pGLState) {
		for (d.a.b.c.c_2 handler : handlers) {
			handler.y(pSecondsElapsed);
		}
		if (scene != null) {
			scene.update(pSecondsElapsed);
			scene.draw(pGLState, options.camera);
		}
	}
}
