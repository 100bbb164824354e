// Stand-in for AndEngine's engine options: they hand the engine its camera; there is no screen to
// orient or fit, and sound is always on.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {

	public enum ScreenOrientation {
		LANDSCAPE, PORTRAIT
	}

	private final Camera mCamera;

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	/**
	 * The flag is dropped; the real engine refuses its sound manager unless asked.
	 */
	public EngineOptions setNeedsSound(final boolean pNeedsSound) {
		return this;
	}
}
