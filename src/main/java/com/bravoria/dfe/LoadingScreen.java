/*
 * Shows the game's title menu and, on a background thread, builds the shared textures and sounds
 * that ParticlyActivity reads through its static fields. onLoadEngine sets up the engine,
 * onLoadResources starts the background load and loads the menu's own textures and font, and
 * onLoadScene builds the menu sprites and their touch handlers. A tap on play is accepted only
 * once the background load has set isloadingfinished. It then goes through exitHandler to exit(),
 * which prepares the stats and saved level and starts ParticlyActivity. The other buttons open the
 * level list or call AdController, and the preferences under MYPREFS hold the best score and a
 * start counter.
 */
package com.bravoria.dfe;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.otdpads.core.AdController;
import com.otdpads.core.IPaymentEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.ease.EaseStrongIn;

public class LoadingScreen extends BaseGameActivity implements IPaymentEvent, Scene.IOnAreaTouchListener{
	/**
	 * Created when the activity is constructed, so these handlers post to the main thread's
	 * looper. The touch callbacks reach them through runOnUiThread, and the runnables then run
	 * exit(), achievement() or the AdController call on that thread.
	 */
	final Handler exitHandler = new Handler();
	final Handler AchieveHandler = new Handler();
	final Handler RateHandler = new Handler();
	/**
	 * Name of the private preferences file holding "bestscore" and "startcount"; the level
	 * progress lives in a separate "BoxPref" file used by exit().
	 */
	private static final String MYPREFS = "gamezombie";
	// ===========================================================
	// Constants
	// ===========================================================

	public static final int CAMERA_WIDTH = 800;
	/**
	 * Fixed virtual resolution: every sprite position below is in this 800x480 space, whatever the
	 * real screen size.
	 */
	public static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================
	protected Camera mCamera;
	/**
	 * Region for bg.png, stretched over the whole camera as a static background in onLoadScene.
	 */
	protected TextureRegion mBackTextureRegion;

	private Scene mScene;
	
	/**
	 * Set by the first accepted tap on play, so later taps are ignored while the screen is
	 * switching to the game.
	 */
	private boolean start=false;
	/**
	 * Copied from the "bestscore" preference; the score sentence is shown only when it is above
	 * zero. This class reads the value but never writes it.
	 */
	private int bestrecord=0;
	/**
	 * Written by the loader thread in load() and read by the play button's touch handler; play
	 * stays inert until it becomes true.
	 */
	private boolean isloadingfinished=false;
	/**
	 * Number of times play has led into the game; exit() raises it by one and saves it.
	 */
	private int startcount=0;
	
	/**
	 * mTexture is reused for each menu texture in onLoadResources, so after loading it refers only
	 * to the font texture.
	 */
	private Texture mTexture,mBackTexture;
	
	 /**
	  * Menu regions filled in onLoadResources, each from its own texture sized to fit the image at
	  * offset 0,0.
	  */
	 private TextureRegion mLogoRegion;
	 private TextureRegion mAchieveRegion;
	 private TextureRegion mPlayRegion;
	 private TextureRegion mRateRegion;
	 
	 private Sprite mLogo;
	 private Sprite mPlay;
	 private Sprite mAchievement;
	 private Sprite mRate;
	 
	 /**
	  * Font built from font/font.ttf at size 32 in white; only used for the best-score text.
	  */
	 private Font mFont;
	 private ChangeableText mBestRecordText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts the AdController setup as soon as the activity exists and registers this activity
		// to receive its payment callbacks.
		AdController.loadAd(this, "OTDP", 4);
		AdController.setPaymentEvent(this);
	}
	
	/**
	 * The IPaymentEvent callbacks are required by the interface and have empty bodies here, so
	 * payment results change nothing on this screen.
	 */
	@Override
	public void onActiveFailed() {
		
	}

	@Override
	public void onActivedSuccess() {
		
	}

	@Override
	public void doAddCoin(int iType, int iCoinValue) {
		
	}

	@Override
	public void onItemSuccess(int iItemType, int iSmsType) {
	}

	@Override
	public void onPaymentHide() {
		
	}


	/**
	 * Reads both counters, each defaulting to 0 when the key has never been stored; called at the
	 * start of onLoadScene so bestrecord is known before the text is built.
	 */
	private void loadPreferences()
	{
		SharedPreferences gamePreferences = getSharedPreferences(MYPREFS, MODE_PRIVATE);
		 bestrecord = gamePreferences.getInt("bestscore", 0);	
		 startcount = gamePreferences.getInt("startcount", 0);
	}
	/**
	 * Writes only startcount; commit() writes synchronously and returns once the value is stored.
	 */
	private void savePreferences() {
		SharedPreferences gamePreferences = getSharedPreferences(MYPREFS, MODE_PRIVATE);
		SharedPreferences.Editor editor = gamePreferences.edit();
		editor.putInt("startcount", startcount);
		editor.commit();
	}
	
	
	/**
	 * Prepares shared state and hands over to the game. It restores the saved Stats object, or
	 * uses the fresh one when nothing could be read. It bumps the start counter, syncs the saved
	 * level with the stats, then starts ParticlyActivity at chapter 1, level 1 and finishes this
	 * activity. It is reached only through exitRunnable on the main thread.
	 */
	private void exit() {
		Stats temp = new Stats(this, "stats_data", "_chapter1");
        Stats read = temp.readObject(this);

        //check
        if (read != null) {
            // setFile is called again on the restored object with the same file name and suffix
            // used to build temp.
            ParticlyActivity.sStats = read;
            ParticlyActivity.sStats.setFile("stats_data", "_chapter1");
        }
        //new
        else ParticlyActivity.sStats = temp;
        
        startcount=startcount+1;
    	savePreferences();
        // currentLevel defaults to 1 on first run. After setMaxLevel the value from getMaxLevel is
        // written back, so the stored level always matches what the stats object reports.
        SharedPreferences settings = this.getSharedPreferences("BoxPref",MODE_PRIVATE);
        int currentLevel=settings.getInt("currentLevel_chapter1", 1);        
        ParticlyActivity.sStats.setMaxLevel(currentLevel);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("currentLevel_chapter1",ParticlyActivity.sStats.getMaxLevel());
        editor.commit();
        Intent myIntent = new Intent(this.getBaseContext(), ParticlyActivity.class);
        myIntent.putExtra("chapter",1);
        myIntent.putExtra("levels",1);  
        myIntent.putExtra("level",1);  
        this.startActivity(myIntent);
        // finish() removes the menu from the back stack, so Back in the game does not return here.
        this.finish();	       
	}
	
	/**
	 * Opens the level list for chapter 1 with the levels extra set to 13, and closes the menu. It
	 * is run by AchieveRunnable on the main thread.
	 */
	private void achievement() {	
        Intent myIntent = new Intent(this.getBaseContext(), LevelMenuScrollerActivity.class);
        myIntent.putExtra("chapter",1);
        myIntent.putExtra("levels",13);              
        this.startActivity(myIntent);
        this.finish();	       
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// RatioResolutionPolicy keeps the 800:480 aspect ratio on any screen, scaling the camera
		// space to fit the display.
		final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera);
		// Touch events are delivered on the engine's update thread. This is why the sprite
		// handlers below use runOnUiThread before touching the Handlers and activity methods.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		
		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {	
		// The game assets load in parallel with the menu textures below, so the menu can appear
		// before the loader thread has finished.
		new Thread(new Runnable(){
    		@Override
    		public void run() {
    			load();
    			}
    		}).start();
		TextureRegionFactory.setAssetBasePath("gfx/");
		
		// Each texture is handed to the texture manager right after its region is cut, before
		// mTexture is pointed at the next one.
		mTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mLogoRegion = TextureRegionFactory.createFromAsset(mTexture, this, "logo.png", 0, 0);	
		mEngine.getTextureManager().loadTexture(mTexture);
		
		mTexture = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mPlayRegion = TextureRegionFactory.createFromAsset(mTexture, this, "play.png", 0, 0);	
		mEngine.getTextureManager().loadTexture(mTexture);
		
		mTexture = new Texture(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mAchieveRegion = TextureRegionFactory.createFromAsset(mTexture, this, "achievement.png", 0, 0);	
		mEngine.getTextureManager().loadTexture(mTexture);
		
		mTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mRateRegion = TextureRegionFactory.createFromAsset(mTexture, this, "rateme.png", 0, 0);	
		mEngine.getTextureManager().loadTexture(mTexture);
		
		//Back
			mBackTexture = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// 1024x512 is large enough to hold bg.png, which is then drawn scaled to 800x480.
			mBackTextureRegion = TextureRegionFactory.createFromAsset(this.mBackTexture, this, "bg.png", 0, 0);
			mEngine.getTextureManager().loadTexture(mBackTexture);			
		//Font
		mTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The font renders into its own 512x512 texture, which must be loaded as a texture and
		// also registered with the font manager.
		mFont = FontFactory.createFromAsset(this.mTexture, this, "font/font.ttf", 32, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(mTexture);
		mEngine.getFontManager().loadFont(this.mFont);
	}
	
	@Override
	public Scene onLoadScene() {
		loadPreferences();
		// Scene with two layers; all entities here are attached with attachChild.
		mScene = new Scene(2);
		// A black base colour with a parallax speed of 0, and the single entity has factor 0, so
		// the background never scrolls.
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 0);		
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, new Sprite(0, 0, CAMERA_WIDTH,CAMERA_HEIGHT, mBackTextureRegion)));
	
		mScene.setBackground(autoParallaxBackground);
		 //logo
		mLogo=new Sprite((CAMERA_WIDTH-this.mLogoRegion.getWidth())/2, 0, this.mLogoRegion);
		 // LOOP_CONTINUOUS repeats without end. Each cycle grows to 1.02 and back in 2 seconds.
		 mLogo.registerEntityModifier(new LoopEntityModifier(null, LoopEntityModifier.LOOP_CONTINUOUS, null, 
						new SequenceEntityModifier(new ScaleModifier(1f,1f,1.02f),  
								new ScaleModifier(1f,1.02f,1f)))); 
		 mScene.attachChild(mLogo);
		 if(bestrecord>0){
			 // Template used only for its length. It sizes the ChangeableText buffer so the final
			 // sentence fits when the score has up to six digits, for example 123456.
			 String num="Bạn tiêu diệt được XXXXXX xác sống!";
			 mBestRecordText=new ChangeableText(5, 5, this.mFont, "Bạn tiêu diệt được", num.length());
			 mBestRecordText.setColor(1, 1, -200);
			 mScene.attachChild(mBestRecordText);
			 mBestRecordText.setText("Bạn tiêu diệt được "+bestrecord+" xác sống!");
			}
		//play
		 this.mPlay= new Sprite(-200, 250, mPlayRegion){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Acts only on the press, only before the first accepted press, and only after
					// load() has finished; otherwise the tap is swallowed but does nothing.
					if (pSceneTouchEvent.isActionDown()&&!start&&isloadingfinished) {		
						// start is set here, on the touch thread, before the post, so exit()
						// runs once for this screen.
						start=true;
						runOnUiThread(new Runnable() {
							  @Override
							  public void run() {
									mPlay.setScale(1.2f);
									exitHandler.post(exitRunnable);
							  	}
							});
					}
					
					// Returning true for every event type consumes the whole gesture on this
					// sprite.
					return true;
				}
			};
			// Slides in from x=-200 to just right of centre over 1.2 s, keeping y at 250; with a
			// 200-wide play image the end x is (800-200)/2+10 = 310.
			mPlay.registerEntityModifier(new MoveModifier(1.2f, -200, (CAMERA_WIDTH-mPlayRegion.getWidth())/2+10, mPlay.getY(),mPlay.getY(),EaseStrongIn.getInstance()));		
			mScene.attachChild(mPlay);	
			mScene.registerTouchArea(mPlay);
		//achievement
			this.mAchievement= new Sprite(-200, mPlay.getHeight()+10+250, mAchieveRegion){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Unlike play there is no start or loading check, so each press posts another
					// AchieveRunnable.
					if (pSceneTouchEvent.isActionDown()) {
						runOnUiThread(new Runnable() {
							  @Override
							  public void run() {
								  mAchievement.setScale(1.2f);
								  AchieveHandler.post(AchieveRunnable);
							  }
							 });	
					}
					return true;
				}
			};
			
			// Takes 1.3 s instead of 1.2 s, so it finishes its slide just after the play button.
			mAchievement.registerEntityModifier(new MoveModifier(1.3f, -200, (CAMERA_WIDTH-mAchieveRegion.getWidth())/2+10, mAchievement.getY(),mAchievement.getY(),EaseStrongIn.getInstance()));		
			mScene.attachChild(mAchievement);	
			mScene.registerTouchArea(mAchievement);	
			
			// At 672,352 a 128x128 image ends exactly at the 800x480 corner, placing the button in
			// the bottom-right.
			this.mRate= new Sprite(672, 352, mRateRegion){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Each press scales the button to 1.2 and posts RateRunnable; the scale is
					// never reset here.
					if (pSceneTouchEvent.isActionDown()) {
						runOnUiThread(new Runnable() {
							

							  @Override
							  public void run() {
								  mRate.setScale(1.2f);
								  RateHandler.post(RateRunnable);
							  }
							 });	
					}
					return true;
				}
			};
			
			// Wobbles from -3 to +3 degrees and back, 0.7 s each way, so one full swing takes 1.4
			// s and loops forever.
			mRate.registerEntityModifier(new LoopEntityModifier(null, LoopEntityModifier.LOOP_CONTINUOUS, null, 
					new SequenceEntityModifier(new RotationModifier(0.7f, -3.0f, 3.0f),
	                        new RotationModifier(0.7f, 3.0f, -3.0f))));
			mScene.attachChild(mRate);	
			mScene.registerTouchArea(mRate);	
			// The scene-wide listener below always returns false, which leaves handling to each
			// touched sprite's own onAreaTouched.
			mScene.setOnAreaTouchListener(this);
		return mScene;
	}

	@Override
	public void onLoadComplete() {
		 
	}
	
	@Override
	public void onResumeGame() {
		super.onResumeGame();
		
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================
	
	final Runnable exitRunnable = new Runnable() {
		  // These runnables are posted from the touch handlers via runOnUiThread, so the
		  // navigation and AdController calls run on the main thread.
		  public void run() {
		    exit();
		  }
		};
		
		final Runnable AchieveRunnable = new Runnable() {
			  public void run() {
			    achievement();
			  }
			};
			
		final Runnable RateRunnable = new Runnable() {
			  public void run() {
				  AdController.onShowVipScore();
			  }
			};
			
			/**
			 * Never claims a touch, so each sprite's own handler decides what the touch does.
			 */
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				return false;
			}
	/**
	 * Runs on the thread started in onLoadResources. loadTextures must come first because it
	 * allocates the sound arrays whose lengths loadSounds loops over. The flag is set true only
	 * after both finish.
	 */
	private void load() {
		isloadingfinished=false;
		loadTextures();
		loadSounds();
		isloadingfinished=true;
   	}
   
    /**
     * Fills ParticlyActivity's static sound fields from the sfx/ folder using one shared
     * SoundManager. Array entries follow the lengths set in loadTextures: zombie_die1 to
     * zombie_die5 (index plus one), and gunswitch0 to gunswitch6 and gunshot0 to gunshot6 (index
     * as is).
     */
    private void loadSounds() {
    	SoundManager soundmanager=new SoundManager();
    	SoundFactory.setAssetBasePath("sfx/");
        try {
        	int lenght = ParticlyActivity.sZombieDieSound.length;
			 for (int i = 0; i<lenght; i ++) {
				 ParticlyActivity.sZombieDieSound[i] = SoundFactory.createSoundFromAsset(soundmanager, this, "zombie_die" + (i + 1)+".ogg");
	        }
			 lenght = ParticlyActivity.sGunSwitchSound.length;
			 for (int i = 0; i<lenght; i ++) {
				 ParticlyActivity.sGunSwitchSound[i] = SoundFactory.createSoundFromAsset(soundmanager, this, "gunswitch" + i+".ogg");
	        }
			 lenght = ParticlyActivity.sGunShotSound.length;
			 for (int i = 0; i<lenght; i ++) {
				 ParticlyActivity.sGunShotSound[i] = SoundFactory.createSoundFromAsset(soundmanager, this, "gunshot" + i+".ogg");
	        }
			ParticlyActivity.sShellSound=SoundFactory.createSoundFromAsset(soundmanager, this, "shell.ogg"); 
			ParticlyActivity.sZombieBiteSound=SoundFactory.createSoundFromAsset(soundmanager, this, "zombie_bite.ogg"); 
			ParticlyActivity.sPumpSound=SoundFactory.createSoundFromAsset(soundmanager, this, "pump.ogg"); 
			ParticlyActivity.sBombdropSound=SoundFactory.createSoundFromAsset(soundmanager, this, "bombdrop.ogg"); 
			ParticlyActivity.sBombbangSound=SoundFactory.createSoundFromAsset(soundmanager, this, "bombbang.ogg");
			ParticlyActivity.sItemFalldownSound=SoundFactory.createSoundFromAsset(soundmanager, this, "itemfalldown.ogg");
			ParticlyActivity.sPickupItemSound=SoundFactory.createSoundFromAsset(soundmanager, this, "pickupitem.ogg");
			ParticlyActivity.sLoseSound=SoundFactory.createSoundFromAsset(soundmanager, this, "lose.ogg");
			ParticlyActivity.sPrefectSound=SoundFactory.createSoundFromAsset(soundmanager, this, "perfect.ogg");
			ParticlyActivity.sMonsterSound=SoundFactory.createSoundFromAsset(soundmanager, this, "monster.ogg");
			ParticlyActivity.sAchieveSound=SoundFactory.createSoundFromAsset(soundmanager, this, "achieve.ogg");
			
			MusicFactory.setAssetBasePath("sfx/");
			// The music uses its own MusicManager, loops, and plays at half volume once started
			// elsewhere.
			ParticlyActivity.sMusic = MusicFactory.createMusicFromAsset(new MusicManager(), this, "music.ogg");
			ParticlyActivity.sMusic.setLooping(true);
			ParticlyActivity.sMusic.setVolume(0.5f);
        } 
        catch (final IOException e) {
        	Slog.i("TMX File Error", e.toString());
        }
    }
    
	/**
	 * Rebuilds ParticlyActivity's shared asset maps from scratch, replacing any earlier ones.
	 * Regions go into sTextures or sTiledTextures by string key, and every backing texture is kept
	 * in sTextureHolders. None of these textures is loaded into the texture manager in this
	 * method.
	 */
	private void loadTextures() {
		ParticlyActivity.sTextures = new HashMap<String, TextureRegion>();
		ParticlyActivity.sTiledTextures = new HashMap<String, TiledTextureRegion>();
		ParticlyActivity.sTextureHolders = new ArrayList<Texture>();
		ParticlyActivity.sZombieDieSound = new Sound[5];
		ParticlyActivity.sGunSwitchSound = new Sound[7];
		ParticlyActivity.sGunShotSound = new Sound[7];
		TextureRegionFactory.setAssetBasePath("gfx/");
		// A fresh buffer manager is made active before any region below is created.
		BufferObjectManager.setActiveInstance(new BufferObjectManager());
		
		// Three 32-pixel-high images stacked in one 32x128 texture at y 0, 32 and 64.
		Texture texture = new Texture(32, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("particle", TextureRegionFactory.createFromAsset(texture, this, "particle_point.png", 0, 0));
		ParticlyActivity.sTextures.put("particleWaypoint", TextureRegionFactory.createFromAsset(texture, this, "particle_waypoint.png", 0, 32));
		ParticlyActivity.sTextures.put("particleLauncher", TextureRegionFactory.createFromAsset(texture, this, "particle_launcher.png", 0, 64));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(1024, 128, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
		// The image is split into 11 columns by 1 row of tiles; the repeating option applies to
		// the whole 1024x128 texture.
		ParticlyActivity.sTiledTextures.put("ball", TextureRegionFactory.createTiledFromAsset(texture, this, "dude.png", 0, 0, 11, 1));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(32, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("arm", TextureRegionFactory.createFromAsset(texture, this, "arm.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		// One 512x512 texture holds all menu images: four along the top at x 0, 128, 256 and 384,
		// the win image at y 128 and the two-tile sound toggle at y 328.
		texture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("menuReset", TextureRegionFactory.createFromAsset(texture, this, "menu_reset.png", 0, 0));
		ParticlyActivity.sTextures.put("menuNext", TextureRegionFactory.createFromAsset(texture, this, "menu_next.png", 128, 0));
		ParticlyActivity.sTextures.put("menuSelect", TextureRegionFactory.createFromAsset(texture, this, "menu_select.png", 256, 0));
		ParticlyActivity.sTiledTextures.put("menuWin", TextureRegionFactory.createTiledFromAsset(texture, this, "menu_win.png", 0, 128, 1, 1));
		ParticlyActivity.sTiledTextures.put("menuSound", TextureRegionFactory.createTiledFromAsset(texture, this, "menu_sound.png", 0, 328, 2, 1));
		ParticlyActivity.sTextures.put("menuMain", TextureRegionFactory.createFromAsset(texture, this, "menu_main.png", 384, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("largeStarGlow", TextureRegionFactory.createFromAsset(texture, this, "large_star_glow.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("moveLeft", TextureRegionFactory.createFromAsset(texture, this, "move_left.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("moveRight", TextureRegionFactory.createFromAsset(texture, this, "move_right.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("mMenuFire", TextureRegionFactory.createFromAsset(texture, this, "fire_btn.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(256, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("life", TextureRegionFactory.createFromAsset(texture, this, "life.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("armor", TextureRegionFactory.createFromAsset(texture, this, "armor.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("doubledamage", TextureRegionFactory.createFromAsset(texture, this, "doubledamage.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("doublecriticalstrikerate", TextureRegionFactory.createFromAsset(texture, this, "doublecriticalstrikerate.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(128, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("doubledamagetext", TextureRegionFactory.createFromAsset(texture, this, "doubledamagetext.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(128, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("doublecriticalstrikeratetext", TextureRegionFactory.createFromAsset(texture, this, "doublecriticalstrikeratetext.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTiledTextures.put("blood", TextureRegionFactory.createTiledFromAsset(texture, this, "blood2.png", 0, 0, 2, 1));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Split into 5 columns by 2 rows, giving 10 tiles from one image.
		ParticlyActivity.sTiledTextures.put("explosion", TextureRegionFactory.createTiledFromAsset(texture, this, "explosion.png", 0, 0, 5, 2));
		ParticlyActivity.sTextureHolders.add(texture);
		
		
		texture = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("perfect", TextureRegionFactory.createFromAsset(texture, this, "perfect.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(512, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("newrecord", TextureRegionFactory.createFromAsset(texture, this, "newrecord.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(128, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("criticalstrike", TextureRegionFactory.createFromAsset(texture, this, "criticalstrike.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("newachievement", TextureRegionFactory.createFromAsset(texture, this, "newachievement.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(32, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("gunsword", TextureRegionFactory.createFromAsset(texture, this, "gunsword.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("gunrevolver", TextureRegionFactory.createFromAsset(texture, this, "gunrevolver.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("gunshot", TextureRegionFactory.createFromAsset(texture, this, "gunshot.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("gunmp5", TextureRegionFactory.createFromAsset(texture, this, "gunmp5.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("gunmachine", TextureRegionFactory.createFromAsset(texture, this, "gunmachine.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("gunrocket", TextureRegionFactory.createFromAsset(texture, this, "gunrocket.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		// Two small images share one texture, the bullet at y 0 and the shell at y 16.
		texture = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("flybullet", TextureRegionFactory.createFromAsset(texture, this, "flybullet.png", 0, 0));
		ParticlyActivity.sTextures.put("shell", TextureRegionFactory.createFromAsset(texture, this, "shell.png", 0, 16));
		ParticlyActivity.sTextureHolders.add(texture);
		
		
		texture = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("bomb", TextureRegionFactory.createFromAsset(texture, this, "bomb.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		texture = new Texture(128, 128, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
		// One column by four rows, so the tiles are stacked vertically.
		ParticlyActivity.sTiledTextures.put("rocket", TextureRegionFactory.createTiledFromAsset(texture, this, "rocket.png", 0, 0, 1, 4));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(1024, 128, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
		// The three zombie sheets use the same layout, each split into 9 tiles in one row.
		ParticlyActivity.sTiledTextures.put("zombie", TextureRegionFactory.createTiledFromAsset(texture, this, "zombie.png", 0, 0, 9, 1));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(1024, 128, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTiledTextures.put("zombie2", TextureRegionFactory.createTiledFromAsset(texture, this, "zombie2.png", 0, 0, 9, 1));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(1024, 128, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTiledTextures.put("zombie3", TextureRegionFactory.createTiledFromAsset(texture, this, "zombie3.png", 0, 0, 9, 1));
		ParticlyActivity.sTextureHolders.add(texture);
		
		
		texture = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("b1", TextureRegionFactory.createFromAsset(texture, this, "b1.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture) ;
		
		texture = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("b2", TextureRegionFactory.createFromAsset(texture, this, "b2.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("b3", TextureRegionFactory.createFromAsset(texture, this, "b3.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("b4", TextureRegionFactory.createFromAsset(texture, this, "b4.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("b5", TextureRegionFactory.createFromAsset(texture, this, "b5.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("b6", TextureRegionFactory.createFromAsset(texture, this, "b6.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		
		// Each item image, item0 to item9, gets its own 128x128 texture and the key matching its
		// file name.
		texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("item0", TextureRegionFactory.createFromAsset(texture, this, "item0.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("item1", TextureRegionFactory.createFromAsset(texture, this, "item1.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("item2", TextureRegionFactory.createFromAsset(texture, this, "item2.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("item3", TextureRegionFactory.createFromAsset(texture, this, "item3.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("item4", TextureRegionFactory.createFromAsset(texture, this, "item4.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("item5",TextureRegionFactory.createFromAsset(texture, this, "item5.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("item6", TextureRegionFactory.createFromAsset(texture, this, "item6.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("item7", TextureRegionFactory.createFromAsset(texture, this, "item7.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("item8", TextureRegionFactory.createFromAsset(texture, this, "item8.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
		
		texture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ParticlyActivity.sTextures.put("item9", TextureRegionFactory.createFromAsset(texture, this, "item9.png", 0, 0));
		ParticlyActivity.sTextureHolders.add(texture);
	}

	/**
	 * Back is always consumed and opens AdController's exit popup instead of closing the activity.
	 * Every other key goes to the base class.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean handled = false;

		switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
        	AdController.showPopUpExit();
        	handled = true;
        	break;
        default:
            handled = super.onKeyDown(keyCode, event);
        }
		
		return handled;
	}
	
	
	
}
