/*
 * Wires an InvoicingActivity to its layout: the constructor looks up eight required TextViews in
 * source and stores them on the target, and routes clicks from two buttons to the target's
 * onClick. unbind reverses this by nulling the target's view fields, detaching both listeners and
 * dropping the target, so each binding can be unbound only once.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class InvoicingActivity_ViewBinding<T extends InvoicingActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * The button views are kept here rather than on the target only so unbind can remove their
   * listeners.
   */
  private View view_btn_requestInvoice;

  private View view_btn_modify;

  @UiThread
  public InvoicingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent from source or the view is not a TextView,
    // so a layout missing any of these IDs fails at bind time with the field named in the message.
    target.tv_invoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoiceTitle, "field 'tv_invoiceTitle'", TextView.class);
    target.tv_registeredAddress = Utils.findRequiredViewAsType(source, R.id.tv_registeredAddress, "field 'tv_registeredAddress'", TextView.class);
    target.tv_taxRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.tv_taxRegistrationNumber, "field 'tv_taxRegistrationNumber'", TextView.class);
    target.tv_registeredFixedPhone = Utils.findRequiredViewAsType(source, R.id.tv_registeredFixedPhone, "field 'tv_registeredFixedPhone'", TextView.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_accountNumber = Utils.findRequiredViewAsType(source, R.id.tv_accountNumber, "field 'tv_accountNumber'", TextView.class);
    target.tv_typeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tv_typeName'", TextView.class);
    target.tv_receiverUserName = Utils.findRequiredViewAsType(source, R.id.tv_receiverUserName, "field 'tv_receiverUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_requestInvoice, "method 'onClick'");
    view_btn_requestInvoice = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap reaches
    // onClick once; both buttons share the target's onClick, which tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modify, "method 'onClick'");
    view_btn_modify = view;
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
    // A second unbind throws here instead of failing on the button fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_invoiceTitle = null;
    target.tv_registeredAddress = null;
    target.tv_taxRegistrationNumber = null;
    target.tv_registeredFixedPhone = null;
    target.tv_bank = null;
    target.tv_accountNumber = null;
    target.tv_typeName = null;
    target.tv_receiverUserName = null;

    view_btn_requestInvoice.setOnClickListener(null);
    view_btn_requestInvoice = null;
    view_btn_modify.setOnClickListener(null);
    view_btn_modify = null;

    this.target = null;
  }
}
