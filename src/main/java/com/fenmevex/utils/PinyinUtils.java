/*
 * Turns a pinyin string into a section label taken from its first character. An ASCII letter gives
 * that letter in lower case, so Beijing gives b. A leading 0 gives 历史, 1 gives 热门 and # stays #,
 * while an empty string or any other character gives 定位.
 */
package com.fenmevex.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {

    //返回索引值
    public static String getFirstLetter(String pinyin) {
        String firstLetter = "定位";
        if (TextUtils.isEmpty(pinyin)) {
            return firstLetter;
        }
        firstLetter = pinyin.substring(0, 1);
        //汉语拼音a-z或者A-Z
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        // 当且仅当字符串满足模式时
        if (pattern.matcher(firstLetter).matches()) {
            return firstLetter.toLowerCase();
        } else if ("0".equals(firstLetter)) {
            return "历史";
        } else if ("#".equals(firstLetter)) {
            return firstLetter.toLowerCase();
        } else if ("1".equals(firstLetter)) {
            return "热门";
        } else {
            firstLetter = "定位";
        }
        return firstLetter;
    }
}
