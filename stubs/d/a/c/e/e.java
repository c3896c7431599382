package d.a.c.e;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game engine's scene: an entity with a background switch and update handlers. */
public class e extends d.a.c.a_2 {
	private final List<d.a.b.c.c_2> handlers = new ArrayList<>();
	private boolean background = true;

	/** Turns the background on or off. */
	public void m0(boolean pEnabled) {
		background = pEnabled;
	}

	/** Registers an update handler, run on every frame. */
	public void e0(d.a.b.c.c_2 pHandler) {
		handlers.add(pHandler);
	}

	public void update(float pSecondsElapsed) {
		for (d.a.b.c.c_2 handler : handlers) {
			handler.y(pSecondsElapsed);
		}
	}
}
