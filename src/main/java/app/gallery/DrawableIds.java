/*
 * Holds a flat table of named int constants, one per drawable entry, with no methods and no
 * instance state; other code reads the values by field name. Every value shares the 0x7f07 high
 * half, and the values rise strictly in the order the fields are declared, so each is unique
 * within the class. Most fields are compile-time constants, which the Java compiler copies into
 * the code that reads them. Four are blank finals set in the static block at the end, so reads of
 * those go through this class at run time and first trigger its initialization.
 */
package app.gallery;

/**
 * Declared final so it cannot be subclassed, and every member is static, so code reaches the
 * values through the class name and never needs an instance.
 */
public final class DrawableIds {

  /**
   * Lowest value in the class, 0x7f070007; each field after it holds a larger value, so no value
   * appears under two names here.
   */
  public static final int _xpopup_shadow = 0x7f070007;

  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070008;

  public static final int abc_action_bar_item_background_material = 0x7f070009;

  public static final int abc_btn_borderless_material = 0x7f07000a;

  public static final int abc_btn_check_material = 0x7f07000b;

  public static final int abc_btn_check_material_anim = 0x7f07000c;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000d;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000e;

  public static final int abc_btn_colored_material = 0x7f07000f;

  public static final int abc_btn_default_mtrl_shape = 0x7f070010;

  public static final int abc_btn_radio_material = 0x7f070011;

  public static final int abc_btn_radio_material_anim = 0x7f070012;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070013;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070014;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070015;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070016;

  public static final int abc_cab_background_internal_bg = 0x7f070017;

  public static final int abc_cab_background_top_material = 0x7f070018;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070019;

  public static final int abc_control_background_material = 0x7f07001a;

  public static final int abc_dialog_material_background = 0x7f07001b;

  public static final int abc_edit_text_material = 0x7f07001c;

  public static final int abc_ic_ab_back_material = 0x7f07001d;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001e;

  public static final int abc_ic_clear_material = 0x7f07001f;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070020;

  public static final int abc_ic_go_search_api_material = 0x7f070021;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070022;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070023;

  public static final int abc_ic_menu_overflow_material = 0x7f070024;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070025;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070026;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070027;

  public static final int abc_ic_search_api_material = 0x7f070028;

  public static final int abc_ic_voice_search_api_material = 0x7f070029;

  public static final int abc_item_background_holo_dark = 0x7f07002a;

  public static final int abc_item_background_holo_light = 0x7f07002b;

  public static final int abc_list_divider_material = 0x7f07002c;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07002d;

  public static final int abc_list_focused_holo = 0x7f07002e;

  public static final int abc_list_longpressed_holo = 0x7f07002f;

  public static final int abc_list_pressed_holo_dark = 0x7f070030;

  public static final int abc_list_pressed_holo_light = 0x7f070031;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070032;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070033;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070034;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070035;

  public static final int abc_list_selector_holo_dark = 0x7f070036;

  public static final int abc_list_selector_holo_light = 0x7f070037;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070038;

  public static final int abc_popup_background_mtrl_mult = 0x7f070039;

  public static final int abc_ratingbar_indicator_material = 0x7f07003a;

  public static final int abc_ratingbar_material = 0x7f07003b;

  public static final int abc_ratingbar_small_material = 0x7f07003c;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003d;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003e;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003f;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070040;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070041;

  public static final int abc_seekbar_thumb_material = 0x7f070042;

  public static final int abc_seekbar_tick_mark_material = 0x7f070043;

  public static final int abc_seekbar_track_material = 0x7f070044;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070045;

  public static final int abc_spinner_textfield_background_material = 0x7f070046;

  public static final int abc_star_black_48dp = 0x7f070047;

  public static final int abc_star_half_black_48dp = 0x7f070048;

  public static final int abc_switch_thumb_material = 0x7f070049;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;

  public static final int abc_tab_indicator_material = 0x7f07004b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;

  public static final int abc_text_cursor_material = 0x7f07004d;

  public static final int abc_text_select_handle_left_mtrl = 0x7f07004e;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f07004f;

  public static final int abc_text_select_handle_right_mtrl = 0x7f070050;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070051;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070052;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070053;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070054;

  public static final int abc_textfield_search_material = 0x7f070055;

  public static final int abc_vector_test = 0x7f070056;

  /**
   * 0x7f070057 and the next field's 0x7f070058 are consecutive, as are all neighbours in this
   * first run, which goes without a skip from 0x7f070007 to 0x7f07005c.
   */
  public static final int avd_hide_password = 0x7f070057;

  public static final int avd_show_password = 0x7f070058;

  public static final int bg_dialog_album_items_background_easy_photos = 0x7f070059;

  /**
   * Last constant before the blank finals; the next two fields continue the sequence as 0x7f07005b
   * and 0x7f07005c, assigned in the static block rather than here.
   */
  public static final int bg_menu_done_easy_photos = 0x7f07005a;

  /**
   * Blank final with no initializer: Java requires it to be assigned exactly once, which the
   * static block does. It is therefore not a compile-time constant and cannot be used as a switch
   * case label, and readers in other classes load it at run time instead of keeping a copied
   * value.
   */
  public static final int bg_select_false_unable_easy_photos;

  /**
   * Same blank-final pattern as the field above; until the static block runs its value reads as 0,
   * so code run during this class's own initialization before that block would see 0 rather than
   * 0x7f07005c.
   */
  public static final int bg_select_true_easy_photos;

  /**
   * The sequence resumes at 0x7f070063, a step of 7 from 0x7f07005c, so the six values 0x7f07005d
   * to 0x7f070062 are not named by this class.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070063;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070064;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f070065;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070066;

  public static final int btn_radio_off_mtrl = 0x7f070067;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070068;

  public static final int btn_radio_on_mtrl = 0x7f070069;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07006a;

  public static final int cameraview_focus_marker_fill = 0x7f07006b;

  public static final int cameraview_focus_marker_outline = 0x7f07006c;

  public static final int design_fab_background = 0x7f07006d;

  public static final int design_ic_visibility = 0x7f07006e;

  public static final int design_ic_visibility_off = 0x7f07006f;

  public static final int design_password_eye = 0x7f070070;

  public static final int design_snackbar_background = 0x7f070071;

  public static final int ic_album_item_choose_easy_photos = 0x7f070072;

  public static final int ic_album_items_name_easy_photos = 0x7f070073;

  public static final int ic_arrow_back_easy_photos = 0x7f070074;

  public static final int ic_clock_black_24dp = 0x7f070075;

  public static final int ic_keyboard_black_24dp = 0x7f070076;

  public static final int ic_launcher_background = 0x7f070077;

  public static final int ic_launcher_foreground = 0x7f070078;

  public static final int ic_mtrl_checked_circle = 0x7f070079;

  public static final int ic_mtrl_chip_checked_black = 0x7f07007a;

  public static final int ic_mtrl_chip_checked_circle = 0x7f07007b;

  public static final int ic_mtrl_chip_close_circle = 0x7f07007c;

  /**
   * Holds 0x7f07007d; the two blank finals below take 0x7f07007e and 0x7f07007f, so the ascending
   * order holds across the static assignments.
   */
  public static final int ic_notifications_easy_photos = 0x7f07007d;

  /**
   * Blank final assigned 0x7f07007e in the static block; like the other static-block fields it
   * cannot serve as a case label, while the constant fields around it can.
   */
  public static final int ic_selector_easy_photos;

  public static final int ic_selector_true_easy_photos;

  /**
   * Back to constant initializers at 0x7f070080, exactly one past the last static-block value
   * 0x7f07007f.
   */
  public static final int material_cursor_drawable = 0x7f070080;

  public static final int material_ic_calendar_black_24dp = 0x7f070081;

  public static final int material_ic_clear_black_24dp = 0x7f070082;

  public static final int material_ic_edit_black_24dp = 0x7f070083;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070084;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070085;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070086;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070087;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070088;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070089;

  public static final int mtrl_dialog_background = 0x7f07008a;

  public static final int mtrl_dropdown_arrow = 0x7f07008b;

  public static final int mtrl_ic_arrow_drop_down = 0x7f07008c;

  public static final int mtrl_ic_arrow_drop_up = 0x7f07008d;

  public static final int mtrl_ic_cancel = 0x7f07008e;

  public static final int mtrl_ic_error = 0x7f07008f;

  public static final int mtrl_navigation_bar_item_background = 0x7f070090;

  public static final int mtrl_popupmenu_background = 0x7f070091;

  public static final int mtrl_popupmenu_background_dark = 0x7f070092;

  public static final int mtrl_tabs_default_indicator = 0x7f070093;

  public static final int navigation_empty_icon = 0x7f070094;

  public static final int notification_action_background = 0x7f070095;

  public static final int notification_bg = 0x7f070096;

  public static final int notification_bg_low = 0x7f070097;

  public static final int notification_bg_low_normal = 0x7f070098;

  public static final int notification_bg_low_pressed = 0x7f070099;

  public static final int notification_bg_normal = 0x7f07009a;

  public static final int notification_bg_normal_pressed = 0x7f07009b;

  public static final int notification_icon_background = 0x7f07009c;

  public static final int notification_template_icon_bg = 0x7f07009d;

  public static final int notification_template_icon_low_bg = 0x7f07009e;

  public static final int notification_tile_bg = 0x7f07009f;

  public static final int notify_panel_notification_icon_bg = 0x7f0700a0;

  public static final int permissionx_default_dialog_bg = 0x7f0700a1;

  public static final int permissionx_ic_alert = 0x7f0700a2;

  public static final int permissionx_ic_install = 0x7f0700a3;

  public static final int permissionx_ic_location = 0x7f0700a4;

  public static final int permissionx_ic_setting = 0x7f0700a5;

  /**
   * Holds 0x7f0700a6; the next field, shape_white_2dp, jumps to 0x7f0700be, a step of 24 (0xbe -
   * 0xa6), so no name here maps to 0x7f0700a7 through 0x7f0700bd.
   */
  public static final int permissionx_ic_storage = 0x7f0700a6;

  public static final int shape_white_2dp = 0x7f0700be;

  public static final int shape_white_3dp = 0x7f0700bf;

  /**
   * 0x7f0700c0 is followed by 0x7f0700c2, skipping 0x7f0700c1; the same single skip occurs between
   * 0x7f0700c3 and 0x7f0700c5.
   */
  public static final int shape_white_5dp = 0x7f0700c0;

  public static final int shape_white_top_10dp = 0x7f0700c2;

  public static final int shape_white_top_4dp = 0x7f0700c3;

  public static final int tag_border_normal = 0x7f0700c5;

  public static final int test_custom_background = 0x7f0700c6;

  public static final int tooltip_frame_dark = 0x7f0700c7;

  /**
   * Highest value in the class, 0x7f0700c8, which bounds every drawable value here to the range
   * 0x7f070007 through 0x7f0700c8.
   */
  public static final int tooltip_frame_light = 0x7f0700c8;

  static {
    // Runs once when the class is initialized, after the constant fields, and gives each of the
    // four blank finals its only assignment. Removing or repeating any line here is a compile
    // error, because a blank static final must be definitely assigned exactly once.
    bg_select_false_unable_easy_photos = 0x7f07005b;
    bg_select_true_easy_photos = 0x7f07005c;
    ic_selector_easy_photos = 0x7f07007e;
    // Last static assignment; its value 0x7f07007f sits directly below the next constant field's
    // 0x7f070080, so the values stay unique across both kinds of field.
    ic_selector_true_easy_photos = 0x7f07007f;
  }
}
