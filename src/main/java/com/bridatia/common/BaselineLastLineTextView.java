/*
 * Reports the baseline of the last text line instead of the first, so a parent that aligns
 * children by baseline lines them up with this view's bottom line.
 */
package com.bridatia.common;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import com.google.android.material.textview.MaterialTextView;

public class BaselineLastLineTextView extends MaterialTextView {

    public BaselineLastLineTextView(Context context) {
        super(context);
    }

    public BaselineLastLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaselineLastLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaselineLastLineTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getBaseline() {
        final Layout layout = getLayout();
        // Before the first layout pass there is no Layout, so the default first-line baseline is
        // used.
        if (layout == null) {
            return super.getBaseline();
        } else {
            // Shifts by the distance between the first and last line baselines, e.g. baselines at
            // 30 and 90 move the result down by 60.
            return super.getBaseline() - layout.getLineBaseline(0) + layout.getLineBaseline(layout.getLineCount() - 1);
        }
    }
}
