/*
 * Holds 17 int constants named after animations, with values running one apart from 2130968576 to
 * 2130968592 in the character order of the field names. Being static final fields set from
 * literals, they are compile-time constants, so each class that reads them gets the values copied
 * in when it is compiled.
 */
package app.resource;

/**
 * Finals for anim resources
 */
public final class AnimResources {
	
    public static final int adview_move_out_anim = 2130968576;

    public static final int button_anim = 2130968577;

    public static final int button_anim_level_overview = 2130968578;

    public static final int button_move_out_anim = 2130968579;

    public static final int main_linear_layout_anim = 2130968580;

    public static final int main_logo_anim = 2130968581;

    public static final int main_logo_move_out_anim = 2130968582;

    public static final int number_toggle_continous_anim = 2130968583;

    public static final int number_toggle_pushed_anim = 2130968584;

    public static final int result_logo_anim = 2130968585;

    public static final int top10_logo_anim = 2130968586;

    public static final int top_relative_layout_move_out_anim = 2130968587;

    public static final int topscore_button_highlight_anim = 2130968588;

    public static final int topscore_sign_move_out_anim = 2130968589;

    /**
     * topscore_sign_movein comes after topscore_sign_move_out because '_' sorts before 'i'.
     */
    public static final int topscore_sign_movein_anim = 2130968590;

    public static final int viewpager_anim = 2130968591;

    public static final int viewpager_move_out_anim = 2130968592;
}
