package com.cysavan.lightninghd;

/**
 * Parallax background used to scroll the environment.
 */

public class ParallaxBackground {
	// ===========================================================
	// Managers
	// ===========================================================
	private GameConfig config = GameConfig.getInstance();

	// ===========================================================
	// Layer sprites
	// ===========================================================
	private d.a.c.g.a_2 [] sprites = new d.a.c.g.a_2[7];

	// ===========================================================
	// Methods
	// ===========================================================

	public ParallaxBackground(d.a.c.a_2 layer, d.a.c.a_2 layer2, org.andengine.opengl.d.e vbo) {
		// Needs atlasSprites indices 3 to 7. Sprites 0 and 1 share region 3 and sit side by side
		// at x 0 and 828.
		sprites[0] = new d.a.c.g.a_2(0, 557, GameConfig.getInstance().atlasSprites.get(3), vbo);
		sprites[1] = new d.a.c.g.a_2(828, 557, GameConfig.getInstance().atlasSprites.get(3), vbo);
		sprites[2] = new d.a.c.g.a_2(0, 152, GameConfig.getInstance().atlasSprites.get(4), vbo);
		sprites[3] = new d.a.c.g.a_2(200, 170, GameConfig.getInstance().atlasSprites.get(5), vbo);
		sprites[4] = new d.a.c.g.a_2(500, 230, GameConfig.getInstance().atlasSprites.get(5), vbo);
		sprites[5] = new d.a.c.g.a_2(30, 0, GameConfig.getInstance().atlasSprites.get(6), vbo);
		sprites[6] = new d.a.c.g.a_2(521, 0, GameConfig.getInstance().atlasSprites.get(7), vbo);
		// Every sprite is scaled by 4. The two sprites at y 0 go on the second layer and the rest
		// on the first.
		for (int i = 0; i < 7; i++){
			// Scale all the sprites
			RandomUtil.getInstance().scaleSprite(sprites[i], 4.0f);
			// Attach sprites to the parent
			if ((i == 5) || (i == 6)){
				layer2.M(sprites[i]);
			}
			else
			{
				layer.M(sprites[i]);
			}
		}
	}

	/**
	 * Each speed is moveSpeed times a per-sprite factor. With moveSpeed 25, sprites 0 and 1 move
	 * 25 units/s, 2 moves 28.75, 3 moves 32.5, 4 moves 37.5, and 5 and 6 move 45.
	 */
	public void scroll (float deltaTime) {
		// Define the deviation of one layer from another
		// The bigger value, the more noticeable bias
		// Layer speeds should differ slightly
		sprites[0].g0(sprites[0].V() + config.moveSpeed * deltaTime, sprites[0].W());
		sprites[1].g0(sprites[1].V() + config.moveSpeed * deltaTime, sprites[1].W());

		sprites[2].g0(sprites[2].V() + (config.moveSpeed * 1.15f) * deltaTime, sprites[2].W());
		sprites[3].g0(sprites[3].V() + (config.moveSpeed * 1.3f) * deltaTime, sprites[3].W());
		sprites[4].g0(sprites[4].V() + (config.moveSpeed * 1.5f) * deltaTime, sprites[4].W());

		sprites[5].g0(sprites[5].V() + (config.moveSpeed * 1.8f) * deltaTime, sprites[5].W());
		sprites[6].g0(sprites[6].V() + (config.moveSpeed * 1.8f) * deltaTime, sprites[6].W());
		
		// Wrap sprites that left the screen back to the left side
		for (int i = 0; i < 7; i++){
			// The wrap limit is 600 - (-212) = 812 in portrait and 1024 - 0 = 1024 in landscape.
			if (sprites[i].V() > config.screenWidth - config.cameraX){
				sprites[i].g0(-sprites[i].p0() - config.cameraX, sprites[i].W());
			}
		}
	}
}
