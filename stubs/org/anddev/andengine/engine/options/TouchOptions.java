/* Stand-in for the AndEngine GLES1 engine: how touches are handed on. The update loop runs on the main thread here, so touches reach the scene there either way. */
package org.anddev.andengine.engine.options;

public class TouchOptions {
	public TouchOptions setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
		return this;
	}
}
