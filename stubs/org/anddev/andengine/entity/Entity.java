// Stand-in for AndEngine's entity: position, scale, rotation, children, update handlers and
// entity modifiers. Nothing draws.
package org.anddev.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.modifier.RotationModifier;

public class Entity {

	protected float mX;
	protected float mY;
	private final float mInitialX;
	private final float mInitialY;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRotation;

	// A tap can register a modifier (the puffer's) from another thread than the one updating.
	private final List<Entity> mChildren = new CopyOnWriteArrayList<Entity>();
	/**
	 * Takes only PhysicsHandler and RotationModifier, where AndEngine accepts any IUpdateHandler
	 * and IEntityModifier.
	 */
	private final List<PhysicsHandler> mUpdateHandlers = new CopyOnWriteArrayList<PhysicsHandler>();
	private final List<RotationModifier> mEntityModifiers = new CopyOnWriteArrayList<RotationModifier>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		mX = mInitialX = pX;
		mY = mInitialY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public float getScaleY() {
		return mScaleY;
	}

	public void setScale(final float pScale) {
		mScaleX = mScaleY = pScale;
	}

	public void setScaleX(final float pScaleX) {
		mScaleX = pScaleX;
	}

	public void setScaleY(final float pScaleY) {
		mScaleY = pScaleY;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public void attachChild(final Entity pEntity) {
		mChildren.add(pEntity);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChild(final int pIndex) {
		return mChildren.get(pIndex);
	}

	public Entity getLastChild() {
		return mChildren.get(mChildren.size() - 1);
	}

	public void registerUpdateHandler(final PhysicsHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final PhysicsHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void registerEntityModifier(final RotationModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void unregisterEntityModifier(final RotationModifier pEntityModifier) {
		mEntityModifiers.remove(pEntityModifier);
	}

	/**
	 * Always updates; AndEngine's entity skips updates while set to ignore them.
	 */
	public final void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final PhysicsHandler handler : mUpdateHandlers) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (final RotationModifier modifier : mEntityModifiers) {
			modifier.onUpdate(pSecondsElapsed, this);
		}
		for (final Entity child : mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	public void reset() {
		mX = mInitialX;
		mY = mInitialY;
		mScaleX = mScaleY = 1;
		mRotation = 0;
		for (final PhysicsHandler handler : mUpdateHandlers) {
			handler.reset();
		}
		for (final RotationModifier modifier : mEntityModifiers) {
			modifier.reset();
		}
	}
}
