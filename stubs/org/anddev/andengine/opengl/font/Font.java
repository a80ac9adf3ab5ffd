/* Stand-in for the AndEngine GLES1 engine: a font made from a typeface. No glyphs are drawn, so the typeface, size and colour are not kept. */
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class Font {
	public Font(final Texture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
	}
}
