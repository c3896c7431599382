/*
 * Drives the launcher activity under Robolectric: each test builds a fresh AppRedirection, clicks
 * one of its two buttons and checks which activity it asks the system to start, what it shows, and
 * that it finishes itself. The wallpaper button is followed along three routes, picked by what the
 * package manager can resolve: the direct picker, the chooser, and a toast when neither resolves.
 */
package com.cysavan.lightninghd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppRedirectionTest {
	private static final String CHOOSER = "android.service.wallpaper.LIVE_WALLPAPER_CHOOSER";

	private AppRedirection open() {
		// setup() takes the activity through create, start and resume, so its views are laid out
		// and clickable before a test reads them.
		return Robolectric.buildActivity(AppRedirection.class).setup().get();
	}

	@Test
	public void settingsButtonShowsProgressAndOpensSettings() {
		AppRedirection activity = open();
		View bar = activity.findViewById(R.id.progressBar_cyclic);
		assertEquals(View.GONE, bar.getVisibility());

		activity.findViewById(R.id.button2).performClick();

		assertEquals(View.VISIBLE, bar.getVisibility());
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.class.getName(), started.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void wallpaperButtonOpensPickerOnThisWallpaper() {
		AppRedirection activity = open();
		activity.findViewById(R.id.button1).performClick();

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", started.getAction());
		ComponentName component = started.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
		assertEquals(new ComponentName(activity, LiveWallpaper.class), component);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void wallpaperButtonFallsBackToChooserThenAsksByName() {
		// With checkActivities on, starting an intent that no registered activity resolves throws
		// ActivityNotFoundException instead of being recorded, so only the chooser, given a
		// ResolveInfo just below, can start.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo chooser = new ResolveInfo();
		chooser.activityInfo = new ActivityInfo();
		chooser.activityInfo.packageName = "android";
		chooser.activityInfo.name = "Chooser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(CHOOSER), chooser);

		// The picker can't open, the chooser can.
		AppRedirection activity = open();
		activity.findViewById(R.id.button1).performClick();
		assertEquals(CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());

		// Neither opens: the user is asked to pick the wallpaper by name.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removeResolveInfosForIntent(
				new Intent(CHOOSER), "android");
		// Clears toasts from earlier in the test, so the latest toast can only come from the click
		// below.
		ShadowToast.reset();
		// A new activity is built because the first one is already finishing after its click.
		activity = open();
		activity.findViewById(R.id.button1).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Please select 'Lightning HD Live Wallpaper' manually!", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
