/* Stand-in for the AndEngine GLES1 engine: runs its modifier again and again, for ever with a count of -1. The listeners are kept out: nothing here tells them. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class LoopEntityModifier implements IEntityModifier {
	public static final int LOOP_CONTINUOUS = -1;

	private final int mLoopCount;
	private final IEntityModifier mEntityModifier;
	private int mLoop;

	public LoopEntityModifier(final Object pEntityModifierListener, final int pLoopCount, final Object pLoopModifierListener, final IEntityModifier pEntityModifier) {
		this.mLoopCount = pLoopCount;
		this.mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float used = 0;
		while (!this.isFinished()) {
			used += this.mEntityModifier.onUpdate(pSecondsElapsed - used, pEntity);
			if (!this.mEntityModifier.isFinished()) {
				break;
			}
			this.mLoop++;
			if (!this.isFinished()) {
				this.mEntityModifier.reset();
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return this.mLoopCount != LOOP_CONTINUOUS && this.mLoop >= this.mLoopCount;
	}

	@Override
	public void reset() {
		this.mLoop = 0;
		this.mEntityModifier.reset();
	}
}
