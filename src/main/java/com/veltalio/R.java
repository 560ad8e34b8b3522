package com.veltalio;

public final class R {
    private R() {
    }

    public static final class xml {
        public static int download_files_public = 2132082689;

        private xml() {
        }
    }

    public static final class string {
        public static int download_click_open = 2131886289;
        public static int download_coming_soon_download = 2131886290;
        public static int download_current_downloaded_length = 2131886291;
        public static int download_current_downloading_progress = 2131886292;
        public static int download_download_fail = 2131886293;
        public static int download_file_download = 2131886294;
        public static int download_paused = 2131886295;
        public static int download_tips = 2131886296;
        public static int download_trickter = 2131886297;

        private string() {
        }
    }
}
