/*
 * Binds OtherFeeActivity's recycler view, total label and both input fields, and sends clicks on
 * the add and submit buttons to the activity's onClick, which tells them apart by view id. unbind
 * nulls those fields and detaches both listeners, and it can run only once per binding because it
 * clears target.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.other_fee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class OtherFeeActivity_ViewBinding<T extends OtherFeeActivity> implements Unbinder {
  protected T target;

  private View view_btn_add;

  private View view_btn_submit;

  @UiThread
  public OtherFeeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must keep all four.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_fee = Utils.findRequiredViewAsType(source, R.id.et_fee, "field 'et_fee'", EditText.class);
    // The buttons have no field on the activity; only these private references keep them, so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    view_btn_add = view;
    // Debouncing drops a second click that arrives before the main thread runs its reset, so one
    // quick double tap adds a single fee line.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view_btn_submit = view;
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
    // target is nulled last, so a repeated unbind throws here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.tv_total = null;
    target.et_name = null;
    target.et_fee = null;

    view_btn_add.setOnClickListener(null);
    view_btn_add = null;
    view_btn_submit.setOnClickListener(null);
    view_btn_submit = null;

    this.target = null;
  }
}
