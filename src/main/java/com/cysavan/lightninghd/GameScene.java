/*
 * Singleton that owns the wallpaper's scene objects: one scaled background sprite plus the cloud,
 * parallax, lightning and rain objects, each attached to layers held in GameConfig. initScene must
 * run first, after the layers exist and atlasSprites is filled. applySettings pushes the current
 * settings to the rain, lightning and cloud objects, and updateScene advances every object by
 * LiveWallpaper.deltaTime each frame.
 */
package com.cysavan.lightninghd;

/**
 * GameScene creates and updates the in-game objects.
 * Only one instance of it exists at a time.
 */

public class GameScene {
	// ===========================================================
	// Managers
	// ===========================================================
	private GameConfig config = GameConfig.getInstance();

	// ===========================================================
	// Sprite sets
	// ===========================================================
	public d.a.c.g.a_2[] sprites = new d.a.c.g.a_2[1];
	// ===========================================================
	// Background
	// ===========================================================
	private ParallaxBackground parallaxBackground;
	// ===========================================================
	// Layer managers
	// ===========================================================
	private CloudSprites cloudSprites;
	private LightningBolts lightningBolts;
	private RainDrops rainDrops;
	// ===========================================================
	// Getter & Setter
	// ===========================================================
	private static GameScene instance;
	public static synchronized GameScene getInstance(){
		if (instance == null){
			instance = new GameScene();
		}
		return instance;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	private GameScene(){

	}

	public void initScene(org.andengine.opengl.d.e vbo, d.a.b.b.a_2 mCamera){
		// Needs atlasSprites to hold at least three regions; ParallaxBackground, created below,
		// reads indices up to 7, so eight are needed in all.
		sprites[0] = RandomUtil.getInstance().createSprite(0, 0, GameConfig.getInstance().atlasSprites.get(2), vbo);
		RandomUtil.getInstance().scaleSprite(sprites[0], 4.0f);
		for(int i = 0; i < 1; i++){
			config.backLayer.M(sprites[i]);
		}
		// Clouds, parallax and lightning all use midLayer; the parallax object also uses
		// frontLayer, and rain uses effectLayer.
		cloudSprites = new CloudSprites(config.midLayer, vbo);
		parallaxBackground = new ParallaxBackground(config.midLayer, config.frontLayer, vbo);
		lightningBolts = new LightningBolts(config.midLayer, vbo);
		rainDrops = new RainDrops(config.effectLayer, vbo);
	}

	public void applySettings(){
		// Returns early until initScene has run. rainDrops is created last there, so a
		// non-null value means the others exist too.
		if (rainDrops == null) return;
		rainDrops.updateVisibility();
		lightningBolts.applySettings();
		cloudSprites.applySettings();
	}

	public void checkOrientation(){
		// No orientation-specific handling
		if (GameConfig.getInstance().landscape){
		} else {	
		}
	}

	/**
	 * Has no null check, so it must not run before initScene. Every object gets the same frame
	 * time; with moveSpeed 25 and deltaTime 0.016 the slowest parallax sprites move 0.4 units this
	 * frame.
	 */
	public void updateScene(){
		parallaxBackground.scroll(LiveWallpaper.deltaTime);
		lightningBolts.update(LiveWallpaper.deltaTime);
		cloudSprites.update(LiveWallpaper.deltaTime);
		rainDrops.update(LiveWallpaper.deltaTime);
	}
}
