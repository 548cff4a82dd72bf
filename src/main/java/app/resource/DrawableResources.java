/*
 * Maps 310 drawable names to int constants, one apart from 2130837504 to 2130837813, in the
 * character order of the field names rather than by meaning. Most pictures come as a pair, nameN
 * and nameN_thumb, across six themed series of fifteen, a hubble series of thirteen, and the
 * single earth and sun pictures. Nothing here holds state or runs code: callers read the fields
 * directly, and as constant variables the values are copied into each calling class when it is
 * compiled. This range does not overlap the values in AnimResources, so an id from one class
 * cannot equal one from the other.
 */
package app.resource;

/**
 * Finals for drawable resources
 */
public final class DrawableResources {
	
    /**
     * Lowest value in the class. Because the order is by character, alps1 is followed by alps10
     * through alps15_thumb, and alps1_thumb only comes at 2130837517, thirteen after alps1, so
     * code cannot reach a picture or its thumbnail by adding an offset to alps1.
     */
    public static final int alps1 = 2130837504;

    public static final int alps10 = 2130837505;

    public static final int alps10_thumb = 2130837506;

    public static final int alps11 = 2130837507;

    public static final int alps11_thumb = 2130837508;

    public static final int alps12 = 2130837509;

    public static final int alps12_thumb = 2130837510;

    public static final int alps13 = 2130837511;

    public static final int alps13_thumb = 2130837512;

    public static final int alps14 = 2130837513;

    public static final int alps14_thumb = 2130837514;

    public static final int alps15 = 2130837515;

    public static final int alps15_thumb = 2130837516;

    public static final int alps1_thumb = 2130837517;

    /**
     * From alps2 on, each picture is directly followed by its thumbnail, for example alps2 at
     * 2130837518 and alps2_thumb at 2130837519, until alps9_thumb closes the series at 2130837533.
     */
    public static final int alps2 = 2130837518;

    public static final int alps2_thumb = 2130837519;

    public static final int alps3 = 2130837520;

    public static final int alps3_thumb = 2130837521;

    public static final int alps4 = 2130837522;

    public static final int alps4_thumb = 2130837523;

    public static final int alps5 = 2130837524;

    public static final int alps5_thumb = 2130837525;

    public static final int alps6 = 2130837526;

    public static final int alps6_thumb = 2130837527;

    public static final int alps7 = 2130837528;

    public static final int alps7_thumb = 2130837529;

    public static final int alps8 = 2130837530;

    public static final int alps8_thumb = 2130837531;

    public static final int alps9 = 2130837532;

    public static final int alps9_thumb = 2130837533;

    /**
     * The animal series repeats the alps layout in the next block: animal1 at 2130837534, then
     * animal10 to animal15_thumb, then animal1_thumb at 2130837547.
     */
    public static final int animal1 = 2130837534;

    public static final int animal10 = 2130837535;

    public static final int animal10_thumb = 2130837536;

    public static final int animal11 = 2130837537;

    public static final int animal11_thumb = 2130837538;

    public static final int animal12 = 2130837539;

    public static final int animal12_thumb = 2130837540;

    public static final int animal13 = 2130837541;

    public static final int animal13_thumb = 2130837542;

    public static final int animal14 = 2130837543;

    public static final int animal14_thumb = 2130837544;

    public static final int animal15 = 2130837545;

    public static final int animal15_thumb = 2130837546;

    public static final int animal1_thumb = 2130837547;

    public static final int animal2 = 2130837548;

    public static final int animal2_thumb = 2130837549;

    public static final int animal3 = 2130837550;

    public static final int animal3_thumb = 2130837551;

    public static final int animal4 = 2130837552;

    public static final int animal4_thumb = 2130837553;

    public static final int animal5 = 2130837554;

    public static final int animal5_thumb = 2130837555;

    public static final int animal6 = 2130837556;

    public static final int animal6_thumb = 2130837557;

    public static final int animal7 = 2130837558;

    public static final int animal7_thumb = 2130837559;

    public static final int animal8 = 2130837560;

    public static final int animal8_thumb = 2130837561;

    public static final int animal9 = 2130837562;

    public static final int animal9_thumb = 2130837563;

    /**
     * Art uses the same order. art1 at 2130837564 and art1_thumb at 2130837577 are again thirteen
     * apart, so any table pairing pictures with thumbnails has to name both fields.
     */
    public static final int art1 = 2130837564;

    public static final int art10 = 2130837565;

    public static final int art10_thumb = 2130837566;

    public static final int art11 = 2130837567;

    public static final int art11_thumb = 2130837568;

    public static final int art12 = 2130837569;

    public static final int art12_thumb = 2130837570;

    public static final int art13 = 2130837571;

    public static final int art13_thumb = 2130837572;

    public static final int art14 = 2130837573;

    public static final int art14_thumb = 2130837574;

    public static final int art15 = 2130837575;

    public static final int art15_thumb = 2130837576;

    public static final int art1_thumb = 2130837577;

    public static final int art2 = 2130837578;

    public static final int art2_thumb = 2130837579;

    public static final int art3 = 2130837580;

    public static final int art3_thumb = 2130837581;

    public static final int art4 = 2130837582;

    public static final int art4_thumb = 2130837583;

    public static final int art5 = 2130837584;

    public static final int art5_thumb = 2130837585;

    public static final int art6 = 2130837586;

    public static final int art6_thumb = 2130837587;

    public static final int art7 = 2130837588;

    public static final int art7_thumb = 2130837589;

    public static final int art8 = 2130837590;

    public static final int art8_thumb = 2130837591;

    public static final int art9 = 2130837592;

    public static final int art9_thumb = 2130837593;

    public static final int bg_mosaic = 2130837594;
    
	/**
	 * The five btn_media_player names run 2130837595 to 2130837599, with the bare name first.
	 * disabled_selected comes before pressed because 'd' sorts before 'p'.
	 */
	public static final int btn_media_player = 2130837595;

	public static final int btn_media_player_disabled = 2130837596;

	public static final int btn_media_player_disabled_selected = 2130837597;

	public static final int btn_media_player_pressed = 2130837598;

	public static final int btn_media_player_selected = 2130837599;

	/**
	 * button_default_state at 2130837600 follows the btn_ block because 't' in btn sorts before
	 * 'u' in button.
	 */
	public static final int button_default_state = 2130837600;

    /**
     * The common_ names form one contiguous run, 2130837601 to 2130837626, because they share a
     * prefix. Within it the icon variants come before the text variants, and each dark name comes
     * before its light twin, for example icon_focus_dark at 2130837608 and icon_focus_light at
     * 2130837609.
     */
    public static final int common_full_open_on_phone = 2130837601;

    public static final int common_ic_googleplayservices = 2130837602;

    public static final int common_signin_btn_icon_dark = 2130837603;

    public static final int common_signin_btn_icon_disabled_dark = 2130837604;

    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837605;

    public static final int common_signin_btn_icon_disabled_focus_light = 2130837606;

    public static final int common_signin_btn_icon_disabled_light = 2130837607;

    public static final int common_signin_btn_icon_focus_dark = 2130837608;

    public static final int common_signin_btn_icon_focus_light = 2130837609;

    public static final int common_signin_btn_icon_light = 2130837610;

    public static final int common_signin_btn_icon_normal_dark = 2130837611;

    public static final int common_signin_btn_icon_normal_light = 2130837612;

    public static final int common_signin_btn_icon_pressed_dark = 2130837613;

    public static final int common_signin_btn_icon_pressed_light = 2130837614;

    public static final int common_signin_btn_text_dark = 2130837615;

    public static final int common_signin_btn_text_disabled_dark = 2130837616;

    public static final int common_signin_btn_text_disabled_focus_dark = 2130837617;

    public static final int common_signin_btn_text_disabled_focus_light = 2130837618;

    public static final int common_signin_btn_text_disabled_light = 2130837619;

    public static final int common_signin_btn_text_focus_dark = 2130837620;

    public static final int common_signin_btn_text_focus_light = 2130837621;

    public static final int common_signin_btn_text_light = 2130837622;

    public static final int common_signin_btn_text_normal_dark = 2130837623;

    public static final int common_signin_btn_text_normal_light = 2130837624;

    public static final int common_signin_btn_text_pressed_dark = 2130837625;

    public static final int common_signin_btn_text_pressed_light = 2130837626;

    /**
     * The eight custom_tab_indicator names run 2130837627 to 2130837634: the bare name first, then
     * divider, then the selected and unselected state variants.
     */
    public static final int custom_tab_indicator = 2130837627;

    public static final int custom_tab_indicator_divider = 2130837628;

    public static final int custom_tab_indicator_selected = 2130837629;

    public static final int custom_tab_indicator_selected_focused = 2130837630;

    public static final int custom_tab_indicator_selected_pressed = 2130837631;

    public static final int custom_tab_indicator_unselected = 2130837632;

    public static final int custom_tab_indicator_unselected_focused = 2130837633;

    public static final int custom_tab_indicator_unselected_pressed = 2130837634;

    /**
     * earth is a standalone picture with its thumbnail directly after it: earth at 2130837635 and
     * earth_thumb at 2130837636.
     */
    public static final int earth = 2130837635;

    public static final int earth_thumb = 2130837636;

    /**
     * The number words from one to twentyfour are spread through the whole range by spelling:
     * eight at 2130837637, one at 2130837753, twentyfour at 2130837802. Mapping a count n to its
     * drawable therefore needs an explicit lookup, not arithmetic on one.
     */
    public static final int eight = 2130837637;

    public static final int eighteen = 2130837638;

    public static final int eleven = 2130837639;

    public static final int exit_icon = 2130837640;

    public static final int fifteen = 2130837641;

    public static final int five = 2130837642;

    /**
     * food follows the same scheme: food1 at 2130837643, then food10 through food15_thumb, then
     * food1_thumb at 2130837656, then food2 to food9_thumb in adjacent pairs.
     */
    public static final int food1 = 2130837643;

    public static final int food10 = 2130837644;

    public static final int food10_thumb = 2130837645;

    public static final int food11 = 2130837646;

    public static final int food11_thumb = 2130837647;

    public static final int food12 = 2130837648;

    public static final int food12_thumb = 2130837649;

    public static final int food13 = 2130837650;

    public static final int food13_thumb = 2130837651;

    public static final int food14 = 2130837652;

    public static final int food14_thumb = 2130837653;

    public static final int food15 = 2130837654;

    public static final int food15_thumb = 2130837655;

    public static final int food1_thumb = 2130837656;

    public static final int food2 = 2130837657;

    public static final int food2_thumb = 2130837658;

    public static final int food3 = 2130837659;

    public static final int food3_thumb = 2130837660;

    public static final int food4 = 2130837661;

    public static final int food4_thumb = 2130837662;

    public static final int food5 = 2130837663;

    public static final int food5_thumb = 2130837664;

    public static final int food6 = 2130837665;

    public static final int food6_thumb = 2130837666;

    public static final int food7 = 2130837667;

    public static final int food7_thumb = 2130837668;

    public static final int food8 = 2130837669;

    public static final int food8_thumb = 2130837670;

    public static final int food9 = 2130837671;

    public static final int food9_thumb = 2130837672;

    public static final int four = 2130837673;

    public static final int fourteen = 2130837674;

    /**
     * The hubble series pads its numbers to two digits, so character order matches numeric order
     * and each picture sits directly before its thumbnail: hubble01 at 2130837675, hubble01_thumb
     * at 2130837676, up to hubble13_thumb at 2130837700.
     */
    public static final int hubble01 = 2130837675;

    public static final int hubble01_thumb = 2130837676;

    public static final int hubble02 = 2130837677;

    public static final int hubble02_thumb = 2130837678;

    public static final int hubble03 = 2130837679;

    public static final int hubble03_thumb = 2130837680;

    public static final int hubble04 = 2130837681;

    public static final int hubble04_thumb = 2130837682;

    public static final int hubble05 = 2130837683;

    public static final int hubble05_thumb = 2130837684;

    public static final int hubble06 = 2130837685;

    public static final int hubble06_thumb = 2130837686;

    public static final int hubble07 = 2130837687;

    public static final int hubble07_thumb = 2130837688;

    public static final int hubble08 = 2130837689;

    public static final int hubble08_thumb = 2130837690;

    public static final int hubble09 = 2130837691;

    public static final int hubble09_thumb = 2130837692;

    public static final int hubble10 = 2130837693;

    public static final int hubble10_thumb = 2130837694;

    public static final int hubble11 = 2130837695;

    public static final int hubble11_thumb = 2130837696;

    public static final int hubble12 = 2130837697;

    public static final int hubble12_thumb = 2130837698;

    public static final int hubble13 = 2130837699;

    public static final int hubble13_thumb = 2130837700;

    /**
     * The ic_ names occupy 2130837701 to 2130837712. The ic_plusone entries come last in that
     * group because 'p' sorts after 'm'.
     */
    public static final int ic_lock_lock = 2130837701;

    public static final int ic_media_fullscreen = 2130837702;

    public static final int ic_menu_about = 2130837703;

    public static final int ic_menu_back = 2130837704;

    public static final int ic_menu_camera = 2130837705;

    public static final int ic_menu_gallery = 2130837706;

	public static final int ic_menu_manage = 2130837707;

	public static final int ic_menu_rotate = 2130837708;

	public static final int ic_plusone_medium_off_client = 2130837709;

	public static final int ic_plusone_small_off_client = 2130837710;

	public static final int ic_plusone_standard_off_client = 2130837711;

	public static final int ic_plusone_tall_off_client = 2130837712;

	/**
	 * icon follows the ic_ group because '_' sorts before 'o'.
	 */
	public static final int icon = 2130837713;

    public static final int logo_main = 2130837714;

    /**
     * The three medal names are in alphabetical order (bronze 2130837715, gold 2130837716, silver
     * 2130837717), not rank order, so their values do not rise with rank.
     */
    public static final int medal_bronze = 2130837715;

    public static final int medal_gold = 2130837716;

    public static final int medal_silver = 2130837717;

    /**
     * nature repeats the layout, with nature1 at 2130837718 and nature1_thumb at 2130837731.
     */
    public static final int nature1 = 2130837718;

    public static final int nature10 = 2130837719;

    public static final int nature10_thumb = 2130837720;

    public static final int nature11 = 2130837721;

    public static final int nature11_thumb = 2130837722;

    public static final int nature12 = 2130837723;

    public static final int nature12_thumb = 2130837724;

    public static final int nature13 = 2130837725;

    public static final int nature13_thumb = 2130837726;

    public static final int nature14 = 2130837727;

    public static final int nature14_thumb = 2130837728;

    public static final int nature15 = 2130837729;

    public static final int nature15_thumb = 2130837730;

    public static final int nature1_thumb = 2130837731;

    public static final int nature2 = 2130837732;

    public static final int nature2_thumb = 2130837733;

    public static final int nature3 = 2130837734;

    public static final int nature3_thumb = 2130837735;

    public static final int nature4 = 2130837736;

    public static final int nature4_thumb = 2130837737;

    public static final int nature5 = 2130837738;

    public static final int nature5_thumb = 2130837739;

    public static final int nature6 = 2130837740;

    public static final int nature6_thumb = 2130837741;

    public static final int nature7 = 2130837742;

    public static final int nature7_thumb = 2130837743;

    public static final int nature8 = 2130837744;

    public static final int nature8_thumb = 2130837745;

    public static final int nature9 = 2130837746;

    public static final int nature9_thumb = 2130837747;

    /**
     * nine at 2130837748 and nineteen at 2130837749 are adjacent because nineteen begins with
     * nine. The same holds for four and fourteen, six and sixteen, and seven and seventeen.
     */
    public static final int nine = 2130837748;

    public static final int nineteen = 2130837749;

    /**
     * number_switch_count, number_toggle and number_toggle_grey sit between nineteen and one
     * because "nu" sorts after "ni" and before "on".
     */
    public static final int number_switch_count = 2130837750;

    public static final int number_toggle = 2130837751;

    public static final int number_toggle_grey = 2130837752;

    public static final int one = 2130837753;

    /**
     * people1 at 2130837754 and people1_thumb at 2130837767 have the same thirteen-step gap as the
     * other fifteen-picture series.
     */
    public static final int people1 = 2130837754;

    public static final int people10 = 2130837755;

    public static final int people10_thumb = 2130837756;

    public static final int people11 = 2130837757;

    public static final int people11_thumb = 2130837758;

    public static final int people12 = 2130837759;

    public static final int people12_thumb = 2130837760;

    public static final int people13 = 2130837761;

    public static final int people13_thumb = 2130837762;

    public static final int people14 = 2130837763;

    public static final int people14_thumb = 2130837764;

    public static final int people15 = 2130837765;

    public static final int people15_thumb = 2130837766;

    public static final int people1_thumb = 2130837767;

    public static final int people2 = 2130837768;

    public static final int people2_thumb = 2130837769;

    public static final int people3 = 2130837770;

    public static final int people3_thumb = 2130837771;

    public static final int people4 = 2130837772;

    public static final int people4_thumb = 2130837773;

    public static final int people5 = 2130837774;

    public static final int people5_thumb = 2130837775;

    public static final int people6 = 2130837776;

    public static final int people6_thumb = 2130837777;

    public static final int people7 = 2130837778;

    public static final int people7_thumb = 2130837779;

    public static final int people8 = 2130837780;

    public static final int people8_thumb = 2130837781;

    public static final int people9 = 2130837782;

    public static final int people9_thumb = 2130837783;

    /**
     * The dark and light variants are adjacent, at 2130837784 and 2130837785.
     */
    public static final int powered_by_google_dark = 2130837784;

    public static final int powered_by_google_light = 2130837785;

    public static final int puzzle_solved = 2130837786;

    public static final int rate_img = 2130837787;

    public static final int rounded_rect_bg = 2130837788;

    public static final int settings = 2130837789;

    public static final int seven = 2130837790;

    public static final int seventeen = 2130837791;

    public static final int six = 2130837792;

    public static final int sixteen = 2130837793;

    /**
     * sun at 2130837794 is paired with sun_thumb at 2130837795, like earth.
     */
    public static final int sun = 2130837794;

    public static final int sun_thumb = 2130837795;

    public static final int ten = 2130837796;

    public static final int thirteen = 2130837797;

    public static final int three = 2130837798;

    /**
     * time falls among the number words, between three at 2130837798 and twelve at 2130837800,
     * only because of its spelling.
     */
    public static final int time = 2130837799;

    public static final int twelve = 2130837800;

    /**
     * twenty comes before twentyfour, twentyone, twentythree and twentytwo, so the values
     * 2130837801 to 2130837805 run in the order 20, 24, 21, 23, 22.
     */
    public static final int twenty = 2130837801;

    public static final int twentyfour = 2130837802;

    public static final int twentyone = 2130837803;

    public static final int twentythree = 2130837804;

    public static final int twentytwo = 2130837805;

    public static final int two = 2130837806;

    /**
     * The seven vpi__ names close the class, from 2130837807 to 2130837813: the bare indicator
     * first, then the selected and unselected variants with their focused and pressed states.
     */
    public static final int vpi__tab_indicator = 2130837807;

    public static final int vpi__tab_selected_focused_holo = 2130837808;

    public static final int vpi__tab_selected_holo = 2130837809;

    public static final int vpi__tab_selected_pressed_holo = 2130837810;

    public static final int vpi__tab_unselected_focused_holo = 2130837811;

    public static final int vpi__tab_unselected_holo = 2130837812;

    public static final int vpi__tab_unselected_pressed_holo = 2130837813;
}
