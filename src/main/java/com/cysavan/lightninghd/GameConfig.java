package com.cysavan.lightninghd;

import java.util.ArrayList;

/**
 * GameConfig stores the shared in-game configuration.
 * Only one instance of game config exists at a time.
 */

public class GameConfig {
	// ===========================================================
	// Engine configuration and other configuration
	// ===========================================================
	boolean lightning;
	boolean raining;
	String prefFileName;
	int versionCode;
	String versionName;
	// ===========================================================
	// Camera offset (shared by all the layers)
	// ===========================================================
	boolean landscape;
	d.a.c.e.e scene;
	/**
	 * Set in updateCameraBounds: -212 and 0 in portrait, 0 and 212 in landscape.
	 */
	int cameraX;
	int cameraY;
	// Scale for surface
	float scaleX;
	/**
	 * Scene size divided by display size, recomputed on each surface change.
	 */
	float scaleY;
	//=============================================================
	// Layers
	//=============================================================
	d.a.c.a_2 backLayer;
	d.a.c.a_2 midLayer;
	d.a.c.a_2 frontLayer;
	d.a.c.a_2 effectLayer;
	d.a.c.a_2 overlayLayer;
	d.a.c.a_2 hudLayer;
	// ===========================================================
	// Flags and other
	// ===========================================================
	boolean released;
	/**
	 * Read every frame, and while it is true LiveWallpaper starts Settings.
	 */
	boolean settingsRequested;
	int curAppVersion;
	int screenWidth;
	int screenHeight;
	float elapsedTime;
	/**
	 * Indexed by sheet row. LiveWallpaper clears both lists on destroy.
	 */
	ArrayList<org.andengine.opengl.c.j.c_2> atlasSprites;
	ArrayList<org.andengine.opengl.c.j.c_2> atlasBackgrounds;
	// ===========================================================
	// Getter & Setter
	// ===========================================================	
	private static GameConfig instance;
	/**
	 * Synchronized so that concurrent first calls share one instance. Fields are package-private
	 * and written directly by other classes.
	 */
	public static synchronized GameConfig getInstance(){
		if (instance == null){
			instance = new GameConfig();
		}
		return instance;
	}
	// ===========================================================
	// Constructors
	// ===========================================================
	private GameConfig() {
		// Default screen size
		screenWidth = 480;
		// LiveWallpaper replaces 480x800 before the scene is built.
		screenHeight = 800;
		// Starts at 60 rather than 0, then grows by pTime each frame.
		elapsedTime = 60.0f;
		// Initialize texture region lists
		atlasSprites = new ArrayList<org.andengine.opengl.c.j.c_2>();
		atlasBackgrounds = new ArrayList<org.andengine.opengl.c.j.c_2>();
		targetFps = 60;
		spawnInterval = 5;
		// Scene units per second. ParallaxBackground multiplies it by deltaTime, so 25 × 0.016 s =
		// 0.4 units per frame.
		moveSpeed = 25;
	}

	int targetFps;
	int spawnInterval;
	int moveSpeed;
}
