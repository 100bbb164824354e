// Stand-in for AndEngine's alpha initializer; its values are only kept, no particle is changed.
package org.anddev.andengine.entity.particle.initializer;

public class AlphaInitializer implements IParticleInitializer {

	private final float mAlpha;

	public AlphaInitializer(final float pAlpha) {
		mAlpha = pAlpha;
	}
}
