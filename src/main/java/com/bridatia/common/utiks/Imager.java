/*
 * Keeps one shared instance, which initHelper creates from the first context it receives;
 * getInstance returns null until then. It shows an ImageView as locked by applying a
 * zero-saturation color filter and half alpha. It shows the view as unlocked by removing the
 * filter and restoring full alpha.
 */
package com.bridatia.common.utiks;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public class Imager {

    private static Imager instance = null;
    private static Context appContext;

    public static Imager getInstance() {
        return instance;
    }

    private Imager(Context context) {
        appContext = context;
    }

    /**
     * Later calls ignore their context and return the first instance.
     */
    public static Imager initHelper(Context context) {
        if (instance == null)
            instance = new Imager(context);
        return instance;
    }


    public void setLocked(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);  //0 means gray-scale
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        imageView.setImageAlpha(128);   // 128 = 0.5
    }

    public void setUnlocked(ImageView imageView) {
        imageView.setColorFilter(null);
        // 255 is fully opaque on the 0 to 255 alpha scale.
        imageView.setImageAlpha(255);
    }

    public void setLocked(ImageView imageView, boolean locked) {
        if (locked)
            setLocked(imageView);
        else
            setUnlocked(imageView);
    }
}
