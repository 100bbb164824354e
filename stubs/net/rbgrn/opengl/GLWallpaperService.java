// Stand-in for GLWallpaperService, a wallpaper service whose engines render with OpenGL. There is
// no GL surface here: GLEngine keeps its renderer, config choice and render mode, and whether it is
// paused. Nothing draws.
package net.rbgrn.opengl;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;

public class GLWallpaperService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new GLEngine();
	}

	public class GLEngine extends Engine {

		private GLSurfaceView.Renderer mRenderer;
		private boolean mEGLConfigDepth;
		private int mRenderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
		private boolean mPaused = true;

		public void setEGLConfigChooser(final boolean pNeedDepth) {
			mEGLConfigDepth = pNeedDepth;
		}

		public void setRenderer(final GLSurfaceView.Renderer pRenderer) {
			mRenderer = pRenderer;
		}

		public void setRenderMode(final int pRenderMode) {
			mRenderMode = pRenderMode;
		}

		public boolean isPaused() {
			return mPaused;
		}

		public void onResume() {
			mPaused = false;
		}

		public void onPause() {
			mPaused = true;
		}
	}
}
