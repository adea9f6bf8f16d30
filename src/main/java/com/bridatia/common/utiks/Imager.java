package com.bridatia.common.utiks;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * getInstance returns null until initHelper has run once.
 */
public class Imager {

    private static Imager instance = null;
    private static Context appContext;

    public static Imager getInstance() {
        return instance;
    }

    private Imager(Context cnxt) {
        appContext = cnxt;
    }

    /**
     * Only the first context is kept. Later calls return the existing instance unchanged.
     */
    public static Imager initHelper(Context cnxt) {
        if (instance == null)
            instance = new Imager(cnxt);
        return instance;
    }


    public void setLocked(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);  //0 means gray-scale
        ColorMatrixColorFilter cm = new ColorMatrixColorFilter(matrix);

        imageView.setColorFilter(cm);
        imageView.setImageAlpha(128);   // 128 = 0.5
    }

    /**
     * Undoes setLocked by removing the gray-scale filter and restoring full opacity.
     */
    public void setUnlocked(ImageView imageView) {
        imageView.setColorFilter(null);
        imageView.setImageAlpha(255);
    }

    public void setUnlock(ImageView iv_locked, boolean locked) {
        if (locked)
            setLocked(iv_locked);
        else
            setUnlocked(iv_locked);
    }
}
