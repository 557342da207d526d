/*
 * Connects UserInfoActivity to its layout: the header image, name and phone views are assigned to
 * the activity, and six views get click handlers that all forward the tapped view to the
 * activity's onClick. unbind undoes both steps and is valid only once after construction.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.user_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * There is one field per clickable view, including tv_phone, which is also held by the activity,
   * so unbind can remove each listener without another lookup.
   */
  private View view_iv_header;

  private View view_tv_phone;

  private View view_ll_phone;

  private View view_ll_modify_password;

  private View view_tv_logout;

  private View view_tv_log_out;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // iv_header is fetched once and used twice: it is cast to ImageView for the activity field and
    // given a listener in its untyped form.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'onClick'");
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", ImageView.class);
    view_iv_header = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_name is display-only, so it gets a field but no listener.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view_tv_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_phone and tv_phone both forward to onClick, and the activity receives the distinct view
    // in each case.
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    view_ll_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_password, "method 'onClick'");
    view_ll_modify_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_logout and tv_log_out are two different ids, each bound to its own handler.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    view_tv_logout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_out, "method 'onClick'");
    view_tv_log_out = view;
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
    // Throws on a repeat call, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_header = null;
    target.tv_name = null;
    target.tv_phone = null;

    view_iv_header.setOnClickListener(null);
    view_iv_header = null;
    view_tv_phone.setOnClickListener(null);
    view_tv_phone = null;
    view_ll_phone.setOnClickListener(null);
    view_ll_phone = null;
    view_ll_modify_password.setOnClickListener(null);
    view_ll_modify_password = null;
    view_tv_logout.setOnClickListener(null);
    view_tv_logout = null;
    view_tv_log_out.setOnClickListener(null);
    view_tv_log_out = null;

    this.target = null;
  }
}
