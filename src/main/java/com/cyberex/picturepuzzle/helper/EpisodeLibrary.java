package com.cyberex.picturepuzzle.helper;

import android.content.Context;

import app.resource.AppResources;

/**
 * Maps episode ids 0 to 6 to their names, full-size images and thumbnails. All three must keep the
 * same episode order.
 */
public class EpisodeLibrary {

	/**
	 * Index order matches the episode ids used by getImages and getThumbs: space, art, nature,
	 * food, animal, people, alps.
	 */
	public String[] episodeNames = null;

	/**
	 * Fifteen rows of three values, the same count as the images in each episode list.
	 */
	public final int[][] levelConfigs = { {3, 50, 50}, {3, 40, 40}, {3, 30, 30}, {4, 90, 120}, {4, 80, 110}, {4, 70, 100}, {4, 60, 90}, {3, 20, 20}, {4, 50, 80}, {5, 200, 280}, {5, 180, 260}, {5, 140, 240}, {3, 10, 17}, {4, 40, 80}, {5, 130, 210}};
	
	/**
	 * Index-aligned with spaceThumbs. Reordering one array without the other pairs a thumbnail
	 * with the wrong image.
	 */
	private final int[] spaceImages = {AppResources.DrawableResources.earth,
										AppResources.DrawableResources.hubble09, AppResources.DrawableResources.hubble11,
										AppResources.DrawableResources.hubble01, AppResources.DrawableResources.hubble02,
										AppResources.DrawableResources.hubble03, AppResources.DrawableResources.hubble04,
										AppResources.DrawableResources.hubble05, AppResources.DrawableResources.hubble06,
										AppResources.DrawableResources.hubble07, AppResources.DrawableResources.hubble08,
										AppResources.DrawableResources.hubble10, AppResources.DrawableResources.hubble12,
										AppResources.DrawableResources.hubble13, AppResources.DrawableResources.sun};

	/**
	 * Must keep the same length and order as spaceImages.
	 */
	private final int[] spaceThumbs = {AppResources.DrawableResources.earth_thumb,
			AppResources.DrawableResources.hubble09_thumb, AppResources.DrawableResources.hubble11_thumb,
			AppResources.DrawableResources.hubble01_thumb, AppResources.DrawableResources.hubble02_thumb,
			AppResources.DrawableResources.hubble03_thumb, AppResources.DrawableResources.hubble04_thumb,
			AppResources.DrawableResources.hubble05_thumb, AppResources.DrawableResources.hubble06_thumb,
			AppResources.DrawableResources.hubble07_thumb, AppResources.DrawableResources.hubble08_thumb,
			AppResources.DrawableResources.hubble10_thumb, AppResources.DrawableResources.hubble12_thumb,
			AppResources.DrawableResources.hubble13_thumb, AppResources.DrawableResources.sun_thumb};

	/**
	 * Index-aligned with artThumbs.
	 */
	private final int[] artImages = {AppResources.DrawableResources.art1,
			AppResources.DrawableResources.art2, AppResources.DrawableResources.art3,
			AppResources.DrawableResources.art4, AppResources.DrawableResources.art5,
			AppResources.DrawableResources.art6, AppResources.DrawableResources.art7,
			AppResources.DrawableResources.art8, AppResources.DrawableResources.art9,
			AppResources.DrawableResources.art10, AppResources.DrawableResources.art11,
			AppResources.DrawableResources.art12, AppResources.DrawableResources.art13,
			AppResources.DrawableResources.art14, AppResources.DrawableResources.art15};

	/**
	 * Must keep the same length and order as artImages.
	 */
	private final int[] artThumbs = {AppResources.DrawableResources.art1_thumb,
			AppResources.DrawableResources.art2_thumb, AppResources.DrawableResources.art3_thumb,
			AppResources.DrawableResources.art4_thumb, AppResources.DrawableResources.art5_thumb,
			AppResources.DrawableResources.art6_thumb, AppResources.DrawableResources.art7_thumb,
			AppResources.DrawableResources.art8_thumb, AppResources.DrawableResources.art9_thumb,
			AppResources.DrawableResources.art10_thumb, AppResources.DrawableResources.art11_thumb,
			AppResources.DrawableResources.art12_thumb, AppResources.DrawableResources.art13_thumb,
			AppResources.DrawableResources.art14_thumb, AppResources.DrawableResources.art15_thumb};

	/**
	 * Index-aligned with natureThumbs.
	 */
	private final int[] natureImages = {AppResources.DrawableResources.nature1,
			AppResources.DrawableResources.nature2, AppResources.DrawableResources.nature3,
			AppResources.DrawableResources.nature4, AppResources.DrawableResources.nature5,
			AppResources.DrawableResources.nature6, AppResources.DrawableResources.nature7,
			AppResources.DrawableResources.nature8, AppResources.DrawableResources.nature9,
			AppResources.DrawableResources.nature10, AppResources.DrawableResources.nature11,
			AppResources.DrawableResources.nature12, AppResources.DrawableResources.nature13,
			AppResources.DrawableResources.nature14, AppResources.DrawableResources.nature15};

	/**
	 * Must keep the same length and order as natureImages.
	 */
	private final int[] natureThumbs = {AppResources.DrawableResources.nature1_thumb,
			AppResources.DrawableResources.nature2_thumb, AppResources.DrawableResources.nature3_thumb,
			AppResources.DrawableResources.nature4_thumb, AppResources.DrawableResources.nature5_thumb,
			AppResources.DrawableResources.nature6_thumb, AppResources.DrawableResources.nature7_thumb,
			AppResources.DrawableResources.nature8_thumb, AppResources.DrawableResources.nature9_thumb,
			AppResources.DrawableResources.nature10_thumb, AppResources.DrawableResources.nature11_thumb,
			AppResources.DrawableResources.nature12_thumb, AppResources.DrawableResources.nature13_thumb,
			AppResources.DrawableResources.nature14_thumb, AppResources.DrawableResources.nature15_thumb};

	/**
	 * Index-aligned with foodThumbs.
	 */
	private final int[] foodImages = {AppResources.DrawableResources.food1,
			AppResources.DrawableResources.food2, AppResources.DrawableResources.food3,
			AppResources.DrawableResources.food4, AppResources.DrawableResources.food5,
			AppResources.DrawableResources.food6, AppResources.DrawableResources.food7,
			AppResources.DrawableResources.food8, AppResources.DrawableResources.food9,
			AppResources.DrawableResources.food10, AppResources.DrawableResources.food11,
			AppResources.DrawableResources.food12, AppResources.DrawableResources.food13,
			AppResources.DrawableResources.food14, AppResources.DrawableResources.food15};

	/**
	 * Must keep the same length and order as foodImages.
	 */
	private final int[] foodThumbs = {AppResources.DrawableResources.food1_thumb,
			AppResources.DrawableResources.food2_thumb, AppResources.DrawableResources.food3_thumb,
			AppResources.DrawableResources.food4_thumb, AppResources.DrawableResources.food5_thumb,
			AppResources.DrawableResources.food6_thumb, AppResources.DrawableResources.food7_thumb,
			AppResources.DrawableResources.food8_thumb, AppResources.DrawableResources.food9_thumb,
			AppResources.DrawableResources.food10_thumb, AppResources.DrawableResources.food11_thumb,
			AppResources.DrawableResources.food12_thumb, AppResources.DrawableResources.food13_thumb,
			AppResources.DrawableResources.food14_thumb, AppResources.DrawableResources.food15_thumb};

	/**
	 * Index-aligned with animalThumbs.
	 */
	private final int[] animalImages = {AppResources.DrawableResources.animal1,
			AppResources.DrawableResources.animal2, AppResources.DrawableResources.animal3,
			AppResources.DrawableResources.animal4, AppResources.DrawableResources.animal5,
			AppResources.DrawableResources.animal6, AppResources.DrawableResources.animal7,
			AppResources.DrawableResources.animal8, AppResources.DrawableResources.animal9,
			AppResources.DrawableResources.animal10, AppResources.DrawableResources.animal11,
			AppResources.DrawableResources.animal12, AppResources.DrawableResources.animal13,
			AppResources.DrawableResources.animal14, AppResources.DrawableResources.animal15};

	/**
	 * Must keep the same length and order as animalImages.
	 */
	private final int[] animalThumbs = {AppResources.DrawableResources.animal1_thumb,
			AppResources.DrawableResources.animal2_thumb, AppResources.DrawableResources.animal3_thumb,
			AppResources.DrawableResources.animal4_thumb, AppResources.DrawableResources.animal5_thumb,
			AppResources.DrawableResources.animal6_thumb, AppResources.DrawableResources.animal7_thumb,
			AppResources.DrawableResources.animal8_thumb, AppResources.DrawableResources.animal9_thumb,
			AppResources.DrawableResources.animal10_thumb, AppResources.DrawableResources.animal11_thumb,
			AppResources.DrawableResources.animal12_thumb, AppResources.DrawableResources.animal13_thumb,
			AppResources.DrawableResources.animal14_thumb, AppResources.DrawableResources.animal15_thumb};

	/**
	 * Index-aligned with peopleThumbs.
	 */
	private final int[] peopleImages = {AppResources.DrawableResources.people1,
			AppResources.DrawableResources.people2, AppResources.DrawableResources.people3,
			AppResources.DrawableResources.people4, AppResources.DrawableResources.people5,
			AppResources.DrawableResources.people6, AppResources.DrawableResources.people7,
			AppResources.DrawableResources.people8, AppResources.DrawableResources.people9,
			AppResources.DrawableResources.people10, AppResources.DrawableResources.people11,
			AppResources.DrawableResources.people12, AppResources.DrawableResources.people13,
			AppResources.DrawableResources.people14, AppResources.DrawableResources.people15};

	/**
	 * Must keep the same length and order as peopleImages.
	 */
	private final int[] peopleThumbs = {AppResources.DrawableResources.people1_thumb,
			AppResources.DrawableResources.people2_thumb, AppResources.DrawableResources.people3_thumb,
			AppResources.DrawableResources.people4_thumb, AppResources.DrawableResources.people5_thumb,
			AppResources.DrawableResources.people6_thumb, AppResources.DrawableResources.people7_thumb,
			AppResources.DrawableResources.people8_thumb, AppResources.DrawableResources.people9_thumb,
			AppResources.DrawableResources.people10_thumb, AppResources.DrawableResources.people11_thumb,
			AppResources.DrawableResources.people12_thumb, AppResources.DrawableResources.people13_thumb,
			AppResources.DrawableResources.people14_thumb, AppResources.DrawableResources.people15_thumb};

	/**
	 * Index-aligned with alpsThumbs.
	 */
	private final int[] alpsImages = {AppResources.DrawableResources.alps1,
			AppResources.DrawableResources.alps2, AppResources.DrawableResources.alps3,
			AppResources.DrawableResources.alps4, AppResources.DrawableResources.alps5,
			AppResources.DrawableResources.alps6, AppResources.DrawableResources.alps7,
			AppResources.DrawableResources.alps8, AppResources.DrawableResources.alps9,
			AppResources.DrawableResources.alps10, AppResources.DrawableResources.alps11,
			AppResources.DrawableResources.alps12, AppResources.DrawableResources.alps13,
			AppResources.DrawableResources.alps14, AppResources.DrawableResources.alps15};


	/**
	 * Must keep the same length and order as alpsImages.
	 */
	private final int[] alpsThumbs = {AppResources.DrawableResources.alps1_thumb,
			AppResources.DrawableResources.alps2_thumb, AppResources.DrawableResources.alps3_thumb,
			AppResources.DrawableResources.alps4_thumb, AppResources.DrawableResources.alps5_thumb,
			AppResources.DrawableResources.alps6_thumb, AppResources.DrawableResources.alps7_thumb,
			AppResources.DrawableResources.alps8_thumb, AppResources.DrawableResources.alps9_thumb,
			AppResources.DrawableResources.alps10_thumb, AppResources.DrawableResources.alps11_thumb,
			AppResources.DrawableResources.alps12_thumb, AppResources.DrawableResources.alps13_thumb,
			AppResources.DrawableResources.alps14_thumb, AppResources.DrawableResources.alps15_thumb};

	Context context;
	
	public EpisodeLibrary(Context context) {
		this.context = context;
		// Adding an episode here also needs a matching branch in getImages and getThumbs, or its
		// id returns null.
		episodeNames = new String[] {this.context.getResources().getString(AppResources.StringIds.space_episode_text),
								this.context.getResources().getString(AppResources.StringIds.art_episode_text),
								this.context.getResources().getString(AppResources.StringIds.nature_episode_text),
								this.context.getResources().getString(AppResources.StringIds.Food_episode_text),
								this.context.getResources().getString(AppResources.StringIds.animal_episode_text),
								this.context.getResources().getString(AppResources.StringIds.people_episode_text),
								this.context.getResources().getString(AppResources.StringIds.alps_episode_text)};
	}
	
	// get the full-size images for the given episode id
	public int[] getImages(int episodeId) {
		// Any id outside 0 to 6 returns null.
		int[] imageIds = null;
		if (episodeId == 0) {
			imageIds = spaceImages;
		} else if (episodeId == 1) {
			imageIds = artImages;
		} else if (episodeId == 2) {
			imageIds = natureImages;
		} else if (episodeId == 3) {
			imageIds = foodImages;
		} else if (episodeId == 4) {
			imageIds = animalImages;
		} else if (episodeId == 5) {
			imageIds = peopleImages;
		} else if (episodeId == 6) {
			imageIds = alpsImages;
		}
		// This returns the field's own array, not a copy. Writes by a caller change the library,
		// since final only fixes the reference.
		return imageIds;
	}

	// get the thumbnails for the given episode id
	public int[] getThumbs(int episodeId) {
		// Any id outside 0 to 6 returns null.
		int[] thumbIds = null;
		if (episodeId == 0) {
			thumbIds = spaceThumbs;
		} else if (episodeId == 1) {
			thumbIds = artThumbs;
		} else if (episodeId == 2) {
			thumbIds = natureThumbs;
		} else if (episodeId == 3) {
			thumbIds = foodThumbs;
		} else if (episodeId == 4) {
			thumbIds = animalThumbs;
		} else if (episodeId == 5) {
			thumbIds = peopleThumbs;
		} else if (episodeId == 6) {
			thumbIds = alpsThumbs;
		}
		// This returns the field's own array, not a copy, just like getImages.
		return thumbIds;
	}
}
