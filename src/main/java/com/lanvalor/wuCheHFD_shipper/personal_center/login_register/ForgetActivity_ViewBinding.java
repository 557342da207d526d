/*
 * Connects thirteen ForgetActivity fields to views in the source view: the checkbox, the phone,
 * code and password inputs, two layouts, four tv_text labels and the btn_getVerificationCode
 * button. It also sends clicks on six views (btn_getVerificationCode, btn_resetPassword and
 * ll_image1 to ll_image4) to the same onClick. Each clicked view is kept in its own private field
 * so unbind can remove its listener. unbind nulls every field and listener and may run once; a
 * second call throws IllegalStateException.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.login_register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class ForgetActivity_ViewBinding<T extends ForgetActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the btn_getVerificationCode view for unbind.
   */
  private View view2131230803;

  /**
   * Holds the btn_resetPassword view for unbind.
   */
  private View view2131230813;

  /**
   * Holds the ll_image1 view for unbind.
   */
  private View view2131231014;

  /**
   * Holds the ll_image2 view for unbind.
   */
  private View view2131231015;

  /**
   * Holds the ll_image3 view for unbind.
   */
  private View view2131231016;

  /**
   * Holds the ll_image4 view for unbind.
   */
  private View view2131231017;

  @UiThread
  public ForgetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing from the layout or the view is not of
    // the expected type.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.ll_originalPhone = Utils.findRequiredViewAsType(source, R.id.ll_originalPhone, "field 'll_originalPhone'", LinearLayout.class);
    target.et_originalPhone = Utils.findRequiredViewAsType(source, R.id.et_originalPhone, "field 'et_originalPhone'", EditText.class);
    target.et_newPhone = Utils.findRequiredViewAsType(source, R.id.et_newPhone, "field 'et_newPhone'", EditText.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    // btn_getVerificationCode is both a field and a click target. It is found once, castView
    // checks that it is a Button and throws otherwise, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_getVerificationCode, "field 'btn_getVerificationCode' and method 'onClick'");
    target.btn_getVerificationCode = Utils.castView(view, R.id.btn_getVerificationCode, "field 'btn_getVerificationCode'", Button.class);
    view2131230803 = view;
    // All six listeners forward to the single onClick, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_verificationCode = Utils.findRequiredViewAsType(source, R.id.et_verificationCode, "field 'et_verificationCode'", EditText.class);
    target.et_newPassword1 = Utils.findRequiredViewAsType(source, R.id.et_newPassword1, "field 'et_newPassword1'", EditText.class);
    target.et_newPassword2 = Utils.findRequiredViewAsType(source, R.id.et_newPassword2, "field 'et_newPassword2'", EditText.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.tv_text3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tv_text3'", TextView.class);
    target.tv_text4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tv_text4'", TextView.class);
    // btn_resetPassword and the four ll_image views only take clicks: they are found and stored
    // here but never assigned to a target field.
    view = Utils.findRequiredView(source, R.id.btn_resetPassword, "method 'onClick'");
    view2131230813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image1, "method 'onClick'");
    view2131231014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image2, "method 'onClick'");
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image3, "method 'onClick'");
    view2131231016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image4, "method 'onClick'");
    view2131231017 = view;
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
    // A null target means unbind already ran, so the guard stops a second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled so the activity holds no views after unbinding.
    target.checkbox = null;
    target.ll_originalPhone = null;
    target.et_originalPhone = null;
    target.et_newPhone = null;
    target.ll_layout = null;
    target.btn_getVerificationCode = null;
    target.et_verificationCode = null;
    target.et_newPassword1 = null;
    target.et_newPassword2 = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.tv_text3 = null;
    target.tv_text4 = null;

    // Each of the six stored views loses its listener before its reference is dropped.
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131230813.setOnClickListener(null);
    view2131230813 = null;
    view2131231014.setOnClickListener(null);
    view2131231014 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131231016.setOnClickListener(null);
    view2131231016 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;

    // Clearing target last arms the null check for any later call.
    this.target = null;
  }
}
