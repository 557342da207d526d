/*
 * Connects LoginActivity to its layout: the constructor assigns the phone and password fields and
 * attaches click handlers to four views, each passing the tapped view to the activity's single
 * onClick. unbind reverses this, nulling the activity's view fields and detaching every handler,
 * and it may run only once after construction.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.login_register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners later.
   */
  private View view_btn_login;

  private View view_tv_forget;

  private View view_tv_register;

  private View view_tv_text;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails at bind time rather than at first use.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view_btn_login = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step is posted
    // back to the main thread, so a quick double tap on login produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    view_tv_forget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view_tv_register = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text, "method 'onClick'");
    view_tv_text = view;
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
    // Target is nulled at the end of the first call, so a second unbind throws here instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.et_password = null;

    view_btn_login.setOnClickListener(null);
    view_btn_login = null;
    view_tv_forget.setOnClickListener(null);
    view_tv_forget = null;
    view_tv_register.setOnClickListener(null);
    view_tv_register = null;
    view_tv_text.setOnClickListener(null);
    view_tv_text = null;

    this.target = null;
  }
}
