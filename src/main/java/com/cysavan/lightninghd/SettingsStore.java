/*
 * A singleton that copies the shared GameConfig fields to and from SharedPreferences under its own
 * key names. These differ from the keys the preference screen uses.
 */
package com.cysavan.lightninghd;

import android.content.SharedPreferences;

public class SettingsStore {
	private static SettingsStore mInstance;
	private GameConfig settings;
	// Private constructor
	private SettingsStore() {
		settings = GameConfig.getInstance();
	}
	
	// Singleton
	public static synchronized SettingsStore getInstance() {
		if (mInstance == null)
			mInstance = new SettingsStore();
		return mInstance;
	}
	
	// load settings from shared preferences
	public void load(SharedPreferences pSharedPref) {
		settings.curAppVersion = pSharedPref.getInt("sCurAppVersion", 1);
		settings.targetFps = pSharedPref.getInt("sButtonPlacement", 60);
		// Defaults apply when a key is missing. The interval default here is 4.
		settings.spawnInterval = pSharedPref.getInt("sLightningInterval", 4);
		settings.moveSpeed = pSharedPref.getInt("sCloudSpeed", 25);
		settings.raining = pSharedPref.getBoolean("sRaining", true);
		settings.lightning = pSharedPref.getBoolean("mLightning", true);
	}
	
	// save settings to shared preferences
	public void save(androidx.preference.PreferenceManager pPreferenceManager, String pName) {
		// Switching the manager to pName first makes the editor below write into that named file.
		// apply writes asynchronously and reports no failure.
		pPreferenceManager.setSharedPreferencesName(pName);
		SharedPreferences.Editor mEditor = pPreferenceManager.getSharedPreferences().edit();
		mEditor.putInt("sCurAppVersion", settings.curAppVersion);
		mEditor.putInt("sButtonPlacement", settings.targetFps);
		mEditor.putInt("sLightningInterval", settings.spawnInterval);
		mEditor.putInt("sCloudSpeed", settings.moveSpeed);
		mEditor.putBoolean("sRaining", settings.raining);
		mEditor.putBoolean("mLightning", settings.lightning);
		mEditor.apply();
	}

}
