/*
 * Presenter base that keeps one view reference. attachView sets it, detachView clears it, and
 * isViewAttached lets subclasses skip updating a view that is gone.
 */
package com.example.nzkjcdz.ui.bespeakmvp;

import com.example.nzkjcdz.ui.bespeakmvp.view.IView;

/**
 * 持有界面(View),界面销毁前要detachView
 */
public abstract class BasePresenter<V extends IView> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    protected boolean isViewAttached() {
        return mView != null;
    }
}
