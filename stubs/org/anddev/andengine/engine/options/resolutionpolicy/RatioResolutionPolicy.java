// Stand-in for AndEngine's ratio resolution policy: keeps the ratio; there is no surface to fit.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		mRatio = pWidthRatio / pHeightRatio;
	}
}
