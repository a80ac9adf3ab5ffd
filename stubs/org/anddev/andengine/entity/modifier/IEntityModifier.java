/* Stand-in for the AndEngine GLES1 engine: a change that runs on an entity over time. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public interface IEntityModifier {
	/** Advances the change on pEntity and returns the seconds it used: less than given once it ends. */
	float onUpdate(float pSecondsElapsed, Entity pEntity);

	boolean isFinished();

	void reset();
}
