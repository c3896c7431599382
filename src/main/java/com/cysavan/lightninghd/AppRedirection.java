/*
 * Shows a screen with two buttons: one hands the user to the system live wallpaper picker for
 * LiveWallpaper, the other opens the Settings activity, and in both cases this activity then
 * finishes. The progress bar starts hidden and is shown only while Settings is being started.
 */
package com.cysavan.lightninghd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

public class AppRedirection extends Activity {

	private String wallpaperName;
	private ProgressBar progressBar;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_app_redirect);

		wallpaperName = getString(R.string.app_name);

		progressBar = findViewById(R.id.progressBar_cyclic);
		if (progressBar != null){
			progressBar.setVisibility(View.GONE);
		}

		Button b1 = findViewById(R.id.button1);
		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				launchWallpaperChooser();
			}
		});

		Button b2 = findViewById(R.id.button2);
		b2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (progressBar != null){
					progressBar.setVisibility(View.VISIBLE);
				}
				// Open the settings activity
				Intent myIntent = new Intent(getBaseContext(), Settings.class);
				myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(myIntent);
				// finish removes this screen; the back handler in Settings starts a new
				// AppRedirection instead of returning to this one.
				finish();
			}
		});
	}

	private void launchWallpaperChooser() {

		Intent intent = new Intent();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
			// ComponentName takes an application package, and here the Java package of
			// LiveWallpaper is used, so this relies on the two being the same.
			String packageName = LiveWallpaper.class.getPackage().getName();
			String canonicalName = LiveWallpaper.class.getCanonicalName();
			intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(packageName, canonicalName));
		}
		else {
			// Older platforms only get the generic chooser, so a toast names the entry the user
			// has to pick.
			intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
			Toast toast = Toast.makeText(getApplicationContext(), "Please select '" + wallpaperName + "'!", Toast.LENGTH_SHORT);
			toast.show();
		}

		try {
			startActivityForResult(intent, 0);
		} 
		catch (Exception firstEx) {
			// If the first start throws, for example when no activity handles the action, the
			// generic chooser is tried; the component extra stays on the intent.
			try {
				intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
				startActivityForResult(intent, 0);
			}
			catch (Exception ex) {
				// Show message
				Toast toast = Toast.makeText(getApplicationContext(), "Please select '" + wallpaperName + "' manually!", Toast.LENGTH_LONG);
				toast.show();
			}
		}
		// Runs on every path, including when both starts failed.
		finish();
	}
}
