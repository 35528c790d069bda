/*
 * Maps layout names to the int IDs that an Android app passes to resource lookups, such as
 * inflating a view, with one public static final int per layout. Most entries are compile-time
 * constants set in their declarations. Two are blank finals set in a static initializer, so
 * callers read their values from this class at run time instead of copying them in. There are no
 * methods and no mutable state, so no call order matters, beyond the JVM initializing the class
 * before a non-constant field is read.
 */
package wix.com.mediamanager;

/**
 * The class is final and has only static fields. It is a plain top-level class whose name contains
 * a dollar sign, so source elsewhere refers to it as R$layout rather than as a nested R.layout.
 * Each ID here is distinct, and the values ascend in the same alphabetical order as the names,
 * including the two fields assigned later once their values are placed in the sequence.
 */
public final class R$layout {
    /**
     * A field initialized with a literal like this one is a constant expression. The Java compiler
     * copies the number into every class that reads it, so editing a value here has no effect on
     * already compiled callers until they are rebuilt. Because these are constants, they can also
     * serve as switch case labels.
     */
    public static final int abc_action_bar_title_item = 2131623936;
    public static final int abc_action_bar_up_container = 2131623937;
    public static final int abc_action_menu_item_layout = 2131623938;
    public static final int abc_action_menu_layout = 2131623939;
    public static final int abc_action_mode_bar = 2131623940;
    public static final int abc_action_mode_close_item_material = 2131623941;
    public static final int abc_activity_chooser_view = 2131623942;
    public static final int abc_activity_chooser_view_list_item = 2131623943;
    public static final int abc_alert_dialog_button_bar_material = 2131623944;
    public static final int abc_alert_dialog_material = 2131623945;
    public static final int abc_alert_dialog_title_material = 2131623946;
    public static final int abc_cascading_menu_item_layout = 2131623947;
    public static final int abc_dialog_title_material = 2131623948;
    public static final int abc_expanded_menu_layout = 2131623949;
    public static final int abc_list_menu_item_checkbox = 2131623950;
    public static final int abc_list_menu_item_icon = 2131623951;
    public static final int abc_list_menu_item_layout = 2131623952;
    public static final int abc_list_menu_item_radio = 2131623953;
    public static final int abc_popup_menu_header_item_layout = 2131623954;
    public static final int abc_popup_menu_item_layout = 2131623955;
    public static final int abc_screen_content_include = 2131623956;
    public static final int abc_screen_simple = 2131623957;
    public static final int abc_screen_simple_overlay_action_mode = 2131623958;
    public static final int abc_screen_toolbar = 2131623959;
    public static final int abc_search_dropdown_item_icons_2line = 2131623960;
    public static final int abc_search_view = 2131623961;
    public static final int abc_select_dialog_material = 2131623962;
    public static final int abc_tooltip = 2131623963;
    /**
     * The IDs do not form one continuous run: abc_tooltip ends at 2131623963 and this entry starts
     * at 2131623967. An ID therefore cannot be derived from a neighbouring name by adding an
     * offset and has to be read from its own field.
     */
    public static final int bottom_navigation_item = 2131623967;
    public static final int bottom_navigation_small_item = 2131623968;
    public static final int bottom_sheet_horizontal_list = 2131623969;
    public static final int cameraview_layout_focus_marker = 2131623972;
    public static final int cameraview_surface_view = 2131623973;
    public static final int cameraview_texture_view = 2131623974;
    public static final int custom_dialog = 2131623980;
    public static final int design_bottom_navigation_item = 2131623981;
    public static final int design_bottom_sheet_dialog = 2131623982;
    public static final int design_layout_snackbar = 2131623983;
    public static final int design_layout_snackbar_include = 2131623984;
    public static final int design_layout_tab_icon = 2131623985;
    public static final int design_layout_tab_text = 2131623986;
    public static final int design_menu_item_action_area = 2131623987;
    public static final int design_navigation_item = 2131623988;
    public static final int design_navigation_item_header = 2131623989;
    public static final int design_navigation_item_separator = 2131623990;
    public static final int design_navigation_item_subheader = 2131623991;
    public static final int design_navigation_menu = 2131623992;
    public static final int design_navigation_menu_item = 2131623993;
    public static final int design_text_input_end_icon = 2131623994;
    public static final int design_text_input_start_icon = 2131623995;
    public static final int dev_loading_view = 2131623996;
    public static final int exo_list_divider = 2131623998;
    public static final int exo_playback_control_view = 2131623999;
    public static final int exo_player_control_view = 2131624000;
    public static final int exo_player_view = 2131624001;
    public static final int exo_simple_player_view = 2131624002;
    public static final int exo_track_selection_dialog = 2131624003;
    public static final int fps_view = 2131624004;
    /**
     * The imgly_ entries from here through imgly_widget_slider take consecutive values, 2131624005
     * through 2131624056. That is 52 names for 52 numbers, so within this block each ID is exactly
     * one more than the one before it.
     */
    public static final int imgly_activity_camera_preview = 2131624005;
    public static final int imgly_activity_photo_editor = 2131624006;
    public static final int imgly_design_color_item = 2131624007;
    public static final int imgly_list_item_blend_mode = 2131624008;
    public static final int imgly_list_item_color = 2131624009;
    public static final int imgly_list_item_color_pipette = 2131624010;
    public static final int imgly_list_item_crop = 2131624011;
    public static final int imgly_list_item_crop_mask = 2131624012;
    public static final int imgly_list_item_crop_toggle = 2131624013;
    public static final int imgly_list_item_filter = 2131624014;
    public static final int imgly_list_item_filter_folder_subitem = 2131624015;
    public static final int imgly_list_item_folder = 2131624016;
    public static final int imgly_list_item_font = 2131624017;
    public static final int imgly_list_item_font_big = 2131624018;
    public static final int imgly_list_item_frame = 2131624019;
    public static final int imgly_list_item_none_frame = 2131624020;
    public static final int imgly_list_item_option = 2131624021;
    public static final int imgly_list_item_overlay = 2131624022;
    public static final int imgly_list_item_overlay_thumbnail = 2131624023;
    public static final int imgly_list_item_quick_option = 2131624024;
    public static final int imgly_list_item_space = 2131624025;
    public static final int imgly_list_item_sticker = 2131624026;
    public static final int imgly_list_item_sticker_category = 2131624027;
    public static final int imgly_list_item_sticker_upload = 2131624028;
    public static final int imgly_list_item_text_design = 2131624029;
    public static final int imgly_list_item_tool = 2131624030;
    public static final int imgly_option_list = 2131624031;
    public static final int imgly_panel_tool_adjust = 2131624032;
    public static final int imgly_panel_tool_brush = 2131624033;
    public static final int imgly_panel_tool_color = 2131624034;
    public static final int imgly_panel_tool_filter = 2131624035;
    public static final int imgly_panel_tool_focus = 2131624036;
    public static final int imgly_panel_tool_font = 2131624037;
    public static final int imgly_panel_tool_frame = 2131624038;
    public static final int imgly_panel_tool_frame_options = 2131624039;
    public static final int imgly_panel_tool_menu = 2131624040;
    public static final int imgly_panel_tool_overlay = 2131624041;
    public static final int imgly_panel_tool_sticker = 2131624042;
    public static final int imgly_panel_tool_sticker_options = 2131624043;
    public static final int imgly_panel_tool_text = 2131624044;
    public static final int imgly_panel_tool_text_design = 2131624045;
    public static final int imgly_panel_tool_text_design_option = 2131624046;
    public static final int imgly_panel_tool_text_option = 2131624047;
    public static final int imgly_panel_tool_transform = 2131624048;
    public static final int imgly_popup_activity_spinner = 2131624049;
    public static final int imgly_popup_brush_preview = 2131624050;
    public static final int imgly_popup_confirm_dialog = 2131624051;
    public static final int imgly_popup_error_dialog = 2131624052;
    public static final int imgly_widget_actionbar = 2131624053;
    public static final int imgly_widget_actionbar_title = 2131624054;
    public static final int imgly_widget_color_picker = 2131624055;
    public static final int imgly_widget_slider = 2131624056;
    public static final int item_grid = 2131624057;
    public static final int item_linear = 2131624058;
    /**
     * There is another gap here: item_linear is 2131624058 and mtrl_alert_dialog is 2131624081, a
     * difference of 23.
     */
    public static final int mtrl_alert_dialog = 2131624081;
    public static final int mtrl_alert_dialog_actions = 2131624082;
    public static final int mtrl_alert_dialog_title = 2131624083;
    public static final int mtrl_alert_select_dialog_item = 2131624084;
    public static final int mtrl_alert_select_dialog_multichoice = 2131624085;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131624086;
    public static final int mtrl_calendar_day = 2131624087;
    public static final int mtrl_calendar_day_of_week = 2131624088;
    public static final int mtrl_calendar_days_of_week = 2131624089;
    public static final int mtrl_calendar_horizontal = 2131624090;
    public static final int mtrl_calendar_month = 2131624091;
    public static final int mtrl_calendar_month_labeled = 2131624092;
    public static final int mtrl_calendar_month_navigation = 2131624093;
    public static final int mtrl_calendar_months = 2131624094;
    public static final int mtrl_calendar_vertical = 2131624095;
    public static final int mtrl_calendar_year = 2131624096;
    public static final int mtrl_layout_snackbar = 2131624097;
    public static final int mtrl_layout_snackbar_include = 2131624098;
    public static final int mtrl_picker_actions = 2131624099;
    public static final int mtrl_picker_dialog = 2131624100;
    public static final int mtrl_picker_fullscreen = 2131624101;
    public static final int mtrl_picker_header_dialog = 2131624102;
    public static final int mtrl_picker_header_fullscreen = 2131624103;
    public static final int mtrl_picker_header_selection_text = 2131624104;
    public static final int mtrl_picker_header_title_text = 2131624105;
    public static final int mtrl_picker_header_toggle = 2131624106;
    public static final int mtrl_picker_text_input_date = 2131624107;
    public static final int mtrl_picker_text_input_date_range = 2131624108;
    /**
     * The run that began with mtrl_alert_dialog at 2131624081 continues without a break through
     * redbox_view at 2131624127. The next gap, a single skipped value, comes before
     * select_dialog_item_material at 2131624129.
     */
    public static final int notification_action = 2131624109;
    public static final int notification_action_tombstone = 2131624110;
    public static final int notification_media_action = 2131624111;
    public static final int notification_media_cancel_action = 2131624112;
    public static final int notification_template_big_media = 2131624113;
    public static final int notification_template_big_media_custom = 2131624114;
    public static final int notification_template_big_media_narrow = 2131624115;
    public static final int notification_template_big_media_narrow_custom = 2131624116;
    public static final int notification_template_custom_big = 2131624117;
    public static final int notification_template_icon_group = 2131624118;
    public static final int notification_template_lines_media = 2131624119;
    public static final int notification_template_media = 2131624120;
    public static final int notification_template_media_custom = 2131624121;
    public static final int notification_template_part_chronometer = 2131624122;
    public static final int notification_template_part_time = 2131624123;
    public static final int pull_to_load_view = 2131624124;
    public static final int redbox_item_frame = 2131624125;
    public static final int redbox_item_title = 2131624126;
    public static final int redbox_view = 2131624127;
    public static final int select_dialog_item_material = 2131624129;
    public static final int select_dialog_multichoice_material = 2131624130;
    public static final int select_dialog_singlechoice_material = 2131624131;
    /**
     * This entry jumps from 2131624131 to 2131624172. After it, the test_ and text_view_ entries
     * run one apart up to 2131624184, 13 names over 13 values.
     */
    public static final int support_simple_spinner_dropdown_item = 2131624172;
    public static final int test_action_chip = 2131624173;
    public static final int test_design_checkbox = 2131624174;
    public static final int test_reflow_chipgroup = 2131624175;
    public static final int test_toolbar = 2131624176;
    public static final int test_toolbar_custom_background = 2131624177;
    public static final int test_toolbar_elevation = 2131624178;
    public static final int test_toolbar_surface = 2131624179;
    public static final int text_view_with_line_height_from_appearance = 2131624180;
    public static final int text_view_with_line_height_from_layout = 2131624181;
    public static final int text_view_with_line_height_from_style = 2131624182;
    public static final int text_view_with_theme_line_height = 2131624183;
    public static final int text_view_without_line_height = 2131624184;
    /**
     * This is a blank final with no initializer. The language requires the static block to assign
     * it exactly once before class initialization finishes, or compilation fails. Since it is not
     * a constant expression, callers read it from this class at run time, and the first such read
     * triggers class initialization. For the same reason it cannot be used as a switch case label.
     * The name downloding_layout is kept as spelled, and any lookup by name has to match it
     * exactly.
     */
    public static final int downloding_layout;
    /**
     * The same rule applies here: its value must be written in the static block. Reading it from
     * another class goes through this class at run time rather than being baked into the caller.
     */
    public static final int wix_progress_layout;

    // Assigned at class initialization, so these are not inlined as compile-time constants
    static {
        // 2131623997 sits between dev_loading_view at 2131623996 and exo_list_divider at
        // 2131623998, which keeps the ID order matching the alphabetical order of the names.
        // Changing this number only requires rebuilding this class, since callers fetch it at run
        // time. It must still not collide with any other ID in the class.
        downloding_layout = 2131623997;
        // 2131624186 is two above text_view_without_line_height at 2131624184, the highest literal
        // declared above. It therefore stays distinct from every other value in the class and is
        // the largest ID here.
        wix_progress_layout = 2131624186;
    }
}
