package org.andengine.opengl.c.h.c;

/** Stand-in for the game engine's bitmap texture atlas: a texture of a given size. */
public class a_2 {
	public final org.andengine.opengl.c.TextureManager textureManager;
	public final int width, height;
	public final org.andengine.opengl.c.f options;

	public a_2(org.andengine.opengl.c.TextureManager pTextureManager, int pWidth, int pHeight, org.andengine.opengl.c.f pOptions) {
		textureManager = pTextureManager;
		width = pWidth;
		height = pHeight;
		options = pOptions;
	}
}
