/*
 * Window helpers for an Activity. hideSystemUI hides the status and navigation bars in sticky
 * immersive mode. showSystemUI brings the bars back while keeping the layout that extends under
 * them. setBrightness sets the brightness for this window only. hideSystemUI and setBrightness are
 * static, but showSystemUI needs an instance.
 */
package com.bridatia.common.utiks;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class MyScreenUtils {

    public static void hideSystemUI(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // From Android 9 on, content may draw into the display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // Writing the field alone does not take effect; setAttributes applies the changed
            // parameters to the window.
            activity.getWindow().setAttributes(activity.getWindow().getAttributes());
        }
    }

    public void showSystemUI(Activity activity) {
        // The LAYOUT flags used when hiding are kept, so content stays where it was when the bars
        // reappear.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Maps 0..255 onto screenBrightness 0.0..1.0; for example, 128 gives about 0.50.
     */
    public static void setBrightness(Activity activity, int brightness) {
        // Get the current window attributes
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // Set the brightness of this window
        layoutParams.screenBrightness = brightness / 255.0f;
        // Apply attribute changes to this window
        activity.getWindow().setAttributes(layoutParams);
    }
}
