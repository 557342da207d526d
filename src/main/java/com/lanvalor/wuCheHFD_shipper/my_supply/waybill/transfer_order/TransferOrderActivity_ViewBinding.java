/*
 * ButterKnife binding for TransferOrderActivity: the constructor finds the tv_code TextView in
 * source and stores it on the activity, and unbind clears it again.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.transfer_order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class TransferOrderActivity_ViewBinding<T extends TransferOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TransferOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls target at its end, so a second call fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_code = null;

    this.target = null;
  }
}
