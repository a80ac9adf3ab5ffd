/* Stand-in for the AndEngine GLES1 engine: a line of text that can be changed. Nothing is drawn, so font and colour are not kept. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Entity {
	private String mText;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pCharactersMaximum) {
		super(pX, pY);
		this.mText = pText;
	}

	public String getText() {
		return this.mText;
	}

	public void setText(final String pText) {
		this.mText = pText;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
	}
}
