/*
 * Holds a fixed catalogue of seven picture episodes, addressed by episode id 0 to 6 (space, art,
 * nature, food, animal, people and alps). The constructor reads the localized episode names from
 * the given Context into episodeNames in that same order. As a result, episodeNames[id] names the
 * episode whose arrays getImages(id) and getThumbs(id) return. Each episode has fifteen full-size
 * drawable ids and fifteen thumbnail ids, listed in matching order. levelConfigs is a separate
 * public table of fifteen three-value rows.
 */
package com.cyberex.picturepuzzle.helper;

import android.content.Context;

import app.resource.DrawableResources;
import app.resource.StringIds;

public class EpisodeLibrary {

	/**
	 * Null until the constructor runs, then always holds seven entries, one per episode id.
	 */
	public String[] episodeNames = null;

	/**
	 * Fifteen rows of three ints, the same count as the entries in each image array. The first
	 * value of every row is 3, 4 or 5, and no shown method here reads the table.
	 */
	public final int[][] levelConfigs = { {3, 50, 50}, {3, 40, 40}, {3, 30, 30}, {4, 90, 120}, {4, 80, 110}, {4, 70, 100}, {4, 60, 90}, {3, 20, 20}, {4, 50, 80}, {5, 200, 280}, {5, 180, 260}, {5, 140, 240}, {3, 10, 17}, {4, 40, 80}, {5, 130, 210}};
	
	/**
	 * Space entries do not follow the numbering in their names: earth, hubble09, hubble11,
	 * hubble01 to hubble08, then hubble10, hubble12, hubble13 and sun. spaceThumbs repeats this
	 * exact order, so reorder both arrays together.
	 */
	private final int[] spaceImages = {DrawableResources.earth,
										DrawableResources.hubble09, DrawableResources.hubble11,
										DrawableResources.hubble01, DrawableResources.hubble02,
										DrawableResources.hubble03, DrawableResources.hubble04,
										DrawableResources.hubble05, DrawableResources.hubble06,
										DrawableResources.hubble07, DrawableResources.hubble08,
										DrawableResources.hubble10, DrawableResources.hubble12,
										DrawableResources.hubble13, DrawableResources.sun};

	/**
	 * Must keep the same length and order as spaceImages, because getImages and getThumbs select
	 * the two arrays by the same episode id.
	 */
	private final int[] spaceThumbs = {DrawableResources.earth_thumb,
			DrawableResources.hubble09_thumb, DrawableResources.hubble11_thumb,
			DrawableResources.hubble01_thumb, DrawableResources.hubble02_thumb,
			DrawableResources.hubble03_thumb, DrawableResources.hubble04_thumb,
			DrawableResources.hubble05_thumb, DrawableResources.hubble06_thumb,
			DrawableResources.hubble07_thumb, DrawableResources.hubble08_thumb,
			DrawableResources.hubble10_thumb, DrawableResources.hubble12_thumb,
			DrawableResources.hubble13_thumb, DrawableResources.sun_thumb};

	/**
	 * Episode id 1. This image array and each later one lists its fifteen drawables in numeric
	 * order, and the thumb array that follows it uses the same order.
	 */
	private final int[] artImages = {DrawableResources.art1,
			DrawableResources.art2, DrawableResources.art3,
			DrawableResources.art4, DrawableResources.art5,
			DrawableResources.art6, DrawableResources.art7,
			DrawableResources.art8, DrawableResources.art9,
			DrawableResources.art10, DrawableResources.art11,
			DrawableResources.art12, DrawableResources.art13,
			DrawableResources.art14, DrawableResources.art15};

	private final int[] artThumbs = {DrawableResources.art1_thumb,
			DrawableResources.art2_thumb, DrawableResources.art3_thumb,
			DrawableResources.art4_thumb, DrawableResources.art5_thumb,
			DrawableResources.art6_thumb, DrawableResources.art7_thumb,
			DrawableResources.art8_thumb, DrawableResources.art9_thumb,
			DrawableResources.art10_thumb, DrawableResources.art11_thumb,
			DrawableResources.art12_thumb, DrawableResources.art13_thumb,
			DrawableResources.art14_thumb, DrawableResources.art15_thumb};

	private final int[] natureImages = {DrawableResources.nature1,
			DrawableResources.nature2, DrawableResources.nature3,
			DrawableResources.nature4, DrawableResources.nature5,
			DrawableResources.nature6, DrawableResources.nature7,
			DrawableResources.nature8, DrawableResources.nature9,
			DrawableResources.nature10, DrawableResources.nature11,
			DrawableResources.nature12, DrawableResources.nature13,
			DrawableResources.nature14, DrawableResources.nature15};

	private final int[] natureThumbs = {DrawableResources.nature1_thumb,
			DrawableResources.nature2_thumb, DrawableResources.nature3_thumb,
			DrawableResources.nature4_thumb, DrawableResources.nature5_thumb,
			DrawableResources.nature6_thumb, DrawableResources.nature7_thumb,
			DrawableResources.nature8_thumb, DrawableResources.nature9_thumb,
			DrawableResources.nature10_thumb, DrawableResources.nature11_thumb,
			DrawableResources.nature12_thumb, DrawableResources.nature13_thumb,
			DrawableResources.nature14_thumb, DrawableResources.nature15_thumb};

	private final int[] foodImages = {DrawableResources.food1,
			DrawableResources.food2, DrawableResources.food3,
			DrawableResources.food4, DrawableResources.food5,
			DrawableResources.food6, DrawableResources.food7,
			DrawableResources.food8, DrawableResources.food9,
			DrawableResources.food10, DrawableResources.food11,
			DrawableResources.food12, DrawableResources.food13,
			DrawableResources.food14, DrawableResources.food15};

	private final int[] foodThumbs = {DrawableResources.food1_thumb,
			DrawableResources.food2_thumb, DrawableResources.food3_thumb,
			DrawableResources.food4_thumb, DrawableResources.food5_thumb,
			DrawableResources.food6_thumb, DrawableResources.food7_thumb,
			DrawableResources.food8_thumb, DrawableResources.food9_thumb,
			DrawableResources.food10_thumb, DrawableResources.food11_thumb,
			DrawableResources.food12_thumb, DrawableResources.food13_thumb,
			DrawableResources.food14_thumb, DrawableResources.food15_thumb};

	private final int[] animalImages = {DrawableResources.animal1,
			DrawableResources.animal2, DrawableResources.animal3,
			DrawableResources.animal4, DrawableResources.animal5,
			DrawableResources.animal6, DrawableResources.animal7,
			DrawableResources.animal8, DrawableResources.animal9,
			DrawableResources.animal10, DrawableResources.animal11,
			DrawableResources.animal12, DrawableResources.animal13,
			DrawableResources.animal14, DrawableResources.animal15};

	private final int[] animalThumbs = {DrawableResources.animal1_thumb,
			DrawableResources.animal2_thumb, DrawableResources.animal3_thumb,
			DrawableResources.animal4_thumb, DrawableResources.animal5_thumb,
			DrawableResources.animal6_thumb, DrawableResources.animal7_thumb,
			DrawableResources.animal8_thumb, DrawableResources.animal9_thumb,
			DrawableResources.animal10_thumb, DrawableResources.animal11_thumb,
			DrawableResources.animal12_thumb, DrawableResources.animal13_thumb,
			DrawableResources.animal14_thumb, DrawableResources.animal15_thumb};

	private final int[] peopleImages = {DrawableResources.people1,
			DrawableResources.people2, DrawableResources.people3,
			DrawableResources.people4, DrawableResources.people5,
			DrawableResources.people6, DrawableResources.people7,
			DrawableResources.people8, DrawableResources.people9,
			DrawableResources.people10, DrawableResources.people11,
			DrawableResources.people12, DrawableResources.people13,
			DrawableResources.people14, DrawableResources.people15};

	private final int[] peopleThumbs = {DrawableResources.people1_thumb,
			DrawableResources.people2_thumb, DrawableResources.people3_thumb,
			DrawableResources.people4_thumb, DrawableResources.people5_thumb,
			DrawableResources.people6_thumb, DrawableResources.people7_thumb,
			DrawableResources.people8_thumb, DrawableResources.people9_thumb,
			DrawableResources.people10_thumb, DrawableResources.people11_thumb,
			DrawableResources.people12_thumb, DrawableResources.people13_thumb,
			DrawableResources.people14_thumb, DrawableResources.people15_thumb};

	private final int[] alpsImages = {DrawableResources.alps1,
			DrawableResources.alps2, DrawableResources.alps3,
			DrawableResources.alps4, DrawableResources.alps5,
			DrawableResources.alps6, DrawableResources.alps7,
			DrawableResources.alps8, DrawableResources.alps9,
			DrawableResources.alps10, DrawableResources.alps11,
			DrawableResources.alps12, DrawableResources.alps13,
			DrawableResources.alps14, DrawableResources.alps15};


	private final int[] alpsThumbs = {DrawableResources.alps1_thumb,
			DrawableResources.alps2_thumb, DrawableResources.alps3_thumb,
			DrawableResources.alps4_thumb, DrawableResources.alps5_thumb,
			DrawableResources.alps6_thumb, DrawableResources.alps7_thumb,
			DrawableResources.alps8_thumb, DrawableResources.alps9_thumb,
			DrawableResources.alps10_thumb, DrawableResources.alps11_thumb,
			DrawableResources.alps12_thumb, DrawableResources.alps13_thumb,
			DrawableResources.alps14_thumb, DrawableResources.alps15_thumb};

	Context context;
	
	/**
	 * Reads the seven names once, here. If the locale changes later, episodeNames keeps the old
	 * strings until a new EpisodeLibrary is built.
	 */
	public EpisodeLibrary(Context context) {
		// Stored before the names are built, because the lines below resolve every string through
		// this field.
		this.context = context;
		// The order of this list defines the episode ids: 0 is space through 6 is alps, matching
		// the branches in getImages and getThumbs. Adding an episode means extending this list and
		// both methods together.
		episodeNames = new String[] {this.context.getResources().getString(StringIds.space_episode_text),
								this.context.getResources().getString(StringIds.art_episode_text),
								this.context.getResources().getString(StringIds.nature_episode_text),
								this.context.getResources().getString(StringIds.Food_episode_text),
								this.context.getResources().getString(StringIds.animal_episode_text),
								this.context.getResources().getString(StringIds.people_episode_text),
								this.context.getResources().getString(StringIds.alps_episode_text)};
	}
	
	// get the full-size images for the given episode id
	public int[] getImages(int episodeId) {
		// Stays null for any id outside 0 to 6. For example, getImages(7) or getImages(-1) returns
		// null, so a caller must check before reading the array.
		int[] imageIds = null;
		if (episodeId == 0) {
			// Returns the field itself, not a copy, so writing into the returned array changes
			// what every later call for this episode returns.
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
			// Id 6 is the last case. Each branch compares by equality, so ids are not clamped or
			// wrapped.
			imageIds = alpsImages;
		}
		return imageIds;
	}

	// get the thumbnails for the given episode id
	public int[] getThumbs(int episodeId) {
		// Uses the same id mapping, and the same null result for unknown ids, as getImages. For
		// example, getThumbs(3) returns foodThumbs, whose entry i pairs by position with entry i
		// of foodImages.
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
		return thumbIds;
	}
}
