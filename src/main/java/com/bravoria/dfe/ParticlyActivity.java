/*
 * Static fields that carry the chapter stats, texture regions, sounds and music from the loading
 * screen into the game screen. Because they belong to the class, they outlive any one activity
 * instance, and each later load overwrites them.
 */
package com.bravoria.dfe;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * The game screen. LoadingScreen fills these shared fields before it opens the game; the game
 * itself is not part of this project.
 */
public class ParticlyActivity extends Activity {
	public static Stats sStats;

	/**
	 * Keyed by the asset's file name without folder or extension, as "newachievement" for
	 * gfx/newachievement.png.
	 */
	public static HashMap<String, TextureRegion> sTextures;
	public static HashMap<String, TiledTextureRegion> sTiledTextures;
	public static ArrayList<Texture> sTextureHolders;

	/**
	 * Each array holds variants of one effect: loading gives five for zombie deaths and seven for
	 * gunshots.
	 */
	public static Sound[] sZombieDieSound;
	public static Sound[] sGunSwitchSound;
	public static Sound[] sGunShotSound;
	public static Sound sShellSound;
	public static Sound sZombieBiteSound;
	public static Sound sPumpSound;
	public static Sound sBombdropSound;
	public static Sound sBombbangSound;
	public static Sound sItemFalldownSound;
	public static Sound sPickupItemSound;
	public static Sound sLoseSound;
	public static Sound sPrefectSound;
	public static Sound sMonsterSound;
	public static Sound sAchieveSound;
	public static Music sMusic;
}
