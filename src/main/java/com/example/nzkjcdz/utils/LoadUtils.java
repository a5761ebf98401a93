/*
 * Shows one modal wait dialog with a message; the static field holds it, so each new show first
 * dismisses the old one.
 */
package com.example.nzkjcdz.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.nzkjcdz.R;

/**
 * 等待框,同一时间只有一个
 */
public class LoadUtils {
    private static Dialog dialog;

    public static void showWaitProgress(Context context, String msg) {
        dissmissWaitProgress();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wait, null);
        ((TextView) view.findViewById(R.id.tv_msg)).setText(msg);
        dialog = new DialogUtils().getDialog(context, view);
        dialog.show();
    }

    public static void dissmissWaitProgress() {
        if (dialog != null) {
            try {
                // Exceptions from dismiss are logged, and the field is still cleared so the next
                // show starts fresh.
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog = null;
        }
    }
}
