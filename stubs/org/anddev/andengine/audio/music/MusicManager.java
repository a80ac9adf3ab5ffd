/* Stand-in for the AndEngine GLES1 engine: keeps the music made with it. */
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	final ArrayList<Music> mMusics = new ArrayList<Music>();
}
