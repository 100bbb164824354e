// Stand-in for AndEngine's sprite: a rectangle with a texture region that can be a touch area.
// Nothing draws.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity {

	private final float mWidth;
	private final float mHeight;
	private final TextureRegion mTextureRegion;

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final TextureRegion pTextureRegion) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureRegion = pTextureRegion;
	}

	public TextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	/** Whether the point lies in the rectangle, scaled about its centre. */
	public boolean contains(final float pX, final float pY) {
		return Math.abs(pX - (mX + mWidth / 2)) <= mWidth * getScaleX() / 2
				&& Math.abs(pY - (mY + mHeight / 2)) <= mHeight * getScaleY() / 2;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
