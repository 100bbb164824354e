// Stand-in for AndEngine's circle particle emitter: keeps its centre; no particle is emitted.
package org.anddev.andengine.entity.particle.emitter;

public class CircleParticleEmitter extends BaseParticleEmitter {

	/**
	 * The radii are dropped here; AndEngine emits within them.
	 */
	public CircleParticleEmitter(final float pCenterX, final float pCenterY, final float pRadiusX, final float pRadiusY) {
		super(pCenterX, pCenterY);
	}
}
