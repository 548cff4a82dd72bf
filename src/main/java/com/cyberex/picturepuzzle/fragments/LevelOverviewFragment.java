package com.cyberex.picturepuzzle.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import app.resource.AnimResources;
import app.resource.LayoutIds;
import app.resource.ViewIds;

import com.cyberex.picturepuzzle.GameView;
import com.cyberex.picturepuzzle.helper.VibrationHelper;

/**
 * Shows a preview of one level's picture with difficulty choice and play, back, wallpaper and
 * rotate actions, all configured from the string arguments given to newInstance.
 */
public class LevelOverviewFragment extends Fragment {

	int imageResId = 0;
	/**
	 * 3 means the image is the bundled resource imageResId; any other value means it is loaded
	 * from imageUri.
	 */
	int sourceKind = 0;
	int time = 0;
	int moves = 0;
	public int difficulty = 0;
	/**
	 * Running total of preview rotation, 90 degrees per rotate click, passed on through
	 * onLevelChosen.
	 */
	int rotation = 0;
	Uri imageUri;
	private String[] levelArgs;
	LevelOverviewListener listener;
	private View rootView;
	Button playButton;
	ImageButton backButton;
    private Button wallpaperButton;
	RelativeLayout mainLayout;
	private GameView gameView;
	private ImageView rotateButton;
	Bitmap levelBitmap;
	private RadioButton firstRadio;
	private RadioButton secondRadio;
	private RadioButton thirdRadio;
	VibrationHelper vibrationHelper;
	private LevelImageLoadTask loadTask;
	
	
	private void animateButtonsIn () {
		
		// Animate the two buttons (in)
		Animation buttonFadeInAnim = AnimationUtils.loadAnimation(this.getActivity(), 
				AnimResources.button_anim_level_overview);
		playButton.setVisibility(View.VISIBLE);
		playButton.startAnimation(buttonFadeInAnim);
		backButton.setVisibility(View.VISIBLE);
		backButton.startAnimation(buttonFadeInAnim);
		
		// Animate the main layout (in)
		Animation mainLayoutFadeInAnim = AnimationUtils.loadAnimation(this.getActivity(), 
				AnimResources.main_linear_layout_anim);
		mainLayout.startAnimation(mainLayoutFadeInAnim);
	}

	/**
	 * Slides the layout and buttons out; when the layout animation ends, OverviewMoveOutListener
	 * tells the listener the overview is hidden.
	 */
	final void animateBackOut () {
		
		// Animate the main layout
		Animation mainLayoutHideAnim = AnimationUtils.loadAnimation(this.getActivity(), 
					AnimResources.viewpager_move_out_anim);
		mainLayoutHideAnim.setAnimationListener(new OverviewMoveOutListener(this));
		
		// Animate the Buttons (out)
		Animation buttonsHideAnim = AnimationUtils.loadAnimation(this.getActivity(), 
				AnimResources.button_move_out_anim);
		buttonsHideAnim.setAnimationListener(new ButtonsHideListener(this));
		
		// Start Animations
		mainLayout.startAnimation(mainLayoutHideAnim);
		playButton.startAnimation(buttonsHideAnim);
		backButton.startAnimation(buttonsHideAnim);
	}
	
	/**
	 * Same slide-out as animateBackOut, but when the layout animation ends the chosen level is
	 * handed to the listener.
	 */
	final void animateStartGame () {
		
		// Animate the main layout
		Animation mainLayoutHideAnim = AnimationUtils.loadAnimation(this.getActivity(), 
				AnimResources.viewpager_move_out_anim);
		mainLayoutHideAnim.setAnimationListener(new GameStartAnimationListener(this));
		
		// Animate the Buttons (out)
		Animation buttonsHideAnim = AnimationUtils.loadAnimation(this.getActivity(), 
				AnimResources.button_move_out_anim);
		buttonsHideAnim.setAnimationListener(new ButtonsHideAltListener(this));
		
		// Start Animations
		mainLayout.startAnimation(mainLayoutHideAnim);
		playButton.startAnimation(buttonsHideAnim);
		backButton.startAnimation(buttonsHideAnim);
	}
	
	// "Factory" method for instantiating a LevelOverviewFragment
	public static LevelOverviewFragment newInstance(String... params) {
		
		// New instance of the fragment
		LevelOverviewFragment fragment = new LevelOverviewFragment();
		
		// Creating the arguments
		Bundle args = new Bundle();
		// Expected order: image resource id, source kind, difficulty, time, moves, then an
		// image URI for source kinds below 3. The first five must parse as integers.
		args.putStringArray("param", params);
		fragment.setArguments(args); // store the args in fragment
		
		// Return the Fragment
		return fragment;
	}
	
	private void initViews (View view) {
		
		vibrationHelper = new VibrationHelper(this.getActivity());
		
		// Init the fields
		mainLayout = (RelativeLayout) view.findViewById(ViewIds.Main_RelativeLayout);
		backButton = (ImageButton) view.findViewById(ViewIds.imageButton_back);
		playButton = (Button) view.findViewById(ViewIds.Button_play);
		wallpaperButton = (Button) view.findViewById(ViewIds.Button_Set_Background);
		rotateButton = (ImageView) view.findViewById(ViewIds.img_rotate);
		rotateButton.setVisibility(View.INVISIBLE);
		
		// The Params for the gameView
		int margin = (int) (12.f * this.getActivity().getResources().getDisplayMetrics().density);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(margin + 1, 0, margin, 0);
		lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		gameView = (GameView) view.findViewById(ViewIds.game_view);
		gameView.setLayoutParams(lp);

		firstRadio = (RadioButton) view.findViewById(ViewIds.radioButton1);
		firstRadio.setChecked(true);
		secondRadio = (RadioButton) view.findViewById(ViewIds.radioButton2);
		thirdRadio = (RadioButton) view.findViewById(ViewIds.radioButton3);
		
		// Init typeface
		Typeface typeface = Typeface.createFromAsset(this.getActivity().getAssets(), 
					"PatrickHandSC-Regular.ttf");
		
		// Set the Typefaces
		playButton.setTypeface(typeface);
		wallpaperButton.setTypeface(typeface);
		firstRadio.setTypeface(typeface);
		secondRadio.setTypeface(typeface);
		thirdRadio.setTypeface(typeface);
		
		// Add click listeners
		backButton.setOnClickListener(new BackClickListener(this));
		playButton.setOnClickListener(new PlayClickListener(this));
		wallpaperButton.setOnClickListener(new WallpaperClickListener(this));
		rotateButton.setOnClickListener(new RotateClickListener(this));
	}
	
	/**
	 * Resource-Cleanup method
	 * @param view The view to clean up
	 */
	private void unbindViews(View view) {
		
		// If the view has a background drawable, remove the callback
		if (view.getBackground() != null) {
			// Removing the callback drops the drawable's reference back to the view.
			view.getBackground().setCallback(null);
		}
		
		// If the view is a viewGroup, call unbindViews for its children
		if (view instanceof ViewGroup) {
			// Children are visited before removeAllViews, since the loop reads them by index.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindViews(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}
	
	/**
	 * Re-splits the current bitmap at the current difficulty and lays it out at the view's present
	 * size. It does nothing while levelBitmap is null. Both the load task and the rotate handler
	 * call it.
	 */
	public void refreshPreview () {
		if (levelBitmap != null) {
			
			// Update the GameView
			gameView.setDifficulty(difficulty);
			gameView.setEnabled(false);
			gameView.setPreviewFlag(true);
			gameView.splitBitmap(levelBitmap);
			gameView.updateLayout(gameView.getWidth(), gameView.getHeight());
		}
	}
	
	public void dismissOverview () {
		this.animateBackOut();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// initViews must run before the animation and the load task, because both use the view
		// fields it sets.
		rootView = inflater.inflate(LayoutIds.fragment_level_overview, container, false);
		
		// Init the views on the screen
		initViews(rootView);
		
		// Call the animation method
		animateButtonsIn();
		
		// Start the LoadImage-Task
		loadTask = new LevelImageLoadTask(this);
		loadTask.execute();
		
		// Return the rootview
		return rootView;

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		try {
			// The host activity must implement LevelOverviewListener, or attaching throws
			// ClassCastException.
			listener = (LevelOverviewListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read the Arguments
		if (getArguments() != null) {
			levelArgs = getArguments().getStringArray("param");
			imageResId = Integer.parseInt(levelArgs[0]);
			sourceKind = Integer.parseInt(levelArgs[1]);
			difficulty = Integer.parseInt(levelArgs[2]);
			time = Integer.parseInt(levelArgs[3]);
			moves = Integer.parseInt(levelArgs[4]);
			// Only source kinds below 3 carry a sixth argument; for kind 3 the image comes from
			// imageResId.
			if (sourceKind < 3) {
				imageUri = Uri.parse(levelArgs[5]);
			}
		}
	}

	@Override
	public void onDestroyView() {
		// A load still running is cancelled and its dialog closed. Bitmaps are recycled and the game
		// view's children released before the view hierarchy is torn down.
		loadTask.cancel(true);
		loadTask.progressDialog.dismiss();
		gameView.recycleBitmaps();
		unbindViews(rootView.findViewById(ViewIds.game_view));
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared once the activity is gone.
		listener = null;
	}

}
