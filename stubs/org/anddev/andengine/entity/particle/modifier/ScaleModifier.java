// Stand-in for AndEngine's scale modifier; its values are only kept, no particle is changed.
package org.anddev.andengine.entity.particle.modifier;

public class ScaleModifier implements IParticleModifier {

	private final float mFromScale;
	private final float mToScale;
	private final float mFromTime;
	private final float mToTime;

	public ScaleModifier(final float pFromScale, final float pToScale, final float pFromTime, final float pToTime) {
		mFromScale = pFromScale;
		mToScale = pToScale;
		mFromTime = pFromTime;
		mToTime = pToTime;
	}
}
