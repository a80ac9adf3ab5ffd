/*
 * Passes info messages straight to Android's log.
 */
package com.bravoria.dfe;

import android.util.Log;

/**
 * The game's log.
 */
public class Slog {
	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}
}
