/*
 * Title bar that inflates its own layout and lets callers set the title and the back button's
 * visibility and click action.
 */
package com.example.nzkjcdz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;

/**
 * 标题栏:返回键(R.id.iv_back)和标题
 */
public class TitleBarLayout extends RelativeLayout {
    private View ivBack;
    private TextView tvTitle;

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true the inflated views join this RelativeLayout; the layout must
        // contain iv_back and tv_title, or the setters throw NullPointerException.
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setBackVisibility(int visibility) {
        ivBack.setVisibility(visibility);
    }

    public void setBackOnClick(OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }
}
