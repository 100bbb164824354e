// Stand-in for AndEngine's alpha modifier; its values are only kept, no particle is changed.
package org.anddev.andengine.entity.particle.modifier;

public class AlphaModifier implements IParticleModifier {

	private final float mFromAlpha;
	private final float mToAlpha;
	private final float mFromTime;
	private final float mToTime;

	public AlphaModifier(final float pFromAlpha, final float pToAlpha, final float pFromTime, final float pToTime) {
		mFromAlpha = pFromAlpha;
		mToAlpha = pToAlpha;
		mFromTime = pFromTime;
		mToTime = pToTime;
	}
}
