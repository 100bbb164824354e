// Stand-in for AndEngine's particle emitter: keeps its centre.
package org.anddev.andengine.entity.particle.emitter;

public abstract class BaseParticleEmitter {

	private float mCenterX;
	private float mCenterY;

	protected BaseParticleEmitter(final float pCenterX, final float pCenterY) {
		setCenter(pCenterX, pCenterY);
	}

	public float getCenterX() {
		return mCenterX;
	}

	public float getCenterY() {
		return mCenterY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}
}
