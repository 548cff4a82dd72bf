/*
 * Builds one episode's level grid, turning each image id into a thumbnail cell in rows of three.
 * Each cell is locked, unlocked or marked with a medal according to values in shared preferences,
 * and the percentage of medal points earned is shown under the episode name. newInstance fills the
 * fields directly, and onSaveInstanceState and onCreate carry them across recreation. onAttach
 * binds the host activity as listener, and onCreate opens the preferences that setupViews reads,
 * so onCreate must run before the view is built. Clicks on unlocked cells reach the listener
 * through EpisodeClickListener.
 */
package com.cyberex.picturepuzzle.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.resource.DrawableResources;
import app.resource.LayoutIds;
import app.resource.StringIds;
import app.resource.ViewIds;

import com.cyberex.picturepuzzle.helper.DensityUtil;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link EpisodeFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */

public final class EpisodeFragment extends Fragment {
	
	private int episodeNumber;
	private String episodeName = "";
	/**
	 * One full-size image resource id per level. Entry i pairs with thumbnailIds[i], so
	 * thumbnailIds must be at least as long.
	 */
	private int[] imageIds = null;
	private int[] thumbnailIds = null;
    /**
     * Package-visible so EpisodeClickListener can call it; set in onAttach and set to null in
     * onDetach.
     */
    EpisodeSelectListener listener;
    /**
     * Opened in onCreate; setupViews reads the unlock and medal keys from it.
     */
    private SharedPreferences preferences;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment EpisodeFragment.
     */

    public static EpisodeFragment newInstance(int episodeNumber, String episodeName, int[] imageIds,
                                              int[] thumbnailIds) { 
        // The values go straight into fields, not an arguments bundle; after recreation they come
        // back from the state saved in onSaveInstanceState.
        EpisodeFragment fragment = new EpisodeFragment();
        fragment.episodeNumber = episodeNumber;
        fragment.episodeName = episodeName;
        fragment.imageIds = imageIds;
        fragment.thumbnailIds = thumbnailIds;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(LayoutIds.fragment_episode, container, false);
        
        setupViews(v);

        return v;
    }
    
	/**
	 * Adds one table cell per level to the given view, sets the title and completion text, and
	 * returns the same view. imageIds, thumbnailIds and preferences must already be set.
	 */
	public View setupViews(View v) {
    	
        Typeface typeface = Typeface.createFromAsset(this.getActivity().getAssets(), "PatrickHandSC-Regular.ttf");

        float density = this.getResources().getDisplayMetrics().density;
        
        // calculate the size of each art-piece depending on the screen width
        // Get screen dimensions
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        // The width is converted to whole dp and split by 3.9, which leaves spare room beside
        // three cells. Example: 1080 px at density 3.0 gives 360 dp, then 92.3 dp, then a 276 px
        // thumbnail.
        float maxWidth = (float) ((int) (screenWidth / density) / 3.9);
        int thumbWidth = (int) (maxWidth * density);
        
        TableLayout tl = (TableLayout) v.findViewById(ViewIds.TableLayout);
        
        // Params for table cells
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(thumbWidth, thumbWidth);
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        
        // Params for "clouding" layer
        RelativeLayout.LayoutParams grayLp = new RelativeLayout.LayoutParams(thumbWidth, thumbWidth);
        // The same params are later given to each cell's frame, so the dark overlay and the framed
        // thumbnail cover the same centered square.
        grayLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        
        // Params for the lock
        RelativeLayout.LayoutParams lockLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 
        		RelativeLayout.LayoutParams.WRAP_CONTENT);
        lockLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        
        // Params for the medal
        RelativeLayout.LayoutParams medalLp = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(22), DensityUtil.dpToPx(22));
        medalLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        medalLp.setMargins(0, DensityUtil.dpToPx(3), DensityUtil.dpToPx(13), 0);
        
        TableLayout.LayoutParams rowLp =  new TableLayout.LayoutParams();
        rowLp.bottomMargin = DensityUtil.dpToPx(4);
        
        int rowCount = 0;
        // Rounds the row count up. For example, 6 levels give 2 rows and 7 levels give 3, the last
        // row holding one cell.
        if((imageIds.length % 3) == 0) 
        {
        	rowCount = imageIds.length / 3;
        }
        else 
        {
        	rowCount = (imageIds.length / 3) + 1;
        }
        
        // Adds up medal points, up to 3 per level, rather than a count of finished levels.
        int completedLevels = 0;
        
        // Draw the table rows first
        int levelIndex = 0;
        for (int rows = 0; rows < rowCount ; rows++) {
	        TableRow tr = new TableRow(this.getActivity());
	        tr.setLayoutParams(rowLp);
        	// Also stops at the last level, so a final row can hold fewer than three cells.
        	for (int columns = 0; (columns < 3) && (levelIndex < imageIds.length) ; columns++) {
        		String levelName = getActivity().getResources().getResourceEntryName(imageIds[levelIndex]); 
        		
		        
		        // The first level is always open. Any other level needs a stored true under the
		        // unlock prefix plus its resource entry name, and it defaults to locked.
		        boolean isUnlocked = (levelIndex == 0) ? true : 
		        	preferences.getBoolean("LEVEL_UNLOCKED_KEY" + levelName, false);
		        		        
		        ImageView preview = new ImageView(this.getActivity());
		        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
		        preview.setImageResource(thumbnailIds[levelIndex]);
		        preview.setLayoutParams(lp);
		        // Read back by EpisodeClickListener as {image resource id, level index, episode
		        // number}.
		        preview.setTag(new int[]{imageIds[levelIndex], levelIndex, episodeNumber});
		        // Locked cells get no click listener, so tapping them does nothing.
		        if (isUnlocked) {
		        	preview.setOnClickListener(new EpisodeClickListener(this));
		        }
		        
		        // The overlay, lock and medal views are made for every cell, but each is added
		        // below only when it applies.
		        ImageView clouding = new ImageView(this.getActivity());
		        clouding.setBackgroundColor(Color.argb(150, 0, 0, 0));
		        clouding.setLayoutParams(grayLp);
		        
		        ImageView lock = new ImageView(this.getActivity());
		        lock.setScaleType(ImageView.ScaleType.FIT_CENTER);
		        lock.setImageResource(DrawableResources.ic_lock_lock);
		        lock.setLayoutParams(lockLp);
		        
		        ImageView medal = new ImageView(this.getActivity());
		        medal.setScaleType(ImageView.ScaleType.FIT_CENTER);
		        medal.setLayoutParams(medalLp);
		        
		        FrameLayout frameLayout = new FrameLayout(this.getActivity());
		        frameLayout.setBackgroundColor(Color.BLACK);
		        
		        // The 1 dp padding lets the black frame show as a thin border around the
		        // thumbnail.
		        frameLayout.setPadding((int) (1.f * density), (int) (1.f * density), (int) (1.f * density), (int) (1.f * density));
		        frameLayout.addView(preview);
		        frameLayout.setLayoutParams(grayLp);
		        
		        RelativeLayout relativeLayout = new RelativeLayout(this.getActivity());
		        // The frame is added first, so the overlay, lock or medal added afterwards draw on
		        // top of it.
		        relativeLayout.addView(frameLayout);

		        if(isUnlocked) {
		        	String medalKey = "MEDAL_UNLOCKED_KEY" + levelName;
		        	int medalUnlocked = preferences.getInt(medalKey, 0);
		        	// A stored 0 means no medal and adds nothing. Otherwise the value minus 2 is
		        	// added, so bronze (3) adds 1, silver (4) adds 2 and gold (5) adds 3.
		        	completedLevels += ((medalUnlocked != 0) ? medalUnlocked  - 2 : 0);
		        	
		        	if(medalUnlocked == 3) {
		        		medal.setImageResource(DrawableResources.medal_bronze);
		        		relativeLayout.addView(medal);
		        	} else if(medalUnlocked == 4) {
		        		medal.setImageResource(DrawableResources.medal_silver);
		        		relativeLayout.addView(medal);
		        	} else if(medalUnlocked == 5) {
		        		medal.setImageResource(DrawableResources.medal_gold);
		        		relativeLayout.addView(medal);
		        	}
		        } else {
		        	relativeLayout.addView(clouding);
		        	relativeLayout.addView(lock);
		        }

		        tr.addView(relativeLayout);
		        
		        levelIndex++;
        	}
        	tl.addView(tr);
        }
      
        // Integer percentage of the maximum of 3 points per level, truncated. Example: 7 levels
        // with 10 points gives 1000 / 21 = 47.
        int levelFinishedPercentage = (completedLevels * 100) / (imageIds.length * 3);
        
        TextView levelView = (TextView) v.findViewById(ViewIds.textView_level);
        TextView percentageView = (TextView) v.findViewById(ViewIds.textView_completed);
        
        levelView.setTypeface(typeface);
        percentageView.setTypeface(typeface);
        
        levelView.setText(episodeName);
        // The number is followed directly by the completed string resource.
        percentageView.setText(levelFinishedPercentage + this.getResources().getString(StringIds.completed));
        
        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
        	// A host that does not implement EpisodeSelectListener makes the cast fail, and
        	// attaching throws a ClassCastException.
        	listener = (EpisodeSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Fields are restored only when a saved state holds the name key. On first creation the
        // values set by newInstance stay.
        if ((savedInstanceState != null) && savedInstanceState.containsKey("KEY_EpisodeName")) {
            this.episodeNumber = savedInstanceState.getInt("KEY_Episode");
            this.episodeName = savedInstanceState.getString("KEY_EpisodeName");
            this.imageIds = savedInstanceState.getIntArray("KEY_ImageArray");
            this.thumbnailIds = savedInstanceState.getIntArray("KEY_ThumbnailArray");
        }
        
        // Get the access to the preferences
        preferences = getActivity().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putInt("KEY_Episode", this.episodeNumber);
        outState.putString("KEY_EpisodeName", this.episodeName);
        outState.putIntArray("KEY_ImageArray", this.imageIds);
        outState.putIntArray("KEY_ThumbnailArray", this.thumbnailIds);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that EpisodeClickListener skips the callback once the fragment is detached.
        listener = null;
    }
    
}
