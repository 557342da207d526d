/*
 * ButterKnife binding for AccountActivity. The constructor stores the tv_money TextView on the
 * activity and sends clicks on ll_transaction_record and ll_withdrawal to its onClick. unbind
 * nulls tv_money, removes both listeners and nulls target.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class AccountActivity_ViewBinding<T extends AccountActivity> implements Unbinder {
  protected T target;

  private View view_ll_transaction_record;

  private View view_ll_withdrawal;

  @UiThread
  public AccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // Both rows are click-only, so onClick receives the row view and has to distinguish the two by
    // it.
    view = Utils.findRequiredView(source, R.id.ll_transaction_record, "method 'onClick'");
    view_ll_transaction_record = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdrawal, "method 'onClick'");
    view_ll_withdrawal = view;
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

    target.tv_money = null;

    // Needs the two view_* fields that the constructor set; after this, neither row calls into the
    // activity.
    view_ll_transaction_record.setOnClickListener(null);
    view_ll_transaction_record = null;
    view_ll_withdrawal.setOnClickListener(null);
    view_ll_withdrawal = null;

    this.target = null;
  }
}
