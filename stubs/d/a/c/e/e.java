package d.a.c.e;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game engine's scene: an entity with update handlers. */
public class e extends d.a.c.a_2 {
	private final List<d.a.b.c.c_2> handlers = new ArrayList<>();

	/** Turns the background on or off; nothing is rendered, so it is kept nowhere. */
	public void m0(boolean pEnabled) {
	}

	/** Registers an update handler, run on every frame. */
	public void e0(d.a.b.c.c_2 pHandler) {
		handlers.add(pHandler);
	}

	/**
	 * Runs handlers only; the engine's scene also updates its children.
	 */
	public void update(float pSecondsElapsed) {
		for (d.a.b.c.c_2 handler : handlers) {
			handler.y(pSecondsElapsed);
		}
	}
}
