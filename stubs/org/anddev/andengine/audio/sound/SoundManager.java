// Stand-in for AndEngine's sound manager: keeps the sounds made for it, by asset path.
package org.anddev.andengine.audio.sound;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SoundManager {

	/**
	 * AndEngine's manager offers no such path lookup.
	 */
	private final Map<String, Sound> mSounds = new ConcurrentHashMap<String, Sound>();

	void add(final String pAssetPath, final Sound pSound) {
		mSounds.put(pAssetPath, pSound);
	}

	public Map<String, Sound> getSounds() {
		return mSounds;
	}
}
