/*
 * Drives a puffer sprite that drifts sideways at half scale while bobbing up and down within a
 * small band. When tapped it inflates to full scale, spins, shoots up with a short particle burst,
 * and respawns at the opposite side once it is off the top or has crossed the screen. enableFish
 * creates the PhysicsHandler and addParticleSystem supplies the emitter. Both must run before the
 * first update or tap.
 */
package com.draletec.fishfartswallpaper;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Puffer extends AnimatedSprite {
	static final String DIRECTION_LEFT = "L";
	static final String DIRECTION_RIGHT = "R";

    static final float OFFSCREEN_OFFSET = 500;
    /**
     * Counted in update calls, not seconds. At 60 updates a second the burst lasts a third of a
     * second.
     */
    static final int PARTICLE_TIMING = 20;

    private RandomArray mRand = new RandomArray();
    public float mScreenHeight;
	public float mScreenWidth;
	private PhysicsHandler mPhysicsHandler;
	private float mMinY;
	private float mMaxY;
	private float mVelocity;
	private boolean mFarted;
	private String mDirection;
	private RotationModifier mRotMod;
    private ParticleSystem mParticleSystem;
    private CircleParticleEmitter mCParticleEmitter;
    private int mParticleTimer;
    private int mParticleOffsetX;
    private int mParticleOffsetY;
	
	public Puffer(final float pX, final float pY, final float pTileWidth, final float pTileHeight, final TiledTextureRegion pTiledTextureRegion, final float pScreenHeight,final float pScreenWidth) {
		super (pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);

		// The initial bob band is 5 px either side of the start y, and later placements widen it
		// to 10 px.
		mMaxY = pY + 5;
		mMinY = pY - 5;
		mScreenHeight = pScreenHeight;
		mScreenWidth = pScreenWidth;
		mVelocity = 1;
		mFarted = false;
    	mDirection = DIRECTION_RIGHT;
    	mParticleSystem = null;
    	mParticleTimer = 0;
    	
        // 50/50 chance of direction
        if (mRand.getNextRandom() >= 0.5f) {
        	mDirection = DIRECTION_LEFT;
        }
        
        // One full turn takes 40 seconds.
        mRotMod = new RotationModifier(40, 0, 359);
        mParticleOffsetX = 40;
        mParticleOffsetY = 40;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mFarted) {
			// While puffed, the emitter tracks the sprite and spawning stops on exactly the 20th
			// update after onFart resets the counter.
			mCParticleEmitter.setCenter(mX + mParticleOffsetX, mY + mParticleOffsetY);
			mParticleTimer++;
			
			if (mParticleTimer == PARTICLE_TIMING) {
				mParticleSystem.setParticlesSpawnEnabled(false);
			}
		} else {
			// Up/Down animations
			if (mY >= mMaxY) {
				mPhysicsHandler.setAccelerationY(-10);
			}
			
			if (mY <= mMinY) {
				mPhysicsHandler.setAccelerationY(10);
			}
		}

		// Check if off the screen, reset
		if (mFarted && (mY <= -150) || (mDirection == DIRECTION_LEFT && mX <= -160) || (mDirection == DIRECTION_RIGHT && mX >= mScreenWidth)) {
			reset();

			if (mDirection == DIRECTION_RIGHT) {
	            // It swaps sides like Fish, starting 0 to 500 px beyond the edge it now faces.
	            mX = mScreenWidth + (mRand.getNextRandom() * OFFSCREEN_OFFSET);
	            getTextureRegion().setFlippedHorizontal(true);
        		mDirection = DIRECTION_LEFT;
	        } else {
	            mX = (mRand.getNextRandom() * OFFSCREEN_OFFSET) * -1;
	            getTextureRegion().setFlippedHorizontal(false);
        		mDirection = DIRECTION_RIGHT;
	        }
			
			// Respawn restores the idle state: half scale, frames 0 to 3, the bob band re-centred
			// 10 px around a new y in the middle half of the screen, the spin removed and the fart
			// flag cleared.
			if (mParticleSystem != null)
				mParticleSystem.setParticlesSpawnEnabled(false);
			setScale(0.5f);
			animate(new long[]{250, 250, 250, 250}, 0, 3, true);
        	mY = 0 + (mRand.getNextRandom() * (mScreenHeight * 0.5f)) + (mScreenHeight * 0.25f);
			mPhysicsHandler.setAccelerationY(10);
	        mMaxY = mY + 10;
	        mMinY = mY - 10;
	        unregisterEntityModifier(mRotMod);
        	mFarted = false;

        	if (mDirection == DIRECTION_LEFT) {
        		// Cruising speed is draw*25*mVelocity + 50. With a draw of 0.2 and mVelocity 1
        		// that is 55 px/s, with no type multiplier.
        		mPhysicsHandler.setVelocityX(((mRand.getNextRandom() * 25 * mVelocity) + 50) * -1);
        	} else {
        		mPhysicsHandler.setVelocityX((mRand.getNextRandom() * 25 * mVelocity) + 50);
        	}

		}
			
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	/**
	 * Called when the puffer farts.
	 */
	public void onFart() {
		// It switches to full scale and loops frames 4 to 5 at 250 ms each.
		setScale(1);
		animate(new long[]{250, 250}, 4, 5, true);
		mFarted = true;
		mParticleTimer = 0;
		// Resetting the handler clears the drift and bob velocities, so the -20 acceleration alone
		// carries it upward until it passes y -150.
		mPhysicsHandler.reset();
		registerEntityModifier(mRotMod);
		mPhysicsHandler.setAccelerationY(-20);
		mCParticleEmitter.setCenter(mX + mParticleOffsetX, mY + mParticleOffsetY);
	}
	
	public void addParticleSystem(ParticleSystem pParticleSystem) {
		mParticleSystem = pParticleSystem;
		mCParticleEmitter = (CircleParticleEmitter) mParticleSystem.getParticleEmitter();
	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (!mFarted) {
			// Only an idle puffer reacts. Further taps are swallowed until it respawns.
			mParticleSystem.setParticlesSpawnEnabled(true);
			onFart();
		}
			
		return true;
	}

	public void enableFish(float pVelocity) {
		this.reset();
	    // Same idle setup as a respawn, except the side is taken from the current direction
	    // instead of swapped.
	    setScale(0.5f);
	    animate(new long[]{250, 250, 250, 250}, 0, 3, true);
	    this.unregisterEntityModifier(mRotMod);
	    this.unregisterUpdateHandler(mPhysicsHandler);
	    mX = - 450;
	    mY = 0;
	    mVelocity = pVelocity;
	    if (mDirection == DIRECTION_LEFT) {
	        mX = mScreenWidth + (mRand.getNextRandom() * OFFSCREEN_OFFSET);
	        getTextureRegion().setFlippedHorizontal(true);
	    } else {
	    	mX = 0 - (mRand.getNextRandom() * OFFSCREEN_OFFSET);
	    }

	    mY = 0 + (mRand.getNextRandom() * (mScreenHeight * 0.5f)) + (mScreenHeight * 0.25f);
        
        mMaxY = mY + 10;
        mMinY = mY - 10;
        mPhysicsHandler = new PhysicsHandler(this);
        
        if (mDirection == DIRECTION_LEFT) {
        	mPhysicsHandler.setVelocityX(((mRand.getNextRandom() * 25 * mVelocity) + 50) * -1);
        } else {
        	mPhysicsHandler.setVelocityX((mRand.getNextRandom() * 25 * mVelocity) + 50);
        }
              
        this.registerUpdateHandler(mPhysicsHandler);
	}

}
