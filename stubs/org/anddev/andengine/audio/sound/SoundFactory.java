// Stand-in for AndEngine's sound factory: opens the asset under the base path, so a missing one
// fails as the real one does, and gives a Sound kept by the SoundManager. Nothing is decoded.
package org.anddev.andengine.audio.sound;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;

public class SoundFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		// Unchecked here; AndEngine throws unless the path is empty or ends with '/'.
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final String path = sAssetBasePath + pAssetPath;
		try (InputStream in = pContext.getAssets().open(path)) {
			final Sound sound = new Sound();
			pSoundManager.add(path, sound);
			return sound;
		}
	}
}
