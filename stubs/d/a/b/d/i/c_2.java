package d.a.b.d.i;

/** Stand-in for the game engine's ratio resolution policy. */
public class c_2 {
	public final float width, height;

	public c_2(float pWidth, float pHeight) {
		width = pWidth;
		height = pHeight;
	}
}
