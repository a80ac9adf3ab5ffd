package com.bravoria.dfe;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * The player's stats for one chapter, stored as a serialized object in the app's private file
 * named by the two parts given to the constructor or to setFile.
 */
public class Stats implements Serializable {
	private static final long serialVersionUID = 1L;

	private String file;
	private int maxLevel;

	public Stats(Context context, String name, String suffix) {
		setFile(name, suffix);
	}

	public void setFile(String name, String suffix) {
		file = name + suffix;
	}

	/**
	 * Returns the Stats stored under this object's file, or null when there is none or it can't
	 * be read.
	 */
	public Stats readObject(Context context) {
		try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(file))) {
			return (Stats) in.readObject();
		} catch (IOException | ClassNotFoundException | ClassCastException e) {
			return null;
		}
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public void setMaxLevel(int level) {
		maxLevel = level;
	}
}
