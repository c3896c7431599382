/*
 * A lazily created singleton that holds one shared Random and small helpers used by the scene
 * code.
 */
package com.cysavan.lightninghd;

import java.util.Random;

public class RandomUtil {
	private static RandomUtil instance;
	private Random random;
	
	//Private constructor
	private RandomUtil() {
		GameConfig.getInstance();
		random = new Random();
	}
	
	//Singleton
	public static synchronized RandomUtil getInstance() {
		if (instance == null)
			instance = new RandomUtil();
		return instance;
	}
	
	// create new sprite
	d.a.c.g.a_2 createSprite(int pX, int pY, org.andengine.opengl.c.j.c_2 pRegion, org.andengine.opengl.d.e pManager) {
		// The subclass calls l() on the GL state before the normal d0 call.
		d.a.c.g.a_2 sprite = new d.a.c.g.a_2(pX,
				 pY,
				    pRegion,
				    pManager) {

				        @Override
				        protected void d0(final org.andengine.opengl.util.c_2 pGLState, final d.a.b.b.a_2 pCamera) {
				            pGLState.l();
				            super.d0(pGLState, pCamera);   
				        }
				};  
		return sprite;
	}
	
	// generates random float value between min and max
	public float randomBetween(float min, float max) {
		// nextFloat lies in [0, 1), so the result lies in [min, max). For example, min 2, max 6
		// and a draw of 0.25 give 3. If min exceeds max, the range runs backward.
		return min + (max - min) * random.nextFloat();
	}
	
	// scale sprite
	public void scaleSprite(d.a.c.g.a_2 pSprite, float pProportion) {
		// Both values are multiplied by the same factor, so their ratio is kept.
		pSprite.u0(pSprite.p0() * pProportion);
		pSprite.t0(pSprite.o0() * pProportion);
	}
	
	public void log(String pMessage) {
		android.util.Log.d("LightningHD", pMessage);
	}
}
