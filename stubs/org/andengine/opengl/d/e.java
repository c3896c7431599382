package org.andengine.opengl.d;

/** Stand-in for the game engine's vertex buffer object manager (no GL here). */
public class e {
}
