package org.andengine.opengl.c.h.c;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the game engine's atlas region factory: places an asset image on an atlas. */
public class b_2 {
	/** A region at x, y of the atlas, sized from the asset image; a missing asset throws. */
	public static org.andengine.opengl.c.j.c_2 a(a_2 pAtlas, Context pContext, String pAssetPath, int pX, int pY) throws IOException {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, bounds);
		}
		// Reads size only; the engine also puts the image on the atlas.
		return new org.andengine.opengl.c.j.c_2(pAtlas, pX, pY, bounds.outWidth, bounds.outHeight);
	}
}
