package org.andengine.opengl.c.j;

/** Stand-in for the game engine's texture region: a rectangle of a texture. */
public class c_2 {
	private final org.andengine.opengl.c.h.c.a_2 texture;
	public final float x, y;
	private final float width, height;

	public c_2(org.andengine.opengl.c.h.c.a_2 pTexture, float pX, float pY, float pWidth, float pHeight) {
		texture = pTexture;
		x = pX;
		y = pY;
		width = pWidth;
		height = pHeight;
	}

	/** The texture. */
	public org.andengine.opengl.c.h.c.a_2 e() {
		return texture;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
