/*
 * Settings screen for the wallpaper. It reads and writes the same named shared-preferences file
 * that LiveWallpaper uses, and builds its entries from the wallpaper_settings XML resource. Four
 * entries open external web pages in a browser through ACTION_VIEW intents. The change listener is
 * registered in onCreate and removed in onDestroy, so it is attached only while the activity
 * exists.
 */
package com.draletec.fishfartswallpaper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class LiveWallpaperSettings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// Setting the name before loading the XML makes the entries save into the wallpaper's
		// preference file rather than the activity's default one.
		getPreferenceManager().setSharedPreferencesName(LiveWallpaper.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.wallpaper_settings);

		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

		// Each key must exist in the XML resource, since the result is used without a null check.
		Preference prefBuyGame = findPreference("buygame");
		// Returning true marks the click as handled after the browser intent starts. The other
		// three links follow the same pattern.
		prefBuyGame.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
		    public boolean onPreferenceClick(Preference pPreference) {
		        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/details?id=com.example.fishfarts"));
		        startActivity(browserIntent);
		        return true;
		    }
		});

		// Opens a social profile page.
		Preference prefFacebook = findPreference("facebook");
		prefFacebook.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
		    public boolean onPreferenceClick(Preference pPreference) {
		        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.facebook.com/profile.php?id=100000000000000&view=wall&refid=0"));
		        startActivity(browserIntent);
		        return true;
		    }
		});
		
		Preference prefTwitter = findPreference("twitter");
		prefTwitter.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
		    public boolean onPreferenceClick(Preference pPreference) {
		        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/#!/ExampleStudio"));
		        startActivity(browserIntent);
		        return true;
		    }
		});
		
		// Opens a website.
		Preference prefWebsite = findPreference("website");
		prefWebsite.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
		    public boolean onPreferenceClick(Preference pPreference) {
		        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.example"));
		        startActivity(browserIntent);
		        return true;
		    }
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy so the preferences stop calling back into a
		// destroyed activity.
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		
	}

	@Override
	public boolean onPreferenceClick(Preference pPreference) {
		// Reports the click as not handled.
		return false;
	}
}
