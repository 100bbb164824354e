// Stand-in for AndEngine's colour initializer; its values are only kept, no particle is changed.
package org.anddev.andengine.entity.particle.initializer;

public class ColorInitializer implements IParticleInitializer {

	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	public ColorInitializer(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}
}
