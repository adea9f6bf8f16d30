/*
 * Appends text to one SpannableStringBuilder and marks each appended piece with the spans its
 * style codes select, returning this so calls can be chained. Each span covers only the range
 * appended by that call. getSpannableText returns the builder itself, so later add calls also
 * change text already handed out.
 */
package com.bridatia.common.utiks;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * Builds styled text piece by piece. Each style code applies to the piece it is added with.
 */
public class MySpanText {
    /**
     * Arbitrary int markers matched in the switch in add; any other value is ignored.
     */
    public static final int SMALL = 988;
    public static final int ITALIC = 989;
    public static final int BOLD = 990;
    public static final int BIG = 992;
    public static final int UNDERLINE = 999;

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public MySpanText add(String text, int... styles) {
        // Example: after "Hi", a call add(" there", BOLD) gives start 2 and end 8, so only the new
        // piece is bold.
        int start = builder.length();
        builder.append(text == null ? "" : text);
        int end = builder.length();
        for (int style : styles) {
            Object span;
            switch (style) {
                case SMALL:
                    span = new RelativeSizeSpan(0.75f);
                    break;
                case ITALIC:
                    span = new StyleSpan(Typeface.ITALIC);
                    break;
                case BOLD:
                    span = new StyleSpan(Typeface.BOLD);
                    break;
                case BIG:
                    span = new RelativeSizeSpan(1.4f);
                    break;
                case UNDERLINE:
                    span = new UnderlineSpan();
                    break;
                default:
                    // An unknown code skips setSpan through continue.
                    continue;
            }
            // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the piece from
            // taking this style.
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public Spanned getSpannableText() {
        return builder;
    }
}
