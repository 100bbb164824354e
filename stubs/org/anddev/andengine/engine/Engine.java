// Stand-in for AndEngine's engine: keeps its camera, managers and scene, and updates
// the scene on each tick while it runs (between onResume and onPause). It has no update thread:
// whoever hosts it calls onUpdate with the seconds elapsed, and what runOnUpdateThread was given
// runs at the start of the next such update.
package org.anddev.andengine.engine;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {

	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final SoundManager mSoundManager = new SoundManager();
	private Scene mScene;
	private boolean mRunning;
	private final Queue<Runnable> mUpdateThreadRunnables = new ConcurrentLinkedQueue<Runnable>();

	public Engine(final EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public Camera getCamera() {
		return mCamera;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public void onResume() {
		mRunning = true;
	}

	public void onPause() {
		mRunning = false;
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	/**
	 * Fed seconds by its caller; AndEngine's engine runs itself from its own update thread.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		if (mRunning && mScene != null) {
			for (Runnable runnable; (runnable = mUpdateThreadRunnables.poll()) != null;) {
				runnable.run();
			}
			mScene.onUpdate(pSecondsElapsed);
		}
	}
}
