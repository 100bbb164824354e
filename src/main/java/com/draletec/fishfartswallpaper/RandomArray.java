package com.draletec.fishfartswallpaper;

import java.util.Random;

/**
 * Serves pseudo-random floats by cycling through a table of 100 values drawn once from
 * java.util.Random, so each instance repeats its sequence every 100 calls.
 */
public class RandomArray {

	/**
	 * A fixed table of 100 uniform floats in [0, 1), filled once per instance.
	 */
	public float[] mRandomArray = new float[100];
	private int mIndex = 0;
	
	public RandomArray() {
		/**
		 * Generate Random array at start of program.
		 */
		Random tmpRand = new Random();
		
		for (int x = 0; x < 100; x++) {
			mRandomArray[x] = tmpRand.nextFloat();
		}
	}
	
	public float getNextRandom() {
		// The index advances before the read, so the first call returns element 1, and element 0
		// comes up on the 100th call.
		mIndex++;
		
		if (mIndex == 100) {
			mIndex = 0;
		}
		
		return mRandomArray[mIndex];
	}
	
	public float getNextRandom(float pMultiplier) {
		// Scales the draw. A negative multiplier such as -10 gives a value in (-10, 0].
		return getNextRandom() * pMultiplier;
	}
}
