/*
 * Drives three lightning bolt objects on a shared layer. Each timer counts up every frame. When a
 * timer passes mThreshold, update moves that bolt to a random x, sets its f0 value to 1 and
 * restarts the timer. The value read through R() then falls by the elapsed seconds until it
 * reaches 0. applySettings ties visibility to GameConfig.lightning and derives mThreshold from
 * spawnInterval.
 */
package com.cysavan.lightninghd;

import android.opengl.GLES20;

public class LightningBolts {
	private GameConfig mSettings;
	// bolt sprites
	private d.a.c.g.a_2[] aBolts;
	// array of timers for the sprites
	private float[] aTimers;
	// threshold
	private float mThreshold;
	
	// constructor
	public LightningBolts(d.a.c.a_2 pLayer, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		mSettings = GameConfig.getInstance();
		aBolts = new d.a.c.g.a_2[3];
		aTimers = new float[3];
		mThreshold = 10;
		aBolts[0] = new d.a.c.g.a_2(
				(RandomUtil.getInstance().randomBetween(
						(-mSettings.cameraX), (-mSettings.cameraX + mSettings.screenWidth))), 0, 
						GameConfig.getInstance().atlasBackgrounds.get(0),
						pVertexBufferObjectManager);
		
		aBolts[1] = new d.a.c.g.a_2(
				(RandomUtil.getInstance().randomBetween(
						(-mSettings.cameraX), (-mSettings.cameraX + mSettings.screenWidth))), 0, 
						GameConfig.getInstance().atlasBackgrounds.get(1),
						pVertexBufferObjectManager);
		
		aBolts[2] = new d.a.c.g.a_2(
				(RandomUtil.getInstance().randomBetween(
						(-mSettings.cameraX), (-mSettings.cameraX + mSettings.screenWidth))), 0,
						GameConfig.getInstance().atlasSprites.get(8),
						pVertexBufferObjectManager);
		// Runs before the loop so that the starting timers below are drawn under a threshold
		// already derived from spawnInterval.
		this.applySettings();
		for(int i = 0; i < 3; i++) {
			pLayer.M(aBolts[i]);
			aBolts[i].f0(0);
			// additive blending (source alpha, one)
			aBolts[i].m0(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
			aTimers[i] = RandomUtil.getInstance().randomBetween(0, mThreshold);
		}	
	}
	
	public void applySettings() {
		if(this.aBolts[0] == null) return;
		for(int i = 0; i < 3; i++) {
			this.aBolts[i].h0(mSettings.lightning);
		}
		// A zero interval is rewritten to 1 in the shared GameConfig so the division never uses 0.
		// A higher interval means a shorter wait: 4 gives 10 / 4 = 2.5 s, and 10 gives 1 s.
		if(mSettings.spawnInterval == 0) 
			mSettings.spawnInterval = 1;
		mThreshold = 10 / (float)mSettings.spawnInterval;
	}
	
	// update lightning bolts each frame
	public void update(float pSecondsElapsed) {
		if(mSettings.lightning) {
			for (int i = 0; i < 3; i++) {
				aTimers[i] += pSecondsElapsed;
				// check threshold
				if (aTimers[i] > mThreshold) {
					// move to a random position and reset alpha
					aBolts[i].g0(
							RandomUtil.getInstance().randomBetween(
									(-mSettings.cameraX-300), (-mSettings.cameraX+mSettings.screenWidth-300)), 
									aBolts[i].W());
					aBolts[i].f0(1);
					// The timer restarts at a random value in [0, 0.2 × spawnInterval), not at
					// zero. With spawnInterval 5 the threshold is 2 and the restart lies in [0,
					// 1), so the next flash comes 1 to 2 s later.
					aTimers[i] = RandomUtil.getInstance().randomBetween(0, 0.2f * mSettings.spawnInterval);
				}
				// fade out visible bolts
				if (aBolts[i].R() > 0) {
					float newAlpha = aBolts[i].R() - pSecondsElapsed;
					if (newAlpha < 0) newAlpha = 0;
					aBolts[i].f0(newAlpha);
				}
			}
		}
	}

}
