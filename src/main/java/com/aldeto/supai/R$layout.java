/*
 * Holds Android layout resource IDs as 142 int constants, one for each value from 2130903040 to
 * 2130903181. Unlike the color and style lists, value order here matches name order, so an ID
 * minus 2130903040 gives the entry's position: sp_sms, 2130903152, is at offset 112, the 113th
 * entry. The bc_, fb_, sp_ and umeng_ names each form one consecutive block.
 */
package com.aldeto.supai;

public final class R$layout
{
    /**
     * Each field is a Java constant variable, so a class that reads it gets the literal value
     * copied in; a changed number reaches a caller only once that caller is rebuilt.
     */
    public static final int action_toolbar = 2130903040;
    /**
     * The 21 bc_ entries span 2130903041 to 2130903061 without gaps, ending with bc_sp_encode.
     */
    public static final int bc_applist = 2130903041;
    public static final int bc_bookmark_item = 2130903042;
    public static final int bc_bookmark_list = 2130903043;
    public static final int bc_bookmark_picker_list_item = 2130903044;
    public static final int bc_bookmarkshistory = 2130903045;
    public static final int bc_bookmarkslist = 2130903046;
    public static final int bc_capture = 2130903047;
    public static final int bc_editbookmark = 2130903048;
    public static final int bc_encode = 2130903049;
    public static final int bc_encode_text = 2130903050;
    public static final int bc_help = 2130903051;
    public static final int bc_history_group = 2130903052;
    public static final int bc_history_item = 2130903053;
    public static final int bc_history_list_item = 2130903054;
    public static final int bc_network = 2130903055;
    public static final int bc_result_decode = 2130903056;
    public static final int bc_search_book_contents = 2130903057;
    public static final int bc_search_book_contents_header = 2130903058;
    public static final int bc_search_book_contents_list_item = 2130903059;
    public static final int bc_share = 2130903060;
    public static final int bc_sp_encode = 2130903061;
    /**
     * download_list (2130903062) and downloadrow (2130903064) are unrelated IDs despite the
     * similar names; download_list_item sits between them because '_' sorts before 'r'.
     */
    public static final int download_list = 2130903062;
    public static final int download_list_item = 2130903063;
    public static final int downloadrow = 2130903064;
    public static final int downloadslistactivity = 2130903065;
    public static final int exit_dialog = 2130903066;
    public static final int expandablelistview = 2130903067;
    /**
     * The fb_ entries hold offsets 28 to 31, that is 2130903068 to 2130903071.
     */
    public static final int fb_fileactiondialog = 2130903068;
    public static final int fb_infodialog = 2130903069;
    public static final int fb_main = 2130903070;
    public static final int fb_row = 2130903071;
    public static final int fw_top_layout = 2130903072;
    public static final int group_item_layout = 2130903073;
    public static final int javascriptpromptdialog = 2130903074;
    public static final int more_comment = 2130903075;
    /**
     * simple_list_item_1 is this package's own layout ID, separate from the platform's
     * android.R.layout.simple_list_item_1; which one a caller gets depends on which R class it
     * names.
     */
    public static final int simple_list_item_1 = 2130903076;
    /**
     * The 91 sp_ entries run from sp_about, 2130903077, to sp_ynote_send, 2130903167, the largest
     * block here.
     */
    public static final int sp_about = 2130903077;
    public static final int sp_application_center = 2130903078;
    public static final int sp_application_center_detail = 2130903079;
    public static final int sp_application_image_item = 2130903080;
    public static final int sp_book_comment = 2130903081;
    public static final int sp_book_comment_detail_footer = 2130903082;
    public static final int sp_browser_imageshear = 2130903083;
    public static final int sp_browser_main = 2130903084;
    public static final int sp_chat_hall = 2130903085;
    public static final int sp_chat_hall_list_detail = 2130903086;
    public static final int sp_chat_room = 2130903087;
    public static final int sp_chat_room_comment = 2130903088;
    public static final int sp_comment_detail = 2130903089;
    public static final int sp_comment_post = 2130903090;
    public static final int sp_contact = 2130903091;
    public static final int sp_contact_list = 2130903092;
    public static final int sp_contact_listitem = 2130903093;
    public static final int sp_contact_steward = 2130903094;
    public static final int sp_contactmessage_list = 2130903095;
    public static final int sp_contactmessage_listitem = 2130903096;
    public static final int sp_dialog = 2130903097;
    public static final int sp_email = 2130903098;
    public static final int sp_express_delivery_editdialog = 2130903099;
    public static final int sp_express_delivery_list = 2130903100;
    public static final int sp_express_delivery_listitem = 2130903101;
    public static final int sp_express_group = 2130903102;
    public static final int sp_express_information = 2130903103;
    public static final int sp_expressinfo_item = 2130903104;
    public static final int sp_expressinquiry = 2130903105;
    public static final int sp_feedback = 2130903106;
    public static final int sp_first_setup = 2130903107;
    public static final int sp_flipcontent = 2130903108;
    public static final int sp_flipview = 2130903109;
    public static final int sp_generation_gridview_item = 2130903110;
    public static final int sp_generation_main = 2130903111;
    public static final int sp_gridview_item = 2130903112;
    /**
     * sp_gridview_menu (2130903113) precedes sp_gridview_menu_item (2130903114) because a name
     * that is a prefix of another sorts first. Underscore also sorts before letters, which is why
     * sp_express_information precedes sp_expressinfo_item.
     */
    public static final int sp_gridview_menu = 2130903113;
    public static final int sp_gridview_menu_item = 2130903114;
    public static final int sp_help = 2130903115;
    public static final int sp_homepage = 2130903116;
    public static final int sp_image_decode = 2130903117;
    public static final int sp_input_code = 2130903118;
    public static final int sp_login = 2130903119;
    /**
     * sp_main, 2130903120, sits at offset 80, ahead of its sp_main_ variants, which end with
     * sp_main_viewflipper_item at offset 85.
     */
    public static final int sp_main = 2130903120;
    public static final int sp_main_advertising = 2130903121;
    public static final int sp_main_gridview_item = 2130903122;
    public static final int sp_main_menu = 2130903123;
    public static final int sp_main_toolbar = 2130903124;
    public static final int sp_main_viewflipper_item = 2130903125;
    public static final int sp_map = 2130903126;
    public static final int sp_more = 2130903127;
    public static final int sp_mycard = 2130903128;
    /**
     * sp_new_main and sp_new_main_bak are separate IDs, 2130903129 and 2130903130, so code that
     * names one never picks up the other.
     */
    public static final int sp_new_main = 2130903129;
    public static final int sp_new_main_bak = 2130903130;
    public static final int sp_new_main_toolbar = 2130903131;
    public static final int sp_nickname_dialog = 2130903132;
    public static final int sp_post_voice_comment_pop = 2130903133;
    public static final int sp_preferences_bg = 2130903134;
    public static final int sp_preferences_category_bg = 2130903135;
    public static final int sp_preferences_title = 2130903136;
    public static final int sp_product_errorcorrection = 2130903137;
    public static final int sp_schedule = 2130903138;
    public static final int sp_setup = 2130903139;
    public static final int sp_setup_edit_dialog = 2130903140;
    public static final int sp_setup_item = 2130903141;
    public static final int sp_show_book = 2130903142;
    public static final int sp_show_hotbook_item = 2130903143;
    public static final int sp_show_hotbook_title = 2130903144;
    public static final int sp_show_product = 2130903145;
    public static final int sp_show_rating = 2130903146;
    public static final int sp_show_their_history_item = 2130903147;
    public static final int sp_show_their_history_title = 2130903148;
    public static final int sp_show_train_tickets = 2130903149;
    public static final int sp_shuma = 2130903150;
    public static final int sp_skin = 2130903151;
    /**
     * sp_sms has the same name as the layout SMSActivity.onCreate passes to setContentView.
     */
    public static final int sp_sms = 2130903152;
    public static final int sp_spinner_dropdown_item = 2130903153;
    public static final int sp_syncphone = 2130903154;
    public static final int sp_tab_indicator = 2130903155;
    public static final int sp_tel = 2130903156;
    public static final int sp_their_history_more = 2130903157;
    public static final int sp_title = 2130903158;
    public static final int sp_toast = 2130903159;
    public static final int sp_update = 2130903160;
    public static final int sp_updatebookmark_dialog = 2130903161;
    public static final int sp_url = 2130903162;
    public static final int sp_vioce_isplaying = 2130903163;
    public static final int sp_wifi = 2130903164;
    public static final int sp_ynote_entry = 2130903165;
    public static final int sp_ynote_oauth_main = 2130903166;
    public static final int sp_ynote_send = 2130903167;
    /**
     * tips_dialog, at 2130903168, is the last entry before the thirteen umeng_ entries, which fill
     * 2130903169 to 2130903181.
     */
    public static final int tips_dialog = 2130903168;
    public static final int umeng_analyse_download_notification = 2130903169;
    public static final int umeng_analyse_feedback_atom = 2130903170;
    public static final int umeng_analyse_feedback_conversation = 2130903171;
    public static final int umeng_analyse_feedback_conversation_item = 2130903172;
    public static final int umeng_analyse_feedback_conversations = 2130903173;
    public static final int umeng_analyse_feedback_conversations_item = 2130903174;
    public static final int umeng_analyse_feedback_list_item = 2130903175;
    public static final int umeng_analyse_new_reply_alert_dialog = 2130903176;
    public static final int umeng_analyse_send_feedback = 2130903177;
    /**
     * umeng_feedback (2130903178) follows all nine umeng_analyse_ entries, since 'a' sorts before
     * 'f'.
     */
    public static final int umeng_feedback = 2130903178;
    public static final int umeng_share_shareto = 2130903179;
    public static final int umeng_share_topics = 2130903180;
    public static final int umeng_share_update = 2130903181;
}
