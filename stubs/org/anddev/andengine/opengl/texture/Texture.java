// Stand-in for AndEngine's texture: its size and options; nothing is uploaded to GL.
package org.anddev.andengine.opengl.texture;

public class Texture {

	private final int mWidth;
	private final int mHeight;
	private final TextureOptions mTextureOptions;

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureOptions = pTextureOptions;
	}
}
