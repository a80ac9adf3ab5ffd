/* Stand-in for the AndEngine GLES1 engine: keeps the textures it loads. Nothing goes to a GPU. */
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {
	private final ArrayList<Texture> mTextures = new ArrayList<Texture>();

	public void loadTexture(final Texture pTexture) {
		this.mTextures.add(pTexture);
	}
}
