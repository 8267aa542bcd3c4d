/*
 * Maps drawable resource names to fixed int identifiers, one public static final int per name, so
 * other code can refer to a drawable by constant instead of by string. It has no behaviour and no
 * mutable state, holds constants only, and cannot be instantiated. Every value shares the upper
 * bits 0x7f07, only the low 16 bits differ, and the values rise strictly as the names go down the
 * list in alphabetical order. Because the constants are compile-time literals, javac copies their
 * values into any class that reads them, so a change here reaches callers only after they are
 * recompiled too.
 */
package com.ixretor.libbase;

/**
 * Declared final with a private constructor, so it serves only as a namespace of constants and can
 * be neither subclassed nor instantiated; each identifier is a bare int, so nothing at compile
 * time stops one being passed where a different kind of id is expected.
 */
public final class R$drawable {
  /**
   * The first value ends in 0x06 rather than 0x00, and from here through abc_vector_test the
   * values step by exactly one per constant: 0x7f070006 up to 0x7f07005b is 86 values for 86
   * names, so inserting a name into this run without renumbering would collide with a neighbour.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

  public static final int abc_action_bar_item_background_material = 0x7f070007;

  public static final int abc_btn_borderless_material = 0x7f070008;

  public static final int abc_btn_check_material = 0x7f070009;

  /**
   * A static image and its animated variant each get their own id: abc_btn_check_material is
   * 0x7f070009, its _anim sibling is the next value 0x7f07000a, and the two _to_on_ names follow
   * at 0x0b and 0x0c.
   */
  public static final int abc_btn_check_material_anim = 0x7f07000a;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

  public static final int abc_btn_colored_material = 0x7f07000d;

  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;

  public static final int abc_btn_radio_material = 0x7f07000f;

  public static final int abc_btn_radio_material_anim = 0x7f070010;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

  public static final int abc_cab_background_internal_bg = 0x7f070015;

  public static final int abc_cab_background_top_material = 0x7f070016;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;

  public static final int abc_control_background_material = 0x7f070018;

  public static final int abc_dialog_material_background = 0x7f070019;

  public static final int abc_edit_text_material = 0x7f07001a;

  public static final int abc_ic_ab_back_material = 0x7f07001b;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

  public static final int abc_ic_clear_material = 0x7f07001d;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

  public static final int abc_ic_go_search_api_material = 0x7f07001f;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

  public static final int abc_ic_menu_overflow_material = 0x7f070022;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

  public static final int abc_ic_search_api_material = 0x7f070026;

  public static final int abc_ic_star_black_16dp = 0x7f070027;

  public static final int abc_ic_star_black_36dp = 0x7f070028;

  public static final int abc_ic_star_black_48dp = 0x7f070029;

  public static final int abc_ic_star_half_black_16dp = 0x7f07002a;

  public static final int abc_ic_star_half_black_36dp = 0x7f07002b;

  public static final int abc_ic_star_half_black_48dp = 0x7f07002c;

  public static final int abc_ic_voice_search_api_material = 0x7f07002d;

  public static final int abc_item_background_holo_dark = 0x7f07002e;

  public static final int abc_item_background_holo_light = 0x7f07002f;

  public static final int abc_list_divider_material = 0x7f070030;

  public static final int abc_list_divider_mtrl_alpha = 0x7f070031;

  public static final int abc_list_focused_holo = 0x7f070032;

  public static final int abc_list_longpressed_holo = 0x7f070033;

  public static final int abc_list_pressed_holo_dark = 0x7f070034;

  public static final int abc_list_pressed_holo_light = 0x7f070035;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070039;

  public static final int abc_list_selector_holo_dark = 0x7f07003a;

  public static final int abc_list_selector_holo_light = 0x7f07003b;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;

  public static final int abc_popup_background_mtrl_mult = 0x7f07003d;

  public static final int abc_ratingbar_indicator_material = 0x7f07003e;

  public static final int abc_ratingbar_material = 0x7f07003f;

  public static final int abc_ratingbar_small_material = 0x7f070040;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;

  public static final int abc_seekbar_thumb_material = 0x7f070046;

  public static final int abc_seekbar_tick_mark_material = 0x7f070047;

  public static final int abc_seekbar_track_material = 0x7f070048;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;

  public static final int abc_spinner_textfield_background_material = 0x7f07004a;

  public static final int abc_switch_thumb_material = 0x7f07004b;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004c;

  public static final int abc_tab_indicator_material = 0x7f07004d;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;

  public static final int abc_text_cursor_material = 0x7f07004f;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070050;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f070051;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070052;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070053;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070054;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070055;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070056;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070057;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070058;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070059;

  public static final int abc_textfield_search_material = 0x7f07005a;

  /**
   * Last entry of the first unbroken run; the next constant jumps from 0x5b to 0x6a, so the values
   * are not a dense range and code must not treat every int between the lowest and highest
   * constant here as a valid key.
   */
  public static final int abc_vector_test = 0x7f07005b;

  /**
   * avd_hide_password and avd_show_password sit at 0x6a and 0x6b, adjacent only to each other.
   */
  public static final int avd_hide_password = 0x7f07006a;

  public static final int avd_show_password = 0x7f07006b;

  public static final int brvah_sample_footer_loading = 0x7f0700b7;

  public static final int brvah_sample_footer_loading_progress = 0x7f0700b8;

  /**
   * The checkbox group is consecutive from 0xba to 0xbd, but the radio group that follows starts
   * at 0xc1, leaving a gap of three values between the two groups.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0700ba;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700bb;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0700bc;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700bd;

  public static final int btn_radio_off_mtrl = 0x7f0700c1;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700c2;

  public static final int btn_radio_on_mtrl = 0x7f0700c3;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700c4;

  /**
   * The design_ entries form one run of six, 0xeb through 0xf0.
   */
  public static final int design_bottom_navigation_item_background = 0x7f0700eb;

  public static final int design_fab_background = 0x7f0700ec;

  public static final int design_ic_visibility = 0x7f0700ed;

  public static final int design_ic_visibility_off = 0x7f0700ee;

  public static final int design_password_eye = 0x7f0700ef;

  public static final int design_snackbar_background = 0x7f0700f0;

  /**
   * Among the ic_ icons the ids are sparse: 0x113, 0x116, then 0x11e and 0x11f, then an unbroken
   * run from 0x123 to 0x129, then 0x12b to 0x12e, so neighbouring names do not imply neighbouring
   * values.
   */
  public static final int ic_calendar_black_24dp = 0x7f070113;

  public static final int ic_check_white_24dp = 0x7f070116;

  public static final int ic_clear_black_24dp = 0x7f07011e;

  public static final int ic_clear_white_24dp = 0x7f07011f;

  public static final int ic_edit_black_24dp = 0x7f070123;

  public static final int ic_error_outline_white_24dp = 0x7f070124;

  public static final int ic_info_outline_white_24dp = 0x7f070125;

  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f070126;

  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f070127;

  public static final int ic_menu_arrow_down_black_24dp = 0x7f070128;

  public static final int ic_menu_arrow_up_black_24dp = 0x7f070129;

  public static final int ic_mtrl_checked_circle = 0x7f07012b;

  public static final int ic_mtrl_chip_checked_black = 0x7f07012c;

  public static final int ic_mtrl_chip_checked_circle = 0x7f07012d;

  public static final int ic_mtrl_chip_close_circle = 0x7f07012e;

  /**
   * The five lib_base_ entries are consecutive, 0x159 to 0x15d.
   */
  public static final int lib_base_anim_load_dialog = 0x7f070159;

  public static final int lib_base_divider_bg = 0x7f07015a;

  public static final int lib_base_divider_bg_sales_man = 0x7f07015b;

  public static final int lib_base_fynn_prompt_dialog_bg_normal = 0x7f07015c;

  public static final int lib_base_progress_round = 0x7f07015d;

  /**
   * The mtrl_ entries run 0x180 to 0x188 without a break, then navigation_empty_icon stands alone
   * at 0x18c.
   */
  public static final int mtrl_dialog_background = 0x7f070180;

  public static final int mtrl_dropdown_arrow = 0x7f070181;

  public static final int mtrl_ic_arrow_drop_down = 0x7f070182;

  public static final int mtrl_ic_arrow_drop_up = 0x7f070183;

  public static final int mtrl_ic_cancel = 0x7f070184;

  public static final int mtrl_ic_error = 0x7f070185;

  public static final int mtrl_popupmenu_background = 0x7f070186;

  public static final int mtrl_popupmenu_background_dark = 0x7f070187;

  public static final int mtrl_tabs_default_indicator = 0x7f070188;

  public static final int navigation_empty_icon = 0x7f07018c;

  /**
   * The notification_ and notify_ entries form a twelve-value run from 0x18f to 0x19a; because
   * order follows the names, notify_panel_notification_icon_bg sorts after every notification_
   * entry and takes the last value.
   */
  public static final int notification_action_background = 0x7f07018f;

  public static final int notification_bg = 0x7f070190;

  public static final int notification_bg_low = 0x7f070191;

  public static final int notification_bg_low_normal = 0x7f070192;

  public static final int notification_bg_low_pressed = 0x7f070193;

  public static final int notification_bg_normal = 0x7f070194;

  public static final int notification_bg_normal_pressed = 0x7f070195;

  public static final int notification_icon_background = 0x7f070196;

  public static final int notification_template_icon_bg = 0x7f070197;

  public static final int notification_template_icon_low_bg = 0x7f070198;

  public static final int notification_tile_bg = 0x7f070199;

  public static final int notify_panel_notification_icon_bg = 0x7f07019a;

  /**
   * The sixty refresh_shuaxin_ frames are numbered 00000 to 00059 with ids consecutive from
   * 0x7f070200, so frame n has id 0x7f070200 + n; frame 00010 gives 0x7f07020a and frame 00059
   * gives 0x7f070200 + 0x3b = 0x7f07023b. Code that builds a frame list by this addition depends
   * on the run staying unbroken and on the count staying at sixty.
   */
  public static final int refresh_shuaxin_00000 = 0x7f070200;

  public static final int refresh_shuaxin_00001 = 0x7f070201;

  public static final int refresh_shuaxin_00002 = 0x7f070202;

  public static final int refresh_shuaxin_00003 = 0x7f070203;

  public static final int refresh_shuaxin_00004 = 0x7f070204;

  public static final int refresh_shuaxin_00005 = 0x7f070205;

  public static final int refresh_shuaxin_00006 = 0x7f070206;

  public static final int refresh_shuaxin_00007 = 0x7f070207;

  public static final int refresh_shuaxin_00008 = 0x7f070208;

  public static final int refresh_shuaxin_00009 = 0x7f070209;

  public static final int refresh_shuaxin_00010 = 0x7f07020a;

  public static final int refresh_shuaxin_00011 = 0x7f07020b;

  public static final int refresh_shuaxin_00012 = 0x7f07020c;

  public static final int refresh_shuaxin_00013 = 0x7f07020d;

  public static final int refresh_shuaxin_00014 = 0x7f07020e;

  public static final int refresh_shuaxin_00015 = 0x7f07020f;

  public static final int refresh_shuaxin_00016 = 0x7f070210;

  public static final int refresh_shuaxin_00017 = 0x7f070211;

  public static final int refresh_shuaxin_00018 = 0x7f070212;

  public static final int refresh_shuaxin_00019 = 0x7f070213;

  public static final int refresh_shuaxin_00020 = 0x7f070214;

  public static final int refresh_shuaxin_00021 = 0x7f070215;

  public static final int refresh_shuaxin_00022 = 0x7f070216;

  public static final int refresh_shuaxin_00023 = 0x7f070217;

  public static final int refresh_shuaxin_00024 = 0x7f070218;

  public static final int refresh_shuaxin_00025 = 0x7f070219;

  public static final int refresh_shuaxin_00026 = 0x7f07021a;

  public static final int refresh_shuaxin_00027 = 0x7f07021b;

  public static final int refresh_shuaxin_00028 = 0x7f07021c;

  /**
   * Frame 00029 is at 0x7f070200 + 29 = 0x7f07021d; the five-digit zero padding makes alphabetical
   * order equal numeric order, which is why the ids and the frame numbers rise together.
   */
  public static final int refresh_shuaxin_00029 = 0x7f07021d;

  public static final int refresh_shuaxin_00030 = 0x7f07021e;

  public static final int refresh_shuaxin_00031 = 0x7f07021f;

  public static final int refresh_shuaxin_00032 = 0x7f070220;

  public static final int refresh_shuaxin_00033 = 0x7f070221;

  public static final int refresh_shuaxin_00034 = 0x7f070222;

  public static final int refresh_shuaxin_00035 = 0x7f070223;

  public static final int refresh_shuaxin_00036 = 0x7f070224;

  public static final int refresh_shuaxin_00037 = 0x7f070225;

  public static final int refresh_shuaxin_00038 = 0x7f070226;

  public static final int refresh_shuaxin_00039 = 0x7f070227;

  public static final int refresh_shuaxin_00040 = 0x7f070228;

  public static final int refresh_shuaxin_00041 = 0x7f070229;

  public static final int refresh_shuaxin_00042 = 0x7f07022a;

  public static final int refresh_shuaxin_00043 = 0x7f07022b;

  public static final int refresh_shuaxin_00044 = 0x7f07022c;

  public static final int refresh_shuaxin_00045 = 0x7f07022d;

  public static final int refresh_shuaxin_00046 = 0x7f07022e;

  public static final int refresh_shuaxin_00047 = 0x7f07022f;

  public static final int refresh_shuaxin_00048 = 0x7f070230;

  public static final int refresh_shuaxin_00049 = 0x7f070231;

  public static final int refresh_shuaxin_00050 = 0x7f070232;

  public static final int refresh_shuaxin_00051 = 0x7f070233;

  public static final int refresh_shuaxin_00052 = 0x7f070234;

  public static final int refresh_shuaxin_00053 = 0x7f070235;

  public static final int refresh_shuaxin_00054 = 0x7f070236;

  public static final int refresh_shuaxin_00055 = 0x7f070237;

  public static final int refresh_shuaxin_00056 = 0x7f070238;

  public static final int refresh_shuaxin_00057 = 0x7f070239;

  public static final int refresh_shuaxin_00058 = 0x7f07023a;

  public static final int refresh_shuaxin_00059 = 0x7f07023b;

  /**
   * After the frame run the values jump to 0x257; test_custom_background and toast_frame differ by
   * two, 0x257 and 0x259, while toast_frame and both tooltip_frame entries are consecutive.
   */
  public static final int test_custom_background = 0x7f070257;

  public static final int toast_frame = 0x7f070259;

  public static final int tooltip_frame_dark = 0x7f07025a;

  /**
   * Last and highest id, 0x7f07025b; each constant above it is smaller, so no two share a value
   * and the list's order matches the values' order all the way down.
   */
  public static final int tooltip_frame_light = 0x7f07025b;

  /**
   * Private and empty so the class cannot be instantiated from outside; every member is static, so
   * an instance would carry nothing.
   */
  private R$drawable() {}
}
