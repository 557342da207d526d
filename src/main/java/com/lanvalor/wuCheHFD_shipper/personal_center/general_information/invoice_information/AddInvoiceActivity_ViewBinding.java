/*
 * Binds the eight AddInvoiceActivity form views to views in a source view, and routes clicks on
 * the invoice-type label and the save button to the activity's onClick. Each lookup is required,
 * so a missing id or a wrong view type fails during binding rather than later. unbind nulls all
 * eight fields, removes both listeners and drops the target; after that, a second call throws.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.general_information.invoice_information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class AddInvoiceActivity_ViewBinding<T extends AddInvoiceActivity> implements Unbinder {
  protected T target;

  private View view_tv_typeName;

  private View view_btn_save;

  @UiThread
  public AddInvoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_invoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoiceTitle, "field 'et_invoiceTitle'", EditText.class);
    target.et_taxRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.et_taxRegistrationNumber, "field 'et_taxRegistrationNumber'", EditText.class);
    // tv_typeName serves as both a field and a click target, so it is fetched once with
    // findRequiredView, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_typeName, "field 'tv_typeName' and method 'onClick'");
    target.tv_typeName = Utils.castView(view, R.id.tv_typeName, "field 'tv_typeName'", TextView.class);
    view_tv_typeName = view;
    // The debouncing listener ignores further clicks until the main thread has run the reset
    // posted by the first, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_bankName = Utils.findRequiredViewAsType(source, R.id.et_bankName, "field 'et_bankName'", EditText.class);
    target.et_accountNumber = Utils.findRequiredViewAsType(source, R.id.et_accountNumber, "field 'et_accountNumber'", EditText.class);
    target.et_registeredAddress = Utils.findRequiredViewAsType(source, R.id.et_registeredAddress, "field 'et_registeredAddress'", EditText.class);
    target.et_registeredFixedPhone = Utils.findRequiredViewAsType(source, R.id.et_registeredFixedPhone, "field 'et_registeredFixedPhone'", EditText.class);
    target.et_receiverUserName = Utils.findRequiredViewAsType(source, R.id.et_receiverUserName, "field 'et_receiverUserName'", EditText.class);
    // The save button is not stored on the activity; view_btn_save exists only so unbind can reach
    // it.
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

    target.et_invoiceTitle = null;
    target.et_taxRegistrationNumber = null;
    target.tv_typeName = null;
    target.et_bankName = null;
    target.et_accountNumber = null;
    target.et_registeredAddress = null;
    target.et_registeredFixedPhone = null;
    target.et_receiverUserName = null;

    // Clearing the listeners releases the anonymous listeners' hold on the activity before the
    // view references are dropped.
    view_tv_typeName.setOnClickListener(null);
    view_tv_typeName = null;
    view_btn_save.setOnClickListener(null);
    view_btn_save = null;

    this.target = null;
  }
}
