/*
 * Maps the app's string resource names to the integer ids that Android lookups such as
 * Context.getString and Resources.getText accept. Nothing here runs: a caller reads a constant,
 * hands it to the framework, and gets back the text for the current device configuration, so the
 * text lives in resource files rather than in this class. Each field is a static final int with a
 * literal initializer, which makes it a compile-time constant copied into every class that reads
 * it. The values must match the packaged resource table, or code compiled against other values
 * fetches the wrong entries.
 */
package com.aldeto.supai;

/**
 * Final, with only static fields and an empty constructor, so it cannot be subclassed and no
 * instance carries state. The dollar sign is an ordinary identifier character here: this is a
 * top-level class named R$string, and source in this package refers to it by exactly that name.
 */
public final class R$string
{

    /**
     * Declaration order does not follow the values: ApplicationDescription is 2131296460, while
     * the next field, Commons_Cancel, is 2131296389, which is 71 lower. Code should read no
     * meaning into a field's position, its numeric order, or the gap between two ids, because the
     * ids only identify entries. They are also meaningful only to this app's own Resources object,
     * since another package's resource table can give the same numbers to unrelated entries or to
     * none.
     */
    public static final int ApplicationDescription = 2131296460;
    /**
     * Several distinct ids have names that look alike: Commons_Cancel is 2131296389, button_cancel
     * is 2131296262, cancel is 2131296421 and activity_editbookmark_btn_cancel is 2131296695. Each
     * one resolves its own entry, so editing the text behind one leaves the others unchanged, and
     * an equality test between any two of them is always false.
     */
    public static final int Commons_Cancel = 2131296389;
    public static final int Commons_ClearCache = 2131296403;
    public static final int Commons_ClearCookies = 2131296405;
    public static final int Commons_ClearFormData = 2131296401;
    public static final int Commons_ClearHistory = 2131296399;
    public static final int Commons_ClearingCache = 2131296404;
    public static final int Commons_ClearingCookies = 2131296406;
    public static final int Commons_ClearingFormData = 2131296402;
    public static final int Commons_ClearingHistory = 2131296400;
    public static final int Commons_Close = 2131296410;
    public static final int Commons_Continue = 2131296509;
    /**
     * Context.getString(id, args) passes the entry's text through String.format with the current
     * locale. If the text holds more placeholders than the arguments given, a
     * MissingFormatArgumentException is thrown, and in that form a literal percent sign in an
     * entry has to be written as %%.
     */
    public static final int Commons_DaysAgo = 2131296396;
    public static final int Commons_EarlierAgo = 2131296397;
    public static final int Commons_JavaScriptDialog = 2131296398;
    public static final int Commons_No = 2131296392;
    public static final int Commons_NoUndoMessage = 2131296393;
    /**
     * Commons_Ok (2131296388) is one below Commons_Cancel (2131296389) even though it is declared
     * much later, and button_ok is 2131296271. How close two values are says nothing about which
     * entries belong together.
     */
    public static final int Commons_Ok = 2131296388;
    public static final int Commons_PleaseWait = 2131296390;
    public static final int Commons_SDCardErrorNoSDMsg = 2131296408;
    public static final int Commons_SDCardErrorSDUnavailable = 2131296409;
    public static final int Commons_SDCardErrorTitle = 2131296407;
    public static final int Commons_SelectBarcode = 2131296511;
    /**
     * The six Commons_Ssl ids fill 2131296479 to 2131296484 with no gaps, yet in declared order
     * their last three digits read 483, 482, 484, 481, 479, 480. That contiguity comes from how
     * the resource tool numbered this build, so a range test such as id >= Commons_SslWarning &&
     * id <= Commons_SslNotYetValid is not a dependable way to recognise the group.
     */
    public static final int Commons_SslExpired = 2131296483;
    public static final int Commons_SslIDMismatch = 2131296482;
    public static final int Commons_SslNotYetValid = 2131296484;
    public static final int Commons_SslUntrusted = 2131296481;
    public static final int Commons_SslWarning = 2131296479;
    public static final int Commons_SslWarningsHeader = 2131296480;
    public static final int Commons_Today = 2131296394;
    public static final int Commons_UrlCopyToastMessage = 2131296510;
    public static final int Commons_Yes = 2131296391;
    public static final int Commons_Yesterday = 2131296395;
    /**
     * Holds only an id: the text this entry contains has to be fetched with getString before it
     * can go to anything that expects a String, because an int is not accepted where a String
     * parameter is declared.
     */
    public static final int DATE_FORMAT_ISO8601 = 2131296517;
    public static final int DownloadListActivity_Aborted = 2131296514;
    /**
     * An id exists here because some resource file defines the name. Which file's text comes back
     * depends on configuration qualifiers such as locale, and the unqualified default is used when
     * a qualified file lacks the entry.
     */
    public static final int DownloadListActivity_Empty = 2131296516;
    public static final int DownloadListActivity_Finished = 2131296515;
    public static final int DownloadListActivity_OpenAlert = 2131296513;
    /**
     * The four DownloadNotification ids are declared in the reverse of their numeric order:
     * Canceled 2131296521, Complete 2131296520, InProgress 2131296519, Start 2131296518.
     */
    public static final int DownloadNotification_DownloadCanceled = 2131296521;
    public static final int DownloadNotification_DownloadComplete = 2131296520;
    public static final int DownloadNotification_DownloadInProgress = 2131296519;
    public static final int DownloadNotification_DownloadStart = 2131296518;
    /**
     * A name ending in URL names an id, not an address; QUERY_PASSBYSTATION_URL,
     * QUERY_TIMETABLE_URL, sp_url, sp_help_url, upload_url, zxing_url and url_fw work the same
     * way. The text comes from getString at runtime, and like any string resource it can be
     * overridden per configuration qualifier, so the same id can resolve to different text on two
     * devices when such alternates exist.
     */
    public static final int ISMCCOY_URL = 2131296414;
    public static final int Main_DownloadErrorMsg = 2131296497;
    public static final int Main_DownloadFinishedMsg = 2131296496;
    public static final int Main_DownloadStartedMsg = 2131296495;
    public static final int Main_MenuAddBookmark = 2131296485;
    public static final int Main_MenuCopyEmailUrl = 2131296507;
    public static final int Main_MenuCopyImageUrl = 2131296504;
    public static final int Main_MenuCopyLinkUrl = 2131296502;
    public static final int Main_MenuDownload = 2131296494;
    public static final int Main_MenuDownloadImage = 2131296505;
    public static final int Main_MenuGoICode = 2131296492;
    public static final int Main_MenuOpen = 2131296491;
    public static final int Main_MenuOpenNewTab = 2131296493;
    public static final int Main_MenuPreferences = 2131296490;
    public static final int Main_MenuSelectText = 2131296508;
    public static final int Main_MenuSendEmail = 2131296506;
    public static final int Main_MenuShowBookmarks = 2131296486;
    public static final int Main_MenuShowBookmarksAndHistory = 2131296488;
    public static final int Main_MenuShowDownloads = 2131296489;
    public static final int Main_MenuShowHistory = 2131296487;
    public static final int Main_MenuViewImage = 2131296503;
    public static final int Main_ToastTabSwitchFullMessage = 2131296499;
    /**
     * Framework methods such as TextView.setText(int) and Toast.makeText(Context, int, int) take
     * these ids directly and resolve them when called. Passing such a method an int that is not a
     * valid string id throws Resources.NotFoundException. Using a CharSequence overload instead
     * needs an explicit getString call, because Java picks the int overload for an int argument.
     */
    public static final int Main_ToastTabSwitchMessage = 2131296498;
    public static final int Main_VndErrorMessage = 2131296501;
    public static final int Main_VndErrorTitle = 2131296500;
    public static final int QUERY_PASSBYSTATION_URL = 2131296415;
    public static final int QUERY_TIMETABLE_URL = 2131296416;
    /**
     * The 33 UM-prefixed ids fill 2131296753 to 2131296785 with no gaps. The umeng_share_ ids that
     * follow run from 2131296786 to 2131296821, but at, topic, emoticon, share_to and locating sit
     * among them at 2131296809 to 2131296813. A name prefix therefore does not map to a numeric
     * range, and grouping by prefix has to be done by listing the constants.
     */
    public static final int UMAppUpdate = 2131296781;
    public static final int UMBreak_Network = 2131296776;
    public static final int UMContentTooLong = 2131296754;
    public static final int UMDeleteFeedback = 2131296770;
    public static final int UMDeleteMsg = 2131296772;
    public static final int UMDeleteThread = 2131296768;
    public static final int UMDialog_InstallAPK = 2131296785;
    public static final int UMEmptyFbNotAllowed = 2131296753;
    public static final int UMFbList_ListItem_State_Fail = 2131296757;
    public static final int UMFbList_ListItem_State_ReSend = 2131296755;
    public static final int UMFbList_ListItem_State_Sending = 2131296756;
    public static final int UMFb_Atom_State_Resend = 2131296759;
    public static final int UMFb_Atom_State_Sending = 2131296758;
    public static final int UMFeedbackContent = 2131296764;
    public static final int UMFeedbackConversationTitle = 2131296762;
    public static final int UMFeedbackListTitle = 2131296761;
    public static final int UMFeedbackSummit = 2131296765;
    public static final int UMFeedbackTitle = 2131296763;
    public static final int UMFeedbackUmengTitle = 2131296760;
    public static final int UMGprsCondition = 2131296779;
    public static final int UMNewReplyAlertTitle = 2131296767;
    public static final int UMNewReplyFlick = 2131296773;
    public static final int UMNewReplyHint = 2131296775;
    public static final int UMNewReplyTitle = 2131296774;
    public static final int UMNewVersion = 2131296778;
    public static final int UMNotNow = 2131296783;
    public static final int UMResendFeedback = 2131296771;
    public static final int UMToast_IsUpdating = 2131296784;
    public static final int UMUpdateNow = 2131296780;
    public static final int UMUpdateTitle = 2131296777;
    public static final int UMUpdatingNow = 2131296782;
    public static final int UMViewFeedback = 2131296769;
    public static final int UMViewThread = 2131296766;
    /**
     * app_name is 2131296431, between aboutContent (2131296430) and about_beta (2131296432).
     * Meanwhile menu_about (2131296300), title_about (2131296376) and activity_about_title
     * (2131296526) lie far apart, so neighbouring values do not imply related entries.
     */
    public static final int about = 2131296420;
    /**
     * Resources.getText(id) returns a CharSequence that keeps any styling markup in the entry,
     * while getString returns a plain String with the styling dropped. Which of the two a caller
     * uses decides whether formatting in the resource reaches the screen.
     */
    public static final int aboutContent = 2131296430;
    public static final int about_beta = 2131296432;
    public static final int activity_about_company_address = 2131296529;
    public static final int activity_about_company_fax = 2131296530;
    public static final int activity_about_company_name = 2131296527;
    public static final int activity_about_hotline = 2131296528;
    public static final int activity_about_text_version = 2131296531;
    public static final int activity_about_title = 2131296526;
    public static final int activity_application_center_detail_text_download = 2131296705;
    public static final int activity_application_center_detail_text_version = 2131296704;
    public static final int activity_application_center_title = 2131296706;
    public static final int activity_applist_title = 2131296689;
    public static final int activity_book_comment_detail_footer_text_load = 2131296707;
    public static final int activity_bookmark_list_title = 2131296690;
    public static final int activity_bookmarklist_text_norecord = 2131296691;
    public static final int activity_browser_imageshear_btn_cancel = 2131296709;
    public static final int activity_browser_imageshear_btn_decode = 2131296708;
    public static final int activity_chat_hall_list_detail_online = 2131296532;
    public static final int activity_chat_hall_text_list = 2131296534;
    public static final int activity_chat_hall_title = 2131296533;
    public static final int activity_chat_room_btn_send = 2131296713;
    public static final int activity_chat_room_btn_speak = 2131296714;
    public static final int activity_chat_room_tbtn_off = 2131296712;
    public static final int activity_chat_room_tbtn_on = 2131296711;
    public static final int activity_chat_room_title = 2131296710;
    public static final int activity_comment_post_btn_speak = 2131296719;
    public static final int activity_comment_post_title = 2131296718;
    public static final int activity_contact_list_title = 2131296535;
    public static final int activity_contact_text_address = 2131296724;
    public static final int activity_contact_text_email = 2131296723;
    public static final int activity_contact_text_name = 2131296721;
    public static final int activity_contact_text_note = 2131296726;
    public static final int activity_contact_text_tel = 2131296722;
    public static final int activity_contact_text_web = 2131296725;
    public static final int activity_contact_title = 2131296720;
    public static final int activity_contactmessage_list_title = 2131296536;
    public static final int activity_editbookmark_btn_cancel = 2131296695;
    public static final int activity_editbookmark_btn_save = 2131296694;
    public static final int activity_editbookmark_text_title = 2131296692;
    public static final int activity_editbookmark_text_web = 2131296693;
    public static final int activity_email_text_email_address = 2131296728;
    public static final int activity_email_title = 2131296727;
    public static final int activity_encode_text_text_num = 2131296697;
    public static final int activity_encode_text_title = 2131296696;
    public static final int activity_expandablelistview_title = 2131296699;
    public static final int activity_express_delivery_list_btn_find = 2131296545;
    public static final int activity_express_delivery_list_text_courier_companies = 2131296544;
    public static final int activity_express_delivery_list_title = 2131296543;
    public static final int activity_express_information_btn_back = 2131296538;
    public static final int activity_express_information_btn_scan = 2131296539;
    public static final int activity_express_information_courier_company = 2131296541;
    public static final int activity_express_information_courier_num = 2131296542;
    public static final int activity_express_information_text_status = 2131296540;
    public static final int activity_express_information_title = 2131296537;
    public static final int activity_expressinquiry_btn_back = 2131296548;
    public static final int activity_expressinquiry_btn_complete = 2131296550;
    public static final int activity_expressinquiry_btn_edit = 2131296549;
    public static final int activity_expressinquiry_btn_send = 2131296552;
    public static final int activity_expressinquiry_text_courier_companies = 2131296551;
    public static final int activity_expressinquiry_title = 2131296547;
    public static final int activity_fb_fileactiondialog_btn_cancel = 2131296700;
    public static final int activity_fb_main_title = 2131296701;
    public static final int activity_feedback_btn_back = 2131296730;
    public static final int activity_feedback_btn_send = 2131296731;
    public static final int activity_feedback_edittext_message = 2131296735;
    public static final int activity_feedback_sp_type = 2131296737;
    public static final int activity_feedback_text_contact = 2131296736;
    public static final int activity_feedback_text_function = 2131296732;
    public static final int activity_feedback_text_info = 2131296733;
    public static final int activity_feedback_text_other = 2131296734;
    public static final int activity_feedback_title = 2131296729;
    public static final int activity_first_setup_anzhuo = 2131296738;
    public static final int activity_generation_main_title = 2131296739;
    public static final int activity_help_text_generate_code = 2131296557;
    public static final int activity_help_text_image_decode = 2131296556;
    public static final int activity_help_text_mycard = 2131296558;
    public static final int activity_help_text_questions = 2131296554;
    public static final int activity_help_text_scan = 2131296555;
    public static final int activity_help_text_scan_book = 2131296560;
    public static final int activity_help_text_scan_train = 2131296559;
    public static final int activity_help_title = 2131296553;
    public static final int activity_homepage_text_chat = 2131296747;
    public static final int activity_homepage_text_edit = 2131296744;
    public static final int activity_homepage_text_from = 2131296746;
    public static final int activity_homepage_text_identity = 2131296745;
    public static final int activity_homepage_text_load = 2131296743;
    public static final int activity_homepage_text_nickname = 2131296742;
    public static final int activity_homepage_title = 2131296741;
    public static final int activity_image_decode_btn_decode = 2131296750;
    public static final int activity_image_decode_btn_select = 2131296749;
    public static final int activity_image_decode_title = 2131296748;
    /**
     * activity_main_menu_help (2131296574) and menu_help (2131296301) are separate entries, as are
     * activity_main_menu_history (2131296573) and menu_history (2131296302). A menu item created
     * from one will never compare equal to the other.
     */
    public static final int activity_main_menu_help = 2131296574;
    public static final int activity_main_menu_history = 2131296573;
    public static final int activity_main_menu_tuijian = 2131296571;
    public static final int activity_main_menu_update = 2131296572;
    public static final int activity_main_text_generate_code = 2131296568;
    public static final int activity_main_text_image_decode = 2131296567;
    public static final int activity_main_text_mycard = 2131296565;
    public static final int activity_main_text_scan_book = 2131296570;
    public static final int activity_main_text_scan_train = 2131296569;
    public static final int activity_main_text_shuma = 2131296566;
    public static final int activity_main_toolbar_about = 2131296562;
    public static final int activity_main_toolbar_app = 2131296561;
    public static final int activity_main_toolbar_setup = 2131296564;
    public static final int activity_main_toolbar_suliao = 2131296563;
    public static final int activity_more_comment_text_load = 2131296703;
    public static final int activity_more_comment_title = 2131296702;
    public static final int activity_mycard_btn_edit = 2131296587;
    public static final int activity_mycard_btn_save_image = 2131296586;
    public static final int activity_mycard_btn_share = 2131296585;
    public static final int activity_mycard_btn_submit = 2131296584;
    public static final int activity_mycard_text_address = 2131296582;
    public static final int activity_mycard_text_email = 2131296579;
    public static final int activity_mycard_text_landline = 2131296578;
    public static final int activity_mycard_text_name = 2131296576;
    public static final int activity_mycard_text_note = 2131296583;
    public static final int activity_mycard_text_tel = 2131296577;
    public static final int activity_mycard_text_unit = 2131296580;
    public static final int activity_mycard_text_web = 2131296581;
    public static final int activity_mycard_title = 2131296575;
    public static final int activity_product_errorcorrection_btn_back = 2131296601;
    public static final int activity_product_errorcorrection_btn_send = 2131296602;
    public static final int activity_product_errorcorrection_edittext_product_address = 2131296609;
    public static final int activity_product_errorcorrection_edittext_product_name = 2131296605;
    public static final int activity_product_errorcorrection_edittext_product_price = 2131296607;
    public static final int activity_product_errorcorrection_text_product_address = 2131296608;
    public static final int activity_product_errorcorrection_text_product_code = 2131296603;
    public static final int activity_product_errorcorrection_text_product_name = 2131296604;
    public static final int activity_product_errorcorrection_text_product_price = 2131296606;
    public static final int activity_product_errorcorrection_title = 2131296600;
    public static final int activity_result_decode_title = 2131296698;
    public static final int activity_schedule_text_description = 2131296594;
    public static final int activity_schedule_text_enddate = 2131296591;
    public static final int activity_schedule_text_endtime = 2131296592;
    public static final int activity_schedule_text_full_day = 2131296595;
    public static final int activity_schedule_text_location = 2131296593;
    public static final int activity_schedule_text_name = 2131296588;
    public static final int activity_schedule_text_startdate = 2131296589;
    public static final int activity_schedule_text_starttime = 2131296590;
    public static final int activity_setup_text_about = 2131296623;
    public static final int activity_setup_text_feedback = 2131296622;
    public static final int activity_setup_text_main_scan = 2131296620;
    public static final int activity_setup_text_skin = 2131296621;
    public static final int activity_setup_title = 2131296619;
    public static final int activity_show_book_btn_edit_bookmark = 2131296635;
    public static final int activity_show_book_text_code = 2131296629;
    public static final int activity_show_book_text_codeinfo = 2131296627;
    public static final int activity_show_book_text_get = 2131296630;
    public static final int activity_show_book_text_name = 2131296632;
    public static final int activity_show_book_text_price = 2131296633;
    public static final int activity_show_book_text_publishment = 2131296631;
    public static final int activity_show_book_text_renren = 2131296639;
    public static final int activity_show_book_text_share = 2131296636;
    public static final int activity_show_book_text_tengxun = 2131296638;
    public static final int activity_show_book_text_type = 2131296628;
    public static final int activity_show_book_text_up_read = 2131296634;
    public static final int activity_show_book_text_visitor = 2131296625;
    public static final int activity_show_book_text_welcome = 2131296626;
    public static final int activity_show_book_text_xinlang = 2131296637;
    public static final int activity_show_book_title = 2131296624;
    public static final int activity_show_hotbook_title_no_record = 2131296641;
    public static final int activity_show_hotbook_title_text = 2131296640;
    public static final int activity_show_product_text_code = 2131296615;
    public static final int activity_show_product_text_codeinfo = 2131296613;
    public static final int activity_show_product_text_detail = 2131296617;
    public static final int activity_show_product_text_errorcorrection = 2131296618;
    public static final int activity_show_product_text_name = 2131296616;
    public static final int activity_show_product_text_type = 2131296614;
    public static final int activity_show_product_text_visitor = 2131296611;
    public static final int activity_show_product_text_welcome = 2131296612;
    public static final int activity_show_product_title = 2131296610;
    /**
     * As compile-time constants, these can be case labels in a switch on an int id. The thirteen
     * activity_show_train_tickets_ values, 2131296652 to 2131296664, all differ, so they can share
     * one switch without a duplicate-label compile error.
     */
    public static final int activity_show_train_tickets_text_authenticity = 2131296658;
    public static final int activity_show_train_tickets_text_buy = 2131296659;
    public static final int activity_show_train_tickets_text_codeinfo = 2131296655;
    public static final int activity_show_train_tickets_text_moment = 2131296664;
    public static final int activity_show_train_tickets_text_num = 2131296657;
    public static final int activity_show_train_tickets_text_phone = 2131296660;
    public static final int activity_show_train_tickets_text_type = 2131296656;
    public static final int activity_show_train_tickets_text_visitor = 2131296653;
    public static final int activity_show_train_tickets_text_way_station = 2131296663;
    public static final int activity_show_train_tickets_text_web = 2131296661;
    public static final int activity_show_train_tickets_text_welcome = 2131296654;
    public static final int activity_show_train_tickets_text_wifi = 2131296662;
    public static final int activity_show_train_tickets_title = 2131296652;
    public static final int activity_shuma_text_code = 2131296667;
    public static final int activity_shuma_text_type = 2131296666;
    public static final int activity_shuma_title = 2131296665;
    public static final int activity_sms_btn_select = 2131296671;
    public static final int activity_sms_text_message = 2131296670;
    public static final int activity_sms_text_tel = 2131296669;
    public static final int activity_sms_title = 2131296668;
    public static final int activity_tel_text_tel = 2131296674;
    public static final int activity_tel_title = 2131296673;
    public static final int activity_update_title = 2131296675;
    public static final int activity_url_text_select = 2131296678;
    public static final int activity_url_text_web = 2131296677;
    public static final int activity_url_title = 2131296676;
    public static final int activity_wifi_text_pwd = 2131296680;
    public static final int activity_wifi_text_type = 2131296681;
    public static final int activity_wifi_title = 2131296679;
    public static final int activity_ynote_entry_text_generate_description = 2131296683;
    public static final int activity_ynote_entry_text_scan_description = 2131296682;
    public static final int activity_ynote_oauth_main_title = 2131296684;
    public static final int activity_ynote_send_text_message = 2131296687;
    public static final int activity_ynote_send_text_num = 2131296688;
    public static final int activity_ynote_send_text_title = 2131296686;
    public static final int activity_ynote_send_title = 2131296685;
    /**
     * Resources.getIdentifier("app_name", "string", packageName) finds the same entry by name at
     * runtime and returns 0 when the name is missing. No constant here is 0, so a 0 result is
     * distinct from every id in this class.
     */
    public static final int app_name = 2131296431;
    /**
     * app_picker_name holds 2131296256, the smallest value here, and umeng_share_others holds
     * 2131296821, the largest, a spread of 565. All values are positive and below
     * Integer.MAX_VALUE (2147483647); adding more than 16186826 to the largest would overflow,
     * though arithmetic on ids has no meaning anyway.
     */
    public static final int app_picker_name = 2131296256;
    public static final int at = 2131296809;
    public static final int bookmark_picker_name = 2131296257;
    public static final int btn_text_open = 2131296525;
    public static final int btn_text_open_file = 2131296523;
    public static final int btn_text_save = 2131296524;
    public static final int btn_text_share = 2131296522;
    /**
     * build_time, version_code and splash_version_code name string entries, so resolving any of
     * them yields text. Comparing one with a number means parsing that text first, and
     * Integer.parseInt throws NumberFormatException if the text is not a plain integer.
     */
    public static final int build_time = 2131296435;
    public static final int button_add_calendar = 2131296258;
    public static final int button_add_contact = 2131296259;
    public static final int button_back = 2131296260;
    public static final int button_book_search = 2131296261;
    public static final int button_cancel = 2131296262;
    public static final int button_clipboard_empty = 2131296263;
    public static final int button_custom_product_search = 2131296264;
    public static final int button_dial = 2131296265;
    public static final int button_done = 2131296266;
    public static final int button_email = 2131296267;
    public static final int button_get_directions = 2131296268;
    public static final int button_google_shopper = 2131296269;
    /**
     * The other 28 button_ ids run from 2131296258 to 2131296285 in the same order as their names.
     * button_icode_message breaks this: it is declared between button_google_shopper (2131296269)
     * and button_mms (2131296270) but holds 2131296286, one past button_wifi.
     */
    public static final int button_icode_message = 2131296286;
    public static final int button_mms = 2131296270;
    public static final int button_ok = 2131296271;
    public static final int button_open_browser = 2131296272;
    public static final int button_product_search = 2131296273;
    public static final int button_read_book = 2131296274;
    public static final int button_search_book_contents = 2131296275;
    public static final int button_share_app = 2131296276;
    public static final int button_share_bookmark = 2131296277;
    public static final int button_share_by_email = 2131296278;
    public static final int button_share_by_sms = 2131296279;
    public static final int button_share_clipboard = 2131296280;
    public static final int button_share_contact = 2131296281;
    public static final int button_show_map = 2131296282;
    public static final int button_sms = 2131296283;
    public static final int button_web_search = 2131296284;
    public static final int button_wifi = 2131296285;
    /**
     * The entries from filebrowser (2131296417) to select_none (2131296429) take thirteen
     * consecutive values in an order unrelated to their names: cut is 2131296422 and copy is
     * 2131296423, even though copy is declared first.
     */
    public static final int cancel = 2131296421;
    public static final int contents_contact = 2131296287;
    public static final int contents_email = 2131296288;
    public static final int contents_location = 2131296289;
    public static final int contents_phone = 2131296290;
    public static final int contents_sms = 2131296291;
    public static final int contents_text = 2131296292;
    public static final int copy = 2131296423;
    public static final int create_directory = 2131296426;
    public static final int cut = 2131296422;
    /**
     * This is an int id, not a preferences file name. Context.getSharedPreferences takes a String,
     * so the name must first be resolved with getString(default_shared_preferences), and passing
     * the int itself does not compile.
     */
    public static final int default_shared_preferences = 2131296436;
    public static final int delete = 2131296425;
    /**
     * Declared apart from the other express ids, this one holds 2131296546, between
     * activity_express_delivery_list_btn_find (2131296545) and activity_expressinquiry_title
     * (2131296547). Searching by one prefix alone misses entries numbered alongside a screen's
     * ids.
     */
    public static final int dialog_express_delivery_edittext = 2131296546;
    public static final int dialog_nickname_text = 2131296596;
    public static final int dialog_post_voice_comment_pop = 2131296597;
    public static final int dialog_updatebookmark_text_edit = 2131296598;
    public static final int emoticon = 2131296811;
    public static final int encode_share = 2131296470;
    public static final int exit = 2131296419;
    public static final int filebrowser = 2131296417;
    /**
     * The eleven generator_main_ ids fill 2131296448 to 2131296458. Adding 1 to generator_main_url
     * (2131296448) gives 2131296449, which is generator_main_app, not generator_main_clipboard,
     * the next name declared, so mapping a list position to an id only works through explicit
     * constants.
     */
    public static final int generation_barcode_text = 2131296459;
    public static final int generator_main_app = 2131296449;
    public static final int generator_main_clipboard = 2131296455;
    public static final int generator_main_contacts = 2131296451;
    public static final int generator_main_email = 2131296452;
    public static final int generator_main_fw = 2131296458;
    public static final int generator_main_schedule = 2131296457;
    public static final int generator_main_sms = 2131296456;
    public static final int generator_main_tel = 2131296453;
    public static final int generator_main_text = 2131296450;
    public static final int generator_main_url = 2131296448;
    public static final int generator_main_wifi = 2131296454;
    public static final int help_cjwt = 2131296471;
    public static final int help_scewm = 2131296475;
    public static final int help_smcp = 2131296477;
    public static final int help_smewm = 2131296472;
    public static final int help_smsb = 2131296474;
    public static final int help_smts = 2131296478;
    public static final int help_tpjm = 2131296473;
    public static final int help_wdmp = 2131296476;
    /**
     * history_clear_one_history_text is declared first but holds 2131296299, above the other
     * history_ ids, which span 2131296293 to 2131296298.
     */
    public static final int history_clear_one_history_text = 2131296299;
    public static final int history_clear_text = 2131296293;
    public static final int history_email_title = 2131296294;
    public static final int history_empty = 2131296297;
    public static final int history_empty_detail = 2131296298;
    public static final int history_send = 2131296295;
    public static final int history_title = 2131296296;
    public static final int locating = 2131296813;
    public static final int login_bt = 2131296464;
    public static final int login_message = 2131296468;
    public static final int login_username_tv = 2131296461;
    public static final int login_userpwd_tv = 2131296462;
    public static final int login_wangji_tv = 2131296463;
    public static final int login_zhuce_bt = 2131296465;
    public static final int main_commodity = 2131296447;
    public static final int main_contact_steward = 2131296441;
    public static final int main_express_delivery = 2131296446;
    public static final int main_generator = 2131296440;
    public static final int main_image_decode = 2131296439;
    public static final int main_mycard = 2131296443;
    public static final int main_paima_decode = 2131296437;
    public static final int main_scan_book = 2131296445;
    public static final int main_scan_chepiao = 2131296444;
    public static final int main_shuma_decode = 2131296438;
    public static final int main_voice_decode = 2131296442;
    public static final int menu = 2131296418;
    public static final int menu_about = 2131296300;
    public static final int menu_encode_mecard = 2131296305;
    public static final int menu_encode_vcard = 2131296306;
    public static final int menu_help = 2131296301;
    public static final int menu_history = 2131296302;
    public static final int menu_settings = 2131296303;
    public static final int menu_share = 2131296304;
    public static final int msg_about = 2131296307;
    public static final int msg_buggy = 2131296308;
    public static final int msg_bulk_mode_scanned = 2131296309;
    public static final int msg_camera_framework_bug = 2131296310;
    public static final int msg_default_contents = 2131296311;
    public static final int msg_default_format = 2131296312;
    public static final int msg_default_meta = 2131296313;
    public static final int msg_default_mms_subject = 2131296314;
    public static final int msg_default_status = 2131296315;
    public static final int msg_default_time = 2131296316;
    public static final int msg_default_type = 2131296317;
    public static final int msg_encode_barcode_failed = 2131296318;
    public static final int msg_encode_contents_failed = 2131296319;
    public static final int msg_google_books = 2131296321;
    public static final int msg_google_product = 2131296322;
    public static final int msg_google_shopper_missing = 2131296320;
    public static final int msg_install_google_shopper = 2131296323;
    public static final int msg_intent_failed = 2131296324;
    public static final int msg_loading_apps = 2131296325;
    public static final int msg_not_our_results = 2131296326;
    public static final int msg_redirect = 2131296327;
    public static final int msg_sbc_book_not_searchable = 2131296328;
    public static final int msg_sbc_failed = 2131296329;
    public static final int msg_sbc_no_page_returned = 2131296330;
    public static final int msg_sbc_page = 2131296331;
    public static final int msg_sbc_searching_book = 2131296332;
    public static final int msg_sbc_snippet_unavailable = 2131296333;
    public static final int msg_sbc_unknown_page = 2131296334;
    public static final int msg_share_explanation = 2131296335;
    public static final int msg_share_subject_line = 2131296336;
    public static final int msg_share_text = 2131296337;
    public static final int msg_sure = 2131296338;
    public static final int msg_unmount_usb = 2131296339;
    public static final int number_limit = 2131296466;
    public static final int paste = 2131296424;
    /**
     * preferences_title (2131296599) lies outside the run 2131296340 to 2131296362 held by every
     * other preferences_ field, so even a consistently prefixed group is not a single numeric
     * block.
     */
    public static final int preferences_actions_title = 2131296340;
    public static final int preferences_bulk_mode_summary = 2131296341;
    public static final int preferences_bulk_mode_title = 2131296342;
    public static final int preferences_copy_to_clipboard_title = 2131296343;
    public static final int preferences_custom_product_search_summary = 2131296344;
    public static final int preferences_custom_product_search_title = 2131296345;
    public static final int preferences_decode_1D_title = 2131296346;
    public static final int preferences_decode_Data_Matrix_title = 2131296347;
    public static final int preferences_decode_QR_title = 2131296348;
    public static final int preferences_front_light_summary = 2131296349;
    public static final int preferences_front_light_title = 2131296350;
    public static final int preferences_general_title = 2131296351;
    public static final int preferences_name = 2131296352;
    public static final int preferences_play_beep_title = 2131296353;
    public static final int preferences_remember_duplicates_summary = 2131296354;
    public static final int preferences_remember_duplicates_title = 2131296355;
    public static final int preferences_result_title = 2131296356;
    public static final int preferences_reverse_image_summary = 2131296357;
    public static final int preferences_reverse_image_title = 2131296358;
    public static final int preferences_scanning_title = 2131296359;
    public static final int preferences_supplemental_summary = 2131296360;
    public static final int preferences_supplemental_title = 2131296361;
    public static final int preferences_title = 2131296599;
    public static final int preferences_vibrate_title = 2131296362;
    public static final int rename_file = 2131296427;
    public static final int result_address_book = 2131296363;
    public static final int result_calendar = 2131296364;
    public static final int result_email_address = 2131296365;
    public static final int result_geo = 2131296366;
    public static final int result_isbn = 2131296367;
    public static final int result_product = 2131296368;
    public static final int result_sms = 2131296369;
    public static final int result_tel = 2131296370;
    public static final int result_text = 2131296371;
    public static final int result_uri = 2131296372;
    public static final int result_wifi = 2131296373;
    public static final int sbc_name = 2131296374;
    public static final int select_all = 2131296428;
    public static final int select_none = 2131296429;
    public static final int share_name = 2131296375;
    public static final int share_to = 2131296812;
    public static final int sp_help_url = 2131296412;
    public static final int sp_url = 2131296411;
    public static final int splash_version_code = 2131296433;
    /**
     * str_fw (2131296751) and url_fw (2131296752) are adjacent, and both are separate from
     * generator_main_fw (2131296458). A shared name fragment does not make constants
     * interchangeable.
     */
    public static final int str_fw = 2131296751;
    public static final int tab_indicator_history = 2131296672;
    public static final int text_limit = 2131296467;
    public static final int title_about = 2131296376;
    public static final int topic = 2131296810;
    public static final int tuijianhaoyou = 2131296469;
    /**
     * umeng_share_locating_error (2131296815) and umeng_share_nickname_uninit (2131296814) are
     * declared in name order but numbered in reverse, and umeng_share_send_failure_alert follows
     * at 2131296816.
     */
    public static final int umeng_share_locating_error = 2131296815;
    public static final int umeng_share_nickname_uninit = 2131296814;
    public static final int umeng_share_oauth_linkserver = 2131296804;
    public static final int umeng_share_others = 2131296821;
    public static final int umeng_share_renr = 2131296818;
    public static final int umeng_share_send_failure_alert = 2131296816;
    public static final int umeng_share_shareto_others = 2131296817;
    public static final int umeng_share_shareto_renr = 2131296787;
    public static final int umeng_share_shareto_sina = 2131296788;
    public static final int umeng_share_shareto_tenc = 2131296789;
    public static final int umeng_share_shareto_top = 2131296786;
    public static final int umeng_share_sina = 2131296819;
    public static final int umeng_share_snsservice_linkServer = 2131296805;
    public static final int umeng_share_snsservice_noNetwork = 2131296808;
    public static final int umeng_share_snsservice_oauthFailed = 2131296807;
    public static final int umeng_share_snsservice_oauthSuccessed = 2131296806;
    public static final int umeng_share_tenc = 2131296820;
    public static final int umeng_share_update_appBlocked = 2131296803;
    public static final int umeng_share_update_contentEmpty = 2131296793;
    public static final int umeng_share_update_edittext_hint = 2131296790;
    public static final int umeng_share_update_extendsSendLimit = 2131296801;
    public static final int umeng_share_update_fileNotExist = 2131296798;
    public static final int umeng_share_update_fileToLarge = 2131296797;
    public static final int umeng_share_update_imgLoadFailed = 2131296792;
    public static final int umeng_share_update_msgLengthExtendsLimit = 2131296799;
    public static final int umeng_share_update_networkUnavailable = 2131296800;
    public static final int umeng_share_update_repeated = 2131296796;
    public static final int umeng_share_update_send = 2131296791;
    public static final int umeng_share_update_uidNotExist = 2131296802;
    public static final int umeng_share_update_uneditTopic = 2131296794;
    public static final int umeng_share_update_updated = 2131296795;
    public static final int upload_url = 2131296413;
    public static final int url_fw = 2131296752;
    public static final int version_code = 2131296434;
    /**
     * The view_ and activity_ prefixes do not mark separate numeric blocks:
     * view_comment_detail_text_title, _more and _my_speak hold 2131296715 to 2131296717, and
     * activity_comment_post_title follows directly at 2131296718.
     */
    public static final int view_comment_detail_text_more = 2131296716;
    public static final int view_comment_detail_text_my_speak = 2131296717;
    public static final int view_comment_detail_text_title = 2131296715;
    public static final int view_gridview_item_text = 2131296740;
    public static final int view_show_rating_text_cai = 2131296644;
    public static final int view_show_rating_text_ding = 2131296643;
    public static final int view_show_rating_text_luguo = 2131296645;
    public static final int view_show_rating_text_stars = 2131296642;
    public static final int view_show_their_history_title_more = 2131296647;
    public static final int view_show_their_history_title_pai = 2131296646;
    public static final int view_their_history_more_text_name = 2131296649;
    public static final int view_their_history_more_text_price = 2131296651;
    public static final int view_their_history_more_text_publisher = 2131296650;
    public static final int view_their_history_more_title = 2131296648;
    public static final int wa_name = 2131296377;
    /**
     * The nine wifi_ ids run from 2131296378 to 2131296386 in declared order, directly after
     * wa_name (2131296377). That alignment is a result of numbering in this build, and the
     * resource tool may renumber when entries are added.
     */
    public static final int wifi_changing_network = 2131296378;
    public static final int wifi_connect_failed = 2131296379;
    public static final int wifi_connected = 2131296380;
    public static final int wifi_creating_network = 2131296381;
    public static final int wifi_modifying_network = 2131296382;
    public static final int wifi_ssid_label = 2131296383;
    public static final int wifi_ssid_missing = 2131296384;
    public static final int wifi_type_incorrect = 2131296385;
    public static final int wifi_type_label = 2131296386;
    public static final int ynote_btn_text = 2131296512;
    public static final int zxing_url = 2131296387;

    /**
     * A public no-argument constructor with an empty body. An instance offers nothing the static
     * fields do not, and reading a field through an instance compiles to the same inlined
     * constant.
     */
    public R$string()
    {
    }
}
