/* Stand-in for the AndEngine GLES1 engine: keeps the sounds made with it. */
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager {
	final ArrayList<Sound> mSounds = new ArrayList<Sound>();
}
