/* Stand-in for the AndEngine GLES1 engine: a piece of music read from the app's assets. There is no audio device, so it is never played. */
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mLooping;
	private float mVolume = 1;

	public boolean isLooping() {
		return this.mLooping;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
