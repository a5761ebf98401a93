/*
 * Unrelated static helpers for input checks, logging, file encoding and distance; only getDistance
 * reads shared state, the user location held by App.
 */
package com.example.nzkjcdz.utils;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.BuildConfig;
import com.example.nzkjcdz.app.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.regex.Pattern;

public class Utils {

    public static void out(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void hideSoftKeyBoard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 11位手机号码,1开头
     */
    public static boolean isMobelPhone(String phone) {
        // Example: 13812345678 matches, but 12812345678 fails because the second digit must be
        // 3–9, and any length other than 11 fails.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * 字节长度(汉字按2个)是否大于length
     */
    public static boolean getStrByteLength1(String str, int length) {
        int count = 0;
        for (char c : str.toCharArray()) {
            // Any char above 0x7f counts 2, not only Chinese ones; "ab中" counts 4, so with length
            // 3 the result is true.
            count += c > 0x7f ? 2 : 1;
        }
        return count > length;
    }

    /**
     * 图片文件转成Base64
     */
    public static String imageToBase64(String path) {
        InputStream in = null;
        try {
            File file = new File(path);
            byte[] data = new byte[(int) file.length()];
            in = new FileInputStream(file);
            int read = 0;
            while (read < data.length) {
                // read may return fewer bytes than asked, so the loop continues until the buffer
                // is full.
                read += in.read(data, read, data.length - read);
            }
            return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 车牌号:省份简称+字母+5位(新能源6位)字母或数字
     */
    public static boolean isCarNo(String carNo) {
        // Example: 粤B12345 and 粤BD12345 match; lowercase letters fail, and the first character may
        // be any ideograph in the range, not only a province abbreviation.
        return carNo != null && Pattern.matches("^[\u4e00-\u9fa5][A-Z][A-Z0-9]{5,6}$", carNo);
    }

    /**
     * @return 设备位置到target的直线距离(公里),没有定位时为"0"
     */
    public static String getDistance(LatLng target) {
        NaviLatLng user = App.getInstance().userLocation;
        if (user == null) {
            return "0";
        }
        float[] results = new float[1];
        Location.distanceBetween(user.getLatitude(), user.getLongitude(), target.latitude, target.longitude, results);
        // distanceBetween writes metres into results[0]; 1534.6 m becomes "1.53", and Locale.US
        // keeps the decimal point a dot.
        return String.format(Locale.US, "%.2f", results[0] / 1000);
    }
}
