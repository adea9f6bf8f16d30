package com.galvilor.carlogos;

public final class R {
    private R() {}
    public static final class color {
        private color() {}
        public static final int notification_color = 0x7f050248;
    }
    public static final class drawable {
        private drawable() {}
        public static final int ic_car_painting = 0x7f070091;
        public static final int ic_launcher_background = 0x7f0700c7;
        public static final int ic_life = 0x7f0700cc;
        public static final int ic_notification_icon = 0x7f0700dd;
        public static final int img_car_engine_fix = 0x7f070110;
        public static final int img_car_painting = 0x7f070111;
        public static final int img_car_ramp_1 = 0x7f070112;
        public static final int img_car_window_replace = 0x7f070113;
        public static final int img_level_1 = 0x7f070116;
        public static final int img_level_10 = 0x7f070117;
        public static final int img_level_11 = 0x7f070118;
        public static final int img_level_12 = 0x7f070119;
        public static final int img_level_13 = 0x7f07011b;
        public static final int img_level_14 = 0x7f07011c;
        public static final int img_level_15 = 0x7f07011d;
        public static final int img_level_16 = 0x7f07011e;
        public static final int img_level_17 = 0x7f07011f;
        public static final int img_level_18 = 0x7f070120;
        public static final int img_level_2 = 0x7f070121;
        public static final int img_level_3 = 0x7f070122;
        public static final int img_level_4 = 0x7f070123;
        public static final int img_level_5 = 0x7f070124;
        public static final int img_level_6 = 0x7f070125;
        public static final int img_level_7 = 0x7f070126;
        public static final int img_level_8 = 0x7f070127;
        public static final int img_level_9 = 0x7f070128;
        public static final int img_level_car_1 = 0x7f070129;
        public static final int img_level_car_1_s = 0x7f07012a;
        public static final int img_level_car_2 = 0x7f07012b;
        public static final int img_level_car_3 = 0x7f07012c;
        public static final int img_level_car_4 = 0x7f07012d;
        public static final int img_level_car_5 = 0x7f07012e;
        public static final int img_level_car_6 = 0x7f07012f;
        public static final int img_level_car_7 = 0x7f070130;
        public static final int img_level_car_8 = 0x7f070131;
        public static final int img_level_car_9 = 0x7f070132;
        public static final int img_level_info_1 = 0x7f070133;
        public static final int img_level_info_2 = 0x7f070134;
        public static final int img_level_info_3 = 0x7f070135;
        public static final int img_level_info_4 = 0x7f070136;
        public static final int img_level_info_5 = 0x7f070137;
        public static final int img_level_info_6 = 0x7f070138;
        public static final int img_level_info_7 = 0x7f070139;
        public static final int img_level_info_example_s = 0x7f07013b;
        public static final int img_logo = 0x7f07013c;
        public static final int img_round_logo = 0x7f07013d;
        public static final int img_tutorial_a = 0x7f07013e;
        public static final int img_tutorial_b = 0x7f07013f;
        public static final int img_tutorial_c = 0x7f070140;
        public static final int img_tutorial_d = 0x7f070141;
        public static final int img_tutorial_d2 = 0x7f070142;
        public static final int img_tutorial_e = 0x7f070143;
        public static final int img_tutorial_f = 0x7f070144;
    }
    public static final class id {
        private id() {}
        public static final int menuLevel_IMG_mode = 0x7f090179;
        public static final int menuLevel_IMG_modeInfo = 0x7f09017a;
        public static final int menuLevel_LAY_locked = 0x7f09017b;
        public static final int menuLevel_LAY_mode = 0x7f09017c;
        public static final int menuLevel_LAY_xp = 0x7f09017d;
        public static final int menuLevel_LBL_desc = 0x7f09017e;
        public static final int menuLevel_LBL_lockedLevel = 0x7f09017f;
        public static final int menuLevel_LBL_subTitle = 0x7f090180;
        public static final int menuLevel_LBL_title = 0x7f090181;
        public static final int menuLevel_LBL_xp = 0x7f090182;
        public static final int menu_IMG_design = 0x7f090189;
        public static final int menu_IMG_options = 0x7f09018d;
        public static final int menu_IMG_quizApps = 0x7f09018e;
        public static final int menu_LAY_design = 0x7f090192;
        public static final int menu_LAY_options = 0x7f090194;
        public static final int menu_LAY_quizApps = 0x7f090195;
    }
    public static final class layout {
        private layout() {}
        public static final int fragment_levels = 0x7f0c0045;
        public static final int list_menu_level = 0x7f0c0057;
    }
    public static final class mipmap {
        private mipmap() {}
        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_foreground = 0x7f0e0001;
        public static final int ic_launcher_round = 0x7f0e0002;
    }
    public static final class raw {
        private raw() {}
        public static final int lottie_car = 0x7f100006;
        public static final int msc_casual_1 = 0x7f10001d;
    }
    public static final class string {
        private string() {}
        public static final int app_name = 0x7f11001d;
        public static final int com_crashlytics_android_build_id = 0x7f110027;
        public static final int default_web_client_id = 0x7f11003b;
        public static final int gcm_defaultSenderId = 0x7f110041;
        public static final int google_api_key = 0x7f110042;
        public static final int google_app_id = 0x7f110043;
        public static final int google_crash_reporting_api_key = 0x7f110044;
        public static final int google_storage_bucket = 0x7f110045;
        public static final int project_id = 0x7f1100ac;
    }
}
