/*
 * Maps each style resource name to the int id Android uses to find that style, so code and layouts
 * can pass R$style.AppTheme instead of a raw number. Each field is a static final int with a
 * constant initializer, so its value is copied into every class that reads it and must match the
 * packaged resource table. Names are listed in ASCII order, capitals first, and each value exceeds
 * the one above.
 */
package com.valvalio.ech.jfmall;

public final class R$style {
    /**
     * Read as hex, 2131492864 is 0x7F0C0000: the package byte 0x7F as in the string ids, but type
     * byte 0x0C and entry index 0. Every id in this class shares the 0x7F0C prefix.
     */
    public static final int AnimationFade = 2131492864;
    public static final int AppBaseTheme = 2131492866;
    public static final int AppTheme = 2131492867;
    public static final int LoginAnimationFade = 2131492868;
    public static final int LoginAnimationHistory = 2131492869;
    public static final int bottom_view_anim_style = 2131492872;
    public static final int contentOverlay = 2131492874;
    public static final int contentOverlayPush = 2131492875;
    public static final int content_padding_13 = 2131492876;
    public static final int imgpopwindow_anim_style = 2131492879;
    /**
     * The fourteen jfmall fields from here to jfmall_title_right hold consecutive ids from
     * 2131492924 to 2131492937. The jump from 2131492879 on the line above shows that ids are not
     * consecutive in general.
     */
    public static final int jfmall_blank_line1 = 2131492924;
    public static final int jfmall_bottom_middle_button = 2131492925;
    public static final int jfmall_common_button = 2131492926;
    public static final int jfmall_contentOverlay = 2131492927;
    public static final int jfmall_dialog = 2131492928;
    public static final int jfmall_dialog_textsize14_white = 2131492929;
    public static final int jfmall_dialog_textsize14_yahei = 2131492930;
    public static final int jfmall_exchange_button = 2131492931;
    public static final int jfmall_home_list_divider = 2131492932;
    public static final int jfmall_layout_title = 2131492933;
    public static final int jfmall_pop_style = 2131492934;
    public static final int jfmall_spinner_left = 2131492935;
    public static final int jfmall_title_middle_button = 2131492936;
    public static final int jfmall_title_right = 2131492937;
    public static final int margin_all_10dp = 2131492938;
    public static final int margin_all_20dp = 2131492939;
    public static final int margin_horizontal_10dp = 2131492940;
    public static final int margin_horizontal_20dp = 2131492941;
    public static final int margin_vertical_10dp = 2131492942;
    public static final int margin_vertical_20dp = 2131492943;
    /**
     * The step from 2131492943 to 2131492945 means neighbouring names may skip values, so ids must
     * never be computed by offset.
     */
    public static final int padding_all_10dp = 2131492945;
    public static final int padding_all_20dp = 2131492946;
    public static final int padding_horizontal_10dp = 2131492947;
    public static final int padding_horizontal_20dp = 2131492948;
    public static final int padding_vertical_10dp = 2131492949;
    public static final int padding_vertical_20dp = 2131492950;
    public static final int pickerView_anim = 2131492956;
    public static final int popup_mask_anim_style = 2131492957;
    public static final int tabMask_anim = 2131492966;
    public static final int textView_size14_white = 2131492968;
    public static final int textView_size14_yahei = 2131492969;
    public static final int textView_size14_yahui = 2131492970;
    public static final int textView_size16_yahei = 2131492971;
    public static final int textView_size18_white = 2131492972;
    public static final int text_white_26px = 2131492973;
    public static final int txt_black_size_18px = 2131492975;
    public static final int txt_black_size_20px = 2131492976;
    public static final int txt_blue_size_18px = 2131492982;
    public static final int txt_blue_size_20px = 2131492983;
    public static final int txt_blue_size_24px = 2131492984;
    public static final int txt_red_size_20px = 2131492987;
    public static final int txt_white_size_20px = 2131492991;
    public static final int txt_white_size_26px = 2131492993;
    public static final int txt_yahei_size_18px = 2131492995;
    public static final int txt_yahei_size_20px = 2131492996;
    /**
     * At 2131493000, or 0x7F0C0088, entry index 136, the largest style id in the class.
     */
    public static final int txt_yahui_size_18px = 2131493000;

    public R$style() {
    }
}
