/*
 * Runs an aquarium live wallpaper on AndEngine: it sizes a camera and a larger scene from the
 * display, loads textures and sounds, and fills one scene layer with a background, a logo,
 * bubbles, fish and puffers. Each fish and puffer gets its own particle system. The service's GL
 * wallpaper engine renders the AndEngine engine continuously, pauses and resumes it with
 * visibility, forwards taps and drops, and passes home-screen offsets back to the service, which
 * slides the camera horizontally. Creatures and sounds are built on worker threads, and each
 * creature is attached to the scene through the engine's update thread. Creature callbacks pass
 * their type to onFishFart, which plays the matching sound, and rotation rescales the scene and
 * gives the creatures new bounds.
 */
package com.draletec.fishfartswallpaper;

import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.IOException;

import javax.microedition.khronos.opengles.GL10;

import net.rbgrn.opengl.GLWallpaperService;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AlphaInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

/**
 * Acts both as the AndEngine wallpaper service and as the listener that its GL engine calls with
 * wallpaper offsets.
 */
public class LiveWallpaper extends BaseLiveWallpaperService implements
		SharedPreferences.OnSharedPreferenceChangeListener , IOffsetsChanged {

	// ===========================================================
	// Constants
	// ===========================================================

	public static final String SHARED_PREFS_NAME = "livewallpapertemplatesettings";

	/**
	 * Counts of each creature; the worker threads in onLoadScene size their arrays from these, and
	 * NBR_FISH = 3 with types cycling 1 to 3 gives one fish of each type.
	 */
	static final int NBR_BUBBLES = 2;
	static final int NBR_FISH = 3;
	static final int NBR_PUFFERS = 1;
	/**
	 * The scene exceeds the display by mStepSize * mNumberSteps on each side, which is the room
	 * the camera slides across; onLoadEngine raises the step to 125 when the long side exceeds
	 * 800, so 7 * 125 = 875 extra pixels.
	 */
	private float mStepSize = 50;
	private float mNumberSteps = 7;

	/**
	 * Set when the long display side is at least 800; it selects the larger background texture.
	 */
	private Boolean mIsHiRes = false;
	/**
	 * The orientation at engine creation fixes which way the long side was measured;
	 * onConfigurationChanged compares each new orientation against it.
	 */
	private EngineOptions.ScreenOrientation mInitialOrientation = EngineOptions.ScreenOrientation.PORTRAIT;
	private EngineOptions.ScreenOrientation mCurrentOrientation = EngineOptions.ScreenOrientation.PORTRAIT;
	/**
	 * Long (Max) and short (Min) display sides in pixels, whatever the current orientation.
	 */
	private float mMin_Camera, mMax_Camera;
	/**
	 * Long and short scene sides: the display sides plus the scroll room.
	 */
	private float mMin_Scene, mMax_Scene;
	
	/**
	 * Width and height for the current orientation, refreshed in onConfigurationChanged.
	 */
	private float mCurrentWidth_Scene,mCurrentHeight_Scene, mCurrentWidth_Camera, mCurrentHeight_Camera;

	// ===========================================================
	// Fields
	// ===========================================================

	private Camera mCamera;
	private Scene mMainScene;

	private Texture mFish1Texture;
	private TiledTextureRegion mFish1TextureRegion;
	private Texture mFish2Texture;
	private TiledTextureRegion mFish2TextureRegion;
	private Texture mFish3Texture;
	private TiledTextureRegion mFish3TextureRegion;
	private Texture mPufferTexture;
	private TiledTextureRegion mPufferTextureRegion;
	private Texture mBackgroundTexture;
	private TextureRegion mBackgroundRegion;
	private Texture mParticleTexture;
	private TextureRegion mParticleTextureRegion;
	private Texture mLogoTexture;
	private TextureRegion mLogoRegion;

	private Texture mBubbleTexture;
	private TiledTextureRegion mBubbleTextureRegion;

	private Sprite mBackground;
	/**
	 * Filled by the worker threads in onLoadScene, so they stay null until those threads run.
	 */
	private Fish mFish[];
	private Puffer mPuffers[];
	private Bubble mBubbles[];
	private Sprite mLogo;

	/**
	 * Index x in each emitter and system array belongs to the creature at index x.
	 */
	private PointParticleEmitter mParticleEmitters_Fish[];
	private ParticleSystem mParticleSystems_Fish[];
	private CircleParticleEmitter mParticleEmitters_Puffers[];
	private ParticleSystem mParticleSystems_Puffers[];

	private Sound mFishFart1;
	private Sound mFishFart2;
	private Sound mFishFart3;
	private Sound mPufferFart;
	private Sound mPoppedSound;

	private MyBaseWallpaperGLEngine mGEngine;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public org.anddev.andengine.engine.Engine onLoadEngine() {

		// Reads the real display size; the larger side becomes mMax_Camera in either orientation.
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);

		// LANDSCAPE
		if( dm.widthPixels > dm.heightPixels ) {
			mInitialOrientation = EngineOptions.ScreenOrientation.LANDSCAPE;
			mMax_Camera = dm.widthPixels;

			if ( mMax_Camera > 800) {
				mStepSize = 125;
			}
			
			mMin_Camera = dm.heightPixels;
			// Example: an 800x480 landscape display keeps step 50, because 800 is not above 800,
			// giving scene sides 800 + 350 = 1150 and 480 + 350 = 830.
			mMax_Scene = mMax_Camera + (mStepSize * mNumberSteps);
			mMin_Scene = mMin_Camera + (mStepSize * mNumberSteps);

			mCurrentWidth_Camera = mMax_Camera;
			mCurrentHeight_Camera = mMin_Camera;
			mCurrentWidth_Scene = mMax_Scene;
			mCurrentHeight_Scene = mMin_Scene;
		} else {
			// PORTRAIT
			mInitialOrientation = EngineOptions.ScreenOrientation.PORTRAIT;
			mMax_Camera = dm.heightPixels;

			if ( mMax_Camera > 800) {
				mStepSize = 125;
			}
			
			mMin_Camera = dm.widthPixels;
			// Example: a 1080x1920 portrait display gets step 125, giving scene sides 1920 + 875 =
			// 2795 and 1080 + 875 = 1955.
			mMax_Scene = mMax_Camera + (mStepSize * mNumberSteps);
			mMin_Scene = mMin_Camera + (mStepSize * mNumberSteps);

			mCurrentWidth_Camera = mMin_Camera;
			mCurrentHeight_Camera = mMax_Camera;
			mCurrentWidth_Scene = mMin_Scene;
			mCurrentHeight_Scene = mMax_Scene;
		}

		// Uses >= here but > for the step size, so an 800-pixel side counts as hi-res yet keeps
		// the 50-pixel step.
		if ( mMax_Camera >= 800 ) {
			mIsHiRes = true;
		}

		mCurrentOrientation = mInitialOrientation;
		// The camera covers only the display; the scene's extra width is what offsetsChanged pans
		// across.
		mCamera = new Camera(0, 0, mCurrentWidth_Camera, mCurrentHeight_Camera);
		// Both ratio arguments are mMax_Scene, so the policy keeps a 1:1 ratio; sound is enabled
		// here for the SoundManager used in onLoadResources.
		return new org.anddev.andengine.engine.Engine(new EngineOptions(true, mInitialOrientation,
				new RatioResolutionPolicy(mMax_Scene, mMax_Scene), mCamera).setNeedsSound(true));
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		// The service itself is passed as the offsets listener, so wallpaper scrolling reaches
		// offsetsChanged.
		mGEngine =  new MyBaseWallpaperGLEngine(this);
		return mGEngine;
	}

	@Override
	public void onLoadResources() {

		// Bubble graphics
		this.mBubbleTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// 2 columns by 2 rows: the bubble sheet holds four tiles.
		this.mBubbleTextureRegion = TextureRegionFactory.createTiledFromAsset(
				this.mBubbleTexture, this, "gfx/bubble.png", 0, 0, 2, 2);
		this.mEngine.getTextureManager().loadTexture(this.mBubbleTexture);

		// Logo graphics
		this.mLogoTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mLogoRegion = TextureRegionFactory.createFromAsset(
				this.mLogoTexture, this, "gfx/logo_watermark.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mLogoTexture);

		// Fish graphics
		this.mFish1Texture = new Texture(256, 256, TextureOptions.BILINEAR);
		this.mFish1TextureRegion = TextureRegionFactory.createTiledFromAsset(
				this.mFish1Texture, this, "gfx/fish1_tiled.png", 0, 0, 2, 2);
		this.mEngine.getTextureManager().loadTexture(this.mFish1Texture);

		this.mFish2Texture = new Texture(256, 256, TextureOptions.BILINEAR);
		this.mFish2TextureRegion = TextureRegionFactory.createTiledFromAsset(
				this.mFish2Texture, this, "gfx/fish2_tiled.png", 0, 0, 2, 2);
		this.mEngine.getTextureManager().loadTexture(this.mFish2Texture);

		this.mFish3Texture = new Texture(512, 512, TextureOptions.BILINEAR);
		this.mFish3TextureRegion = TextureRegionFactory.createTiledFromAsset(
				this.mFish3Texture, this, "gfx/fish3_tiled.png", 0, 0, 2, 2);
		this.mEngine.getTextureManager().loadTexture(this.mFish3Texture);

		this.mPufferTexture = new Texture(512, 512, TextureOptions.BILINEAR);
		// 2 columns by 3 rows: six puffer tiles, unlike the four in the other sheets.
		this.mPufferTextureRegion = TextureRegionFactory.createTiledFromAsset(
				this.mPufferTexture, this, "gfx/puffer_tiled.png", 0, 0, 2, 3);
		this.mEngine.getTextureManager().loadTexture(this.mPufferTexture);

		// The hi-res background needs a 2048 texture; smaller displays use a 1024 texture with a
		// different image.
		if ( this.mIsHiRes ) {
			this.mBackgroundTexture = new Texture(2048, 2048, TextureOptions.BILINEAR);
			this.mBackgroundRegion = TextureRegionFactory.createFromAsset(
					this.mBackgroundTexture, this, "bgs/wallpaper1.jpg", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.mBackgroundTexture);
		} else {
			this.mBackgroundTexture  = new Texture(1024, 1024, TextureOptions.BILINEAR);
			this.mBackgroundRegion = TextureRegionFactory.createFromAsset(
					this.mBackgroundTexture, this, "bgs/wallpaper2.jpg", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.mBackgroundTexture);
		}

		// Particle
		this.mParticleTexture = new Texture(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mParticleTextureRegion = TextureRegionFactory.createFromAsset(
				mParticleTexture, this, "gfx/bubble_particle.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.mParticleTexture);

		// Sounds load off the calling thread; each field is set as its file loads, and an
		// IOException leaves the fields after it unset.
		new Thread(new Runnable()
		{
			public void run()
			{
				// The base path is set before the create calls, which resolve their file names
				// under mfx/.
				SoundFactory.setAssetBasePath("mfx/");
				try {
					SoundManager sManager = mEngine.getSoundManager();
					mPoppedSound = SoundFactory.createSoundFromAsset(sManager, 
							getBaseContext(), "pop.ogg");
					mFishFart1 = SoundFactory.createSoundFromAsset(sManager, 
							getBaseContext(), "fishfart1.ogg");
					mFishFart2 = SoundFactory.createSoundFromAsset(sManager, 
							getBaseContext(), "fishfart2.ogg");
					mFishFart3 = SoundFactory.createSoundFromAsset(sManager, 
							getBaseContext(), "fishfart3.ogg");
					mPufferFart = SoundFactory.createSoundFromAsset(sManager, 
							getBaseContext(), "pufferfart.ogg");
				} catch (final IOException e) {
				}
			}
		}).start();

	}

	@Override
	public Scene onLoadScene() {

		// Create the scene(s)
		this.mMainScene = new Scene(1);
		
		// Get more scaling when we have more space
		if ( mMax_Camera > 800 ) {
			mMainScene.setScale(1.2f);
		}
		
		// The background spans the long by short scene sides, a landscape shape in either
		// orientation.
		mBackground = new Sprite( 0, 0, mMax_Scene, mMin_Scene, mBackgroundRegion );
		mMainScene.getLastChild().attachChild( mBackground );

		// Add logo (watermark)
		mLogo = new Sprite(( mMax_Scene / 2 ) - 106, 60, 211.5f, 124, mLogoRegion);
		// The logo is 211.5 wide and placed 106 left of the centre of mMax_Scene, so it sits about
		// centred: with 1150, x = 575 - 106 = 469.
		mMainScene.getLastChild().attachChild( mLogo );

		// Bubbles
		new Thread(new Runnable()
		{
			public void run()
			{
				// Create bubbles
				mBubbles = new Bubble[NBR_BUBBLES];

				// Bubbles start at -60,-60, outside the visible area, and each gets the full
				// mMax_Scene square as its bounds.
				for ( int x = 0 ; x < NBR_BUBBLES ; x++ ) {

					mBubbles[x] = new Bubble( -60, -60, mBubbleTextureRegion, mMax_Scene, mMax_Scene ) {
						@Override
						public void onBubblePop() {
							// Each pop plays the shared pop sound before the base behaviour runs.
							mPoppedSound.play();
							super.onBubblePop();
						}
					};

					mBubbles[x].setScale(1.0f);
					mBubbles[x].animate( 250 );
					// The scene is changed on the engine's update thread only, between its updates.
					final int i = x;
					mEngine.runOnUpdateThread(new Runnable()
					{
						public void run()
						{
							mMainScene.getLastChild().attachChild( mBubbles[i] );
							mMainScene.registerTouchArea(mBubbles[i]);
							mBubbles[i].enableBubble( 2 );
						}
					});
				}
			}
		}).start();

		// Fish
		new Thread(new Runnable()
		{
			public void run()
			{
				// Create fish and their particle systems
				mParticleEmitters_Fish = new PointParticleEmitter[NBR_FISH];
				mParticleSystems_Fish = new ParticleSystem[NBR_FISH];

				mFish = new Fish[NBR_FISH];

				// Cycles 1, 2, 3 and back to 1, choosing the sheet, size and sound for each fish.
				int iFishType = 1;

				for ( int x = 0 ; x < NBR_FISH ; x++ ) {

					TiledTextureRegion tmpRegion = null;
					// Fish 1 sizes are the default; cases 2 and 3 replace them.
					float tmpHeight = Fish.FISH1_HEIGHT;
					float tmpWidth = Fish.FISH1_WIDTH;

					switch ( iFishType ) {
					case 1:
						// Each fish gets its own clone of the region rather than sharing the
						// loaded one.
						tmpRegion = mFish1TextureRegion.clone();
						break;
					case 2:
						tmpRegion = mFish2TextureRegion.clone();
						tmpHeight = Fish.FISH2_HEIGHT;
						tmpWidth = Fish.FISH2_WIDTH;
						break;
					case 3:
						tmpRegion = mFish3TextureRegion.clone();
						tmpHeight = Fish.FISH3_HEIGHT;
						tmpWidth = Fish.FISH3_WIDTH;
						break;
					}

					// Fish get the long camera side and the long scene side as bounds; mFishType
					// is passed to onFishFart so each type plays its own sound.
					mFish[x] = new Fish( iFishType, -128, -128,	tmpWidth, tmpHeight, tmpRegion , mMax_Camera, mMax_Scene ) {
						@Override
						public void onFart() {
							onFishFart( mFishType );
							super.onFart();
						}
					};

					mParticleEmitters_Fish[x] = new PointParticleEmitter( -100, -100 );
					// Spawns 40 to 60 particles a second with at most 200 alive; GL_SRC_ALPHA with
					// GL_ONE blends them additively, brightening whatever lies behind.
					mParticleSystems_Fish[x] = new ParticleSystem(mParticleEmitters_Fish[x], 40f, 60f, 200, mParticleTextureRegion );
					mParticleSystems_Fish[x].addParticleInitializer(new ColorInitializer(1, 1, 1));
					mParticleSystems_Fish[x].addParticleInitializer(new AlphaInitializer(1));
					mParticleSystems_Fish[x].setBlendFunction(GL10.GL_SRC_ALPHA,
							GL10.GL_ONE);
					// Velocity x in -2..2 and y in -20..-10, so particles drift upward with a
					// slight sideways spread.
					mParticleSystems_Fish[x].addParticleInitializer(new VelocityInitializer(-2, 2, -20, -10));
					// Over a 6-second life, a particle grows from 0.5 to 1 during seconds 0 to 5,
					// fades from 1 to 0 during seconds 5 to 6, and then expires.
					mParticleSystems_Fish[x].addParticleModifier(new ScaleModifier( 0.5f, 1, 0, 5) );
					mParticleSystems_Fish[x].addParticleModifier(new AlphaModifier( 1, 0, 5f, 6f) );
					mParticleSystems_Fish[x].addParticleModifier(new ExpireModifier( 6f, 6f) );
					// Created switched off, so no particles appear until spawning is enabled.
					mParticleSystems_Fish[x].setParticlesSpawnEnabled( false );

					// The particle system is attached before its fish, so the bubbles draw behind
					// it. The scene is changed on the engine's update thread only.
					final int i = x;
					mEngine.runOnUpdateThread(new Runnable()
					{
						public void run()
						{
							mMainScene.getLastChild().attachChild( mParticleSystems_Fish[i] );
							mFish[i].addParticleSystem( mParticleSystems_Fish[i] );
							mMainScene.getLastChild().attachChild( mFish[i] );
							mMainScene.registerTouchArea(mFish[i]);
							mFish[i].enableFish( 2 );
						}
					});

					// Go round the list
					if ( ++iFishType > 3 ) {
						iFishType = 1;
					}
				}
			}
		}).start();

		// Puffers
		new Thread(new Runnable()
		{
			public void run()
			{
				// Create puffers and their particle systems
				mPuffers = new Puffer[NBR_PUFFERS];
				mParticleEmitters_Puffers = new CircleParticleEmitter[NBR_PUFFERS];
				mParticleSystems_Puffers = new ParticleSystem[NBR_PUFFERS];

				for ( int x = 0 ; x < NBR_PUFFERS ; x++ ) {
					// Puffers are 148 by 103 and report type 4, the puffer sound, to onFishFart.
					mPuffers[x] = new Puffer( -128, -128, 148, 103,
							mPufferTextureRegion.clone(), mMax_Scene, mMax_Scene ) {
						@Override
						public void onFart() {
							onFishFart( 4 );
							super.onFart();
						}
					};

					// Particles come from a circle rather than a point, with at most 100 alive;
					// the other settings match the fish systems.
					mParticleEmitters_Puffers[x] = new CircleParticleEmitter( -100, -100, 50, 50 );
					mParticleSystems_Puffers[x] = new ParticleSystem(mParticleEmitters_Puffers[x], 40f, 60f, 100, mParticleTextureRegion );
					mParticleSystems_Puffers[x].addParticleInitializer(new ColorInitializer(1, 1, 1));
					mParticleSystems_Puffers[x].addParticleInitializer(new AlphaInitializer(1));
					mParticleSystems_Puffers[x].setBlendFunction(GL10.GL_SRC_ALPHA,
							GL10.GL_ONE);
					mParticleSystems_Puffers[x].addParticleInitializer(new VelocityInitializer(-2, 2, -20, -10));
					mParticleSystems_Puffers[x].addParticleModifier(new ScaleModifier( 0.5f, 1, 0, 5) );
					mParticleSystems_Puffers[x].addParticleModifier(new AlphaModifier( 1, 0, 5f, 6f) );
					mParticleSystems_Puffers[x].addParticleModifier(new ExpireModifier( 6f, 6f) );
					mParticleSystems_Puffers[x].setParticlesSpawnEnabled( false );

					// The scene is changed on the engine's update thread only.
					final int i = x;
					mEngine.runOnUpdateThread(new Runnable()
					{
						public void run()
						{
							mMainScene.getLastChild().attachChild( mParticleSystems_Puffers[i] );
							mPuffers[i].addParticleSystem( mParticleSystems_Puffers[i] );
							mMainScene.getLastChild().attachChild( mPuffers[i] );
							mMainScene.registerTouchArea( mPuffers[i]);
							mPuffers[i].enableFish( 2 );
						}
					});
				}
			}
		}).start();

		// Returned with only the background and logo attached; the threads above add the creatures
		// later through the update thread.
		return this.mMainScene;
	}

	/**
	 * The lifecycle and preference callbacks below do nothing here.
	 */
	@Override
	public void onLoadComplete() {

	}

	@Override
	public void onUnloadResources() {
	}

	@Override
	public void onGameResumed() {
	}

	@Override
	public void onGamePaused() {
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences pSharedPrefs,
			String pKey) {
	}

	/**
	 * Maps a creature type to its sound: 1 to 3 for the fish, 4 for the puffer; any other value
	 * plays nothing.
	 */
	public void onFishFart( int pFishType )
	{

		switch ( pFishType ) {
		case 1:
			mFishFart1.play();
			break;
		case 2:
			mFishFart2.play();
			break;
		case 3:
			mFishFart3.play();
			break;
		case 4:
			mPufferFart.play();
			break;
		}
	}

	/**
	 * Rescales the single scene to fit the new orientation instead of rebuilding it, then hands
	 * the creatures the new screen height, and the bubbles the new width as well.
	 */
	@Override
	public void onConfigurationChanged( Configuration newConfig ) {
				
		// Started in landscape
		if (mInitialOrientation == EngineOptions.ScreenOrientation.LANDSCAPE)
		{
			if ( newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				mCurrentOrientation = EngineOptions.ScreenOrientation.LANDSCAPE;			
				if ( mMax_Camera > 800 ) {
					mMainScene.setScale(1.2f);
				} else {
					mMainScene.setScale(1.0f);
				}
			} else {
				mCurrentOrientation = EngineOptions.ScreenOrientation.PORTRAIT;
				// Example: started as landscape 800x480 and turned to portrait, the x scale is
				// 800/480 * 1.2 = 2.0 and the y scale is 480/800 * 1.2 = 0.72.
				mMainScene.setScaleX( (mMax_Camera / mMin_Camera) * 1.2f );
				mMainScene.setScaleY( (mMin_Camera / mMax_Camera) * 1.2f );
			}
		}
		// Started in portrait
		if (mInitialOrientation == EngineOptions.ScreenOrientation.PORTRAIT)
		{
			if ( newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				mCurrentOrientation = EngineOptions.ScreenOrientation.PORTRAIT;
				if ( mMax_Camera > 800 ) {
					mMainScene.setScale(1.2f);
				} else {
					mMainScene.setScale(1.0f);
				}
			} else {
				mCurrentOrientation = EngineOptions.ScreenOrientation.LANDSCAPE;
				// Started as portrait and turned to landscape, the multiplier rises to 1.4 only
				// when the long side exceeds 800; at 800x480 it stays 1.2, giving x 0.72 and y
				// 2.0.
				float fMulti = 1.2f;

				if ( mMax_Camera > 800 ) {
					fMulti = 1.4f;
				}

				mMainScene.setScaleX( (mMin_Camera / mMax_Camera) * fMulti );
				mMainScene.setScaleY( (mMax_Camera / mMin_Camera) * fMulti );
			}
		}

		// The current sizes follow the new orientation, so the creatures get its bounds.
		final boolean bLandscape = ( mCurrentOrientation == EngineOptions.ScreenOrientation.LANDSCAPE );
		mCurrentWidth_Camera = bLandscape ? mMax_Camera : mMin_Camera;
		mCurrentHeight_Camera = bLandscape ? mMin_Camera : mMax_Camera;
		mCurrentWidth_Scene = bLandscape ? mMax_Scene : mMin_Scene;
		mCurrentHeight_Scene = bLandscape ? mMin_Scene : mMax_Scene;

		// Fish and puffers take only the new height; bubbles also take the scene width.
		for ( int x = 0 ; x < mFish.length; x++ ) {
			mFish[x].mScreenHeight = mCurrentHeight_Camera;
		}

		for ( int x = 0; x < mPuffers.length; x++ ) {
			mPuffers[x].mScreenHeight = mCurrentHeight_Camera;
		}

		for ( int x = 0; x < mBubbles.length; x++ ) {
			mBubbles[x].mScreenHeight = mCurrentHeight_Camera;
			mBubbles[x].mScreenWidth = mCurrentWidth_Scene;
		}	
	}

	
	@Override
	public void offsetsChanged(float xOffset, float yOffset, float xOffsetStep,
			float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		
		// The camera is null until onLoadEngine runs; only x moves, and the y centre is kept.
		if ( mCamera != null ) {
			if ( mCurrentOrientation == EngineOptions.ScreenOrientation.LANDSCAPE ) {
					// Android reports xPixelOffset as zero or negative, so the centre moves right
					// as the user scrolls. The landscape scene is mMax_Scene wide: with 1150 and an
					// offset of -350, the centre x is 925.
					mCamera.setCenter( (mMax_Scene / 2 ) - xPixelOffset, mCamera.getCenterY() );
			} else {
				// Portrait pans across the short scene side: with 830 and an offset of -100, the
				// centre x is 415 + 100 = 515.
				mCamera.setCenter( (mMin_Scene / 2 ) - xPixelOffset,  mCamera.getCenterY() );
			}
		}
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================
	
	protected class MyBaseWallpaperGLEngine extends GLWallpaperService.GLEngine {

		/**
		 * The GL wallpaper engine that drives AndEngine; the listener stored here receives every
		 * offset change after the base class has handled it.
		 */
		private IOffsetsChanged mOffsetsChangedListener = null;
		private RenderSurfaceView.Renderer mRenderer;

		public MyBaseWallpaperGLEngine(final IOffsetsChanged pOffsetsChangedListener) {
			super();

			// Renders the AndEngine engine through its RenderSurfaceView renderer on every frame,
			// not only on request.
			this.setEGLConfigChooser(false);
			mRenderer = new RenderSurfaceView.Renderer(LiveWallpaper.this.mEngine);
			this.setRenderer(mRenderer);
			this.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

			this.mOffsetsChangedListener = pOffsetsChangedListener;
		}

		@Override
		public void onVisibilityChanged(boolean visible)
		{
			// Showing or hiding the wallpaper resumes or pauses both engines through onResume and
			// onPause below.
			if (visible) {
				this.onResume();
			} else if (!visible) {
				this.onPause();
			}
			super.onVisibilityChanged(visible);
		}

		@Override
		public Bundle onCommand(final String pAction, final int pX, final int pY, final int pZ, final Bundle pExtras, final boolean pResultRequested) {
			// Tap and drop commands reach the service's onTap and onDrop; every command still goes
			// on to the base class.
			if (pAction.equals(WallpaperManager.COMMAND_TAP)) {
				LiveWallpaper.this.onTap(pX, pY);
			} else if (pAction.equals(WallpaperManager.COMMAND_DROP)) {
				LiveWallpaper.this.onDrop(pX, pY);
			}

			return super.onCommand(pAction, pX, pY, pZ, pExtras, pResultRequested);
		}

		@Override
		public void onResume() {
			// Resumes the AndEngine engine, then the service, then the GL base; onPause follows
			// the same order.
			LiveWallpaper.this.getEngine().onResume();
			LiveWallpaper.this.onResume();
			super.onResume();
		}

		@Override
		public void onPause() {
			LiveWallpaper.this.getEngine().onPause();
			LiveWallpaper.this.onPause();
			super.onPause();
		}

		@Override
		public void onDestroy() {
			// Drops the renderer reference before the base class tears down.
			this.mRenderer = null;
			super.onDestroy();
		}

		@Override
		public void onOffsetsChanged(final float pXOffset, final float pYOffset, final float pXOffsetStep, final float pYOffsetStep, final int pXPixelOffset, final int pYPixelOffset) {
			super.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);

			// Forwards after the base class, so the service receives the pixel offsets it uses to
			// move the camera.
			if (this.mOffsetsChangedListener != null) {
				this.mOffsetsChangedListener.offsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);
			}
		}
	}

}
