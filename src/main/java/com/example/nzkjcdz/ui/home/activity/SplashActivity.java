/*
 * Shows a splash screen that opens HomeActivity when a five-second countdown ends or the skip
 * button is pressed. The countdown runs only while the activity is started: onStart replaces any
 * old timer and onStop cancels it. Both exit paths go through enterMain.
 */
package com.example.nzkjcdz.ui.home.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.btn_splash_skip)
    Button          mBtnSplashSkip;
    /**
     * At most one timer runs at a time; each path that replaces it or leaves the screen cancels it
     * first.
     */
    private MyCountDownTimer mTimer;

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // From API 20 up, the skip button's top margin grows by the status bar height so it sits
        // below that bar; older versions keep the layout margins.
        if (Build.VERSION.SDK_INT >= 20) {
            int statusBarHeight = getStatusBarHeight(this);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBtnSplashSkip
                    .getLayoutParams();
            lp.setMargins(lp.leftMargin, lp.topMargin + statusBarHeight, lp.rightMargin,
                    lp.bottomMargin);
            mBtnSplashSkip.setLayoutParams(lp);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mTimer != null) {
            mTimer.cancel();
        }
        // 5000 ms total with 1000 ms ticks. Cancelling the old timer first stops two timers from
        // both reaching onFinish.
        mTimer = new MyCountDownTimer(5000, 1000);
        mTimer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 离开时停止倒计时,回来时onStart重新开始
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @OnClick(R.id.btn_splash_skip)
    @Override
    public void onClick(View v) {
        // Cancelling first keeps the running timer from calling enterMain a second time.
        if (mTimer != null) {
            mTimer.cancel();
        }
        enterMain();

    }

    private void enterMain() {
        startActivity(new Intent(this, HomeActivity.class));
        finishActivity();
    }

    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总计时时长 毫秒
         * @param countDownInterval 时间间隔 毫秒
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (mBtnSplashSkip != null) {
                mBtnSplashSkip.setText("跳过0s");
            }
            enterMain();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mBtnSplashSkip != null) {
                // Integer division truncates, so 4998 ms left shows 跳过4s.
                mBtnSplashSkip.setText("跳过" + millisUntilFinished / 1000 + "s");
            }
        }
    }
}
