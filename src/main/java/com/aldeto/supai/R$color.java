/*
 * Holds Android color resource IDs as forty-six int constants, one for each value from 2131165184
 * to 2131165229. They are listed by name rather than by value. Each ID only names a color
 * resource, so changing a shade leaves these numbers as they are.
 */
package com.aldeto.supai;

public final class R$color
{
    public static final int activity_bg = 2131165227;
    public static final int black = 2131165209;
    public static final int color_ad_text = 2131165216;
    public static final int color_expand_list = 2131165215;
    public static final int color_fastlink_backgroud = 2131165217;
    public static final int color_list_item = 2131165214;
    public static final int color_promotion_normal = 2131165219;
    public static final int color_text_pressed = 2131165218;
    /**
     * contents_text holds the lowest value, 2131165184, yet sits partway down because the list is
     * sorted by name.
     */
    public static final int contents_text = 2131165184;
    public static final int darkgray = 2131165213;
    public static final int dialog_title_background = 2131165208;
    public static final int download_select = 2131165207;
    public static final int encode_view = 2131165185;
    public static final int greenyellow = 2131165225;
    public static final int grey1 = 2131165210;
    public static final int grey2 = 2131165211;
    public static final int grey3 = 2131165212;
    public static final int help_button_view = 2131165186;
    public static final int help_text = 2131165229;
    public static final int help_view = 2131165187;
    public static final int input_selector = 2131165228;
    public static final int newmain_toolbar_text_normal = 2131165226;
    public static final int possible_result_points = 2131165188;
    public static final int result_image_border = 2131165189;
    public static final int result_minor_text = 2131165190;
    public static final int result_points = 2131165191;
    public static final int result_text = 2131165192;
    public static final int result_view = 2131165193;
    public static final int sbc_header_text = 2131165194;
    public static final int sbc_header_view = 2131165195;
    /**
     * sbc_layout_view (2131165197) comes before sbc_list_item (2131165196) by name, although its
     * value is one higher, so neighbouring lines need not hold neighbouring values.
     */
    public static final int sbc_layout_view = 2131165197;
    public static final int sbc_list_item = 2131165196;
    public static final int sbc_page_number_text = 2131165198;
    public static final int sbc_snippet_text = 2131165199;
    public static final int selector_bg = 2131165222;
    public static final int selector_pressed = 2131165223;
    public static final int share_text = 2131165200;
    public static final int status_text = 2131165202;
    public static final int status_view = 2131165201;
    public static final int transparent = 2131165203;
    public static final int viewfinder_frame = 2131165204;
    public static final int viewfinder_laser = 2131165205;
    public static final int viewfinder_mask = 2131165206;
    public static final int white = 2131165224;
    public static final int window_bg = 2131165221;
    /**
     * window_bg_dialog (2131165220) is one below window_bg (2131165221) even though it follows it
     * here; each suffixed name has an ID of its own.
     */
    public static final int window_bg_dialog = 2131165220;
}
