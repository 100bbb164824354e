/*
 * Reuses LiveWallpaperTest's static helpers in a fixed order: start, show, two seconds, a tap on
 * the first fish once it is alone, half a second, a scroll, then the settings screen. It prints
 * state instead of asserting it. Each print lists every touchable creature with its position and
 * every sound played so far.
 */
package com.draletec.fishfartswallpaper;

import android.graphics.Point;
import android.preference.PreferenceScreen;
import android.service.wallpaper.WallpaperService;

import java.util.Map;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (mvn test -Dtest=StartWallpaper): runs the wallpaper on a 480x800 screen as a
 * home screen and the wallpaper picker do, and prints what the scene holds and the settings' items.
 */
@RunWith(RobolectricTestRunner.class)
public class StartWallpaper {

	@Test
	public void run() throws InterruptedException {
		// The helpers keep their own checks: the ten-second limit on loading threads and the
		// give-up in waitForTapPoint can still fail this run.
		final LiveWallpaper service = LiveWallpaperTest.start(LiveWallpaperTest.PORTRAIT_480x800);
		final WallpaperService.Engine engine = LiveWallpaperTest.show(service);
		print(service, "shown");
		LiveWallpaperTest.tick(service, 2);
		print(service, "after 2 seconds");

		final Fish fish = LiveWallpaperTest.children(service, Fish.class).get(0);
		final Point point = LiveWallpaperTest.waitForTapPoint(service, fish, 5, 5);
		System.out.println("tap at " + point.x + "," + point.y + ", over fish " + fish.mFishType);
		LiveWallpaperTest.tap(engine, point);
		LiveWallpaperTest.tick(service, 0.5f);
		print(service, "half a second after the tap");

		// Half the test's scroll, -175 pixels at the same offsets. The printed camera centre is
		// not checked.
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, -175, 0);
		System.out.println("scrolled to the middle screen: camera centre at "
				+ service.getEngine().getCamera().getCenterX() + "," + service.getEngine().getCamera().getCenterY());

		// A separate settings activity, unrelated to the running service; only its item titles are
		// printed.
		final PreferenceScreen settings = Robolectric.setupActivity(LiveWallpaperSettings.class).getPreferenceScreen();
		for (int i = 0; i < settings.getPreferenceCount(); i++) {
			System.out.println("settings item: " + settings.getPreference(i).getTitle());
		}
	}

	private static void print(final LiveWallpaper pService, final String pWhen) {
		System.out.println(pWhen + ":");
		for (final Sprite creature : pService.getEngine().getScene().getTouchAreas()) {
			// Fish are labelled with their type. Any other touch area is labelled by the
			// lower-cased simple name of its class's superclass.
			final String kind = creature instanceof Fish ? "fish " + ((Fish) creature).mFishType : creature.getClass().getSuperclass().getSimpleName().toLowerCase();
			// The kind is left-aligned in seven columns, and coordinates get one decimal in six.
			System.out.printf("  %-7s at %6.1f, %6.1f%n", kind, creature.getX(), creature.getY());
		}
		for (final Map.Entry<String, Sound> sound : pService.getEngine().getSoundManager().getSounds().entrySet()) {
			// Only sounds played at least once are listed, under their asset path.
			if (sound.getValue().getPlayCount() > 0) {
				System.out.println("  played " + sound.getKey() + " " + sound.getValue().getPlayCount() + " time(s)");
			}
		}
	}
}
