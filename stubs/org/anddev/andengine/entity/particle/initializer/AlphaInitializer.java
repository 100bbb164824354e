// Stand-in for AndEngine's alpha initializer: the particle system only keeps it; no particle is made.
package org.anddev.andengine.entity.particle.initializer;

public class AlphaInitializer implements IParticleInitializer {

	/**
	 * Alpha is ignored here; AndEngine sets it on each particle.
	 */
	public AlphaInitializer(final float pAlpha) {
	}
}
