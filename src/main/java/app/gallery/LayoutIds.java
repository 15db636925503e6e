/*
 * Holds a flat table of named int constants for layout entries, with no methods and no instance
 * state. Every value shares the 0x7f0b high half, and the values rise strictly in declaration
 * order, so none repeats within the class. Four fields are blank finals given their values in the
 * static block at the end. The rest are compile-time constants that the compiler copies into
 * reading code, while the four are read from this class at run time and first trigger its
 * initialization.
 */
package app.gallery;

/**
 * Final and all-static, so it is used only through the class name and carries no state that could
 * differ between callers.
 */
public final class LayoutIds {

  /**
   * Lowest value, 0x7f0b0000; from here the values run without a skip up to 0x7f0b002c.
   */
  public static final int _xpopup_adapter_text = 0x7f0b0000;

  public static final int _xpopup_adapter_text_match = 0x7f0b0001;

  public static final int _xpopup_attach_impl_list = 0x7f0b0002;

  public static final int _xpopup_attach_popup_view = 0x7f0b0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0b0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0b0005;

  public static final int _xpopup_bubble_attach_popup_view = 0x7f0b0006;

  public static final int _xpopup_center_impl_confirm = 0x7f0b0007;

  public static final int _xpopup_center_impl_list = 0x7f0b0008;

  public static final int _xpopup_center_impl_loading = 0x7f0b0009;

  public static final int _xpopup_center_popup_view = 0x7f0b000a;

  public static final int _xpopup_divider = 0x7f0b000b;

  public static final int _xpopup_drawer_popup_view = 0x7f0b000c;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0b000d;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0b000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0b000f;

  public static final int _xpopup_position_popup_view = 0x7f0b0010;

  public static final int abc_action_bar_title_item = 0x7f0b0011;

  public static final int abc_action_bar_up_container = 0x7f0b0012;

  public static final int abc_action_menu_item_layout = 0x7f0b0013;

  public static final int abc_action_menu_layout = 0x7f0b0014;

  public static final int abc_action_mode_bar = 0x7f0b0015;

  public static final int abc_action_mode_close_item_material = 0x7f0b0016;

  public static final int abc_activity_chooser_view = 0x7f0b0017;

  public static final int abc_activity_chooser_view_list_item = 0x7f0b0018;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0b0019;

  public static final int abc_alert_dialog_material = 0x7f0b001a;

  public static final int abc_alert_dialog_title_material = 0x7f0b001b;

  public static final int abc_cascading_menu_item_layout = 0x7f0b001c;

  public static final int abc_dialog_title_material = 0x7f0b001d;

  public static final int abc_expanded_menu_layout = 0x7f0b001e;

  public static final int abc_list_menu_item_checkbox = 0x7f0b001f;

  public static final int abc_list_menu_item_icon = 0x7f0b0020;

  public static final int abc_list_menu_item_layout = 0x7f0b0021;

  public static final int abc_list_menu_item_radio = 0x7f0b0022;

  public static final int abc_popup_menu_header_item_layout = 0x7f0b0023;

  public static final int abc_popup_menu_item_layout = 0x7f0b0024;

  public static final int abc_screen_content_include = 0x7f0b0025;

  public static final int abc_screen_simple = 0x7f0b0026;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0027;

  public static final int abc_screen_toolbar = 0x7f0b0028;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0029;

  public static final int abc_search_view = 0x7f0b002a;

  public static final int abc_select_dialog_material = 0x7f0b002b;

  /**
   * 0x7f0b002c ends the first unbroken run; the next value, 0x7f0b0034 set in the static block, is
   * 8 higher, so 0x7f0b002d through 0x7f0b0033 have no name here.
   */
  public static final int abc_tooltip = 0x7f0b002c;

  /**
   * Blank final: it has no initializer and is assigned exactly once in the static block, so it is
   * not a compile-time constant and cannot be a switch case label. Its value 0x7f0b0034 still fits
   * the ascending order between its neighbours.
   */
  public static final int activity_gallery_main;

  /**
   * Blank final assigned 0x7f0b0035, one above the field before it and one below activity_main's
   * 0x7f0b0036.
   */
  public static final int activity_gallery_preview;

  public static final int activity_main = 0x7f0b0036;

  /**
   * Holds 0x7f0b003b, 5 above 0x7f0b0036; the following field jumps another 8 to 0x7f0b0043.
   */
  public static final int activity_permission_grant = 0x7f0b003b;

  public static final int cameraview_gl_view = 0x7f0b0043;

  public static final int cameraview_layout_focus_marker = 0x7f0b0044;

  public static final int cameraview_surface_view = 0x7f0b0045;

  public static final int cameraview_texture_view = 0x7f0b0046;

  public static final int custom_dialog = 0x7f0b0047;

  public static final int design_bottom_navigation_item = 0x7f0b0048;

  public static final int design_bottom_sheet_dialog = 0x7f0b0049;

  public static final int design_layout_snackbar = 0x7f0b004a;

  public static final int design_layout_snackbar_include = 0x7f0b004b;

  public static final int design_layout_tab_icon = 0x7f0b004c;

  public static final int design_layout_tab_text = 0x7f0b004d;

  public static final int design_menu_item_action_area = 0x7f0b004e;

  public static final int design_navigation_item = 0x7f0b004f;

  public static final int design_navigation_item_header = 0x7f0b0050;

  public static final int design_navigation_item_separator = 0x7f0b0051;

  public static final int design_navigation_item_subheader = 0x7f0b0052;

  public static final int design_navigation_menu = 0x7f0b0053;

  public static final int design_navigation_menu_item = 0x7f0b0054;

  public static final int design_text_input_end_icon = 0x7f0b0055;

  /**
   * 0x7f0b0056 ends the run that starts at 0x7f0b0043; dialog_message follows at 0x7f0b0060, 10
   * higher.
   */
  public static final int design_text_input_start_icon = 0x7f0b0056;

  public static final int dialog_message = 0x7f0b0060;

  /**
   * Blank final assigned 0x7f0b0070 in the static block, 16 above dialog_message's 0x7f0b0060;
   * readers get it from this class at run time rather than from a copied constant.
   */
  public static final int item_dialog_album_items_easy_photos;

  /**
   * Blank final assigned 0x7f0b0078, 8 above the field before it; the constant field after it
   * resumes at 0x7f0b007a, skipping 0x7f0b0079.
   */
  public static final int item_rv_photos_easy_photos;

  /**
   * Starts the last unbroken run, 0x7f0b007a through 0x7f0b00c1, 72 values in which each field is
   * exactly one above the one before.
   */
  public static final int material_chip_input_combo = 0x7f0b007a;

  public static final int material_clock_display = 0x7f0b007b;

  public static final int material_clock_display_divider = 0x7f0b007c;

  public static final int material_clock_period_toggle = 0x7f0b007d;

  public static final int material_clock_period_toggle_land = 0x7f0b007e;

  public static final int material_clockface_textview = 0x7f0b007f;

  public static final int material_clockface_view = 0x7f0b0080;

  public static final int material_radial_view_group = 0x7f0b0081;

  public static final int material_textinput_timepicker = 0x7f0b0082;

  public static final int material_time_chip = 0x7f0b0083;

  public static final int material_time_input = 0x7f0b0084;

  public static final int material_timepicker = 0x7f0b0085;

  public static final int material_timepicker_dialog = 0x7f0b0086;

  public static final int material_timepicker_textinput_display = 0x7f0b0087;

  /**
   * Holds 0x7f0b0088; the mtrl_ fields that follow occupy 0x7f0b0088 through 0x7f0b00a4 in name
   * order, like every other group here.
   */
  public static final int mtrl_alert_dialog = 0x7f0b0088;

  public static final int mtrl_alert_dialog_actions = 0x7f0b0089;

  public static final int mtrl_alert_dialog_title = 0x7f0b008a;

  public static final int mtrl_alert_select_dialog_item = 0x7f0b008b;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0b008c;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0b008d;

  public static final int mtrl_calendar_day = 0x7f0b008e;

  public static final int mtrl_calendar_day_of_week = 0x7f0b008f;

  public static final int mtrl_calendar_days_of_week = 0x7f0b0090;

  public static final int mtrl_calendar_horizontal = 0x7f0b0091;

  public static final int mtrl_calendar_month = 0x7f0b0092;

  public static final int mtrl_calendar_month_labeled = 0x7f0b0093;

  public static final int mtrl_calendar_month_navigation = 0x7f0b0094;

  public static final int mtrl_calendar_months = 0x7f0b0095;

  public static final int mtrl_calendar_vertical = 0x7f0b0096;

  public static final int mtrl_calendar_year = 0x7f0b0097;

  public static final int mtrl_layout_snackbar = 0x7f0b0098;

  public static final int mtrl_layout_snackbar_include = 0x7f0b0099;

  public static final int mtrl_navigation_rail_item = 0x7f0b009a;

  public static final int mtrl_picker_actions = 0x7f0b009b;

  public static final int mtrl_picker_dialog = 0x7f0b009c;

  public static final int mtrl_picker_fullscreen = 0x7f0b009d;

  public static final int mtrl_picker_header_dialog = 0x7f0b009e;

  public static final int mtrl_picker_header_fullscreen = 0x7f0b009f;

  public static final int mtrl_picker_header_selection_text = 0x7f0b00a0;

  public static final int mtrl_picker_header_title_text = 0x7f0b00a1;

  public static final int mtrl_picker_header_toggle = 0x7f0b00a2;

  public static final int mtrl_picker_text_input_date = 0x7f0b00a3;

  public static final int mtrl_picker_text_input_date_range = 0x7f0b00a4;

  public static final int notification_action = 0x7f0b00a5;

  public static final int notification_action_tombstone = 0x7f0b00a6;

  public static final int notification_template_custom_big = 0x7f0b00a7;

  public static final int notification_template_icon_group = 0x7f0b00a8;

  public static final int notification_template_part_chronometer = 0x7f0b00a9;

  public static final int notification_template_part_time = 0x7f0b00aa;

  public static final int permissionx_default_dialog_layout = 0x7f0b00ab;

  public static final int permissionx_permission_item = 0x7f0b00ac;

  public static final int select_dialog_item_material = 0x7f0b00ad;

  public static final int select_dialog_multichoice_material = 0x7f0b00ae;

  public static final int select_dialog_singlechoice_material = 0x7f0b00af;

  public static final int srl_classics_footer = 0x7f0b00b0;

  public static final int srl_classics_header = 0x7f0b00b1;

  public static final int support_simple_spinner_dropdown_item = 0x7f0b00b2;

  public static final int test_action_chip = 0x7f0b00b3;

  public static final int test_chip_zero_corner_radius = 0x7f0b00b4;

  public static final int test_design_checkbox = 0x7f0b00b5;

  public static final int test_design_radiobutton = 0x7f0b00b6;

  public static final int test_navigation_bar_item_layout = 0x7f0b00b7;

  public static final int test_reflow_chipgroup = 0x7f0b00b8;

  public static final int test_toolbar = 0x7f0b00b9;

  public static final int test_toolbar_custom_background = 0x7f0b00ba;

  public static final int test_toolbar_elevation = 0x7f0b00bb;

  public static final int test_toolbar_surface = 0x7f0b00bc;

  public static final int text_view_with_line_height_from_appearance = 0x7f0b00bd;

  public static final int text_view_with_line_height_from_layout = 0x7f0b00be;

  public static final int text_view_with_line_height_from_style = 0x7f0b00bf;

  public static final int text_view_with_theme_line_height = 0x7f0b00c0;

  /**
   * Highest value, 0x7f0b00c1, so every layout value here lies in 0x7f0b0000 through 0x7f0b00c1
   * and none overlaps the 0x7f07 values of the drawable table.
   */
  public static final int text_view_without_line_height = 0x7f0b00c1;

  static {
    // Runs once when the class is first initialized, after the constant fields. Each line is the
    // only assignment of its blank final, and the compiler rejects the class if one is dropped or
    // repeated.
    activity_gallery_main = 0x7f0b0034;
    activity_gallery_preview = 0x7f0b0035;
    // The two item_ fields take 0x7f0b0070 and 0x7f0b0078; until this block runs, any read of them
    // during the class's own initialization would see 0.
    item_dialog_album_items_easy_photos = 0x7f0b0070;
    item_rv_photos_easy_photos = 0x7f0b0078;
  }
}
