/*
 * Moves one fish sprite sideways across the screen and wraps it to the opposite off-screen side
 * once it leaves. On wrapping it flips the texture and re-rolls its speed and height. A tap makes
 * the fish dash at a fixed speed with its particle trail on, until it wraps again.
 * addParticleSystem must run before the first update, and enableFish before the first wrap or tap,
 * because only those calls set the emitter and the PhysicsHandler.
 */
package com.draletec.fishfartswallpaper;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Fish extends AnimatedSprite {
	static final String DIRECTION_LEFT = "L";
	static final String DIRECTION_RIGHT = "R";

    /**
     * Maximum extra distance, in px, that a respawn is placed beyond the screen edge.
     */
    static final float OFFSCREEN_OFFSET = 500;
    
    static final float FISH1_WIDTH = 90f;
    static final float FISH1_HEIGHT = 59f;
    
    static final float FISH2_WIDTH = 53f;
    static final float FISH2_HEIGHT = 20.5f;
    
    static final float FISH3_WIDTH = 173.7f;
    static final float FISH3_HEIGHT = 63f;
    
    private RandomArray mRand = new RandomArray();
    public float mScreenHeight;
	public float mScreenWidth;
	
	protected int mFishType;
	
	private PhysicsHandler mPhysicsHandler;
	private float mSpriteWidth;
	private float mSpriteHeight;
	private float mVelocity;
	private boolean mFarted;
	private String mDirection;
    private ParticleSystem mParticleSystem;
    private PointParticleEmitter mParticleEmitter;
    private int mParticleOffsetX;
    private int mParticleOffsetY;
    /**
     * Per-type multiplier on cruising speed: type 2 swims 4 times and type 3 half as fast as the
     * base roll.
     */
    private float mTypeSpeedModifier;
	
	public Fish(final int pType, final float pX, final float pY, final float pTileWidth, final float pTileHeight, final TiledTextureRegion pTiledTextureRegion, final float pScreenHeight,final float pScreenWidth) {
		super (pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);

		mScreenHeight = pScreenHeight;
		mScreenWidth = pScreenWidth;
		mSpriteHeight = pTiledTextureRegion.getHeight();
		mSpriteWidth = pTiledTextureRegion.getWidth();
		mVelocity = 1;
		mFarted = false;
    	mDirection = DIRECTION_RIGHT;
    	mParticleSystem = null;
    	mFishType = pType;

        // 50/50 chance of direction
        if (mRand.getNextRandom() >= 0.5f) {
        	mDirection = DIRECTION_LEFT;
        }

        // The particle offsets place the trail relative to the sprite's top-left corner for each
        // type's artwork.
        switch (mFishType) {
        case 1:
        	mParticleOffsetX = 0;
        	mParticleOffsetY = 20;
        	mTypeSpeedModifier = 1.25f;
        	break;
        case 2:
        	mParticleOffsetX = 18;
        	mParticleOffsetY = 5;
        	mTypeSpeedModifier = 4f;
        	break;
        case 3:
        	mParticleOffsetX = 15;
        	mParticleOffsetY = 30;
        	mTypeSpeedModifier = 0.5f;
        	break;
        }
	}
	
	public void addParticleSystem(ParticleSystem pParticleSystem) {
		mParticleSystem = pParticleSystem;
		mParticleEmitter = (PointParticleEmitter) mParticleSystem.getParticleEmitter();
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// The emitter follows the fish every frame, so the trail stays attached while it moves.
		mParticleEmitter.setCenter(mX + mParticleOffsetX, mY + mParticleOffsetY);

		
		// Check if off the screen
        if ((mDirection == DIRECTION_LEFT && mX <= (mSpriteWidth * -1)) || (mDirection == DIRECTION_RIGHT && mX >= mScreenWidth)) {
        	// The trail is switched off on each wrap, so a dash's trail never carries over to the
        	// next pass.
        	mParticleSystem.setParticlesSpawnEnabled(false);
        	if (mDirection == DIRECTION_RIGHT) {
        		mX = mScreenWidth + (mRand.getNextRandom() * OFFSCREEN_OFFSET);
        		getTextureRegion().setFlippedHorizontal(true);
        		mDirection = DIRECTION_LEFT;
        	} else {
	            mX = - mSpriteWidth - (mRand.getNextRandom() * OFFSCREEN_OFFSET);
	            getTextureRegion().setFlippedHorizontal(false);
	            mDirection = DIRECTION_RIGHT;
        	}
            
            if (mDirection == DIRECTION_LEFT) {
            	// Speed is (draw*25*mVelocity + 50) * modifier. For type 1 with a draw of 0.4 and
            	// mVelocity 1: (10 + 50) * 1.25 = 75 px/s, negated when heading left.
            	mPhysicsHandler.setVelocityX(((mRand.getNextRandom() * 25 * mVelocity) + 50) * -1 * mTypeSpeedModifier);
            } else {
            	mPhysicsHandler.setVelocityX(((mRand.getNextRandom() * 25 * mVelocity) + 50) * mTypeSpeedModifier);
            }
        	
        	// New y falls between a quarter and three quarters of the screen height, e.g. 200 to
        	// 600 for a height of 800.
        	mY = 0 + (mRand.getNextRandom() * (mScreenHeight * 0.5f)) + (mScreenHeight * 0.25f);
        	// Clearing the flag lets the next pass be tapped again.
        	mFarted = false;
        }
		
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		// Only the first tap per pass counts. The dash speed of 500 px/s ignores the type
		// modifier, and setVelocity also zeroes the vertical speed.
		if (!mFarted) {
			mFarted = true;
			if (mDirection == DIRECTION_LEFT) {
				mPhysicsHandler.setVelocity(-500, 0);
			} else {
				mPhysicsHandler.setVelocity(500, 0);				
			}
			mParticleSystem.setParticlesSpawnEnabled(true);
			onFart();
		}
	
		return true;
	}
	public void onFart() {};

	public void enableFish(float pVelocity) {
		this.reset();
		mFarted = false;
		setScale(1);
		// 250 ms per frame.
		this.animate(250);
	    this.unregisterUpdateHandler(mPhysicsHandler);
	    mX = - 450;
	    mY = 0;
	    mVelocity = pVelocity;
	    // The fish starts off the side its current direction leads away from, up to
	    // OFFSCREEN_OFFSET px past it.
	    if (mDirection == DIRECTION_LEFT) {
	        mX = mScreenWidth + (mRand.getNextRandom() * OFFSCREEN_OFFSET);
	        getTextureRegion().setFlippedHorizontal(true);
	    } else {
	    	mX = 0 - (mRand.getNextRandom() * OFFSCREEN_OFFSET);
	    }
        
    	mY = 0 + (mRand.getNextRandom() * (mScreenHeight * 0.5f)) + (mScreenHeight * 0.25f);
        mPhysicsHandler = new PhysicsHandler(this);
        
        if (mDirection == DIRECTION_LEFT) {
        	mPhysicsHandler.setVelocityX(((mRand.getNextRandom() * 25 * mVelocity) + 50) * -1 * mTypeSpeedModifier);
        } else {
        	mPhysicsHandler.setVelocityX(((mRand.getNextRandom() * 25 * mVelocity) + 50) * mTypeSpeedModifier);
        }
        
		this.registerUpdateHandler(mPhysicsHandler);
	}
}
