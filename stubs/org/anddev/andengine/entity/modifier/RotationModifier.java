// Stand-in for AndEngine's rotation modifier: turns its entity from the first to the last angle
// over the duration.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class RotationModifier {

	private final float mDuration;
	private final float mFromRotation;
	private final float mToRotation;
	private float mSecondsElapsed;

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		mDuration = pDuration;
		mFromRotation = pFromRotation;
		mToRotation = pToRotation;
	}

	public void onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		// Past the duration it keeps setting the last angle; AndEngine's finishes and is dropped.
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		pEntity.setRotation(mFromRotation + (mToRotation - mFromRotation) * mSecondsElapsed / mDuration);
	}

	public void reset() {
		mSecondsElapsed = 0;
	}
}
