/*
 * Hosts SettingsFragment in R.id.mainframe, with a banner and an interstitial handled by
 * AdManager. Preferences are loaded before the fragment is added, and AdManager is created after
 * setContentView because it looks up the banner view in this layout. Back starts AppRedirection,
 * shows the interstitial if one is ready, and finishes.
 */
package com.cysavan.lightninghd;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

public class Settings extends AppCompatActivity {

	private SettingsStore preferences = SettingsStore.getInstance();
	private AdManager adManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences.load(getSharedPreferences(getString(R.string.pref_file), MODE_PRIVATE));
		setContentView(R.layout.main);
		adManager = new AdManager(this);
		// Runs only on first creation; after recreation the fragment manager restores the existing
		// fragment, so adding it again would duplicate it.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.mainframe, new SettingsFragment());
			transaction.commit();
		}
		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {			
			@Override
			public void handleOnBackPressed() {
				Intent myIntent = new Intent(Settings.this, AppRedirection.class);
				startActivity(myIntent);
				adManager.showAdAndHideBanner();
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		adManager.destroyBanner();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		adManager.pauseBanner();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		adManager.resumeBanner();
	}
}
