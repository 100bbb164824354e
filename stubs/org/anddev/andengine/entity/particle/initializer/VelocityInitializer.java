// Stand-in for AndEngine's velocity initializer: the particle system only keeps it; no particle is made.
package org.anddev.andengine.entity.particle.initializer;

public class VelocityInitializer implements IParticleInitializer {

	/**
	 * The ranges are ignored here; AndEngine gives particles velocities in them.
	 */
	public VelocityInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
	}
}
