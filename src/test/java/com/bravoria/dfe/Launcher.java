/*
 * Finds the launcher activity through the package manager rather than by class name, builds it
 * through its lifecycle with Robolectric, advances the main looper and prints one line per
 * background layer and scene child. It asserts nothing. It fails only if no launcher activity
 * resolves, the activity is not a BaseGameActivity or it has no scene.
 */
package com.bravoria.dfe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import java.time.Duration;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start (README): does the Android system's part, starting the manifest's launcher activity
 * as the launcher would, runs two seconds of engine time and prints what the menu scene holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class Launcher {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Matches the MAIN/LAUNCHER filter within this package only, as a home screen would.
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		// resolveActivity gives null when nothing matches, so this line throws if the manifest
		// declares no launcher.
		ActivityInfo info = context.getPackageManager().resolveActivity(intent, 0).activityInfo;
		intent.setClassName(info.packageName, info.name);
		// setup() runs create, start, post-create, resume and visible, so the activity's startup
		// code has run when get() returns.
		Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
		// Runs two seconds of posted main-looper work, including the engine's update ticks, so
		// modifiers have moved entities before anything is printed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		Scene scene = ((BaseGameActivity) activity).getEngine().getScene();
		System.out.println(info.name + ", menu scene after 2 s:");
		for (ParallaxBackground.ParallaxEntity background : scene.getBackground().getParallaxEntities()) {
			System.out.println("background " + describe(background.getShape()));
		}
		for (int i = 0; i < scene.getChildCount(); i++) {
			System.out.println(describe(scene.getChild(i)));
		}
	}

	private static String describe(Entity entity) {
		Class<?> kind = entity.getClass();
		// An anonymous subclass has an empty simple name, so the loop climbs to the first named
		// class: an anonymous Sprite prints as Sprite.
		while (kind.isAnonymousClass()) {
			kind = kind.getSuperclass();
		}
		// Gives lines such as "Sprite at (672.0, 352.0) scale 1.000 rotation -1.25, 128x128", with
		// size appended only for sprites.
		String line = String.format("%s at (%.1f, %.1f) scale %.3f rotation %.2f", kind.getSimpleName(), entity.getX(), entity.getY(), entity.getScale(), entity.getRotation());
		if (entity instanceof Sprite) {
			line += String.format(", %.0fx%.0f", ((Sprite) entity).getWidth(), ((Sprite) entity).getHeight());
		}
		// Text entities also show their current string, which is how the record line appears in
		// the output.
		if (entity instanceof ChangeableText) {
			line += ": \"" + ((ChangeableText) entity).getText() + "\"";
		}
		return line;
	}
}
