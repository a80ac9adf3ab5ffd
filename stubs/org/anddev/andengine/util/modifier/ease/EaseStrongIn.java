/* Stand-in for the AndEngine GLES1 engine: an ease that starts slow and ends fast (the fifth power of the time). */
package org.anddev.andengine.util.modifier.ease;

public class EaseStrongIn implements IEaseFunction {
	private static final EaseStrongIn INSTANCE = new EaseStrongIn();

	public static EaseStrongIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		return (float) Math.pow(pSecondsElapsed / pDuration, 5);
	}
}
