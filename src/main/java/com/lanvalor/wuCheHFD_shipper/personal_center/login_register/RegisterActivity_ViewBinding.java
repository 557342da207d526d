/*
 * Connects RegisterActivity to its layout: the constructor assigns seven input views, the
 * verification-code button and the checkbox to the activity's fields, and gives three views click
 * handlers that all forward to the activity's onClick. unbind clears those fields and detaches the
 * handlers, and may run only once after construction.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.login_register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Views with listeners are held here so unbind can detach them; views bound only as fields need
   * no such reference.
   */
  private View view_btn_getVerificationCode;

  private View view_btn_register;

  private View view_tv_protocol;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_verificationCode = Utils.findRequiredViewAsType(source, R.id.et_verificationCode, "field 'et_verificationCode'", EditText.class);
    target.et_referrer = Utils.findRequiredViewAsType(source, R.id.et_referrer, "field 'et_referrer'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_againPassword = Utils.findRequiredViewAsType(source, R.id.et_againPassword, "field 'et_againPassword'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // The field is mRadioGroup but the layout id is radioGroup, and the message string names the
    // field, so a missing view is reported under the activity's name.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    // The code button is both a field and a click target: it is looked up once, cast to Button for
    // the field, and the same untyped view receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_getVerificationCode, "field 'btn_getVerificationCode' and method 'onClick'");
    // castView throws, with the field named in its message, if the view under this id is not a
    // Button.
    target.btn_getVerificationCode = Utils.castView(view, R.id.btn_getVerificationCode, "field 'btn_getVerificationCode'", Button.class);
    view_btn_getVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    view_btn_register = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    view_tv_protocol = view;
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

    target.et_phone = null;
    target.et_verificationCode = null;
    target.et_referrer = null;
    target.et_password = null;
    target.et_againPassword = null;
    target.et_name = null;
    target.mRadioGroup = null;
    target.btn_getVerificationCode = null;
    target.checkbox = null;

    // Listeners are detached so the views drop the anonymous handlers, which hold the activity
    // through the captured target.
    view_btn_getVerificationCode.setOnClickListener(null);
    view_btn_getVerificationCode = null;
    view_btn_register.setOnClickListener(null);
    view_btn_register = null;
    view_tv_protocol.setOnClickListener(null);
    view_tv_protocol = null;

    this.target = null;
  }
}
