// Stand-in for AndEngine's ratio resolution policy: there is no surface to fit, so it only stands in
// the engine options.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	/**
	 * Both ratios are dropped.
	 */
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
