/*
 * Sets up the application. A static block copies build-time ids into shared constants when the
 * class loads. onCreate installs the data manager and runs its constant setup before the parent's
 * onCreate, then sets background music, enables crash reporting and registers the panel activity
 * class.
 */
package com.galvilor.carlogos;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bridatia.common.App_Parent;
import com.bridatia.common.CommonConstants;
import com.bridatia.common.utiks.MyBackgroundMusic;

public class App extends App_Parent {


    static {
        CommonConstants.BUILD_CONFIG_APPLICATION_ID = BuildConfig.APPLICATION_ID;

        // ADS
        CommonConstants.ADMOB_COIN_VIDEO_AD_ID = BuildConfig.ADMOB_COIN_VIDEO_AD_ID;
        CommonConstants.ADMOB_LIFE_VIDEO_AD_ID = BuildConfig.ADMOB_LIFE_VIDEO_AD_ID;
        CommonConstants.ADMOB_POWER_VIDEO_AD_ID = BuildConfig.ADMOB_POWER_VIDEO_AD_ID;
    }

    @Override
    public void onCreate() {

        dataManagerParent = new DataManager();
        dataManagerParent.InitCommonConstants();
        super.onCreate();
        MyBackgroundMusic.getInstance().setMusicRawResources(new int[]{R.raw.msc_casual_1});

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        ActivityPanel = Activity_Panel.class;

    }

}
