// Stand-in for AndEngine's texture options: only named, nothing is filtered.
package org.anddev.andengine.opengl.texture;

/**
 * An enum of two names here; AndEngine's is a class holding GL filter settings.
 */
public enum TextureOptions {
	BILINEAR, BILINEAR_PREMULTIPLYALPHA
}
