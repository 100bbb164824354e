// Stand-in for AndEngine's scene: n layers as children, and touch areas that take the scene's
// touches. Nothing draws.
package org.anddev.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private final List<Sprite> mTouchAreas = new CopyOnWriteArrayList<Sprite>();

	public Scene(final int pLayerCount) {
		for (int i = 0; i < pLayerCount; i++) {
			attachChild(new Entity());
		}
	}

	public void registerTouchArea(final Sprite pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public List<Sprite> getTouchAreas() {
		return mTouchAreas;
	}

	/**
	 * Gives the touch to the topmost touch area under it, in the scene's own (unscaled)
	 * coordinates, and stops at the first one that answers true.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX() / getScaleX();
		final float y = pSceneTouchEvent.getY() / getScaleY();
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			final Sprite area = mTouchAreas.get(i);
			// The local point here is only the offset from the area's position, while AndEngine
			// converts it through the area's full transform.
			if (area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent, x - area.getX(), y - area.getY())) {
				return true;
			}
		}
		return false;
	}
}
