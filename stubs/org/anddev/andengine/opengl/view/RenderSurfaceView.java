// Stand-in for AndEngine's render surface view: only its renderer is used, and it draws nothing.
package org.anddev.andengine.opengl.view;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.opengl.GLSurfaceView;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView {

	public static class Renderer implements GLSurfaceView.Renderer {

		public Renderer(final Engine pEngine) {
		}

		@Override
		public void onSurfaceCreated(final GL10 pGL, final EGLConfig pConfig) {
		}

		@Override
		public void onSurfaceChanged(final GL10 pGL, final int pWidth, final int pHeight) {
		}

		@Override
		public void onDrawFrame(final GL10 pGL) {
		}
	}
}
