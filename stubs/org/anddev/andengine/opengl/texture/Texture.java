// Stand-in for AndEngine's texture: nothing is uploaded to GL; its regions know their own size.
package org.anddev.andengine.opengl.texture;

public class Texture {

	/**
	 * Size and options are dropped here, with no power-of-two check; AndEngine keeps them and
	 * rejects other sizes.
	 */
	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
