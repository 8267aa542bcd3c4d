/*
 * Assigns each drawable in com.ixretor.shop a fixed int handle, one public static final field per
 * drawable, so other code can name a drawable through a constant instead of a string. The class
 * has no state, no methods and no instances: its only constructor is private, and every other
 * member is a field initialised with a literal. The fields are in ascending character-code order
 * of their names, and the entry index rises by exactly one from each line to the next, so name
 * order and value order agree. Every field is a compile-time constant, so javac copies its value
 * into each class that reads it.
 */
package com.ixretor.shop;

/**
 * Holds the integer handles for every drawable in the com.ixretor.shop package. Each value packs three
 * fields as 0xPPTTEEEE: PP is the package byte, TT the type byte, and EEEE the entry index. Here
 * every value has PP = 0x7f and TT = 0x07, so only the low 16 bits differ between fields. Because
 * the top byte is 0x7f, below 0x80, every value is a positive int. None of them is 0, so a caller
 * can still use 0 to mean "no drawable" without clashing with a real entry.
 */
public final class R$drawable {
  /**
   * This is the smallest value in the class, with entry index 6. Shifts and masks recover the
   * three packed fields: 0x7f070006 >>> 24 gives 0x7f, (0x7f070006 >>> 16) & 0xFF gives 0x07, and
   * 0x7f070006 & 0xFFFF gives 0x0006. The signed shift >> gives the same top byte here only
   * because no value has bit 31 set.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
  /**
   * Under the Java language rules this field, like every field here, is a constant variable. A
   * class that reads it therefore stores the literal 0x7f070007 in its own compiled code, not a
   * reference to this field. Editing a value in this class changes nothing in a caller that is
   * already compiled until that caller is compiled again.
   */
  public static final int abc_action_bar_item_background_material = 0x7f070007;
  /**
   * Because the fields are compile-time constants, they are legal as case labels in a switch on an
   * int. Each line raises the entry index by one, so no two fields share a value. A switch that
   * lists any set of these constants can therefore never hit a duplicate-label compile error.
   */
  public static final int abc_btn_borderless_material = 0x7f070008;
  public static final int abc_btn_check_material = 0x7f070009;
  public static final int abc_btn_check_material_anim = 0x7f07000a;
  /**
   * The numbers at the end of a name do not follow the entry indices. This field ends in 000 and
   * the next ends in 015, yet their values, 0x7f07000b and 0x7f07000c, differ by only one. Take a
   * field's position from its value, never from the digits in its name.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
  public static final int abc_btn_colored_material = 0x7f07000d;
  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
  public static final int abc_btn_radio_material = 0x7f07000f;
  /**
   * Name order and value order agree, so the name at zero-based position i in the sorted list of
   * all names has the value 0x7f070006 + i. For i = 10 that is 0x7f070010, this field; for i = 0
   * it is 0x7f070006, abc_ab_share_pack_mtrl_alpha.
   */
  public static final int abc_btn_radio_material_anim = 0x7f070010;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
  /**
   * This is another pair whose name suffixes jump, from 00001 to 00012, while the values step only
   * from 0x7f070013 to 0x7f070014. Adding the suffix difference of 11 to this value would give
   * 0x7f07001e, which is abc_ic_commit_search_api_mtrl_alpha and not the next field in this pair.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
  public static final int abc_cab_background_internal_bg = 0x7f070015;
  public static final int abc_cab_background_top_material = 0x7f070016;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
  /**
   * Every value lies between 0x7f070006 and 0x7f070274 and is positive. So the ordinary signed
   * comparisons <, > and Integer.compare order them the same way an unsigned comparison would.
   * Subtracting one from another cannot overflow, because the largest possible difference is
   * 0x026e, or 622.
   */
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
  /**
   * Names that differ only in trailing text such as 16dp, 36dp and 48dp sit next to each other in
   * value order, at 0x7f070027, 0x7f070028 and 0x7f070029, because their shared prefix keeps them
   * together. The _half_ names follow at 0x7f07002a to 0x7f07002c, since "black" sorts before
   * "half".
   */
  public static final int abc_ic_star_black_16dp = 0x7f070027;
  public static final int abc_ic_star_black_36dp = 0x7f070028;
  public static final int abc_ic_star_black_48dp = 0x7f070029;
  public static final int abc_ic_star_half_black_16dp = 0x7f07002a;
  public static final int abc_ic_star_half_black_36dp = 0x7f07002b;
  public static final int abc_ic_star_half_black_48dp = 0x7f07002c;
  public static final int abc_ic_voice_search_api_material = 0x7f07002d;
  public static final int abc_item_background_holo_dark = 0x7f07002e;
  public static final int abc_item_background_holo_light = 0x7f07002f;
  /**
   * abc_list_divider_material comes before abc_list_divider_mtrl_alpha because, after the shared
   * "m", 'a' (0x61) sorts below 't' (0x74). The ordering is plain character-code order, with no
   * case folding and no natural-number sorting.
   */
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
  public static final int abc_vector_test = 0x7f07005b;
  public static final int anim_pull_end = 0x7f07005c;
  public static final int anim_pull_refresh_finish = 0x7f07005d;
  public static final int anim_pull_refreshing = 0x7f07005e;
  public static final int app_icn = 0x7f07005f;
  public static final int arrow_bottom = 0x7f070060;
  public static final int arrow_down = 0x7f070061;
  public static final int arrow_left_grey = 0x7f070062;
  public static final int arrow_left_write = 0x7f070063;
  public static final int arrow_right = 0x7f070064;
  public static final int arrow_right_big = 0x7f070065;
  public static final int arrow_right_write = 0x7f070066;
  public static final int arrow_top = 0x7f070067;
  public static final int arrow_up = 0x7f070068;
  public static final int audio_placeholder = 0x7f070069;
  public static final int avd_hide_password = 0x7f07006a;
  public static final int avd_show_password = 0x7f07006b;
  public static final int banner_bg_zhezhao = 0x7f07006c;
  public static final int bar_back = 0x7f07006d;
  public static final int bg_common_dialog = 0x7f07006e;
  public static final int bg_common_dialog_top = 0x7f07006f;
  public static final int bg_coupon_lable = 0x7f070070;
  public static final int bg_coupon_select = 0x7f070071;
  public static final int bg_cover_tag_1 = 0x7f070072;
  public static final int bg_cover_tag_2 = 0x7f070073;
  public static final int bg_cover_tag_3 = 0x7f070074;
  /**
   * Digits are compared one character at a time, not as numbers. So bg_draw1, bg_draw13 and
   * bg_draw15 take 0x7f070075, 0x7f070076 and 0x7f070077. "bg_draw1" is a prefix of the other two,
   * and a shorter prefix sorts first; between the other two, '3' sorts below '5'.
   */
  public static final int bg_draw1 = 0x7f070075;
  public static final int bg_draw13 = 0x7f070076;
  public static final int bg_draw15 = 0x7f070077;
  public static final int bg_frame_grey_3 = 0x7f070078;
  /**
   * bg_frame_red2_22 comes before bg_frame_red_22 because, after the shared "bg_frame_red", '2'
   * (0x32) sorts below '_' (0x5F). A name added to this table must follow the same character-code
   * rule, or name order and value order will no longer agree.
   */
  public static final int bg_frame_red2_22 = 0x7f070079;
  public static final int bg_frame_red_22 = 0x7f07007a;
  public static final int bg_frame_red_3 = 0x7f07007b;
  public static final int bg_grey_22 = 0x7f07007c;
  public static final int bg_grey_22_hui = 0x7f07007d;
  public static final int bg_grey_22_red = 0x7f07007e;
  public static final int bg_grey_22_search = 0x7f07007f;
  /**
   * bg_grey_30 (0x7f070080) comes before bg_grey_5 (0x7f070081) because '3' sorts below '5', even
   * though 30 is the larger number. A caller that needs numeric order between such names has to
   * establish it itself rather than rely on the values.
   */
  public static final int bg_grey_30 = 0x7f070080;
  public static final int bg_grey_5 = 0x7f070081;
  public static final int bg_home_feature1 = 0x7f070082;
  public static final int bg_home_feature2 = 0x7f070083;
  public static final int bg_home_feature3 = 0x7f070084;
  public static final int bg_home_feature4 = 0x7f070085;
  public static final int bg_home_feature5 = 0x7f070086;
  public static final int bg_home_time = 0x7f070087;
  public static final int bg_item = 0x7f070088;
  public static final int bg_jd_picker = 0x7f070089;
  public static final int bg_login_line = 0x7f07008a;
  public static final int bg_login_line2 = 0x7f07008b;
  public static final int bg_long_shop = 0x7f07008c;
  public static final int bg_longshop_5 = 0x7f07008d;
  public static final int bg_notice_22_red = 0x7f07008e;
  public static final int bg_pink_22 = 0x7f07008f;
  public static final int bg_pink_5 = 0x7f070090;
  public static final int bg_point_select = 0x7f070091;
  public static final int bg_ra_10_top_white_rorner = 0x7f070092;
  public static final int bg_ra_12_white = 0x7f070093;
  public static final int bg_ra_15_home_notice = 0x7f070094;
  public static final int bg_ra_15_home_search = 0x7f070095;
  public static final int bg_ra_15_search_alpha = 0x7f070096;
  public static final int bg_ra_15_search_select = 0x7f070097;
  public static final int bg_ra_17_oriange = 0x7f070098;
  public static final int bg_ra_22_guangguang = 0x7f070099;
  public static final int bg_ra_22_mine = 0x7f07009a;
  public static final int bg_ra_24_enable = 0x7f07009b;
  public static final int bg_ra_24_unable = 0x7f07009c;
  public static final int bg_ra_4_white_rorner = 0x7f07009d;
  public static final int bg_red_22_shopcart = 0x7f07009e;
  public static final int bg_red_30 = 0x7f07009f;
  public static final int bg_red_30_cir = 0x7f0700a0;
  public static final int bg_red_5 = 0x7f0700a1;
  public static final int bg_red_head = 0x7f0700a2;
  public static final int bg_sales_home_search = 0x7f0700a3;
  public static final int bg_selected_radius = 0x7f0700a4;
  public static final int bg_shopcart_img = 0x7f0700a5;
  public static final int bg_shopcart_line = 0x7f0700a6;
  public static final int bg_shopcart_line2 = 0x7f0700a7;
  public static final int bg_shopcart_title = 0x7f0700a8;
  public static final int bg_splash_10 = 0x7f0700a9;
  public static final int bg_unselected_radius = 0x7f0700aa;
  public static final int bg_update_price = 0x7f0700ab;
  public static final int bg_wjk_advice = 0x7f0700ac;
  public static final int bg_wjk_advice_item = 0x7f0700ad;
  public static final int bg_wjk_search = 0x7f0700ae;
  public static final int bg_write_22_search = 0x7f0700af;
  public static final int bg_write_5 = 0x7f0700b0;
  /**
   * The bga_ names come after every bg_ name because '_' (0x5F) sorts below 'a' (0x61). That is
   * why bg_write_5 at 0x7f0700b0 is followed directly by this field at 0x7f0700b1.
   */
  public static final int bga_banner_point_disabled = 0x7f0700b1;
  public static final int bga_banner_point_enabled = 0x7f0700b2;
  public static final int bga_banner_selector_point_hollow = 0x7f0700b3;
  public static final int bga_banner_selector_point_solid = 0x7f0700b4;
  public static final int brush_checkbox_false = 0x7f0700b5;
  public static final int brush_checkbox_true = 0x7f0700b6;
  public static final int brvah_sample_footer_loading = 0x7f0700b7;
  public static final int brvah_sample_footer_loading_progress = 0x7f0700b8;
  public static final int btn_bg_type_7 = 0x7f0700b9;
  public static final int btn_checkbox_checked_mtrl = 0x7f0700ba;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700bb;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0700bc;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700bd;
  public static final int btn_left_bottom_selector = 0x7f0700be;
  public static final int btn_left_false = 0x7f0700bf;
  public static final int btn_left_true = 0x7f0700c0;
  /**
   * btn_radio_off_mtrl (0x7f0700c1) and btn_radio_off_to_on_mtrl_animation (0x7f0700c2) both come
   * before btn_radio_on_mtrl (0x7f0700c3), because in "off" against "on" the letter 'f' sorts
   * below 'n'. Related on and off names therefore do not sit a fixed distance apart. Here they are
   * two apart, but the btn_right_ pair further down is only one apart.
   */
  public static final int btn_radio_off_mtrl = 0x7f0700c1;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700c2;
  public static final int btn_radio_on_mtrl = 0x7f0700c3;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700c4;
  public static final int btn_right_bottom_selector = 0x7f0700c5;
  public static final int btn_right_false = 0x7f0700c6;
  public static final int btn_right_true = 0x7f0700c7;
  public static final int buybuybuy = 0x7f0700c8;
  public static final int check_big = 0x7f0700c9;
  public static final int check_box_eye_red = 0x7f0700ca;
  public static final int check_box_red = 0x7f0700cb;
  public static final int check_box_red_big = 0x7f0700cc;
  public static final int check_brand = 0x7f0700cd;
  public static final int check_feedback = 0x7f0700ce;
  public static final int check_select_big = 0x7f0700cf;
  public static final int circle_back = 0x7f0700d0;
  public static final int circle_share = 0x7f0700d1;
  public static final int circle_text = 0x7f0700d2;
  public static final int city_bg_l = 0x7f0700d3;
  public static final int cityitem_click = 0x7f0700d4;
  public static final int classify_more = 0x7f0700d5;
  public static final int classify_red_three = 0x7f0700d6;
  public static final int classify_right_select = 0x7f0700d7;
  public static final int classify_top_three = 0x7f0700d8;
  public static final int common_check_box = 0x7f0700d9;
  public static final int common_check_box2 = 0x7f0700da;
  public static final int content_icon_xia = 0x7f0700db;
  public static final int content_img_zhanweifu = 0x7f0700dc;
  public static final int content_iocn_chucang = 0x7f0700dd;
  public static final int content_iocn_daifa = 0x7f0700de;
  public static final int content_iocn_shouhou = 0x7f0700df;
  public static final int content_iocn_zhengpin = 0x7f0700e0;
  public static final int coupon_bg = 0x7f0700e1;
  public static final int coupons_info = 0x7f0700e2;
  public static final int datetime_bg = 0x7f0700e3;
  /**
   * def sorts before default_button_bg because a string comes ahead of any longer string that it
   * is a prefix of. The values run from 0x7f0700e4 for def to 0x7f0700e6 for default_button_bg,
   * two lines further down.
   */
  public static final int def = 0x7f0700e4;
  public static final int def_qq = 0x7f0700e5;
  public static final int default_button_bg = 0x7f0700e6;
  public static final int default_empty = 0x7f0700e7;
  public static final int default_good = 0x7f0700e8;
  public static final int default_order = 0x7f0700e9;
  public static final int default_shop = 0x7f0700ea;
  public static final int design_bottom_navigation_item_background = 0x7f0700eb;
  public static final int design_fab_background = 0x7f0700ec;
  public static final int design_ic_visibility = 0x7f0700ed;
  public static final int design_ic_visibility_off = 0x7f0700ee;
  public static final int design_password_eye = 0x7f0700ef;
  public static final int design_snackbar_background = 0x7f0700f0;
  public static final int dialog_bg = 0x7f0700f1;
  /**
   * dialog_bg_type_10 gets the lower value, 0x7f0700f2, and dialog_bg_type_7 the higher,
   * 0x7f0700f3, because '1' sorts below '7'. Code that picks one of these by a number must map
   * that number to a field explicitly; an offset computed from the digits would land on the wrong
   * entry.
   */
  public static final int dialog_bg_type_10 = 0x7f0700f2;
  public static final int dialog_bg_type_7 = 0x7f0700f3;
  public static final int dialog_btn_blue = 0x7f0700f4;
  public static final int dialog_btn_white = 0x7f0700f5;
  public static final int dialog_custom_bg = 0x7f0700f6;
  public static final int dialog_shadow = 0x7f0700f7;
  public static final int divider_bg = 0x7f0700f8;
  public static final int edit_info = 0x7f0700f9;
  public static final int edittext_bg = 0x7f0700fa;
  public static final int edittext_focused = 0x7f0700fb;
  public static final int edittext_normal = 0x7f0700fc;
  public static final int ef_folder_placeholder = 0x7f0700fd;
  public static final int ef_ic_arrow_back = 0x7f0700fe;
  /**
   * The entry index goes from 0x00ff here to 0x0100 on the next line, a carry out of the low byte
   * into the second byte of the 16-bit index. The type byte above stays at 0x07, so masking with
   * 0xFFFF still gives the full index: 255 here and 256 next. Masking with 0xFF alone would give 0
   * for the next field.
   */
  public static final int ef_ic_arrow_forward = 0x7f0700ff;
  public static final int ef_ic_camera_white = 0x7f070100;
  public static final int ef_ic_done_white = 0x7f070101;
  public static final int ef_image_placeholder = 0x7f070102;
  public static final int gif_tag = 0x7f070103;
  public static final int good_test = 0x7f070104;
  public static final int goods_array_chose = 0x7f070105;
  /**
   * guide1 through guide4 have consecutive values from 0x7f070106 to 0x7f070109. The k-th of them,
   * counting from 1, is guide1 + (k - 1); for k = 4 that is 0x7f070106 + 3 = 0x7f070109. This
   * holds only as long as no other name sorts between them.
   */
  public static final int guide1 = 0x7f070106;
  public static final int guide2 = 0x7f070107;
  public static final int guide3 = 0x7f070108;
  public static final int guide4 = 0x7f070109;
  public static final int history = 0x7f07010a;
  public static final int home_header_msg = 0x7f07010b;
  public static final int home_header_title = 0x7f07010c;
  public static final int home_nav_icon_sousuo = 0x7f07010d;
  public static final int home_notice = 0x7f07010e;
  public static final int home_search = 0x7f07010f;
  public static final int home_time = 0x7f070110;
  public static final int home_top_banner_bg = 0x7f070111;
  public static final int hot_good = 0x7f070112;
  public static final int ic_calendar_black_24dp = 0x7f070113;
  public static final int ic_camera = 0x7f070114;
  public static final int ic_check = 0x7f070115;
  public static final int ic_check_white_24dp = 0x7f070116;
  /**
   * ic_check_white_24dp (0x7f070116) falls between ic_check (0x7f070115) and ic_checked
   * (0x7f070117). After the shared "ic_check", the shorter name comes first, and then '_' sorts
   * below 'e'.
   */
  public static final int ic_checked = 0x7f070117;
  public static final int ic_citypicker_bar_back = 0x7f070118;
  public static final int ic_citypicker_custome = 0x7f070119;
  public static final int ic_citypicker_ios = 0x7f07011a;
  public static final int ic_citypicker_jingdong = 0x7f07011b;
  public static final int ic_citypicker_onecity = 0x7f07011c;
  public static final int ic_citypicker_three_city = 0x7f07011d;
  public static final int ic_clear_black_24dp = 0x7f07011e;
  public static final int ic_clear_white_24dp = 0x7f07011f;
  public static final int ic_close = 0x7f070120;
  public static final int ic_collect = 0x7f070121;
  public static final int ic_delete_photo = 0x7f070122;
  public static final int ic_edit_black_24dp = 0x7f070123;
  public static final int ic_error_outline_white_24dp = 0x7f070124;
  public static final int ic_info_outline_white_24dp = 0x7f070125;
  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f070126;
  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f070127;
  public static final int ic_menu_arrow_down_black_24dp = 0x7f070128;
  public static final int ic_menu_arrow_up_black_24dp = 0x7f070129;
  public static final int ic_merchant = 0x7f07012a;
  public static final int ic_mtrl_checked_circle = 0x7f07012b;
  public static final int ic_mtrl_chip_checked_black = 0x7f07012c;
  public static final int ic_mtrl_chip_checked_circle = 0x7f07012d;
  public static final int ic_mtrl_chip_close_circle = 0x7f07012e;
  public static final int ic_placeholder = 0x7f07012f;
  public static final int ic_stockout = 0x7f070130;
  public static final int ic_stockout_pre = 0x7f070131;
  public static final int ic_user = 0x7f070132;
  public static final int ic_video_play = 0x7f070133;
  public static final int icon_about_logo = 0x7f070134;
  public static final int icon_audio = 0x7f070135;
  public static final int icon_blue_close = 0x7f070136;
  public static final int icon_delete_grey = 0x7f070137;
  public static final int icon_edit = 0x7f070138;
  public static final int icon_home_activity = 0x7f070139;
  public static final int icon_hot = 0x7f07013a;
  public static final int icon_line = 0x7f07013b;
  /**
   * icon_me_tab1 to icon_me_tab3 take 0x7f07013c, 0x7f07013d and 0x7f07013e, one apart. A
   * zero-based index p maps to icon_me_tab1 + p for p = 0, 1 or 2. For p = 3 the sum is
   * 0x7f07013f, which is icon_new, so p must be kept within 0 to 2.
   */
  public static final int icon_me_tab1 = 0x7f07013c;
  public static final int icon_me_tab2 = 0x7f07013d;
  public static final int icon_me_tab3 = 0x7f07013e;
  public static final int icon_new = 0x7f07013f;
  public static final int icon_oftenbuy = 0x7f070140;
  public static final int icon_oftenbuy_select = 0x7f070141;
  public static final int icon_ok_red = 0x7f070142;
  public static final int icon_order_type = 0x7f070143;
  public static final int icon_search_grey = 0x7f070144;
  public static final int icon_select = 0x7f070145;
  public static final int icon_shop = 0x7f070146;
  public static final int icon_shop_black = 0x7f070147;
  public static final int icon_sort = 0x7f070148;
  public static final int icon_splash = 0x7f070149;
  public static final int icon_stockout = 0x7f07014a;
  public static final int icon_store_info = 0x7f07014b;
  public static final int icon_store_return = 0x7f07014c;
  public static final int icon_store_share = 0x7f07014d;
  public static final int icon_store_shop = 0x7f07014e;
  public static final int icon_today = 0x7f07014f;
  public static final int icon_today_bg = 0x7f070150;
  public static final int icon_zhuce = 0x7f070151;
  public static final int image_placeholder = 0x7f070152;
  public static final int img_add = 0x7f070153;
  public static final int input_close = 0x7f070154;
  public static final int item_select_bg = 0x7f070155;
  public static final int kf_call = 0x7f070156;
  public static final int kf_wjk_search = 0x7f070157;
  public static final int kprogresshud_spinner = 0x7f070158;
  public static final int lib_base_anim_load_dialog = 0x7f070159;
  public static final int lib_base_divider_bg = 0x7f07015a;
  public static final int lib_base_divider_bg_sales_man = 0x7f07015b;
  public static final int lib_base_fynn_prompt_dialog_bg_normal = 0x7f07015c;
  public static final int lib_base_progress_round = 0x7f07015d;
  public static final int list_icon_biyan = 0x7f07015e;
  public static final int list_icon_fangxing = 0x7f07015f;
  public static final int list_icon_fangxing_xuanzhong = 0x7f070160;
  public static final int list_icon_off = 0x7f070161;
  public static final int list_icon_weixuan = 0x7f070162;
  public static final int list_icon_yixuan = 0x7f070163;
  public static final int list_icon_zhenyan = 0x7f070164;
  public static final int local_th = 0x7f070165;
  public static final int login_check = 0x7f070166;
  public static final int login_ckeck_select = 0x7f070167;
  public static final int login_eye = 0x7f070168;
  public static final int login_eye_selete = 0x7f070169;
  public static final int login_name = 0x7f07016a;
  public static final int login_pwd = 0x7f07016b;
  public static final int login_weixin = 0x7f07016c;
  public static final int logo = 0x7f07016d;
  public static final int logout = 0x7f07016e;
  public static final int main_bitmap_splash_bg = 0x7f07016f;
  public static final int mine_about = 0x7f070170;
  public static final int mine_buy = 0x7f070171;
  public static final int mine_coupon = 0x7f070172;
  public static final int mine_customer = 0x7f070173;
  public static final int mine_feedback = 0x7f070174;
  public static final int mine_header_bg = 0x7f070175;
  public static final int mine_header_bg_member = 0x7f070176;
  public static final int mine_issue = 0x7f070177;
  public static final int mine_member_bg = 0x7f070178;
  public static final int mine_order = 0x7f070179;
  public static final int mine_product = 0x7f07017a;
  public static final int mine_property = 0x7f07017b;
  public static final int mine_res_sign = 0x7f07017c;
  public static final int mine_set = 0x7f07017d;
  public static final int mine_store = 0x7f07017e;
  public static final int more_1x = 0x7f07017f;
  public static final int mtrl_dialog_background = 0x7f070180;
  public static final int mtrl_dropdown_arrow = 0x7f070181;
  public static final int mtrl_ic_arrow_drop_down = 0x7f070182;
  public static final int mtrl_ic_arrow_drop_up = 0x7f070183;
  public static final int mtrl_ic_cancel = 0x7f070184;
  public static final int mtrl_ic_error = 0x7f070185;
  public static final int mtrl_popupmenu_background = 0x7f070186;
  public static final int mtrl_popupmenu_background_dark = 0x7f070187;
  public static final int mtrl_tabs_default_indicator = 0x7f070188;
  public static final int nav_icon_kuai = 0x7f070189;
  public static final int nav_icon_lie = 0x7f07018a;
  public static final int nav_search = 0x7f07018b;
  public static final int navigation_empty_icon = 0x7f07018c;
  public static final int nb_badge_bg = 0x7f07018d;
  public static final int no_net = 0x7f07018e;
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
  /**
   * This name sorts after all eleven notification_ names, which hold 0x7f07018f to 0x7f070199,
   * because after the shared "notif" the letter 'i' sorts below 'y'. A range check meant to cover
   * only the notification_ entries must therefore stop at 0x7f070199.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f07019a;
  public static final int num_oval = 0x7f07019b;
  public static final int orange_oval = 0x7f07019c;
  public static final int p_seekbar_thumb_normal = 0x7f07019d;
  public static final int p_seekbar_thumb_pressed = 0x7f07019e;
  public static final int picture_audio = 0x7f07019f;
  public static final int picture_back = 0x7f0701a0;
  public static final int picture_btn_music_shape = 0x7f0701a1;
  public static final int picture_checkbox_selector = 0x7f0701a2;
  public static final int picture_layer_progress = 0x7f0701a3;
  public static final int picture_sb_thumb = 0x7f0701a4;
  public static final int picture_warning = 0x7f0701a5;
  /**
   * The refresh_loading frames take entries 0x01a6 through 0x01ff, 90 values in a row, and frame n
   * (the digits after the last underscore) equals refresh_loading_00000 + n. For n = 45,
   * 0x7f0701a6 + 0x2d = 0x7f0701d3, which is refresh_loading_00045. Unlike the abc_ pairs, these
   * suffixes do match the offsets: every suffix is padded to five digits, so character order
   * agrees with numeric order.
   */
  public static final int refresh_loading_00000 = 0x7f0701a6;
  public static final int refresh_loading_00001 = 0x7f0701a7;
  public static final int refresh_loading_00002 = 0x7f0701a8;
  public static final int refresh_loading_00003 = 0x7f0701a9;
  public static final int refresh_loading_00004 = 0x7f0701aa;
  public static final int refresh_loading_00005 = 0x7f0701ab;
  public static final int refresh_loading_00006 = 0x7f0701ac;
  public static final int refresh_loading_00007 = 0x7f0701ad;
  public static final int refresh_loading_00008 = 0x7f0701ae;
  public static final int refresh_loading_00009 = 0x7f0701af;
  public static final int refresh_loading_00010 = 0x7f0701b0;
  public static final int refresh_loading_00011 = 0x7f0701b1;
  public static final int refresh_loading_00012 = 0x7f0701b2;
  public static final int refresh_loading_00013 = 0x7f0701b3;
  public static final int refresh_loading_00014 = 0x7f0701b4;
  public static final int refresh_loading_00015 = 0x7f0701b5;
  public static final int refresh_loading_00016 = 0x7f0701b6;
  public static final int refresh_loading_00017 = 0x7f0701b7;
  public static final int refresh_loading_00018 = 0x7f0701b8;
  public static final int refresh_loading_00019 = 0x7f0701b9;
  public static final int refresh_loading_00020 = 0x7f0701ba;
  public static final int refresh_loading_00021 = 0x7f0701bb;
  public static final int refresh_loading_00022 = 0x7f0701bc;
  public static final int refresh_loading_00023 = 0x7f0701bd;
  public static final int refresh_loading_00024 = 0x7f0701be;
  public static final int refresh_loading_00025 = 0x7f0701bf;
  public static final int refresh_loading_00026 = 0x7f0701c0;
  public static final int refresh_loading_00027 = 0x7f0701c1;
  public static final int refresh_loading_00028 = 0x7f0701c2;
  public static final int refresh_loading_00029 = 0x7f0701c3;
  public static final int refresh_loading_00030 = 0x7f0701c4;
  public static final int refresh_loading_00031 = 0x7f0701c5;
  public static final int refresh_loading_00032 = 0x7f0701c6;
  public static final int refresh_loading_00033 = 0x7f0701c7;
  public static final int refresh_loading_00034 = 0x7f0701c8;
  public static final int refresh_loading_00035 = 0x7f0701c9;
  public static final int refresh_loading_00036 = 0x7f0701ca;
  public static final int refresh_loading_00037 = 0x7f0701cb;
  public static final int refresh_loading_00038 = 0x7f0701cc;
  public static final int refresh_loading_00039 = 0x7f0701cd;
  public static final int refresh_loading_00040 = 0x7f0701ce;
  public static final int refresh_loading_00041 = 0x7f0701cf;
  public static final int refresh_loading_00042 = 0x7f0701d0;
  public static final int refresh_loading_00043 = 0x7f0701d1;
  public static final int refresh_loading_00044 = 0x7f0701d2;
  public static final int refresh_loading_00045 = 0x7f0701d3;
  public static final int refresh_loading_00046 = 0x7f0701d4;
  public static final int refresh_loading_00047 = 0x7f0701d5;
  public static final int refresh_loading_00048 = 0x7f0701d6;
  public static final int refresh_loading_00049 = 0x7f0701d7;
  public static final int refresh_loading_00050 = 0x7f0701d8;
  public static final int refresh_loading_00051 = 0x7f0701d9;
  public static final int refresh_loading_00052 = 0x7f0701da;
  public static final int refresh_loading_00053 = 0x7f0701db;
  public static final int refresh_loading_00054 = 0x7f0701dc;
  public static final int refresh_loading_00055 = 0x7f0701dd;
  public static final int refresh_loading_00056 = 0x7f0701de;
  public static final int refresh_loading_00057 = 0x7f0701df;
  public static final int refresh_loading_00058 = 0x7f0701e0;
  public static final int refresh_loading_00059 = 0x7f0701e1;
  public static final int refresh_loading_00060 = 0x7f0701e2;
  public static final int refresh_loading_00061 = 0x7f0701e3;
  public static final int refresh_loading_00062 = 0x7f0701e4;
  public static final int refresh_loading_00063 = 0x7f0701e5;
  public static final int refresh_loading_00064 = 0x7f0701e6;
  public static final int refresh_loading_00065 = 0x7f0701e7;
  public static final int refresh_loading_00066 = 0x7f0701e8;
  public static final int refresh_loading_00067 = 0x7f0701e9;
  public static final int refresh_loading_00068 = 0x7f0701ea;
  public static final int refresh_loading_00069 = 0x7f0701eb;
  public static final int refresh_loading_00070 = 0x7f0701ec;
  public static final int refresh_loading_00071 = 0x7f0701ed;
  public static final int refresh_loading_00072 = 0x7f0701ee;
  public static final int refresh_loading_00073 = 0x7f0701ef;
  public static final int refresh_loading_00074 = 0x7f0701f0;
  public static final int refresh_loading_00075 = 0x7f0701f1;
  public static final int refresh_loading_00076 = 0x7f0701f2;
  public static final int refresh_loading_00077 = 0x7f0701f3;
  public static final int refresh_loading_00078 = 0x7f0701f4;
  public static final int refresh_loading_00079 = 0x7f0701f5;
  public static final int refresh_loading_00080 = 0x7f0701f6;
  public static final int refresh_loading_00081 = 0x7f0701f7;
  public static final int refresh_loading_00082 = 0x7f0701f8;
  public static final int refresh_loading_00083 = 0x7f0701f9;
  public static final int refresh_loading_00084 = 0x7f0701fa;
  public static final int refresh_loading_00085 = 0x7f0701fb;
  public static final int refresh_loading_00086 = 0x7f0701fc;
  public static final int refresh_loading_00087 = 0x7f0701fd;
  public static final int refresh_loading_00088 = 0x7f0701fe;
  /**
   * This is the last refresh_loading frame, n = 89, at 0x7f0701ff. An offset loop over these
   * frames must stop at 89. refresh_loading_00000 + 90 is 0x7f070200, the first refresh_shuaxin
   * frame, which is a valid handle that a check on the packed format alone would not reject.
   */
  public static final int refresh_loading_00089 = 0x7f0701ff;
  /**
   * The refresh_shuaxin frames run from 0x7f070200 to 0x7f07023b, 60 values, and frame n equals
   * this field + n. For n = 59, 0x7f070200 + 0x3b = 0x7f07023b, the last frame. This field's index
   * has a low byte of 0x00, so adding any n from 0 to 59 changes only the low byte.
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
  /**
   * This is the last refresh_shuaxin frame. 0x7f070200 + 60 = 0x7f07023c, which is sale_zeng, so a
   * frame count above 60 would read unrelated entries.
   */
  public static final int refresh_shuaxin_00059 = 0x7f07023b;
  public static final int sale_zeng = 0x7f07023c;
  public static final int scan = 0x7f07023d;
  public static final int search_bar_icon_normal = 0x7f07023e;
  public static final int search_bg = 0x7f07023f;
  public static final int search_bg_sales_man = 0x7f070240;
  public static final int search_del = 0x7f070241;
  public static final int search_say = 0x7f070242;
  public static final int sel = 0x7f070243;
  public static final int sel_qq = 0x7f070244;
  public static final int selector_btn_orange = 0x7f070245;
  public static final int shape_bottom_sheet_dialog = 0x7f070246;
  public static final int shape_btn_round_42c6a6 = 0x7f070247;
  public static final int shop_add = 0x7f070248;
  public static final int shop_addr = 0x7f070249;
  public static final int shop_car = 0x7f07024a;
  public static final int shop_check = 0x7f07024b;
  public static final int shop_check_select = 0x7f07024c;
  public static final int shop_del = 0x7f07024d;
  public static final int shop_guide = 0x7f07024e;
  public static final int shop_minus = 0x7f07024f;
  public static final int shopcart_check_box = 0x7f070250;
  public static final int sidebar_background = 0x7f070251;
  public static final int splash_all_bg = 0x7f070252;
  public static final int splash_logo = 0x7f070253;
  public static final int splashimg = 0x7f070254;
  public static final int submit_order_good = 0x7f070255;
  public static final int tab_icon_kefu_moren = 0x7f070256;
  public static final int test_custom_background = 0x7f070257;
  public static final int test_wheel_bg = 0x7f070258;
  public static final int toast_frame = 0x7f070259;
  public static final int tooltip_frame_dark = 0x7f07025a;
  public static final int tooltip_frame_light = 0x7f07025b;
  public static final int transparent = 0x7f07025c;
  public static final int ucrop_ic_angle = 0x7f07025d;
  public static final int ucrop_ic_crop = 0x7f07025e;
  public static final int ucrop_ic_cross = 0x7f07025f;
  public static final int ucrop_ic_delete_photo = 0x7f070260;
  public static final int ucrop_ic_done = 0x7f070261;
  public static final int ucrop_ic_next = 0x7f070262;
  public static final int ucrop_ic_reset = 0x7f070263;
  public static final int ucrop_ic_rotate = 0x7f070264;
  public static final int ucrop_ic_scale = 0x7f070265;
  public static final int ucrop_oval_true = 0x7f070266;
  public static final int ucrop_shadow_upside = 0x7f070267;
  public static final int ucrop_vector_ic_crop = 0x7f070268;
  public static final int ucrop_vector_loader = 0x7f070269;
  public static final int ucrop_vector_loader_animated = 0x7f07026a;
  public static final int unionpay_plug_main_bg = 0x7f07026b;
  public static final int update_close = 0x7f07026c;
  public static final int update_close_img = 0x7f07026d;
  public static final int video_icon = 0x7f07026e;
  public static final int weixin = 0x7f07026f;
  public static final int weixin_circlle = 0x7f070270;
  public static final int wheel_bg = 0x7f070271;
  public static final int wheel_val = 0x7f070272;
  public static final int yn = 0x7f070273;
  /**
   * This is the largest value in the class, with entry index 0x0274 = 628. With 0x0006 as the
   * smallest and one step per line, the class holds 628 - 6 + 1 = 623 fields. The 16-bit index
   * tops out at 0xFFFF; one more, 0x7f07ffff + 1 = 0x7f080000, would carry into the type byte and
   * change it from 0x07 to 0x08.
   */
  public static final int yp = 0x7f070274;

  /**
   * The constructor is private and empty, so code outside the class cannot create an instance.
   * Together with the final class, this leaves the static fields as the only way to use it.
   * Reading one of these constant fields does not trigger initialisation of this class, because
   * the caller already holds the value inlined.
   */
  private R$drawable() {}
}
