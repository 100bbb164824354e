// Stand-in for AndEngine's colour initializer: the particle system only keeps it; no particle is made.
package org.anddev.andengine.entity.particle.initializer;

public class ColorInitializer implements IParticleInitializer {

	/**
	 * The colour is ignored here; AndEngine sets it on each particle.
	 */
	public ColorInitializer(final float pRed, final float pGreen, final float pBlue) {
	}
}
