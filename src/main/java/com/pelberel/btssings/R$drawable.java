/*
 * Maps each drawable resource name in the app to the int ID that Android resource lookups use to
 * find that image or drawable XML. The class holds only static final int constants and a private
 * constructor, so it has no state, no instances and no call order to respect. Every value shares
 * the high half 0x7f07 and differs only in its low 16 bits. The values rise by exactly one per
 * field, in the same order as the names sort as text. Other code reads a field such as
 * R$drawable.img_add and passes the number to a platform method that takes a drawable resource ID.
 */
package com.pelberel.btssings;

/**
 * The class is final and its only constructor is private, so it serves purely as a namespace for
 * the constants below and can be neither subclassed nor instantiated. Each field is a compile-time
 * constant, so Java copies its value into any code that names it. A changed ID therefore reaches
 * that code only after it is rebuilt against the new value.
 */
public final class R$drawable {
  /**
   * An Android resource ID packs three parts as 0xPPTTEEEE: a package byte, a type byte, then a
   * 16-bit entry index. Here 0x7f070006 splits into package 0x7f, which marks the app's own
   * resources, type 0x07, shared by every field in this class, and entry 0x0006, which is 6.
   * Lookups such as Resources.getDrawable decode the ID this way, so all three parts must match
   * the resource table the app ships with.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
  
  public static final int abc_action_bar_item_background_material = 0x7f070007;
  
  public static final int abc_btn_borderless_material = 0x7f070008;
  
  public static final int abc_btn_check_material = 0x7f070009;
  
  /**
   * The suffixes _000 and _015 are part of the names and sort as text, which puts these two on
   * neighbouring entries 0x0a (10) and 0x0b (11). The digits play no part in computing the ID.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000a;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000b;
  
  public static final int abc_btn_colored_material = 0x7f07000c;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f07000d;
  
  public static final int abc_btn_radio_material = 0x7f07000e;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000f;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070010;
  
  /**
   * The suffixes _00001 and _00012 also sort as text, giving entries 0x11 (17) and 0x12 (18). Each
   * name still needs its own field to be looked up.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070011;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070012;
  
  public static final int abc_cab_background_internal_bg = 0x7f070013;
  
  public static final int abc_cab_background_top_material = 0x7f070014;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070015;
  
  public static final int abc_control_background_material = 0x7f070016;
  
  public static final int abc_dialog_material_background = 0x7f070017;
  
  public static final int abc_edit_text_material = 0x7f070018;
  
  public static final int abc_ic_ab_back_material = 0x7f070019;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001a;
  
  public static final int abc_ic_clear_material = 0x7f07001b;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001c;
  
  public static final int abc_ic_go_search_api_material = 0x7f07001d;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001e;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001f;
  
  public static final int abc_ic_menu_overflow_material = 0x7f070020;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070021;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070022;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070023;
  
  public static final int abc_ic_search_api_material = 0x7f070024;
  
  /**
   * The 16dp, 36dp and 48dp variants are separate names at entries 0x25 (37) through 0x27 (39),
   * each with its own ID. Code picks a size by picking the field.
   */
  public static final int abc_ic_star_black_16dp = 0x7f070025;
  
  public static final int abc_ic_star_black_36dp = 0x7f070026;
  
  public static final int abc_ic_star_black_48dp = 0x7f070027;
  
  public static final int abc_ic_star_half_black_16dp = 0x7f070028;
  
  public static final int abc_ic_star_half_black_36dp = 0x7f070029;
  
  public static final int abc_ic_star_half_black_48dp = 0x7f07002a;
  
  public static final int abc_ic_voice_search_api_material = 0x7f07002b;
  
  public static final int abc_item_background_holo_dark = 0x7f07002c;
  
  public static final int abc_item_background_holo_light = 0x7f07002d;
  
  public static final int abc_list_divider_material = 0x7f07002e;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f07002f;
  
  public static final int abc_list_focused_holo = 0x7f070030;
  
  public static final int abc_list_longpressed_holo = 0x7f070031;
  
  public static final int abc_list_pressed_holo_dark = 0x7f070032;
  
  public static final int abc_list_pressed_holo_light = 0x7f070033;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070034;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070035;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070036;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f070037;
  
  public static final int abc_list_selector_holo_dark = 0x7f070038;
  
  public static final int abc_list_selector_holo_light = 0x7f070039;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003a;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f07003b;
  
  public static final int abc_ratingbar_indicator_material = 0x7f07003c;
  
  public static final int abc_ratingbar_material = 0x7f07003d;
  
  public static final int abc_ratingbar_small_material = 0x7f07003e;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003f;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070040;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070041;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070042;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070043;
  
  public static final int abc_seekbar_thumb_material = 0x7f070044;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f070045;
  
  public static final int abc_seekbar_track_material = 0x7f070046;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070047;
  
  public static final int abc_spinner_textfield_background_material = 0x7f070048;
  
  public static final int abc_switch_thumb_material = 0x7f070049;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;
  
  public static final int abc_tab_indicator_material = 0x7f07004b;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;
  
  public static final int abc_text_cursor_material = 0x7f07004d;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004e;
  
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f07004f;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070050;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070051;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070052;
  
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f070053;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070054;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070055;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070056;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070057;
  
  public static final int abc_textfield_search_material = 0x7f070058;
  
  public static final int abc_vector_test = 0x7f070059;
  
  /**
   * The avd_ names continue the sequence at 0x5a (90) and 0x5b (91) with no gap after the abc_
   * names. Entry indices follow sorted name order across the whole type, not grouping by prefix.
   */
  public static final int avd_hide_password = 0x7f07005a;
  
  public static final int avd_show_password = 0x7f07005b;
  
  /**
   * These two names differ only in their last letter, so they sit on adjacent entries 0x5c (92)
   * and 0x5d (93). Swapping the fields in calling code swaps which drawable is shown.
   */
  public static final int btn_common_n = 0x7f07005c;
  
  public static final int btn_common_s = 0x7f07005d;
  
  public static final int common_full_open_on_phone = 0x7f07005e;
  
  /**
   * The common_ names span eighteen consecutive entries, from 0x5f (95) to 0x70 (112). Every
   * combination named, including the plain, _focused, _normal and _normal_background forms, has
   * its own ID.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f07005f;
  
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f070060;
  
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f070061;
  
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070062;
  
  public static final int common_google_signin_btn_icon_disabled = 0x7f070063;
  
  public static final int common_google_signin_btn_icon_light = 0x7f070064;
  
  public static final int common_google_signin_btn_icon_light_focused = 0x7f070065;
  
  public static final int common_google_signin_btn_icon_light_normal = 0x7f070066;
  
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f070067;
  
  public static final int common_google_signin_btn_text_dark = 0x7f070068;
  
  public static final int common_google_signin_btn_text_dark_focused = 0x7f070069;
  
  public static final int common_google_signin_btn_text_dark_normal = 0x7f07006a;
  
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f07006b;
  
  public static final int common_google_signin_btn_text_disabled = 0x7f07006c;
  
  public static final int common_google_signin_btn_text_light = 0x7f07006d;
  
  public static final int common_google_signin_btn_text_light_focused = 0x7f07006e;
  
  public static final int common_google_signin_btn_text_light_normal = 0x7f07006f;
  
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f070070;
  
  /**
   * The design_ names occupy 0x71 (113) through 0x76 (118). Like every field here, each resolves
   * only to the single drawable of that exact name.
   */
  public static final int design_bottom_navigation_item_background = 0x7f070071;
  
  public static final int design_fab_background = 0x7f070072;
  
  public static final int design_ic_visibility = 0x7f070073;
  
  public static final int design_ic_visibility_off = 0x7f070074;
  
  public static final int design_password_eye = 0x7f070075;
  
  public static final int design_snackbar_background = 0x7f070076;
  
  public static final int global_icon_deletecross = 0x7f070077;
  
  public static final int global_img_default = 0x7f070078;
  
  public static final int googleg_disabled_color_18 = 0x7f070079;
  
  public static final int googleg_standard_color_18 = 0x7f07007a;
  
  public static final int ic_back = 0x7f07007b;
  
  public static final int ic_down = 0x7f07007c;
  
  /**
   * ic_launcher is entry 0x7d (125) and img_ic_launcher is entry 0xa2 (162). They are distinct IDs
   * despite the shared words, so using one in place of the other loads a different drawable.
   */
  public static final int ic_launcher = 0x7f07007d;
  
  public static final int ic_launcher_foreground = 0x7f07007e;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f07007f;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f070080;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f070081;
  
  public static final int ic_radio_button_checked = 0x7f070082;
  
  public static final int ic_radio_button_unchecked = 0x7f070083;
  
  /**
   * The img_ names form the largest run: 58 entries from img_add at 0x84 (132) to img_watch at
   * 0xbd (189). Where a name comes in _off, _on and _select forms, the three always sit in that
   * order on consecutive entries, because those suffixes sort that way. For example, img_cake_off
   * is 0x8a, img_cake_on is 0x8b and img_cake_select is 0x8c.
   */
  public static final int img_add = 0x7f070084;
  
  public static final int img_alarm_off = 0x7f070085;
  
  public static final int img_alarm_on = 0x7f070086;
  
  public static final int img_bagage = 0x7f070087;
  
  public static final int img_bell_on = 0x7f070088;
  
  public static final int img_bg_intro = 0x7f070089;
  
  public static final int img_cake_off = 0x7f07008a;
  
  public static final int img_cake_on = 0x7f07008b;
  
  public static final int img_cake_select = 0x7f07008c;
  
  public static final int img_cal_bg = 0x7f07008d;
  
  public static final int img_calendar_list_item = 0x7f07008e;
  
  public static final int img_camera_off = 0x7f07008f;
  
  public static final int img_camera_on = 0x7f070090;
  
  public static final int img_camera_select = 0x7f070091;
  
  public static final int img_chb_disable = 0x7f070092;
  
  public static final int img_chb_off = 0x7f070093;
  
  public static final int img_chb_on = 0x7f070094;
  
  public static final int img_close_grey = 0x7f070095;
  
  public static final int img_comment = 0x7f070096;
  
  public static final int img_comment_select = 0x7f070097;
  
  public static final int img_drop_down = 0x7f070098;
  
  public static final int img_etc_off = 0x7f070099;
  
  public static final int img_etc_on = 0x7f07009a;
  
  public static final int img_etc_select = 0x7f07009b;
  
  /**
   * img_heart has only _off and _on forms, at 0x9c (156) and 0x9d (157), so code that expects a
   * _select variant has no field to use here.
   */
  public static final int img_heart_off = 0x7f07009c;
  
  public static final int img_heart_on = 0x7f07009d;
  
  public static final int img_ic_back_key = 0x7f07009e;
  
  public static final int img_ic_back_key_white = 0x7f07009f;
  
  public static final int img_ic_for = 0x7f0700a0;
  
  public static final int img_ic_intro = 0x7f0700a1;
  
  public static final int img_ic_launcher = 0x7f0700a2;
  
  public static final int img_ic_launcher_bg = 0x7f0700a3;
  
  public static final int img_kakao = 0x7f0700a4;
  
  public static final int img_left = 0x7f0700a5;
  
  public static final int img_menu = 0x7f0700a6;
  
  public static final int img_mic_off = 0x7f0700a7;
  
  public static final int img_mic_on = 0x7f0700a8;
  
  public static final int img_mic_select = 0x7f0700a9;
  
  public static final int img_news = 0x7f0700aa;
  
  public static final int img_rectangle = 0x7f0700ab;
  
  public static final int img_right = 0x7f0700ac;
  
  public static final int img_search = 0x7f0700ad;
  
  public static final int img_send = 0x7f0700ae;
  
  /**
   * img_send at 0xae (174) and img_send_disable at 0xaf (175) are adjacent IDs. Choosing one by
   * state means choosing between these two constants.
   */
  public static final int img_send_disable = 0x7f0700af;
  
  public static final int img_share = 0x7f0700b0;
  
  public static final int img_share_thick = 0x7f0700b1;
  
  public static final int img_song_before = 0x7f0700b2;
  
  public static final int img_song_next = 0x7f0700b3;
  
  public static final int img_song_pause = 0x7f0700b4;
  
  public static final int img_song_play = 0x7f0700b5;
  
  public static final int img_stage_off = 0x7f0700b6;
  
  public static final int img_stage_on = 0x7f0700b7;
  
  public static final int img_stage_select = 0x7f0700b8;
  
  public static final int img_star = 0x7f0700b9;
  
  public static final int img_tv_off = 0x7f0700ba;
  
  public static final int img_tv_on = 0x7f0700bb;
  
  public static final int img_tv_select = 0x7f0700bc;
  
  public static final int img_watch = 0x7f0700bd;
  
  /**
   * The mtrl_ names take 0xbe (190) and 0xbf (191). navigation_empty_icon follows at 0xc0 (192),
   * because the names sort m before n.
   */
  public static final int mtrl_snackbar_background = 0x7f0700be;
  
  public static final int mtrl_tabs_default_indicator = 0x7f0700bf;
  
  public static final int navigation_empty_icon = 0x7f0700c0;
  
  /**
   * The notification_ names run across eleven entries, from 0xc1 (193) to 0xcb (203).
   * notify_panel_notification_icon_bg comes right after them at 0xcc (204), because notification
   * sorts before notify.
   */
  public static final int notification_action_background = 0x7f0700c1;
  
  public static final int notification_bg = 0x7f0700c2;
  
  public static final int notification_bg_low = 0x7f0700c3;
  
  public static final int notification_bg_low_normal = 0x7f0700c4;
  
  public static final int notification_bg_low_pressed = 0x7f0700c5;
  
  public static final int notification_bg_normal = 0x7f0700c6;
  
  public static final int notification_bg_normal_pressed = 0x7f0700c7;
  
  public static final int notification_icon_background = 0x7f0700c8;
  
  public static final int notification_template_icon_bg = 0x7f0700c9;
  
  public static final int notification_template_icon_low_bg = 0x7f0700ca;
  
  public static final int notification_tile_bg = 0x7f0700cb;
  
  public static final int notify_panel_notification_icon_bg = 0x7f0700cc;
  
  /**
   * The tooltip_frame_dark and tooltip_frame_light entries, 0xcd (205) and 0xce (206), are the
   * only t names. They close the gap between the n names and the xml_ run.
   */
  public static final int tooltip_frame_dark = 0x7f0700cd;
  
  public static final int tooltip_frame_light = 0x7f0700ce;
  
  /**
   * The xml_ names fill the last 21 entries, from 0xcf (207) to 0xe3 (227). Each ID here is as
   * specific to its name as any image entry above.
   */
  public static final int xml_bg_close_play = 0x7f0700cf;
  
  public static final int xml_bg_dlg = 0x7f0700d0;
  
  public static final int xml_bg_left_button = 0x7f0700d1;
  
  public static final int xml_bg_menu_for_text = 0x7f0700d2;
  
  public static final int xml_bg_play = 0x7f0700d3;
  
  public static final int xml_bg_posting = 0x7f0700d4;
  
  public static final int xml_bg_right_button = 0x7f0700d5;
  
  public static final int xml_bg_schedule_alarm_1 = 0x7f0700d6;
  
  public static final int xml_bg_schedule_alarm_2 = 0x7f0700d7;
  
  public static final int xml_bg_schedule_detail = 0x7f0700d8;
  
  public static final int xml_bg_search = 0x7f0700d9;
  
  public static final int xml_bg_tab_posting_off = 0x7f0700da;
  
  public static final int xml_bg_tab_posting_on = 0x7f0700db;
  
  public static final int xml_custom_seek = 0x7f0700dc;
  
  public static final int xml_drawable_before = 0x7f0700dd;
  
  public static final int xml_drawable_close = 0x7f0700de;
  
  public static final int xml_drawable_eye = 0x7f0700df;
  
  public static final int xml_drawable_next = 0x7f0700e0;
  
  public static final int xml_drawable_pause = 0x7f0700e1;
  
  public static final int xml_drawable_play = 0x7f0700e2;
  
  /**
   * xml_effect_ripple holds the highest value in the class, 0x7f0700e3, with entry 227. A raw
   * number like this identifies the drawable only while it matches the resource table the app
   * ships with, so referring to the field is what keeps code correct.
   */
  public static final int xml_effect_ripple = 0x7f0700e3;
  
  /**
   * The constructor is private so that R$drawable is never instantiated. All access goes through
   * the static constants, and each read yields the same fixed int.
   */
  private R$drawable() {}
}
