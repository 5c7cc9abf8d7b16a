/*
 * Maps drawable names to int resource identifiers, one public static final field per drawable, so
 * other code can refer to each image or shape by a symbolic name. Nothing is computed and there
 * are no methods. Most fields are compile-time constants with inline initializers. A handful are
 * blank finals filled in by three static initializer blocks, which run once, in textual order,
 * when the class is first initialized. All values are distinct and rise with the alphabetical
 * order of the names, with gaps between some runs.
 */
package com.google.android.material;

/**
 * Final, with only static members, so it acts purely as a namespace of constants; it still has the
 * implicit public no-argument constructor.
 */
public final class R$drawable {
	/**
	 * From here through abc_vector_test the values run without a gap: 2131165190 up to 2131165275
	 * is 86 consecutive numbers for the 86 names in between. Any new entry placed in this range
	 * must take a value not already used here, or two names would resolve to the same drawable.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha  = 2131165190;
	public static final int abc_action_bar_item_background_material  = 2131165191;
	public static final int abc_btn_borderless_material  = 2131165192;
	public static final int abc_btn_check_material  = 2131165193;
	public static final int abc_btn_check_material_anim  = 2131165194;
	public static final int abc_btn_check_to_on_mtrl_000  = 2131165195;
	public static final int abc_btn_check_to_on_mtrl_015  = 2131165196;
	public static final int abc_btn_colored_material  = 2131165197;
	public static final int abc_btn_default_mtrl_shape  = 2131165198;
	public static final int abc_btn_radio_material  = 2131165199;
	public static final int abc_btn_radio_material_anim  = 2131165200;
	public static final int abc_btn_radio_to_on_mtrl_000  = 2131165201;
	public static final int abc_btn_radio_to_on_mtrl_015  = 2131165202;
	public static final int abc_btn_switch_to_on_mtrl_00001  = 2131165203;
	public static final int abc_btn_switch_to_on_mtrl_00012  = 2131165204;
	public static final int abc_cab_background_internal_bg  = 2131165205;
	public static final int abc_cab_background_top_material  = 2131165206;
	public static final int abc_cab_background_top_mtrl_alpha  = 2131165207;
	public static final int abc_control_background_material  = 2131165208;
	public static final int abc_dialog_material_background  = 2131165209;
	public static final int abc_edit_text_material  = 2131165210;
	public static final int abc_ic_ab_back_material  = 2131165211;
	public static final int abc_ic_arrow_drop_right_black_24dp  = 2131165212;
	public static final int abc_ic_clear_material  = 2131165213;
	public static final int abc_ic_commit_search_api_mtrl_alpha  = 2131165214;
	public static final int abc_ic_go_search_api_material  = 2131165215;
	public static final int abc_ic_menu_copy_mtrl_am_alpha  = 2131165216;
	public static final int abc_ic_menu_cut_mtrl_alpha  = 2131165217;
	public static final int abc_ic_menu_overflow_material  = 2131165218;
	public static final int abc_ic_menu_paste_mtrl_am_alpha  = 2131165219;
	public static final int abc_ic_menu_selectall_mtrl_alpha  = 2131165220;
	public static final int abc_ic_menu_share_mtrl_alpha  = 2131165221;
	public static final int abc_ic_search_api_material  = 2131165222;
	public static final int abc_ic_star_black_16dp  = 2131165223;
	public static final int abc_ic_star_black_36dp  = 2131165224;
	public static final int abc_ic_star_black_48dp  = 2131165225;
	public static final int abc_ic_star_half_black_16dp  = 2131165226;
	public static final int abc_ic_star_half_black_36dp  = 2131165227;
	public static final int abc_ic_star_half_black_48dp  = 2131165228;
	public static final int abc_ic_voice_search_api_material  = 2131165229;
	public static final int abc_item_background_holo_dark  = 2131165230;
	public static final int abc_item_background_holo_light  = 2131165231;
	public static final int abc_list_divider_material    = 2131165232;
	public static final int abc_list_divider_mtrl_alpha  = 2131165233;
	public static final int abc_list_focused_holo        = 2131165234;
	public static final int abc_list_longpressed_holo    = 2131165235;
	public static final int abc_list_pressed_holo_dark   = 2131165236;
	public static final int abc_list_pressed_holo_light  = 2131165237;
	public static final int abc_list_selector_background_transition_holo_dark  = 2131165238;
	public static final int abc_list_selector_background_transition_holo_light  = 2131165239;
	public static final int abc_list_selector_disabled_holo_dark  = 2131165240;
	public static final int abc_list_selector_disabled_holo_light  = 2131165241;
	public static final int abc_list_selector_holo_dark  = 2131165242;
	public static final int abc_list_selector_holo_light  = 2131165243;
	public static final int abc_menu_hardkey_panel_mtrl_mult  = 2131165244;
	public static final int abc_popup_background_mtrl_mult    = 2131165245;
	public static final int abc_ratingbar_indicator_material  = 2131165246;
	public static final int abc_ratingbar_material        = 2131165247;
	public static final int abc_ratingbar_small_material  = 2131165248;
	public static final int abc_scrubber_control_off_mtrl_alpha  = 2131165249;
	public static final int abc_scrubber_control_to_pressed_mtrl_000  = 2131165250;
	public static final int abc_scrubber_control_to_pressed_mtrl_005  = 2131165251;
	public static final int abc_scrubber_primary_mtrl_alpha  = 2131165252;
	public static final int abc_scrubber_track_mtrl_alpha  = 2131165253;
	public static final int abc_seekbar_thumb_material     = 2131165254;
	public static final int abc_seekbar_tick_mark_material  = 2131165255;
	public static final int abc_seekbar_track_material     = 2131165256;
	public static final int abc_spinner_mtrl_am_alpha      = 2131165257;
	public static final int abc_spinner_textfield_background_material  = 2131165258;
	public static final int abc_switch_thumb_material      = 2131165259;
	public static final int abc_switch_track_mtrl_alpha    = 2131165260;
	public static final int abc_tab_indicator_material     = 2131165261;
	public static final int abc_tab_indicator_mtrl_alpha   = 2131165262;
	public static final int abc_text_cursor_material       = 2131165263;
	public static final int abc_text_select_handle_left_mtrl_dark  = 2131165264;
	public static final int abc_text_select_handle_left_mtrl_light  = 2131165265;
	public static final int abc_text_select_handle_middle_mtrl_dark  = 2131165266;
	public static final int abc_text_select_handle_middle_mtrl_light  = 2131165267;
	public static final int abc_text_select_handle_right_mtrl_dark  = 2131165268;
	public static final int abc_text_select_handle_right_mtrl_light  = 2131165269;
	public static final int abc_textfield_activated_mtrl_alpha  = 2131165270;
	public static final int abc_textfield_default_mtrl_alpha  = 2131165271;
	public static final int abc_textfield_search_activated_mtrl_alpha  = 2131165272;
	public static final int abc_textfield_search_default_mtrl_alpha  = 2131165273;
	public static final int abc_textfield_search_material  = 2131165274;
	public static final int abc_vector_test               = 2131165275;
	/**
	 * A gap opens here: avd_hide_password takes 2131165296, which is 21 above abc_vector_test's
	 * 2131165275. Further jumps follow at 2131165333, 2131165339 and 2131165350.
	 */
	public static final int avd_hide_password             = 2131165296;
	public static final int avd_show_password             = 2131165297;
	public static final int btn_checkbox_checked_mtrl     = 2131165333;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation  = 2131165334;
	public static final int btn_checkbox_unchecked_mtrl   = 2131165335;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation  = 2131165336;
	public static final int btn_radio_off_mtrl            = 2131165339;
	public static final int btn_radio_off_to_on_mtrl_animation  = 2131165340;
	public static final int btn_radio_on_mtrl             = 2131165341;
	public static final int btn_radio_on_to_off_mtrl_animation  = 2131165342;
	public static final int design_fab_background         = 2131165350;
	public static final int design_ic_visibility          = 2131165351;
	public static final int design_ic_visibility_off      = 2131165352;
	/**
	 * Unlike its neighbours, this field has no initializer. As a blank static final it must be
	 * assigned exactly once in a static block, which the block below does with 2131165353, between
	 * design_ic_visibility_off (2131165352) and design_snackbar_background (2131165354). Because
	 * its value is not a constant expression, javac cannot inline it into callers or use it as a
	 * switch case label, and each read loads the field after class initialization.
	 */
	public static final int design_password_eye;

     static {
         // Removing this assignment makes the class fail to compile, since a blank final must be
         // definitely assigned by the end of static initialization; a second assignment fails to
         // compile as well.
         design_password_eye = 2131165353;
      }


	public static final int design_snackbar_background    = 2131165354;
	/**
	 * Numbering jumps from 2131165354 to 2131165466 before these icon entries, and again to
	 * 2131166162 at material_cursor_drawable.
	 */
	public static final int ic_clock_black_24dp           = 2131165466;
	public static final int ic_keyboard_black_24dp        = 2131165472;
	public static final int ic_mtrl_checked_circle        = 2131165475;
	public static final int ic_mtrl_chip_checked_black    = 2131165476;
	public static final int ic_mtrl_chip_checked_circle   = 2131165477;
	public static final int ic_mtrl_chip_close_circle     = 2131165478;
	public static final int material_cursor_drawable      = 2131166162;
	/**
	 * Declared out of name order, with calendar and edit before clear. The values 2131166163
	 * (calendar), 2131166164 (clear) and 2131166165 (edit) still follow alphabetical order, so the
	 * value, not the position of the line, carries the ordering.
	 */
	public static final int material_ic_calendar_black_24dp;
     public static final int material_ic_edit_black_24dp;

     static {
         material_ic_calendar_black_24dp = 2131166163;
         material_ic_edit_black_24dp = 2131166165;
      }


	public static final int material_ic_clear_black_24dp  = 2131166164;
	public static final int material_ic_keyboard_arrow_left_black_24dp  = 2131166166;
	public static final int material_ic_keyboard_arrow_next_black_24dp  = 2131166167;
	public static final int material_ic_keyboard_arrow_previous_black_24dp  = 2131166168;
	public static final int material_ic_keyboard_arrow_right_black_24dp  = 2131166169;
	public static final int material_ic_menu_arrow_down_black_24dp  = 2131166170;
	public static final int material_ic_menu_arrow_up_black_24dp  = 2131166171;
	public static final int mtrl_dialog_background        = 2131166287;
	public static final int mtrl_dropdown_arrow;


     static {
         mtrl_dropdown_arrow = 2131166288;
         // 2131166289 sits between mtrl_dropdown_arrow's 2131166288 and mtrl_ic_arrow_drop_up's
         // 2131166290. This keeps the run from 2131166287 to 2131166309 gap-free: 23 values for 23
         // names, mixing literal and block-assigned fields.
         mtrl_ic_arrow_drop_down = 2131166289;
         mtrl_ic_cancel = 2131166291;
         mtrl_navigation_bar_item_background = 2131166293;
         navigation_empty_icon = 2131166297;
      }


	/**
	 * Blank final assigned by the static block above. Like the other fields set there, it is not a
	 * compile-time constant, even though its value never changes after initialization.
	 */
	public static final int mtrl_ic_arrow_drop_down;
	public static final int mtrl_ic_arrow_drop_up         = 2131166290;
	public static final int mtrl_ic_cancel;
	public static final int mtrl_ic_error                 = 2131166292;
	public static final int mtrl_navigation_bar_item_background;
	public static final int mtrl_popupmenu_background     = 2131166294;
	public static final int mtrl_popupmenu_background_dark  = 2131166295;
	public static final int mtrl_tabs_default_indicator   = 2131166296;
	public static final int navigation_empty_icon;
	public static final int notification_action_background  = 2131166298;
	public static final int notification_bg               = 2131166299;
	public static final int notification_bg_low           = 2131166300;
	public static final int notification_bg_low_normal    = 2131166301;
	public static final int notification_bg_low_pressed   = 2131166302;
	public static final int notification_bg_normal        = 2131166303;
	public static final int notification_bg_normal_pressed  = 2131166304;
	public static final int notification_icon_background  = 2131166305;
	public static final int notification_template_icon_bg  = 2131166306;
	public static final int notification_template_icon_low_bg  = 2131166307;
	public static final int notification_tile_bg          = 2131166308;
	public static final int notify_panel_notification_icon_bg  = 2131166309;
	/**
	 * After notify_panel_notification_icon_bg at 2131166309 the numbering jumps to 2131166534. The
	 * last three fields run consecutively to 2131166536, the largest value in the class.
	 */
	public static final int test_custom_background        = 2131166534;
	public static final int tooltip_frame_dark            = 2131166535;
	public static final int tooltip_frame_light           = 2131166536;
}
