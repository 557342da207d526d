/*
 * Connects a phone-change screen to its layout. The constructor looks up one text view, three edit
 * texts and the submit button in the given root view, stores them in the activity's fields, and
 * sends button clicks to the activity's onClick. unbind reverses all of this and may run only
 * once.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.user_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class ModifyPhoneActivity_ViewBinding<T extends ModifyPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same button it was set on.
   */
  private View view_btn_submit;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_oldPhone = Utils.findRequiredViewAsType(source, R.id.tv_oldPhone, "field 'tv_oldPhone'", TextView.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_newPhone = Utils.findRequiredViewAsType(source, R.id.et_newPhone, "field 'et_newPhone'", EditText.class);
    target.et_againPhone = Utils.findRequiredViewAsType(source, R.id.et_againPhone, "field 'et_againPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view_btn_submit = view;
    // DebouncingOnClickListener filters rapid repeated taps before doClick passes the view on.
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
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_oldPhone = null;
    target.et_password = null;
    target.et_newPhone = null;
    target.et_againPhone = null;

    view_btn_submit.setOnClickListener(null);
    view_btn_submit = null;

    this.target = null;
  }
}
