/*
 * Maps each drawable resource name to the integer ID that the Android resource system uses to look
 * it up, with one public static final int per name in a single final class. Each ID follows the
 * standard 0xPPTTEEEE layout: package byte 0x7f, type byte 0x02 shared by all of these, and a
 * 16-bit entry index. The entries start at index 0 and rise by one per constant, and the names
 * appear in ascending byte order, so a constant's index equals the number of constants above it.
 * Other code only reads these values and passes them to resource lookups; there is no mutable
 * state and no call order.
 */
package com.aldeto.supai;

/**
 * Every member is a static final int set from a literal, so each is a compile-time constant that
 * javac copies into any class reading it. Changing a value here without rebuilding those readers
 * leaves them holding the old ID. The class is final, so no subclass can add entries.
 */
public final class R$drawable {
    /**
     * This is index 0 of the drawable type: 0x7f020000 splits into package 0x7f, type 0x02 and
     * entry 0x0000, which is 2130837504 in decimal. The top byte 0x7f is below 0x80, so the sign
     * bit stays clear and every ID here is a positive int. Each ID has to match the entry at the
     * same index in the package's resource table, or a lookup with it returns a different drawable
     * or finds nothing.
     */
    public static final int arrow_right_nor = 0x7f020000;
    /**
     * This name sorts before the next one because the names first differ at their ninth character,
     * where 'd' (0x64) is below 'n' (0x6e). That ordering gives it entry 1 and gives the next name
     * entry 2.
     */
    public static final int backgroud_woodstyle = 0x7f020001;
    public static final int background_title = 0x7f020002;
    public static final int bc_launcher_icon = 0x7f020003;
    public static final int bc_share_via_barcode = 0x7f020004;
    public static final int bc_shopper_icon = 0x7f020005;
    public static final int bg_button = 0x7f020006;
    public static final int bg_button_1 = 0x7f020007;
    public static final int bg_button_2 = 0x7f020008;
    /**
     * These three names show that the ordering is by byte value. bg_main is a prefix of the other
     * two, so it comes first; '0' (0x30) is below '_' (0x5f), so bg_main02 takes 0x0a and
     * bg_main_divider takes 0x0b.
     */
    public static final int bg_main = 0x7f020009;
    public static final int bg_main02 = 0x7f02000a;
    public static final int bg_main_divider = 0x7f02000b;
    public static final int bg_query_passbystation = 0x7f02000c;
    public static final int bg_query_passbystation_1 = 0x7f02000d;
    public static final int bg_query_passbystation_2 = 0x7f02000e;
    public static final int bg_train_qr = 0x7f02000f;
    public static final int btn_bottom_disable = 0x7f020010;
    public static final int btn_bottom_normal = 0x7f020011;
    public static final int btn_bottom_pressed = 0x7f020012;
    /**
     * Entry 0x13 is 19, which matches the nineteen constants declared above this one.
     */
    public static final int btn_check = 0x7f020013;
    public static final int btn_default = 0x7f020014;
    public static final int btn_edit_normal = 0x7f020015;
    public static final int btn_edit_pressed = 0x7f020016;
    public static final int btn_express_edit = 0x7f020017;
    public static final int btn_feedback_default = 0x7f020018;
    public static final int btn_feedback_normal = 0x7f020019;
    public static final int btn_left_default = 0x7f02001a;
    public static final int btn_left_normal = 0x7f02001b;
    public static final int btn_normal = 0x7f02001c;
    public static final int btn_over_normal = 0x7f02001d;
    public static final int btn_radio_button = 0x7f02001e;
    public static final int btn_share_default = 0x7f02001f;
    public static final int btn_share_normal = 0x7f020020;
    public static final int btn_share_pressed = 0x7f020021;
    public static final int btn_update_normal = 0x7f020022;
    /**
     * btn_ names sort before button_ names because 't' (0x74) is one below 'u' (0x75). That puts
     * this constant at entry 0x23, or 35.
     */
    public static final int button_color = 0x7f020023;
    public static final int buttons_bottom = 0x7f020024;
    /**
     * height comes before width because 'h' is below 'w', so this pair takes the adjacent entries
     * 0x25 and 0x26 (37 and 38).
     */
    public static final int camera_crop_height = 0x7f020025;
    public static final int camera_crop_width = 0x7f020026;
    public static final int chat_btn_bg = 0x7f020027;
    public static final int chat_btn_bg_1 = 0x7f020028;
    public static final int chat_btn_bg_2 = 0x7f020029;
    public static final int chat_btn_jp_bg = 0x7f02002a;
    public static final int chat_btn_yy_bg = 0x7f02002b;
    public static final int chat_faces_bg = 0x7f02002c;
    public static final int chat_faces_bg_1 = 0x7f02002d;
    public static final int chat_faces_bg_2 = 0x7f02002e;
    public static final int chat_faces_bg_new = 0x7f02002f;
    public static final int chat_grid_bg = 0x7f020030;
    public static final int chat_toolbar_bg = 0x7f020031;
    /**
     * This pair differs only in its last word, so the two names sort next to each other and take
     * the consecutive entries 0x32 and 0x33 (50 and 51).
     */
    public static final int check_false = 0x7f020032;
    public static final int check_true = 0x7f020033;
    public static final int close_record_icon = 0x7f020034;
    public static final int decode_image_bg = 0x7f020035;
    public static final int dialog_btn = 0x7f020036;
    public static final int dialog_btn_1 = 0x7f020037;
    public static final int dialog_btn_2 = 0x7f020038;
    public static final int dialog_icon = 0x7f020039;
    public static final int dialog_icons = 0x7f02003a;
    public static final int dotted_line = 0x7f02003b;
    /**
     * In download_progress_bar and download_progressbar_down, the names split at '_' (0x5f)
     * against 'b' (0x62), so the underscore form takes 0x3d and the joined form takes 0x3e.
     */
    public static final int download_anim = 0x7f02003c;
    public static final int download_progress_bar = 0x7f02003d;
    public static final int download_progressbar_down = 0x7f02003e;
    public static final int download_progressbar_up = 0x7f02003f;
    public static final int edittext_default = 0x7f020040;
    public static final int edittext_normal = 0x7f020041;
    public static final int edittext_selected = 0x7f020042;
    public static final int exit_dialog_bg = 0x7f020043;
    public static final int exit_dialog_line = 0x7f020044;
    /**
     * Twelve constants sharing this prefix run from 0x45 to 0x50: 0x50 − 0x45 + 1 = 12. Their
     * two-letter suffixes sort bytewise, so by_ comes first at 69 and xq comes last at 80.
     */
    public static final int faces_by = 0x7f020045;
    public static final int faces_ch = 0x7f020046;
    public static final int faces_dx = 0x7f020047;
    public static final int faces_hq = 0x7f020048;
    public static final int faces_hx = 0x7f020049;
    public static final int faces_ktl = 0x7f02004a;
    public static final int faces_ng = 0x7f02004b;
    public static final int faces_se = 0x7f02004c;
    public static final int faces_tp = 0x7f02004d;
    public static final int faces_wq = 0x7f02004e;
    public static final int faces_wx = 0x7f02004f;
    public static final int faces_xq = 0x7f020050;
    /**
     * "fb_icon_" sorts before "fb_iconf" because '_' (0x5f) is below 'f' (0x66). So
     * fb_icon_default and fb_icon_picture take 0x51 and 0x52, and fb_iconfolder follows at 0x53.
     */
    public static final int fb_icon_default = 0x7f020051;
    public static final int fb_icon_picture = 0x7f020052;
    public static final int fb_iconfolder = 0x7f020053;
    /**
     * The entry 0x54 is 84, so this short name sits after 84 others even though it is only two
     * letters long. Position depends only on byte order, not on length.
     */
    public static final int fw = 0x7f020054;
    public static final int fw_code = 0x7f020055;
    public static final int fw_logo = 0x7f020056;
    /**
     * The 36 constants from here to generator_src_wifi_normal cover entries 0x57 through 0x7a
     * (0x7a − 0x57 + 1 = 36). They are nine stems with three bg variants each, giving 27, followed
     * by nine src entries. The bg names all come first because 'b' sorts below 's'.
     */
    public static final int generator_bg_app_normal = 0x7f020057;
    public static final int generator_bg_app_pressed = 0x7f020058;
    public static final int generator_bg_app_selector = 0x7f020059;
    public static final int generator_bg_contact_normal = 0x7f02005a;
    public static final int generator_bg_contact_pressed = 0x7f02005b;
    public static final int generator_bg_contact_selector = 0x7f02005c;
    public static final int generator_bg_email_normal = 0x7f02005d;
    public static final int generator_bg_email_pressed = 0x7f02005e;
    public static final int generator_bg_email_selector = 0x7f02005f;
    public static final int generator_bg_schedule_normal = 0x7f020060;
    public static final int generator_bg_schedule_pressed = 0x7f020061;
    public static final int generator_bg_schedule_selector = 0x7f020062;
    public static final int generator_bg_sms_normal = 0x7f020063;
    public static final int generator_bg_sms_pressed = 0x7f020064;
    public static final int generator_bg_sms_selector = 0x7f020065;
    public static final int generator_bg_tel_normal = 0x7f020066;
    public static final int generator_bg_tel_pressed = 0x7f020067;
    public static final int generator_bg_tel_selector = 0x7f020068;
    public static final int generator_bg_text_normal = 0x7f020069;
    public static final int generator_bg_text_pressed = 0x7f02006a;
    public static final int generator_bg_text_selector = 0x7f02006b;
    public static final int generator_bg_url_normal = 0x7f02006c;
    public static final int generator_bg_url_pressed = 0x7f02006d;
    public static final int generator_bg_url_selector = 0x7f02006e;
    public static final int generator_bg_wifi_normal = 0x7f02006f;
    public static final int generator_bg_wifi_pressed = 0x7f020070;
    public static final int generator_bg_wifi_selector = 0x7f020071;
    public static final int generator_src_app_normal = 0x7f020072;
    public static final int generator_src_contact_normal = 0x7f020073;
    public static final int generator_src_email_normal = 0x7f020074;
    public static final int generator_src_schedule_normal = 0x7f020075;
    public static final int generator_src_sms_normal = 0x7f020076;
    public static final int generator_src_tel_normal = 0x7f020077;
    public static final int generator_src_text_normal = 0x7f020078;
    public static final int generator_src_url_normal = 0x7f020079;
    public static final int generator_src_wifi_normal = 0x7f02007a;
    public static final int goinput_nor = 0x7f02007b;
    /**
     * guide_page_1 to guide_page_4 take entries 0x7c to 0x7f. 0x7f (127) is the largest entry that
     * fits in the low byte alone, and the next entry, 0x80 (128), stays inside the 16-bit entry
     * field without changing the type byte.
     */
    public static final int guide_page_1 = 0x7f02007c;
    public static final int guide_page_2 = 0x7f02007d;
    public static final int guide_page_3 = 0x7f02007e;
    public static final int guide_page_4 = 0x7f02007f;
    /**
     * The point names follow guide_page_4 because 'p' (0x70) is above '4' (0x34), so the numbered
     * pages and the point markers form two separate runs.
     */
    public static final int guide_page_point_1 = 0x7f020080;
    public static final int guide_page_point_2 = 0x7f020081;
    public static final int head_bg_5 = 0x7f020082;
    public static final int history_group_arrow_down = 0x7f020083;
    public static final int history_group_arrow_right = 0x7f020084;
    /**
     * Names that start with ic_ come before icode_ and icon because '_' (0x5f) is below both 'o'
     * (0x6f) and 'd'-led tails. Within the icode and icon names, 'd' is below 'n', so icode_ comes
     * first.
     */
    public static final int ic_btn_stop = 0x7f020085;
    public static final int ic_dialog_close_normal_holo = 0x7f020086;
    public static final int ic_download_default = 0x7f020087;
    public static final int ic_download_del = 0x7f020088;
    public static final int ic_download_open = 0x7f020089;
    public static final int ic_email = 0x7f02008a;
    public static final int ic_express_common = 0x7f02008b;
    public static final int ic_express_recently = 0x7f02008c;
    public static final int ic_express_round = 0x7f02008d;
    public static final int ic_help_text = 0x7f02008e;
    public static final int ic_history = 0x7f02008f;
    public static final int ic_input_code_dm = 0x7f020090;
    public static final int ic_input_code_isbn = 0x7f020091;
    public static final int ic_input_code_qr = 0x7f020092;
    public static final int ic_input_code_sreah = 0x7f020093;
    public static final int ic_input_code_voice = 0x7f020094;
    public static final int ic_promotion_select = 0x7f020095;
    public static final int ic_search = 0x7f020096;
    public static final int ic_sms = 0x7f020097;
    public static final int icode_background = 0x7f020098;
    public static final int icode_call_contact = 0x7f020099;
    public static final int icode_contactlist = 0x7f02009a;
    public static final int icode_contactlist_2 = 0x7f02009b;
    public static final int icode_contactlist_select = 0x7f02009c;
    public static final int icode_line = 0x7f02009d;
    public static final int icode_sms_contact = 0x7f02009e;
    public static final int icode_sync = 0x7f02009f;
    public static final int icode_sync_2 = 0x7f0200a0;
    public static final int icode_sync_select = 0x7f0200a1;
    /**
     * Entry 0xa2 is 10 × 16 + 2 = 162, so the full ID 0x7f0200a2 is 2130837504 + 162 = 2130837666
     * in decimal.
     */
    public static final int icon = 0x7f0200a2;
    public static final int icon_hiapk = 0x7f0200a3;
    public static final int icon_renren = 0x7f0200a4;
    public static final int indicator_autocrop = 0x7f0200a5;
    public static final int input_code_down_pressed = 0x7f0200a6;
    public static final int input_code_down_selector = 0x7f0200a7;
    public static final int input_code_selector = 0x7f0200a8;
    public static final int input_code_up_pressed = 0x7f0200a9;
    public static final int input_code_up_selector = 0x7f0200aa;
    public static final int inputcode_search = 0x7f0200ab;
    public static final int inputcode_search_1 = 0x7f0200ac;
    public static final int inputcode_search_2 = 0x7f0200ad;
    public static final int inputcode_voice = 0x7f0200ae;
    public static final int inputcode_voice_1 = 0x7f0200af;
    public static final int inputcode_voice_2 = 0x7f0200b0;
    public static final int list_item_color_bg = 0x7f0200b1;
    public static final int logo_downloaded = 0x7f0200b2;
    public static final int logo_downloading = 0x7f0200b3;
    public static final int more_test = 0x7f0200b4;
    /**
     * Every new_main_ name comes before every newmain_ name because '_' (0x5f) is below 'm' (0x6d)
     * at the fourth character. That is why the two groups do not interleave.
     */
    public static final int new_main_bg = 0x7f0200b5;
    public static final int new_main_camera_frame = 0x7f0200b6;
    public static final int new_main_my_function_left_line = 0x7f0200b7;
    public static final int new_main_my_function_right_line = 0x7f0200b8;
    public static final int new_main_scan_normal = 0x7f0200b9;
    public static final int new_main_scan_pressed = 0x7f0200ba;
    public static final int new_main_title = 0x7f0200bb;
    public static final int new_main_title_bg = 0x7f0200bc;
    public static final int newmain_commodity_normal = 0x7f0200bd;
    public static final int newmain_commodity_pressed = 0x7f0200be;
    public static final int newmain_commodity_select = 0x7f0200bf;
    public static final int newmain_delivery_normal = 0x7f0200c0;
    public static final int newmain_delivery_pressed = 0x7f0200c1;
    public static final int newmain_delivery_select = 0x7f0200c2;
    public static final int newmain_encode_normal = 0x7f0200c3;
    public static final int newmain_encode_pressed = 0x7f0200c4;
    public static final int newmain_encode_select = 0x7f0200c5;
    public static final int newmain_imadecode_normal = 0x7f0200c6;
    public static final int newmain_imadecode_pressed = 0x7f0200c7;
    public static final int newmain_imadecode_select = 0x7f0200c8;
    public static final int newmain_inputcode_normal = 0x7f0200c9;
    public static final int newmain_inputcode_pressed = 0x7f0200ca;
    public static final int newmain_inputcode_select = 0x7f0200cb;
    public static final int newmain_mycard_normal = 0x7f0200cc;
    public static final int newmain_mycard_pressed = 0x7f0200cd;
    public static final int newmain_mycard_select = 0x7f0200ce;
    public static final int newmain_scan_select = 0x7f0200cf;
    public static final int newmain_scanbook_normal = 0x7f0200d0;
    public static final int newmain_scanbook_pressed = 0x7f0200d1;
    public static final int newmain_scanbook_select = 0x7f0200d2;
    public static final int newmain_ticket_normal = 0x7f0200d3;
    public static final int newmain_ticket_pressed = 0x7f0200d4;
    public static final int newmain_ticket_select = 0x7f0200d5;
    /**
     * The two names that start with old_ sort after all the newmain_ names because 'o' is above
     * 'n'. They take 0xd6 and 0xd7 (214 and 215).
     */
    public static final int old_umeng_analyse_write_feedback_normal = 0x7f0200d6;
    public static final int old_umeng_analyse_write_feedback_pressed = 0x7f0200d7;
    public static final int parting_line = 0x7f0200d8;
    public static final int pop_frame = 0x7f0200d9;
    public static final int shape_dialog_body = 0x7f0200da;
    public static final int shape_dialog_bottom = 0x7f0200db;
    public static final int shape_dialog_main = 0x7f0200dc;
    public static final int shape_dialog_title = 0x7f0200dd;
    public static final int shape_edittext = 0x7f0200de;
    public static final int shape_edittext_normal = 0x7f0200df;
    public static final int shape_edittext_selected = 0x7f0200e0;
    public static final int sp_advert_bg = 0x7f0200e1;
    /**
     * This name's digit suffix puts it at the front of the sp_app_ group, because '9' (0x39) is
     * below every lowercase letter. It takes entry 0xe2, which is 226.
     */
    public static final int sp_app_91 = 0x7f0200e2;
    public static final int sp_app_anzhuo = 0x7f0200e3;
    public static final int sp_app_baidu = 0x7f0200e4;
    public static final int sp_app_baidu_browser = 0x7f0200e5;
    public static final int sp_app_default = 0x7f0200e6;
    public static final int sp_app_default_icon = 0x7f0200e7;
    public static final int sp_app_divider = 0x7f0200e8;
    public static final int sp_app_download = 0x7f0200e9;
    public static final int sp_app_item_bg = 0x7f0200ea;
    public static final int sp_app_yyh = 0x7f0200eb;
    public static final int sp_back_btn = 0x7f0200ec;
    public static final int sp_bill_bg = 0x7f0200ed;
    public static final int sp_book_default = 0x7f0200ee;
    public static final int sp_browser_btn_close_normal = 0x7f0200ef;
    public static final int sp_browser_btn_close_pressed = 0x7f0200f0;
    public static final int sp_browser_btn_close_select = 0x7f0200f1;
    public static final int sp_browser_btn_forward_disable = 0x7f0200f2;
    public static final int sp_browser_btn_forward_normal = 0x7f0200f3;
    public static final int sp_browser_btn_forward_pressed = 0x7f0200f4;
    public static final int sp_browser_btn_forward_select = 0x7f0200f5;
    public static final int sp_browser_btn_next_disable = 0x7f0200f6;
    public static final int sp_browser_btn_next_normal = 0x7f0200f7;
    public static final int sp_browser_btn_next_pressed = 0x7f0200f8;
    public static final int sp_browser_btn_next_select = 0x7f0200f9;
    /**
     * sp_browser_btn_normal comes after the next_ names because at the first point where they
     * differ, 'o' is above 'e'. Its entry is 0xfa (250), and the three names that follow sit
     * between it and the 0xff boundary.
     */
    public static final int sp_browser_btn_normal = 0x7f0200fa;
    public static final int sp_browser_btn_pressed = 0x7f0200fb;
    public static final int sp_browser_btn_refresh_normal = 0x7f0200fc;
    public static final int sp_browser_btn_refresh_pressed = 0x7f0200fd;
    public static final int sp_browser_btn_refresh_select = 0x7f0200fe;
    public static final int sp_browser_btn_select = 0x7f0200ff;
    /**
     * This is the first constant whose entry needs more than one byte. It goes from 0xff (255) to
     * 0x100 (256), while the 0x7f package byte and the 0x02 type byte stay the same.
     */
    public static final int sp_chat_room_yuyin = 0x7f020100;
    public static final int sp_comment_face = 0x7f020101;
    public static final int sp_comment_face_1 = 0x7f020102;
    public static final int sp_comment_face_2 = 0x7f020103;
    public static final int sp_dm = 0x7f020104;
    public static final int sp_encode_app = 0x7f020105;
    public static final int sp_encode_book_mark_url = 0x7f020106;
    public static final int sp_encode_contact = 0x7f020107;
    public static final int sp_encode_cut = 0x7f020108;
    public static final int sp_encode_email = 0x7f020109;
    public static final int sp_encode_message = 0x7f02010a;
    public static final int sp_encode_phone = 0x7f02010b;
    public static final int sp_encode_schedule = 0x7f02010c;
    public static final int sp_encode_text = 0x7f02010d;
    public static final int sp_express_edittext = 0x7f02010e;
    public static final int sp_express_input = 0x7f02010f;
    public static final int sp_express_input_select = 0x7f020110;
    public static final int sp_gridview_background = 0x7f020111;
    public static final int sp_help_bg = 0x7f020112;
    public static final int sp_help_group_point = 0x7f020113;
    public static final int sp_help_point_1 = 0x7f020114;
    public static final int sp_help_point_2 = 0x7f020115;
    public static final int sp_history_expandable_group1 = 0x7f020116;
    public static final int sp_history_expandable_group2 = 0x7f020117;
    public static final int sp_history_expandable_group_select = 0x7f020118;
    public static final int sp_history_icon = 0x7f020119;
    public static final int sp_hotbook_select = 0x7f02011a;
    public static final int sp_icon_express = 0x7f02011b;
    public static final int sp_icon_express_input_1 = 0x7f02011c;
    public static final int sp_icon_express_input_2 = 0x7f02011d;
    public static final int sp_isbn = 0x7f02011e;
    public static final int sp_logo = 0x7f02011f;
    public static final int sp_main_btn_select = 0x7f020120;
    public static final int sp_main_circle = 0x7f020121;
    public static final int sp_main_circle_btn_1 = 0x7f020122;
    public static final int sp_main_circle_btn_2 = 0x7f020123;
    public static final int sp_main_circle_btn_select = 0x7f020124;
    public static final int sp_main_close_1 = 0x7f020125;
    public static final int sp_main_close_2 = 0x7f020126;
    public static final int sp_main_close_select = 0x7f020127;
    public static final int sp_main_express_delivery = 0x7f020128;
    public static final int sp_main_generator = 0x7f020129;
    public static final int sp_main_image_decode = 0x7f02012a;
    public static final int sp_main_mycard = 0x7f02012b;
    public static final int sp_main_next_tab = 0x7f02012c;
    public static final int sp_main_paima_book = 0x7f02012d;
    public static final int sp_main_paima_train = 0x7f02012e;
    public static final int sp_main_previous_tab = 0x7f02012f;
    public static final int sp_main_product = 0x7f020130;
    public static final int sp_main_shuma_decode = 0x7f020131;
    public static final int sp_main_src_select = 0x7f020132;
    /**
     * From here to sp_main_toolbar_src_setup there are 23 entries, 0x133 through 0x149. Within
     * each stem, the normal, pressed and select names take three consecutive IDs, because those
     * suffixes already sort n < p < s.
     */
    public static final int sp_main_toolbar_background = 0x7f020133;
    public static final int sp_main_toolbar_bt_normal = 0x7f020134;
    public static final int sp_main_toolbar_bt_pressed = 0x7f020135;
    public static final int sp_main_toolbar_img_application_normal = 0x7f020136;
    public static final int sp_main_toolbar_img_application_pressed = 0x7f020137;
    public static final int sp_main_toolbar_img_application_select = 0x7f020138;
    public static final int sp_main_toolbar_img_chat_normal = 0x7f020139;
    public static final int sp_main_toolbar_img_chat_pressed = 0x7f02013a;
    public static final int sp_main_toolbar_img_chat_select = 0x7f02013b;
    public static final int sp_main_toolbar_img_more_normal = 0x7f02013c;
    public static final int sp_main_toolbar_img_more_pressed = 0x7f02013d;
    public static final int sp_main_toolbar_img_more_select = 0x7f02013e;
    public static final int sp_main_toolbar_img_setup_normal = 0x7f02013f;
    public static final int sp_main_toolbar_img_setup_pressed = 0x7f020140;
    public static final int sp_main_toolbar_img_setup_select = 0x7f020141;
    public static final int sp_main_toolbar_paima = 0x7f020142;
    public static final int sp_main_toolbar_paima_1 = 0x7f020143;
    public static final int sp_main_toolbar_paima_2 = 0x7f020144;
    public static final int sp_main_toolbar_src_about = 0x7f020145;
    public static final int sp_main_toolbar_src_application = 0x7f020146;
    public static final int sp_main_toolbar_src_chat = 0x7f020147;
    public static final int sp_main_toolbar_src_help = 0x7f020148;
    public static final int sp_main_toolbar_src_setup = 0x7f020149;
    public static final int sp_main_ynote_btn_select = 0x7f02014a;
    public static final int sp_new_main_toolbar_background = 0x7f02014b;
    public static final int sp_new_main_toolbar_btn_pressed = 0x7f02014c;
    public static final int sp_new_main_toolbar_btn_select = 0x7f02014d;
    public static final int sp_new_main_toolbar_text_select = 0x7f02014e;
    /**
     * Entry 0x14f is 335, which gives the full value 2130837504 + 335 = 2130837839.
     */
    public static final int sp_point = 0x7f02014f;
    public static final int sp_preferences_disable = 0x7f020150;
    public static final int sp_product_default = 0x7f020151;
    public static final int sp_qr = 0x7f020152;
    public static final int sp_select_bottom_press = 0x7f020153;
    public static final int sp_select_item_press = 0x7f020154;
    public static final int sp_select_top_press = 0x7f020155;
    public static final int sp_selector_bottom_list = 0x7f020156;
    public static final int sp_selector_centen_list = 0x7f020157;
    public static final int sp_selector_list = 0x7f020158;
    public static final int sp_selector_list_disable = 0x7f020159;
    public static final int sp_selector_top_list = 0x7f02015a;
    public static final int sp_splash = 0x7f02015b;
    public static final int sp_tab_bg = 0x7f02015c;
    public static final int sp_tab_bg1 = 0x7f02015d;
    public static final int sp_tab_bg2 = 0x7f02015e;
    public static final int sp_tab_normal = 0x7f02015f;
    public static final int sp_tab_selected = 0x7f020160;
    public static final int sp_tab_text_selector = 0x7f020161;
    public static final int sp_time_down = 0x7f020162;
    public static final int sp_time_enabled = 0x7f020163;
    public static final int sp_time_up = 0x7f020164;
    public static final int sp_timebutton = 0x7f020165;
    public static final int sp_title_bg = 0x7f020166;
    public static final int sp_voice_play = 0x7f020167;
    public static final int sp_voice_play_1 = 0x7f020168;
    public static final int sp_voice_play_2 = 0x7f020169;
    public static final int sp_voice_play_new = 0x7f02016a;
    public static final int sp_wifi_net = 0x7f02016b;
    public static final int spinner_btn_disable = 0x7f02016c;
    public static final int spinner_btn_normal = 0x7f02016d;
    public static final int spinner_btn_select = 0x7f02016e;
    public static final int spinner_btn_selected = 0x7f02016f;
    /**
     * The base name and its six numbered variants take the seven consecutive entries 0x170 to
     * 0x176. The single-digit suffixes 0 to 5 keep byte order the same as numeric order.
     */
    public static final int stat_sys_download = 0x7f020170;
    public static final int stat_sys_download_anim0 = 0x7f020171;
    public static final int stat_sys_download_anim1 = 0x7f020172;
    public static final int stat_sys_download_anim2 = 0x7f020173;
    public static final int stat_sys_download_anim3 = 0x7f020174;
    public static final int stat_sys_download_anim4 = 0x7f020175;
    public static final int stat_sys_download_anim5 = 0x7f020176;
    public static final int superpai_icon = 0x7f020177;
    public static final int tencent = 0x7f020178;
    public static final int transparent = 0x7f020179;
    /**
     * The 57 constants that start here share one prefix and run from 0x17a to 0x1b2 (0x1b2 − 0x17a
     * + 1 = 57). Any name added inside this range must take the next index in order, and every
     * later value must be raised by one, so that the index still equals the position.
     */
    public static final int umeng_analyse_blank_selector = 0x7f02017a;
    public static final int umeng_analyse_bottom_banner = 0x7f02017b;
    public static final int umeng_analyse_dev_bubble = 0x7f02017c;
    public static final int umeng_analyse_feedback_bar_bg = 0x7f02017d;
    public static final int umeng_analyse_feedback_list_item = 0x7f02017e;
    public static final int umeng_analyse_feedback_list_item_pressed = 0x7f02017f;
    public static final int umeng_analyse_feedback_list_item_selector = 0x7f020180;
    public static final int umeng_analyse_gradient_green = 0x7f020181;
    public static final int umeng_analyse_gradient_orange = 0x7f020182;
    public static final int umeng_analyse_gray_frame = 0x7f020183;
    public static final int umeng_analyse_point_new = 0x7f020184;
    public static final int umeng_analyse_point_normal = 0x7f020185;
    public static final int umeng_analyse_see_list_normal = 0x7f020186;
    public static final int umeng_analyse_see_list_pressed = 0x7f020187;
    public static final int umeng_analyse_see_list_selector = 0x7f020188;
    public static final int umeng_analyse_submit_selector = 0x7f020189;
    public static final int umeng_analyse_top_banner = 0x7f02018a;
    public static final int umeng_analyse_user_bubble = 0x7f02018b;
    public static final int umeng_analyse_write_feedback_normal = 0x7f02018c;
    public static final int umeng_analyse_write_feedback_pressed = 0x7f02018d;
    public static final int umeng_analyse_write_feedback_selector = 0x7f02018e;
    public static final int umeng_share_bg_gridview = 0x7f02018f;
    public static final int umeng_share_bg_shareitem = 0x7f020190;
    public static final int umeng_share_bg_shareitem_nor = 0x7f020191;
    public static final int umeng_share_bg_shareitem_sel = 0x7f020192;
    public static final int umeng_share_bg_shareto = 0x7f020193;
    /**
     * The two-digit, zero-padded suffixes 01 to 12 keep byte order the same as numeric order and
     * map to entries 0x194 to 0x19f. Without the padding, 10 would sort before 2 and the IDs would
     * no longer follow the numbers.
     */
    public static final int umeng_share_face_01 = 0x7f020194;
    public static final int umeng_share_face_02 = 0x7f020195;
    public static final int umeng_share_face_03 = 0x7f020196;
    public static final int umeng_share_face_04 = 0x7f020197;
    public static final int umeng_share_face_05 = 0x7f020198;
    public static final int umeng_share_face_06 = 0x7f020199;
    public static final int umeng_share_face_07 = 0x7f02019a;
    public static final int umeng_share_face_08 = 0x7f02019b;
    public static final int umeng_share_face_09 = 0x7f02019c;
    public static final int umeng_share_face_10 = 0x7f02019d;
    public static final int umeng_share_face_11 = 0x7f02019e;
    public static final int umeng_share_face_12 = 0x7f02019f;
    public static final int umeng_share_gridview_item = 0x7f0201a0;
    public static final int umeng_share_gridview_item_sel = 0x7f0201a1;
    public static final int umeng_share_locate = 0x7f0201a2;
    public static final int umeng_share_logo_doub = 0x7f0201a3;
    public static final int umeng_share_logo_renren = 0x7f0201a4;
    public static final int umeng_share_logo_sina = 0x7f0201a5;
    public static final int umeng_share_logo_tenc = 0x7f0201a6;
    public static final int umeng_share_send = 0x7f0201a7;
    public static final int umeng_share_send_button_nor = 0x7f0201a8;
    public static final int umeng_share_send_button_sel = 0x7f0201a9;
    public static final int umeng_share_shareitem = 0x7f0201aa;
    public static final int umeng_share_shareto = 0x7f0201ab;
    public static final int umeng_share_shareto_stroke = 0x7f0201ac;
    public static final int umeng_share_shareto_title = 0x7f0201ad;
    public static final int umeng_share_update_bottom = 0x7f0201ae;
    public static final int umeng_share_update_button = 0x7f0201af;
    public static final int umeng_share_update_button_nor = 0x7f0201b0;
    public static final int umeng_share_update_button_sel = 0x7f0201b1;
    public static final int umeng_share_update_main = 0x7f0201b2;
    /**
     * Entry 0x1b3 is 435, so 435 constants come before this one.
     */
    public static final int xinlang = 0x7f0201b3;
    public static final int ynote_entry_bg = 0x7f0201b4;
    public static final int ynote_entry_btn_selected = 0x7f0201b5;
    public static final int ynote_entry_generate = 0x7f0201b6;
    public static final int ynote_entry_scan = 0x7f0201b7;
    public static final int ynote_image = 0x7f0201b8;
    public static final int ynote_image_pressed = 0x7f0201b9;
    public static final int ynote_logo = 0x7f0201ba;
    /**
     * These names follow the ynote_ names because the second character 'o' is above 'n'. That
     * places them at the very end of the type.
     */
    public static final int yonte_entry_btn_normal = 0x7f0201bb;
    /**
     * This is the last entry, 0x1bc, or 444. The constants therefore cover indices 0 through 444,
     * which is 445 IDs with no gaps, and the largest value is 0x7f0201bc = 2130837948.
     */
    public static final int yonte_entry_btn_pressed = 0x7f0201bc;
}
