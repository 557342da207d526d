/*
 * Connects CommentListActivity's tab layout, recyclerView, default_img and swipe_layout fields to
 * views in the source view and sends iv_back clicks to its onClick. unbind clears the four fields
 * and the listener, and a second unbind throws IllegalStateException.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.my_comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;
import com.flyco.tablayout.SegmentTabLayout;

public class CommentListActivity_ViewBinding<T extends CommentListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the iv_back view so unbind can detach its listener.
   */
  private View view_iv_back;

  @UiThread
  public CommentListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if tl_1 is missing or is not a SegmentTabLayout; the other fields are
    // checked the same way.
    target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view_iv_back = view;
    // Repeat clicks are debounced before reaching onClick.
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
    T target = this.target;
    // The null check makes unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSegmentTabLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.mSwipeRefreshLayout = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;

    this.target = null;
  }
}
