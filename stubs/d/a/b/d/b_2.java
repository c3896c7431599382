package d.a.b.d;

/** Stand-in for the game engine's options: screen, orientation, resolution policy and camera. */
public class b_2 {
	public final boolean fullscreen;
	public final e orientation;
	public final d.a.b.d.i.c_2 resolutionPolicy;
	public final d.a.b.b.a_2 camera;
	private final a_2 renderOptions = new a_2();

	public b_2(boolean pFullscreen, e pOrientation, d.a.b.d.i.c_2 pResolutionPolicy, d.a.b.b.a_2 pCamera) {
		fullscreen = pFullscreen;
		orientation = pOrientation;
		resolutionPolicy = pResolutionPolicy;
		camera = pCamera;
	}

	public a_2 e() {
		return renderOptions;
	}

	/** The render options; c sets their one switch. */
	public static class a_2 {
		public boolean enabled = true;

		public void c(boolean pEnabled) {
			enabled = pEnabled;
		}
	}
}
