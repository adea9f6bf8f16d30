/*
 * A square Material button for a row of tiles, styled entirely in code. It uses a fixed tint, a
 * stroke and text color set together, uniform auto-sized text on a single line, and padding and
 * corners scaled by screen density. It carries LinearLayoutCompat parameters whose right margin
 * separates it from the next button.
 */
package com.bridatia.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

public class BotButton extends MaterialButton {
    public BotButton(Context context, int buttonSize, int buttonMarginDp, boolean isLast) {
        super(context, null, com.google.android.material.R.style.Widget_Material3_Button_ElevatedButton);

        //setup basic stuff
        float factor = getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.YELLOW);
        setBackgroundTintList(ColorStateList.valueOf
                (getResources().getColor(R.color.bottom_chars_color, null)));
        setStrokeWidth(5);
        setColorTheme(Color.WHITE);
        setMaxLines(1);
        setInsetTop(0);
        setInsetBottom(0);
        // Converts dp to pixels, e.g. 8 dp at density 2.0 gives 16 px of padding on each side.
        int padding = (int) (8F * factor);
        setPadding(padding, padding, padding, padding);
        setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_UNIFORM);
        setGravity(Gravity.CENTER);
        setCornerRadius((int) (15F * factor));

        //create and setup layout params
        LinearLayoutCompat.LayoutParams layoutParams
                = new LinearLayoutCompat.LayoutParams(buttonSize, buttonSize);
        // The last button gets no right margin so the row ends flush, e.g. 4 dp at density 3.0
        // gives 12 px for the others.
        int finalMargin = isLast ? 0 : (int) (buttonMarginDp * factor);
        layoutParams.setMargins(0, 0, finalMargin, 0);
        setLayoutParams(layoutParams);
    }

    /**
     * Text and stroke always share the same color, and the constructor starts both as white.
     */
    public void setColorTheme(int colorInt) {
        setTextColor(colorInt);
        setStrokeColor(ColorStateList.valueOf(colorInt));
    }
}
