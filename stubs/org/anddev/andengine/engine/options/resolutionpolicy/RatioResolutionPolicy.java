/* Stand-in for the AndEngine GLES1 engine: would keep the scene's aspect ratio on the render surface, which is not sized here. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
