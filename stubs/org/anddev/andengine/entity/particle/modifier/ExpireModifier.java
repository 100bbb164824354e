// Stand-in for AndEngine's expire modifier: the particle system only keeps it; no particle is made.
package org.anddev.andengine.entity.particle.modifier;

public class ExpireModifier implements IParticleModifier {

	/**
	 * Ignored here; AndEngine ends each particle's life within that range.
	 */
	public ExpireModifier(final float pMinLifeTime, final float pMaxLifeTime) {
	}
}
