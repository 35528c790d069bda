/*
 * Holds int ids, one per named view or tag, as public static final constants with no methods or
 * instance state. Each value is a compile-time constant, so the compiler copies it into every
 * class that reads it, and a changed value reaches those classes only when they are recompiled.
 * All 75 values are distinct and rise in declaration order, and the entries are ordered by name.
 */
package ly.img.android.pesdk.ui.overlay;

/**
 * Final, so no subclass can add or hide ids, and code reads the constants directly through the
 * class name.
 */
public final class R$id {
    public static final int acceptButton = 0x7f0b0014;
    public static final int actionBarTitleBox = 0x7f0b003d;
    public static final int action_container = 0x7f0b0045;
    public static final int action_divider = 0x7f0b0047;
    public static final int action_image = 0x7f0b0048;
    public static final int action_text = 0x7f0b004e;
    public static final int actions = 0x7f0b004f;
    public static final int agreeButton = 0x7f0b0054;
    public static final int async = 0x7f0b0060;
    public static final int blocking = 0x7f0b006c;
    public static final int bottom = 0x7f0b006e;
    public static final int cancelButton = 0x7f0b0098;
    public static final int chronometer = 0x7f0b00c6;
    public static final int colorPicker = 0x7f0b00da;
    public static final int colorView = 0x7f0b00de;
    public static final int color_picker_alpha = 0x7f0b00df;
    public static final int color_picker_hue = 0x7f0b00e0;
    public static final int color_picker_select = 0x7f0b00e1;
    /**
     * confirmCancelDialogId and confirmDialogId hold different values, so a check against one
     * never matches the other.
     */
    public static final int confirmCancelDialogId = 0x7f0b00ec;
    public static final int confirmDialogId = 0x7f0b00ed;
    public static final int contentHolder = 0x7f0b00fe;
    public static final int disagreeButton = 0x7f0b0122;
    public static final int draggerThumb = 0x7f0b012d;
    public static final int editorImageView = 0x7f0b0136;
    public static final int editorTitle = 0x7f0b0137;
    public static final int end = 0x7f0b013a;
    public static final int forever = 0x7f0b0180;
    public static final int glGroundView = 0x7f0b0189;
    public static final int icon = 0x7f0b019f;
    public static final int icon_group = 0x7f0b01a1;
    public static final int image = 0x7f0b01a6;
    public static final int imglyActionBar = 0x7f0b01a9;
    public static final int info = 0x7f0b01ac;
    public static final int italic = 0x7f0b01b2;
    public static final int itemOptionIcon = 0x7f0b01b3;
    public static final int item_touch_helper_previous_elevation = 0x7f0b01b4;
    public static final int label = 0x7f0b01be;
    public static final int left = 0x7f0b01c7;
    public static final int line1 = 0x7f0b01d0;
    public static final int line3 = 0x7f0b01d1;
    public static final int modeBar = 0x7f0b01f0;
    public static final int modesList = 0x7f0b01f1;
    public static final int none = 0x7f0b0212;
    public static final int normal = 0x7f0b0213;
    /**
     * notificationBackground and notification_background differ only in spelling but are separate
     * ids with different values, so using the wrong one still compiles and refers to the other
     * entry.
     */
    public static final int notificationBackground = 0x7f0b0214;
    public static final int notification_background = 0x7f0b0215;
    public static final int notification_main_column = 0x7f0b0216;
    public static final int notification_main_column_container = 0x7f0b0217;
    public static final int optionBar = 0x7f0b021d;
    public static final int optionList = 0x7f0b021e;
    public static final int progress = 0x7f0b0249;
    public static final int progressBar = 0x7f0b024a;
    public static final int progressView = 0x7f0b024c;
    public static final int quickOptionList = 0x7f0b0251;
    public static final int right = 0x7f0b0269;
    public static final int right_icon = 0x7f0b0270;
    public static final int right_side = 0x7f0b0271;
    public static final int rootView = 0x7f0b027d;
    public static final int seekBar = 0x7f0b0298;
    /**
     * seekBar, seekBarContainer and seekBarSlider are three separate ids, and the prefix their
     * names share implies no link between their values.
     */
    public static final int seekBarContainer = 0x7f0b0299;
    public static final int seekBarSlider = 0x7f0b029a;
    public static final int selected_overlay = 0x7f0b029d;
    public static final int selected_shuffle = 0x7f0b02a0;
    public static final int spacer = 0x7f0b02c0;
    public static final int start = 0x7f0b02cb;
    /**
     * The three tag_ entries have consecutive values, one apart each, but nothing in this class
     * guarantees that spacing.
     */
    public static final int tag_transition_group = 0x7f0b02e2;
    public static final int tag_unhandled_key_event_manager = 0x7f0b02e3;
    public static final int tag_unhandled_key_listeners = 0x7f0b02e4;
    public static final int text = 0x7f0b02e8;
    public static final int text2 = 0x7f0b02e9;
    public static final int time = 0x7f0b02f9;
    public static final int title = 0x7f0b02fa;
    public static final int toolPanelContainer = 0x7f0b0301;
    public static final int top = 0x7f0b0302;
    /**
     * Last and largest value; an entry placed after it keeps the rising order only if its value is
     * larger.
     */
    public static final int value = 0x7f0b0324;
}
