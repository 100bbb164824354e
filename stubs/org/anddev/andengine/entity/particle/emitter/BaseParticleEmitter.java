// Stand-in for AndEngine's particle emitter: no particles are made, so its centre is taken and not
// used.
package org.anddev.andengine.entity.particle.emitter;

public abstract class BaseParticleEmitter {

	/**
	 * The centre is dropped here; AndEngine keeps it for emitting.
	 */
	protected BaseParticleEmitter(final float pCenterX, final float pCenterY) {
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
	}
}
