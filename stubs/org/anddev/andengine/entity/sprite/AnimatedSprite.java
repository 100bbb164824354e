// Stand-in for AndEngine's animated sprite: keeps the frame range it was told to animate and
// steps its current frame as updates pass.
package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {

	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mLastTileIndex;
	private boolean mLoop;
	/**
	 * The frame is kept in the sprite here, while AndEngine keeps it in the tiled texture region,
	 * so sprites sharing one region there share their frame.
	 */
	private int mCurrentTileIndex;
	private float mFrameMilliseconds;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		this(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final float pTileWidth, final float pTileHeight, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	/** Loops over every tile, each shown for the given milliseconds. */
	public void animate(final long pFrameDurationEach) {
		final long[] durations = new long[((TiledTextureRegion) getTextureRegion()).getTileCount()];
		Arrays.fill(durations, pFrameDurationEach);
		animate(durations, 0, durations.length - 1, true);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mLastTileIndex = pLastTileIndex;
		mLoop = pLoop;
		mCurrentTileIndex = pFirstTileIndex;
		mFrameMilliseconds = 0;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mFrameDurations != null) {
			mFrameMilliseconds += pSecondsElapsed * 1000;
			while (mFrameMilliseconds >= mFrameDurations[mCurrentTileIndex - mFirstTileIndex]) {
				mFrameMilliseconds -= mFrameDurations[mCurrentTileIndex - mFirstTileIndex];
				if (mCurrentTileIndex < mLastTileIndex) {
					mCurrentTileIndex++;
				} else if (mLoop) {
					mCurrentTileIndex = mFirstTileIndex;
				} else {
					mFrameDurations = null;
					break;
				}
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
