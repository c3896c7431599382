/*
 * Builds and runs the wallpaper scene. e creates the camera and engine options from the display
 * size, f loads both texture atlases and fills GameConfig's region lists from the .txt sheets, b
 * creates six layers and attaches them to a new scene, and c calls GameScene.initScene, registers
 * the frame handler, loads preferences and applies settings. These steps depend on one another: c
 * needs the layers from b, the regions from f, and the display and camera from e. GameConfig is
 * the state shared with GameScene and its objects.
 */
package com.cysavan.lightninghd;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Display;
import android.view.WindowManager;

public class LiveWallpaper extends d.a.d.b.a.a_2 {
	// ===========================================================
	// Fields
	// ===========================================================
	static float deltaTime = 0.1f;
	static d.a.c.h.a_2 fpsLogger;
	static int surfaceWidth;
	static int surfaceHeight;

	/**
	 * Base names for each texture image and its row sheet, giving material0.png with material0.txt
	 * and material1.png with material1.txt.
	 */
	private final String firstMaterialName = "material0";
	private final String secondMaterialName = "material1";

	/**
	 * Holds the previous frame's timestamp in milliseconds, except inside the frame handler, where
	 * it briefly holds the elapsed time.
	 */
	private long lastFrameTime = System.currentTimeMillis();

	public ConfigLoader firstSheet = new ConfigLoader();
	public ConfigLoader secondSheet = new ConfigLoader();

	private org.andengine.opengl.c.h.c.a_2 spriteAtlas;
	private org.andengine.opengl.c.h.c.a_2 backgroundAtlas;

	private org.andengine.opengl.c.j.c_2 spriteTexture, backgroundTexture;

	private d.a.b.b.a_2 mCamera;
	private Display display;
	// ===========================================================
	// Managers
	// ===========================================================
	private GameConfig config = GameConfig.getInstance();
	private SettingsStore preferences = SettingsStore.getInstance();
	private RandomUtil helper = RandomUtil.getInstance();
	private GameScene sceneManager = GameScene.getInstance();

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	 @Override
	public void B()
	{
	  super.B();

	  helper.log("onResume");
	}
	 
	@Override
	public void b(d.a.f.a_2.b_2 pOnCreateSceneCallback) throws Exception {
		helper.log("onCreateScene");

		fpsLogger = new d.a.c.h.a_2();
		d_4.y(fpsLogger);

		// Scene configuration
		config.scene = new d.a.c.e.e();
		config.scene.m0(false);

		// Create layers of objects
		config.backLayer = new d.a.c.a_2();
		config.midLayer = new d.a.c.a_2();
		config.frontLayer = new d.a.c.a_2();
		config.effectLayer = new d.a.c.a_2();
		config.overlayLayer = new d.a.c.a_2();
		config.hudLayer = new d.a.c.a_2();

		// Attach the layers to the scene
		config.scene.M(config.backLayer);
		config.scene.M(config.midLayer);
		config.scene.M(config.frontLayer);
		config.scene.M(config.effectLayer);
		config.scene.M(config.overlayLayer);
		config.scene.M(config.hudLayer);

		pOnCreateSceneCallback.a(config.scene);
	}

	@Override
	public void c(d.a.c.e.e pScene, d.a.f.a_2.c_2 pOnPopulateSceneCallback) throws Exception {
		helper.log("onPopulateScene");

		// Uses the layers created in b and the regions filled in f.
		sceneManager.initScene(q(), mCamera);
		registerUpdateHandler(pScene);
		// updateCameraBounds reads display and mCamera, so e must have run before this.
		updateCameraBounds();
		// Preferences are loaded before applySettings so that the scene takes the current
		// values.
		preferences.load(getSharedPreferences(getString(R.string.pref_file), MODE_PRIVATE));

		sceneManager.applySettings();

		pOnPopulateSceneCallback.a();
	}

	@Override
	public void d(org.andengine.opengl.util.c_2 pGLState, int pWidth, int pHeight) {

		// Detect landscape orientation
		config.landscape = false;
		// A square surface counts as portrait.
		if (pWidth > pHeight){
			config.landscape = true;
		}

		helper.log("onSurfaceChanged");
		if (config.landscape){
			helper.log("Landscape = true");
		}
		else{
			helper.log("Landscape = false");
		}

		updateCameraBounds();
	}

	@Override
	public d.a.b.d.b_2 e() {
		config.released = true;
		// Version code, preferences file name and version name
		config.versionCode = getVersionCode();
		config.prefFileName = getString(R.string.pref_file);
		config.versionName = getVersionName();

		// Set size of screen
		if (!config.landscape){
			config.screenWidth = 480;
			config.screenHeight = 800;
		}
		if (config.landscape){
			config.screenWidth = 800;
			config.screenHeight = 480;
		}

		// Detect display size
		display = ((WindowManager)getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
		surfaceWidth = display.getWidth();
		surfaceHeight = display.getHeight();

		// Calculate scale
		config.scaleX = ((float)config.screenWidth / (float) surfaceWidth);
		config.scaleY = ((float)config.screenHeight / (float) surfaceHeight);

		// Create camera
		mCamera = new d.a.b.b.a_2(0, 0, config.screenWidth, config.screenHeight);
		mCamera.H(true);

		// Standard engine options
		final d.a.b.d.b_2 engineOptions = new d.a.b.d.b_2(true, d.a.b.d.e.PORTRAIT_FIXED, new d.a.b.d.i.c_2(config.screenWidth, config.screenHeight), mCamera);
		engineOptions.e().c(false);

		return engineOptions;
	}

	@Override
	public void f(d.a.f.a_2.a_3 pOnCreateResourcesCallback) throws Exception {
		// Load sprite and background textures
		spriteAtlas = new org.andengine.opengl.c.h.c.a_2(p(), 1024, 1024, org.andengine.opengl.c.f.g);
		backgroundAtlas = new org.andengine.opengl.c.h.c.a_2(p(), 1024, 1024, org.andengine.opengl.c.f.g);
		spriteTexture = org.andengine.opengl.c.h.c.b_2.a(spriteAtlas, this, firstMaterialName + ".png", 0, 0);
		backgroundTexture = org.andengine.opengl.c.h.c.b_2.a(backgroundAtlas, this, secondMaterialName + ".png", 0, 0);
		firstSheet.load(this, firstMaterialName + ".txt");
		d_4.j().a(spriteAtlas);

		// Regions are added in row order, so a region's list index equals its row number;
		// GameScene and ParallaxBackground read indices 2 to 7, so material0.txt needs at least
		// eight rows.
		for (int i = 0; i < firstSheet.size(); i++){
			ConfigLoader.Row config_line = firstSheet.get(i);
			config.atlasSprites.add(new org.andengine.opengl.c.j.c_2(spriteTexture.e(), config_line.first, config_line.second, config_line.third, config_line.fourth));
		}

		secondSheet.load(this, secondMaterialName + ".txt");
		d_4.j().a(backgroundAtlas);

		for (int i = 0; i < secondSheet.size(); i++){
			ConfigLoader.Row config_line = secondSheet.get(i);
			config.atlasBackgrounds.add(new org.andengine.opengl.c.j.c_2(backgroundTexture.e(), config_line.first, config_line.second, config_line.third, config_line.fourth));
		}

		spriteTexture = null;
		backgroundTexture = null;

		pOnCreateResourcesCallback.a();
	}

	// ===========================================================
	// Methods
	// ===========================================================
	private void registerUpdateHandler(final d.a.c.e.e pScene) {   
		pScene.e0(new d.a.b.c.c_2() {
			@Override
			public void y(float pTime) {
				// Stable animation no matter lags or high fps
				lastFrameTime = System.currentTimeMillis() - lastFrameTime;
				if (lastFrameTime > 0){
					deltaTime = lastFrameTime * 0.001f;
				}
				// Clamp the frame time after heavy lags
				if (deltaTime > 0.7f){
					deltaTime = 0.04f;
				}

				// elapsedTime adds up the handler's pTime and does not depend on deltaTime.
				config.elapsedTime += pTime;

				// Open the settings activity when requested
				if (config.settingsRequested){
					// settingsRequested is not cleared here, so Settings is started again on every
					// frame while it stays true.
					openSettings(Settings.class);
				}

				sceneManager.updateScene();

				if (l_2.equals("up")){
					m = 0.0f;
					n = 0.0f; 
				}
				l_2 = "none";

				// The timestamp is taken after the update, so the next delta measures only the gap
				// after this frame's work, not the work itself.
				lastFrameTime = System.currentTimeMillis();
			}
		});
	}

	private int getVersionCode() {
		int versionCode = 0;
		try {
			versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionCode;
	}

	private String getVersionName() {
		String versionName = null;
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			helper.log(e.getMessage());
		}
		return versionName;
	}

	private void updateCameraBounds(){
		// Camera bounds settings for different orientation.
		if (!config.landscape){
			// These logical sizes replace the 480x800 or 800x480 set in e.
			GameConfig.getInstance().screenWidth = 600;
			GameConfig.getInstance().screenHeight = 1024;
		}
		if (config.landscape){
			GameConfig.getInstance().screenWidth = 1024;
			GameConfig.getInstance().screenHeight = 600;
		}

		surfaceWidth = display.getWidth();
		surfaceHeight = display.getHeight();

		// Calculate scale
		GameConfig.getInstance().scaleX = ((float)GameConfig.getInstance().screenWidth / (float) surfaceWidth);
		GameConfig.getInstance().scaleY = ((float)GameConfig.getInstance().screenHeight / (float) surfaceHeight);

		// Set camera size
		mCamera.F(0, 0, GameConfig.getInstance().screenWidth, GameConfig.getInstance().screenHeight);
		mCamera.G(512, 512);

		if (!config.landscape){
			// Portrait gives cameraX = -|1024 - 600| / 2 = -212, and ParallaxBackground then wraps
			// a sprite once its x passes screenWidth - cameraX = 812. Landscape gives cameraY =
			// 212 instead.
			GameConfig.getInstance().cameraX = -Math.abs(config.screenHeight - config.screenWidth) / 2;
			GameConfig.getInstance().cameraY =  0;
		}
		if (config.landscape){
			GameConfig.getInstance().cameraX =  0;
			GameConfig.getInstance().cameraY = Math.abs(config.screenHeight - config.screenWidth) / 2;			
		}

		if (sceneManager != null){
			sceneManager.checkOrientation();
		}

		helper.log("mCameraX " + GameConfig.getInstance().cameraX);
		helper.log("mCameraY " + GameConfig.getInstance().cameraY);
	}

	public void openSettings(Class<?> cls) {     
		Intent myIntent = new Intent(getBaseContext(), Settings.class);
		// Android requires NEW_TASK when an activity is started from a context that is not an
		// Activity.
		myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(myIntent);
	}

	@Override
	protected void y()
	{
		super.y();
		helper.log("onPause()");
	}
	
	@Override
	  public void onDestroy()
	  {
	    super.onDestroy();
	    // GameConfig outlives this object and f appends to its lists, so they are cleared here;
	    // otherwise a later instance would add its regions after the old ones.
	    GameConfig.getInstance().atlasSprites.clear();
	    firstSheet.clear();
	    GameConfig.getInstance().atlasBackgrounds.clear();
	    secondSheet.clear();
	    GameConfig.getInstance().released = true;
	  }
}
