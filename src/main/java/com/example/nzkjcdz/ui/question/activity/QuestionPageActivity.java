/*
 * Base for the plain question pages. Subclasses supply the question and answer strings, and
 * initData puts the question in the title bar and the answer in tv_answer. The back button
 * finishes the page.
 */
package com.example.nzkjcdz.ui.question.activity;

import android.view.View;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * 问答页:标题栏显示问题,下面显示答案,返回关闭
 */
public abstract class QuestionPageActivity extends BaseActivity {
    private TitleBarLayout titleBar;

    protected abstract String getQuestion();

    protected abstract String getAnswer();

    @Override
    protected View getTitleBar() {
        // Null until initData has found the title bar.
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_page;
    }

    @Override
    protected void initData() {
        titleBar = (TitleBarLayout) findViewById(R.id.titleBar);
        titleBar.setTitle(getQuestion());
        ((TextView) findViewById(R.id.tv_answer)).setText(getAnswer());
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
    }

    @Override
    public void onClick(View v) {
        // Only a click on R.id.iv_back closes the page; every other click is ignored.
        if (v.getId() == R.id.iv_back) {
            finishActivity();
        }
    }
}
