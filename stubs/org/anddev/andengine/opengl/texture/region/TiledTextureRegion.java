// Stand-in for AndEngine's tiled texture region: a region cut into columns and rows of tiles.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TiledTextureRegion extends TextureRegion {

	/**
	 * No current tile is held here, unlike AndEngine's region, which keeps the frame an animated
	 * sprite shows.
	 */
	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public int getTileWidth() {
		return getWidth() / mTileColumns;
	}

	public int getTileHeight() {
		return getHeight() / mTileRows;
	}

	public int getTileCount() {
		return mTileColumns * mTileRows;
	}

	/** A copy on the same texture, with a flip flag of its own. */
	@Override
	public TiledTextureRegion clone() {
		return new TiledTextureRegion(mTexture, mTexturePositionX, mTexturePositionY, getWidth(), getHeight(), mTileColumns, mTileRows);
	}
}
