package com.fenvadex.edgebordermusic.lc;

/**
 * Auto-generated class for resource identification.
 * Must be public so other classes can access resources.
 */
public final class R {

    private R() {} // Prevent instantiation

    public static final class array {
        private array() {}

        public static final int com_google_android_gms_fonts_certs     = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod= 2130903042;
        public static final int preloaded_fonts                        = 2130903043;
    }

    public static final class color {
        private color() {}

        public static final int bg_color                    = 0x7f060021;
        public static final int black                       = 0x7f060022;
        public static final int colorAccent                 = 0x7f060034;
        public static final int colorPrimary                = 0x7f060035;
        public static final int colorPrimaryDark            = 0x7f060036;
        public static final int dialog_bg_color             = 0x7f060068;
        public static final int dialog_button_normal_color  = 0x7f060069;
        public static final int dialog_button_press_color   = 0x7f06006a;
        public static final int dialog_button_text_color    = 0x7f06006b;
        public static final int dialog_button_text_select_color = 0x7f06006c;
        public static final int dialog_header_color         = 0x7f06006d;
        public static final int dialog_message_color        = 0x7f06006e;
        public static final int eu_consent__button_stroke_color = 0x7f060075;
        public static final int eu_consent_black            = 0x7f060076;
        public static final int eu_consent_button_normal_color = 0x7f060077;
        public static final int eu_consent_button_press_color  = 0x7f060078;
        public static final int eu_consent_dialog_bg_color     = 0x7f060079;
        public static final int eu_consent_dialog_button_normal_color = 0x7f06007a;
        public static final int eu_consent_dialog_button_press_color  = 0x7f06007b;
        public static final int eu_consent_dialog_button_text_color   = 0x7f06007c;
        public static final int eu_consent_dialog_button_text_select_color = 0x7f06007d;
        public static final int eu_consent_dialog_header_color = 0x7f06007e;
        public static final int eu_consent_dialog_message_color= 0x7f06007f;
        public static final int eu_consent_material_blue   = 0x7f060080;
        public static final int eu_consent_material_green  = 0x7f060081;
        public static final int eu_consent_material_red    = 0x7f060082;
        public static final int eu_consent_mywork_bg_normal  = 0x7f060083;
        public static final int eu_consent_mywork_bg_pressed = 0x7f060084;
        public static final int eu_consent_native_ad_text_bg  = 0x7f060085;
        public static final int eu_consent_native_ad_txt_border_color= 0x7f060086;
        public static final int eu_consent_native_border_color    = 0x7f060087;
        public static final int eu_consent_native_install_btn_color = 0x7f060088;
        public static final int eu_consent_native_install_btn_press_color = 0x7f060089;
        public static final int eu_consent_native_off_white_color= 0x7f06008a;
        public static final int eu_consent_native_text_color_summery = 0x7f06008b;
        public static final int eu_consent_native_text_color_title   = 0x7f06008c;
        public static final int eu_consent_rel_press_color        = 0x7f06008d;
        public static final int eu_consent_setting_rel_press_color= 0x7f06008e;
        public static final int eu_consent_setting_text_color_summery = 0x7f06008f;
        public static final int eu_consent_setting_text_color_title   = 0x7f060090;
        public static final int eu_consent_setting_view_color     = 0x7f060091;
        public static final int eu_consent_start_bg_normal        = 0x7f060092;
        public static final int eu_consent_start_bg_pressed       = 0x7f060093;
        public static final int eu_consent_text_color             = 0x7f060094;
        public static final int eu_consent_text_color_summery     = 0x7f060095;
        public static final int eu_consent_text_color_title       = 0x7f060096;
        public static final int eu_consent_text_hint_color        = 0x7f060097;
        public static final int eu_consent_transparent            = 0x7f060098;
        public static final int eu_consent_view_color             = 0x7f060099;
        public static final int eu_consent_white                  = 0x7f06009a;
        public static final int exit_dialog_bg_color              = 0x7f06009b;
        public static final int exit_dialog_cancel_button_color   = 0x7f06009c;
        public static final int exit_dialog_cancel_button_press_color = 0x7f06009d;
        public static final int exit_dialog_cancel_button_text_color  = 0x7f06009e;
        public static final int exit_dialog_continue_button_color = 0x7f06009f;
        public static final int exit_dialog_continue_button_press_color = 0x7f0600a0;
        public static final int exit_dialog_continue_button_stroke_color = 0x7f0600a1;
        public static final int exit_dialog_continue_button_text_color   = 0x7f0600a2;
        public static final int exit_dialog_header_bg_color       = 0x7f0600a3;
        public static final int exit_dialog_header_text_color     = 0x7f0600a4;
        public static final int exit_dialog_message_text_color    = 0x7f0600a5;
        public static final int exit_header_text_color            = 0x7f0600a6;
        public static final int exit_white_press                  = 0x7f0600a7;
        public static final int exit_white_transparent            = 0x7f0600a8;
        public static final int native_ad_text_bg                 = 0x7f060286;
        public static final int native_ad_text_bg_color           = 0x7f060287;
        public static final int native_ad_txt_border_color        = 0x7f060288;
        public static final int native_bg_color                   = 0x7f060289;
        public static final int native_border_color               = 0x7f06028a;
        public static final int native_install_btn_color          = 0x7f06028b;
        public static final int native_install_btn_press_color    = 0x7f06028c;
        public static final int native_off_white_color            = 0x7f06028d;
        public static final int native_rating_empty_color         = 0x7f06028e;
        public static final int native_rating_fill_color          = 0x7f06028f;
        public static final int native_text_color_summery         = 0x7f060290;
        public static final int native_text_color_title           = 0x7f060291;
        public static final int purple_200                        = 0x7f06029c;
        public static final int purple_500                        = 0x7f06029d;
        public static final int purple_700                        = 0x7f06029e;
        public static final int rate_dialog_bg_color              = 0x7f0602a0;
        public static final int rate_dialog_cancel_button_normal_color = 0x7f0602a1;
        public static final int rate_dialog_cancel_button_press_color  = 0x7f0602a2;
        public static final int rate_dialog_cancel_button_text_color   = 0x7f0602a3;
        public static final int rate_dialog_continue_button_normal_color = 0x7f0602a4;
        public static final int rate_dialog_continue_button_press_color  = 0x7f0602a5;
        public static final int rate_dialog_continue_button_text_color   = 0x7f0602a6;
        public static final int rate_dialog_header_bg_color       = 0x7f0602a7;
        public static final int rate_dialog_header_text_color     = 0x7f0602a8;
        public static final int rate_dialog_message_text_color    = 0x7f0602a9;
        public static final int teal_200                          = 0x7f0602b6;
        public static final int teal_700                          = 0x7f0602b7;
        public static final int text_color                        = 0x7f0602bb;
        public static final int transparent                       = 0x7f0602c1;
        public static final int transprent                        = 0x7f0602c2;
        public static final int white                             = 0x7f0602c3;
    }

    public static final class dimen {
        private dimen() {}

        public static final int ad_banner_height            = 0x7f07034a;
        public static final int ad_bottom_margin            = 0x7f07034b;
        public static final int ad_choices_icon_height      = 0x7f07034c;
        public static final int ad_choices_icon_width       = 0x7f07034d;
        public static final int ad_margin_below             = 0x7f07034e;
        public static final int ad_native_banner_height     = 0x7f07034f;
        public static final int ad_native_height            = 0x7f070350;
        public static final int ad_rectangle_height         = 0x7f070351;
        public static final int ad_side_margin              = 0x7f070352;
        public static final int dialog_button_height        = 0x7f070393;
        public static final int dialog_button_rel_height    = 0x7f070394;
        public static final int dialog_button_text_size     = 0x7f070395;
        public static final int dialog_button_width         = 0x7f070396;
        public static final int dialog_header_text_size     = 0x7f070397;
        public static final int dialog_message_text_size    = 0x7f070398;
        public static final int eu_consent_dialog_margin_left      = 0x7f07039b;
        public static final int eu_consent_dialog_margin_right     = 0x7f07039c;
        public static final int eu_consent_effect_thumb_padding    = 0x7f07039d;
        public static final int eu_consent_effect_thumb_paddingleft= 0x7f07039e;
        public static final int eu_consent_setting_card_height     = 0x7f07039f;
        public static final int eu_consent_setting_rel_height      = 0x7f0703a0;
        public static final int eu_consent_setting_text_size_summary= 0x7f0703a1;
        public static final int eu_consent_setting_text_size_title = 0x7f0703a2;
        public static final int eu_consent_setting_view_height     = 0x7f0703a3;
        public static final int eu_dialog_margin_left              = 0x7f0703a4;
        public static final int eu_dialog_margin_right             = 0x7f0703a5;
        public static final int exit_screen_button_height          = 0x7f0703a6;
        public static final int exit_screen_button_rel_height      = 0x7f0703a7;
        public static final int exit_screen_button_text_size       = 0x7f0703a8;
        public static final int exit_screen_button_width           = 0x7f0703a9;
        public static final int exit_screen_header_text_size       = 0x7f0703aa;
        public static final int exit_screen_message_text_size      = 0x7f0703ab;
        public static final int fb_ad_left_margin                  = 0x7f0703af;
        public static final int fb_ad_right_margin                 = 0x7f0703b0;
        public static final int fb_ad_top_margin                   = 0x7f0703b1;
        public static final int fb_ads_below_margin                = 0x7f0703b2;
        public static final int fb_ads_side_margin                 = 0x7f0703b3;
        public static final int fb_native_stroke_size              = 0x7f0703b4;
        public static final int normalPadding                      = 0x7f070548;
        public static final int setting_rel_height                 = 0x7f070558;
        public static final int setting_text_margin_left           = 0x7f070559;
        public static final int setting_text_size_summary          = 0x7f07055a;
        public static final int setting_text_size_title            = 0x7f07055b;
        public static final int setting_view_height                = 0x7f07055c;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ad = 0x7f080056;
        public static final int aod = 0x7f08005a;
        public static final int arrow = 0x7f08005b;
        public static final int back = 0x7f08005e;
        public static final int bg_thumb_switch = 0x7f08005f;
        public static final int bg_track_switch = 0x7f080060;
        public static final int button_blue = 0x7f080069;
        public static final int charging = 0x7f08006a;
        public static final int check_border = 0x7f08006b;
        public static final int circle = 0x7f08006c;
        public static final int custom_thumb = 0x7f080082;
        public static final int custom_track = 0x7f080083;
        public static final int day_selector = 0x7f080084;
        public static final int dayselectionunselected = 0x7f080085;
        public static final int daysselectionselected = 0x7f080086;
        public static final int dialog_background = 0x7f08008c;
        public static final int dialog_background_dark = 0x7f08008d;
        public static final int dialog_button_normal = 0x7f08008e;
        public static final int dialog_button_press = 0x7f08008f;
        public static final int dialog_button_selector = 0x7f080090;
        public static final int dialog_button_text_selector = 0x7f080091;
        public static final int dialog_layout_corner = 0x7f080092;
        public static final int drawable_switch = 0x7f080093;
        public static final int edge_light = 0x7f080094;
        public static final int enter = 0x7f080095;
        public static final int eu_consent_button_normal = 0x7f080096;
        public static final int eu_consent_button_press = 0x7f080097;
        public static final int eu_consent_button_selector = 0x7f080098;
        public static final int eu_consent_dialog_background = 0x7f080099;
        public static final int eu_consent_dialog_background_dark = 0x7f08009a;
        public static final int eu_consent_dialog_button_normal = 0x7f08009b;
        public static final int eu_consent_dialog_button_press = 0x7f08009c;
        public static final int eu_consent_dialog_button_selector = 0x7f08009d;
        public static final int eu_consent_dialog_button_text_selector = 0x7f08009e;
        public static final int eu_consent_ic_stat_notify = 0x7f08009f;
        public static final int eu_consent_round_loading = 0x7f0800a0;
        public static final int eu_consent_round_progress = 0x7f0800a1;
        public static final int eu_consent_setting_rel_selector = 0x7f0800a2;
        public static final int eu_consent_splash_skip_button_normal = 0x7f0800a3;
        public static final int eu_consent_splash_skip_button_press = 0x7f0800a4;
        public static final int eu_consent_splash_skip_button_selector = 0x7f0800a5;
        public static final int exit_screen_button_no_normal = 0x7f0800a6;
        public static final int exit_screen_button_no_press = 0x7f0800a7;
        public static final int exit_screen_button_no_selector = 0x7f0800a8;
        public static final int exit_screen_button_normal = 0x7f0800a9;
        public static final int exit_screen_button_press = 0x7f0800aa;
        public static final int exit_screen_button_selector = 0x7f0800ab;
        public static final int exit_screen_white_rounded_bg = 0x7f0800ac;
        public static final int girdent_border = 0x7f0800ad;
        public static final int ic_back = 0x7f0800b0;
        public static final int ic_exit_logo = 0x7f0800b5;
        public static final int ic_info = 0x7f0800b6;
        public static final int ic_launcher_background = 0x7f0800b8;
        public static final int ic_launcher_foreground = 0x7f0800b9;
        public static final int ic_next = 0x7f0800c1;
        public static final int icn = 0x7f0800c4;
        public static final int icon_border = 0x7f0800c6;
        public static final int info = 0x7f0800c7;
        public static final int main_border = 0x7f0800d0;
        public static final int music = 0x7f0800e5;
        public static final int native_ad_background = 0x7f0800e6;
        public static final int native_ad_text_bg = 0x7f0800e7;
        public static final int native_ad_text_border = 0x7f0800e8;
        public static final int native_install_btn_normal = 0x7f0800e9;
        public static final int native_install_btn_press = 0x7f0800ea;
        public static final int native_install_btn_selector = 0x7f0800eb;
        public static final int notch = 0x7f0800ed;
        public static final int off = 0x7f0800fa;
        public static final int on = 0x7f0800fd;
        public static final int one_bg = 0x7f0800fe;
        public static final int rate_dialog_cancel_button_normal = 0x7f0800ff;
        public static final int rate_dialog_cancel_button_press = 0x7f080100;
        public static final int rate_dialog_cancel_button_selector = 0x7f080101;
        public static final int rate_dialog_continue_button_normal = 0x7f080102;
        public static final int rate_dialog_continue_button_press = 0x7f080103;
        public static final int rate_dialog_continue_button_selector = 0x7f080104;
        public static final int round_loading = 0x7f080105;
        public static final int round_progress = 0x7f080106;
        public static final int seekbar_bg = 0x7f080107;
        public static final int setting_rel_selector = 0x7f080108;
        public static final int setting_seek = 0x7f080109;
        public static final int shape_primary_ring = 0x7f08010a;
        public static final int splash_bg = 0x7f08010b;
        public static final int splash_ic = 0x7f08010c;
        public static final int square = 0x7f08010d;
        public static final int stroke_ring = 0x7f08010e;
        public static final int theme0 = 0x7f080111;
        public static final int theme1 = 0x7f080112;
        public static final int theme2 = 0x7f080113;
        public static final int theme3 = 0x7f080114;
        public static final int theme4 = 0x7f080115;
        public static final int theme5 = 0x7f080116;
        public static final int theme_1 = 0x7f080117;
        public static final int theme_10 = 0x7f080118;
        public static final int theme_11 = 0x7f080119;
        public static final int theme_12 = 0x7f08011a;
        public static final int theme_13 = 0x7f08011b;
        public static final int theme_14 = 0x7f08011c;
        public static final int theme_15 = 0x7f08011d;
        public static final int theme_16 = 0x7f08011e;
        public static final int theme_17 = 0x7f08011f;
        public static final int theme_18 = 0x7f080120;
        public static final int theme_19 = 0x7f080121;
        public static final int theme_2 = 0x7f080122;
        public static final int theme_3 = 0x7f080123;
        public static final int theme_4 = 0x7f080124;
        public static final int theme_5 = 0x7f080125;
        public static final int theme_6 = 0x7f080126;
        public static final int theme_7 = 0x7f080127;
        public static final int theme_8 = 0x7f080128;
        public static final int theme_9 = 0x7f080129;
        public static final int three_bg = 0x7f08012a;
        public static final int thumb_1 = 0x7f08012b;
        public static final int thumb_10 = 0x7f08012c;
        public static final int thumb_11 = 0x7f08012d;
        public static final int thumb_12 = 0x7f08012e;
        public static final int thumb_13 = 0x7f08012f;
        public static final int thumb_14 = 0x7f080130;
        public static final int thumb_15 = 0x7f080131;
        public static final int thumb_16 = 0x7f080132;
        public static final int thumb_17 = 0x7f080133;
        public static final int thumb_18 = 0x7f080134;
        public static final int thumb_19 = 0x7f080135;
        public static final int thumb_2 = 0x7f080136;
        public static final int thumb_3 = 0x7f080137;
        public static final int thumb_4 = 0x7f080138;
        public static final int thumb_5 = 0x7f080139;
        public static final int thumb_6 = 0x7f08013a;
        public static final int thumb_7 = 0x7f08013b;
        public static final int thumb_8 = 0x7f08013c;
        public static final int thumb_9 = 0x7f08013d;
        public static final int title = 0x7f08013e;
        public static final int two_bg = 0x7f080141;
    }

    public static final class font {
        private font() {}

        public static final int abc           = 0x7f090000;
        public static final int mulish_bold   = 0x7f090001;
        public static final int mulish_medium = 0x7f090002;
        public static final int roboto_bold   = 0x7f090003;
        public static final int roboto_medium = 0x7f090004;
        public static final int roboto_regular= 0x7f090005;
    }

    public static final class id {
        private id() {}

        public static final int AODchargingservice                = 0x7f0a0001;
        public static final int EODserviceswitch                  = 0x7f0a0005;
        public static final int aa                                = 0x7f0a0010;
        public static final int ad_advertiser                     = 0x7f0a0049;
        public static final int ad_app_icon                       = 0x7f0a004a;
        public static final int ad_attribution                    = 0x7f0a004b;
        public static final int ad_body                           = 0x7f0a004c;
        public static final int ad_call_to_action                 = 0x7f0a004d;
        public static final int ad_headline                       = 0x7f0a004e;
        public static final int ad_layout                         = 0x7f0a004f;
        public static final int ad_media                          = 0x7f0a0050;
        public static final int ad_price                          = 0x7f0a0051;
        public static final int ad_stars                          = 0x7f0a0052;
        public static final int ad_store                          = 0x7f0a0053;
        public static final int aod                               = 0x7f0a0062;
        public static final int app_aod                           = 0x7f0a0063;
        public static final int app_exit_btn_no                   = 0x7f0a0064;
        public static final int app_exit_btn_yes                  = 0x7f0a0065;
        public static final int app_exit_lbl_header_exit          = 0x7f0a0066;
        public static final int app_exit_lbl_no                   = 0x7f0a0067;
        public static final int app_exit_lbl_yes                  = 0x7f0a0068;
        public static final int app_exit_rel_header               = 0x7f0a0069;
        public static final int app_exit_rel_message              = 0x7f0a006a;
        public static final int app_exit_rel_top                  = 0x7f0a006b;
        public static final int app_icon_main                     = 0x7f0a006c;
        public static final int app_icon_main2                    = 0x7f0a006d;
        public static final int app_light_                        = 0x7f0a006e;
        public static final int app_light_off                     = 0x7f0a006f;
        public static final int app_st                            = 0x7f0a0070;
        public static final int app_st1                           = 0x7f0a0071;
        public static final int apply                             = 0x7f0a0072;
        public static final int chargingservice                   = 0x7f0a009b;
        public static final int checkCircle                       = 0x7f0a009c;
        public static final int checkRound                        = 0x7f0a009d;
        public static final int cv1                               = 0x7f0a00be;
        public static final int cv2                               = 0x7f0a00bf;
        public static final int cv3                               = 0x7f0a00c0;
        public static final int cv4                               = 0x7f0a00c1;
        public static final int cv5                               = 0x7f0a00c2;
        public static final int dialog_conform_btn_no             = 0x7f0a00d1;
        public static final int dialog_conform_btn_yes            = 0x7f0a00d2;
        public static final int dialog_conform_button_layout      = 0x7f0a00d3;
        public static final int dialog_conform_header_layout      = 0x7f0a00d4;
        public static final int dialog_conform_main_layout        = 0x7f0a00d5;
        public static final int dialog_conform_message_layout     = 0x7f0a00d6;
        public static final int dialog_conform_txt_header         = 0x7f0a00d7;
        public static final int dialog_conform_txt_message        = 0x7f0a00d8;
        public static final int dialog_loading_message_layout     = 0x7f0a00d9;
        public static final int dialog_loading_rel_main           = 0x7f0a00da;
        public static final int dialog_loading_txt_message        = 0x7f0a00db;
        public static final int dialog_rate_animation_view        = 0x7f0a00dc;
        public static final int dialog_rate_btn_cancel            = 0x7f0a00dd;
        public static final int dialog_rate_btn_continue          = 0x7f0a00de;
        public static final int dialog_rate_btn_yes               = 0x7f0a00df;
        public static final int dialog_rate_rel_buttons           = 0x7f0a00e0;
        public static final int dialog_rate_rel_header            = 0x7f0a00e1;
        public static final int dialog_rate_rel_message           = 0x7f0a00e2;
        public static final int dialog_rate_txt_header            = 0x7f0a00e3;
        public static final int dialog_rate_txt_message           = 0x7f0a00e4;
        public static final int edgeLight                         = 0x7f0a00fb;
        public static final int edgeLight2                        = 0x7f0a00fc;
        public static final int edvLightColorWindow               = 0x7f0a0100;
        public static final int elvColorLight                     = 0x7f0a0102;
        public static final int exit_img_logo                      = 0x7f0a0108;
        public static final int five                              = 0x7f0a0116;
        public static final int fl_adplaceholder                  = 0x7f0a0118;
        public static final int folderCard                        = 0x7f0a011b;
        public static final int four                               = 0x7f0a011d;
        public static final int img                               = 0x7f0a013d;
        public static final int imgColor1                         = 0x7f0a013e;
        public static final int imgColor2                         = 0x7f0a013f;
        public static final int imgColor3                         = 0x7f0a0140;
        public static final int imgColor4                         = 0x7f0a0141;
        public static final int imgColor5                         = 0x7f0a0142;
        public static final int imgColor6                         = 0x7f0a0143;
        public static final int imgEmoji                          = 0x7f0a0144;
        public static final int imgTypeDot                        = 0x7f0a0145;
        public static final int imgTypeHeart                      = 0x7f0a0146;
        public static final int imgTypeflower                     = 0x7f0a0147;
        public static final int imgTypesquare                     = 0x7f0a0148;
        public static final int imgTypetriangle                   = 0x7f0a0149;
        public static final int img_Back                          = 0x7f0a014a;
        public static final int img_ads                           = 0x7f0a014b;
        public static final int img_info                          = 0x7f0a014c;
        public static final int info_lbl_header                   = 0x7f0a0150;
        public static final int info_rel_header                   = 0x7f0a0151;
        public static final int license_rel_header                = 0x7f0a015e;
        public static final int license_web_view                  = 0x7f0a015f;
        public static final int lin_main_data                     = 0x7f0a0161;
        public static final int linear1                           = 0x7f0a0165;
        public static final int linearcharging                    = 0x7f0a0166;
        public static final int liner_3                           = 0x7f0a0167;
        public static final int liner_notifi_background_color     = 0x7f0a0168;
        public static final int liner_service                     = 0x7f0a0169;
        public static final int liner_swHole                      = 0x7f0a016a;
        public static final int lnControlHole                     = 0x7f0a016d;
        public static final int lnControlNotch                    = 0x7f0a016e;
        public static final int lnHole                            = 0x7f0a016f;
        public static final int lnNotch                           = 0x7f0a0170;
        public static final int lnOverlayWindow                   = 0x7f0a0171;
        public static final int lnRound                           = 0x7f0a0172;
        public static final int main                              = 0x7f0a0174;
        public static final int main_tools                        = 0x7f0a0175;
        public static final int mainrel                           = 0x7f0a0176;
        public static final int native_ad_layout                  = 0x7f0a01b0;
        public static final int one                               = 0x7f0a01c9;
        public static final int progress_lottie                    = 0x7f0a01dd;
        public static final int rclEmoji                          = 0x7f0a01e0;
        public static final int rel_banner                        = 0x7f0a01e2;
        public static final int rel_full                          = 0x7f0a01e3;
        public static final int rel_main                          = 0x7f0a01e4;
        public static final int rel_main_data                     = 0x7f0a01e5;
        public static final int rel_native_adlayout                = 0x7f0a01e6;
        public static final int rel_rect_banner                   = 0x7f0a01e7;
        public static final int rel_wait                          = 0x7f0a01e8;
        public static final int relative_app_Reminder              = 0x7f0a01e9;
        public static final int rl_act                            = 0x7f0a01f1;
        public static final int rl_top                            = 0x7f0a01f2;
        public static final int round_progress                    = 0x7f0a01f3;
        public static final int sbCenterX                         = 0x7f0a01f9;
        public static final int sbCenterY                         = 0x7f0a01fa;
        public static final int sbHeightNotch                     = 0x7f0a01fb;
        public static final int sbHoleCorner                     = 0x7f0a01fc;
        public static final int sbHoleRadius                     = 0x7f0a01fd;
        public static final int sbHoleRadiusY                    = 0x7f0a01fe;
        public static final int sbNotchRadiusBottom              = 0x7f0a01ff;
        public static final int sbNotchRadiusTop                 = 0x7f0a0200;
        public static final int sbRadiusBottom                   = 0x7f0a0201;
        public static final int sbRadiusTop                      = 0x7f0a0202;
        public static final int sbSize                           = 0x7f0a0203;
        public static final int sbSpeed                          = 0x7f0a0204;
        public static final int sbWidthBottom                    = 0x7f0a0205;
        public static final int sbWidthTop                       = 0x7f0a0206;
        public static final int serviceswitch                    = 0x7f0a021b;
        public static final int setimage                         = 0x7f0a021c;
        public static final int setting_lbl_ad_free              = 0x7f0a021d;
        public static final int setting_lbl_license              = 0x7f0a021e;
        public static final int setting_lbl_privacy              = 0x7f0a021f;
        public static final int setting_lbl_rate_us              = 0x7f0a0220;
        public static final int setting_lbl_share_app             = 0x7f0a0221;
        public static final int setting_lbl_user_consent           = 0x7f0a0222;
        public static final int setting_lbl_version               = 0x7f0a0223;
        public static final int setting_main_layout               = 0x7f0a0224;
        public static final int setting_other_layout              = 0x7f0a0225;
        public static final int setting_rel_ad_free               = 0x7f0a0226;
        public static final int setting_rel_license               = 0x7f0a0227;
        public static final int setting_rel_privacy               = 0x7f0a0228;
        public static final int setting_rel_rate_us               = 0x7f0a0229;
        public static final int setting_rel_share_app              = 0x7f0a022a;
        public static final int setting_rel_user_consent           = 0x7f0a022b;
        public static final int setting_rel_version              = 0x7f0a022c;
        public static final int setting_txt_version              = 0x7f0a022d;
        public static final int setting_view_1                   = 0x7f0a022e;
        public static final int setting_view_2                   = 0x7f0a022f;
        public static final int setting_view_3                   = 0x7f0a0230;
        public static final int setting_view_4                   = 0x7f0a0231;
        public static final int setting_view_5                   = 0x7f0a0232;
        public static final int setting_view_6                   = 0x7f0a0233;
        public static final int swEnableOverlayApp                   = 0x7f0a025e;
        public static final int swHole                             = 0x7f0a025f;
        public static final int swNotch                             = 0x7f0a0260;
        public static final int theme_recyclerview                  = 0x7f0a0283;
        public static final int three                              = 0x7f0a0284;
        public static final int tick_view_accent                   = 0x7f0a0285;
        public static final int two                               = 0x7f0a0296;
        public static final int txtCorner                         = 0x7f0a0297;
        public static final int txtMoreType                       = 0x7f0a0298;
        public static final int txtRadiusX                        = 0x7f0a0299;
        public static final int txt_setTheme                      = 0x7f0a029a;
        public static final int webView                           = 0x7f0a02a9;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_edge_lights_on_music = 0x7f0d001c;
        public static final int activity_eodmusic              = 0x7f0d001d;
        public static final int activity_exit                  = 0x7f0d001e;
        public static final int activity_home                  = 0x7f0d001f;
        public static final int activity_info                  = 0x7f0d0020;
        public static final int activity_license               = 0x7f0d0021;
        public static final int activity_splash                = 0x7f0d0022;
        public static final int activity_theme_preview        = 0x7f0d0023;
        public static final int activity_view_theme            = 0x7f0d0024;
        public static final int ad_unified                     = 0x7f0d0025;
        public static final int dialog_exit                    = 0x7f0d003a;
        public static final int dialog_loading                 = 0x7f0d003b;
        public static final int dialog_rate                    = 0x7f0d003c;
        public static final int dialog_rate_us                 = 0x7f0d003d;
        public static final int eu_consent_dialog_loading      = 0x7f0d003f;
        public static final int eu_consent_privacy_policy      = 0x7f0d0040;
        public static final int hell                            = 0x7f0d0042;
        public static final int item_bottomsheet_emoji         = 0x7f0d0043;
        public static final int item_emoji                      = 0x7f0d0044;
        public static final int layout_banner_ad                = 0x7f0d0045;
        public static final int layout_info_ad                  = 0x7f0d0046;
        public static final int layout_native_ad                = 0x7f0d0047;
        public static final int layout_native_advance           = 0x7f0d0048;
        public static final int layout_notification_service     = 0x7f0d0049;
        public static final int layout_rect_ad_handle           = 0x7f0d004a;
        public static final int layout_windowmananger           = 0x7f0d004b;
        public static final int muisc_org                       = 0x7f0d007c;
        public static final int music_demo                      = 0x7f0d007d;
        public static final int orgni                           = 0x7f0d0085;
        public static final int theme_adapter_layout            = 0x7f0d009e;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0e0000;
        public static final int off         = 0x7f0e0001;
        public static final int on          = 0x7f0e0002;
        public static final int thumb       = 0x7f0e0003;
    }

    public static final class raw {
        private raw() {}

        public static final int notices            = 0x7f100020;
        public static final int rate_us_animation = 0x7f100021;
    }

    public static final class string {
        private string() {}

        public static final int action_remove_ads            = 0x7f11001b;
        public static final int ad_attribution               = 0x7f11001c;
        public static final int ad_free                      = 0x7f11001d;
        public static final int admob_app_id                 = 0x7f11001e;
        public static final int admob_consent                = 0x7f11001f;
        public static final int app_name                     = 0x7f110021;
        public static final int eu_consent_change_setting    = 0x7f11004b;
        public static final int eu_consent_no                = 0x7f11004c;
        public static final int eu_consent_question          = 0x7f11004d;
        public static final int eu_consent_text              = 0x7f11004e;
        public static final int eu_consent_title             = 0x7f11004f;
        public static final int eu_consent_yes               = 0x7f110050;
        public static final int exit_message                 = 0x7f110051;
        public static final int fb_icon_desc                 = 0x7f110058;
        public static final int fb_image_desc                = 0x7f110059;
        public static final int fb_sponsored                 = 0x7f11005a;
        public static final int google_partners              = 0x7f11005b;
        public static final int lbl_header_settings           = 0x7f110060;
        public static final int learn_more                   = 0x7f110061;
        public static final int license                      = 0x7f11006a;
        public static final int privacy                      = 0x7f1100c8;
        public static final int rate_us                      = 0x7f1100c9;
        public static final int rationale_message            = 0x7f1100ca;
        public static final int rationale_title              = 0x7f1100cb;
        public static final int share_app                    = 0x7f1100d4;
        public static final int thank_you                    = 0x7f1100d6;
        public static final int user_consent                 = 0x7f1100d7;
        public static final int version_code                 = 0x7f1100d8;
        public static final int version_name                 = 0x7f1100d9;
    }

    public static final class style {
        private style() {}

        public static final int AppThemes            = 0x7f120008;
        public static final int SplashScreenTheme    = 0x7f12017d;
        public static final int Theme_EdgeLightingOnMusic = 0x7f12021d;
        public static final int Theme_EdgeLightingOnMusic_AdAttribution = 0x7f12021e;
        public static final int Theme_FullScreen      = 0x7f12021f;
        public static final int Theme_MyApp_NoActionBar = 0x7f12026a;
        public static final int TransparentBackground = 0x7f1202d2;
        public static final int TransparentDialog    = 0x7f1202d3;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules             = 0x7f140000;
        public static final int data_extraction_rules    = 0x7f140002;
    }
}
