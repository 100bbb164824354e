// Stand-in for GLWallpaperService, a wallpaper service whose engines render with OpenGL. There is
// no GL surface here: GLEngine keeps its renderer, config choice and render mode, and whether it is
// paused. Nothing draws.
package net.rbgrn.opengl;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;

public abstract class GLWallpaperService extends WallpaperService {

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

		public void onResume() {
			mPaused = false;
		}

		public void onPause() {
			mPaused = true;
		}
	}
}
