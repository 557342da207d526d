/*
 * Connects the ModifyPasswordActivity layout's three password fields to the activity's fields and
 * its modify button to onClick, and undoes that wiring in unbind.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.user_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
  protected T target;

  private View btnModify;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type, so a
    // layout change fails here instead of leaving a null field for later.
    target.et_oldPassword = Utils.findRequiredViewAsType(source, R.id.et_oldPassword, "field 'et_oldPassword'", EditText.class);
    target.et_newPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword, "field 'et_newPassword'", EditText.class);
    target.et_againPassword = Utils.findRequiredViewAsType(source, R.id.et_againPassword, "field 'et_againPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_modify, "method 'onClick'");
    btnModify = view;
    // The debouncing listener drops a click that follows too closely on an earlier one, which
    // keeps a double tap from sending the change request twice.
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
    // A second unbind finds target null and throws. Otherwise the fields and the button's listener
    // are cleared so the activity is no longer referenced from here.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_oldPassword = null;
    target.et_newPassword = null;
    target.et_againPassword = null;

    btnModify.setOnClickListener(null);
    btnModify = null;

    this.target = null;
  }
}
