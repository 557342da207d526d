/*
 * Binds LoadConfirmActivity's eight TextViews, photo RecyclerView and quantity RelativeLayout to
 * the target's fields, and sends debounced clicks from the confirm and reject buttons to the
 * target's onClick. unbind nulls those fields, detaches both listeners and drops the target, after
 * which any further call throws.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.loading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class LoadConfirmActivity_ViewBinding<T extends LoadConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * The two button views are kept here only for unbind, because the target has no fields for them.
   */
  private View view_btn_determine;

  private View view_btn_turnDown;

  @UiThread
  public LoadConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Any missing ID or wrong view type makes findRequiredViewAsType throw at bind time, with the
    // field's name in the message.
    target.tv_driverName = Utils.findRequiredViewAsType(source, R.id.tv_driverName, "field 'tv_driverName'", TextView.class);
    target.tv_driverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driverPhone, "field 'tv_driverPhone'", TextView.class);
    target.tv_coalTypeName = Utils.findRequiredViewAsType(source, R.id.tv_coalTypeName, "field 'tv_coalTypeName'", TextView.class);
    target.tv_loadWeight = Utils.findRequiredViewAsType(source, R.id.tv_loadWeight, "field 'tv_loadWeight'", TextView.class);
    target.tv_carGrad = Utils.findRequiredViewAsType(source, R.id.tv_carGrad, "field 'tv_carGrad'", TextView.class);
    target.tv_loadTime = Utils.findRequiredViewAsType(source, R.id.tv_loadTime, "field 'tv_loadTime'", TextView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
    view_btn_determine = view;
    // Both buttons share target.onClick, which tells them apart by ID; debouncing stops a fast
    // double tap from reaching it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_turnDown, "method 'onClick'");
    view_btn_turnDown = view;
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
    // Guards against a second unbind; without it, the already-null button fields below would be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_driverName = null;
    target.tv_driverPhone = null;
    target.tv_coalTypeName = null;
    target.tv_loadWeight = null;
    target.tv_carGrad = null;
    target.tv_loadTime = null;
    target.tv_quantity = null;
    target.mRecyclerView = null;
    target.tv_text = null;
    target.rl_layout = null;

    view_btn_determine.setOnClickListener(null);
    view_btn_determine = null;
    view_btn_turnDown.setOnClickListener(null);
    view_btn_turnDown = null;

    // Clearing target last ensures the check above fires on any later call.
    this.target = null;
  }
}
