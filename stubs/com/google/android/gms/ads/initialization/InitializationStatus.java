/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): an ad service that
 * cannot be had here. Only the members the app calls; ads always load and always reward.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
