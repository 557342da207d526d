/*
 * Connects DeliveryAddressActivity's recyclerView and swipe_layout fields to views in the source
 * view and sends clicks on btn_addAddress to its onClick. unbind clears the fields and the
 * listener, and a second unbind throws IllegalStateException.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.general_information.delivery_address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class DeliveryAddressActivity_ViewBinding<T extends DeliveryAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the btn_addAddress view so unbind can detach its click listener.
   */
  private View view_btn_addAddress;

  @UiThread
  public DeliveryAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes this lookup throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_addAddress, "method 'onClick'");
    view_btn_addAddress = view;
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

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // The listener is cleared before the reference, so the view no longer calls into the activity.
    view_btn_addAddress.setOnClickListener(null);
    view_btn_addAddress = null;

    // The target is cleared last, so a repeated unbind fails at the null check.
    this.target = null;
  }
}
