/*
 * Butter Knife binding for AdjustPriceActivity. The constructor finds four views in the source
 * view, assigns them to the activity's fields, and wires the submit button to the activity's
 * onClick. unbind clears those fields and the listener and can run only once per binding.
 */
package com.lanvalor.wuCheQC_shipper.my_supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheQC_shipper.R;

public class AdjustPriceActivity_ViewBinding<T extends AdjustPriceActivity> implements Unbinder {
  protected T target;

  private View btnSubmitView;

  @UiThread
  public AdjustPriceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_remainingAmount = Utils.findRequiredViewAsType(source, R.id.tv_remainingAmount, "field 'tv_remainingAmount'", TextView.class);
    target.tv_remainingCar = Utils.findRequiredViewAsType(source, R.id.tv_remainingCar, "field 'tv_remainingCar'", TextView.class);
    target.tv_freightUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_freightUnitPrice, "field 'tv_freightUnitPrice'", TextView.class);
    target.et_adjustUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_adjustUnitPrice, "field 'et_adjustUnitPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    // The button is kept in a field so unbind can remove its listener later.
    btnSubmitView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a rapid double
    // tap triggers one submit.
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
    // A second unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_remainingAmount = null;
    target.tv_remainingCar = null;
    target.tv_freightUnitPrice = null;
    target.et_adjustUnitPrice = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
