package com.google.android.exoplayer2.core;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int exo_download_completed;
        public static final int exo_download_description = 2131951764;
        public static final int exo_download_downloading;
        public static final int exo_download_failed;
        public static final int exo_download_notification_channel_name = 2131951767;
        public static final int exo_download_paused;
        public static final int exo_download_paused_for_network;
        public static final int exo_download_paused_for_wifi;
        public static final int exo_download_removing;

        static {
            exo_download_completed = 2131951763;
            exo_download_downloading = 2131951765;
            exo_download_failed = 2131951766;
            exo_download_paused = 2131951768;
            exo_download_paused_for_network = 2131951769;
            exo_download_paused_for_wifi = 2131951770;
            exo_download_removing = 2131951771;
        }

        private string() {
        }
    }
}
