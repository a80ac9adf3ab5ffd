/* Stand-in for the AndEngine GLES1 engine: what the engine is built with. */
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final ScreenOrientation mScreenOrientation;
	private final Camera mCamera;
	private final TouchOptions mTouchOptions = new TouchOptions();

	/**
	 * Drops the fullscreen flag and resolution policy, unlike AndEngine, which keeps both.
	 */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mScreenOrientation = pScreenOrientation;
		this.mCamera = pCamera;
	}

	public ScreenOrientation getScreenOrientation() {
		return this.mScreenOrientation;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public TouchOptions getTouchOptions() {
		return this.mTouchOptions;
	}

	public enum ScreenOrientation {
		LANDSCAPE, PORTRAIT
	}
}
