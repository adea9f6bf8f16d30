/*
 * Builds square outlined Material buttons and colour helpers for them. The constructor fixes size,
 * padding, corner radius and auto-sized single-line text. setColorTheme paints text and outline in
 * one colour and fills the background with whichever of black or white getContrastColor picks.
 */
package com.bridatia.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

public class TopButton extends MaterialButton {

    public TopButton(Context context, int size, int margin, boolean isLast) {
        super(context, null, com.google.android.material.R.style.Widget_Material3_Button_OutlinedButton);
        float density = getResources().getDisplayMetrics().density;
        setStrokeWidth(5);
        setColorTheme(Color.BLACK);
        setMaxLines(1);
        setInsetTop(0);
        setInsetBottom(0);
        int padding = (int) (8*density);
        setPadding(padding, padding, padding, padding);
        setAutoSizeTextTypeWithDefaults(MaterialButton.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        setGravity(Gravity.CENTER);
        setCornerRadius((int) (15 * density));

        // size is taken as pixels for both sides, and margin as dp scaled by density; only buttons
        // that are not last get a right-hand gap.
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(size, size);
        int margin_px = (int) (margin * density);
        params.setMargins(0, 0, isLast ? 0 : margin_px, 0);
        setLayoutParams(params);
    }

    public void setColorTheme(int color) {
        setTextColor(color);
        setStrokeColor(ColorStateList.valueOf(color));
        color = getContrastColor(color);
        setBackgroundColor(color);
        setBackgroundTintList(ColorStateList.valueOf(color));

    }

    public static int getContrastColor(@ColorInt int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Weighted brightness from 0 to 255: pure red gives 76.2, so white; yellow gives 225.9, so
        // black.
        double intensity = (red * 299 + green * 587 + blue * 114) / 1000.0;
        return intensity >= 128 ? Color.BLACK : Color.WHITE;
    }

    public static int getComplementaryColor(@ColorInt int color) {
        float[] hsv = new float[3];
        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);
        // Rotates the hue half a turn, for example 270 becomes 90; the result is opaque.
        hsv[0] = (hsv[0] + 180) % 360;
        return Color.HSVToColor(hsv);
    }

    public static int getContrastVersionForColor(int color) {
        float[] hsv = new float[3];
        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);
        // Dark colours become light and light ones dark, with saturation cut to a fifth: value 0.2
        // and saturation 1 give 0.7 and 0.2.
        if (hsv[2] < 0.5) {
            hsv[2] = 0.7f;
        } else {
            hsv[2] = 0.3f;
        }
        hsv[1] = hsv[1] * 0.2f;
        return Color.HSVToColor(hsv);
    }
}
