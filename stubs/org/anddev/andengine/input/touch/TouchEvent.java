// Stand-in for AndEngine's touch event: a point in scene coordinates and a MotionEvent action.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {

	private final float mX;
	private final float mY;
	private final int mAction;

	public TouchEvent(final float pX, final float pY, final int pAction) {
		mX = pX;
		mY = pY;
		mAction = pAction;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public boolean isActionDown() {
		return mAction == MotionEvent.ACTION_DOWN;
	}
}
