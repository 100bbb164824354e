// Stand-in for GLWallpaperService, a wallpaper service whose engines render with OpenGL. There is
// no GL surface here: GLEngine takes its renderer, config choice and render mode, and its resume and
// pause, and nothing draws.
package net.rbgrn.opengl;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;

public abstract class GLWallpaperService extends WallpaperService {

	public class GLEngine extends Engine {

		public void setEGLConfigChooser(final boolean pNeedDepth) {
		}

		public void setRenderer(final GLSurfaceView.Renderer pRenderer) {
		}

		public void setRenderMode(final int pRenderMode) {
		}

		public void onResume() {
		}

		public void onPause() {
		}
	}
}
