package com.belrenor.sdk;

/** Resource lookup class. */
public final class R {
    private R() {}

    public static final class color {



        public static final int sdm_color_40000000 = 0x7f06017f;

        public static final int sdm_color_73000000 = 0x7f060180;

        public static final int sdm_color_99000000 = 0x7f060181;

        public static final int sdm_color_999999 = 0x7f060182;

        public static final int sdm_color_cccccc = 0x7f060183;

        public static final int sdm_color_confirm_dialog_continue = 0x7f060184;

        public static final int sdm_color_confirm_dialog_line = 0x7f060185;

        public static final int sdm_color_cta_text = 0x7f060186;

        public static final int sdm_color_d9ffffff = 0x7f060187;

        public static final int sdm_color_ff000000 = 0x7f060188;

        public static final int sdm_color_red_packet_glod = 0x7f060189;

        public static final int sdm_color_red_packet_glod2 = 0x7f06018a;

        public static final int sdm_color_reload_button = 0x7f06018b;

        public static final int sdm_color_spread = 0x7f06018c;

        public static final int sdm_confirm_dialog_0244e5 = 0x7f06018d;

        public static final int sdm_confirm_dialog_cccccc = 0x7f06018e;

        public static final int sdm_confirm_dialog_d8d8d8 = 0x7f06018f;

        public static final int sdm_confirm_dialog_d9000000 = 0x7f060190;

        public static final int sdm_dailog_background_color = 0x7f060191;

        public static final int sdm_splash_background_color = 0x7f060192;

        public static final int sdm_splash_cta_color_single = 0x7f060193;

        private color() {}
    }

    public static final class dimen {



        public static final int sdm_confirm_dialog_btn_height = 0x7f070239;

        public static final int sdm_confirm_dialog_margin = 0x7f07023a;

        public static final int sdm_confirm_dialog_text_size_large = 0x7f07023b;

        public static final int sdm_confirm_dialog_text_size_normal = 0x7f07023c;

        public static final int sdm_myoffer_ad_choice_margin_bottom = 0x7f07023d;

        public static final int sdm_myoffer_ad_choice_margin_right = 0x7f07023e;

        public static final int sdm_myoffer_ad_choice_margin_right_media_view = 0x7f07023f;

        public static final int sdm_myoffer_banner_ad_logo_height = 0x7f070240;

        public static final int sdm_myoffer_banner_ad_logo_height_l = 0x7f070241;

        public static final int sdm_myoffer_banner_ad_logo_height_s = 0x7f070242;

        public static final int sdm_myoffer_banner_ad_logo_height_xs = 0x7f070243;

        public static final int sdm_myoffer_banner_ad_logo_width = 0x7f070244;

        public static final int sdm_myoffer_banner_ad_logo_width_l = 0x7f070245;

        public static final int sdm_myoffer_banner_ad_logo_width_s = 0x7f070246;

        public static final int sdm_myoffer_banner_ad_logo_width_xs = 0x7f070247;

        public static final int sdm_myoffer_half_screen_button_size = 0x7f070248;

        public static final int sdm_myoffer_half_screen_desc_size_landscape = 0x7f070249;

        public static final int sdm_myoffer_half_screen_desc_size_portrait = 0x7f07024a;

        public static final int sdm_myoffer_half_screen_feedback_button_padding_left_right = 0x7f07024b;

        public static final int sdm_myoffer_half_screen_feedback_button_padding_top_bottom = 0x7f07024c;

        public static final int sdm_myoffer_half_screen_icon_size = 0x7f07024d;

        public static final int sdm_myoffer_half_screen_title_size_landscape = 0x7f07024e;

        public static final int sdm_myoffer_half_screen_title_size_portrait = 0x7f07024f;

        public static final int sdm_myoffer_landscape_banner_cta_max_width = 0x7f070250;

        public static final int sdm_myoffer_landscape_banner_cta_padding_horizontal = 0x7f070251;

        public static final int sdm_myoffer_normal_ad_logo_height = 0x7f070252;

        public static final int sdm_myoffer_normal_ad_logo_width = 0x7f070253;

        public static final int sdm_myoffer_panel_text_size_large = 0x7f070254;

        public static final int sdm_myoffer_panel_text_size_middle = 0x7f070255;

        public static final int sdm_myoffer_panel_text_size_small = 0x7f070256;

        public static final int sdm_myoffer_splash_cta_height = 0x7f070257;

        public static final int sdm_myoffer_splash_cta_padding_horizontal = 0x7f070258;

        public static final int sdm_myoffer_splash_cta_padding_horizontal_v2 = 0x7f070259;

        public static final int sdm_myoffer_splash_cta_text_size = 0x7f07025a;

        public static final int sdm_myoffer_spread_max_distance_large = 0x7f07025b;

        public static final int sdm_myoffer_spread_max_distance_normal = 0x7f07025c;

        public static final int sdm_myoffer_template_margin_bottom = 0x7f07025d;

        public static final int sdm_myoffer_template_margin_white = 0x7f07025e;

        private dimen() {}
    }

    public static final class drawable {



        public static final int sdm_browser_close_icon = 0x7f080585;

        public static final int sdm_browser_left_icon = 0x7f080586;

        public static final int sdm_browser_refresh_icon = 0x7f080587;

        public static final int sdm_browser_right_icon = 0x7f080588;

        public static final int sdm_browser_unleft_icon = 0x7f080589;

        public static final int sdm_browser_unright_icon = 0x7f08058a;

        public static final int sdm_confirm_dialog_btn_cta = 0x7f08058b;

        public static final int sdm_core_blue_corner_button_bg = 0x7f08058c;

        public static final int sdm_core_icon_close = 0x7f08058d;

        public static final int sdm_core_loading = 0x7f08058e;

        public static final int sdm_core_warn_icon = 0x7f08058f;

        public static final int sdm_myoffer_ad_logo = 0x7f080590;

        public static final int sdm_myoffer_ad_logo_default = 0x7f080591;

        public static final int sdm_myoffer_arrow_down_v2 = 0x7f080592;

        public static final int sdm_myoffer_arrow_up = 0x7f080593;

        public static final int sdm_myoffer_banner_close = 0x7f080594;

        public static final int sdm_myoffer_base_close_icon = 0x7f080595;

        public static final int sdm_myoffer_base_skip_icon = 0x7f080596;

        public static final int sdm_myoffer_bg_ambience_border = 0x7f080597;

        public static final int sdm_myoffer_bg_banner = 0x7f080598;

        public static final int sdm_myoffer_bg_banner_ad_choice = 0x7f080599;

        public static final int sdm_myoffer_bg_banner_native = 0x7f08059a;

        public static final int sdm_myoffer_bg_bottom_banner = 0x7f08059b;

        public static final int sdm_myoffer_bg_btn_cta_banner = 0x7f08059c;

        public static final int sdm_myoffer_bg_btn_cta_banner_radius_24 = 0x7f08059d;

        public static final int sdm_myoffer_bg_btn_player_action_36 = 0x7f08059e;

        public static final int sdm_myoffer_bg_button_radius_12 = 0x7f08059f;

        public static final int sdm_myoffer_bg_button_round_border_white = 0x7f0805a0;

        public static final int sdm_myoffer_bg_circle_white = 0x7f0805a1;

        public static final int sdm_myoffer_bg_feedback_button = 0x7f0805a2;

        public static final int sdm_myoffer_bg_feedback_dialog = 0x7f0805a3;

        public static final int sdm_myoffer_bg_feedback_submit = 0x7f0805a4;

        public static final int sdm_myoffer_bg_feedback_submit_normal = 0x7f0805a5;

        public static final int sdm_myoffer_bg_feedback_submit_pressed = 0x7f0805a6;

        public static final int sdm_myoffer_bg_feedback_textview = 0x7f0805a7;

        public static final int sdm_myoffer_bg_feedback_textview_color = 0x7f0805a8;

        public static final int sdm_myoffer_bg_feedback_textview_cta_color = 0x7f0805a9;

        public static final int sdm_myoffer_bg_feedback_textview_normal = 0x7f0805aa;

        public static final int sdm_myoffer_bg_feedback_textview_pressed = 0x7f0805ab;

        public static final int sdm_myoffer_bg_red_radius_4 = 0x7f0805ac;

        public static final int sdm_myoffer_bg_shake_border_thumb = 0x7f0805ad;

        public static final int sdm_myoffer_bg_shake_native_border_thumb = 0x7f0805ae;

        public static final int sdm_myoffer_bg_shake_thumb_hint = 0x7f0805af;

        public static final int sdm_myoffer_bg_single_pic_splash_shake = 0x7f0805b0;

        public static final int sdm_myoffer_bg_splash_bottom = 0x7f0805b1;

        public static final int sdm_myoffer_bg_splash_card_bottom = 0x7f0805b2;

        public static final int sdm_myoffer_bg_splash_card_cta = 0x7f0805b3;

        public static final int sdm_myoffer_bg_splash_card_top = 0x7f0805b4;

        public static final int sdm_myoffer_bg_white_radius_14 = 0x7f0805b5;

        public static final int sdm_myoffer_close_icon = 0x7f0805b6;

        public static final int sdm_myoffer_dash_white_line = 0x7f0805b7;

        public static final int sdm_myoffer_feedback_dialog_close = 0x7f0805b8;

        public static final int sdm_myoffer_feedback_icon = 0x7f0805b9;

        public static final int sdm_myoffer_finger_white_v1 = 0x7f0805ba;

        public static final int sdm_myoffer_g2c_fullori_bg = 0x7f0805bb;

        public static final int sdm_myoffer_g2c_fullori_corner_bg = 0x7f0805bc;

        public static final int sdm_myoffer_g2c_fullori_finger = 0x7f0805bd;

        public static final int sdm_myoffer_g2c_gesture_arrow = 0x7f0805be;

        public static final int sdm_myoffer_g2c_gesture_bg = 0x7f0805bf;

        public static final int sdm_myoffer_g2c_gift_chop = 0x7f0805c0;

        public static final int sdm_myoffer_g2c_jump_confirm_bg = 0x7f0805c1;

        public static final int sdm_myoffer_g2c_jump_confirm_cta_bg = 0x7f0805c2;

        public static final int sdm_myoffer_g2c_lucky_bag_arrow = 0x7f0805c3;

        public static final int sdm_myoffer_g2c_lucky_bag_mask = 0x7f0805c4;

        public static final int sdm_myoffer_g2c_question_dialog_bg = 0x7f0805c5;

        public static final int sdm_myoffer_g2c_question_dialog_cta_bg = 0x7f0805c6;

        public static final int sdm_myoffer_g2c_seek_bar_bg = 0x7f0805c7;

        public static final int sdm_myoffer_g2c_slide_finger = 0x7f0805c8;

        public static final int sdm_myoffer_g2c_white_line = 0x7f0805c9;

        public static final int sdm_myoffer_g2c_white_line_2 = 0x7f0805ca;

        public static final int sdm_myoffer_g2c_white_point = 0x7f0805cb;

        public static final int sdm_myoffer_half_screen_bg_feedback_normal = 0x7f0805cc;

        public static final int sdm_myoffer_half_screen_bg_feedback_pressed = 0x7f0805cd;

        public static final int sdm_myoffer_icon_close_with_border = 0x7f0805ce;

        public static final int sdm_myoffer_icon_red_packet = 0x7f0805cf;

        public static final int sdm_myoffer_invalid_button_shape = 0x7f0805d0;

        public static final int sdm_myoffer_invalid_button_shape_radius_24 = 0x7f0805d1;

        public static final int sdm_myoffer_left_white_arrow = 0x7f0805d2;

        public static final int sdm_myoffer_letter_bottom = 0x7f0805d3;

        public static final int sdm_myoffer_loading = 0x7f0805d4;

        public static final int sdm_myoffer_mask_half_shadow_bg = 0x7f0805d5;

        public static final int sdm_myoffer_native_bg_desc = 0x7f0805d6;

        public static final int sdm_myoffer_open_icon_gold = 0x7f0805d7;

        public static final int sdm_myoffer_panel_textview_2 = 0x7f0805d8;

        public static final int sdm_myoffer_panel_textview_banner = 0x7f0805d9;

        public static final int sdm_myoffer_player_fail = 0x7f0805da;

        public static final int sdm_myoffer_player_replay = 0x7f0805db;

        public static final int sdm_myoffer_player_resume = 0x7f0805dc;

        public static final int sdm_myoffer_red_packet_bottom_half = 0x7f0805dd;

        public static final int sdm_myoffer_red_packet_cta_button = 0x7f0805de;

        public static final int sdm_myoffer_red_packet_ec_bottom = 0x7f0805df;

        public static final int sdm_myoffer_red_packet_ec_icon = 0x7f0805e0;

        public static final int sdm_myoffer_red_packet_frame1 = 0x7f0805e1;

        public static final int sdm_myoffer_red_packet_frame2 = 0x7f0805e2;

        public static final int sdm_myoffer_red_packet_frame3 = 0x7f0805e3;

        public static final int sdm_myoffer_red_packet_frame4 = 0x7f0805e4;

        public static final int sdm_myoffer_red_packet_frame5 = 0x7f0805e5;

        public static final int sdm_myoffer_red_packet_frame6 = 0x7f0805e6;

        public static final int sdm_myoffer_red_packet_receive_page_top = 0x7f0805e7;

        public static final int sdm_myoffer_reward_icon = 0x7f0805e8;

        public static final int sdm_myoffer_right_arrow = 0x7f0805e9;

        public static final int sdm_myoffer_rp_second_endcard_bg = 0x7f0805ea;

        public static final int sdm_myoffer_second_endcard_bg = 0x7f0805eb;

        public static final int sdm_myoffer_seek_bar_icon = 0x7f0805ec;

        public static final int sdm_myoffer_shake_icon = 0x7f0805ed;

        public static final int sdm_myoffer_skip_icon = 0x7f0805ee;

        public static final int sdm_myoffer_slide_up_arrow_1 = 0x7f0805ef;

        public static final int sdm_myoffer_slide_up_arrow_2 = 0x7f0805f0;

        public static final int sdm_myoffer_slide_up_arrow_3 = 0x7f0805f1;

        public static final int sdm_myoffer_splash_ad_label_bg = 0x7f0805f2;

        public static final int sdm_myoffer_splash_bg_info = 0x7f0805f3;

        public static final int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem = 0x7f0805f4;

        public static final int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor = 0x7f0805f5;

        public static final int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white = 0x7f0805f6;

        public static final int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor = 0x7f0805f7;

        public static final int sdm_myoffer_splash_bg_rectangle_btn_cta_close_minor_active = 0x7f0805f8;

        public static final int sdm_myoffer_splash_bg_shake_hint_text = 0x7f0805f9;

        public static final int sdm_myoffer_splash_bg_skip = 0x7f0805fa;

        public static final int sdm_myoffer_splash_star = 0x7f0805fb;

        public static final int sdm_myoffer_splash_star_gray = 0x7f0805fc;

        public static final int sdm_myoffer_video_mute_icon = 0x7f0805fd;

        public static final int sdm_myoffer_video_mute_icon_s = 0x7f0805fe;

        public static final int sdm_myoffer_video_mute_v2 = 0x7f0805ff;

        public static final int sdm_myoffer_video_no_mute_v2 = 0x7f080600;

        public static final int sdm_myoffer_webview_bg_reload_button = 0x7f080601;

        public static final int sdm_myoffer_webview_reload_icon = 0x7f080602;

        public static final int sdm_player_view_placeholder_icon = 0x7f080603;

        public static final int sdm_reward_tips_icon = 0x7f080604;

        public static final int sdm_reward_tips_icon_check = 0x7f080605;

        private drawable() {}
    }

    public static final class id {



        public static final int sdm_base_media_ad_close = 0x7f09082d;

        public static final int sdm_base_media_view_content = 0x7f09082e;

        public static final int sdm_confirm_dialog_center_line = 0x7f09082f;

        public static final int sdm_confirm_dialog_center_line2 = 0x7f090830;

        public static final int sdm_confirm_dialog_container = 0x7f090831;

        public static final int sdm_confirm_dialog_desc = 0x7f090832;

        public static final int sdm_confirm_dialog_download_now = 0x7f090833;

        public static final int sdm_confirm_dialog_give_up = 0x7f090834;

        public static final int sdm_confirm_dialog_icon = 0x7f090835;

        public static final int sdm_confirm_dialog_permission_manage = 0x7f090836;

        public static final int sdm_confirm_dialog_privacy_agreement = 0x7f090837;

        public static final int sdm_confirm_dialog_publisher_name = 0x7f090838;

        public static final int sdm_confirm_dialog_title = 0x7f090839;

        public static final int sdm_confirm_dialog_version_name = 0x7f09083a;

        public static final int sdm_iv_left = 0x7f09083b;

        public static final int sdm_iv_left_01 = 0x7f09083c;

        public static final int sdm_iv_left_02 = 0x7f09083d;

        public static final int sdm_iv_left_03 = 0x7f09083e;

        public static final int sdm_iv_left_04 = 0x7f09083f;

        public static final int sdm_iv_left_bottom = 0x7f090840;

        public static final int sdm_iv_left_top = 0x7f090841;

        public static final int sdm_iv_right_01 = 0x7f090842;

        public static final int sdm_iv_right_02 = 0x7f090843;

        public static final int sdm_iv_right_03 = 0x7f090844;

        public static final int sdm_iv_right_bottom = 0x7f090845;

        public static final int sdm_iv_right_top = 0x7f090846;

        public static final int sdm_ll_title_desc = 0x7f090847;

        public static final int sdm_myoffer_ad_lable = 0x7f090848;

        public static final int sdm_myoffer_ad_local_logo = 0x7f090849;

        public static final int sdm_myoffer_ad_logo = 0x7f09084a;

        public static final int sdm_myoffer_ad_logo_container = 0x7f09084b;

        public static final int sdm_myoffer_banner_ad_desc = 0x7f09084c;

        public static final int sdm_myoffer_banner_ad_from = 0x7f09084d;

        public static final int sdm_myoffer_banner_ad_install_btn = 0x7f09084e;

        public static final int sdm_myoffer_banner_ad_install_btn_container = 0x7f09084f;

        public static final int sdm_myoffer_banner_ad_logo_container = 0x7f090850;

        public static final int sdm_myoffer_banner_ad_title = 0x7f090851;

        public static final int sdm_myoffer_banner_center_line = 0x7f090852;

        public static final int sdm_myoffer_banner_center_line2 = 0x7f090853;

        public static final int sdm_myoffer_banner_close = 0x7f090854;

        public static final int sdm_myoffer_banner_desc = 0x7f090855;

        public static final int sdm_myoffer_banner_icon = 0x7f090856;

        public static final int sdm_myoffer_banner_icon_container = 0x7f090857;

        public static final int sdm_myoffer_banner_root = 0x7f090858;

        public static final int sdm_myoffer_banner_self_ad_logo = 0x7f090859;

        public static final int sdm_myoffer_banner_self_ad_logo_label = 0x7f09085a;

        public static final int sdm_myoffer_banner_template_view = 0x7f09085b;

        public static final int sdm_myoffer_banner_view_for_anim_player_id = 0x7f09085c;

        public static final int sdm_myoffer_banner_view_id = 0x7f09085d;

        public static final int sdm_myoffer_banner_web = 0x7f09085e;

        public static final int sdm_myoffer_btn_close_ch_id = 0x7f09085f;

        public static final int sdm_myoffer_btn_close_header_view_id = 0x7f090860;

        public static final int sdm_myoffer_btn_close_id = 0x7f090861;

        public static final int sdm_myoffer_btn_countdown_close_id = 0x7f090862;

        public static final int sdm_myoffer_btn_mute_id = 0x7f090863;

        public static final int sdm_myoffer_button_group = 0x7f090864;

        public static final int sdm_myoffer_center_line = 0x7f090865;

        public static final int sdm_myoffer_center_line1 = 0x7f090866;

        public static final int sdm_myoffer_center_line2 = 0x7f090867;

        public static final int sdm_myoffer_center_line3 = 0x7f090868;

        public static final int sdm_myoffer_confirm_continue = 0x7f090869;

        public static final int sdm_myoffer_confirm_give_up = 0x7f09086a;

        public static final int sdm_myoffer_confirm_line_1 = 0x7f09086b;

        public static final int sdm_myoffer_confirm_line_2 = 0x7f09086c;

        public static final int sdm_myoffer_confirm_msg = 0x7f09086d;

        public static final int sdm_myoffer_count_down_view_id = 0x7f09086e;

        public static final int sdm_myoffer_cta_button_major = 0x7f09086f;

        public static final int sdm_myoffer_cta_button_minor = 0x7f090870;

        public static final int sdm_myoffer_disclaimer = 0x7f090871;

        public static final int sdm_myoffer_end_card_id = 0x7f090872;

        public static final int sdm_myoffer_feedback_container = 0x7f090873;

        public static final int sdm_myoffer_feedback_et = 0x7f090874;

        public static final int sdm_myoffer_feedback_iv_close = 0x7f090875;

        public static final int sdm_myoffer_feedback_ll_abnormal = 0x7f090876;

        public static final int sdm_myoffer_feedback_ll_id = 0x7f090877;

        public static final int sdm_myoffer_feedback_ll_nobg_id = 0x7f090878;

        public static final int sdm_myoffer_feedback_ll_report_ad_1 = 0x7f090879;

        public static final int sdm_myoffer_feedback_ll_report_ad_2 = 0x7f09087a;

        public static final int sdm_myoffer_feedback_privacy_web_container = 0x7f09087b;

        public static final int sdm_myoffer_feedback_tv_1 = 0x7f09087c;

        public static final int sdm_myoffer_feedback_tv_2 = 0x7f09087d;

        public static final int sdm_myoffer_feedback_tv_3 = 0x7f09087e;

        public static final int sdm_myoffer_feedback_tv_4 = 0x7f09087f;

        public static final int sdm_myoffer_feedback_tv_5 = 0x7f090880;

        public static final int sdm_myoffer_feedback_tv_6 = 0x7f090881;

        public static final int sdm_myoffer_feedback_tv_7 = 0x7f090882;

        public static final int sdm_myoffer_feedback_tv_8 = 0x7f090883;

        public static final int sdm_myoffer_feedback_tv_9 = 0x7f090884;

        public static final int sdm_myoffer_feedback_tv_abnormal = 0x7f090885;

        public static final int sdm_myoffer_feedback_tv_commit = 0x7f090886;

        public static final int sdm_myoffer_feedback_tv_other_suggestion = 0x7f090887;

        public static final int sdm_myoffer_feedback_tv_report_ad = 0x7f090888;

        public static final int sdm_myoffer_feedback_tv_title = 0x7f090889;

        public static final int sdm_myoffer_fl_invalid_btn = 0x7f09088a;

        public static final int sdm_myoffer_four_element_container = 0x7f09088b;

        public static final int sdm_myoffer_four_element_container_bg = 0x7f09088c;

        public static final int sdm_myoffer_four_element_container_subinfo = 0x7f09088d;

        public static final int sdm_myoffer_full_screen_top_banner_cta = 0x7f09088e;

        public static final int sdm_myoffer_full_screen_top_banner_desc = 0x7f09088f;

        public static final int sdm_myoffer_full_screen_top_banner_icon = 0x7f090890;

        public static final int sdm_myoffer_full_screen_top_banner_title = 0x7f090891;

        public static final int sdm_myoffer_full_screen_view_id = 0x7f090892;

        public static final int sdm_myoffer_function_manage = 0x7f090893;

        public static final int sdm_myoffer_g2c_click_text = 0x7f090894;

        public static final int sdm_myoffer_g2c_ct_cta = 0x7f090895;

        public static final int sdm_myoffer_g2c_ct_min = 0x7f090896;

        public static final int sdm_myoffer_g2c_ct_sec = 0x7f090897;

        public static final int sdm_myoffer_g2c_fullori_bg = 0x7f090898;

        public static final int sdm_myoffer_g2c_fullori_container = 0x7f090899;

        public static final int sdm_myoffer_g2c_fullori_finger = 0x7f09089a;

        public static final int sdm_myoffer_g2c_fullori_text = 0x7f09089b;

        public static final int sdm_myoffer_g2c_gift_chop = 0x7f09089c;

        public static final int sdm_myoffer_g2c_gift_group = 0x7f09089d;

        public static final int sdm_myoffer_g2c_hint_text = 0x7f09089e;

        public static final int sdm_myoffer_g2c_item_close_iv = 0x7f09089f;

        public static final int sdm_myoffer_g2c_item_container = 0x7f0908a0;

        public static final int sdm_myoffer_g2c_item_finger = 0x7f0908a1;

        public static final int sdm_myoffer_g2c_item_g2c_finger = 0x7f0908a2;

        public static final int sdm_myoffer_g2c_item_g2c_fingerview = 0x7f0908a3;

        public static final int sdm_myoffer_g2c_item_gift_icon = 0x7f0908a4;

        public static final int sdm_myoffer_g2c_item_line = 0x7f0908a5;

        public static final int sdm_myoffer_g2c_item_lucky_bag_icon = 0x7f0908a6;

        public static final int sdm_myoffer_g2c_item_lucky_bag_iv = 0x7f0908a7;

        public static final int sdm_myoffer_g2c_item_lucky_bag_mask_iv = 0x7f0908a8;

        public static final int sdm_myoffer_g2c_item_point = 0x7f0908a9;

        public static final int sdm_myoffer_g2c_item_ribbon = 0x7f0908aa;

        public static final int sdm_myoffer_g2c_jump_confirm_ignore = 0x7f0908ab;

        public static final int sdm_myoffer_g2c_picvertify = 0x7f0908ac;

        public static final int sdm_myoffer_g2c_picvertify_seekbar = 0x7f0908ad;

        public static final int sdm_myoffer_g2c_question_answer1 = 0x7f0908ae;

        public static final int sdm_myoffer_g2c_question_answer2 = 0x7f0908af;

        public static final int sdm_myoffer_g2c_question_title = 0x7f0908b0;

        public static final int sdm_myoffer_g2c_slide_finger = 0x7f0908b1;

        public static final int sdm_myoffer_g2c_slide_hint = 0x7f0908b2;

        public static final int sdm_myoffer_g2c_white_line = 0x7f0908b3;

        public static final int sdm_myoffer_guide2click_container = 0x7f0908b4;

        public static final int sdm_myoffer_guide2click_mask = 0x7f0908b5;

        public static final int sdm_myoffer_guide_to_click_finger = 0x7f0908b6;

        public static final int sdm_myoffer_guide_to_click_hint = 0x7f0908b7;

        public static final int sdm_myoffer_half_screen_view_id = 0x7f0908b8;

        public static final int sdm_myoffer_header_panel_view_id = 0x7f0908b9;

        public static final int sdm_myoffer_img_red_packet_header = 0x7f0908ba;

        public static final int sdm_myoffer_include_4_element = 0x7f0908bb;

        public static final int sdm_myoffer_include_invalid_button_full_screen = 0x7f0908bc;

        public static final int sdm_myoffer_inctask_answer_hint = 0x7f0908bd;

        public static final int sdm_myoffer_inctask_answer_right = 0x7f0908be;

        public static final int sdm_myoffer_inctask_answer_wrong = 0x7f0908bf;

        public static final int sdm_myoffer_inctask_close_view = 0x7f0908c0;

        public static final int sdm_myoffer_inctask_container = 0x7f0908c1;

        public static final int sdm_myoffer_inctask_cta = 0x7f0908c2;

        public static final int sdm_myoffer_inctask_desc = 0x7f0908c3;

        public static final int sdm_myoffer_inctask_icon = 0x7f0908c4;

        public static final int sdm_myoffer_inctask_right_hint = 0x7f0908c5;

        public static final int sdm_myoffer_inctask_subtitle = 0x7f0908c6;

        public static final int sdm_myoffer_inctask_title = 0x7f0908c7;

        public static final int sdm_myoffer_invalid_btn = 0x7f0908c8;

        public static final int sdm_myoffer_iv_banner_icon = 0x7f0908c9;

        public static final int sdm_myoffer_letter_icon = 0x7f0908ca;

        public static final int sdm_myoffer_letter_top = 0x7f0908cb;

        public static final int sdm_myoffer_ll_ad_mute = 0x7f0908cc;

        public static final int sdm_myoffer_ll_jump_confirm_container = 0x7f0908cd;

        public static final int sdm_myoffer_ll_red_packet_price = 0x7f0908ce;

        public static final int sdm_myoffer_ll_title_desc_container = 0x7f0908cf;

        public static final int sdm_myoffer_ll_top_content = 0x7f0908d0;

        public static final int sdm_myoffer_loading_id = 0x7f0908d1;

        public static final int sdm_myoffer_main_resouce_container = 0x7f0908d2;

        public static final int sdm_myoffer_media_ad_bg_blur = 0x7f0908d3;

        public static final int sdm_myoffer_media_ad_container = 0x7f0908d4;

        public static final int sdm_myoffer_media_ad_cta = 0x7f0908d5;

        public static final int sdm_myoffer_media_ad_cta_container = 0x7f0908d6;

        public static final int sdm_myoffer_media_ad_icon = 0x7f0908d7;

        public static final int sdm_myoffer_media_ad_main_image = 0x7f0908d8;

        public static final int sdm_myoffer_media_ad_main_image_container = 0x7f0908d9;

        public static final int sdm_myoffer_media_ad_simple_player_view_no_g2c = 0x7f0908da;

        public static final int sdm_myoffer_media_ad_video_player = 0x7f0908db;

        public static final int sdm_myoffer_panel_cta_layout = 0x7f0908dc;

        public static final int sdm_myoffer_panel_view_blank = 0x7f0908dd;

        public static final int sdm_myoffer_permission_manage = 0x7f0908de;

        public static final int sdm_myoffer_player_view_container_id = 0x7f0908df;

        public static final int sdm_myoffer_player_view_cover_icon_id = 0x7f0908e0;

        public static final int sdm_myoffer_player_view_cover_img_id = 0x7f0908e1;

        public static final int sdm_myoffer_player_view_fail_id = 0x7f0908e2;

        public static final int sdm_myoffer_player_view_id = 0x7f0908e3;

        public static final int sdm_myoffer_player_view_progress_bar_id = 0x7f0908e4;

        public static final int sdm_myoffer_player_view_replay_img_id = 0x7f0908e5;

        public static final int sdm_myoffer_player_view_resume_img_id = 0x7f0908e6;

        public static final int sdm_myoffer_privacy_agreement = 0x7f0908e7;

        public static final int sdm_myoffer_publisher_name = 0x7f0908e8;

        public static final int sdm_myoffer_red_packet_ad_bless = 0x7f0908e9;

        public static final int sdm_myoffer_red_packet_ad_bless_2 = 0x7f0908ea;

        public static final int sdm_myoffer_red_packet_ad_hint_link = 0x7f0908eb;

        public static final int sdm_myoffer_red_packet_ad_icon = 0x7f0908ec;

        public static final int sdm_myoffer_red_packet_ad_icon_2 = 0x7f0908ed;

        public static final int sdm_myoffer_red_packet_ad_title = 0x7f0908ee;

        public static final int sdm_myoffer_red_packet_ad_title_2 = 0x7f0908ef;

        public static final int sdm_myoffer_red_packet_anim_open_icon = 0x7f0908f0;

        public static final int sdm_myoffer_red_packet_cover = 0x7f0908f1;

        public static final int sdm_myoffer_red_packet_cta = 0x7f0908f2;

        public static final int sdm_myoffer_red_packet_half_bottombg = 0x7f0908f3;

        public static final int sdm_myoffer_red_packet_half_topbg = 0x7f0908f4;

        public static final int sdm_myoffer_red_packet_open_icon = 0x7f0908f5;

        public static final int sdm_myoffer_red_packet_receive_page = 0x7f0908f6;

        public static final int sdm_myoffer_rl = 0x7f0908f7;

        public static final int sdm_myoffer_rl_root = 0x7f0908f8;

        public static final int sdm_myoffer_rl_title = 0x7f0908f9;

        public static final int sdm_myoffer_second_ec_ad_desc = 0x7f0908fa;

        public static final int sdm_myoffer_second_ec_ad_icon = 0x7f0908fb;

        public static final int sdm_myoffer_second_ec_ad_poster = 0x7f0908fc;

        public static final int sdm_myoffer_second_ec_ad_title = 0x7f0908fd;

        public static final int sdm_myoffer_second_ec_container = 0x7f0908fe;

        public static final int sdm_myoffer_second_ec_cta = 0x7f0908ff;

        public static final int sdm_myoffer_shake_border_view = 0x7f090900;

        public static final int sdm_myoffer_shake_hint_text = 0x7f090901;

        public static final int sdm_myoffer_shake_text_hint_img = 0x7f090902;

        public static final int sdm_myoffer_shake_text_hint_title = 0x7f090903;

        public static final int sdm_myoffer_simple_background = 0x7f090904;

        public static final int sdm_myoffer_simple_main_image = 0x7f090905;

        public static final int sdm_myoffer_special_cancel_text = 0x7f090906;

        public static final int sdm_myoffer_special_countdown_text = 0x7f090907;

        public static final int sdm_myoffer_splash_ad_bottom_bg = 0x7f090908;

        public static final int sdm_myoffer_splash_ad_bottom_container = 0x7f090909;

        public static final int sdm_myoffer_splash_ad_bottom_slide_hint = 0x7f09090a;

        public static final int sdm_myoffer_splash_ad_bottom_slide_icon = 0x7f09090b;

        public static final int sdm_myoffer_splash_ad_bottom_slide_title = 0x7f09090c;

        public static final int sdm_myoffer_splash_ad_content_image_area = 0x7f09090d;

        public static final int sdm_myoffer_splash_ad_cta_layout = 0x7f09090e;

        public static final int sdm_myoffer_splash_ad_lable = 0x7f09090f;

        public static final int sdm_myoffer_splash_ad_lable_area = 0x7f090910;

        public static final int sdm_myoffer_splash_ad_title = 0x7f090911;

        public static final int sdm_myoffer_splash_ambience_bg = 0x7f090912;

        public static final int sdm_myoffer_splash_bg = 0x7f090913;

        public static final int sdm_myoffer_splash_cta_shake = 0x7f090914;

        public static final int sdm_myoffer_splash_cta_text = 0x7f090915;

        public static final int sdm_myoffer_splash_desc = 0x7f090916;

        public static final int sdm_myoffer_splash_endcard_count_down_text = 0x7f090917;

        public static final int sdm_myoffer_splash_endcard_cta = 0x7f090918;

        public static final int sdm_myoffer_splash_endcard_desc = 0x7f090919;

        public static final int sdm_myoffer_splash_endcard_header_container = 0x7f09091a;

        public static final int sdm_myoffer_splash_endcard_icon = 0x7f09091b;

        public static final int sdm_myoffer_splash_endcard_shake_hint_text = 0x7f09091c;

        public static final int sdm_myoffer_splash_endcard_title = 0x7f09091d;

        public static final int sdm_myoffer_splash_endcard_top_bg = 0x7f09091e;

        public static final int sdm_myoffer_splash_icon = 0x7f09091f;

        public static final int sdm_myoffer_splash_root = 0x7f090920;

        public static final int sdm_myoffer_splash_shake_border_img = 0x7f090921;

        public static final int sdm_myoffer_splash_shake_hint_text = 0x7f090922;

        public static final int sdm_myoffer_splash_skip = 0x7f090923;

        public static final int sdm_myoffer_splash_skip_area = 0x7f090924;

        public static final int sdm_myoffer_splash_web = 0x7f090925;

        public static final int sdm_myoffer_template_bg_desc = 0x7f090926;

        public static final int sdm_myoffer_title_desc = 0x7f090927;

        public static final int sdm_myoffer_tv_banner_desc = 0x7f090928;

        public static final int sdm_myoffer_tv_banner_desc2 = 0x7f090929;

        public static final int sdm_myoffer_tv_banner_title = 0x7f09092a;

        public static final int sdm_myoffer_tv_countdown_text = 0x7f09092b;

        public static final int sdm_myoffer_tv_red_packet_number = 0x7f09092c;

        public static final int sdm_myoffer_tv_reward_tips_icon_id = 0x7f09092d;

        public static final int sdm_myoffer_tv_reward_tips_id = 0x7f09092e;

        public static final int sdm_myoffer_tv_reward_tips_ll_id = 0x7f09092f;

        public static final int sdm_myoffer_version_name = 0x7f090930;

        public static final int sdm_myoffer_wave_anim_image = 0x7f090931;

        public static final int sdm_myoffer_wave_anim_image2 = 0x7f090932;

        public static final int sdm_tv_splash_shake_hint_icon = 0x7f090933;

        public static final int sdm_tv_splash_shake_hint_text = 0x7f090934;

        public static final int sdm_tv_splash_shake_view_hint_text = 0x7f090935;

        public static final int sdm_tv_splash_shake_view_icon = 0x7f090936;

        public static final int sdm_web_load_fail_refresh = 0x7f090937;

        public static final int view_main = 0x7f090a6a;

        private id() {}
    }

    public static final class layout {



        public static final int sdm_base_myoffer_media_ad_view = 0x7f0c024d;

        public static final int sdm_confirm = 0x7f0c024e;

        public static final int sdm_myoffer_banner_ad_layout_300x250 = 0x7f0c024f;

        public static final int sdm_myoffer_banner_ad_layout_320x50 = 0x7f0c0250;

        public static final int sdm_myoffer_banner_ad_layout_320x90 = 0x7f0c0251;

        public static final int sdm_myoffer_banner_ad_layout_728x90 = 0x7f0c0252;

        public static final int sdm_myoffer_banner_ad_layout_no_main_res_320x90 = 0x7f0c0253;

        public static final int sdm_myoffer_banner_ad_layout_pure_picture = 0x7f0c0254;

        public static final int sdm_myoffer_banner_ad_layout_template = 0x7f0c0255;

        public static final int sdm_myoffer_banner_native_ad_layout_300x250 = 0x7f0c0256;

        public static final int sdm_myoffer_banner_native_ad_layout_320x50 = 0x7f0c0257;

        public static final int sdm_myoffer_banner_native_ad_layout_320x90 = 0x7f0c0258;

        public static final int sdm_myoffer_banner_native_ad_layout_728x90 = 0x7f0c0259;

        public static final int sdm_myoffer_banner_native_ad_layout_no_main_res_320x90 = 0x7f0c025a;

        public static final int sdm_myoffer_close_cta_button_layout = 0x7f0c025b;

        public static final int sdm_myoffer_close_header_view = 0x7f0c025c;

        public static final int sdm_myoffer_confirm_dialog = 0x7f0c025d;

        public static final int sdm_myoffer_cta_button_layout = 0x7f0c025e;

        public static final int sdm_myoffer_endcard_improve_red_packet = 0x7f0c025f;

        public static final int sdm_myoffer_endcard_improve_rp_second_endcard = 0x7f0c0260;

        public static final int sdm_myoffer_endcard_improve_second_endcard = 0x7f0c0261;

        public static final int sdm_myoffer_feedback = 0x7f0c0262;

        public static final int sdm_myoffer_feedback_button = 0x7f0c0263;

        public static final int sdm_myoffer_feedback_land = 0x7f0c0264;

        public static final int sdm_myoffer_full_screen = 0x7f0c0265;

        public static final int sdm_myoffer_full_screen_top_panel = 0x7f0c0266;

        public static final int sdm_myoffer_g2c_inner_count_down_view = 0x7f0c0267;

        public static final int sdm_myoffer_g2c_v2_chop_once = 0x7f0c0268;

        public static final int sdm_myoffer_g2c_v2_finger_slide_up = 0x7f0c0269;

        public static final int sdm_myoffer_g2c_v2_finger_slide_up_s = 0x7f0c026a;

        public static final int sdm_myoffer_g2c_v2_full_orientation = 0x7f0c026b;

        public static final int sdm_myoffer_g2c_v2_gesture = 0x7f0c026c;

        public static final int sdm_myoffer_g2c_v2_gesture_v2 = 0x7f0c026d;

        public static final int sdm_myoffer_g2c_v2_hint_text = 0x7f0c026e;

        public static final int sdm_myoffer_g2c_v2_jump_confirm = 0x7f0c026f;

        public static final int sdm_myoffer_g2c_v2_lucky_bag = 0x7f0c0270;

        public static final int sdm_myoffer_g2c_v2_pic_vertify = 0x7f0c0271;

        public static final int sdm_myoffer_g2c_v2_puzzle_v2 = 0x7f0c0272;

        public static final int sdm_myoffer_g2c_v2_question_dialog = 0x7f0c0273;

        public static final int sdm_myoffer_guide_to_click = 0x7f0c0274;

        public static final int sdm_myoffer_guide_to_click_v2 = 0x7f0c0275;

        public static final int sdm_myoffer_h5_template_half_screen = 0x7f0c0276;

        public static final int sdm_myoffer_h5_template_splash = 0x7f0c0277;

        public static final int sdm_myoffer_half_screen_empty_info = 0x7f0c0278;

        public static final int sdm_myoffer_half_screen_horizontal = 0x7f0c0279;

        public static final int sdm_myoffer_half_screen_letter_vertical = 0x7f0c027a;

        public static final int sdm_myoffer_half_screen_vertical = 0x7f0c027b;

        public static final int sdm_myoffer_include_4_element = 0x7f0c027c;

        public static final int sdm_myoffer_include_4_element_banner = 0x7f0c027d;

        public static final int sdm_myoffer_include_4_element_with_disclaimer = 0x7f0c027e;

        public static final int sdm_myoffer_include_4_element_with_feedback = 0x7f0c027f;

        public static final int sdm_myoffer_include_4_element_withbg = 0x7f0c0280;

        public static final int sdm_myoffer_include_banner_video_play_fail = 0x7f0c0281;

        public static final int sdm_myoffer_include_guide2click_container = 0x7f0c0282;

        public static final int sdm_myoffer_include_guide2click_mask = 0x7f0c0283;

        public static final int sdm_myoffer_include_invalid_button = 0x7f0c0284;

        public static final int sdm_myoffer_include_splash_ad_layout_ad_label = 0x7f0c0285;

        public static final int sdm_myoffer_include_splash_ad_layout_skip_area = 0x7f0c0286;

        public static final int sdm_myoffer_include_video_play_fail = 0x7f0c0287;

        public static final int sdm_myoffer_inctask_count_down_skip = 0x7f0c0288;

        public static final int sdm_myoffer_inctask_qa = 0x7f0c0289;

        public static final int sdm_myoffer_large_cta_button_layout = 0x7f0c028a;

        public static final int sdm_myoffer_letter_full_screen = 0x7f0c028b;

        public static final int sdm_myoffer_letter_top_layout = 0x7f0c028c;

        public static final int sdm_myoffer_media_ad_view = 0x7f0c028d;

        public static final int sdm_myoffer_native_player_view = 0x7f0c028e;

        public static final int sdm_myoffer_panel_view_bottom_banner = 0x7f0c028f;

        public static final int sdm_myoffer_panel_view_bottom_banner_without_icon = 0x7f0c0290;

        public static final int sdm_myoffer_panel_view_empty_info = 0x7f0c0291;

        public static final int sdm_myoffer_panel_view_endcard_horizontal_portrait = 0x7f0c0292;

        public static final int sdm_myoffer_panel_view_endcard_landscape = 0x7f0c0293;

        public static final int sdm_myoffer_panel_view_endcard_landscape_without_icon = 0x7f0c0294;

        public static final int sdm_myoffer_panel_view_endcard_portrait_without_icon = 0x7f0c0295;

        public static final int sdm_myoffer_panel_view_endcard_vertical_portrait = 0x7f0c0296;

        public static final int sdm_myoffer_panel_view_full_screen_empty_info = 0x7f0c0297;

        public static final int sdm_myoffer_panel_view_horizontal = 0x7f0c0298;

        public static final int sdm_myoffer_panel_view_horizontal_without_icon = 0x7f0c0299;

        public static final int sdm_myoffer_panel_view_letter = 0x7f0c029a;

        public static final int sdm_myoffer_panel_view_vertical = 0x7f0c029b;

        public static final int sdm_myoffer_panel_view_vertical_without_icon = 0x7f0c029c;

        public static final int sdm_myoffer_scale_first = 0x7f0c029d;

        public static final int sdm_myoffer_scale_second = 0x7f0c029e;

        public static final int sdm_myoffer_scale_third = 0x7f0c029f;

        public static final int sdm_myoffer_shake_border_thumb = 0x7f0c02a0;

        public static final int sdm_myoffer_shake_native_border_thumb = 0x7f0c02a1;

        public static final int sdm_myoffer_shake_text_hint = 0x7f0c02a2;

        public static final int sdm_myoffer_shake_text_hint_splash = 0x7f0c02a3;

        public static final int sdm_myoffer_shake_text_hint_splash_bottom = 0x7f0c02a4;

        public static final int sdm_myoffer_shake_text_hint_white = 0x7f0c02a5;

        public static final int sdm_myoffer_simple_guide_to_click = 0x7f0c02a6;

        public static final int sdm_myoffer_simple_guide_to_click_cta = 0x7f0c02a7;

        public static final int sdm_myoffer_simple_guide_to_click_s = 0x7f0c02a8;

        public static final int sdm_myoffer_simple_media_ad_view = 0x7f0c02a9;

        public static final int sdm_myoffer_simple_player_banner_media_ad_view = 0x7f0c02aa;

        public static final int sdm_myoffer_simple_player_media_ad_view = 0x7f0c02ab;

        public static final int sdm_myoffer_simple_player_no_g2c_media_ad_view = 0x7f0c02ac;

        public static final int sdm_myoffer_special_note = 0x7f0c02ad;

        public static final int sdm_myoffer_special_note_simple = 0x7f0c02ae;

        public static final int sdm_myoffer_splash_ad_layout_asseblem_card_horizontal = 0x7f0c02af;

        public static final int sdm_myoffer_splash_ad_layout_asseblem_card_vertical = 0x7f0c02b0;

        public static final int sdm_myoffer_splash_ad_layout_asseblem_vertical_land = 0x7f0c02b1;

        public static final int sdm_myoffer_splash_ad_layout_asseblem_vertical_port = 0x7f0c02b2;

        public static final int sdm_myoffer_splash_ad_layout_single_bottom_slide = 0x7f0c02b3;

        public static final int sdm_myoffer_splash_ad_layout_single_land = 0x7f0c02b4;

        public static final int sdm_myoffer_splash_ad_layout_single_port = 0x7f0c02b5;

        public static final int sdm_myoffer_splash_endcard = 0x7f0c02b6;

        public static final int sdm_myoffer_splash_shake_button = 0x7f0c02b7;

        public static final int sdm_myoffer_splash_shake_hint_text = 0x7f0c02b8;

        public static final int sdm_myoffer_template_left_image = 0x7f0c02b9;

        public static final int sdm_myoffer_template_left_text = 0x7f0c02ba;

        public static final int sdm_myoffer_template_text_float = 0x7f0c02bb;

        public static final int sdm_myoffer_template_top_image = 0x7f0c02bc;

        public static final int sdm_myoffer_template_top_text = 0x7f0c02bd;

        public static final int sdm_myoffer_thirdparty_full_screen = 0x7f0c02be;

        public static final int sdm_myoffer_web_banner_ad_layout = 0x7f0c02bf;

        public static final int sdm_myoffer_web_splash_ad_layout = 0x7f0c02c0;

        public static final int sdm_web_load_fail_refresh = 0x7f0c02c1;

        private layout() {}
    }

    public static final class string {



        public static final int sdm_basead_ad_text = 0x7f0f0247;

        public static final int sdm_basead_click_empty = 0x7f0f0248;

        public static final int sdm_basead_click_fail = 0x7f0f0249;

        public static final int sdm_btn_cancel = 0x7f0f024a;

        public static final int sdm_btn_install = 0x7f0f024b;

        public static final int sdm_btn_install_tip = 0x7f0f024c;

        public static final int sdm_btn_open = 0x7f0f024d;

        public static final int sdm_btn_open_tip = 0x7f0f024e;

        public static final int sdm_confirm_dialog_application_desc = 0x7f0f024f;

        public static final int sdm_confirm_dialog_application_permission = 0x7f0f0250;

        public static final int sdm_confirm_dialog_download_now = 0x7f0f0251;

        public static final int sdm_confirm_dialog_give_up = 0x7f0f0252;

        public static final int sdm_confirm_dialog_install_give_up = 0x7f0f0253;

        public static final int sdm_confirm_dialog_privacy_agreement = 0x7f0f0254;

        public static final int sdm_confirm_dialog_publisher = 0x7f0f0255;

        public static final int sdm_confirm_dialog_version = 0x7f0f0256;

        public static final int sdm_cta_download_finished = 0x7f0f0257;

        public static final int sdm_cta_download_installed = 0x7f0f0258;

        public static final int sdm_cta_download_paused = 0x7f0f0259;

        public static final int sdm_cta_downloading = 0x7f0f025a;

        public static final int sdm_location_allow = 0x7f0f025b;

        public static final int sdm_location_ask_title = 0x7f0f025c;

        public static final int sdm_location_deny = 0x7f0f025d;

        public static final int sdm_myoffer_anim_reward_exit_confirm_continue = 0x7f0f025e;

        public static final int sdm_myoffer_anim_reward_exit_confirm_msg = 0x7f0f025f;

        public static final int sdm_myoffer_click_no_response = 0x7f0f0260;

        public static final int sdm_myoffer_confirm_msg = 0x7f0f0261;

        public static final int sdm_myoffer_continue = 0x7f0f0262;

        public static final int sdm_myoffer_count_down_finish_rewarded = 0x7f0f0263;

        public static final int sdm_myoffer_count_down_to_rewarded = 0x7f0f0264;

        public static final int sdm_myoffer_cta_install_now = 0x7f0f0265;

        public static final int sdm_myoffer_cta_learn_more = 0x7f0f0266;

        public static final int sdm_myoffer_feedback_abnormal = 0x7f0f0267;

        public static final int sdm_myoffer_feedback_black_white_screen = 0x7f0f0268;

        public static final int sdm_myoffer_feedback_can_not_close = 0x7f0f0269;

        public static final int sdm_myoffer_feedback_fraud_ads = 0x7f0f026a;

        public static final int sdm_myoffer_feedback_hint = 0x7f0f026b;

        public static final int sdm_myoffer_feedback_induce_click = 0x7f0f026c;

        public static final int sdm_myoffer_feedback_not_interesting = 0x7f0f026d;

        public static final int sdm_myoffer_feedback_plagiarism = 0x7f0f026e;

        public static final int sdm_myoffer_feedback_report = 0x7f0f026f;

        public static final int sdm_myoffer_feedback_submit = 0x7f0f0270;

        public static final int sdm_myoffer_feedback_suggestion = 0x7f0f0271;

        public static final int sdm_myoffer_feedback_text = 0x7f0f0272;

        public static final int sdm_myoffer_feedback_video_freeze = 0x7f0f0273;

        public static final int sdm_myoffer_feedback_violation_of_laws = 0x7f0f0274;

        public static final int sdm_myoffer_feedback_vulgar_porn = 0x7f0f0275;

        public static final int sdm_myoffer_g2c_chop_once_subtitle = 0x7f0f0276;

        public static final int sdm_myoffer_g2c_chop_once_title = 0x7f0f0277;

        public static final int sdm_myoffer_g2c_fuu_ori_hint = 0x7f0f0278;

        public static final int sdm_myoffer_g2c_fuu_ori_hint_small = 0x7f0f0279;

        public static final int sdm_myoffer_g2c_hint_text = 0x7f0f027a;

        public static final int sdm_myoffer_g2c_inner_ct_cta = 0x7f0f027b;

        public static final int sdm_myoffer_g2c_inner_ct_hint = 0x7f0f027c;

        public static final int sdm_myoffer_g2c_inner_ct_subtitle = 0x7f0f027d;

        public static final int sdm_myoffer_g2c_inner_ct_tile_end = 0x7f0f027e;

        public static final int sdm_myoffer_g2c_inner_ct_tile_start = 0x7f0f027f;

        public static final int sdm_myoffer_g2c_inner_ct_title = 0x7f0f0280;

        public static final int sdm_myoffer_g2c_jump_confirm_hint_text1 = 0x7f0f0281;

        public static final int sdm_myoffer_g2c_jump_confirm_hint_text2 = 0x7f0f0282;

        public static final int sdm_myoffer_g2c_jump_confirm_ignore = 0x7f0f0283;

        public static final int sdm_myoffer_g2c_lucky_bag_subtitle = 0x7f0f0284;

        public static final int sdm_myoffer_g2c_lucky_bag_title = 0x7f0f0285;

        public static final int sdm_myoffer_g2c_puzzle_v2_hint = 0x7f0f0286;

        public static final int sdm_myoffer_g2c_puzzle_v2_subtitle = 0x7f0f0287;

        public static final int sdm_myoffer_g2c_puzzle_v2_title = 0x7f0f0288;

        public static final int sdm_myoffer_g2c_question_dialog_default_answer = 0x7f0f0289;

        public static final int sdm_myoffer_g2c_question_dialog_hint = 0x7f0f028a;

        public static final int sdm_myoffer_g2c_question_dialog_title = 0x7f0f028b;

        public static final int sdm_myoffer_g2c_seek_to_click = 0x7f0f028c;

        public static final int sdm_myoffer_g2c_slide_to_click = 0x7f0f028d;

        public static final int sdm_myoffer_g2c_slide_to_click2 = 0x7f0f028e;

        public static final int sdm_myoffer_give_up = 0x7f0f028f;

        public static final int sdm_myoffer_inctask_cts_completed = 0x7f0f0290;

        public static final int sdm_myoffer_inctask_cts_completed_cta = 0x7f0f0291;

        public static final int sdm_myoffer_inctask_cts_cta_text = 0x7f0f0292;

        public static final int sdm_myoffer_inctask_cts_hint = 0x7f0f0293;

        public static final int sdm_myoffer_inctask_cts_hint2 = 0x7f0f0294;

        public static final int sdm_myoffer_inctask_cts_subtitle = 0x7f0f0295;

        public static final int sdm_myoffer_inctask_cts_time = 0x7f0f0296;

        public static final int sdm_myoffer_inctask_cts_title = 0x7f0f0297;

        public static final int sdm_myoffer_inctask_qa_default_wrong = 0x7f0f0298;

        public static final int sdm_myoffer_inctask_qa_subtitle = 0x7f0f0299;

        public static final int sdm_myoffer_inctask_qa_title = 0x7f0f029a;

        public static final int sdm_myoffer_inctask_qa_toast_right = 0x7f0f029b;

        public static final int sdm_myoffer_inctask_qa_toast_wrong = 0x7f0f029c;

        public static final int sdm_myoffer_intercept_web_file_download = 0x7f0f029d;

        public static final int sdm_myoffer_minor_cta_text = 0x7f0f029e;

        public static final int sdm_myoffer_next_step = 0x7f0f029f;

        public static final int sdm_myoffer_panel_disclaimer = 0x7f0f02a0;

        public static final int sdm_myoffer_panel_funtion = 0x7f0f02a1;

        public static final int sdm_myoffer_panel_permission = 0x7f0f02a2;

        public static final int sdm_myoffer_panel_privacy = 0x7f0f02a3;

        public static final int sdm_myoffer_panel_version = 0x7f0f02a4;

        public static final int sdm_myoffer_red_packet_bless_text = 0x7f0f02a5;

        public static final int sdm_myoffer_red_packet_cta_text = 0x7f0f02a6;

        public static final int sdm_myoffer_red_packet_currency = 0x7f0f02a7;

        public static final int sdm_myoffer_red_packet_hint_link4_text = 0x7f0f02a8;

        public static final int sdm_myoffer_red_packet_hint_linkother_text = 0x7f0f02a9;

        public static final int sdm_myoffer_red_packet_title_text = 0x7f0f02aa;

        public static final int sdm_myoffer_reward_exit_confirm_continue = 0x7f0f02ab;

        public static final int sdm_myoffer_reward_exit_confirm_give_up = 0x7f0f02ac;

        public static final int sdm_myoffer_reward_exit_confirm_msg = 0x7f0f02ad;

        public static final int sdm_myoffer_reward_exit_tips_msg = 0x7f0f02ae;

        public static final int sdm_myoffer_reward_tips = 0x7f0f02af;

        public static final int sdm_myoffer_reward_tips_rewarded = 0x7f0f02b0;

        public static final int sdm_myoffer_rp_second_endcard_title = 0x7f0f02b1;

        public static final int sdm_myoffer_rp_second_hint_link4_text = 0x7f0f02b2;

        public static final int sdm_myoffer_rp_second_hint_linkother_text = 0x7f0f02b3;

        public static final int sdm_myoffer_second_endcard_title = 0x7f0f02b4;

        public static final int sdm_myoffer_shake_desc = 0x7f0f02b5;

        public static final int sdm_myoffer_shake_full_title = 0x7f0f02b6;

        public static final int sdm_myoffer_shake_full_title_download_type = 0x7f0f02b7;

        public static final int sdm_myoffer_shake_simple_title = 0x7f0f02b8;

        public static final int sdm_myoffer_shake_simple_title2 = 0x7f0f02b9;

        public static final int sdm_myoffer_shake_title = 0x7f0f02ba;

        public static final int sdm_myoffer_slide_hint = 0x7f0f02bb;

        public static final int sdm_myoffer_special_note_cancel = 0x7f0f02bc;

        public static final int sdm_myoffer_special_note_delay_click = 0x7f0f02bd;

        public static final int sdm_myoffer_special_note_delay_click_simple = 0x7f0f02be;

        public static final int sdm_myoffer_splash_asseblem_card_cta_text = 0x7f0f02bf;

        public static final int sdm_myoffer_splash_asseblem_card_title = 0x7f0f02c0;

        public static final int sdm_myoffer_splash_bottom_hint = 0x7f0f02c1;

        public static final int sdm_myoffer_splash_bottom_hint2 = 0x7f0f02c2;

        public static final int sdm_myoffer_splash_skip_text = 0x7f0f02c3;

        public static final int sdm_myoffer_sub_close_default_skip_text = 0x7f0f02c4;

        public static final int sdm_myoffer_sub_close_default_text = 0x7f0f02c5;

        public static final int sdm_myoffer_sub_close_default_title = 0x7f0f02c6;

        public static final int sdm_myoffer_tap_for_detail = 0x7f0f02c7;

        public static final int sdm_myoffer_tap_for_detail2 = 0x7f0f02c8;

        public static final int sdm_myoffer_video_paly_fail_tips = 0x7f0f02c9;

        public static final int sdm_myoffer_webview_reload = 0x7f0f02ca;

        public static final int sdm_notification_click_to_install = 0x7f0f02cb;

        public static final int sdm_notification_click_to_open = 0x7f0f02cc;

        public static final int sdm_notification_click_to_retry = 0x7f0f02cd;

        public static final int sdm_notification_continue_to_download = 0x7f0f02ce;

        public static final int sdm_notification_in_download = 0x7f0f02cf;

        public static final int sdm_notification_in_download_or_pause = 0x7f0f02d0;

        public static final int sdm_notification_waiting_for_download = 0x7f0f02d1;

        public static final int sdm_notification_waiting_for_download_or_pause = 0x7f0f02d2;

        public static final int sdm_sample_dialog_confirm = 0x7f0f02d3;

        public static final int sdm_sample_dialog_download_app = 0x7f0f02d4;

        public static final int sdm_sample_dialog_give_up = 0x7f0f02d5;

        public static final int sdm_sample_dialog_install_app = 0x7f0f02d6;

        public static final int sdm_web_download_file_cancel = 0x7f0f02d7;

        public static final int sdm_web_download_file_confirm = 0x7f0f02d8;

        public static final int sdm_web_download_file_confirm_title = 0x7f0f02d9;

        public static final int sdm_web_land_page_dialog_stay = 0x7f0f02da;

        public static final int sdm_web_land_page_dialog_title = 0x7f0f02db;

        public static final int sdm_web_land_page_dialog_yes = 0x7f0f02dc;

        public static final int sdm_web_load_fail_hint = 0x7f0f02dd;

        public static final int sdm_web_load_fail_refresh = 0x7f0f02de;

        private string() {}
    }

    public static final class style {



        public static final int sdm_myoffer_banner_close_view = 0x7f100275;

        public static final int sdm_myoffer_banner_privacy_text_style = 0x7f100276;

        public static final int sdm_myoffer_banner_versionname_text_style = 0x7f100277;

        public static final int sdm_myoffer_feedback_dialog = 0x7f100278;

        public static final int sdm_myoffer_feedback_textview_style = 0x7f100279;

        public static final int sdm_myoffer_feedback_textview_style_land = 0x7f10027a;

        public static final int sdm_myoffer_feedback_title = 0x7f10027b;

        public static final int sdm_myoffer_half_screen = 0x7f10027c;

        public static final int sdm_myoffer_half_screen_fit_by_o = 0x7f10027d;

        public static final int sdm_myoffer_single_line = 0x7f10027e;

        public static final int sdm_myoffer_single_line_nofontpadding = 0x7f10027f;

        public static final int sdm_style_full_screen_translucent_dialog = 0x7f100280;

        public static final int sdm_system_dialog = 0x7f100281;

        private style() {}
    }

    public static final class xml {



        public static final int sdm_file_paths = 0x7f12000c;

        private xml() {}
    }
}
