// Stand-in for AndEngine's texture manager: keeps the textures it is asked to load.
package org.anddev.andengine.opengl.texture;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class TextureManager {

	private final Set<Texture> mTexturesLoaded = new CopyOnWriteArraySet<Texture>();

	/**
	 * Counts as loaded at once here, while AndEngine queues it to load on the GL thread.
	 */
	public boolean loadTexture(final Texture pTexture) {
		return mTexturesLoaded.add(pTexture);
	}

	public Set<Texture> getTexturesLoaded() {
		return mTexturesLoaded;
	}
}
