/* Stand-in for the AndEngine GLES1 engine: a short sound read from the app's assets. There is no audio device, so it is never played. */
package org.anddev.andengine.audio.sound;

public class Sound {
}
