package d.a.b.b;

/** Stand-in for the game engine's camera: its size, bounds and centre. */
public class a_2 {
	public float width, height;
	public float boundsX, boundsY, boundsWidth, boundsHeight;
	public float centerX, centerY;
	public boolean boundsEnabled;

	public a_2(float pX, float pY, float pWidth, float pHeight) {
		width = pWidth;
		height = pHeight;
		centerX = pX + pWidth / 2;
		centerY = pY + pHeight / 2;
	}

	public void H(boolean pEnabled) {
		boundsEnabled = pEnabled;
	}

	/** Sets the bounds. */
	public void F(float pX, float pY, float pWidth, float pHeight) {
		boundsX = pX;
		boundsY = pY;
		boundsWidth = pWidth;
		boundsHeight = pHeight;
	}

	/** Centres the camera on a point. */
	public void G(float pCenterX, float pCenterY) {
		centerX = pCenterX;
		centerY = pCenterY;
	}
}
