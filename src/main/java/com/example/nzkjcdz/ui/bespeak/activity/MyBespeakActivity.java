package com.example.nzkjcdz.ui.bespeak.activity;

import android.view.KeyEvent;
import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.bespeak.fragment.BespeakFragment;
import com.example.nzkjcdz.ui.scan.event.BackEvent;
import com.example.nzkjcdz.ui.scan.event.BackScanEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts a BespeakFragment in the R.id.set container of the reused charge-history layout.
 */
public class MyBespeakActivity extends BaseActivity {

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_history;
    }

    @Override
    protected void initData() {

        getSupportFragmentManager().beginTransaction().replace(R.id.set, new BespeakFragment()).commit();

    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Consumes only the back key, on which it only posts BackEvent and BackScanEvent; this method
     * itself never finishes the activity. Other keys go to the system.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 按下的如果是BACK
            EventBus.getDefault().post(new BackEvent(true));
            EventBus.getDefault().post(new BackScanEvent(true));
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

}
