/* Stand-in for the AndEngine GLES1 engine: would play the music made with it. There is no audio device, so it keeps none. */
package org.anddev.andengine.audio.music;

public class MusicManager {
}
