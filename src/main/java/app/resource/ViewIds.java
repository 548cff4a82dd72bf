/*
 * Ninety-seven names map to int constants covering every value from 2131099648 to 2131099744
 * exactly once. The class has only static final int fields set from literals, which the compiler
 * inlines into each reading class, and it has no methods or state. Distinct values matter wherever
 * two of these names serve as case labels of one switch, since equal constants there fail to
 * compile.
 */
package app.resource;

public final class ViewIds {
	/**
	 * Declaration order is unrelated to numeric order: game_view_small (2131099689) comes first,
	 * while none (2131099648) holds the lowest value and radioButton3 (2131099744) the highest.
	 */
	public static final int game_view_small = 2131099689;
	public static final int TopRelativeLayout = 2131099687;
	public static final int Main_LinearLayout = 2131099706;
	public static final int button_continue = 2131099700;
	public static final int layout_buttons = 2131099678;
	public static final int book_now = 2131099668;
	public static final int Button_ok = 2131099686;
	public static final int img = 2131099734;
	public static final int btn_adfree = 2131099732;
	public static final int buyButton = 2131099662;
	public static final int gameview_container = 2131099698;
	public static final int numbers_switch_count = 2131099696;
	public static final int bottom = 2131099651;
	public static final int colour_layout2 = 2131099726;
	public static final int monochrome = 2131099671;
	public static final int holo_light = 2131099658;
	public static final int Button_play = 2131099738;
	public static final int colour_layout4 = 2131099728;
	public static final int underline = 2131099650;
	public static final int Button_PlayAgain = 2131099704;
	public static final int game_view = 2131099699;
	public static final int game_view_settings = 2131099719;
	public static final int imageButton_gallery = 2131099680;
	public static final int match_parent = 2131099664;
	public static final int normal = 2131099653;
	public static final int TableLayout = 2131099737;
	public static final int sandbox = 2131099660;
	public static final int wrap_content = 2131099665;
	public static final int Button_Set_Background = 2131099740;
	public static final int grayscale = 2131099670;
	public static final int imageButton_settings = 2131099681;
	public static final int selectionDetails = 2131099663;
	public static final int textView_completed = 2131099736;
	public static final int indicator = 2131099675;
	public static final int Main_RelativeLayout = 2131099739;
	public static final int strict_sandbox = 2131099661;
	public static final int buy_with_google = 2131099666;
	public static final int classic = 2131099669;
	public static final int triangle = 2131099649;
	public static final int top = 2131099652;
	public static final int hybrid = 2131099656;
	public static final int textView_level = 2131099733;
	public static final int none = 2131099648;
	public static final int production = 2131099659;
	public static final int imageButton_camera = 2131099679;
	public static final int mTableLayout = 2131099707;
	public static final int scrollView1 = 2131099735;
	public static final int root_layout = 2131099672;
	public static final int img_Maximize = 2131099685;
	public static final int imageButton_rate = 2131099730;
	public static final int button_restart = 2131099701;
	public static final int exit_image = 2131099693;
	public static final int img_rotate = 2131099684;
	public static final int pager = 2131099677;
	public static final int button_exit = 2131099702;
	public static final int buy_now = 2131099667;
	public static final int imgLogoResult = 2131099703;
	public static final int imgMain = 2131099682;
	public static final int terrain = 2131099655;
	public static final int holo_dark = 2131099657;
	public static final int textView_moves_value = 2131099711;
	public static final int adView = 2131099676;
	public static final int satellite = 2131099654;
	public static final int layout_main_menu = 2131099673;
	
	/**
	 * radiobutton_1 to radiobutton_4 take 2131099721 to 2131099724 in name order. colour_layout1
	 * to colour_layout4 continue with 725 to 728, even though colour_layout2 and colour_layout4
	 * are declared further up.
	 */
	public static final int tbl_layout2 = 2131099720;
	/**
	 * radio_group is 2131099741, directly before radioButton1 to radioButton3 at 742 to 744. Those
	 * names differ from radiobutton_1 to radiobutton_4 only in letter case and underscore, so the
	 * exact spelling selects a different value.
	 */
	public static final int radio_group = 2131099741;
	public static final int radiobutton_1 = 2131099721;
	public static final int radiobutton_2 = 2131099722;
	public static final int radiobutton_3 = 2131099723;
	public static final int radiobutton_4 = 2131099724;
	public static final int colour_layout1 = 2131099725;
	public static final int colour_layout3 = 2131099727;
	
	
	public static final int textView_rate = 2131099729;
	/**
	 * Each textView_ here sits one below the checkBox_ with the same suffix: textView_vibration
	 * 2131099714 and checkBox_vibration 715, then textView_sound 716 and checkBox_sound 717,
	 * followed by textView_gridcolour at 718.
	 */
	public static final int textView_vibration = 2131099714;
	/**
	 * textView_time (2131099708), textView_moves (709), textView_time_value (710) and
	 * textView_moves_value (711) alternate, so the two time fields are not adjacent, nor are the
	 * two moves fields.
	 */
	public static final int textView_time = 2131099708;
	/**
	 * number_switch_layout (2131099694) lacks the s found in numbers_switch_image (695),
	 * numbers_switch_count (696) and numbers_switch_count_text (697), yet it begins that run of
	 * four.
	 */
	public static final int number_switch_layout = 2131099694;
	public static final int textView_moves = 2131099709;
	public static final int checkBox_vibration = 2131099715;
	public static final int textView_sound = 2131099716;
	public static final int checkBox_sound = 2131099717;
	public static final int textView_gridcolour = 2131099718;
	public static final int textView_version = 2131099731;
	public static final int moves_text = 2131099690;
	public static final int imgLogoMain = 2131099674;
	public static final int radioButton2 = 2131099743;
	public static final int radioButton3 = 2131099744;
	public static final int tbl_layout = 2131099713;
	public static final int radioButton1 = 2131099742;
	/**
	 * timer_headline (2131099691) and timer_text (692) follow moves_headline (688) and moves_text
	 * (690), with game_view_small (689) between the two moves fields.
	 */
	public static final int timer_headline = 2131099691;
	public static final int textView_time_value = 2131099710;
	public static final int moves_headline = 2131099688;
	public static final int imageButton_back = 2131099705;
	public static final int imgLogoSettings = 2131099712;
	public static final int numbers_switch_count_text = 2131099697;
	public static final int numbers_switch_image = 2131099695;
	public static final int options_bar_top = 2131099683;
	public static final int timer_text = 2131099692;
}
