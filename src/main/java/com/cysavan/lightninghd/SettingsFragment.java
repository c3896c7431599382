/*
 * Shows the wallpaper preference screen and keeps the shared GameConfig in step with it.
 * onCreateView wires the consent and store entries and seeds both sliders from GameConfig. Between
 * onResume and onPause, a listener copies each changed preference into GameConfig. onPause then
 * stops listening, stores the values through SettingsStore and calls GameScene.applySettings, and
 * that order matters.
 */
package com.cysavan.lightninghd;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;

/**
 * Wallpaper settings screen.
 */
public class SettingsFragment extends androidx.preference.PreferenceFragmentCompat implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	private View rootView;
	private GameConfig settings;
	private SettingsStore prefs;
	SeekBarPreference intervalPref;
	SeekBarPreference cloudSpeedPref;
	private ConsentManager consentManager;
	
	// constructor
	public SettingsFragment() {
		// Fetches the shared singletons up front. The settings field is read and written by the
		// handlers below.
		prefs = SettingsStore.getInstance();
		settings = GameConfig.getInstance();
		RandomUtil.getInstance();
		GameScene.getInstance();
	}
	
	// shows store prompter dialog
	private void showStorePromptDialog() {
		// rootView is set in onCreateView, so this dialog can only open after the view is built.
		final Dialog dialog = new Dialog(rootView.getContext());
	    dialog.setContentView(R.layout.layout_dialog_two_btns);
	    dialog.setTitle("Example Studio app store");
	    dialog.setCancelable(true);
	    TextView text = dialog.findViewById(R.id.dialog1text);
	    text.setText("Visit Google Play to get more wallpapers?");
	    Button dialogCancel = dialog.findViewById(R.id.dialog1_cancel);
	    dialogCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
	    Button dialogOk = dialog.findViewById(R.id.dialog1_ok);
	    dialogOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				try {
					// Any exception from parsing the resource or starting the activity, such as
					// when no app can open the link, is dropped. The dialog is already dismissed
					// by then.
					Uri uri = Uri.parse(getString(R.string.developer_store_page));
					Intent goToMarket = new Intent(Intent.ACTION_VIEW,uri);
					startActivity(goToMarket);
				} catch (Exception e) {
				}
				
			}
		});
		dialog.show();
	}
	
	@Override
	public void onResume() {
	    // Paired with the removal in onPause, so the listener copies edits into GameConfig only
	    // while the screen is resumed.
	    super.onResume();
	    // Set up a listener whenever a key changes
	    getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onCreatePreferences(Bundle bundle, String s) {
		setPreferencesFromResource(R.xml.wallpaper_settings, s);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Created each time the view is built. The gdpr entry's click handler uses it.
		consentManager = new ConsentManager(getActivity());
		// button click listeners
		Preference gdprBtn = findPreference("ps_gdpr");
		if (gdprBtn != null) {
			gdprBtn.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        	@Override
        		public boolean onPreferenceClick(Preference pref) {
        		  consentManager.showConsentForm();
        		  return true;
        		}
        	});
		}
		Preference appStoreBtn = findPreference("pref_main_ad");
		if (appStoreBtn != null) {
			appStoreBtn.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
        		public boolean onPreferenceClick(Preference pref) {
                    showStorePromptDialog();
        			return true;
        		}        		
        	});
		}
		// init slider prefs values
		intervalPref = findPreference("sb_lightining_interval");
		// These two lookups have no null check, unlike the two entries above, so the preference
		// XML must define both keys. The sliders start from GameConfig, not from their stored
		// values.
		intervalPref.setValue(settings.spawnInterval);
		
		cloudSpeedPref = findPreference("sb_cloud_speed");
		cloudSpeedPref.setValue(settings.moveSpeed);
		
		return rootView;
	}

	// update settings when a registered shared preference changes
	@Override
	public void onSharedPreferenceChanged(SharedPreferences pSharedPref, String pKey) {
		if(pKey.equals("lp_buttons")) {
			// The list stores its value as a string, so it is parsed here. A non-numeric value
			// throws NumberFormatException.
			settings.targetFps = Integer.parseInt(pSharedPref.getString("lp_buttons", "60"));
		}
		if(pKey.equals("cb_raining")) {
			settings.raining = pSharedPref.getBoolean("cb_raining",
					true);
		}
		if(pKey.equals("cb_lightning")) {
			settings.lightning = pSharedPref.getBoolean("cb_lightning",
					true);
		}
		// The key spelling must match the one used in onCreateView and in the preference XML. The default
		// here is 5, while SettingsStore.load defaults to 4.
		if(pKey.equals("sb_lightining_interval")) {
			settings.spawnInterval = pSharedPref.getInt("sb_lightining_interval",
					5);
		}
		if(pKey.equals("sb_cloud_speed")) {
			settings.moveSpeed = pSharedPref.getInt("sb_cloud_speed",
					25);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Stop listening on the preferences registered in onResume, before save renames them.
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		// A slider left at 0 is stored as 1, so the saved interval is never zero.
		if(settings.spawnInterval == 0)
			settings.spawnInterval++;
		// save prefs
		prefs.save(getPreferenceManager(), getString(R.string.pref_file));
		// Runs after save, so GameScene reads the final GameConfig values.
		GameScene.getInstance().applySettings();
	}

}
