package com.quaterix.mylife;

public final class R {

	public static final class dimen {
		public static final int activity_margin_twenty = 0x7f0600e9;

		public static final int activity_vertical_margin3 = 0x7f0600ea;

		public static final int downloadmanger_title_text_padd_left = 0x7f060148;

		public static final int downloadmanger_title_text_padd_right = 0x7f060149;

		public static final int bookmark_add_folder_padding_right = 0x7f06014a;

		public static final int bookmark_list_item_text_padding_left = 0x7f06014b;

		public static final int bookmark_list_item_line_padding_left = 0x7f06014c;

		public static final int bookmark_list_item_icon_height = 0x7f06014d;

		public static final int action_title_padding_ten = 0x7f0600e7;

		public static final int action_padding_fifteen = 0x7f0600e8;

		public static final int list_marginBottom_thirty = 0x7f0600eb;

		public static final int magin_fifty = 0x7f0600ec;

		public static final int dp_70 = 0x7f0600ed;

		public static final int text_size_eight = 0x7f0600ee;

		public static final int text_size_nine = 0x7f0600ef;

		public static final int text_size_ten = 0x7f0600f0;

		public static final int text_size_eleven = 0x7f0600f1;

		public static final int text_size_twelve = 0x7f0600f2;

		public static final int text_size_thirteen = 0x7f0600f3;

		public static final int text_size_fourteen = 0x7f0600f4;

		public static final int text_size_fifteen = 0x7f0600f5;

		public static final int text_size_sixteen = 0x7f0600f6;

		public static final int text_size_seventeen = 0x7f0600f7;

		public static final int text_size_eighteen = 0x7f0600f8;

		public static final int text_size_nineteen = 0x7f0600f9;

		public static final int text_size_twenty = 0x7f0600fa;

		public static final int text_size_twenty_one = 0x7f0600fb;

		public static final int text_size_twenty_two = 0x7f0600fc;

		public static final int text_size_twenty_five = 0x7f0600fd;

		public static final int margin_five = 0x7f0600fe;

		public static final int margin_six = 0x7f0600ff;

		public static final int margin_seven = 0x7f060100;

		public static final int margin_eight = 0x7f060101;

		public static final int margin_ten = 0x7f060102;

		public static final int margin_twenty = 0x7f060103;

		public static final int margin_twenty_five = 0x7f060104;

		public static final int margin_thirty = 0x7f060105;

		public static final int margin_thirty_five = 0x7f060106;

		public static final int margin_fourty = 0x7f060107;

		public static final int margin_fourty_five = 0x7f060108;

		public static final int dip_forty_eight = 0x7f060109;

		public static final int buding_margin_dip_pointFive = 0x7f06010a;

		public static final int buding_margin_dip_2_5 = 0x7f06010b;

		public static final int dip_hundred_twenty_five = 0x7f06010c;

		public static final int dip_hundred_fifty = 0x7f06010d;

		public static final int dip_19 = 0x7f06010f;

		public static final int dialog_withtitle_with_1 = 0x7f060110;

		public static final int dialog_withtitle_height_1 = 0x7f060111;

		public static final int dialog_withtitle_with = 0x7f060112;

		public static final int dialog_withtitle_padding = 0x7f060113;

		public static final int dialog_withtitle_title_height = 0x7f060114;

		public static final int dialog_withtitle_title_padding_left = 0x7f06011b;

		public static final int menu_pulldown_with = 0x7f060115;

		public static final int menu_pulldown_item_with = 0x7f060116;

		public static final int menu_pulldown_item_height = 0x7f060117;

		public static final int menu_pulldown_item_height_n = 0x7f060118;

		public static final int downloadmanger_title_menu_padding = 0x7f060119;

		public static final int downloadmanger_title_menu_padding_left = 0x7f06011a;

		public static final int pianyi = 0x7f06011c;

		public static final int dialog_withedittext_edittext_with = 0x7f06011d;

		public static final int list_item_name_text_size = 0x7f06011e;

		public static final int list_item_message_text_size = 0x7f06011f;

		public static final int list_item_divider_line_height = 0x7f060120;

		public static final int menu_bg_height = 0x7f060121;

		public static final int menu_bg_padding_b = 0x7f060122;

		public static final int menu_bg_padding_t = 0x7f060123;

		public static final int menu_bg_padding_l = 0x7f060124;

		public static final int menu_bg_padding_r = 0x7f060125;

		public static final int menu_line_height = 0x7f060126;

		public static final int menu_item_interval = 0x7f060127;

		public static final int menu_img_to_word_interval = 0x7f060128;

		public static final int list_item_height = 0x7f060129;

		public static final int list_item_padding_left = 0x7f06012a;

		public static final int list_item_padding_right = 0x7f06012b;

		public static final int list_item_padding_top = 0x7f06012c;

		public static final int list_item_text_padding_left = 0x7f06012d;

		public static final int list_view_margin_bottom = 0x7f06012e;

		public static final int input_edit_text_height = 0x7f06012f;

		public static final int input_edit_text_padding_left = 0x7f060130;

		public static final int input_edit_text_size = 0x7f060131;

		public static final int keyboard_row_height = 0x7f060132;

		public static final int help_gallery_layout_margin_top = 0x7f060133;

		public static final int help_dot_layout_marging_bottom = 0x7f060134;

		public static final int float_searchbox_height = 0x7f060136;

		public static final int browser_float_searchbox_shadow = 0x7f060137;

		public static final int browser_float_toolbar_shadow = 0x7f060138;

		public static final int bottom_toolbar_height = 0x7f060139;

		public static final int top_searchbox_height = 0x7f06013b;

		public static final int top_localsearch_tool_height = 0x7f06013a;

		public static final int bookmark_add_folder_height = 0x7f060146;

		public static final int bookmark_add_folder_height_1 = 0x7f060147;

		public static final int toppadding = 0x7f06013c;

		public static final int browser_progress_bar_height = 0x7f06013d;

		public static final int browseraddview_height = 0x7f06013e;

		public static final int browseraddview_top_margin = 0x7f06013f;

		public static final int bookmark_add_mark_padding_right = 0x7f060143;

		public static final int bookmark_list_item_icon_widgt = 0x7f060142;

		public static final int bookmark_select_btn_widght = 0x7f060144;

		public static final int bookmark_select_btn_height = 0x7f060145;

		public static final int loading_layout_height = 0x7f060135;

		public static final int loading_text_size = 0x7f060140;

		public static final int sixty_dip = 0x7f060141;

		public static final int dip_hundred = 0x7f06010e;

		public static final int activity_horizontal_margin = 0x7f060027;

		public static final int activity_vertical_margin = 0x7f060028;

		public static final int dip_38 = 0x7f06014f;

		public static final int dip_48 = 0x7f06014e;

		public static final int dip_fifty_two = 0x7f060076;

		public static final int dip_fifty_five = 0x7f0600d0;

		public static final int dip_fifty_six = 0x7f060077;

		public static final int dip_fifty_eight = 0x7f060078;

		public static final int dip_ninty_two = 0x7f060079;

		public static final int dip_109 = 0x7f06007a;

		public static final int dip_116 = 0x7f06007c;

		public static final int dip_130 = 0x7f06007d;

		public static final int dip_144 = 0x7f0600a4;

		public static final int dip_160 = 0x7f06007e;

		public static final int dip_170 = 0x7f06007f;

		public static final int dip_175 = 0x7f060080;

		public static final int dip_180 = 0x7f060081;

		public static final int dip_190 = 0x7f060082;

		public static final int dip_195 = 0x7f060083;

		public static final int dip_200 = 0x7f060084;

		public static final int dip_235 = 0x7f060085;

		public static final int dip_260 = 0x7f060086;

		public static final int dip_290 = 0x7f060087;

		public static final int dip_300 = 0x7f060088;

		public static final int dip_350 = 0x7f060089;

		public static final int dip_395 = 0x7f06008a;

		public static final int dip_455 = 0x7f06008b;

		public static final int dip_475 = 0x7f06009c;

		public static final int dip_50 = 0x7f06009a;

		public static final int dip_55 = 0x7f060099;

		public static final int dip_56 = 0x7f06008e;

		public static final int dip_75 = 0x7f060097;

		public static final int dip_10 = 0x7f060096;

		public static final int dip_15 = 0x7f060092;

		public static final int dip_20 = 0x7f0600a8;

		public static final int dip_30 = 0x7f060091;

		public static final int dip_25 = 0x7f060094;

		public static final int dip_28 = 0x7f060093;

		public static final int dip_45 = 0x7f060098;

		public static final int dip_1 = 0x7f06008f;

		public static final int dip_2 = 0x7f060090;

		public static final int dip_8 = 0x7f060095;

		public static final int dip_12 = 0x7f06009d;

		public static final int dip_16 = 0x7f06008d;

		public static final int dip_88 = 0x7f06008c;

		public static final int pix_one = 0x7f06006e;

		public static final int pix_two = 0x7f06006f;

		public static final int dip_twenty_four = 0x7f060072;

		public static final int dip_twenty_eight = 0x7f060073;

		public static final int dip_thirty_two = 0x7f060074;

		public static final int dip_thirty_three = 0x7f060075;

		public static final int dip_110 = 0x7f06007b;

		public static final int dip_85 = 0x7f0600ae;

		public static final int dip_530 = 0x7f0600aa;

		public static final int dip_425 = 0x7f0600ab;

		public static final int dip_34 = 0x7f0600ac;

		public static final int dip_92 = 0x7f0600a7;

		public static final int dip_52 = 0x7f0600a6;

		public static final int dip_58 = 0x7f0600a9;

		public static final int dip_90 = 0x7f0600a5;

		public static final int dip_40 = 0x7f0600a3;

		public static final int dip_750 = 0x7f0600a2;

		public static final int dip_910 = 0x7f0600a1;

		public static final int dip_730 = 0x7f0600a0;

		public static final int dip_720 = 0x7f06009f;

		public static final int dip_680 = 0x7f06009e;

		public static final int dip_35 = 0x7f06009b;

		public static final int dip_100 = 0x7f0600d5;

		public static final int dip_120 = 0x7f0600d6;

		public static final int dip_150 = 0x7f0600d7;

		public static final int dip_hundred_fiftyfive = 0x7f0600d8;

		public static final int dip_hundred_sixty = 0x7f0600d9;

		public static final int dip_hundred_sixty_five = 0x7f0600da;

		public static final int dip_ninty = 0x7f0600d4;

		public static final int dip_eighty = 0x7f0600d3;

		public static final int dip_seventy = 0x7f0600d2;

		public static final int dip_sixty = 0x7f0600d1;

		public static final int dip_fifty = 0x7f0600ce;

		public static final int dip_app_icon = 0x7f0600cf;

		public static final int dip_forty_five = 0x7f0600cd;

		public static final int dip_forty = 0x7f0600cc;

		public static final int dip_thirty_five = 0x7f0600cb;

		public static final int dip_thirty = 0x7f0600ca;

		public static final int dip_twenty_five = 0x7f0600c9;

		public static final int dip_twenty_two = 0x7f0600c8;

		public static final int dip_twenty = 0x7f0600c7;

		public static final int dip_eighteen = 0x7f0600c6;

		public static final int dip_sixeen = 0x7f0600c4;

		public static final int dip_seventeen = 0x7f0600c5;

		public static final int dip_fifteen = 0x7f0600c3;

		public static final int dip_thirteen = 0x7f0600c2;

		public static final int dip_twelve = 0x7f0600c1;

		public static final int dip_ten = 0x7f0600c0;

		public static final int dip_nine = 0x7f0600bf;

		public static final int dip_eight = 0x7f0600be;

		public static final int dip_seven = 0x7f0600bd;

		public static final int dip_six = 0x7f0600bc;

		public static final int dip_five = 0x7f0600bb;

		public static final int dip_three = 0x7f0600ba;

		public static final int dip_two = 0x7f0600b9;

		public static final int dip_one = 0x7f0600b8;

		public static final int dip_point_five_dip = 0x7f0600b7;

		public static final int dip_1050 = 0x7f0600ad;

		public static final int sp_ten = 0x7f0600af;

		public static final int sp_forteen = 0x7f0600b2;

		public static final int sp_twelve = 0x7f0600b0;

		public static final int sp_thirteen = 0x7f0600b1;

		public static final int sp_fifteen = 0x7f0600b3;

		public static final int sp_sixteen = 0x7f0600b4;

		public static final int sp_sixty_five = 0x7f0600b5;

		public static final int sp_eighteen = 0x7f0600b6;

		public static final int dip_two_hundred_twenty = 0x7f0600db;

		public static final int dip_two_hundred_thirty_five = 0x7f0600dc;

		public static final int title_size_twelve = 0x7f0600de;

		public static final int title_size_fifteen = 0x7f0600df;

		public static final int divide_height_point_five_dip = 0x7f0600e2;

		public static final int action_title_size_twenty = 0x7f0600e0;

		public static final int action_title_size = 0x7f0600e1;

		public static final int action_little_title_size = 0x7f0600dd;

		public static final int action_line_one_dip = 0x7f0600e3;

		public static final int action_line_two_dip = 0x7f0600e4;

		public static final int action_line_three_dip = 0x7f0600e5;

		public static final int list_marginTop_five = 0x7f0600e6;

		public static final int dimen_calendar_border = 0x7f060064;

		public static final int cursor_margin_bottom = 0x7f060065;

		public static final int loging_margin_top = 0x7f060061;

		public static final int loging_button_weighty = 0x7f06005f;

		public static final int loging_button_height = 0x7f060060;

		public static final int register_button_weighty = 0x7f060062;

		public static final int register_button_height = 0x7f060063;

		public static final int dip_tweleve = 0x7f060070;

		public static final int dip_sixteen = 0x7f060071;

		public static final int sp_tweleve = 0x7f060066;

		public static final int sp_twenty = 0x7f06006c;

		public static final int sp_twenty_fore = 0x7f06006d;

		public static final int dp_thirty = 0x7f06006b;

		public static final int dp_tweleve = 0x7f06006a;

		public static final int dp_eighteen = 0x7f060069;

		public static final int dp_fifteen = 0x7f060068;

		public static final int dp_three = 0x7f060067;

		public static final int manager_bottom_margging = 0x7f06004f;

		public static final int manager_fir_height = 0x7f060050;

		public static final int manager_sec_height = 0x7f060051;

		public static final int manager_top_button_marging_left = 0x7f060052;

		public static final int manager_top_button_marging_top = 0x7f060053;

		public static final int icon_height = 0x7f060058;

		public static final int manage_icon_margin_left = 0x7f060054;

		public static final int manage_icon_margin_top = 0x7f060055;

		public static final int manage_icon_margin_top2 = 0x7f060056;

		public static final int search_top_padding_left = 0x7f060057;

		public static final int search_height = 0x7f060059;

		public static final int detail_bottom_button_paddingleft = 0x7f06005a;

		public static final int detail_bottom_button_marghleft = 0x7f06005b;

		public static final int detail_save_button_marghleft = 0x7f06005c;

		public static final int detail_save_button_weight = 0x7f06005d;

		public static final int detail_save_layout_weight = 0x7f06005e;

		public static final int header_footer_left_right_padding = 0x7f060003;

		public static final int header_footer_top_bottom_padding = 0x7f060004;

		public static final int indicator_right_padding = 0x7f060000;

		public static final int indicator_corner_radius = 0x7f060001;

		public static final int indicator_internal_padding = 0x7f060002;

		public static final int bottom_tab_padding_drawable = 0x7f060005;

		public static final int bottom_tab_padding_up = 0x7f060006;

		public static final int bottom_tab_padding_down = 0x7f060007;

		public static final int foot_btn_font_size = 0x7f060008;

		public static final int switch_logo_bottom_padding = 0x7f06000a;

		public static final int button_height = 0x7f060009;

		public static final int widget_height = 0x7f06000b;

		public static final int sta_height = 0x7f06000c;

		public static final int widget_write_margin_top = 0x7f06000d;

		public static final int widget_write_margin_left = 0x7f06000e;

		public static final int widget_content_margin_top = 0x7f06000f;

		public static final int widget_content_margin_left = 0x7f060010;

		public static final int widget_logo_size = 0x7f060011;

		public static final int title_height = 0x7f060012;

		public static final int new_blog_size = 0x7f060013;

		public static final int toptitle = 0x7f060019;

		public static final int itemtitle1 = 0x7f06001a;

		public static final int itemtitle2 = 0x7f06001b;

		public static final int itemtitle3 = 0x7f06001c;

		public static final int itempic = 0x7f06001d;

		public static final int exit_cancle_button_widget = 0x7f060017;

		public static final int exit_cancle_button_height = 0x7f060018;

		public static final int all_title_back_button_widget = 0x7f060015;

		public static final int all_title_back_button_hetight = 0x7f060016;

		public static final int adbttext = 0x7f060014;

		public static final int comment_item_time = 0x7f06001e;

		public static final int comment_item_user = 0x7f06001f;

		public static final int comment_item_content = 0x7f060020;

		public static final int cursor_text_size = 0x7f060021;

		public static final int search_top_height = 0x7f060022;

		public static final int search_edit_height = 0x7f060024;

		public static final int banner_height = 0x7f060023;

		public static final int top_height = 0x7f060026;

		public static final int login_title = 0x7f060025;

		public static final int welcome_local_title_height = 0x7f060029;

		public static final int welcome_local_new_mobile_wieght = 0x7f06002b;

		public static final int welcome_local_new_mobile_height = 0x7f06002a;

		public static final int welcome_local_new_mobile_margin_top = 0x7f06002c;

		public static final int welcome_local_old_mobile_margin_top = 0x7f06002d;

		public static final int welcome_local_old_install_by_one_key_wieght = 0x7f06002f;

		public static final int welcome_local_old_goto_main_wieght = 0x7f06002e;

		public static final int welcome_local_old_goto_main_height = 0x7f060030;

		public static final int welcome_local_old_goto_main_margging_left = 0x7f060031;

		public static final int welcome_local_old_goto_main_margging_bottom = 0x7f060032;

		public static final int welcome_local_old_goto_main_bottom_height = 0x7f060033;

		public static final int nov_title_height = 0x7f060034;

		public static final int nov_title_back_margging_left = 0x7f060035;

		public static final int home_pic_layout_widght = 0x7f060036;

		public static final int home_pic_widght = 0x7f060037;

		public static final int home_text01_widght = 0x7f060038;

		public static final int home_text02_widght = 0x7f060039;

		public static final int home_pic_height = 0x7f06003a;

		public static final int home_pic_height_chird = 0x7f06003b;

		public static final int home_pic_height_chird_02 = 0x7f06003c;

		public static final int home_pic_item_marggin_left = 0x7f06003d;

		public static final int home_pic_item_marggin_top = 0x7f06003e;

		public static final int soft_icon_height = 0x7f060040;

		public static final int soft_icon_width = 0x7f06003f;

		public static final int share_receive_message = 0x7f060041;

		public static final int share_top_btn_size = 0x7f060042;

		public static final int share_top_text_size = 0x7f060043;

		public static final int share_top_text_right_size = 0x7f060044;

		public static final int share_receive_name_size = 0x7f060045;

		public static final int share_login_text_size = 0x7f060046;

		public static final int share_margin_10dip = 0x7f060047;

		public static final int share_margin_20dip = 0x7f060048;

		public static final int share_margin_30dip = 0x7f060049;

		public static final int share_margin_60dip = 0x7f06004a;

		public static final int share_margin_300dip = 0x7f06004b;

		public static final int share_main_send_button_weight = 0x7f06004c;

		public static final int share_main_send_button_height = 0x7f06004d;

		public static final int share_main_button_layout_marggin_top = 0x7f06004e;

		public static final int bg_default_radius = 0x7f060150;

		public static final int new_mine_text_twenty = 0x7f060151;

		public static final int new_mine_text_twenty_two = 0x7f060152;

		public static final int new_mine_text_twenty_five = 0x7f060153;

		public static final int dip_230 = 0x7f060154;

		public static final int dip_250 = 0x7f060155;

		public static final int picture_pull_to_refresh_loading_text_size = 0x7f060157;

		public static final int picture_pull_to_refresh_last_update_time_text_size = 0x7f060158;

		public static final int picture_pull_to_refresh_last_update_time_top_margin = 0x7f060159;

		public static final int picture_pull_to_refresh_footer_height = 0x7f06015a;

		public static final int dip_three_hundred = 0x7f060156;

		public static final int share_close_height = 0x7f06015b;
		
	}

	public static final class drawable {
		public static final int action = 0x7f020000;

		public static final int action_right_image = 0x7f020001;

		public static final int activity_false = 0x7f020002;

		public static final int activity_name = 0x7f020003;

		public static final int adv_cancel = 0x7f020004;

		public static final int adv_cancel_pre = 0x7f020005;

		public static final int alert_info_bg_n = 0x7f020006;

		public static final int alert_info_bg_p = 0x7f020007;

		public static final int alert_person_info_bg = 0x7f020008;

		public static final int all_bottom_image = 0x7f020009;

		public static final int app_icon = 0x7f02000a;

		public static final int arrow_down = 0x7f02000b;

		public static final int arrow_down_check = 0x7f02000c;

		public static final int arrow_down_shop = 0x7f02000d;

		public static final int arrow_down_white = 0x7f02000e;

		public static final int arrow_up = 0x7f02000f;

		public static final int arrow_up_shop = 0x7f020010;

		public static final int auth_follow_cb_chd = 0x7f020011;

		public static final int auth_follow_cb_unc = 0x7f020012;

		public static final int auth_title_back = 0x7f020013;

		public static final int back_big_view = 0x7f020014;

		public static final int barcode_back_button = 0x7f020015;

		public static final int barcode_back_normal_btn = 0x7f020016;

		public static final int barcode_back_press_btn = 0x7f020017;

		public static final int bg = 0x7f020018;

		public static final int bg_battery_changer = 0x7f020019;

		public static final int bg_battery_changer_tou = 0x7f02001a;

		public static final int bg_battery_head = 0x7f02001b;

		public static final int bg_battery_head_charge = 0x7f02001c;

		public static final int bg_battery_nochanger = 0x7f02001d;

		public static final int bg_break_check = 0x7f02001e;

		public static final int bg_btn_back_normal = 0x7f02001f;

		public static final int bg_btn_back_pressed = 0x7f020020;

		public static final int bg_cheak_translate = 0x7f020021;

		public static final int bg_edit_express = 0x7f020022;

		public static final int bg_error = 0x7f020023;

		public static final int bg_find = 0x7f020024;

		public static final int bg_find_line = 0x7f020025;

		public static final int bg_flight = 0x7f020026;

		public static final int bg_light = 0x7f020027;

	}

}
