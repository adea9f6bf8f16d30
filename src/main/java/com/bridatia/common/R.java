package com.bridatia.common;

public final class R {
    private R() {}
    public static final class color {
        public static final int black = 2131034145;
        public static final int darkColor = 2131034178;
        public static final int light_gray_background = 2131034228;
        public static final int primaryColor = 2131034699;
        public static final int secondaryColor = 2131034711;
        public static final int secondaryDarkColor = 2131034712;
        public static final int skv_game_buttons = 2131034718;
        public static final int skv_trans2_black = 2131034719;
        public static final int skv_trans_black = 2131034720;
        public static final int white = 2131034733;
        private color() {}
        public static final int bottom_chars_color;
        static {
            bottom_chars_color = 2131034146;
        }
        public static final int fixed_top_chars_color;
        static {
            fixed_top_chars_color = 2131034223;
        }
    }
    public static final class drawable {
        public static final int bg_black_gradient = 2131165275;
        public static final int default_dot = 2131165306;
        public static final int ic_4diffs = 2131165314;
        public static final int ic_4diffs_sphere = 2131165319;
        public static final int ic_aim_48 = 2131165321;
        public static final int ic_back = 2131165322;
        public static final int ic_blue_circle = 2131165323;
        public static final int ic_bookmark = 2131165324;
        public static final int ic_broken_heart = 2131165325;
        public static final int ic_bulb = 2131165326;
        public static final int ic_bw_circle = 2131165327;
        public static final int ic_char = 2131165330;
        public static final int ic_char_2 = 2131165331;
        public static final int ic_char_3 = 2131165332;
        public static final int ic_checked_2 = 2131165334;
        public static final int ic_clover = 2131165336;
        public static final int ic_coin = 2131165337;
        public static final int ic_coin_1 = 2131165338;
        public static final int ic_coin_2 = 2131165339;
        public static final int ic_coin_5 = 2131165340;
        public static final int ic_coin_empty = 2131165341;
        public static final int ic_coin_empty_2 = 2131165342;
        public static final int ic_diff_1 = 2131165343;
        public static final int ic_diff_1_s = 2131165344;
        public static final int ic_diff_2 = 2131165345;
        public static final int ic_diff_2_s = 2131165346;
        public static final int ic_diff_3 = 2131165347;
        public static final int ic_diff_3_s = 2131165348;
        public static final int ic_diffs = 2131165349;
        public static final int ic_diffs_2 = 2131165350;
        public static final int ic_diffs_3 = 2131165351;
        public static final int ic_diffs_4 = 2131165352;
        public static final int ic_diffs_5 = 2131165353;
        public static final int ic_diffs_5_1 = 2131165354;
        public static final int ic_diffs_5_2 = 2131165355;
        public static final int ic_diffs_5_3 = 2131165356;
        public static final int ic_diffs_5_4 = 2131165357;
        public static final int ic_game_controller = 2131165360;
        public static final int ic_game_type_buttons = 2131165361;
        public static final int ic_game_type_buttons_2 = 2131165362;
        public static final int ic_game_type_buttons_3 = 2131165363;
        public static final int ic_game_type_seek_star = 2131165364;
        public static final int ic_game_type_seek_star_2 = 2131165365;
        public static final int ic_game_type_slider = 2131165366;
        public static final int ic_game_type_slider_2 = 2131165367;
        public static final int ic_get_life = 2131165368;
        public static final int ic_half = 2131165372;
        public static final int ic_half_2 = 2131165373;
        public static final int ic_half_3 = 2131165374;
        public static final int ic_half_4 = 2131165375;
        public static final int ic_hint = 2131165377;
        public static final int ic_hint_2 = 2131165378;
        public static final int ic_indicator = 2131165379;
        public static final int ic_info_2 = 2131165380;
        public static final int ic_information = 2131165381;
        public static final int ic_launcher_background = 2131165383;
        public static final int ic_launcher_foreground = 2131165384;
        public static final int ic_left_right = 2131165385;
        public static final int ic_left_right_2 = 2131165386;
        public static final int ic_left_right_dark = 2131165387;
        public static final int ic_like_badge = 2131165390;
        public static final int ic_lock = 2131165392;
        public static final int ic_lock_2 = 2131165393;
        public static final int ic_minus = 2131165397;
        public static final int ic_minus_linear = 2131165398;
        public static final int ic_muscle = 2131165403;
        public static final int ic_number_0 = 2131165406;
        public static final int ic_number_1 = 2131165407;
        public static final int ic_number_2 = 2131165408;
        public static final int ic_number_3 = 2131165409;
        public static final int ic_number_4 = 2131165410;
        public static final int ic_number_5 = 2131165411;
        public static final int ic_number_6 = 2131165412;
        public static final int ic_number_7 = 2131165413;
        public static final int ic_number_8 = 2131165414;
        public static final int ic_number_9 = 2131165415;
        public static final int ic_play = 2131165416;
        public static final int ic_plus = 2131165417;
        public static final int ic_question = 2131165419;
        public static final int ic_question_1 = 2131165420;
        public static final int ic_replay = 2131165421;
        public static final int ic_right_arrow = 2131165422;
        public static final int ic_s_letter_filled = 2131165423;
        public static final int ic_slider_step_empty = 2131165425;
        public static final int ic_slider_thumb_empty = 2131165428;
        public static final int ic_step_1 = 2131165432;
        public static final int ic_tv = 2131165433;
        public static final int ic_type_blocks_to_label = 2131165434;
        public static final int ic_type_flag_blocks_to_label = 2131165435;
        public static final int ic_type_flag_to_label = 2131165436;
        public static final int ic_type_flag_to_map = 2131165437;
        public static final int ic_type_flag_to_word = 2131165438;
        public static final int ic_type_image_to_image = 2131165439;
        public static final int ic_type_image_to_label = 2131165440;
        public static final int ic_type_image_to_slider = 2131165441;
        public static final int ic_type_image_to_word = 2131165442;
        public static final int ic_type_label_to_button = 2131165443;
        public static final int ic_type_label_to_flag = 2131165444;
        public static final int ic_type_label_to_map = 2131165445;
        public static final int ic_type_map_to_flag = 2131165446;
        public static final int ic_type_map_to_label = 2131165447;
        public static final int ic_type_map_to_word = 2131165448;
        public static final int ic_video = 2131165450;
        public static final int ic_video_gray = 2131165452;
        public static final int ic_yellow_circle = 2131165453;
        public static final int img_back_s = 2131165455;
        public static final int img_footer_1_s = 2131165460;
        public static final int img_information = 2131165461;
        public static final int img_level_12_s = 2131165466;
        public static final int img_level_info_example = 2131165498;
        public static final int selected_dot = 2131165551;
        public static final int shape_rectangle_white = 2131165552;
        public static final int shape_rectangle_yellow_thick = 2131165553;
        public static final int tab_selector = 2131165554;
        private drawable() {}
        public static final int ic_4diffs_1;
        static {
            ic_4diffs_1 = 2131165315;
        }
        public static final int ic_4diffs_2;
        static {
            ic_4diffs_2 = 2131165316;
        }
        public static final int ic_4diffs_3;
        static {
            ic_4diffs_3 = 2131165317;
        }
        public static final int ic_4diffs_4;
        static {
            ic_4diffs_4 = 2131165318;
        }
        public static final int ic_calendar;
        static {
            ic_calendar = 2131165328;
        }
        public static final int ic_checked;
        static {
            ic_checked = 2131165333;
        }
        public static final int ic_down_arrow;
        static {
            ic_down_arrow = 2131165358;
        }
        public static final int ic_film_strip;
        static {
            ic_film_strip = 2131165359;
        }
        public static final int ic_gift;
        static {
            ic_gift = 2131165369;
        }
        public static final int ic_gradient_heart;
        static {
            ic_gradient_heart = 2131165371;
        }
        public static final int ic_heart;
        static {
            ic_heart = 2131165376;
        }
        public static final int ic_lightbulb;
        static {
            ic_lightbulb = 2131165389;
        }
        public static final int ic_location;
        static {
            ic_location = 2131165391;
        }
        public static final int ic_navigate_next;
        static {
            ic_navigate_next = 2131165404;
        }
        public static final int ic_plus_linear;
        static {
            ic_plus_linear = 2131165418;
        }
        public static final int ic_slider_step_dark;
        static {
            ic_slider_step_dark = 2131165424;
        }
        public static final int ic_slider_step_light;
        static {
            ic_slider_step_light = 2131165426;
        }
        public static final int ic_slider_thumb_dark;
        static {
            ic_slider_thumb_dark = 2131165427;
        }
        public static final int ic_slider_thumb_light;
        static {
            ic_slider_thumb_light = 2131165429;
        }
        public static final int ic_video_button;
        static {
            ic_video_button = 2131165451;
        }
    }
    public static final class font {
        public static final int josefin_sans_regular = 2131230720;
        public static final int varela_round_regular = 2131230721;
        private font() {}
    }
    public static final class id {
        public static final int app_BTN_open;
        public static final int app_IMG_image;
        public static final int app_LBL_description;
        public static final int app_LBL_name;
        public static final int apps_BTN_back;
        public static final int apps_IMG_background;
        public static final int apps_LAY_cutout;
        public static final int apps_LST_levels;
        public static final int coin_count_text;
        public static final int finish_BTN_back;
        public static final int finish_BTN_playAgain;
        public static final int finish_IMG_background;
        public static final int finish_IMG_level_s;
        public static final int finish_LAY_charBonusUsed;
        public static final int finish_LAY_correctAnswers;
        public static final int finish_LAY_cutout;
        public static final int finish_LAY_totalStars;
        public static final int finish_LAY_wrongAnswers;
        public static final int finish_LBL_charBonusUsed;
        public static final int finish_LBL_coins;
        public static final int finish_LBL_correctAnswers;
        public static final int finish_LBL_halfs;
        public static final int finish_LBL_hints;
        public static final int finish_LBL_info;
        public static final int finish_LBL_level_s;
        public static final int finish_LBL_score;
        public static final int finish_LBL_totalQuestions;
        public static final int finish_LBL_totalStars;
        public static final int finish_LBL_wrongAnswers;
        public static final int finish_LBL_wrongAnswersTitle;
        public static final int finish_PRG_level_s;
        public static final int hint_BTN_close;
        public static final int hint_LBL_hint;
        public static final int imageCredits_BTN_back;
        public static final int imageCredits_LST_questions;
        public static final int image_LBL_license;
        public static final int image_LBL_text;
        public static final int level_IMG_level;
        public static final int level_LAY_stroke;
        public static final int level_LBL_level;
        public static final int manager_BTN_addCoins;
        public static final int manager_BTN_addPoints;
        public static final int manager_BTN_clearImagesCache;
        public static final int manager_BTN_downloadAllImages;
        public static final int manager_BTN_questionsData;
        public static final int manager_BTN_questionsList;
        public static final int manager_BTN_validateQuestions;
        public static final int manager_LBL_displayQuestions;
        public static final int manager_LBL_images;
        public static final int manager_LBL_userData;
        public static final int manager_LBL_validateQuestions;
        public static final int manager_LST_questions;
        public static final int manager_PRG_images;
        public static final int menuLevel_IMG_mode;
        public static final int menuLevel_IMG_modeInfo;
        public static final int menuLevel_LAY_locked;
        public static final int menuLevel_LAY_mode;
        public static final int menuLevel_LAY_xp;
        public static final int menuLevel_LBL_desc;
        public static final int menuLevel_LBL_lockedLevel;
        public static final int menuLevel_LBL_subTitle;
        public static final int menuLevel_LBL_title;
        public static final int menuLevel_LBL_xp;
        public static final int menu_BTN_buttons;
        public static final int menu_BTN_finishGame;
        public static final int menu_BTN_manager;
        public static final int menu_BTN_seek;
        public static final int menu_BTN_slider;
        public static final int menu_IMG_background;
        public static final int menu_IMG_footer;
        public static final int menu_IMG_level_s;
        public static final int menu_LAY_coinsVideo;
        public static final int menu_LAY_content;
        public static final int menu_LAY_cutout;
        public static final int menu_LAY_level;
        public static final int menu_LBL_coins_s;
        public static final int menu_LBL_info;
        public static final int menu_LBL_level_s;
        public static final int menu_LST_levels;
        public static final int menu_PRG_level_s;
        public static final int menu_TermsAndConditions;
        public static final int menu_about;
        public static final int menu_credits;
        public static final int menu_moreApps;
        public static final int menu_privacyPolicy;
        public static final int menu_rateUs;
        public static final int menu_sendFeedback;
        public static final int menu_shareApp;
        public static final int menu_tutorial;
        public static final int option_IMG_back;
        public static final int option_LAY_base;
        public static final int option_LAY_dark;
        public static final int option_LBL_level;
        public static final int option_LBL_number;
        public static final int options_BTN_back;
        public static final int options_IMG_background;
        public static final int options_IMG_footer;
        public static final int options_LAY_cutout;
        public static final int options_LST_themes;
        public static final int panel_BTN_answer0;
        public static final int panel_BTN_answer0_ghost;
        public static final int panel_BTN_answer0divider;
        public static final int panel_BTN_answer1;
        public static final int panel_BTN_answer1_ghost;
        public static final int panel_BTN_answer1divider;
        public static final int panel_BTN_answer2;
        public static final int panel_BTN_answer2_ghost;
        public static final int panel_BTN_answer2divider;
        public static final int panel_BTN_answer3;
        public static final int panel_BTN_answer3_ghost;
        public static final int panel_BTN_answer3divider;
        public static final int panel_BTN_downloadAgain;
        public static final int panel_BTN_seekMinus;
        public static final int panel_BTN_seekNext;
        public static final int panel_BTN_seekPlus;
        public static final int panel_BTN_sliderNext;
        public static final int panel_CRD_D;
        public static final int panel_CRD_answer1;
        public static final int panel_CRD_answer2;
        public static final int panel_CRD_answer3;
        public static final int panel_CRD_answer4;
        public static final int panel_IMG_A;
        public static final int panel_IMG_B;
        public static final int panel_IMG_C;
        public static final int panel_IMG_D;
        public static final int panel_IMG_P1;
        public static final int panel_IMG_P2;
        public static final int panel_IMG_answer1;
        public static final int panel_IMG_answer2;
        public static final int panel_IMG_answer3;
        public static final int panel_IMG_answer4;
        public static final int panel_IMG_answerType;
        public static final int panel_IMG_background;
        public static final int panel_IMG_char;
        public static final int panel_IMG_diff_s;
        public static final int panel_IMG_half;
        public static final int panel_IMG_hint;
        public static final int panel_IMG_information;
        public static final int panel_IMG_life;
        public static final int panel_LAY_answerImage1;
        public static final int panel_LAY_answerImage2;
        public static final int panel_LAY_answerImage3;
        public static final int panel_LAY_answerImage4;
        public static final int panel_LAY_blocks;
        public static final int panel_LAY_buttons;
        public static final int panel_LAY_char;
        public static final int panel_LAY_chars;
        public static final int panel_LAY_charsButtons;
        public static final int panel_LAY_charsWords;
        public static final int panel_LAY_cutout;
        public static final int panel_LAY_download;
        public static final int panel_LAY_game;
        public static final int panel_LAY_half;
        public static final int panel_LAY_hint;
        public static final int panel_LAY_image;
        public static final int panel_LAY_imageRoot;
        public static final int panel_LAY_images;
        public static final int panel_LAY_imagesRoot;
        public static final int panel_LAY_label;
        public static final int panel_LAY_seek;
        public static final int panel_LAY_slider;
        public static final int panel_LBL_answerType;
        public static final int panel_LBL_char;
        public static final int panel_LBL_coins_s;
        public static final int panel_LBL_diff_s;
        public static final int panel_LBL_download;
        public static final int panel_LBL_half;
        public static final int panel_LBL_hint;
        public static final int panel_LBL_information;
        public static final int panel_LBL_lives;
        public static final int panel_LBL_progress;
        public static final int panel_LBL_question;
        public static final int panel_LBL_seekAnswer;
        public static final int panel_LBL_sliderAnswer;
        public static final int panel_LBL_successText;
        public static final int panel_SKB_seekTime;
        public static final int panel_SKB_sliderTime;
        public static final int panel_SPC_imagesLoadingAnimation;
        public static final int panel_SPC_loadingAnimation;
        public static final int panel_SPC_successAnimation;
        public static final int power_IMG_image;
        public static final int power_IMG_video;
        public static final int power_LBL_description;
        public static final int power_LBL_name;
        public static final int powers_BTN_back;
        public static final int powers_BTN_start;
        public static final int powers_IMG_background;
        public static final int powers_LAY_cutout;
        public static final int powers_LBL_title;
        public static final int powers_LST_powers;
        public static final int question_IMG_1;
        public static final int question_IMG_2;
        public static final int question_IMG_3;
        public static final int question_IMG_type;
        public static final int question_LBL_answer;
        public static final int question_LBL_hint;
        public static final int retry_button;
        public static final int show_video_button;
        public static final int tutorial_BTN_back;
        public static final int tutorial_BTN_done;
        public static final int tutorial_LAY_cutout;
        public static final int tutorial_LAY_root;
        public static final int tutorial_SPC_tabLayout;
        public static final int tutorial_SPC_viewPager;
        public static final int tutorial_item_IMG_image;
        public static final int tutorial_item_LBL_content;
        public static final int tutorial_item_LBL_title;
        public static final int tutorial_item_SPC_lottieAnimation;
        public static final int user_BTN_back;
        public static final int user_IMG_background;
        public static final int user_IMG_level;
        public static final int user_LAY_cutout;
        public static final int user_LAY_totalStars;
        public static final int user_LBL_correctAnswers;
        public static final int user_LBL_gamesPlayed;
        public static final int user_LBL_halfs;
        public static final int user_LBL_hints;
        public static final int user_LBL_level;
        public static final int user_LBL_score;
        public static final int user_LBL_totalQuestions;
        public static final int user_LBL_totalStars;
        public static final int user_LBL_wrongAnswers;
        public static final int user_LST_levels;
        public static final int user_PRG_level;
        public static final int video_BTN_back;
        public static final int video_BTN_start;
        public static final int video_IMG_background;
        public static final int video_LAY_cutout;
        static {
            app_BTN_open = 2131296353;
            app_IMG_image = 2131296354;
            app_LBL_description = 2131296355;
            app_LBL_name = 2131296356;
            apps_BTN_back = 2131296357;
            apps_IMG_background = 2131296358;
            apps_LAY_cutout = 2131296359;
            apps_LST_levels = 2131296360;
            coin_count_text = 2131296421;
            finish_BTN_back = 2131296488;
            finish_BTN_playAgain = 2131296489;
            finish_IMG_background = 2131296490;
            finish_IMG_level_s = 2131296496;
            finish_LAY_charBonusUsed = 2131296500;
            finish_LAY_correctAnswers = 2131296501;
            finish_LAY_cutout = 2131296502;
            finish_LAY_totalStars = 2131296503;
            finish_LAY_wrongAnswers = 2131296504;
            finish_LBL_charBonusUsed = 2131296505;
            finish_LBL_coins = 2131296507;
            finish_LBL_correctAnswers = 2131296509;
            finish_LBL_halfs = 2131296511;
            finish_LBL_hints = 2131296513;
            finish_LBL_info = 2131296515;
            finish_LBL_level_s = 2131296516;
            finish_LBL_score = 2131296517;
            finish_LBL_totalQuestions = 2131296518;
            finish_LBL_totalStars = 2131296520;
            finish_LBL_wrongAnswers = 2131296522;
            finish_LBL_wrongAnswersTitle = 2131296523;
            finish_PRG_level_s = 2131296524;
            hint_BTN_close = 2131296546;
            hint_LBL_hint = 2131296547;
            imageCredits_BTN_back = 2131296559;
            imageCredits_LST_questions = 2131296560;
            image_LBL_license = 2131296561;
            image_LBL_text = 2131296562;
            level_IMG_level = 2131296584;
            level_LAY_stroke = 2131296585;
            level_LBL_level = 2131296586;
            manager_BTN_addCoins = 2131296597;
            manager_BTN_addPoints = 2131296598;
            manager_BTN_clearImagesCache = 2131296599;
            manager_BTN_downloadAllImages = 2131296600;
            manager_BTN_questionsData = 2131296601;
            manager_BTN_questionsList = 2131296602;
            manager_BTN_validateQuestions = 2131296603;
            manager_LBL_displayQuestions = 2131296604;
            manager_LBL_images = 2131296605;
            manager_LBL_userData = 2131296606;
            manager_LBL_validateQuestions = 2131296607;
            manager_LST_questions = 2131296608;
            manager_PRG_images = 2131296609;
            menuLevel_IMG_mode = 2131296633;
            menuLevel_IMG_modeInfo = 2131296634;
            menuLevel_LAY_locked = 2131296635;
            menuLevel_LAY_mode = 2131296636;
            menuLevel_LAY_xp = 2131296637;
            menuLevel_LBL_desc = 2131296638;
            menuLevel_LBL_lockedLevel = 2131296639;
            menuLevel_LBL_subTitle = 2131296640;
            menuLevel_LBL_title = 2131296641;
            menuLevel_LBL_xp = 2131296642;
            menu_BTN_buttons = 2131296643;
            menu_BTN_finishGame = 2131296644;
            menu_BTN_manager = 2131296645;
            menu_BTN_seek = 2131296646;
            menu_BTN_slider = 2131296647;
            menu_IMG_background = 2131296648;
            menu_IMG_footer = 2131296650;
            menu_IMG_level_s = 2131296652;
            menu_LAY_coinsVideo = 2131296655;
            menu_LAY_content = 2131296656;
            menu_LAY_cutout = 2131296657;
            menu_LAY_level = 2131296659;
            menu_LBL_coins_s = 2131296662;
            menu_LBL_info = 2131296663;
            menu_LBL_level_s = 2131296665;
            menu_LST_levels = 2131296666;
            menu_PRG_level_s = 2131296668;
            menu_TermsAndConditions = 2131296669;
            menu_about = 2131296670;
            menu_credits = 2131296671;
            menu_moreApps = 2131296672;
            menu_privacyPolicy = 2131296673;
            menu_rateUs = 2131296674;
            menu_sendFeedback = 2131296675;
            menu_shareApp = 2131296676;
            menu_tutorial = 2131296677;
            option_IMG_back = 2131296737;
            option_LAY_base = 2131296738;
            option_LAY_dark = 2131296739;
            option_LBL_level = 2131296740;
            option_LBL_number = 2131296741;
            options_BTN_back = 2131296742;
            options_IMG_background = 2131296743;
            options_IMG_footer = 2131296744;
            options_LAY_cutout = 2131296745;
            options_LST_themes = 2131296746;
            panel_BTN_answer0 = 2131296751;
            panel_BTN_answer0_ghost = 2131296752;
            panel_BTN_answer0divider = 2131296753;
            panel_BTN_answer1 = 2131296754;
            panel_BTN_answer1_ghost = 2131296755;
            panel_BTN_answer1divider = 2131296756;
            panel_BTN_answer2 = 2131296757;
            panel_BTN_answer2_ghost = 2131296758;
            panel_BTN_answer2divider = 2131296759;
            panel_BTN_answer3 = 2131296760;
            panel_BTN_answer3_ghost = 2131296761;
            panel_BTN_answer3divider = 2131296762;
            panel_BTN_downloadAgain = 2131296763;
            panel_BTN_seekMinus = 2131296765;
            panel_BTN_seekNext = 2131296766;
            panel_BTN_seekPlus = 2131296767;
            panel_BTN_sliderNext = 2131296768;
            panel_CRD_D = 2131296769;
            panel_CRD_answer1 = 2131296770;
            panel_CRD_answer2 = 2131296771;
            panel_CRD_answer3 = 2131296772;
            panel_CRD_answer4 = 2131296773;
            panel_IMG_A = 2131296774;
            panel_IMG_B = 2131296775;
            panel_IMG_C = 2131296776;
            panel_IMG_D = 2131296777;
            panel_IMG_P1 = 2131296779;
            panel_IMG_P2 = 2131296780;
            panel_IMG_answer1 = 2131296782;
            panel_IMG_answer2 = 2131296783;
            panel_IMG_answer3 = 2131296784;
            panel_IMG_answer4 = 2131296785;
            panel_IMG_answerType = 2131296786;
            panel_IMG_background = 2131296787;
            panel_IMG_char = 2131296788;
            panel_IMG_diff_s = 2131296789;
            panel_IMG_half = 2131296790;
            panel_IMG_hint = 2131296791;
            panel_IMG_information = 2131296792;
            panel_IMG_life = 2131296793;
            panel_LAY_answerImage1 = 2131296794;
            panel_LAY_answerImage2 = 2131296795;
            panel_LAY_answerImage3 = 2131296796;
            panel_LAY_answerImage4 = 2131296797;
            panel_LAY_blocks = 2131296798;
            panel_LAY_buttons = 2131296799;
            panel_LAY_char = 2131296800;
            panel_LAY_chars = 2131296801;
            panel_LAY_charsButtons = 2131296802;
            panel_LAY_charsWords = 2131296803;
            panel_LAY_cutout = 2131296804;
            panel_LAY_download = 2131296805;
            panel_LAY_game = 2131296806;
            panel_LAY_half = 2131296807;
            panel_LAY_hint = 2131296808;
            panel_LAY_image = 2131296809;
            panel_LAY_imageRoot = 2131296810;
            panel_LAY_images = 2131296811;
            panel_LAY_imagesRoot = 2131296812;
            panel_LAY_label = 2131296813;
            panel_LAY_seek = 2131296814;
            panel_LAY_slider = 2131296815;
            panel_LBL_answerType = 2131296816;
            panel_LBL_char = 2131296817;
            panel_LBL_coins_s = 2131296818;
            panel_LBL_diff_s = 2131296819;
            panel_LBL_download = 2131296820;
            panel_LBL_half = 2131296821;
            panel_LBL_hint = 2131296822;
            panel_LBL_information = 2131296823;
            panel_LBL_lives = 2131296824;
            panel_LBL_progress = 2131296825;
            panel_LBL_question = 2131296826;
            panel_LBL_seekAnswer = 2131296827;
            panel_LBL_sliderAnswer = 2131296828;
            panel_LBL_successText = 2131296829;
            panel_SKB_seekTime = 2131296830;
            panel_SKB_sliderTime = 2131296831;
            panel_SPC_imagesLoadingAnimation = 2131296832;
            panel_SPC_loadingAnimation = 2131296833;
            panel_SPC_successAnimation = 2131296834;
            power_IMG_image = 2131296848;
            power_IMG_video = 2131296849;
            power_LBL_description = 2131296850;
            power_LBL_name = 2131296851;
            powers_BTN_back = 2131296852;
            powers_BTN_start = 2131296853;
            powers_IMG_background = 2131296854;
            powers_LAY_cutout = 2131296855;
            powers_LBL_title = 2131296856;
            powers_LST_powers = 2131296857;
            question_IMG_1 = 2131296861;
            question_IMG_2 = 2131296862;
            question_IMG_3 = 2131296863;
            question_IMG_type = 2131296864;
            question_LBL_answer = 2131296865;
            question_LBL_hint = 2131296866;
            retry_button = 2131296871;
            show_video_button = 2131296910;
            timer = 2131296980;
            tutorial_BTN_back = 2131296996;
            tutorial_BTN_done = 2131296997;
            tutorial_LAY_cutout = 2131296998;
            tutorial_LAY_root = 2131296999;
            tutorial_SPC_tabLayout = 2131297000;
            tutorial_SPC_viewPager = 2131297001;
            tutorial_item_IMG_image = 2131297002;
            tutorial_item_LBL_content = 2131297003;
            tutorial_item_LBL_title = 2131297004;
            tutorial_item_SPC_lottieAnimation = 2131297005;
            user_BTN_back = 2131297011;
            user_IMG_background = 2131297012;
            user_IMG_level = 2131297017;
            user_LAY_cutout = 2131297021;
            user_LAY_totalStars = 2131297022;
            user_LBL_correctAnswers = 2131297023;
            user_LBL_gamesPlayed = 2131297025;
            user_LBL_halfs = 2131297027;
            user_LBL_hints = 2131297029;
            user_LBL_level = 2131297032;
            user_LBL_score = 2131297033;
            user_LBL_totalQuestions = 2131297034;
            user_LBL_totalStars = 2131297036;
            user_LBL_wrongAnswers = 2131297038;
            user_LST_levels = 2131297040;
            user_PRG_level = 2131297041;
            video_BTN_back = 2131297043;
            video_BTN_start = 2131297044;
            video_IMG_background = 2131297045;
            video_LAY_cutout = 2131297046;
        }
        private id() {}
        public static final int finish_IMG_charBonusUsed = 2131296491;
        public static final int finish_IMG_coins = 2131296492;
        public static final int finish_IMG_correctAnswers = 2131296493;
        public static final int finish_IMG_halfs = 2131296494;
        public static final int finish_IMG_hints = 2131296495;
        public static final int finish_IMG_totalQuestions = 2131296497;
        public static final int finish_IMG_totalStars = 2131296498;
        public static final int finish_IMG_wrongAnswers = 2131296499;
        public static final int finish_LBL_charBonusUsedTitle = 2131296506;
        public static final int finish_LBL_coinsTitle = 2131296508;
        public static final int finish_LBL_correctAnswersTitle = 2131296510;
        public static final int finish_LBL_halfsTitle = 2131296512;
        public static final int finish_LBL_hintsTitle = 2131296514;
        public static final int finish_LBL_totalQuestionsTitle = 2131296519;
        public static final int finish_LBL_totalStarsTitle = 2131296521;
        public static final int game_title = 2131296532;
        public static final int layout = 2131296580;
        public static final int linear_layout_indicator = 2131296591;
        public static final int listview_background_shape = 2131296594;
        public static final int loading_IMG_image = 2131296595;
        public static final int menu_IMG_level = 2131296651;
        public static final int menu_LBL_level = 2131296664;
        public static final int menu_PRG_level = 2131296667;
        public static final int panel_BTN_next = 2131296764;
        public static final int panel_IMG_P0 = 2131296778;
        public static final int panel_IMG_P3 = 2131296781;
        public static final int timer;
        public static final int user_IMG_correctAnswers = 2131297013;
        public static final int user_IMG_gamesPlayed = 2131297014;
        public static final int user_IMG_halfs = 2131297015;
        public static final int user_IMG_hints = 2131297016;
        public static final int user_IMG_totalQuestions = 2131297018;
        public static final int user_IMG_totalStars = 2131297019;
        public static final int user_IMG_wrongAnswers = 2131297020;
        public static final int user_LBL_correctAnswersTitle = 2131297024;
        public static final int user_LBL_gamesPlayedTitle = 2131297026;
        public static final int user_LBL_halfsTitle = 2131297028;
        public static final int user_LBL_hintsTitle = 2131297030;
        public static final int user_LBL_info = 2131297031;
        public static final int user_LBL_totalQuestionsTitle = 2131297035;
        public static final int user_LBL_totalStarsTitle = 2131297037;
        public static final int user_LBL_wrongAnswersTitle = 2131297039;
    }
    public static final class layout {
        public static final int activity_apps;
        public static final int activity_finish;
        public static final int activity_image_credits;
        public static final int activity_loading = 2131492895;
        public static final int activity_manager;
        public static final int activity_menu = 2131492897;
        public static final int activity_menu_levels;
        public static final int activity_options;
        public static final int activity_panel;
        public static final int activity_panel_old = 2131492901;
        public static final int activity_powers;
        public static final int activity_questions_list;
        public static final int activity_tutorial;
        public static final int activity_user;
        public static final int activity_video;
        public static final int dialog_ad;
        public static final int dialog_hint;
        public static final int dialog_hint_b = 2131492931;
        public static final int layout_buttons_grid;
        public static final int layout_buttons_list;
        public static final int layout_buttons_pics;
        public static final int layout_chars = 2131492938;
        public static final int layout_downloading = 2131492939;
        public static final int layout_game_status = 2131492940;
        public static final int layout_image = 2131492941;
        public static final int layout_images = 2131492942;
        public static final int layout_label = 2131492943;
        public static final int layout_seek = 2131492944;
        public static final int layout_slider = 2131492945;
        public static final int layout_top_user = 2131492946;
        public static final int list_app;
        public static final int list_image;
        public static final int list_item_option;
        public static final int list_level;
        public static final int list_menu_level_common = 2131492952;
        public static final int list_power;
        public static final int list_question;
        public static final int list_tutorial_view;
        static {
            activity_apps = 2131492892;
            activity_finish = 2131492893;
            activity_image_credits = 2131492894;
            activity_manager = 2131492896;
            activity_menu_levels = 2131492898;
            activity_options = 2131492899;
            activity_panel = 2131492900;
            activity_powers = 2131492902;
            activity_questions_list = 2131492903;
            activity_tutorial = 2131492904;
            activity_user = 2131492905;
            activity_video = 2131492906;
            dialog_ad = 2131492929;
            dialog_hint = 2131492930;
            layout_buttons_grid = 2131492935;
            layout_buttons_list = 2131492936;
            layout_buttons_pics = 2131492937;
            list_app = 2131492947;
            list_image = 2131492948;
            list_item_option = 2131492949;
            list_level = 2131492950;
            list_power = 2131492953;
            list_question = 2131492954;
            list_tutorial_view = 2131492955;
        }
        private layout() {}
    }
    public static final class menu {
        private menu() {}
        public static final int menu_info = 2131558402;
    }
    public static final class raw {
        public static final int lottie_0_stars = 2131755008;
        public static final int lottie_1_stars = 2131755009;
        public static final int lottie_2_stars = 2131755010;
        public static final int lottie_3_stars = 2131755011;
        public static final int lottie_4_stars = 2131755012;
        public static final int lottie_5_stars = 2131755013;
        public static final int lottie_fail_dots = 2131755015;
        public static final int lottie_loading_0 = 2131755016;
        public static final int lottie_loading_1 = 2131755017;
        public static final int lottie_loading_2 = 2131755018;
        public static final int lottie_loading_3 = 2131755019;
        public static final int lottie_success_0 = 2131755020;
        public static final int lottie_success_1 = 2131755021;
        public static final int lottie_success_10 = 2131755022;
        public static final int lottie_success_11 = 2131755023;
        public static final int lottie_success_2 = 2131755024;
        public static final int lottie_success_3 = 2131755025;
        public static final int lottie_success_4 = 2131755026;
        public static final int lottie_success_5 = 2131755027;
        public static final int lottie_success_6 = 2131755028;
        public static final int lottie_success_7 = 2131755029;
        public static final int lottie_success_8 = 2131755030;
        public static final int lottie_success_9 = 2131755031;
        public static final int lottie_success_dots = 2131755032;
        public static final int lottie_video = 2131755033;
        public static final int lottie_wrong_0 = 2131755034;
        public static final int lottie_wrong_1 = 2131755035;
        public static final int lottie_wrong_2 = 2131755036;
        public static final int snd_8_bit_click_1 = 2131755038;
        public static final int snd_collect_star_3 = 2131755039;
        public static final int snd_hover_over_button_50 = 2131755040;
        public static final int snd_light_drone = 2131755041;
        public static final int snd_lose_0 = 2131755042;
        public static final int snd_lose_1 = 2131755043;
        public static final int snd_lose_2 = 2131755044;
        public static final int snd_lose_3 = 2131755045;
        public static final int snd_power_up = 2131755046;
        public static final int snd_win_0 = 2131755047;
        public static final int snd_win_1 = 2131755048;
        public static final int snd_win_2 = 2131755049;
        private raw() {}
    }
    public static final class string {
        public static final int action_settings = 2131820571;
        public static final int default_coin_text = 2131820602;
        public static final int impossible_game = 2131820616;
        public static final int retry_button_text = 2131820717;
        public static final int tutorial_done = 2131820727;
        public static final int tutorial_skip = 2131820728;
        public static final int watch_video_button_text = 2131820731;
        private string() {}
        public static final int app_name;
        static {
            app_name = 2131820573;
        }
        public static final int more_coins_text;
        static {
            more_coins_text = 2131820665;
        }
        public static final int negative_button_text;
        static {
            negative_button_text = 2131820702;
        }
        public static final int please_click_back_again_to_exit;
        static {
            please_click_back_again_to_exit = 2131820715;
        }
        public static final int tutorial_start;
        static {
            tutorial_start = 2131820729;
        }
        public static final int video_starting_in_text;
        static {
            video_starting_in_text = 2131820730;
        }
    }
    public static final class style {
        public static final int ShapeAppearanceOverlay_MyApp_Button_Rounded = 2131886452;
        public static final int Theme_BridaTia = 2131886675;
        public static final int bigRoundedImageView = 2131887121;
        public static final int circleImageView = 2131887122;
        public static final int halfCircleImageView = 2131887123;
        public static final int smallRoundedImageView = 2131887124;
        private style() {}
    }
}
