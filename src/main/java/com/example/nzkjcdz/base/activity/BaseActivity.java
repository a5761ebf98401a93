/*
 * Base for screens: on create it refreshes the app's location, inflates getLayoutId, binds views
 * with ButterKnife, then runs initView and initData in that order. The binding is released in
 * onDestroy. Subclasses supply onClick, since the class implements View.OnClickListener without
 * defining it.
 */
package com.example.nzkjcdz.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.example.nzkjcdz.app.App;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before layout and init, so initView and initData see the freshest fix available.
        App.getInstance().updateLocation();
        setContentView(getLayoutId());
        // Must follow setContentView because binding looks up views in the inflated layout;
        // initView and initData run after it so bound fields are non-null.
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        initData();
    }

    /**
     * @return 标题栏,没有时为null
     */
    protected abstract View getTitleBar();

    protected abstract int getLayoutId();

    protected void initView(Bundle savedInstanceState) {
    }

    protected abstract void initData();

    /**
     * @return 状态栏高度(px)
     */
    public int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource does not exist, and the method then returns 0
        // px.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public void finishActivity() {
        finish();
    }

    public void showShortToast(final String msg) {
        // Posted to the UI thread so it can be called from background threads as well.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields; they must not be used after onDestroy.
        unbinder.unbind();
    }
}
