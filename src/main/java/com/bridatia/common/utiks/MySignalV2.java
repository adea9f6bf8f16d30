/*
 * Keeps the application context and a main-looper Handler in a singleton created by initHelper.
 * touched gives a short vibration, and showToast posts its toast so it can be called from any
 * thread.
 */
package com.bridatia.common.utiks;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.Toast;

/**
 * Short vibration on taps and toasts posted to the main looper.
 */
public class MySignalV2 {
    /**
     * Milliseconds; used by both the API 26+ one-shot effect and the older vibrate(long) call.
     */
    private static final long VIBRATION_MS = 20;
    private static MySignalV2 instance;
    private final Context appContext;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MySignalV2(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void initHelper(Context context) {
        instance = new MySignalV2(context);
    }

    public static MySignalV2 getInstance() {
        return instance;
    }

    public void touched() {
        Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        // With no vibrator service or no vibrator hardware, the method returns without doing
        // anything.
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // VibrationEffect exists only from API 26 (O), so older devices use the duration overload
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATION_MS, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(VIBRATION_MS);
        }
    }

    public void showToast(String text) {
        // The toast appears on a later pass of the main looper, not before showToast returns.
        handler.post(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
    }
}
