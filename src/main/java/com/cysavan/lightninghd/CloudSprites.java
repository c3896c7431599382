package com.cysavan.lightninghd;

import android.opengl.GLES20;

public class CloudSprites {
	private GameConfig mSettings;
	// cloud sprites
	private d.a.c.g.a_2[] aClouds;
	// array of timers for the sprites
	private float[] aTimers;
	// threshold
	private float mThreshold;
	
	// constructor
	public CloudSprites(d.a.c.a_2 pLayer, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		mSettings = GameConfig.getInstance();
		aClouds = new d.a.c.g.a_2[3];
		aTimers = new float[3];
		mThreshold = 10;
		aClouds[0] = new d.a.c.g.a_2(53, 67, 
				GameConfig.getInstance().atlasSprites.get(9),
				pVertexBufferObjectManager);
		
		aClouds[1] = new d.a.c.g.a_2(403, 0, 
				GameConfig.getInstance().atlasSprites.get(10),
				pVertexBufferObjectManager);
				
		
		aClouds[2] = new d.a.c.g.a_2(mSettings.cameraX, 0, 
				GameConfig.getInstance().atlasSprites.get(11),
				pVertexBufferObjectManager);
		
		this.applySettings();
		for(int i = 0; i < 3; i++) {
			pLayer.M(aClouds[i]);
			// Every cloud is scaled by 10 after being placed at its fixed start position.
			RandomUtil.getInstance().scaleSprite(aClouds[i], 10);
			aClouds[i].f0(0);
			// additive blending (source alpha, one)
			aClouds[i].m0(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
			aTimers[i] = RandomUtil.getInstance().randomBetween(0, mThreshold);
		}	
	}
	
	public void applySettings() {
		if(this.aClouds[0] == null) return;
		for(int i = 0; i < 3; i++) {
			this.aClouds[i].h0(mSettings.lightning);
		}
		if(mSettings.spawnInterval == 0) 
			mSettings.spawnInterval = 1;
		// Clouds and bolts read the same spawnInterval and lightning values, so one slider and
		// one switch control both.
		mThreshold = 10 / (float)mSettings.spawnInterval;
	}
	
	// update clouds each frame
	public void update(float pSecondsElapsed) {
		if(mSettings.lightning) {
			for (int i = 0; i < 3; i++) {
				aTimers[i] += pSecondsElapsed;
				// check threshold
				if (aTimers[i] > mThreshold) {
					// reset alpha
					aClouds[i].f0(1);
					// The restart value here is based on mThreshold, not spawnInterval as in
					// LightningBolts. The next flash therefore comes after 80–100% of the
					// threshold: with interval 4, 2.0 to 2.5 seconds.
					aTimers[i] = RandomUtil.getInstance().randomBetween(0, 0.2f * mThreshold);
				}
				// fade out visible clouds
				if (aClouds[i].R() > 0) {
					float newAlpha = aClouds[i].R() - pSecondsElapsed;
					if (newAlpha < 0) newAlpha = 0;
					aClouds[i].f0(newAlpha);
				}
			}
		}
	}

}
