/* Stand-in for the AndEngine GLES1 engine: would play the sounds made with it. There is no audio device, so it keeps none. */
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
