/*
 * Connects a CommunityDetailsFragment to the views of its layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it in the fragment. It also routes
 * clicks on the send button to the fragment's onClick. unbind undoes all of this by clearing the
 * stored views and the button's listener. It may run only once per binding, because a second call
 * finds the target already null and throws.
 */
package com.example.nzkjcdz.ui.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.view.TitleBarLayout;

public class CommunityDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as released.
   */
  private CommunityDetailsFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View viewBtSend;

  @UiThread
  public CommunityDetailsFragment_ViewBinding(final CommunityDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type, so the layout must contain every one of these ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_topicTypeName = Utils.findRequiredViewAsType(source, R.id.tv_topicTypeName, "field 'tv_topicTypeName'", TextView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    target.iv_imageView = Utils.findRequiredViewAsType(source, R.id.iv_imageView, "field 'iv_imageView'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_send, "method 'onClick'");
    viewBtSend = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap on send reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later unbind call hits the check above.
    this.target = null;

    target.titleBar = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_topicTypeName = null;
    target.tv_comment_content = null;
    target.iv_imageView = null;
    target.listView = null;
    target.et_comment = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    viewBtSend.setOnClickListener(null);
    viewBtSend = null;
  }
}
