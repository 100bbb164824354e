// Stand-in for AndEngine's texture region: a rectangle of a texture and a flip flag.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

/**
 * Flipping only sets a flag here; AndEngine's region also rebuilds its texture coordinate buffer.
 */
public class TextureRegion {

	protected final Texture mTexture;
	protected final int mTexturePositionX;
	protected final int mTexturePositionY;
	private final int mWidth;
	private final int mHeight;
	private boolean mFlippedHorizontal;

	public TextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight) {
		mTexture = pTexture;
		mTexturePositionX = pTexturePositionX;
		mTexturePositionY = pTexturePositionY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public boolean isFlippedHorizontal() {
		return mFlippedHorizontal;
	}

	public void setFlippedHorizontal(final boolean pFlippedHorizontal) {
		mFlippedHorizontal = pFlippedHorizontal;
	}
}
