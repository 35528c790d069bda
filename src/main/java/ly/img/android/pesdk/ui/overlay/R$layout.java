/*
 * Holds int ids, one per named layout, as public static final compile-time constants that the
 * compiler copies into each reading class. The 28 values are distinct and rise in declaration
 * order.
 */
package ly.img.android.pesdk.ui.overlay;

public final class R$layout {
    public static final int imgly_activity_photo_editor = 0x7f0e0046;
    public static final int imgly_list_item_blend_mode = 0x7f0e0048;
    public static final int imgly_list_item_color = 0x7f0e0049;
    public static final int imgly_list_item_color_pipette = 0x7f0e004a;
    public static final int imgly_list_item_folder = 0x7f0e0050;
    public static final int imgly_list_item_option = 0x7f0e0055;
    /**
     * imgly_list_item_overlay and imgly_list_item_overlay_thumbnail are separate entries with
     * different ids, and the prefix they share links nothing.
     */
    public static final int imgly_list_item_overlay = 0x7f0e0056;
    public static final int imgly_list_item_overlay_thumbnail = 0x7f0e0057;
    public static final int imgly_list_item_quick_option = 0x7f0e0058;
    public static final int imgly_list_item_space = 0x7f0e0059;
    public static final int imgly_list_item_tool = 0x7f0e005e;
    public static final int imgly_option_list = 0x7f0e005f;
    public static final int imgly_panel_tool_color = 0x7f0e0062;
    public static final int imgly_panel_tool_menu = 0x7f0e0068;
    public static final int imgly_panel_tool_overlay = 0x7f0e0069;
    public static final int imgly_popup_activity_spinner = 0x7f0e0071;
    public static final int imgly_popup_confirm_dialog = 0x7f0e0073;
    public static final int imgly_popup_error_dialog = 0x7f0e0074;
    public static final int imgly_widget_actionbar = 0x7f0e0075;
    public static final int imgly_widget_actionbar_title = 0x7f0e0076;
    public static final int imgly_widget_color_picker = 0x7f0e0077;
    public static final int imgly_widget_slider = 0x7f0e0078;
    /**
     * The notification_ entries continue the same rising sequence of values, above every imgly_
     * value.
     */
    public static final int notification_action = 0x7f0e00ad;
    public static final int notification_action_tombstone = 0x7f0e00ae;
    public static final int notification_template_custom_big = 0x7f0e00b5;
    public static final int notification_template_icon_group = 0x7f0e00b6;
    public static final int notification_template_part_chronometer = 0x7f0e00ba;
    /**
     * Last and largest value; an id added after it must be larger to keep the order rising.
     */
    public static final int notification_template_part_time = 0x7f0e00bb;
}
