/* Stand-in for the AndEngine GLES1 engine: would send the textures it loads to the GPU. There is none here, so nothing is kept. */
package org.anddev.andengine.opengl.texture;

public class TextureManager {
	public void loadTexture(final Texture pTexture) {
	}
}
