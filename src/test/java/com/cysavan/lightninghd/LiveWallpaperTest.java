/*
 * Runs the live wallpaper service under Robolectric and checks the scene it builds, how its
 * sprites move and flash from frame to frame, and how it reacts to surface size, touch, settings
 * and its lifecycle. Time moves only when a test advances the paused main looper: start() brings
 * the engine to a visible surface and runs one frame, then frames() adds 16 ms steps. Results are
 * read from the GameConfig instance the wallpaper fills in.
 */
package com.cysavan.lightninghd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import androidx.preference.CheckBoxPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
	private final GameConfig config = GameConfig.getInstance();
	private ServiceController<LiveWallpaper> controller;
	private WallpaperService.Engine engine;

	/** Starts the service and its wallpaper engine as the system does, and runs the first frame. */
	private LiveWallpaper start(int width, int height) {
		controller = Robolectric.buildService(LiveWallpaper.class).create();
		engine = controller.get().onCreateEngine();
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, 0, width, height);
		engine.onVisibilityChanged(true);
		frames(1);
		return controller.get();
	}

	private static void frames(int count) {
		for (int i = 0; i < count; i++) {
			// idleFor moves the main looper's clock 16 ms and runs every task due by then, so each
			// call is one 16 ms step.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	private static d.a.c.g.a_2 sprite(d.a.c.a_2 layer, int index) {
		return (d.a.c.g.a_2) layer.getChildren().get(index);
	}

	private d.a.c.g.b.a_2 rain() {
		return (d.a.c.g.b.a_2) config.effectLayer.getChildren().get(0);
	}

	private static void saveSettings(boolean rain, boolean lightning) {
		// commit() writes synchronously, so the values are stored before start() reads them.
		RuntimeEnvironment.getApplication().getSharedPreferences("lightninghd_settings", Context.MODE_PRIVATE).edit()
				.putBoolean("sRaining", rain).putBoolean("mLightning", lightning).commit();
	}

	@After
	public void destroy() {
		if (controller != null) controller.destroy();
		// The flag sits on the shared GameConfig instance, so the one that
		// touchUpClearsPointAndRequestOpensSettings sets is cleared here.
		config.settingsRequested = false;
	}

	@Test
	public void startBuildsSceneWithSavedSettings() {
		saveSettings(false, false);
		LiveWallpaper wallpaper = start(1080, 1920);

		assertEquals(2, wallpaper.p().getLoaded().size());
		// The sheet's header has no '=' and is skipped; its cloud line holds three rows.
		assertEquals(13, wallpaper.firstSheet.size());
		assertEquals(13, config.atlasSprites.size());
		assertEquals(2, config.atlasBackgrounds.size());
		assertEquals(48, config.atlasSprites.get(10).x, 0);
		assertEquals(40, config.atlasSprites.get(10).getWidth(), 0);

		assertEquals(6, config.scene.getChildren().size());
		assertEquals(600, sprite(config.backLayer, 0).p0(), 0);
		assertEquals(11, config.midLayer.getChildren().size());
		assertEquals(2, config.frontLayer.getChildren().size());
		// Lightning off hides the clouds (0-2) and bolts (8-10); rain off hides the batch.
		for (int i : new int[] {0, 1, 2, 8, 9, 10}) {
			assertFalse(sprite(config.midLayer, i).isVisible());
		}
		assertTrue(sprite(config.midLayer, 3).isVisible());
		assertFalse(rain().isVisible());

		// 170 frames is 2.72 s, past the 2.5 s threshold named in framesScrollFlashAndRain, yet
		// with lightning off every bolt and cloud keeps R() at 0 and the rain draws nothing.
		frames(170);
		for (int i : new int[] {0, 1, 2, 8, 9, 10}) {
			assertEquals(0, sprite(config.midLayer, i).R(), 0);
		}
		assertTrue(rain().getDrawn().isEmpty());
		assertFalse(ShadowLog.getLogsForTag("FPS").isEmpty());
	}

	@Test
	public void framesScrollFlashAndRain() {
		start(1080, 1920);
		d.a.c.g.a_2 front = sprite(config.frontLayer, 0);
		d.a.c.g.a_2 ground = sprite(config.midLayer, 3);
		float frontX = front.V(), groundX = ground.V();
		// frames(100) is 100 × 0.016 s = 1.6 s, so the expected change is 25 × 1.6 = 40 for the
		// ground and 1.8 × 40 = 72 for the front sprite.
		frames(100);
		// 100 frames of 16 ms at moveSpeed 25: 1.8 times for the front sprites, once for the ground.
		assertEquals(frontX + 25 * 1.8f * 1.6f, front.V(), 0.01f);
		assertEquals(groundX + 25 * 1.6f, ground.V(), 0.01f);

		List<float[]> drops = rain().getDrawn();
		frames(1);
		List<float[]> later = rain().getDrawn();
		assertEquals(100, later.size());
		int falling = 0;
		for (int i = 0; i < 100; i++) {
			float dx = later.get(i)[0] - drops.get(i)[0], dy = later.get(i)[1] - drops.get(i)[1];
			// Entry i is taken as the same drop in both lists; a drop counts as falling when it
			// moved right and twice as far down as across, and the more-than-90-of-100 bar leaves
			// room for a few that break that line between the two frames.
			if (dx > 0 && Math.abs(dy - 2 * dx) < 0.01f) falling++;
		}
		assertTrue(falling > 90);

		// The thresholds are 10 / 4 = 2.5 s, so within 3 s each bolt and cloud flashes, then fades.
		for (int i : new int[] {0, 1, 2, 8, 9, 10}) {
			d.a.c.g.a_2 sprite = sprite(config.midLayer, i);
			boolean flashed = false, faded = false;
			// 190 frames is 3.04 s, just past the 3 s above; a sprite passes once R() has gone
			// above 0.95 and then back under 0.9, which also ends its loop, and the sprites are
			// checked one after another on the same running clock.
			for (int frame = 0; frame < 190 && !faded; frame++) {
				frames(1);
				flashed |= sprite.R() > 0.95f;
				faded = flashed && sprite.R() < 0.9f;
			}
			assertTrue("bolt or cloud " + i, faded);
		}
	}

	@Test
	public void parallaxWrapsAndLongStallIsClamped() {
		start(1080, 1920);
		d.a.c.g.a_2 front = sprite(config.frontLayer, 0);
		// Past the right edge (600 + 212) it goes back to the left, one width beyond -212.
		front.g0(811.5f, 0);
		frames(1);
		assertEquals(-front.p0() + 212, front.V(), 0.01f);

		float x = front.V(), elapsed = config.elapsedTime;
		// advanceBy moves the clock 5 s without running anything, and idle() then runs the frame
		// that sees the whole gap; its step is clamped to 0.04 s, so the front sprite moves only
		// 25 × 1.8 × 0.04 = 1.8 while elapsedTime still grows by the full 5.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0.04f, LiveWallpaper.deltaTime, 0);
		assertEquals(x + 25 * 1.8f * 0.04f, front.V(), 0.01f);
		assertEquals(elapsed + 5, config.elapsedTime, 0.01f);
	}

	@Test
	public void surfaceChangeSetsOrientationAndCameraBounds() {
		LiveWallpaper wallpaper = start(1920, 1080);
		d.a.b.b.a_2 camera = wallpaper.d_4.getOptions().camera;
		assertTrue(config.landscape);
		// The longer screen side gets 1024 and the shorter 600, and the offset 212 is (1024 − 600)
		// / 2; turning to portrait swaps the bounds and moves that offset from cameraY to a
		// negative cameraX.
		assertEquals(1024, camera.boundsWidth, 0);
		assertEquals(600, camera.boundsHeight, 0);
		assertEquals(0, config.cameraX);
		assertEquals(212, config.cameraY);

		engine.onSurfaceChanged(null, 0, 1080, 1920);
		assertFalse(config.landscape);
		assertEquals(600, camera.boundsWidth, 0);
		assertEquals(1024, camera.boundsHeight, 0);
		assertEquals(-212, config.cameraX);
		assertEquals(0, config.cameraY);
	}

	@Test
	public void touchUpClearsPointAndRequestOpensSettings() {
		LiveWallpaper wallpaper = start(1080, 1920);
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 200, 0));
		// m already holds the event's 100 before any frame runs, so the reset checked next happens
		// in the frame, not in onTouchEvent.
		assertEquals(100, wallpaper.m, 0);
		frames(1);
		assertEquals(0, wallpaper.m, 0);
		assertEquals(0, wallpaper.n, 0);
		assertEquals("none", wallpaper.l_2);

		config.settingsRequested = true;
		frames(1);
		// Read from the application's shadow because the start comes from the service, not from an
		// activity.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Settings.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void settingsScreenChangesReachRunningScene() {
		start(1080, 1920);
		assertTrue(rain().isVisible());
		ActivityController<Settings> settings = Robolectric.buildActivity(Settings.class).setup();
		SettingsFragment fragment = (SettingsFragment) settings.get().getSupportFragmentManager()
				.findFragmentById(R.id.mainframe);
		((CheckBoxPreference) fragment.findPreference("cb_raining")).setChecked(false);
		((CheckBoxPreference) fragment.findPreference("cb_lightning")).setChecked(false);
		settings.pause();

		// No frames() call follows pause(), so the scene has been updated by the time pause()
		// returns.
		assertFalse(rain().isVisible());
		assertFalse(sprite(config.midLayer, 8).isVisible());
		assertFalse(sprite(config.midLayer, 0).isVisible());
	}

	@Test
	public void lifecycleIsLoggedAndDestroyClearsRegions() {
		LiveWallpaper wallpaper = start(1080, 1920);
		engine.onVisibilityChanged(false);
		List<String> log = ShadowLog.getLogsForTag("LightningHD").stream().map(item -> item.msg)
				.collect(java.util.stream.Collectors.toList());
		assertTrue(log.contains("onResume"));
		assertTrue(log.contains("onPause()"));

		controller.destroy();
		// Cleared so the @After hook doesn't destroy the service a second time.
		controller = null;
		assertTrue(config.atlasSprites.isEmpty());
		assertTrue(config.atlasBackgrounds.isEmpty());
		assertEquals(0, wallpaper.firstSheet.size());
		assertEquals(0, wallpaper.secondSheet.size());
	}
}
