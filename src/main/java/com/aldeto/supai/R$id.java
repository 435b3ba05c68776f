/*
 * Holds 590 named int constants, one per field, whose names refer to layouts, rows, buttons, text
 * fields and a few plain words such as decode, quit and save. Nothing here runs and nothing
 * changes: every member is a public static final int set from a literal, which makes it a
 * compile-time constant that Java copies into each class that reads it. The values lie between
 * 2131230720 and 2131231309, a span of exactly 590 integers, while the fields are listed roughly
 * by name rather than by value. There are no methods, so there is no call order and no shared
 * mutable state.
 */
package com.aldeto.supai;

/**
 * Being final, the class cannot be subclassed; with no constructor written, Java gives it a public
 * no-argument one, yet an instance holds nothing since every field is static. Fields are read as
 * R$id.name, and the dollar sign is a legal identifier character, so the class name compiles as
 * written. Since each field is a constant variable, a class compiled against it keeps the old
 * literal after a value here changes, until that class is recompiled too.
 */
public final class R$id {
	/**
	 * Names beginning with a capital letter come first and the lowercase run starts at
	 * action_toolbar_downloadcomplete, matching Java string order, where 'A' to 'Z' (65 to 90)
	 * sort before 'a' to 'z' (97 to 122). Keeping new fields in this order keeps related prefixes
	 * together when scanning for a name.
	 */
	public static final int AboutActivity_versions_tv = 2131230850;
	/**
	 * The three BookmarkRow fields hold the consecutive values 2131230740, 2131230741 and
	 * 2131230742, yet name order puts Text first although its value is the highest, so position in
	 * this list says nothing about numeric order.
	 */
	public static final int BookmarkRow_Text = 2131230742;
	public static final int BookmarkRow_Thumbnail = 2131230740;
	public static final int BookmarkRow_Title = 2131230741;
	/**
	 * The EmptyTextView value, 2131230747, is one above List at 2131230746, and both follow
	 * bookmark_list, bookmark_title and bookmark_url, which hold 2131230743 to 2131230745.
	 */
	public static final int BookmarksListActivity_EmptyTextView = 2131230747;
	public static final int BookmarksListActivity_List = 2131230746;
	public static final int BottomBarLayout = 2131230881;
	/**
	 * FileName (2131230812) and Url (2131230813) are adjacent, and OpenBtn further down holds
	 * 2131230814, the number between Url and StopBtn (2131230815); a field without the group
	 * prefix can still sit inside a group's numeric run, so search by value as well as by name
	 * before reusing a number.
	 */
	public static final int DownloadRow_FileName = 2131230812;
	public static final int DownloadRow_ProgressBar = 2131230816;
	public static final int DownloadRow_StopBtn = 2131230815;
	public static final int DownloadRow_Url = 2131230813;
	/**
	 * The six EditBookmarkActivity fields take 2131230765 through 2131230770; 2131230770 −
	 * 2131230765 + 1 gives 6, one number each, with each label one below the value field it
	 * precedes.
	 */
	public static final int EditBookmarkActivity_BtnCancel = 2131230770;
	public static final int EditBookmarkActivity_BtnOk = 2131230769;
	public static final int EditBookmarkActivity_TitleLabel = 2131230765;
	public static final int EditBookmarkActivity_TitleValue = 2131230766;
	public static final int EditBookmarkActivity_UrlLabel = 2131230767;
	public static final int EditBookmarkActivity_UrlValue = 2131230768;
	public static final int ExpressInquiryLayout = 2131230984;
	/**
	 * HistoryRow_Title (2131230787) and HistoryRow_Url (2131230788) sit between history_img at
	 * 2131230786 and history_title at 2131230789, so the history-related names span 2131230784 to
	 * 2131230790 although the list splits them by letter case.
	 */
	public static final int HistoryRow_Title = 2131230787;
	public static final int HistoryRow_Url = 2131230788;
	/**
	 * The three Image fields run in reverse: ImageTel is 2131230950, ImageLine 2131230951 and
	 * ImageEms 2131230952, the opposite of their alphabetical order.
	 */
	public static final int ImageEms = 2131230952;
	public static final int ImageLine = 2131230951;
	public static final int ImageTel = 2131230950;
	public static final int JavaScriptPromptInput = 2131230844;
	public static final int JavaScriptPromptMessage = 2131230843;
	/**
	 * Generic names such as LinearLayout01, TableLayout01, TextView01 and TextView02 carry no
	 * group prefix, so only the value places them; TextView01 is 2131230824 and TextView02 is
	 * 2131230836, twelve apart, both inside the file-dialog run that starts at 2131230823 and ends
	 * at 2131230837.
	 */
	public static final int LinearLayout01 = 2131230811;
	public static final int OpenBtn = 2131230814;
	public static final int RelativeLayout_Item = 2131231007;
	public static final int ScrollLayout = 2131231000;
	public static final int ScrollView = 2131231276;
	public static final int TableLayout01 = 2131230942;
	public static final int TextView01 = 2131230824;
	public static final int TextView02 = 2131230836;
	public static final int WebViewProgress = 2131230879;
	/**
	 * downloading (2131230737) is one below downloadcomplete (2131230738), and bottomBar at
	 * 2131230736 and app_list at 2131230739 surround the pair.
	 */
	public static final int action_toolbar_downloadcomplete = 2131230738;
	public static final int action_toolbar_downloading = 2131230737;
	public static final int address_tv = 2131231017;
	public static final int advertise_app_list = 2131230858;
	public static final int advertise_discription = 2131230856;
	public static final int advertising_btn_close = 2131231067;
	public static final int advertising_vf = 2131231066;
	public static final int anniu = 2131230941;
	public static final int antifakeinquire_title_layout = 2131230965;
	public static final int app_center_list_company = 2131230861;
	/**
	 * The seven app_center_list fields fill 2131230859 to 2131230865 in the order image, name,
	 * company, size, rating, version and download_btn, so in value order the button comes last.
	 */
	public static final int app_center_list_download_btn = 2131230865;
	public static final int app_center_list_image = 2131230859;
	public static final int app_center_list_name = 2131230860;
	public static final int app_center_list_rating = 2131230863;
	public static final int app_center_list_size = 2131230862;
	public static final int app_center_list_version = 2131230864;
	public static final int app_list = 2131230739;
	/**
	 * auto_focus holds 2131230724; together with save, save_succeeded, save_failed,
	 * benchmark_done, decode, decode_failed, decode_succeeded, launch_product_query, quit,
	 * restart_preview, return_scan_result and the two search_book_contents fields, these fourteen
	 * names hold 2131230720 through 2131230733, and 2131230720 is the smallest value in the class.
	 */
	public static final int auto_focus = 2131230724;
	public static final int back_button = 2131230782;
	public static final int background = 2131230892;
	public static final int barcode_image_view = 2131230751;
	public static final int benchmark_done = 2131230723;
	public static final int biaoti = 2131231030;
	public static final int bill1 = 2131231076;
	/**
	 * The book_ fields from book_personid (2131231146) to the last share field (2131231159) form
	 * fourteen consecutive values: personid, image, barcode, publisher layout, publishment, name
	 * layout, name, price layout, price, page, update_bookmark and three share fields; book_rating
	 * and book_rating_detail sit apart at 2131231178 and 2131231179.
	 */
	public static final int book_barcode = 2131231148;
	/**
	 * The six book_comment fields (2131230867 to 2131230872) recur in the same order as the
	 * chat_room_comment fields (2131230908 to 2131230913): hasreply, nickname, date, voice,
	 * voiceimage, content. Each pair differs by 41, for example 2131230908 − 2131230867, so the
	 * two sets never share a number even though their suffixes match.
	 */
	public static final int book_comment_content = 2131230872;
	public static final int book_comment_date = 2131230869;
	public static final int book_comment_hasreply = 2131230867;
	public static final int book_comment_nickname = 2131230868;
	public static final int book_comment_voice = 2131230870;
	public static final int book_comment_voiceimage = 2131230871;
	public static final int book_edit_update = 2131231228;
	public static final int book_image = 2131231147;
	public static final int book_name = 2131231152;
	public static final int book_name_layout = 2131231151;
	public static final int book_page = 2131231155;
	public static final int book_personid = 2131231146;
	public static final int book_price = 2131231154;
	public static final int book_price_layout = 2131231153;
	public static final int book_publisher_layout = 2131231149;
	public static final int book_publishment = 2131231150;
	public static final int book_rating = 2131231178;
	public static final int book_rating_detail = 2131231179;
	/**
	 * In each share trio the field listed first has the highest value: here 2131231159, 2131231158
	 * and 2131231157 from top to bottom, and the product_share and plain share_ trios below repeat
	 * the same descent at 2131231177 to 2131231175 and 2131231197 to 2131231195.
	 */
	public static final int book_share_renren = 2131231159;
	public static final int book_share_tencent = 2131231158;
	public static final int book_share_xinlang = 2131231157;
	public static final int book_update_bookmark = 2131231156;
	public static final int bookmark_list = 2131230743;
	public static final int bookmark_title = 2131230744;
	public static final int bookmark_url = 2131230745;
	public static final int bottom = 2131231300;
	public static final int bottomBar = 2131230736;
	/**
	 * The browser fields and their neighbours run browser_title 2131230878, WebViewProgress
	 * 2131230879, browser_webview 2131230880, BottomBarLayout 2131230881, then previous, next,
	 * refresh and close at 2131230882 to 2131230885.
	 */
	public static final int browser_btn_close = 2131230885;
	public static final int browser_btn_next = 2131230883;
	public static final int browser_btn_previous = 2131230882;
	public static final int browser_btn_refresh = 2131230884;
	public static final int browser_title = 2131230878;
	public static final int browser_webview = 2131230880;
	public static final int btn = 2131231288;
	/**
	 * btnDel (2131230840) is one above btnUpdate (2131230839), and layout_tips at 2131230838
	 * precedes both; these sit far below the other btn fields, which start at 2131231287.
	 */
	public static final int btnDel = 2131230840;
	/**
	 * From 2131231296 upward the values run title_bar, title, topic_listview, nickName, bottom,
	 * edit, locating_progressbar, location_addr, wordCount, btnLocationSwitch, btnFaces, btnTopic,
	 * btnFrom and btnSend, and btnSend at 2131231309 is the largest value in the class.
	 */
	public static final int btnFaces = 2131231306;
	public static final int btnFrom = 2131231308;
	public static final int btnLocationSwitch = 2131231305;
	public static final int btnSend = 2131231309;
	/**
	 * The four btnTo fields alternate with the tv fields: the first button is 2131231287, btn is
	 * 2131231288, its tv field 2131231289, the next button 2131231290, and so on up to btnToOthers
	 * 2131231294 and tvothers 2131231295, so each tv value is one above its button except the
	 * first, which is two above.
	 */
	public static final int btnToOthers = 2131231294;
	public static final int btnToRenR = 2131231292;
	public static final int btnToSina = 2131231290;
	public static final int btnToTenc = 2131231287;
	public static final int btnTopic = 2131231307;
	public static final int btnUpdate = 2131230839;
	/**
	 * ExpressInquiryLayout, expressinquiry_title_layout, tv_expressinquiry_titlename, the three
	 * btn_expressinquiry fields, express_search_bar, list_expressinquiry and list_searched hold
	 * the nine values 2131230984 to 2131230992, with back, edit and finish at 2131230987 to
	 * 2131230989.
	 */
	public static final int btn_expressinquiry_back = 2131230987;
	public static final int btn_expressinquiry_edit = 2131230988;
	public static final int btn_expressinquiry_finish = 2131230989;
	/**
	 * The kuaidi buttons take 2131230967 and 2131230968, right after antifakeinquire_title_layout
	 * (2131230965) and tv_antifakeinquire_titlename (2131230966); the lL_, rL_ and tv_kuaidi
	 * fields then continue from 2131230969 to 2131230975.
	 */
	public static final int btn_kuaidi_back = 2131230967;
	public static final int btn_kuaidi_scan = 2131230968;
	/**
	 * The _ll and _tv fields pair up: ding at 2131231180 and 2131231181, cai at 2131231182 and
	 * 2131231183, luguo at 2131231184 and 2131231185, each _tv one above its _ll and each _ll
	 * even.
	 */
	public static final int cai_ll = 2131231182;
	public static final int cai_tv = 2131231183;
	/**
	 * chat_hall_title (2131230886), chat_hall_rooms_list (2131230887), chat_room_item (2131230888)
	 * and the room name, num and info fields (2131230889 to 2131230891) are consecutive, so
	 * chat_room_item's value lies inside the chat_hall run.
	 */
	public static final int chat_hall_room_info = 2131230891;
	public static final int chat_hall_room_name = 2131230889;
	public static final int chat_hall_room_num = 2131230890;
	public static final int chat_hall_rooms_list = 2131230887;
	public static final int chat_hall_title = 2131230886;
	public static final int chat_room_bottom = 2131230896;
	public static final int chat_room_bt = 2131231018;
	public static final int chat_room_change_what01 = 2131230907;
	public static final int chat_room_comment_content = 2131230913;
	public static final int chat_room_comment_date = 2131230910;
	public static final int chat_room_comment_hasreply = 2131230908;
	public static final int chat_room_comment_nickname = 2131230909;
	public static final int chat_room_comment_voice = 2131230911;
	public static final int chat_room_comment_voiceimage = 2131230912;
	public static final int chat_room_content = 2131230904;
	public static final int chat_room_faces = 2131230902;
	public static final int chat_room_gridView = 2131230901;
	public static final int chat_room_image = 2131230900;
	public static final int chat_room_item = 2131230888;
	public static final int chat_room_nickName = 2131230899;
	public static final int chat_room_send = 2131230905;
	public static final int chat_room_text_and_faces = 2131230903;
	public static final int chat_room_title = 2131230893;
	public static final int chat_room_voice = 2131230906;
	public static final int comment_controll_view = 2131231163;
	public static final int comment_detail_footer = 2131230873;
	public static final int comment_detail_footer_pb = 2131230874;
	public static final int comment_detail_footer_text = 2131230875;
	public static final int comment_noreply = 2131230917;
	public static final int comment_talk_list = 2131230918;
	public static final int comment_text1 = 2131230914;
	public static final int comment_text2 = 2131230915;
	public static final int comment_text3 = 2131230916;
	/**
	 * The contact_ inputs run name 2131230928, then tel, email, address, url and content to
	 * 2131230933, followed by contact_select_bt, content_generation_bt, the two query fields,
	 * contactsum_tv, contact_list and contactname up to 2131230940.
	 */
	public static final int contact_address_et = 2131230931;
	public static final int contact_content_et = 2131230933;
	public static final int contact_email_et = 2131230930;
	public static final int contact_list = 2131230939;
	public static final int contact_name_et = 2131230928;
	public static final int contact_query_et = 2131230936;
	public static final int contact_query_imgbt = 2131230937;
	public static final int contact_select_bt = 2131230934;
	public static final int contact_tel_et = 2131230929;
	public static final int contact_url_et = 2131230932;
	public static final int contactmessage_list = 2131230948;
	public static final int contactmessage_name_tv = 2131230946;
	public static final int contactmessage_zhuanfa_bt = 2131230947;
	public static final int contactname = 2131230940;
	public static final int contactsum_tv = 2131230938;
	public static final int contacttext = 2131230949;
	public static final int content_generation_bt = 2131230935;
	/**
	 * Each _label field is one below its view: format 2131230752/2131230753, type
	 * 2131230754/2131230755, time 2131230756/2131230757 and meta 2131230758/2131230759, and
	 * contents_text_view with its supplement take the next two, 2131230760 and 2131230761.
	 */
	public static final int contents_supplement_text_view = 2131230761;
	public static final int contents_text_view = 2131230760;
	/**
	 * Because decode and the other fields are constant variables, any of them can appear directly
	 * as a case label in a switch; two labels with the same value in one switch fail to compile,
	 * so giving a new field an existing number can break such code at compile time.
	 */
	public static final int decode = 2131230725;
	public static final int decode_failed = 2131230726;
	public static final int decode_succeeded = 2131230727;
	/**
	 * hotline_tv (2131230851), dial_tv (2131230852) and fax_tv (2131230853) follow
	 * AboutActivity_versions_tv at 2131230850, four consecutive values.
	 */
	public static final int dial_tv = 2131230852;
	/**
	 * dialog_title, dialog_content and dialog_message take 2131230817 to 2131230819, and
	 * positiveButton and negativeButton, listed far apart by name, take the next two, 2131230820
	 * and 2131230821.
	 */
	public static final int dialog_content = 2131230818;
	public static final int dialog_message = 2131230819;
	public static final int dialog_title = 2131230817;
	public static final int ding_ll = 2131231180;
	public static final int ding_tv = 2131231181;
	public static final int discard = 2131230877;
	public static final int done_button = 2131230783;
	public static final int download_list = 2131230806;
	public static final int download_list_item_count = 2131230807;
	public static final int download_list_item_ico = 2131230809;
	public static final int download_list_item_name = 2131230808;
	public static final int edit = 2131231301;
	public static final int edit_nickname_bt = 2131231015;
	public static final int email_et = 2131230953;
	public static final int email_generation_bt = 2131230955;
	public static final int email_select_bt = 2131230954;
	/**
	 * The encode_ run starts at encode_view (2131230771) and ends at encode_text_bt (2131230780);
	 * image_view (2131230774), generation_barcode_show_num (2131230779) and one button with a
	 * different prefix (2131230773) fall inside it, so the ten numbers belong to seven encode_
	 * names and three others.
	 */
	public static final int encode_openfile = 2131230776;
	public static final int encode_save = 2131230777;
	public static final int encode_share = 2131230775;
	public static final int encode_text_bt = 2131230780;
	public static final int encode_text_et = 2131230778;
	public static final int encode_title = 2131230772;
	public static final int encode_view = 2131230771;
	public static final int expandablelistview_viewpage = 2131230822;
	/**
	 * The express_delivery fields run et_name 2131230957, then btn_search, list, paima and shuma
	 * to 2131230961, and the express_group fields continue at 2131230962 to 2131230964 with
	 * left_img first.
	 */
	public static final int express_delivery_btn_search = 2131230958;
	public static final int express_delivery_et_name = 2131230957;
	public static final int express_delivery_list = 2131230959;
	public static final int express_delivery_paima = 2131230960;
	public static final int express_delivery_shuma = 2131230961;
	public static final int express_group_img = 2131230964;
	public static final int express_group_left_img = 2131230962;
	public static final int express_group_title = 2131230963;
	/**
	 * express_information_list (2131230976) and express_item_layout (2131230977) precede the item
	 * image frame, image, name, date, select and scan fields, which fill 2131230978 to 2131230983.
	 */
	public static final int express_information_list = 2131230976;
	public static final int express_item_layout = 2131230977;
	public static final int express_item_select = 2131230982;
	public static final int express_search_bar = 2131230990;
	public static final int expressinquiry_title_layout = 2131230985;
	public static final int fax_tv = 2131230853;
	/**
	 * feedback_content (2131231281), the age and gender spinners and feedback_submit each sit 9
	 * above the matching field with the longer analyse prefix near the end of the list, for
	 * example 2131231281 − 2131231272 = 9, so a field and its longer-named twin never share a
	 * value.
	 */
	public static final int feedback_age_spinner = 2131231282;
	public static final int feedback_content = 2131231281;
	public static final int feedback_gender_spinner = 2131231283;
	/**
	 * feedback_sp_type (2131230994) sits inside the sp_feedback run: btn_back 2131230993,
	 * et_message 2131230995, et_contact 2131230996 and btn_send 2131230997.
	 */
	public static final int feedback_sp_type = 2131230994;
	public static final int feedback_submit = 2131231284;
	public static final int feedback_title = 2131231280;
	public static final int feedback_umeng_title = 2131231279;
	/**
	 * The fileActionDialog fields run from TableLayoutGeneral at 2131230823 to ButtonCancel at
	 * 2131230829, with each Text field one below its Progress field: Partial at
	 * 2131230825/2131230826 and Absolute at 2131230827/2131230828.
	 */
	public static final int fileActionDialogButtonCancel = 2131230829;
	public static final int fileActionDialogProgressAbsolute = 2131230828;
	public static final int fileActionDialogProgressPartial = 2131230826;
	public static final int fileActionDialogTableLayoutGeneral = 2131230823;
	public static final int fileActionDialogTextAbsolute = 2131230827;
	public static final int fileActionDialogTextPartial = 2131230825;
	public static final int fileListView = 2131230833;
	/**
	 * imageIcon is listed after fileListView rather than among the i names; its value, 2131230834,
	 * is one above fileListView's 2131230833 and one below textFileName's 2131230835.
	 */
	public static final int imageIcon = 2131230834;
	public static final int fill = 2131230734;
	public static final int format_text_view = 2131230753;
	public static final int format_text_view_label = 2131230752;
	public static final int framelayout = 2131230854;
	public static final int generation_barcode_show_num = 2131230779;
	public static final int gridView = 2131231109;
	public static final int gridview_item_iv_image = 2131231004;
	public static final int gridview_item_ll = 2131231003;
	public static final int gridview_item_tv_text = 2131231005;
	public static final int group_count = 2131230842;
	public static final int group_name = 2131230841;
	/**
	 * splash_image, splash_circle, ScrollLayout, last_guide_page and guide_page_index hold
	 * 2131230998 to 2131231002 in that order, so the guide index ends the run.
	 */
	public static final int guide_page_index = 2131231002;
	public static final int help_contents = 2131230781;
	public static final int help_page_index = 2131231013;
	public static final int history_detail = 2131230790;
	public static final int history_group_img = 2131230785;
	public static final int history_group_title = 2131230784;
	public static final int history_img = 2131230786;
	public static final int history_title = 2131230789;
	public static final int homepage_edit_nickname = 2131231113;
	public static final int hotbook = 2131231162;
	public static final int hotbook_author = 2131231165;
	public static final int hotbook_date = 2131231166;
	public static final int hotbook_name = 2131231164;
	public static final int hotbook_no_record = 2131231168;
	public static final int hotbook_title = 2131231167;
	public static final int hotline_tv = 2131230851;
	public static final int identity_tv = 2131231016;
	public static final int image = 2131230876;
	public static final int image_decode_bt = 2131231022;
	public static final int image_decode_iv = 2131231020;
	public static final int image_decode_layout = 2131231019;
	public static final int image_view = 2131230774;
	public static final int imgView = 2131230866;
	public static final int img_express_item = 2131230979;
	public static final int img_express_item_frame = 2131230978;
	public static final int img_express_item_scan = 2131230983;
	public static final int infoDialogScrollContent = 2131230830;
	public static final int infoDialogTextContent = 2131230831;
	/**
	 * inputcode_rg (2131231023) is one below inputcode_rb1, and rb1, rb2 and rb3 take 2131231024
	 * to 2131231026, followed by edit, search and voice up to 2131231029.
	 */
	public static final int inputcode_edit = 2131231027;
	public static final int inputcode_rb1 = 2131231024;
	public static final int inputcode_rb2 = 2131231025;
	public static final int inputcode_rb3 = 2131231026;
	public static final int inputcode_rg = 2131231023;
	public static final int inputcode_search = 2131231028;
	public static final int inputcode_voice = 2131231029;
	public static final int jiancha = 2131231063;
	public static final int jindu = 2131231227;
	public static final int lL_antifakeinquire_info2 = 2131230969;
	public static final int lL_antifakeinquire_info3 = 2131230973;
	public static final int last_guide_page = 2131231001;
	public static final int launch_product_query = 2131230728;
	public static final int layout_tips = 2131230838;
	public static final int layout_wifi = 2131231229;
	public static final int lishi = 2131231064;
	public static final int list_expressinquiry = 2131230991;
	public static final int list_searched = 2131230992;
	public static final int ll = 2131231107;
	public static final int loading = 2131230847;
	public static final int locating_progressbar = 2131231302;
	public static final int location_addr = 2131231303;
	/**
	 * The login fields interleave with others: username_tv 2131231033, username_et 2131231034,
	 * userpwd_tv (listed later under u) 2131231035, login_wangji 2131231036, userpwd_et 2131231037
	 * and login_bt 2131231038, with zhuce_bt right after at 2131231039.
	 */
	public static final int login_bt = 2131231038;
	public static final int login_username_et = 2131231034;
	public static final int login_username_tv = 2131231033;
	public static final int login_userpwd_et = 2131231037;
	public static final int login_wangji = 2131231036;
	public static final int logo_download = 2131230810;
	public static final int luguo_ll = 2131231184;
	public static final int luguo_tv = 2131231185;
	public static final int main = 2131230897;
	public static final int mainRL = 2131230845;
	public static final int main_arcmenu = 2131231061;
	/**
	 * Each main_imgid field is one above its main_btn field, for eight pairs from express_delivery
	 * at 2131231041 and 2131231042 through paima_book and main_imgid_book at 2131231055 and
	 * 2131231056; the numbers fix the pairing, since three imgid names shorten the btn name.
	 */
	public static final int main_btn_commodity = 2131231043;
	public static final int main_btn_express_delivery = 2131231041;
	public static final int main_btn_generator = 2131231051;
	public static final int main_btn_image_decode = 2131231049;
	public static final int main_btn_mycard = 2131231045;
	public static final int main_btn_paima_book = 2131231055;
	public static final int main_btn_paima_train = 2131231053;
	public static final int main_btn_shuma = 2131231047;
	public static final int main_head_layout = 2131231110;
	public static final int main_image = 2131231106;
	public static final int main_imgid_book = 2131231056;
	public static final int main_imgid_commodity = 2131231044;
	public static final int main_imgid_express_delivery = 2131231042;
	public static final int main_imgid_generator = 2131231052;
	public static final int main_imgid_image = 2131231050;
	public static final int main_imgid_mycard = 2131231046;
	public static final int main_imgid_shuma = 2131231048;
	public static final int main_imgid_train = 2131231054;
	public static final int main_layout = 2131231108;
	public static final int main_menu_bg = 2131231060;
	public static final int main_page_index = 2131231057;
	public static final int main_paima = 2131231111;
	public static final int main_scrollLayout = 2131231040;
	/**
	 * The main_toolbar fields app, about, help, setup and paima take 2131231069 to 2131231073,
	 * while main_toolbar_more sits apart at 2131231112.
	 */
	public static final int main_toolbar_about = 2131231070;
	public static final int main_toolbar_app = 2131231069;
	public static final int main_toolbar_help = 2131231071;
	public static final int main_toolbar_more = 2131231112;
	public static final int main_toolbar_paima = 2131231073;
	public static final int main_toolbar_setup = 2131231072;
	public static final int map_generation_bt = 2131231080;
	public static final int map_latitude_et = 2131231078;
	public static final int map_longitude_et = 2131231079;
	public static final int map_mapview = 2131231081;
	public static final int map_tv = 2131231077;
	public static final int menu_gridview = 2131231010;
	public static final int menu_item_image = 2131231011;
	public static final int menu_item_text = 2131231012;
	public static final int meta_text_view = 2131230759;
	public static final int meta_text_view_label = 2131230758;
	public static final int middleButton = 2131231241;
	public static final int more_comment_book_history_list = 2131230846;
	/**
	 * The seven more_tv fields run from tuijian at 2131231082 to about at 2131231089, but
	 * 2131231087 in the middle belongs to setup_tv_preferences_skin, between history (2131231086)
	 * and help (2131231088).
	 */
	public static final int more_tv_about = 2131231089;
	public static final int more_tv_download = 2131231084;
	public static final int more_tv_feedback = 2131231085;
	public static final int more_tv_help = 2131231088;
	public static final int more_tv_history = 2131231086;
	public static final int more_tv_tuijian = 2131231082;
	public static final int more_tv_update = 2131231083;
	public static final int myView_ProgressBar = 2131231225;
	/**
	 * mycard_edit_layout (2131231090) opens the card run, the eight my_card fields fill 2131231091
	 * to 2131231098, and the mycard buttons and views continue from 2131231099 to mycard_edit_bt
	 * at 2131231105.
	 */
	public static final int my_card_address = 2131231097;
	public static final int my_card_company = 2131231095;
	public static final int my_card_email = 2131231094;
	public static final int my_card_extra = 2131231098;
	public static final int my_card_name = 2131231091;
	public static final int my_card_net = 2131231096;
	public static final int my_card_phone = 2131231092;
	public static final int my_card_telphone = 2131231093;
	public static final int mycard_edit_bt = 2131231105;
	public static final int mycard_edit_layout = 2131231090;
	public static final int mycard_generation_bt = 2131231099;
	public static final int mycard_image_layout = 2131231100;
	public static final int mycard_iv = 2131231101;
	public static final int mycard_save_bt = 2131231104;
	public static final int mycard_share_bt = 2131231103;
	public static final int mycard_tv = 2131231102;
	public static final int negativeButton = 2131230821;
	public static final int networkStatus = 2131230791;
	public static final int nickName = 2131231299;
	public static final int nickname_tv = 2131231014;
	public static final int no_record = 2131231190;
	public static final int page_number_view = 2131230799;
	public static final int positiveButton = 2131230820;
	/**
	 * The post_ fields reuse stems found elsewhere without the prefix, yet the numbers differ:
	 * post_btnSend is 2131230927 while btnSend is 2131231309, and post_edit is 2131230921 while
	 * edit is 2131231301, so swapping one for its twin yields a different identifier.
	 */
	public static final int post_bottom = 2131230920;
	public static final int post_btnFaces = 2131230925;
	public static final int post_btnRecognition = 2131230926;
	public static final int post_btnSend = 2131230927;
	public static final int post_edit = 2131230921;
	public static final int post_gridView = 2131230924;
	public static final int post_image = 2131230922;
	public static final int post_nickName = 2131230923;
	public static final int post_title = 2131230919;
	public static final int preview_view = 2131230748;
	/**
	 * The product_ fields fill 2131231169 to 2131231177, personid first and the three share fields
	 * last, the same opening and closing shape as the book_ run above.
	 */
	public static final int product_code = 2131231171;
	public static final int product_content = 2131231174;
	public static final int product_image = 2131231170;
	public static final int product_jiucuo = 2131231173;
	public static final int product_name = 2131231172;
	public static final int product_personid = 2131231169;
	public static final int product_share_renren = 2131231177;
	public static final int product_share_tencent = 2131231176;
	public static final int product_share_xinlang = 2131231175;
	public static final int progress = 2131230848;
	public static final int query_button = 2131230797;
	public static final int query_text_view = 2131230796;
	public static final int quit = 2131230729;
	public static final int rL_antifakeinquire_company = 2131230974;
	public static final int rating = 2131231160;
	public static final int ratio = 2131231226;
	public static final int relate_level3 = 2131231068;
	public static final int restart_preview = 2131230730;
	/**
	 * result_button_email (2131230794) and result_button_sms (2131230795) follow
	 * result_decode_title and result_button_view2 at 2131230792 and 2131230793, while
	 * result_button_view sits far lower at 2131230762.
	 */
	public static final int result_button_email = 2131230794;
	public static final int result_button_sms = 2131230795;
	public static final int result_button_view = 2131230762;
	public static final int result_button_view2 = 2131230793;
	public static final int result_decode_title = 2131230792;
	public static final int result_list_view = 2131230798;
	public static final int result_view = 2131230750;
	public static final int return_scan_result = 2131230731;
	public static final int room_comment_list = 2131230898;
	public static final int room_mate_num = 2131230895;
	public static final int room_name = 2131230894;
	public static final int rootId = 2131231277;
	public static final int save = 2131230720;
	public static final int save_failed = 2131230722;
	public static final int save_succeeded = 2131230721;
	/**
	 * The nine schedule_ fields fill 2131231120 to 2131231128: title, start date, start time, end
	 * date, end time, address, content, the checkbox and finally schedule_bt.
	 */
	public static final int schedule_address_et = 2131231125;
	public static final int schedule_bt = 2131231128;
	public static final int schedule_content_et = 2131231126;
	public static final int schedule_enddate_bt = 2131231123;
	public static final int schedule_endtime_bt = 2131231124;
	public static final int schedule_quantian_cb = 2131231127;
	public static final int schedule_startdate_bt = 2131231121;
	public static final int schedule_starttime_bt = 2131231122;
	public static final int schedule_title_et = 2131231120;
	public static final int scroll_login = 2131231031;
	public static final int search_book_contents_failed = 2131230732;
	public static final int search_book_contents_succeeded = 2131230733;
	public static final int select_image_bt = 2131231021;
	public static final int setup_item_cb = 2131231145;
	public static final int setup_item_tv_message = 2131231144;
	public static final int setup_item_tv_title = 2131231143;
	/**
	 * The eleven setup_layout_preferences fields run from decode_1D at 2131231129 through QR,
	 * Data_Matrix, play_beep, vibrate, copy_to_clipboard, remember_duplicates, supplemental,
	 * front_light and bulk_mode to shake_paima at 2131231139; 2131231139 − 2131231129 + 1 = 11
	 * confirms one value each.
	 */
	public static final int setup_layout_preferences_bulk_mode = 2131231138;
	public static final int setup_layout_preferences_copy_to_clipboard = 2131231134;
	public static final int setup_layout_preferences_decode_1D = 2131231129;
	public static final int setup_layout_preferences_decode_Data_Matrix = 2131231131;
	public static final int setup_layout_preferences_decode_QR = 2131231130;
	public static final int setup_layout_preferences_front_light = 2131231137;
	public static final int setup_layout_preferences_play_beep = 2131231132;
	public static final int setup_layout_preferences_remember_duplicates = 2131231135;
	public static final int setup_layout_preferences_shake_paima = 2131231139;
	public static final int setup_layout_preferences_supplemental = 2131231136;
	public static final int setup_layout_preferences_vibrate = 2131231133;
	public static final int setup_preferences_custom_product_search = 2131231140;
	public static final int setup_tv_preferences_about = 2131231142;
	public static final int setup_tv_preferences_feedback = 2131231141;
	public static final int setup_tv_preferences_skin = 2131231087;
	public static final int share_app_button = 2131230801;
	public static final int share_bookmark_button = 2131230802;
	public static final int share_clipboard_button = 2131230804;
	public static final int share_contact_button = 2131230803;
	public static final int share_renren = 2131231197;
	public static final int share_tencent = 2131231196;
	public static final int share_text_view = 2131230805;
	public static final int share_xinlang = 2131231195;
	public static final int shareto = 2131231285;
	public static final int shareto_top = 2131231286;
	public static final int shopper_button = 2131230763;
	public static final int shuma_gallery = 2131231203;
	public static final int sms_generation_bt = 2131231210;
	public static final int sms_message_et = 2131231208;
	public static final int sms_select_bt = 2131231209;
	public static final int sms_tel_et = 2131231207;
	public static final int snippet_view = 2131230800;
	/**
	 * The sp_errorcorrection fields run btn_back 2131231114, then product code, name, price and
	 * address to 2131231118, then btn_send at 2131231119.
	 */
	public static final int sp_errorcorrection_btn_back = 2131231114;
	public static final int sp_errorcorrection_btn_send = 2131231119;
	public static final int sp_errorcorrection_et_product_address = 2131231118;
	public static final int sp_errorcorrection_et_product_code = 2131231115;
	public static final int sp_errorcorrection_et_product_name = 2131231116;
	public static final int sp_errorcorrection_et_product_price = 2131231117;
	public static final int sp_feedback_btn_back = 2131230993;
	public static final int sp_feedback_btn_send = 2131230997;
	public static final int sp_feedback_et_contact = 2131230996;
	public static final int sp_feedback_et_message = 2131230995;
	public static final int sp_generation_main_gridview = 2131231006;
	public static final int sp_gridview_item_image = 2131231008;
	public static final int sp_gridview_item_text = 2131231009;
	public static final int sp_main_iv_next = 2131231059;
	public static final int sp_main_iv_previous = 2131231058;
	public static final int sp_setup_editdialog_et = 2131230956;
	public static final int splash_circle = 2131230999;
	public static final int splash_image = 2131230998;
	public static final int status_view = 2131230764;
	public static final int steward_fastsync_bt = 2131230943;
	public static final int steward_query_bt = 2131230944;
	public static final int stroke = 2131230735;
	public static final int tab_title = 2131231211;
	public static final int tel_et = 2131231212;
	public static final int tel_generation_bt = 2131231214;
	public static final int tel_select_bt = 2131231213;
	public static final int text = 2131230945;
	public static final int textFileName = 2131230835;
	public static final int textFileSize = 2131230837;
	public static final int textPath = 2131230832;
	public static final int theirHistory = 2131231161;
	/**
	 * The their_history fields come in two runs: name, date, title, more and no_record at
	 * 2131231186 to 2131231190, and content plus the four more_book fields at 2131231215 to
	 * 2131231219.
	 */
	public static final int their_history_content = 2131231215;
	public static final int their_history_date = 2131231187;
	public static final int their_history_more = 2131231189;
	public static final int their_history_more_book_history_list = 2131231219;
	public static final int their_history_more_book_name = 2131231216;
	public static final int their_history_more_book_price = 2131231218;
	public static final int their_history_more_book_publisher = 2131231217;
	public static final int their_history_name = 2131231186;
	public static final int their_history_title = 2131231188;
	public static final int time_text_view = 2131230757;
	public static final int time_text_view_label = 2131230756;
	public static final int title = 2131231297;
	public static final int title_bar = 2131231296;
	public static final int title_tv = 2131231220;
	public static final int toast_layout = 2131231221;
	public static final int toast_text = 2131231222;
	public static final int toolbar = 2131231032;
	public static final int topic_listview = 2131231298;
	public static final int train_comment_controll_view = 2131231202;
	public static final int train_passby_station = 2131231200;
	/**
	 * The train_ fields go from tickets_personid 2131231191 through checkout 2131231194, then the
	 * share_ trio at 2131231195 to 2131231197, then order phone and url, passby_station, timetable
	 * and the comment view up to 2131231202.
	 */
	public static final int train_ticket_order_phone_num = 2131231198;
	public static final int train_ticket_order_url = 2131231199;
	public static final int train_tickets_checkout = 2131231194;
	public static final int train_tickets_image = 2131231192;
	public static final int train_tickets_number = 2131231193;
	public static final int train_tickets_personid = 2131231191;
	public static final int train_timetable = 2131231201;
	public static final int tuichu = 2131231065;
	public static final int tuijian = 2131231062;
	public static final int tv_antifakeinquire_titlename = 2131230966;
	public static final int tv_express_item_date = 2131230981;
	public static final int tv_express_item_name = 2131230980;
	public static final int tv_expressinquiry_titlename = 2131230986;
	public static final int tv_kuaidi_company = 2131230971;
	public static final int tv_kuaidi_danhao = 2131230972;
	public static final int tv_kuaidi_dynamic = 2131230975;
	public static final int tv_kuaidi_state = 2131230970;
	public static final int tvothers = 2131231295;
	public static final int tvrenr = 2131231293;
	public static final int tvsina = 2131231291;
	public static final int tvtenc = 2131231289;
	public static final int txt_loading = 2131230849;
	public static final int type_text_view = 2131230755;
	public static final int type_text_view_label = 2131230754;
	public static final int umengBannerTop = 2131231278;
	/**
	 * The fields with the long analyse prefix occupy 34 consecutive values, 2131231242 through
	 * 2131231275, and middleButton at 2131231241 sits just below them; their own rootId is
	 * 2131231269 while the unprefixed rootId is 2131231277.
	 */
	public static final int umeng_analyse_app = 2131231242;
	public static final int umeng_analyse_appIcon = 2131231243;
	public static final int umeng_analyse_atomLinearLayout = 2131231249;
	public static final int umeng_analyse_atom_left_margin = 2131231250;
	public static final int umeng_analyse_atom_right_margin = 2131231254;
	public static final int umeng_analyse_atomtxt = 2131231252;
	public static final int umeng_analyse_bottom_sub = 2131231256;
	public static final int umeng_analyse_btnSendFb = 2131231258;
	public static final int umeng_analyse_bubble = 2131231251;
	public static final int umeng_analyse_description = 2131231247;
	public static final int umeng_analyse_dev_reply = 2131231263;
	public static final int umeng_analyse_editTxtFb = 2131231257;
	public static final int umeng_analyse_exitBtn = 2131231267;
	public static final int umeng_analyse_feedback_age_spinner = 2131231273;
	public static final int umeng_analyse_feedback_content = 2131231272;
	public static final int umeng_analyse_feedback_conversation_title = 2131231255;
	public static final int umeng_analyse_feedback_gender_spinner = 2131231274;
	public static final int umeng_analyse_feedback_see_list_btn = 2131231271;
	public static final int umeng_analyse_feedback_submit = 2131231275;
	public static final int umeng_analyse_feedback_umeng_title = 2131231270;
	public static final int umeng_analyse_feedbackpreview = 2131231262;
	public static final int umeng_analyse_imgBtn_submitFb = 2131231260;
	public static final int umeng_analyse_new_dev_reply_box = 2131231266;
	public static final int umeng_analyse_new_reply_alert_title = 2131231265;
	public static final int umeng_analyse_new_reply_notifier = 2131231261;
	public static final int umeng_analyse_notification = 2131231245;
	public static final int umeng_analyse_progress_bar = 2131231248;
	public static final int umeng_analyse_progress_text = 2131231244;
	public static final int umeng_analyse_rootId = 2131231269;
	public static final int umeng_analyse_see_detail_btn = 2131231268;
	public static final int umeng_analyse_stateOrTime = 2131231253;
	public static final int umeng_analyse_state_or_date = 2131231264;
	public static final int umeng_analyse_title = 2131231246;
	public static final int umeng_analyse_um_feedbacklist_title = 2131231259;
	/**
	 * The generator inputs follow a shape of input, select button, generation button in rising
	 * order: url at 2131231204 to 2131231206, sms tel, message, select and generation at
	 * 2131231207 to 2131231210, tel at 2131231212 to 2131231214, and email earlier at 2131230953
	 * to 2131230955.
	 */
	public static final int url_et = 2131231204;
	public static final int url_generation_bt = 2131231206;
	public static final int url_select_bt = 2131231205;
	public static final int userpwd_tv = 2131231035;
	public static final int viewfinder_link = 2131231074;
	public static final int viewfinder_view = 2131230749;
	public static final int viewflipper_img = 2131231075;
	public static final int viewflow = 2131230855;
	public static final int viewflowindic = 2131230857;
	/**
	 * The digits in widget37 and widget53 belong to the names only; their values are the adjacent
	 * 2131231223 and 2131231224.
	 */
	public static final int widget37 = 2131231223;
	public static final int widget53 = 2131231224;
	/**
	 * wifi_ssid_et, wifi_pwd_et, wifi_type_sp and wifi_generation_bt fill 2131231230 to
	 * 2131231233, again ending with the generation button, and layout_wifi sits just below at
	 * 2131231229.
	 */
	public static final int wifi_generation_bt = 2131231233;
	public static final int wifi_pwd_et = 2131231231;
	public static final int wifi_ssid_et = 2131231230;
	public static final int wifi_type_sp = 2131231232;
	public static final int wordCount = 2131231304;
	public static final int ynoteOauthBtn = 2131230773;
	public static final int ynote_btn_send = 2131231240;
	/**
	 * The seven fields with this prefix fill 2131231234 to 2131231240, with the scan entry first
	 * and btn_send last.
	 */
	public static final int ynote_entry_ll_generate_code = 2131231235;
	public static final int ynote_entry_ll_scan = 2131231234;
	public static final int ynote_et_text = 2131231237;
	public static final int ynote_et_title = 2131231236;
	public static final int ynote_iv_image = 2131231239;
	public static final int ynote_tv_sendnum = 2131231238;
	/**
	 * zhuce_bt closes the list, but its value, 2131231039, is not the largest; btnSend at
	 * 2131231309 is, leaving 2147483647 − 2131231309 = 16252338 below Integer.MAX_VALUE, so every
	 * value fits an int, but adding any two overflows, e.g. 2131230720 + 2131230720 wraps to a
	 * negative number.
	 */
	public static final int zhuce_bt = 2131231039;
}
