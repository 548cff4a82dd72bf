/*
 * Runs the main menu. That menu is an episode ViewPager with a tab indicator, camera, gallery and
 * settings buttons, a banner ad and an animated logo, and from it the player reaches a level
 * overview fragment and then GameActivity or CropActivity. A level picked in the pager arrives at
 * onLevelSelected. startLevel then loads that level's grid, time and moves from the EpisodeLibrary
 * and animates the menu out, handing the level data to the logo's animation listener as strings.
 * Results from the camera, gallery, crop and game screens return through onActivityResult, which
 * starts cropping, reopens the overview or rebuilds the pager. Level state is written to the
 * "MyPrefsFile" preferences in onSaveInstanceState and read back in onCreate.
 */
package com.cyberex.picturepuzzle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.resource.AnimResources;
import app.resource.ExtraIds;
import app.resource.LayoutIds;
import app.resource.ViewIds;
import com.cyberex.picturepuzzle.fragments.EpisodeSelectListener;
import com.cyberex.picturepuzzle.fragments.LevelOverviewFragment;
import com.cyberex.picturepuzzle.fragments.LevelOverviewListener;
import com.cyberex.picturepuzzle.helper.EpisodeLibrary;
import com.cyberex.picturepuzzle.helper.MyTabPageIndicator;
import com.cyberex.picturepuzzle.helper.SoundPlayer;
import com.cyberex.picturepuzzle.helper.VibrationHelper;
import com.cyberex.picturepuzzle.helper.ZoomFadePageTransformer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BaseActivity extends FragmentActivity implements EpisodeSelectListener,
		LevelOverviewListener {

	ViewPager mPager;
	ImageButton cGallery;
	ImageButton cCamera;
	ImageButton cSettings;
	private SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * URI of the camera or gallery image; null until one is picked, restored from preferences, or
	 * returned by CropActivity.
	 */
	Uri mImageCaptureUri = null;
	EpisodeLibrary dLevels;
	private RelativeLayout cMainMenu;

	private int mGrid;
	private int mTime;
	private int mMoves;
	private int mImage = 0;
	private int mMode = 0;
	/**
	 * Starts at 3, but loadPreferences replaces it with the stored value or 0 when nothing is
	 * stored.
	 */
	private int mDifficulty = 3;
	SoundPlayer soundHelper;
	VibrationHelper vibrationHelper;
	private InterstitialAd interstitialAd;

	/**
	 * extra is passed only to the logo's listener, together with mode. The pager and button
	 * listeners get just this activity.
	 */
	private void animateMenuOut(int mode, String... extra) {

		ImageView logo = (ImageView) findViewById(ViewIds.imgLogoMain);
		Animation aLogo = AnimationUtils.loadAnimation(this,
				AnimResources.main_logo_move_out_anim);

		aLogo.setAnimationListener(new ImageHideAnimationListener(this, logo,
				mode, extra));

		Animation aButton = AnimationUtils.loadAnimation(this,
				AnimResources.button_move_out_anim);

		aButton.setAnimationListener(new ThreeViewsHideAnimationListener(this));

		Animation aPager = AnimationUtils.loadAnimation(this,
				AnimResources.viewpager_move_out_anim);

		aPager.setAnimationListener(new PanelHideAnimationListener(this));

		// All three buttons share one Animation object and so one ThreeViewsHideAnimationListener.
		logo.startAnimation(aLogo);
		mPager.startAnimation(aPager);

		cCamera.startAnimation(aButton);
		cGallery.startAnimation(aButton);
		cSettings.startAnimation(aButton);


	}

	/**
	 * Packs the current level state into extras and starts the game with request code game (3), so
	 * its result comes back to the game cases in onActivityResult.
	 */
	private void startGameActivity(int time, int moves, int rotation,
			Uri imageUri) {
		Intent i = new Intent(this, GameActivity.class);
		i.putExtra("image_uri", mImageCaptureUri);
		i.putExtra("image_id", mImage);
		i.putExtra("mode", mMode);
		i.putExtra("difficulty", mDifficulty);
		i.putExtra("time", time);
		i.putExtra("moves", moves);
		i.putExtra("mRotation", rotation);
		i.putExtra("current_episode", currentEpisode);
		i.putExtra("current_level", currentLevel);
		startActivityForResult(i, game);
	}

	/**
	 * Only mode 4 does anything: it hides the main menu layout and adds a LevelOverviewFragment,
	 * built from the string extras, over root_layout; any other mode is ignored.
	 */
	void showLevelFragment(int mode, String... extra) {
		switch (mode) {
		case 4:
			cMainMenu.setVisibility(View.GONE);
			FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
			LevelOverviewFragment fragment = LevelOverviewFragment
					.newInstance(extra);

			// Add the level overview fragment to the root layout.
			ft.add(ViewIds.root_layout, fragment);

			ft.commit();
			break;
		}
	}

	/**
	 * levelInfo holds the image id, level index and episode index. The level index selects a
	 * levelConfigs row whose columns 0, 1 and 2 are grid, time and moves; for {7, 2, 1}, grid,
	 * time and moves come from levelConfigs[2].
	 */
	private void startLevel(int[] i) {
		mGrid = dLevels.levelConfigs[i[1]][0];
		mTime = dLevels.levelConfigs[i[1]][1];
		mMoves = dLevels.levelConfigs[i[1]][2];
		mImage = i[0];
		mDifficulty = 3;
		mMode = 3;
		currentLevel = i[1];
		currentEpisode = i[2];
		// mMode was set to 3 just above, so this branch runs, and it sends six strings: image,
		// mode, difficulty, time, moves and level.
		if (mMode == 3) {
			animateMenuOut(4, String.valueOf(mImage),
					String.valueOf(mMode), String.valueOf(mDifficulty),
					String.valueOf(mTime), String.valueOf(mMoves),
					String.valueOf(currentLevel));
		} else {

			if (mImageCaptureUri != null)
				
				animateMenuOut(4, String.valueOf(mImage),
						String.valueOf(mMode), String.valueOf(mDifficulty),
						String.valueOf(mTime), String.valueOf(mMoves),
						String.valueOf(mImageCaptureUri));
		}
	}

	private int currentLevel;
	private int currentEpisode;

	private void initMainMenu() {
		
		cGallery = (ImageButton) findViewById(ViewIds.imageButton_gallery);
		cCamera = (ImageButton) findViewById(ViewIds.imageButton_camera);
		cSettings = (ImageButton) findViewById(ViewIds.imageButton_settings);
		cGallery.setOnClickListener(new PickImageClickListener(this));
		cCamera.setOnClickListener(new CameraClickListener(this));
		cSettings.setOnClickListener(new SettingsOpenClickListener(this));
		cMainMenu = (RelativeLayout) findViewById(ViewIds.layout_main_menu);
		AdView adView = (AdView) this.findViewById(ViewIds.adView);

		// For packages whose name contains "_pro", the banner is hidden and all interstitial and
		// counter logic is skipped.
		String packageName = getApplicationContext().getPackageName();
		if (packageName.contains("_pro")) {

			adView.setVisibility(View.GONE);

		} else {
			if (adView != null) {
				AdRequest request = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice("3CA952C1AEAD81BA24BEB37BFB52E136")
						// test device
						.addTestDevice("7B15923B35160DBAA4279FEE62392DB6").build();
				adView.loadAd(request);

			}
			// Each call raises the stored counter, and the call that finds it at 3 resets it to 0
			// and loads an interstitial. From a fresh install that happens on every fourth
			// onCreate.
			int exitCounter = prefs.getInt("exit_counter", 0);
			if (exitCounter + 1 >= 4) {
				prefsEditor.putInt("exit_counter", 0);
				interstitialAd = new InterstitialAd(this);

				// The ad unit is chosen by whether the package name contains "nao.".
				if (packageName.contains("nao."))
					interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
				else
					interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice("3CA952C1AEAD81BA24BEB37BFB52E136")
						// test device
						.addTestDevice("7B15923B35160DBAA4279FEE62392DB6").build();

				interstitialAd.loadAd(adRequest);

			} else
				prefsEditor.putInt("exit_counter", exitCounter + 1);
			// Writes whichever counter value was set above.
			prefsEditor.commit();
		}

	}

	/**
	 * Reads back what onSaveInstanceState stored. A stored image URI is erased as soon as it is
	 * read, so it is restored only once.
	 */
	private void loadPreferences() {
		currentLevel = prefs.getInt("CurrentLevel", 0);
		currentEpisode = prefs.getInt("CurrentEpisode", 0);

		String imageUri = prefs.getString("mImageCaptureUri", null);
		mMode = prefs.getInt("Mode", 0);

		if (imageUri != null) {
			mImageCaptureUri = Uri.parse(imageUri);
			prefsEditor.putString("mImageCaptureUri", null);
			prefsEditor.commit();
		}
		
		mImage = prefs.getInt("drawableId", 0);
		mMoves = prefs.getInt("moves", 0);
		mTime = prefs.getInt("time", 0);
		mGrid = prefs.getInt("grid", 0);
		mDifficulty = prefs.getInt("Difficulty", 0);

	}

	private void animateLogoIn() {
		ImageView logo = (ImageView) findViewById(ViewIds.imgLogoMain);

		logo.setVisibility(View.VISIBLE);

		Animation a = AnimationUtils.loadAnimation(this,
				AnimResources.main_logo_anim);

		a.setAnimationListener(new LogoAnimationListener(this));

		logo.startAnimation(a);
	}

	/**
	 * The indicator reuses the pager's Animation instance, so both animate together.
	 */
	final void animateMenuIn() {

		Animation aPager = AnimationUtils.loadAnimation(this,
				AnimResources.viewpager_anim);

		mPager.setVisibility(View.VISIBLE);

		mPager.startAnimation(aPager);

		Animation aButton = AnimationUtils.loadAnimation(this,
				AnimResources.button_anim);
		cCamera.setVisibility(View.VISIBLE);
		cCamera.startAnimation(aButton);
		cGallery.setVisibility(View.VISIBLE);
		cGallery.startAnimation(aButton);
		cSettings.setVisibility(View.VISIBLE);
		cSettings.startAnimation(aButton);
final MyTabPageIndicator indicator = (MyTabPageIndicator) findViewById(ViewIds.indicator);

        indicator.startAnimation(aPager);
       
	}

	/**
	 * Uses request code crop (5). CropActivity's back key returns pickResultCode, which
	 * onActivityResult handles separately.
	 */
	private void startCropActivity() {

		Intent i = new Intent(this, CropActivity.class);
		i.putExtra("image_uri", mImageCaptureUri);
		i.putExtra("Mode", mMode);
		startActivityForResult(i, crop);
	}

	/**
	 * Request codes for startActivityForResult; camera (1) and gallery (2) are also stored as
	 * mMode values in onActivityResult.
	 */
	final static int game = 3;
	final static int camera = 1;
	final static int gallery = 2;
	final static int crop = 5;

	@Override
	public void onLevelChosen(int time, int moves, int rotation, Uri imageUri) {
		startGameActivity(time, moves, rotation, imageUri);

	}

	/**
	 * Gives sound and vibration feedback before starting the level.
	 */
	@Override
	public void onLevelSelected(int[] levelInfo) {
		soundHelper.playSound(ExtraIds.buttons);
		vibrationHelper.vibrate(0);
		startLevel(levelInfo);

	}

	/**
	 * Volume keys are routed to SoundPlayer instead of the system stream. result stays true for
	 * both press and release, so those keys never reach the default handler.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {

		int keyCode = e.getKeyCode();
		int action = e.getAction();
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			if (action == KeyEvent.ACTION_DOWN) {
				soundHelper.adjustVolume(AudioManager.ADJUST_RAISE);

			}

			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			if (action == KeyEvent.ACTION_DOWN) {
				soundHelper.adjustVolume(0);

			}

			break;

		default:
			// let the default handler process all other keys.

			result = super.dispatchKeyEvent(e);
			break;
		}

		// Consume the event or not
		return result;
	}

	@Override
	public void onButtonPressed() {

		soundHelper.playSound(ExtraIds.buttons);

	}

	/**
	 * Shows the menu again with a fresh pager adapter, replays the logo animation and returns to
	 * the episode page saved under CURRENT_EPISODE_PAGE.
	 */
	@Override
	public void onOverviewHidden() {
		cMainMenu.setVisibility(View.VISIBLE);
		GamePagerAdapter pagerAdapter = new GamePagerAdapter(BaseActivity.this,
				this.getSupportFragmentManager());
		mPager.setAdapter(pagerAdapter);
		animateLogoIn();

		mPager.setCurrentItem(prefs.getInt("CURRENT_EPISODE_PAGE", 0));

	}

	/**
	 * Dispatches first on resultCode and then on requestCode. The codes 202, 995 and 996 are
	 * custom results from other screens, and request code 6 is handled alongside the declared
	 * constants.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {

			switch (requestCode) {
			case camera:
				mMode = camera;
				mDifficulty = 3;
				// The media-scanner broadcast registers the captured file so it becomes visible to
				// the gallery.
				if (mImageCaptureUri != null)
					sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
							mImageCaptureUri));

				startCropActivity();
				break;
			case gallery:
				mMode = gallery;
				mDifficulty = 3;
				// The gallery result carries the picked image as the intent's data URI.
				mImageCaptureUri = data.getData();
				startCropActivity();
				break;

			case game:
				GamePagerAdapter pagerAdapter = new GamePagerAdapter(
						BaseActivity.this, this.getSupportFragmentManager());
				mPager.setAdapter(pagerAdapter);
				// onOverviewHidden builds another adapter of its own after this one.
				onOverviewHidden();
				break;

			}
		} else if (resultCode == RESULT_CANCELED)

		{
			switch (requestCode) {
			case game:
				Toast.makeText(this, "no valid Image selected?",
						Toast.LENGTH_LONG).show();
				onOverviewHidden();
				break;
			case 6:
				GamePagerAdapter pagerAdapter = new GamePagerAdapter(
						BaseActivity.this, this.getSupportFragmentManager());
				mPager.setAdapter(pagerAdapter);
				onOverviewHidden();
			}
		} else if (resultCode == 202) {
			if (requestCode == game) {

				GamePagerAdapter pagerAdapter = new GamePagerAdapter(
						BaseActivity.this, this.getSupportFragmentManager());
				mPager.setAdapter(pagerAdapter);
				onOverviewHidden();
			}

		} else if (resultCode==captureResultCode){
			                       
			                       
			                       // The URI comes back under the "mImageCaptureUri" extra. The
			                       // overview then opens with time and moves of 0 and the URI as
			                       // the sixth extra, where a level opens with its level index.
			                       mImageCaptureUri=data.getParcelableExtra("mImageCaptureUri");
			                       if (mImageCaptureUri != null)
									animateMenuOut(4, String.valueOf(mImage),
											String.valueOf(mMode), String.valueOf(mDifficulty),
											String.valueOf(0), String.valueOf(0),
											String.valueOf(mImageCaptureUri));
			                       
			                        
			    		            
		} else if (resultCode==pickResultCode){
			                       
			                        // Backing out of CropActivity sends 995, so the gallery picker
			                        // is launched again.
			                        Intent intent = new Intent(Intent.ACTION_PICK);
			                        intent.setType("image/*");
			                        startActivityForResult(intent, gallery);
			    		    
		}
		
	}
/**
 * These values must match the result codes CropActivity sets.
 */
final int captureResultCode=996;
final int pickResultCode=995;
	/**
	 * The interstitial is shown only if initMainMenu created it and it has finished loading; the
	 * activity finishes either way.
	 */
	@Override
	public void onBackPressed() {

		if (interstitialAd != null && interstitialAd.isLoaded())
			interstitialAd.show();
		finish();
	}

	/**
	 * prefs and prefsEditor must be set before loadPreferences and initMainMenu, which both use
	 * them. The pager needs its adapter before the indicator is attached to it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_base);
		soundHelper = new SoundPlayer(this);
		vibrationHelper = new VibrationHelper(this);
		prefs = this.getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		loadPreferences();
		dLevels = new EpisodeLibrary(this);
		GamePagerAdapter pagerAdapter = new GamePagerAdapter(BaseActivity.this,
				this.getSupportFragmentManager());
		/*
		 * Get ViewPager from layout
		 */
		mPager = (ViewPager) findViewById(ViewIds.pager);

		/*
		 * Set Adapter to ViewPager
		 */

		mPager.setAdapter(pagerAdapter);

		mPager.setPageTransformer(true,
				new ZoomFadePageTransformer());

		final MyTabPageIndicator indicator = (MyTabPageIndicator) findViewById(ViewIds.indicator);

		indicator.setViewPager(mPager);
		indicator.setOnPageChangeListener(new EpisodePageChangeListener(this));

		mPager.setCurrentItem(prefs.getInt("CURRENT_EPISODE_PAGE", 0));
		initMainMenu();
		animateLogoIn();
		
 

	}

	/**
	 * Back closes an open overview fragment instead of leaving. Every non-back key returns true
	 * and is consumed here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LevelOverviewFragment overview = (LevelOverviewFragment) this
					.getSupportFragmentManager().findFragmentById(
							ViewIds.root_layout);
			if (overview == null) {
				return super.onKeyDown(keyCode, event);
			} else {

				overview.dismissOverview();
			}
		}
		// Consume the event or not
		return true;

	}

	/**
	 * Maps radioButton1, 2 and 3 to difficulty 3, 4 and 5 and assumes a LevelOverviewFragment is
	 * attached to root_layout. The fragment's value changes only when the button is checked, while
	 * mDifficulty changes on every click.
	 */
	public void onRadioButtonClicked(View view) {
		boolean checked = ((RadioButton) view).isChecked();
		LevelOverviewFragment overview = (LevelOverviewFragment) this.getSupportFragmentManager()
				.findFragmentById(ViewIds.root_layout);
		// Check which radio button was clicked

		int clicked = view.getId();
		if (clicked == ViewIds.radioButton1) {
			if (checked)
				overview.difficulty = 3;
			mDifficulty = 3;
			soundHelper.playSound(ExtraIds.buttons);
		}

		else if (clicked == ViewIds.radioButton2) {
			if (checked)
				overview.difficulty = 4;
			mDifficulty = 4;
			soundHelper.playSound(ExtraIds.buttons);
		}

		else if (clicked == ViewIds.radioButton3) {
			if (checked)
				overview.difficulty = 5;
			mDifficulty = 5;
			soundHelper.playSound(ExtraIds.buttons);
		}

		overview.refreshPreview();

	}

	/**
	 * Returns the pager to the saved episode page every time the activity comes back to the front.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mPager.setCurrentItem(prefs.getInt("CURRENT_EPISODE_PAGE", 0));

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Persist the current game state to the preferences.
		prefsEditor.putInt("CurrentLevel", currentLevel);
		prefsEditor.putInt("CurrentEpisode", currentEpisode);
		prefsEditor.putInt("Mode", mMode);
		prefsEditor.putInt("drawableId", mImage);
		prefsEditor.putInt("moves", mMoves);
		prefsEditor.putInt("time", mTime);
		prefsEditor.putInt("grid", mGrid);
		prefsEditor.putInt("Difficulty", mDifficulty);
		// The URI is written only when one exists. A previously stored value has already been
		// erased by loadPreferences.
		if (mImageCaptureUri != null)
			prefsEditor.putString("mImageCaptureUri",
					mImageCaptureUri.toString());

		prefsEditor.commit();
	}

}
