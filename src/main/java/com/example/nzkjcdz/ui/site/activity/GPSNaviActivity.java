/*
 * Reads a start and an end coordinate from the launching intent, measures the distance between
 * them with the platform's Location.distanceBetween, and shows both points and the distance in
 * kilometres. The back arrow in the title bar closes the screen.
 */
package com.example.nzkjcdz.ui.site.activity;

import android.location.Location;
import android.view.View;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.view.TitleBarLayout;

import java.util.Locale;

/**
 * Stand-in for turn-by-turn navigation: that needs AMap's navigation engine, a map renderer and a
 * device, none of which runs here. This plain screen takes the same extras (startLa, startLo,
 * endLa, endLo) and shows the start, the destination and the straight-line distance between them.
 */
public class GPSNaviActivity extends BaseActivity {
    private TitleBarLayout titleBar;

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gps_navi;
    }

    @Override
    protected void initData() {
        titleBar = (TitleBarLayout) findViewById(R.id.titleBar);
        titleBar.setTitle("导航");
        titleBar.setBackOnClick(this);
        // A missing extra falls back to 0, so a launch without coordinates measures from or to
        // latitude 0, longitude 0 instead of failing.
        double startLa = getIntent().getDoubleExtra("startLa", 0);
        double startLo = getIntent().getDoubleExtra("startLo", 0);
        double endLa = getIntent().getDoubleExtra("endLa", 0);
        double endLo = getIntent().getDoubleExtra("endLo", 0);
        float[] results = new float[1];
        // distanceBetween writes metres into results[0], and dividing by 1000 gives kilometres, so
        // 1534 m is shown as 1.53. Locale.US keeps the decimal separator a dot whatever the device
        // language.
        Location.distanceBetween(startLa, startLo, endLa, endLo, results);
        ((TextView) findViewById(R.id.tv_start)).setText(String.format(Locale.US, "起点: %.6f, %.6f", startLa, startLo));
        ((TextView) findViewById(R.id.tv_end)).setText(String.format(Locale.US, "终点: %.6f, %.6f", endLa, endLo));
        ((TextView) findViewById(R.id.tv_distance)).setText(String.format(Locale.US, "直线距离: %.2f公里", results[0] / 1000));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finishActivity();
        }
    }
}
