/*
 * Checks LoadingScreen through Robolectric: the scene it builds on an 800 by 480 camera, the
 * assets it puts into ParticlyActivity's static fields, what each menu button starts, the back-key
 * exit dialog and the payment listener it registers. Each test gets a fresh screen from start(),
 * which waits for the loading thread and then runs two seconds of engine time. The @Before step
 * clears the static stats and music so one test's load can't satisfy the next. Taps go through the
 * activity's content view and are scaled into view pixels, so they travel the same touch path a
 * finger would.
 */
package com.bravoria.dfe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.otdpads.core.AdController;
import com.otdpads.core.IPaymentEvent;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.Set;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class LoadingScreenTest {
	/**
	 * Child indexes when there is no record line: 0 is the logo, then Play, achievement and Rate.
	 * With a best score the record text takes index 1 and shifts these by one.
	 */
	private static final int PLAY = 1, ACHIEVEMENT = 2, RATE = 3;

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void forgetEarlierLoads() {
		// Static fields keep their values between tests in the same class loader, so without this
		// reset a test could see stats or music left by an earlier start.
		ParticlyActivity.sStats = null;
		ParticlyActivity.sMusic = null;
	}

	@Test
	public void startBuildsTheMenuSceneAndHooksUpTheAdSdk() throws Exception {
		LoadingScreen screen = start();
		Scene scene = screen.getEngine().getScene();

		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
		assertTrue(scene.getBackground() instanceof AutoParallaxBackground);
		Sprite background = (Sprite) scene.getBackground().getParallaxEntities().get(0).getShape();
		// The background sprite fills the whole 800 by 480 camera.
		assertEquals(800, background.getWidth(), 0);
		assertEquals(480, background.getHeight(), 0);
		// No best score yet, so no record line: logo, Play, achievement and Rate.
		assertEquals(4, scene.getChildCount());
		Sprite logo = (Sprite) scene.getChild(0);
		assertEquals((800 - logo.getWidth()) / 2, logo.getX(), 0);
		assertEquals(0, logo.getY(), 0);
		Sprite play = sprite(scene, PLAY);
		// Play and the achievement button sit 10 px right of centre. For a 300 px wide button, x
		// is (800 - 300) / 2 + 10 = 260.
		assertEquals((800 - play.getWidth()) / 2 + 10, play.getX(), 0.01);
		assertEquals(250, play.getY(), 0);
		Sprite achievement = sprite(scene, ACHIEVEMENT);
		assertEquals((800 - achievement.getWidth()) / 2 + 10, achievement.getX(), 0.01);
		// The achievement button is stacked 10 px below Play's bottom edge.
		assertEquals(250 + play.getHeight() + 10, achievement.getY(), 0);
		Sprite rate = sprite(scene, RATE);
		// Rate's position is checked as absolute numbers, not from its size.
		assertEquals(672, rate.getX(), 0);
		assertEquals(352, rate.getY(), 0);

		// The logo pulses between 1 and 1.02 and Rate rocks between -3 and 3 degrees.
		float minScale = 2, maxScale = 0, minRotation = 90, maxRotation = -90;
		// Sixty samples 50 ms apart cover three seconds of ticks, so each looping modifier passes
		// near both of its ends.
		for (int frame = 0; frame < 60; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			minScale = Math.min(minScale, logo.getScale());
			maxScale = Math.max(maxScale, logo.getScale());
			minRotation = Math.min(minRotation, rate.getRotation());
			maxRotation = Math.max(maxRotation, rate.getRotation());
		}
		// Scale must stay within 1 to 1.02 and come within 0.005 of each end, which allows for
		// samples that miss the exact extremes.
		assertTrue(minScale >= 1 && minScale < 1.005f && maxScale <= 1.02f && maxScale > 1.015f);
		// Rotation must stay within -3 to 3 degrees and come within half a degree of each end.
		assertTrue(minRotation >= -3 && minRotation < -2.5f && maxRotation <= 3 && maxRotation > 2.5f);

		// LoadingScreen registers itself as the payment listener, and the AdController shown here
		// only stores it.
		assertSame(screen, AdController.getPaymentEvent());
	}

	@Test
	public void bestScoreShowsTheRecordLine() throws Exception {
		// Stored before start() so the scene is built with the score.
		context.getSharedPreferences("gamezombie", Context.MODE_PRIVATE).edit().putInt("bestscore", 37).commit();
		Scene scene = start().getEngine().getScene();

		assertEquals(5, scene.getChildCount());
		ChangeableText record = (ChangeableText) scene.getChild(1);
		// The stored score, 37, appears inside the line's text.
		assertEquals("Bạn tiêu diệt được 37 xác sống!", record.getText());
		assertEquals(5, record.getX(), 0);
		assertEquals(5, record.getY(), 0);
	}

	@Test
	public void loadingFillsTheGamesAssets() throws Exception {
		start();

		// These counts follow the list of assets loaded, so adding or removing an asset means
		// changing them.
		assertEquals(47, ParticlyActivity.sTextures.size());
		assertEquals(9, ParticlyActivity.sTiledTextures.size());
		assertEquals(48, ParticlyActivity.sTextureHolders.size());
		// inJustDecodeBounds reads only the PNG's size, so the region is compared with the real
		// image without decoding its pixels.
		BitmapFactory.Options logo = new BitmapFactory.Options();
		logo.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open("gfx/newachievement.png")) {
			BitmapFactory.decodeStream(in, null, logo);
		}
		assertEquals(logo.outWidth, ParticlyActivity.sTextures.get("newachievement").getWidth());
		assertEquals(logo.outHeight, ParticlyActivity.sTextures.get("newachievement").getHeight());
		TiledTextureRegion explosion = ParticlyActivity.sTiledTextures.get("explosion");
		// The explosion sheet is cut into 5 columns and 2 rows, so a 500x200 sheet gives 100x100
		// tiles.
		assertEquals(explosion.getWidth() / 5, explosion.getTileWidth());
		assertEquals(explosion.getHeight() / 2, explosion.getTileHeight());

		// Checks every slot rather than only the arrays, so a single missing variant shows up
		// here.
		for (Sound[] sounds : new Sound[][] { ParticlyActivity.sZombieDieSound, ParticlyActivity.sGunSwitchSound, ParticlyActivity.sGunShotSound }) {
			for (Sound sound : sounds) {
				assertNotNull(sound);
			}
		}
		assertEquals(5, ParticlyActivity.sZombieDieSound.length);
		assertEquals(7, ParticlyActivity.sGunShotSound.length);
		for (Sound sound : new Sound[] { ParticlyActivity.sShellSound, ParticlyActivity.sZombieBiteSound, ParticlyActivity.sPumpSound,
				ParticlyActivity.sBombdropSound, ParticlyActivity.sBombbangSound, ParticlyActivity.sItemFalldownSound,
				ParticlyActivity.sPickupItemSound, ParticlyActivity.sLoseSound, ParticlyActivity.sPrefectSound,
				ParticlyActivity.sMonsterSound, ParticlyActivity.sAchieveSound }) {
			assertNotNull(sound);
		}
		// Background music loops at half volume.
		assertTrue(ParticlyActivity.sMusic.isLooping());
		assertEquals(0.5f, ParticlyActivity.sMusic.getVolume(), 0);
	}

	@Test
	public void playOpensTheGameOnceWithTheStoredStats() throws Exception {
		// The stats file says level 9 while BoxPref says 4. After Play, sStats holds 4 and the
		// preference keeps 4, so the preference decides the level.
		Stats stored = new Stats(context, "stats_data", "_chapter1");
		stored.setMaxLevel(9);
		store(stored, "stats_data_chapter1");
		SharedPreferences boxPref = context.getSharedPreferences("BoxPref", Context.MODE_PRIVATE);
		boxPref.edit().putInt("currentLevel_chapter1", 4).commit();
		LoadingScreen screen = start();

		tap(screen, PLAY);
		Intent game = shadowOf(screen).getNextStartedActivity();
		assertEquals(ParticlyActivity.class.getName(), game.getComponent().getClassName());
		// The game opens at chapter 1, level 1, with levels 1, whatever level is stored.
		assertEquals(1, game.getIntExtra("chapter", 0));
		assertEquals(1, game.getIntExtra("levels", 0));
		assertEquals(1, game.getIntExtra("level", 0));
		assertTrue(screen.isFinishing());
		assertEquals(4, ParticlyActivity.sStats.getMaxLevel());
		assertEquals(4, boxPref.getInt("currentLevel_chapter1", 0));
		// startcount counts game starts, and one tap adds one.
		assertEquals(1, context.getSharedPreferences("gamezombie", Context.MODE_PRIVATE).getInt("startcount", 0));

		// A second tap on the finishing screen starts nothing and leaves the count at 1.
		tap(screen, PLAY);
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertEquals(1, context.getSharedPreferences("gamezombie", Context.MODE_PRIVATE).getInt("startcount", 0));
	}

	@Test
	public void playWithNothingStoredStartsAtLevelOne() throws Exception {
		LoadingScreen screen = start();

		tap(screen, PLAY);
		assertNotNull(shadowOf(screen).getNextStartedActivity());
		// With no stats file and no preference, Play falls back to level 1 and writes it to
		// BoxPref.
		assertEquals(1, ParticlyActivity.sStats.getMaxLevel());
		assertEquals(1, context.getSharedPreferences("BoxPref", Context.MODE_PRIVATE).getInt("currentLevel_chapter1", 0));
	}

	@Test
	public void twoQuickTapsOnPlayOpenTheGameOnce() throws Exception {
		LoadingScreen screen = start();
		Scene scene = screen.getEngine().getScene();

		// Both taps come in off the UI thread, as from the engine's update thread, before it runs.
		Thread taps = new Thread(() -> {
			// These are scene coordinates handed straight to the scene. Point (400, 290) is
			// expected to land on Play, which starts at y 250.
			scene.onSceneTouchEvent(new TouchEvent(MotionEvent.ACTION_DOWN, 400, 290));
			scene.onSceneTouchEvent(new TouchEvent(MotionEvent.ACTION_DOWN, 400, 290));
		});
		taps.start();
		taps.join();
		// Runs whatever the taps posted to the main thread. Only one start may come of it, so the
		// guard against a second start must hold even when taps arrive from another thread.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(shadowOf(screen).getNextStartedActivity());
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertEquals(1, context.getSharedPreferences("gamezombie", Context.MODE_PRIVATE).getInt("startcount", 0));
	}

	@Test
	public void statsReadBackOnlyWhatWasStored() throws Exception {
		Stats stats = new Stats(context, "stats_data", "_chapter2");
		// Reading a file that was never written gives null rather than throwing.
		assertNull(stats.readObject(context));

		try (FileOutputStream out = context.openFileOutput("stats_data_chapter2", Context.MODE_PRIVATE)) {
			// These bytes carry no serialization header, so ObjectInputStream fails, and
			// readObject turns that into null too.
			out.write("not a stats object".getBytes());
		}
		assertNull(stats.readObject(context));

		stats.setMaxLevel(6);
		store(stats, "stats_data_chapter2");
		// A new Stats with the same name and suffix reads the stored level back, so the file is
		// name plus suffix: stats_data_chapter2.
		assertEquals(6, new Stats(context, "stats_data", "_chapter2").readObject(context).getMaxLevel());
	}

	@Test
	public void achievementOpensTheLevelMenu() throws Exception {
		LoadingScreen screen = start();

		tap(screen, ACHIEVEMENT);
		Intent menu = shadowOf(screen).getNextStartedActivity();
		assertEquals(LevelMenuScrollerActivity.class.getName(), menu.getComponent().getClassName());
		assertEquals(1, menu.getIntExtra("chapter", 0));
		// The level menu is told that chapter 1 has 13 levels.
		assertEquals(13, menu.getIntExtra("levels", 0));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void rateOpensTheStorePage() throws Exception {
		LoadingScreen screen = start();

		tap(screen, RATE);
		Intent rating = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rating.getAction());
		assertEquals(Uri.parse("market://details?id=com.bravoria.dfe"), rating.getData());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void backAsksBeforeLeavingAndOtherKeysKeepTheirDefault() throws Exception {
		LoadingScreen screen = start();

		// Back is consumed on key down, and the dialog it raises comes from AdController's exit
		// popup.
		assertTrue(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		// The screen finishes only after Yes in the dialog.
		assertFalse(screen.isFinishing());
		AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(exit.isShowing());

		// Keys other than back are not consumed.
		assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));

		exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void paymentCallbacksLeaveTheScreenAsItIs() throws Exception {
		LoadingScreen screen = start();
		IPaymentEvent listener = AdController.getPaymentEvent();

		// Each callback is called once with arbitrary values, and none of them may change the
		// scene, start anything or finish the screen.
		listener.onActiveFailed();
		listener.onActivedSuccess();
		listener.doAddCoin(1, 100);
		listener.onItemSuccess(1, 1);
		listener.onPaymentHide();
		assertFalse(screen.isFinishing());
		assertNull(shadowOf(screen).getNextStartedActivity());
		// Still four children, so no record line appeared.
		assertEquals(4, screen.getEngine().getScene().getChildCount());
	}

	/** Starts LoadingScreen, waits for its loading thread and runs two seconds of engine time. */
	private static LoadingScreen start() throws InterruptedException {
		// Threads alive before setup are remembered, so only threads that setup started are
		// joined.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		LoadingScreen screen = Robolectric.buildActivity(LoadingScreen.class).setup().get();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// The loading thread must keep its default "Thread-N" name to be waited for.
			if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
				// Waits at most 10 s per thread and goes on after that even if loading has not
				// ended.
				thread.join(10000);
			}
		}
		// Two seconds of looper time lets the engine ticks and anything the loader posted run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return screen;
	}

	private void store(Stats stats, String file) throws Exception {
		// Writes one serialized object to an app-private file, the form Stats.readObject reads
		// back.
		try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(file, Context.MODE_PRIVATE))) {
			out.writeObject(stats);
		}
	}

	private static Sprite sprite(Scene scene, int index) {
		return (Sprite) scene.getChild(index);
	}

	/** Taps the middle of the scene's child at index, through the screen's view. */
	private static void tap(LoadingScreen screen, int index) {
		Entity button = screen.getEngine().getScene().getChild(index);
		View view = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		// Converts the button's centre from the 800x480 scene to view pixels, the inverse of
		// Engine.onTouch. For example, centre (400, 290) on a 1600x960 view becomes (800, 580).
		float x = (button.getX() + ((Sprite) button).getWidth() / 2) * view.getWidth() / 800;
		float y = (button.getY() + ((Sprite) button).getHeight() / 2) * view.getHeight() / 480;
		// A down and up pair, as a real tap delivers.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		// Idles so anything the tap posted has run before the test looks for started activities.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
