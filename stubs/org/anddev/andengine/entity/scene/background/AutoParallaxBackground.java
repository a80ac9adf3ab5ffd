/* Stand-in for the AndEngine GLES1 engine: a parallax background that would scroll by itself. Nothing is drawn, so it does not scroll. */
package org.anddev.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {
	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
	}
}
