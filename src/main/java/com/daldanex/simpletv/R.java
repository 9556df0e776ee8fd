package com.daldanex.simpletv;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int bg_channelbar_color = 0x7f060021;
        public static final int bg_item_channel_focused = 0x7f060022;
        public static final int bg_panels = 0x7f060023;
        public static final int black = 0x7f060024;
        public static final int menu_focused = 0x7f06025b;
        public static final int progress_color = 0x7f06029f;
        public static final int purple_200 = 0x7f0602a0;
        public static final int purple_500 = 0x7f0602a1;
        public static final int purple_700 = 0x7f0602a2;
        public static final int teal_200 = 0x7f0602af;
        public static final int teal_700 = 0x7f0602b0;
        public static final int white = 0x7f0602b3;

        private color() {
        }
    }

    public static final class dimen {
        public static final int category_text = 0x7f070057;
        public static final int channel_list_number = 0x7f070058;
        public static final int channelbar_big_txt = 0x7f070059;
        public static final int channelbar_channel_name = 0x7f07005a;
        public static final int channelbar_channel_num = 0x7f07005b;
        public static final int channelbar_epg_textsize = 0x7f07005c;
        public static final int channelbar_small_txt = 0x7f07005d;
        public static final int channellist_current_epg = 0x7f07005e;
        public static final int channellist_current_epg_timestamp = 0x7f07005f;
        public static final int channellist_name = 0x7f070060;
        public static final int epg_list_end_timestamp = 0x7f07009d;
        public static final int epg_list_start_timestamp = 0x7f07009e;
        public static final int epg_panel_title = 0x7f07009f;
        public static final int epgday_day = 0x7f0700a0;
        public static final int fab_margin = 0x7f0700c4;
        public static final int menu_top_text_size = 0x7f0702b4;
        public static final int panel_title = 0x7f070387;
        public static final int reminder_textsize = 0x7f070392;
        public static final int search_letter = 0x7f070393;
        public static final int sport_home = 0x7f070394;
        public static final int sport_name = 0x7f070395;
        public static final int sport_versus = 0x7f070396;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int account = 0x7f080072;
        public static final int all = 0x7f080073;
        public static final int baseline_smartphone_24 = 0x7f080076;
        public static final int bg_button_menu = 0x7f080077;
        public static final int bg_channel_item_focused = 0x7f080078;
        public static final int bg_channel_item_selected = 0x7f080079;
        public static final int bg_channelbar = 0x7f08007a;
        public static final int bg_channels_panel = 0x7f08007b;
        public static final int bg_epg_panel = 0x7f08007c;
        public static final int bg_item_channel = 0x7f08007d;
        public static final int bg_item_epg_day = 0x7f08007e;
        public static final int bg_loading = 0x7f08007f;
        public static final int btn_modal = 0x7f080084;
        public static final int cameras_24h = 0x7f080089;
        public static final int ch_24hr = 0x7f08008a;
        public static final int documentaries = 0x7f0800a3;
        public static final int entertainment = 0x7f0800a4;
        public static final int favorites = 0x7f0800f4;
        public static final int fta = 0x7f0800f5;
        public static final int historic = 0x7f0800f8;
        public static final int ic_banner = 0x7f0800fa;
        public static final int ic_baseline_arrow_left_24 = 0x7f0800fb;
        public static final int ic_baseline_arrow_right_24 = 0x7f0800fc;
        public static final int ic_baseline_backspace_24 = 0x7f0800fd;
        public static final int ic_baseline_delete_24 = 0x7f0800fe;
        public static final int ic_baseline_format_list_bulleted_24 = 0x7f0800ff;
        public static final int ic_baseline_history_toggle_off_24 = 0x7f080100;
        public static final int ic_baseline_home_24 = 0x7f080101;
        public static final int ic_baseline_live_tv_24 = 0x7f080102;
        public static final int ic_baseline_lock_24 = 0x7f080103;
        public static final int ic_baseline_play_arrow_24 = 0x7f080104;
        public static final int ic_baseline_search_24 = 0x7f080105;
        public static final int ic_baseline_settings_24 = 0x7f080106;
        public static final int ic_baseline_smartphone_24 = 0x7f080107;
        public static final int ic_baseline_space_bar_24 = 0x7f080108;
        public static final int ic_baseline_star_24 = 0x7f080109;
        public static final int ic_download = 0x7f08010b;
        public static final int ic_download_done = 0x7f08010c;
        public static final int ic_launcher_background = 0x7f08010e;
        public static final int ic_launcher_foreground = 0x7f08010f;
        public static final int kids = 0x7f080117;
        public static final int mobile = 0x7f08015c;
        public static final int movies = 0x7f08015d;
        public static final int news = 0x7f080184;
        public static final int playback = 0x7f080191;
        public static final int remember_soccer = 0x7f080193;
        public static final int remember_soccer_focused = 0x7f080194;
        public static final int reminder = 0x7f080195;
        public static final int search = 0x7f080196;
        public static final int soccer_name_bg = 0x7f080197;
        public static final int splash_bg = 0x7f080198;
        public static final int sport = 0x7f080199;
        public static final int sport_remember = 0x7f08019a;
        public static final int sport_view = 0x7f08019b;
        public static final int tint_focus = 0x7f08019d;

        private drawable() {
        }
    }

    public static final class id {
        public static final int activation_code = 0x7f0b0050;
        public static final int btn_cc = 0x7f0b0088;
        public static final int btn_favorite = 0x7f0b0089;
        public static final int button2 = 0x7f0b008b;
        public static final int channel_bar = 0x7f0b009b;
        public static final int guideline10 = 0x7f0b016f;
        public static final int guideline11 = 0x7f0b0170;
        public static final int guideline12 = 0x7f0b0171;
        public static final int guideline13 = 0x7f0b0172;
        public static final int guideline14 = 0x7f0b0173;
        public static final int guideline15 = 0x7f0b0174;
        public static final int guideline16 = 0x7f0b0175;
        public static final int guideline17 = 0x7f0b0176;
        public static final int guideline2 = 0x7f0b0177;
        public static final int guideline23 = 0x7f0b0178;
        public static final int guideline3 = 0x7f0b0179;
        public static final int guideline4 = 0x7f0b017a;
        public static final int guideline5 = 0x7f0b017b;
        public static final int guideline6 = 0x7f0b017c;
        public static final int guideline7 = 0x7f0b017d;
        public static final int guideline8 = 0x7f0b017e;
        public static final int guideline9 = 0x7f0b017f;
        public static final int imageView = 0x7f0b0190;
        public static final int imageView10 = 0x7f0b0191;
        public static final int imageView11 = 0x7f0b0192;
        public static final int imageView12 = 0x7f0b0193;
        public static final int imageView19 = 0x7f0b0194;
        public static final int imageView2 = 0x7f0b0195;
        public static final int imageView20 = 0x7f0b0196;
        public static final int imageView21 = 0x7f0b0197;
        public static final int imageView3 = 0x7f0b0198;
        public static final int imageView4 = 0x7f0b0199;
        public static final int imageView5 = 0x7f0b019a;
        public static final int imageView6 = 0x7f0b019b;
        public static final int imageView7 = 0x7f0b019c;
        public static final int imageView8 = 0x7f0b019d;
        public static final int imageView9 = 0x7f0b019e;
        public static final int keyboard_letter_a = 0x7f0b01ae;
        public static final int layout = 0x7f0b01b1;
        public static final int linearLayout = 0x7f0b01d9;
        public static final int linearLayout2 = 0x7f0b01da;
        public static final int linearLayout3 = 0x7f0b01db;
        public static final int linearLayout4 = 0x7f0b01dc;
        public static final int message = 0x7f0b0207;
        public static final int player_view = 0x7f0b025c;
        public static final int progressBar = 0x7f0b0261;
        public static final int progressBar2 = 0x7f0b0262;
        public static final int progressBar3 = 0x7f0b0263;
        public static final int progressBar4 = 0x7f0b0264;
        public static final int progressBar5 = 0x7f0b0265;
        public static final int reminder_sport = 0x7f0b026c;
        public static final int rv_categories = 0x7f0b0279;
        public static final int rv_epg = 0x7f0b027a;
        public static final int rv_epg_days = 0x7f0b027b;
        public static final int rv_main_panel = 0x7f0b027c;
        public static final int rv_menu = 0x7f0b027d;
        public static final int rv_reminder = 0x7f0b027e;
        public static final int rv_sports = 0x7f0b027f;
        public static final int search_et = 0x7f0b0290;
        public static final int search_et_panel = 0x7f0b0291;
        public static final int splash_screen = 0x7f0b02b6;
        public static final int textView = 0x7f0b02e4;
        public static final int textView10 = 0x7f0b02e5;
        public static final int textView11 = 0x7f0b02e6;
        public static final int textView12 = 0x7f0b02e7;
        public static final int textView13 = 0x7f0b02e8;
        public static final int textView14 = 0x7f0b02e9;
        public static final int textView15 = 0x7f0b02ea;
        public static final int textView16 = 0x7f0b02eb;
        public static final int textView17 = 0x7f0b02ec;
        public static final int textView18 = 0x7f0b02ed;
        public static final int textView19 = 0x7f0b02ee;
        public static final int textView2 = 0x7f0b02ef;
        public static final int textView20 = 0x7f0b02f0;
        public static final int textView21 = 0x7f0b02f1;
        public static final int textView22 = 0x7f0b02f2;
        public static final int textView23 = 0x7f0b02f3;
        public static final int textView24 = 0x7f0b02f4;
        public static final int textView25 = 0x7f0b02f5;
        public static final int textView26 = 0x7f0b02f6;
        public static final int textView27 = 0x7f0b02f7;
        public static final int textView28 = 0x7f0b02f8;
        public static final int textView29 = 0x7f0b02f9;
        public static final int textView3 = 0x7f0b02fa;
        public static final int textView36 = 0x7f0b02fb;
        public static final int textView39 = 0x7f0b02fc;
        public static final int textView4 = 0x7f0b02fd;
        public static final int textView41 = 0x7f0b02fe;
        public static final int textView42 = 0x7f0b02ff;
        public static final int textView43 = 0x7f0b0300;
        public static final int textView44 = 0x7f0b0301;
        public static final int textView45 = 0x7f0b0302;
        public static final int textView46 = 0x7f0b0303;
        public static final int textView5 = 0x7f0b0304;
        public static final int textView6 = 0x7f0b0305;
        public static final int textView7 = 0x7f0b0306;
        public static final int textView8 = 0x7f0b0307;
        public static final int textView9 = 0x7f0b0308;
        public static final int token_mobile = 0x7f0b0309;
        public static final int track_selection_dialog_cancel_button = 0x7f0b0321;
        public static final int track_selection_dialog_ok_button = 0x7f0b0322;
        public static final int track_selection_dialog_tab_layout = 0x7f0b0323;
        public static final int track_selection_dialog_view_pager = 0x7f0b0324;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 0x7f0e001c;
        public static final int activity_splash = 0x7f0e001d;
        public static final int item_category = 0x7f0e003d;
        public static final int item_channel = 0x7f0e003e;
        public static final int item_epg = 0x7f0e003f;
        public static final int item_epg_day = 0x7f0e0040;
        public static final int item_reminder = 0x7f0e0041;
        public static final int item_search_letter = 0x7f0e0042;
        public static final int item_sport = 0x7f0e0043;
        public static final int track_selection_dialog = 0x7f0e00d3;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_round = 0x7f100001;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int Search = 0x7f130001;
        public static final int account = 0x7f13001d;
        public static final int activate = 0x7f13001e;
        public static final int activation_code = 0x7f13001f;
        public static final int activation_code_required = 0x7f130020;
        public static final int add = 0x7f130021;
        public static final int add_reminder_message = 0x7f130022;
        public static final int all = 0x7f130023;
        public static final int app_mobile = 0x7f130025;
        public static final int app_name = 0x7f130026;
        public static final int channel_name = 0x7f13002e;
        public static final int channels = 0x7f13002f;
        public static final int channels_not_found = 0x7f130030;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f130035;
        public static final int could_not_authenticate = 0x7f13004a;
        public static final int could_not_load_content = 0x7f13004b;
        public static final int default_web_client_id = 0x7f13004c;
        public static final int delete_reminder = 0x7f13004d;
        public static final int delete_reminder_message = 0x7f13004e;
        public static final int do_you_want_s_favorite_channel_s = 0x7f13004f;
        public static final int download_ads_unsupported = 0x7f130051;
        public static final int download_live_unsupported = 0x7f130055;
        public static final int download_playlist_unsupported = 0x7f130056;
        public static final int download_scheme_unsupported = 0x7f130057;
        public static final int download_start_error = 0x7f13005a;
        public static final int download_start_error_offline_license = 0x7f13005b;
        public static final int enter_activation_code = 0x7f130067;
        public static final int enter_password = 0x7f130068;
        public static final int enter_password_to_access_adult_content = 0x7f130069;
        public static final int enter_this_code_on_our_app_mobile_to_watch = 0x7f13006a;
        public static final int epg_updated = 0x7f13006c;
        public static final int error_cleartext_not_permitted = 0x7f13006e;
        public static final int error_drm_unsupported_before_api_18 = 0x7f13006f;
        public static final int error_drm_unsupported_scheme = 0x7f130070;
        public static final int error_generic = 0x7f130071;
        public static final int error_instantiating_decoder = 0x7f130073;
        public static final int error_no_decoder = 0x7f130074;
        public static final int error_no_secure_decoder = 0x7f130075;
        public static final int error_querying_decoders = 0x7f130076;
        public static final int error_unsupported_audio = 0x7f130077;
        public static final int error_unsupported_video = 0x7f130078;
        public static final int exo_download_notification_channel_name = 0x7f130097;
        public static final int favorite = 0x7f1300b6;
        public static final int favorites = 0x7f1300b7;
        public static final int firebase_database_url = 0x7f1300b8;
        public static final int first_fragment_label = 0x7f1300b9;
        public static final int gcm_defaultSenderId = 0x7f1300ba;
        public static final int google_api_key = 0x7f1300bb;
        public static final int google_app_id = 0x7f1300bc;
        public static final int google_crash_reporting_api_key = 0x7f1300bd;
        public static final int google_storage_bucket = 0x7f1300be;
        public static final int hello_first_fragment = 0x7f1300bf;
        public static final int hello_second_fragment = 0x7f1300c0;
        public static final int history = 0x7f1300c2;
        public static final int home = 0x7f1300c3;
        public static final int incorrect_password = 0x7f1300c5;
        public static final int loading = 0x7f1300ee;
        public static final int menu = 0x7f13010e;
        public static final int mobile = 0x7f13010f;
        public static final int next = 0x7f13014a;
        public static final int no_channels_found = 0x7f13014b;
        public static final int no_info = 0x7f13014c;
        public static final int now = 0x7f13014e;
        public static final int passwords_do_not_match = 0x7f130152;
        public static final int playback = 0x7f13015b;
        public static final int playing = 0x7f13015d;
        public static final int please_check_your_internet_connection_and_try_again_in_a_few_moments = 0x7f13015e;
        public static final int prefer_extension_decoders = 0x7f130162;
        public static final int press_back_again_to_exit = 0x7f130164;
        public static final int previous = 0x7f130165;
        public static final int project_id = 0x7f130166;
        public static final int reminder = 0x7f130167;
        public static final int reminder_message = 0x7f130168;
        public static final int remove = 0x7f130169;
        public static final int remove_reminder = 0x7f13016a;
        public static final int remove_reminder_message = 0x7f13016b;
        public static final int sample_list_load_error = 0x7f13016c;
        public static final int schedule = 0x7f13016d;
        public static final int search = 0x7f13016e;
        public static final int second_fragment_label = 0x7f130170;
        public static final int soccer = 0x7f130171;
        public static final int storage_permission_denied = 0x7f130173;
        public static final int title_activity_splash = 0x7f130175;
        public static final int to_activate_mobile_app_insert_the_code_below = 0x7f130176;
        public static final int track_selection_title = 0x7f130177;
        public static final int try_again = 0x7f130178;
        public static final int unable_to_authenticate = 0x7f130179;
        public static final int unable_to_generate_account_contact_support_or_try_again_in_a_few_minutes = 0x7f13017a;
        public static final int unexpected_intent_action = 0x7f13017b;
        public static final int unfavorite = 0x7f13017c;
        public static final int unlock_channel = 0x7f13017d;
        public static final int verify = 0x7f130180;
        public static final int waiting_data_program = 0x7f130183;
        public static final int watch = 0x7f130184;
        public static final int will_start_sport = 0x7f130187;

        private string() {
        }
    }

    public static final class style {
        public static final int CustomDialog = 0x7f140111;
        public static final int NegativeButtonStyle = 0x7f140146;
        public static final int PositiveButtonStyle = 0x7f140155;
        public static final int Theme_SimpleTV = 0x7f1402be;
        public static final int Theme_SimpleTV_AppBarOverlay = 0x7f1402bf;
        public static final int Theme_SimpleTV_NoActionBar = 0x7f1402c0;
        public static final int Theme_SimpleTV_PopupOverlay = 0x7f1402c1;
        public static final int TrackSelectionDialogThemeOverlay = 0x7f14032d;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f170000;
        public static final int data_extraction_rules = 0x7f170001;

        private xml() {
        }
    }
}
