package com.example.nzkjcdz.ui.carrenting.bean;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * @description :限制输入的最大字数
 */
public class MaxTextLengthFilter implements InputFilter {
    private final int mMaxLength;

    public MaxTextLengthFilter(int max) {
        mMaxLength = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int keep = mMaxLength - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            return null;
        }
        return source.subSequence(start, start + keep);
    }
}
