package a.b.iptvplayerbase;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int dowloading_vod_data_completed = 2131951696;
        public static final int download_epg = 2131951698;
        public static final int download_live_stream = 2131951699;
        public static final int download_live_tv_categories = 2131951700;
        public static final int download_series = 2131951704;
        public static final int download_series_categories = 2131951705;
        public static final int download_vod = 2131951708;
        public static final int download_vod_categories = 2131951709;
        public static final int downloading = 2131951710;
        public static final int downloading_epg = 2131951711;
        public static final int downloading_in_progress = 2131951712;
        public static final int downloading_live_data = 2131951713;
        public static final int downloading_live_data_completed = 2131951714;
        public static final int downloading_player = 2131951715;
        public static final int downloading_series = 2131951716;
        public static final int downloading_series_complete = 2131951717;
        public static final int downloading_vod_data = 2131951718;
        public static final int epg_downloaded = 2131951723;
        public static final int facil_player = 2131951794;
        public static final int install = 2131951814;
        public static final int mx_player_not_installed = 2131951944;
        public static final int need_wifi_in_first_activation = 2131951945;
        public static final int ok = 2131951951;
        public static final int peparing_download = 2131951959;
        public static final int permission_required = 2131951961;
        public static final int permission_needed_to_save_app_before_install = 2131951960;
        public static final int permission_to_save = 2131951962;
        public static final int player_audio_video_not_installed_install_now = 2131951964;
        public static final int pref_last_save_xmltv = 2131951967;
        public static final int pref_xtream_password = 2131951968;
        public static final int pref_xtream_user = 2131951969;
        public static final int vlc_incompatible = 2131952001;
        public static final int vlc_player = 2131952002;
        public static final int we_not_found_a_compatible_version = 2131952005;
        public static final int wifi_disabled = 2131952006;
    }

    public static final class xml {
        private xml() {
        }

        public static final int provider_paths = 2132213763;
    }
}
