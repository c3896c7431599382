package d.a.c.g.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game engine's sprite batch: t0 queues one quad (x, y, w, h, r, g, b, a) and x0 makes
 * the queued quads the batch's drawn content.
 */
public class a_2 extends d.a.c.a_2 {
	private List<float[]> queued = new ArrayList<>();
	private List<float[]> drawn = new ArrayList<>();

	/**
	 * Capacity is ignored; the engine's batch throws once queued quads exceed it.
	 */
	public a_2(org.andengine.opengl.c.h.c.a_2 pTexture, int pCapacity, org.andengine.opengl.d.e pVertexBufferObjectManager) {
	}

	public void t0(org.andengine.opengl.c.j.c_2 pRegion, float pX, float pY, float pWidth, float pHeight,
			float pRed, float pGreen, float pBlue, float pAlpha) {
		queued.add(new float[] {pX, pY, pWidth, pHeight, pRed, pGreen, pBlue, pAlpha});
	}

	/** Submits the queued quads. */
	public void x0() {
		drawn = queued;
		queued = new ArrayList<>();
	}

	public List<float[]> getDrawn() {
		return drawn;
	}
}
