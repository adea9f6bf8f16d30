/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): an ad service that
 * cannot be had here. Only the members the app calls; ads always load and always reward.
 */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
