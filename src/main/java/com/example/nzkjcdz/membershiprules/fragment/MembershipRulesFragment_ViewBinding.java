/*
 * ButterKnife binder for MembershipRulesFragment: the constructor finds each view by id in the
 * fragment's inflated view and stores it in the matching fragment field, and unbind clears the
 * same fields. BaseFragment makes this binding in onCreateView and releases it in onDestroyView.
 * The binder keeps the fragment only while bound. Adding a view means adding a field, a lookup
 * here and a null assignment in unbind.
 */
package com.example.nzkjcdz.membershiprules.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.membershiprules.util.GrowthValueProgress;
import com.example.nzkjcdz.view.TitleBarLayout;

public class MembershipRulesFragment_ViewBinding implements Unbinder {
  private MembershipRulesFragment target;

  @UiThread
  public MembershipRulesFragment_ViewBinding(MembershipRulesFragment target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", GrowthValueProgress.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.tv_membertype = Utils.findRequiredViewAsType(source, R.id.tv_membertype, "field 'tv_membertype'", TextView.class);
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_sjjf = Utils.findRequiredViewAsType(source, R.id.tv_sjjf, "field 'tv_sjjf'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipRulesFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its reference to the fragment before clearing the fields.
    this.target = null;

    // Nulling the fields lets the old views be collected while the fragment itself stays alive,
    // for example on the back stack.
    target.progress = null;
    target.recyclerview = null;
    target.tv_integral = null;
    target.tv_membertype = null;
    target.et_text = null;
    target.button = null;
    target.tv_max = null;
    target.tv_min = null;
    target.ll_bg = null;
    target.progressBar = null;
    target.tv_sjjf = null;
    target.titleBar = null;
    target.ll_content = null;
  }
}
