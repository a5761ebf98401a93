/*
 * Limits what the keyboard can type into an EditText by installing a DigitsKeyListener that
 * accepts only the given characters.
 */
package com.example.nzkjcdz.utils;

import android.text.method.DigitsKeyListener;
import android.widget.EditText;

/**
 * 限制输入的字符(只限制键入,setText不受影响)
 */
public class EditFilterUtils {

    /**
     * 只能输入数字(电话号码、数量)
     */
    public static void onFilter(EditText editText) {
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    }

    public static void onFilterAddSubtract(EditText editText, char[] accepted) {
        editText.setKeyListener(DigitsKeyListener.getInstance(new String(accepted)));
    }
}
