package com.draletec.fishfartswallpaper;

/**
 * Callback for wallpaper scroll offsets, their step sizes and pixel offsets.
 */
public interface IOffsetsChanged {
	public void offsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep, int pXPixelOffset, int pYPixelOffset);
}
