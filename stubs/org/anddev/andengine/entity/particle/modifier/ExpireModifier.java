// Stand-in for AndEngine's expire modifier; its values are only kept, no particle is changed.
package org.anddev.andengine.entity.particle.modifier;

public class ExpireModifier implements IParticleModifier {

	private final float mMinLifeTime;
	private final float mMaxLifeTime;

	public ExpireModifier(final float pMinLifeTime, final float pMaxLifeTime) {
		mMinLifeTime = pMinLifeTime;
		mMaxLifeTime = pMaxLifeTime;
	}
}
