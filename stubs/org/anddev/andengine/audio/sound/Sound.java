// Stand-in for AndEngine's sound: there is no audio device here, so play() only counts plays.
package org.anddev.andengine.audio.sound;

import java.util.concurrent.atomic.AtomicInteger;

public class Sound {

	private final AtomicInteger mPlayCount = new AtomicInteger();

	public void play() {
		mPlayCount.incrementAndGet();
	}

	/**
	 * AndEngine's Sound has no such counter.
	 */
	public int getPlayCount() {
		return mPlayCount.get();
	}
}
