package org.andengine.opengl.util;

/** Stand-in for the game engine's GL state. */
public class c_2 {
	public boolean dithering;

	/** Turns dithering on. */
	public void l() {
		dithering = true;
	}
}
