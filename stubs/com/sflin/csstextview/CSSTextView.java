/*
 * Stand-in for CSSTextView (com.sflin.csstextview), which no registry serves: only the members the
 * app calls. A TextView that colours or sizes the first occurrence of a substring of its text.
 */
package com.sflin.csstextview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class CSSTextView extends TextView {

    public CSSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Colours the first occurrence of text. */
    public CSSTextView setTextArrColor(String text, int color) {
        return span(text, new ForegroundColorSpan(color));
    }

    /** Sets the first occurrence of text to size sp. */
    public CSSTextView setTextArrSize(String text, int size) {
        return span(text, new AbsoluteSizeSpan(size, true));
    }

    private CSSTextView span(String text, Object what) {
        CharSequence current = getText();
        int start = text == null ? -1 : current.toString().indexOf(text);
        if (start >= 0) {
            SpannableString spannable = new SpannableString(current);
            spannable.setSpan(what, start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannable);
        }
        return this;
    }
}
