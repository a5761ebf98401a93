/*
 * Base for screens shown inside a host activity: onCreateView inflates getLayoutResource, binds
 * views, then calls initData and getNetworkRequest before returning the view.
 * switchContentAndAddToBackStack and finishFragment form a push and pop pair on the back stack.
 * The binding is released in onDestroyView and made again if the view is recreated.
 */
package com.example.nzkjcdz.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both hooks run after binding, while the view is not yet attached to the window.
        initData();
        getNetworkRequest();
        return view;
    }

    protected abstract int getLayoutResource();

    protected abstract void initData();

    /**
     * 界面建好后的网络请求,默认没有
     */
    protected void getNetworkRequest() {
    }

    protected void showToast(String msg) {
        // Uses the application context, so the toast still works when the fragment is detached.
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 返回上一个界面(出栈)
     */
    protected void finishFragment() {
        // Pops the newest entry of the manager this fragment belongs to, reversing its add and
        // hide.
        getFragmentManager().popBackStack();
    }

    /**
     * 在宿主界面的R.id.set中显示fragment并入栈(标签页也用宿主界面的);原来显示的界面只隐藏,返回时还在
     */
    protected void switchContentAndAddToBackStack(Fragment fragment, String tag) {
        // Falls back to this fragment when R.id.set holds nothing; the tag is used both as the
        // fragment tag and as the back stack entry name.
        Fragment shown = getActivity().getSupportFragmentManager().findFragmentById(R.id.set);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.hide(shown != null ? shown : this).add(R.id.set, fragment, tag).addToBackStack(tag).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view on the back stack; onCreateView binds again when the
        // view is rebuilt.
        unbinder.unbind();
    }
}
