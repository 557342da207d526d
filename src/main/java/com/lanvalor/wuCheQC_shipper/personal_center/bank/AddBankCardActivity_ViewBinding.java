/*
 * Binds the add-bank-card screen's views into the activity's fields and routes clicks to its
 * onClick. The constructor finds each required view in the inflated source and casts it to the
 * field's type. On the bank, account type, account city and save views it installs a
 * DebouncingOnClickListener that forwards to target.onClick. Those four views are kept in private
 * fields so that unbind can detach their listeners later. unbind works only once: it clears the
 * target's view fields, removes the listeners and drops the target, and a second call throws.
 */
package com.lanvalor.wuCheQC_shipper.personal_center.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheQC_shipper.R;

public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> implements Unbinder {
  protected T target;

  private View tvBankView;
  private View tvAccountTypeView;
  private View tvAccountCityView;
  private View btnSaveView;

  /**
   * Each lookup passes a description used in the error raised when the id is absent from source,
   * so a layout lacking any of these ids fails here instead of leaving a null field.
   */
  @UiThread
  public AddBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every clickable view: it is found as a plain View, remembered for
    // unbind, and cast for the target's field.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tv_bank' and method 'onClick'");
    target.tv_bank = Utils.castView(view, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    tvBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accountType, "field 'tv_accountType' and method 'onClick'");
    target.tv_accountType = Utils.castView(view, R.id.tv_accountType, "field 'tv_accountType'", TextView.class);
    tvAccountTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit texts have no click binding, so each is found and cast in one step and not
    // remembered for unbind.
    target.et_bankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bankCardNumber, "field 'et_bankCardNumber'", EditText.class);
    target.et_accountHolderName = Utils.findRequiredViewAsType(source, R.id.et_accountHolderName, "field 'et_accountHolderName'", EditText.class);
    target.et_reservedPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_reservedPhoneNumber, "field 'et_reservedPhoneNumber'", EditText.class);
    target.et_accountOpening = Utils.findRequiredViewAsType(source, R.id.et_accountOpening, "field 'et_accountOpening'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_accountCity, "field 'tv_accountCity' and method 'onClick'");
    target.tv_accountCity = Utils.castView(view, R.id.tv_accountCity, "field 'tv_accountCity'", TextView.class);
    tvAccountCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button has a click binding but no field on the target, so it is found without a
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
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
    // A null target means unbind already ran, so the view fields below have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tv_bank = null;
    target.tv_accountType = null;
    target.et_bankCardNumber = null;
    target.et_accountHolderName = null;
    target.et_reservedPhoneNumber = null;
    target.et_accountOpening = null;
    target.tv_accountCity = null;

    // Listeners are removed before the references are dropped, so these views stop holding the
    // anonymous listeners that point back at the target.
    tvBankView.setOnClickListener(null);
    tvBankView = null;
    tvAccountTypeView.setOnClickListener(null);
    tvAccountTypeView = null;
    tvAccountCityView.setOnClickListener(null);
    tvAccountCityView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    // Cleared last; the null check above reads this on any repeat call.
    this.target = null;
  }
}
