/* Stand-in for the AndEngine GLES1 engine: would send the fonts it loads to the GPU. There is none here, so nothing is kept. */
package org.anddev.andengine.opengl.font;

public class FontManager {
	public void loadFont(final Font pFont) {
	}
}
