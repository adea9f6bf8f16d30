/*
 * Holds app-wide settings as static fields: ad unit IDs, power identifiers, game rules such as
 * lives and coin rewards, difficulty and level tables, tutorial items and drawable resource IDs.
 * Apart from VIDEO_AD_MODE and the POWERS strings, every field is non-final and can be reassigned
 * at runtime. Several arrays start empty and SCORE_RANKS starts null, so code reading them must
 * handle those states.
 */
package com.bridatia.common;

import com.bridatia.common.activities.Activity_Tutorial;

import java.util.ArrayList;

public class CommonConstants {

    public static boolean DEV;

    public static String BUILD_CONFIG_APPLICATION_ID = "";

    //admob settings
    public static String ADMOB_LIFE_VIDEO_AD_ID = "";
    public static String ADMOB_POWER_VIDEO_AD_ID = "";
    public static String ADMOB_COIN_VIDEO_AD_ID = "";
    /**
     * Being final and a compile-time constant, this cannot be switched at runtime like the other
     * flags.
     */
    public static final boolean VIDEO_AD_MODE = true;

    public static int[] SCORE_RANKS;

    /**
     * String identifiers for the purchasable powers, grouped in an interface so they are
     * implicitly public static final.
     */
    public interface POWERS {
        String UNLIMITED_HINT = "UNLIMITED_HINT";
        String EXTRA_HINTS = "EXTRA_HINTS";
        String EXTRA_HALFS = "EXTRA_HALFS";
        String EXTRA_CHARS = "EXTRA_CHARS";
        String XP_1_5 = "XP_1_5";
        String EXTRA_LIFE = "EXTRA_LIFE";
    }

    public static boolean FASTER = false;
    public static boolean NO_MISTAKES = false;
    public static boolean SHOW_IMAGE_CREDITS = true;
    public static boolean LOCAL_IMAGES = false;
    public static boolean ENCRYPTED_IMAGES_FILE = false;
    public static int BASE_LIVES_PER_GAME = 3;

    public static String NEW_VERSION_INFO = "";

    /**
     * Address of the JSON list Activity_Apps shows.
     */
    public static String QUIZ_APPS_URL = "https://pastebin.com/raw/t5mi4LTw";

    public static boolean POWERS_ACTIVE = true;
    public static int COINS_FOR_PERFECT_GAME = 15;
    public static int COINS_FOR_FULL_GAME = 5;

    public static int[] DIFF_SCORES = new int[0];
    public static String[] DIFF_NAMES = new String[0];

    public static String[] LEVEL_TITLES = new String[0];

    /**
     * A single shared mutable list, so items added anywhere are visible to every reader.
     */
    public static ArrayList<Activity_Tutorial.Item> TUTORIAL_ITEMS = new ArrayList<>();

    public static int RES_LIFE = R.drawable.ic_gradient_heart;
    /**
     * Holds exactly four drawables, so any index used with it must stay within 0 to 3.
     */
    public static int[] DIFF_RES = {R.drawable.ic_4diffs_1, R.drawable.ic_4diffs_2, R.drawable.ic_4diffs_3, R.drawable.ic_4diffs_4};

}
