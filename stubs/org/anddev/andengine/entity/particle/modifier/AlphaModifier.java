// Stand-in for AndEngine's alpha modifier: the particle system only keeps it; no particle is made.
package org.anddev.andengine.entity.particle.modifier;

public class AlphaModifier implements IParticleModifier {

	/**
	 * Ignored here; AndEngine fades particles over that time span.
	 */
	public AlphaModifier(final float pFromAlpha, final float pToAlpha, final float pFromTime, final float pToTime) {
	}
}
