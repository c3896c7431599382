/*
 * Runs the launcher and then the wallpaper service the way LiveWallpaperTest.start does, and
 * prints one line per part: the launcher's button texts and progress bar, the atlas and camera
 * figures, each sprite layer, and the rain batch. It asserts nothing, so the printed lines are its
 * only output.
 */
package com.cysavan.lightninghd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start (not part of the test run): runs the app in its host, Robolectric, as a user starts it,
 * and prints what the user would see. Run with
 * mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		AppRedirection launcher = Robolectric.buildActivity(AppRedirection.class).setup().get();
		Button setWallpaper = launcher.findViewById(R.id.button1);
		Button settings = launcher.findViewById(R.id.button2);
		boolean barShown = launcher.findViewById(R.id.progressBar_cyclic).getVisibility() == View.VISIBLE;
		System.out.println("Launcher: [" + setWallpaper.getText() + "] [" + settings.getText() + "], progress bar "
				+ (barShown ? "shown" : "hidden"));

		LiveWallpaper wallpaper = Robolectric.buildService(LiveWallpaper.class).create().get();
		WallpaperService.Engine engine = wallpaper.onCreateEngine();
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, 0, 1080, 1920);
		engine.onVisibilityChanged(true);
		// idleFor advances the main looper 3 s in one call and runs every task due within that
		// span, including tasks posted along the way, rather than stepping 16 ms frames one by one
		// as the tests do.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		GameConfig config = GameConfig.getInstance();
		System.out.println("Wallpaper: " + config.atlasSprites.size() + " + " + config.atlasBackgrounds.size()
				+ " regions, camera " + config.screenWidth + "x" + config.screenHeight + " at (" + config.cameraX
				+ ", " + config.cameraY + "), " + config.scene.getChildren().size() + " layers, after "
				+ (config.elapsedTime - 60) + " s");
		print("Parallax", config.frontLayer);
		print("Clouds, parallax and bolts", config.midLayer);
		d.a.c.g.b.a_2 rain = (d.a.c.g.b.a_2) config.effectLayer.getChildren().get(0);
		System.out.println("Rain: " + (rain.isVisible() ? "on" : "off") + ", " + rain.getDrawn().size()
				+ " drops drawn in the last frame");
	}

	private static void print(String name, d.a.c.a_2 layer) {
		StringBuilder line = new StringBuilder(name + ":");
		for (d.a.c.a_2 child : layer.getChildren()) {
			// Every child of the printed layers is cast to d.a.c.g.a_2, so a layer holding any
			// other type throws ClassCastException here.
			d.a.c.g.a_2 sprite = (d.a.c.g.a_2) child;
			// V() and W() print rounded to whole numbers and R() to two decimals.
			line.append(String.format(" (%.0f, %.0f; %.2f)", sprite.V(), sprite.W(), sprite.R()));
		}
		System.out.println(line);
	}
}
