/*
 * Shared base for full-screen activities. System bars are hidden in onCreate and again whenever
 * the window regains focus. A subclass may register a spacer view with setCutoutView before the
 * window attaches; onAttachedToWindow then sets the spacer's height to the display cutout's safe
 * top inset. setTWICE_BACK_TO_EXIT turns on a two-press back gesture, and changeTextsColor
 * recolours tagged views anywhere in a view tree.
 */
package com.bridatia.common.activities;

import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.bridatia.common.BotButton;
import com.bridatia.common.R;
import com.bridatia.common.TopButton;
import com.bridatia.common.utiks.MyScreenUtils;

public abstract class Activity_Base extends AppCompatActivity
{
    private View LAY_cutout;
    /**
     * When false, back presses go straight to the default behaviour.
     */
    private boolean TWICE_BACK_TO_EXIT = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        MyScreenUtils.hideSystemUI(this);
    }

    protected void setTWICE_BACK_TO_EXIT(boolean TWICE_BACK_TO_EXIT){
        this.TWICE_BACK_TO_EXIT = TWICE_BACK_TO_EXIT;
    }
    protected void setCutoutView(View view) {
        LAY_cutout = view;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        // This runs only on gaining focus; losing focus leaves the UI as it is.
        if (hasFocus)
            MyScreenUtils.hideSystemUI(this);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Display cutouts can be queried from API 28 on; on older devices, or without a cutout,
        // the spacer keeps its layout height.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if(LAY_cutout != null && getWindow().getDecorView().getRootWindowInsets().getDisplayCutout() != null) {
                Log.i("Chicken", "cutout: " + getWindow().getDecorView().getRootWindowInsets().getDisplayCutout().getSafeInsetTop());
                float jumpY = getWindow().getDecorView().getRootWindowInsets().getDisplayCutout().getSafeInsetTop();
                // The cast requires the spacer's parent to be a LinearLayout; the height is in
                // pixels, taken straight from the inset.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) LAY_cutout.getLayoutParams();
                params.height = (int) jumpY;
                LAY_cutout.setLayoutParams(params);
            }
        }
    }

    private boolean doubleBackToExitPressedOnce = false;
    @Override
    public void onBackPressed() {
        // With the option on, the first press only arms the flag and shows a toast; a second press
        // within 2000 ms reaches super and leaves. Presses at 0 s and 1.5 s exit; presses at 0 s
        // and 2.5 s only show the toast again.
        if(TWICE_BACK_TO_EXIT && !doubleBackToExitPressedOnce) {
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, getString(R.string.please_click_back_again_to_exit), Toast.LENGTH_SHORT).show();

            // A Handler created without a looper binds to the calling thread's looper, here the
            // main thread, so the reset runs on it.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Walks the tree depth-first. Containers are only recursed into, and a leaf is recoloured only
     * when its tag equals colorChangeable, with the first matching type in the chain deciding how.
     */
    public static void changeTextsColor(View view, final int newColor) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    changeTextsColor(viewGroup.getChildAt(i), newColor);
                }
            } else {
                if(view instanceof MaterialTextView) {
                    if(view.getTag().equals("colorChangeable")) {
                        MaterialTextView v = (MaterialTextView) view;
                        v.setTextColor(newColor);
                    }
                }
                else if(view instanceof MaterialButton) {
                    if(view.getTag().equals("colorChangeable")) {
                        MaterialButton v = (MaterialButton) view;
                        v.setTextColor(newColor);
                        v.setStrokeColor(ColorStateList.valueOf(newColor));
                    }
                }
                else if(view instanceof ShapeableImageView) {
                    if(view.getTag().equals("colorChangeable")) {
                        ShapeableImageView v = (ShapeableImageView) view;
                        // SRC_IN keeps the image's alpha shape and replaces its pixels with the
                        // new colour.
                        v.setColorFilter(newColor, PorterDuff.Mode.SRC_IN);
                    }
                }
                else if(view instanceof LottieAnimationView) {
                    if(view.getTag().equals("colorChangeable")) {
                        LottieAnimationView v = (LottieAnimationView) view;

                        // The ** key path matches every layer, so the whole animation is filtered
                        // to one colour.
                        KeyPath keyPath = new KeyPath("**");
                        LottieValueCallback<ColorFilter> callback = new LottieValueCallback<>(new SimpleColorFilter(newColor));
                        v.addValueCallback(
                                keyPath,
                                LottieProperty.COLOR_FILTER,
                                callback
                        );
                    }
                } else if (view instanceof TopButton){
                    if(view.getTag().equals("colorChangeable")) {
                        TopButton v = (TopButton) view;
                        // setColorTheme also swaps the background to black or white for contrast.
                        v.setColorTheme(newColor);
                    }
                }else if (view instanceof BotButton){
                    if(view.getTag().equals("colorChangeable")) {
                        BotButton v = (BotButton) view;
                        v.setColorTheme(newColor);
                    }
                }
            }
        }catch (Exception e){e.printStackTrace();}
    }
}
