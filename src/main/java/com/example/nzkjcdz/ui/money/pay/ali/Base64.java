/*
 * Wraps android.util.Base64: encode produces standard Base64 without line breaks, and decode uses
 * the default flags.
 */
package com.example.nzkjcdz.ui.money.pay.ali;

/**
 * 标准Base64(RFC 4648),不换行
 */
public final class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }
}
