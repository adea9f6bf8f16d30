/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): an ad service that
 * cannot be had here. Only the members the app calls; ads always load and always reward.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
