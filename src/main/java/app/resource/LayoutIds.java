/*
 * Nine named int constants take each value from 2130903040 to 2130903048 once; the activity_ names
 * hold 040 to 045 and the fragment_ names 046 to 048, each group rising alphabetically.
 */
package app.resource;

public final class LayoutIds {
	public static final int fragment_episode = 2130903047;
	public static final int fragment_base = 2130903046;
	public static final int activity_base = 2130903040;
	public static final int activity_pause = 2130903043;
	public static final int activity_settings = 2130903045;
	public static final int activity_crop = 2130903041;
	public static final int activity_result = 2130903044;
	public static final int activity_game = 2130903042;
	public static final int fragment_level_overview = 2130903048;
}
