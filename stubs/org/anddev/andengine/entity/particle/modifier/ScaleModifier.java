// Stand-in for AndEngine's scale modifier: the particle system only keeps it; no particle is made.
package org.anddev.andengine.entity.particle.modifier;

public class ScaleModifier implements IParticleModifier {

	/**
	 * Ignored here; AndEngine scales particles over that time span.
	 */
	public ScaleModifier(final float pFromScale, final float pToScale, final float pFromTime, final float pToTime) {
	}
}
