/*
 * Opens the Settings activity under Robolectric and checks that saved preferences reach GameConfig
 * and the preference screen, that edits go to GameConfig at once and are saved on pause, and how
 * the banner, interstitial, consent form and store dialog behave. The ad and consent classes
 * answer through the main looper, so tests call idle() or step the looper where a load has to
 * finish first, and a null active network makes those loads fail.
 */
package com.cysavan.lightninghd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final GameConfig config = GameConfig.getInstance();
	private ActivityController<Settings> controller;

	private Settings open() {
		// setup() runs create, start and resume; controller is kept so a test can pause or destroy
		// the same activity later.
		controller = Robolectric.buildActivity(Settings.class).setup();
		return controller.get();
	}

	private static SettingsFragment fragment(Settings activity) {
		return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainframe);
	}

	private SharedPreferences saved() {
		return app.getSharedPreferences("lightninghd_settings", Context.MODE_PRIVATE);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void opensWithSavedSettings() {
		// commit() writes at once, so the values are stored before open() reads them.
		saved().edit().putInt("sLightningInterval", 7).putInt("sCloudSpeed", 40).putBoolean("sRaining", false).commit();
		Settings activity = open();

		assertEquals(7, config.spawnInterval);
		assertEquals(40, config.moveSpeed);
		assertFalse(config.raining);
		SettingsFragment fragment = fragment(activity);
		assertEquals(7, fragment.intervalPref.getValue());
		assertEquals(40, fragment.cloudSpeedPref.getValue());
		assertTrue(((AdView) activity.findViewById(R.id.adView)).isLoaded());
		// Consent is required at first: the form shows at once.
		assertEquals(1, app.getSharedPreferences("consent", Context.MODE_PRIVATE).getInt("forms_shown", 0));
	}

	@Test
	public void changesReachGameConfigAndPauseSavesThem() {
		SettingsFragment fragment = fragment(open());
		((ListPreference) fragment.findPreference("lp_buttons")).setValue("30");
		((CheckBoxPreference) fragment.findPreference("cb_raining")).setChecked(false);
		((CheckBoxPreference) fragment.findPreference("cb_lightning")).setChecked(false);
		// 0 reaches GameConfig unchanged here but reads back as 1 after pause(), so saving raises
		// an interval of 0 to 1.
		fragment.intervalPref.setValue(0);
		fragment.cloudSpeedPref.setValue(60);

		assertEquals(30, config.targetFps);
		assertFalse(config.raining);
		assertFalse(config.lightning);
		assertEquals(0, config.spawnInterval);
		assertEquals(60, config.moveSpeed);

		controller.pause();
		assertEquals(1, config.spawnInterval);
		SharedPreferences saved = saved();
		// Each getter's fallback differs from the expected value, so a missing key fails the
		// assertion; the lp_buttons choice comes back under sButtonPlacement and also set
		// targetFps.
		assertEquals(1, saved.getInt("sLightningInterval", -1));
		assertEquals(30, saved.getInt("sButtonPlacement", -1));
		assertEquals(60, saved.getInt("sCloudSpeed", -1));
		assertFalse(saved.getBoolean("sRaining", true));
		assertFalse(saved.getBoolean("mLightning", true));
		assertTrue(((AdView) controller.get().findViewById(R.id.adView)).isPaused());
	}

	@Test
	public void backShowsLoadedInterstitialAndOpensLauncher() {
		Settings activity = open();
		// Lets the posted interstitial load finish, so the back press below finds an ad;
		// InterstitialAd.show reports shown and dismissed at once, so the launcher starts within
		// the same call.
		idle();
		AdView banner = activity.findViewById(R.id.adView);

		activity.getOnBackPressedDispatcher().onBackPressed();

		assertEquals(View.GONE, banner.getVisibility());
		assertEquals(AppRedirection.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		// The banner counts as destroyed only once the activity is destroyed, not when it starts
		// finishing.
		controller.pause().stop().destroy();
		assertTrue(banner.isDestroyed());
	}

	@Test
	public void failedInterstitialLoadIsLoggedAndBackLoadsAgain() {
		// With no active network, InterstitialAd.load reports code 2 in the ads domain with a
		// message starting "Network error", which the prefix below matches.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Settings activity = open();
		idle();
		activity.getOnBackPressedDispatcher().onBackPressed();
		idle();

		List<String> failures = ShadowLog.getLogsForTag("LightningHD").stream().map(log -> log.msg)
				.filter(msg -> msg.startsWith("onAdFailedToLoad()")).collect(Collectors.toList());
		// Two failures: the load begun when the screen opened and a second one begun by the back
		// press, which still goes on to the launcher and leaves the banner visible.
		assertEquals(2, failures.size());
		assertTrue(failures.get(0), failures.get(0).startsWith(
				"onAdFailedToLoad() with error: domain: com.google.android.gms.ads, code: 2, message: Network error"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
		assertEquals(AppRedirection.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void consentFormShowsOnceWhileRequiredAndOnGdpr() {
		SharedPreferences consent = app.getSharedPreferences("consent", Context.MODE_PRIVATE);
		// The activity is only created, not resumed, and the manager's form load is posted but has
		// not run yet.
		ConsentManager early = new ConsentManager(Robolectric.buildActivity(AppRedirection.class).create().get());
		// Its form has not loaded yet: showing it does nothing.
		early.showConsentForm();
		assertEquals(0, consent.getInt("forms_shown", 0));
		idle();
		// Once the load runs, the form shows itself once, because the status is 2 while no form
		// has been shown.
		assertEquals(1, consent.getInt("forms_shown", 0));

		// Consent obtained: opening the screen no longer shows the form, the GDPR preference does.
		SettingsFragment fragment = fragment(open());
		assertEquals(1, consent.getInt("forms_shown", 0));
		fragment.findPreference("ps_gdpr").performClick();
		assertEquals(2, consent.getInt("forms_shown", 0));
	}

	@Test
	public void failedConsentFormLoadStopsRetrying() {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		new ConsentManager(Robolectric.buildActivity(AppRedirection.class).create().get());
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Runs at most 100 tasks one at a time: a manager that posted a new load after every
		// failure would keep the looper busy, and the cap makes that fail the test instead of
		// hanging it.
		for (int task = 0; task < 100 && !looper.isIdle(); task++) {
			looper.runOneTask();
		}
		assertTrue(looper.isIdle());
	}

	@Test
	public void storeDialogOpensStorePageOnOkOnly() {
		SettingsFragment fragment = fragment(open());
		fragment.findPreference("pref_main_ad").performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.dialog1_cancel).performClick();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(app).getNextStartedActivity());

		// The first dialog is closed, so the preference is clicked again to get a new one for the
		// OK path.
		fragment.findPreference("pref_main_ad").performClick();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.dialog1_ok).performClick();
		assertFalse(dialog.isShowing());
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://developer?id=Example+Studio", store.getDataString());
	}
}
