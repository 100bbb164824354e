// Stand-in for AndEngine's circle particle emitter: keeps its centre and radii.
package org.anddev.andengine.entity.particle.emitter;

public class CircleParticleEmitter extends BaseParticleEmitter {

	private final float mRadiusX;
	private final float mRadiusY;

	public CircleParticleEmitter(final float pCenterX, final float pCenterY, final float pRadiusX, final float pRadiusY) {
		super(pCenterX, pCenterY);
		mRadiusX = pRadiusX;
		mRadiusY = pRadiusY;
	}
}
