package d.a.c.g;

/** Stand-in for the game engine's sprite: a texture region placed with a position, size and alpha. */
public class a_2 extends d.a.c.a_2 {
	private float x, y, width, height;
	private float alpha = 1;

	public a_2(float pX, float pY, org.andengine.opengl.c.j.c_2 pRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		x = pX;
		y = pY;
		width = pRegion.getWidth();
		height = pRegion.getHeight();
	}

	/** Moves the sprite. */
	public void g0(float pX, float pY) {
		x = pX;
		y = pY;
	}

	public float V() {
		return x;
	}

	public float W() {
		return y;
	}

	/** Sets the alpha. */
	public void f0(float pAlpha) {
		alpha = pAlpha;
	}

	public float R() {
		return alpha;
	}

	public float p0() {
		return width;
	}

	public float o0() {
		return height;
	}

	public void u0(float pWidth) {
		width = pWidth;
	}

	public void t0(float pHeight) {
		height = pHeight;
	}

	/** Sets the blend function (GL source and destination factors); nothing is rendered, so it is kept nowhere. */
	public void m0(int pSource, int pDestination) {
	}
}
