// Stand-in for AndEngine's camera: the rectangle of the scene that is shown.
package org.anddev.andengine.engine.camera;

/**
 * Width and height stay fixed, so setCenter moves the view without resizing it.
 */
public class Camera {

	private float mMinX;
	private float mMinY;
	private final float mWidth;
	private final float mHeight;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mMinX = pX;
		mMinY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getMinX() {
		return mMinX;
	}

	public float getMinY() {
		return mMinY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getCenterX() {
		return mMinX + mWidth / 2;
	}

	public float getCenterY() {
		return mMinY + mHeight / 2;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		mMinX = pCenterX - mWidth / 2;
		mMinY = pCenterY - mHeight / 2;
	}
}
