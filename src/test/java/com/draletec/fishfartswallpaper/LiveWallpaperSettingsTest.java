/*
 * Builds the settings activity through its whole start-up, checks that its screen holds four
 * items, and clicks items 0, 2 and 3 in turn. Each click must start a view intent for its own web
 * address. assertOpens clicks through the screen's own item handler and reads back the intent
 * Robolectric recorded.
 */
package com.draletec.fishfartswallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperSettingsTest {

	@Test
	public void choosingAnItemOpensItsPage() {
		final LiveWallpaperSettings activity = Robolectric.setupActivity(LiveWallpaperSettings.class);
		final PreferenceScreen screen = activity.getPreferenceScreen();
		assertEquals(4, screen.getPreferenceCount());

		assertOpens(activity, screen, 0, "https://market.android.com/details?id=com.example.fishfarts");
		assertOpens(activity, screen, 2, "http://twitter.com/#!/ExampleStudio");
		assertOpens(activity, screen, 3, "http://apps.example");
	}

	private static void assertOpens(final LiveWallpaperSettings pActivity, final PreferenceScreen pScreen, final int pPosition, final String pAddress) {
		// The click goes by position; PreferenceScreen ignores the null view.
		pScreen.onItemClick(pActivity.getListView(), null, pPosition, pPosition);
		// Robolectric hands out each started intent once, so consecutive calls see consecutive
		// clicks. It gives null when nothing started, and the next line then throws a
		// NullPointerException.
		final Intent intent = shadowOf(pActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(pAddress, intent.getDataString());
	}
}
