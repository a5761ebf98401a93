/*
 * Base class for fragments that receive Handler messages, show centred short toasts, and show or
 * hide an optional progress dialog. Messages posted to mHandler are forwarded to the subclass's
 * handleMsg. onDestroyView drops any messages still queued and dismisses the dialog.
 */
package com.example.nzkjcdz.ui.bespeakmvp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.example.nzkjcdz.app.App;

public abstract class BaseFragment1 extends Fragment {
    public Dialog progressBar;
    public Context mcontext;
    private int mlog = 1;
    protected static final String NULL = "";



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Uses the Looper of the thread that constructs the fragment. Returning false lets Handler's
     * own handleMessage also run after this callback.
     */
    protected Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            handleMsg(msg);
            return false;
        }
    });
    private String getName() {
        return getName();
    }
    /**
     * 子类实现该方法
     * @param msg
     */
    protected abstract void handleMsg(Message msg);


    /**
     * runOntheUIThread
     *
     * @param runnable
     */
    protected void runOnMain(Runnable runnable) {
        // getActivity() returns null when the fragment is not attached, so this call then throws.
        getActivity().runOnUiThread(runnable);
    }

    /**
     * 显示短暂提示信息
     *
     * @param msg
     */
    protected void showToast(String msg) {
        Toast toast = Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }



        public void mlog(Object obj) {
            // Logging happens only while mlog is nonzero, and each call stores Log.i's return
            // value back into mlog.
            if (mlog != 0)
                mlog = Log.i("sada", String.valueOf(obj));
        }

    /**
     * 展示请稍等页面
     */
    public void showBaseDialog() {
        // progressBar is never assigned here, so a subclass must set it. While it is null, both
        // dialog methods do nothing.
        if (progressBar != null)
            progressBar.show();
    }

    /**
     * 请稍等消失
     */
    public void dialogBaseDismiss() {
        if (progressBar != null && progressBar.isShowing())
            progressBar.dismiss();
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending callback and message, so handleMsg is not reached for
        // them after the view is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        dialogBaseDismiss();
    }
}
