/*
 * Formats the current moment with a caller's SimpleDateFormat pattern under the China locale.
 */
package com.example.nzkjcdz.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 当前时间按pattern格式化;pattern为空时为完整的日期和时间
     */
    public static String getSimpleDate(String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        // A new formatter per call means no SimpleDateFormat instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
