/*
 * Six named int constants take each value from 2131034112 to 2131034117 once, rising in
 * alphabetical order of name.
 */
package app.resource;

public final class ExtraIds {
	public static final int left_down = 2131034114;
	public static final int right_up = 2131034116;
	public static final int viewpager_switch = 2131034117;
	public static final int found = 2131034113;
	public static final int buttons = 2131034112;
	public static final int level_result = 2131034115;
}
