/*
 * Wires GoodsNameActivity's views: the constructor finds the recycler view, the tag flow layout
 * and the determine button in source, stores the first two on the target, and sends button clicks
 * to target.onClick. unbind clears those fields, detaches the listener and drops the target, and a
 * second call to it throws IllegalStateException.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsNameActivity_ViewBinding<T extends GoodsNameActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View view_btn_determine;

  @UiThread
  public GoodsNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    // The button has no field on the target, so this reference and its listener are the only links
    // to it.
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

    target.mRecyclerView = null;
    target.mFlowLayout = null;

    view_btn_determine.setOnClickListener(null);
    view_btn_determine = null;

    this.target = null;
  }
}
