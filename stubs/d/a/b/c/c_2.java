package d.a.b.c;

/** Stand-in for the game engine's update handler, run on each frame. */
public interface c_2 {
	void y(float pSecondsElapsed);
}
