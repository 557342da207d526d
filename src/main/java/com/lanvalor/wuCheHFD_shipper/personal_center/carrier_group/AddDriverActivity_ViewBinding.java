/*
 * Binds AddDriverActivity's swipe-refresh container, list and empty-state layout, and forwards
 * taps on the confirm button to onClick through a debouncing listener that suppresses rapid repeat
 * taps. The button is held only here. unbind detaches its listener, nulls the three fields and the
 * target, and throws if the binding is already released.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.carrier_group;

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

public class AddDriverActivity_ViewBinding<T extends AddDriverActivity> implements Unbinder {
  protected T target;

  /**
   * The only reference to the confirm button; the activity declares no field for it.
   */
  private View view_btn_determine;

  @UiThread
  public AddDriverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    // If btn_determine is missing from the layout, binding fails here rather than on the first
    // tap.
    view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
    view_btn_determine = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;

    view_btn_determine.setOnClickListener(null);
    view_btn_determine = null;

    this.target = null;
  }
}
