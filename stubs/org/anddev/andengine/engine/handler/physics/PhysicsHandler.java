// Stand-in for AndEngine's physics handler: velocity grows by acceleration (only vertical
// acceleration is used here) and the entity's position by velocity, times the seconds elapsed.
package org.anddev.andengine.engine.handler.physics;

import org.anddev.andengine.entity.Entity;

public class PhysicsHandler {

	private final Entity mEntity;
	private float mVelocityX, mVelocityY;
	private float mAccelerationY;

	public PhysicsHandler(final Entity pEntity) {
		mEntity = pEntity;
	}

	public void setVelocity(final float pVelocityX, final float pVelocityY) {
		mVelocityX = pVelocityX;
		mVelocityY = pVelocityY;
	}

	public void setVelocityX(final float pVelocityX) {
		mVelocityX = pVelocityX;
	}

	public void setAccelerationY(final float pAccelerationY) {
		mAccelerationY = pAccelerationY;
	}

	public void onUpdate(final float pSecondsElapsed) {
		mVelocityY += mAccelerationY * pSecondsElapsed;
		mEntity.setPosition(mEntity.getX() + mVelocityX * pSecondsElapsed,
				mEntity.getY() + mVelocityY * pSecondsElapsed);
	}

	public void reset() {
		mVelocityX = mVelocityY = 0;
		mAccelerationY = 0;
	}
}
