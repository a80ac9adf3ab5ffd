package com.bravoria.dfe;

import android.app.Activity;

/**
 * The level menu, opened from LoadingScreen's achievement button; the menu itself is not part of
 * this project.
 */
public class LevelMenuScrollerActivity extends Activity {
}
