/*
 * Caps an input field's length by passing the limit to Android's LengthFilter.
 */
package com.example.nzkjcdz.ui.carrenting.bean;

import android.text.InputFilter;

/**
 * @description :限制输入的最大字数
 */
public class MaxTextLengthFilter extends InputFilter.LengthFilter {

    /**
     * Edits that would exceed max characters get truncated by the parent filter.
     */
    public MaxTextLengthFilter(int max) {
        super(max);
    }
}
