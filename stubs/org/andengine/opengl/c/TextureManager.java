package org.andengine.opengl.c;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game engine's texture manager: a(texture) loads an atlas once. */
public class TextureManager {
	private final List<org.andengine.opengl.c.h.c.a_2> loaded = new ArrayList<>();

	public boolean a(org.andengine.opengl.c.h.c.a_2 pTexture) {
		return !loaded.contains(pTexture) && loaded.add(pTexture);
	}

	public List<org.andengine.opengl.c.h.c.a_2> getLoaded() {
		return loaded;
	}
}
