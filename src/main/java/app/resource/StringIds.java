/*
 * Ninety names map to int constants that cover every value from 2131492864 to 2131492953 exactly
 * once, so no two names share a value. The class holds no state and no methods, and callers only
 * read the fields. Each field is a static final int set from a literal, so the Java compiler
 * copies its value into every class that reads it. A changed value therefore reaches those classes
 * only once they are recompiled. Declaration order does not follow numeric order, so finding an
 * unused value means scanning the whole class.
 */
package app.resource;

public final class StringIds {
	
	/**
	 * The seven *_episode_text names hold the consecutive values 2131492945 to 2131492951, but
	 * they are declared in neither rising nor falling order: space_episode_text has the lowest
	 * value and alps_episode_text the highest.
	 */
	public static final int Food_episode_text = 2131492949;
	public static final int people_episode_text = 2131492950;
	public static final int alps_episode_text = 2131492951;
	public static final int animal_episode_text = 2131492948;
	public static final int nature_episode_text = 2131492947;
	public static final int art_episode_text = 2131492946;
	public static final int space_episode_text = 2131492945;
	
	
	
	
	
	/**
	 * minutes_text is 2131492911 while minute_text is 2131492909, so the singular and plural forms
	 * interleave with second_text (908) and seconds_text (910); 908 to 911 run second, minute,
	 * seconds, minutes.
	 */
	public static final int minutes_text = 2131492911;
	public static final int minute_text = 2131492909;
	public static final int text_solved_in = 2131492929;
	public static final int rate_text = 2131492912;
	public static final int loading_progress = 2131492907;
	public static final int text_moves = 2131492930;
	public static final int text_no_internet_connection = 2131492934;
	/**
	 * The three radio_button_ sizes take consecutive values, from 2131492921 for 3x3 up to
	 * 2131492923 for 5x5, rising with the grid size in the name.
	 */
	public static final int radio_button_3x3 = 2131492921;
	public static final int radio_button_4x4 = 2131492922;
	public static final int radio_button_5x5 = 2131492923;
	public static final int text_time = 2131492925;
	public static final int button_set_background_text = 2131492914;
	public static final int text_share_puzzle = 2131492918;
	public static final int app_name = 2131492899;
	public static final int text_share_puzzle2 = 2131492919;
	public static final int completed = 2131492913;
	public static final int version_date = 2131492901;
	public static final int level_text = 2131492920;
	public static final int button_set_text = 2131492915;
	public static final int wallpaper_set_progress = 2131492917;
	public static final int version = 2131492900;
	public static final int button_ok_text = 2131492905;
	public static final int textview_time_limit = 2131492924;
	public static final int text_number_of_moves = 2131492928;
	public static final int second_text = 2131492908;
	public static final int wallpaper_set_finish_message = 2131492916;
	public static final int seconds_text = 2131492910;
	public static final int adfree = 2131492906;
	public static final int text_play_again = 2131492931;
	public static final int text_next_level = 2131492933;
	/**
	 * text_button_restart, text_button_exit and text_button_continue take 2131492935 to 2131492937
	 * in the order declared, whereas text_vibration (938) is declared after text_sound (939).
	 */
	public static final int text_button_restart = 2131492935;
	public static final int text_button_exit = 2131492936;
	public static final int text_button_continue = 2131492937;
	public static final int text_sound = 2131492939;
	public static final int text_vibration = 2131492938;
	public static final int text_grid_colour = 2131492940;
	
	/**
	 * about, action_settings and button_play_text hold 2131492902 to 2131492904, continuing the
	 * run that version (900) and version_date (901) begin among the earlier fields.
	 */
	public static final int about = 2131492902;
	public static final int action_settings = 2131492903;
	public static final int button_play_text = 2131492904;
	/**
	 * From here through wallet_buy_button_place_holder the values lie between 2131492864 and
	 * 2131492898. The exceptions are sending_puzzle_progress (2131492952) and textview_empty
	 * (2131492953), the two highest values in the class.
	 */
	public static final int common_android_wear_notification_needs_update_text = 2131492873;
	public static final int common_android_wear_update_text = 2131492886;
	public static final int common_android_wear_update_title = 2131492884;
	public static final int common_google_play_services_enable_button = 2131492882;
	public static final int common_google_play_services_enable_text = 2131492881;
	public static final int common_google_play_services_enable_title = 2131492880;
	public static final int common_google_play_services_error_notification_requested_by_msg = 2131492875;
	public static final int common_google_play_services_install_button = 2131492879;
	public static final int common_google_play_services_install_text_phone = 2131492877;
	public static final int common_google_play_services_install_text_tablet = 2131492878;
	public static final int common_google_play_services_install_title = 2131492876;
	public static final int common_google_play_services_invalid_account_text = 2131492890;
	public static final int common_google_play_services_invalid_account_title = 2131492889;
	public static final int common_google_play_services_needs_enabling_title = 2131492874;
	public static final int common_google_play_services_network_error_text = 2131492888;
	public static final int common_google_play_services_network_error_title = 2131492887;
	public static final int common_google_play_services_notification_needs_installation_title = 2131492871;
	public static final int common_google_play_services_notification_needs_update_title = 2131492872;
	public static final int common_google_play_services_notification_ticker = 2131492870;
	public static final int common_google_play_services_unknown_issue = 2131492891;
	public static final int common_google_play_services_unsupported_text = 2131492893;
	public static final int common_google_play_services_unsupported_title = 2131492892;
	public static final int common_google_play_services_update_button = 2131492894;
	public static final int common_google_play_services_update_text = 2131492885;
	public static final int common_google_play_services_update_title = 2131492883;
	public static final int common_open_on_phone = 2131492897;
	public static final int common_signin_button_text = 2131492895;
	public static final int common_signin_button_text_long = 2131492896;
	public static final int create_calendar_message = 2131492869;
	public static final int create_calendar_title = 2131492868;
	public static final int decline = 2131492867;
	public static final int sending_puzzle_progress = 2131492952;
	public static final int store_picture_message = 2131492865;
	public static final int store_picture_title = 2131492864;
	public static final int textview_empty = 2131492953;
	public static final int wallet_buy_button_place_holder = 2131492898;
	
	/**
	 * These eight fields fill gaps left by the blocks above. For example, accept (2131492866)
	 * falls between store_picture_message (865) and decline (867), and textview_moves (926) and
	 * text_best_time (927) fall between text_time (925) and text_number_of_moves (928).
	 */
	public static final int logged_in_as = 2131492942;
	public static final int text_puzzle_from = 2131492941;
	public static final int text_time_to_next_life = 2131492944;
	public static final int text_try_again = 2131492932;
	public static final int text_best_time = 2131492927;
	public static final int accept = 2131492866;
	public static final int textview_moves = 2131492926;
	public static final int logged_out = 2131492943;
}
