/*
 * ButterKnife binding for WithdrawalActivity. The constructor stores the et_money and et_remark
 * inputs on the activity and routes btn_save clicks to its onClick. unbind clears them all and can
 * run only once.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class WithdrawalActivity_ViewBinding<T extends WithdrawalActivity> implements Unbinder {
  protected T target;

  private View view_btn_save;

  @UiThread
  public WithdrawalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both inputs are required lookups, so a layout without either id throws here.
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    // btn_save is click-only; view_btn_save is the only reference unbind has for removing its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view_btn_save = view;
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

    target.et_money = null;
    target.et_remark = null;

    // Removing the listener also drops its reference to the activity.
    view_btn_save.setOnClickListener(null);
    view_btn_save = null;

    this.target = null;
  }
}
