/*
 * Moves 100 rain drops diagonally down the screen and re-seeds any that fall past the bottom.
 * Position, scale and scaled size sit in parallel arrays indexed by drop. The constructor fills
 * them at random. While GameConfig.raining holds, update advances every drop, hands it to t0, and
 * calls x0 once after the loop.
 */
package com.cysavan.lightninghd;

public class RainDrops {
	private d.a.c.g.b.a_2 batch;
	private GameConfig mSettings;
	// drop positions, scales and sizes
	private float[] x, y, scale, width, height;

	// constructor
	public RainDrops(d.a.c.a_2 pLayer, org.andengine.opengl.d.e vertexBufferObjectManager) {
		mSettings = GameConfig.getInstance();
		x = new float[100];
		y = new float[100];
		scale = new float[100];
		width = new float[100];
		height = new float[100];
		batch = new d.a.c.g.b.a_2(
				GameConfig.getInstance().atlasSprites.get(12).e(), 100,
				vertexBufferObjectManager);
		pLayer.M(batch);
		// generate data for new object
		for (int i = 0; i < 100; i++) {
			x[i] = RandomUtil.getInstance().randomBetween(mSettings.cameraX,
					mSettings.screenWidth - mSettings.cameraX);
			y[i] = RandomUtil.getInstance().randomBetween(0,
					mSettings.screenHeight);
			scale[i] = RandomUtil.getInstance().randomBetween(0.3f, 1);
			width[i] = GameConfig.getInstance().atlasSprites.get(12).getWidth()
					* scale[i];
			height[i] = GameConfig.getInstance().atlasSprites.get(12)
					.getHeight() * scale[i];
		}
	}

	// set visibility based on settings
	public void updateVisibility() {
		if (batch == null) { return; }
		batch.h0(mSettings.raining);
	}
	
	// update raining
	public void update(float pSecondsElapsed) {
		// check for raining settings
		if (mSettings.raining) {
			int count = 100;
			for (int i = 0; i < count; i++) {
				// Speed grows with each drop's scale. At scale 0.5 and 1/60 s, x grows by 5 and y
				// by 10, so larger drops fall faster and further per frame.
				x[i] += scale[i] * pSecondsElapsed * 600;
				y[i] += scale[i] * pSecondsElapsed * 600 * 2;

				batch.t0(
						GameConfig.getInstance().atlasSprites.get(12), x[i],
						y[i], width[i], height[i], 0.7f, 0.7f, 0.7f, 1);

				// A drop past the bottom restarts above the top at y = -100 with a new random x.
				if (y[i] > mSettings.screenHeight + mSettings.cameraY) {
					x[i] = RandomUtil.getInstance().randomBetween(
							(mSettings.cameraX - 300),
							(mSettings.screenWidth - mSettings.cameraX));
					y[i] = -100;
				}
			}

			batch.x0();
		}
	}

}
