/*
 * Drives one bubble sprite that spawns below the screen at a random x and rises under a
 * PhysicsHandler velocity. enableBubble starts it and resetBubble re-rolls its position and speed.
 * The empty hooks let a subclass react to a tap, to an escape off the top, or to a respawn.
 */
package com.draletec.fishfartswallpaper;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Bubble extends AnimatedSprite {   
    private RandomArray mRand = new RandomArray();
	public float mScreenHeight;
	public float mScreenWidth;
	private PhysicsHandler mPhysicsHandler;
	private float mSpriteWidth;
	private float mVelocity;
	private int mLevel;
	/**
	 * Stays false until enableBubble has finished, so a bubble never reports onBubbleFail before
	 * it has been enabled.
	 */
	private Boolean mBubbleActive;
	
	public Bubble(float pX, float pY, TiledTextureRegion pTextureRegion, float pScreenHeight,float pScreenWidth) {
		super (pX, pY, pTextureRegion);
		
		mScreenHeight = pScreenHeight;
		mScreenWidth = pScreenWidth;
		mSpriteWidth = pTextureRegion.getWidth();
		mVelocity = 1;
		mBubbleActive = false;
		
        mPhysicsHandler = new PhysicsHandler(this);
        mLevel = 1;
        
		this.registerUpdateHandler(mPhysicsHandler);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {		
		// Check if off the screen
		if (mY < -50 && mBubbleActive) {
			resetBubble();
			onBubbleFail();
		}
		
		super.onManagedUpdate(pSecondsElapsed);
	}
	
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // Only the press starts a pop, but every touch event is reported as handled.
        if(pSceneTouchEvent.isActionDown()) {
    		resetBubble();
    		onBubblePop();
        }
        
        return true;
    }	
   
    public void enableBubble(float pVelocity) {
    	this.reset();
		// Kept false while the old handler is swapped out and the bubble is repositioned.
		mBubbleActive = false;
	    this.unregisterUpdateHandler(mPhysicsHandler);
		mX = - 450;
	    mY = 0;
	    mLevel = 1;
	    mVelocity = pVelocity;
        mPhysicsHandler = new PhysicsHandler(this);
		resetBubble();
		this.registerUpdateHandler(mPhysicsHandler);
		mBubbleActive = true;
    }
	
    public void resetBubble() {
	    // x stays within [0, screenWidth - spriteWidth) so the whole bubble fits across, and y
	    // starts 0 to 600 px below the bottom edge.
	    mX = mRand.getNextRandom(mScreenWidth - mSpriteWidth);
	    mY = mScreenHeight + mRand.getNextRandom(600);
	    // A negative y velocity moves the bubble up. With level 1, mVelocity 1 and a draw of 0.5:
	    // -25 - 15 - 5 = -45 px/s. The base onBubbleSpawn(0) then sets mLevel to 0, so later
	    // resets start from -25.
	    mPhysicsHandler.setVelocity(0, -25 + (-15 * mLevel) + (mRand.getNextRandom(-10 * mVelocity)));
	    onBubbleSpawn(0);
    }
    
    public void onBubblePop() {};
    public void onBubbleFail() {};
    public void onBubbleSpawn(int pLevel) {
		if (pLevel != mLevel) {
			mLevel = pLevel;
		}
	};
}
