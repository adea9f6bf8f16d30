/*
 * Sets up the process when the app starts: it initializes ads and the helper singletons, registers
 * the sound resources, then restores the current user and statistics from preferences. Both
 * objects are stored as JSON, passed through MyCriptoString, under the fixed keys "SP_USER" and
 * "SP_STATISTICS". Each loader falls back to a fresh object when the stored line is missing or
 * fails to decode or parse, so both getters return non-null once onCreate has run. Changes are
 * persisted only when a caller invokes saveUser or saveStatistics after changing the object.
 */
package com.bridatia.common;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.bridatia.common.objects.Statistics;
import com.bridatia.common.objects.User;
import com.bridatia.common.utiks.Imager;
import com.bridatia.common.utiks.MCT5;
import com.bridatia.common.utiks.MSP;
import com.bridatia.common.utiks.MyBackgroundMusic;
import com.bridatia.common.utiks.MyCriptoString;
import com.bridatia.common.utiks.MySignalV2;
import com.bridatia.common.utiks.MySoundPool;

import java.util.ArrayList;

public class App_Parent extends Application {
    private static Statistics statistics;
    public static DataManagerParent dataManagerParent;
    private static User user;

    /**
     * open launches whatever activity class this holds, so it must be assigned before open is
     * called.
     */
    protected static Class<?> cls;
    public static Class<?> ActivityPanel;

    public static void open(Context ctx) {
        ctx.startActivity(new Intent(ctx, cls));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The helpers are initialized before initSounds, loadUser and loadStatistics because those
        // go through MySoundPool.getInstance() and MSP.getInstance().
        MobileAds.initialize(this);
        Preferences.initHelper(this);
        MSP.initHelper(this);
        MCT5.initHelper();
        MySignalV2.initHelper(this);
        MyBackgroundMusic.initHelper(this);
        Imager.initHelper(this);
        MySoundPool.initHelper(this);

        initSounds();

        loadUser();
        loadStatistics();
    }

    public static Statistics getStatistics() {
        return statistics;
    }

    private static void loadStatistics() {
        String line = MSP.getInstance().getString("SP_STATISTICS", null);
        try {
            line = MyCriptoString.decLine(line);
            statistics = new Gson().fromJson(line, Statistics.class);
        } catch (Exception ignore) {}
        if (statistics == null) {
            statistics = new Statistics();
        }
    }

    public static void saveStatistics() {
        String line = new Gson().toJson(statistics);
        // This mirrors loadStatistics in reverse order, and the key must stay identical or saved
        // data will not be found on the next start.
        line = MyCriptoString.encLine(line);
        MSP.getInstance().putString("SP_STATISTICS", line);
    }

    public static User getCurrentUser() {
        return user;
    }

    private static void loadUser() {
        String line = MSP.getInstance().getString("SP_USER", null);
        try {
            line = MyCriptoString.decLine(line);
            user = new Gson().fromJson(line, User.class);
        } catch (Exception ignore) {}
        if (user == null) {
            user = new User();
        }

    }

    public static void saveUser() {
        String line = new Gson().toJson(user);
        line = MyCriptoString.encLine(line);
        MSP.getInstance().putString("SP_USER", line);
    }

    private void initSounds() {
        ArrayList<String> resourcesList = new ArrayList<>();

        resourcesList.add("snd_8_bit_click_1");
        resourcesList.add("snd_hover_over_button_50");
        resourcesList.add("snd_light_drone");
        resourcesList.add("snd_lose_0");
        resourcesList.add("snd_lose_1");
        resourcesList.add("snd_lose_2");
        resourcesList.add("snd_lose_3");
        resourcesList.add("snd_power_up");
        resourcesList.add("snd_win_0");
        resourcesList.add("snd_win_1");
        resourcesList.add("snd_win_2");
        resourcesList.add("snd_collect_star_3");

        // Resource names are handed over as a batch so the pool can load them once at startup.
        MySoundPool.getInstance().importFiles(resourcesList);
    }
}
