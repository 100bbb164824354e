// Stand-in for AndEngine's live-wallpaper extension: a GLWallpaperService that loads the engine,
// its resources and its scene on create, and turns wallpaper taps into scene touches.
package org.anddev.andengine.extension.ui.livewallpaper;

import android.view.MotionEvent;

import net.rbgrn.opengl.GLWallpaperService;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class BaseLiveWallpaperService extends GLWallpaperService {

	protected org.anddev.andengine.engine.Engine mEngine;

	public abstract org.anddev.andengine.engine.Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	public abstract void onUnloadResources();

	public abstract void onGameResumed();

	public abstract void onGamePaused();

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = onLoadEngine();
		onLoadResources();
		mEngine.setScene(onLoadScene());
		onLoadComplete();
	}

	public org.anddev.andengine.engine.Engine getEngine() {
		return mEngine;
	}

	public void onResume() {
		onGameResumed();
	}

	public void onPause() {
		onGamePaused();
	}

	/** A tap at a surface point touches the scene at the point under it. */
	protected void onTap(final int pX, final int pY) {
		final Camera camera = mEngine.getCamera();
		mEngine.getScene().onSceneTouchEvent(new TouchEvent(camera.getMinX() + pX, camera.getMinY() + pY, MotionEvent.ACTION_DOWN));
	}

	protected void onDrop(final int pX, final int pY) {
	}
}
