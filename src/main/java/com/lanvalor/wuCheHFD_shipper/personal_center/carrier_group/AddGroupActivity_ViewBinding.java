/*
 * Binds AddGroupActivity's name field and driver label to views in a source view, and routes
 * clicks on the driver label and the save button to the activity's onClick. The two clicked views
 * are kept here only so unbind can remove their listeners. unbind then nulls the activity's fields
 * and the target, so a second unbind throws.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.carrier_group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class AddGroupActivity_ViewBinding<T extends AddGroupActivity> implements Unbinder {
  protected T target;

  private View view_tv_driver;

  private View view_btn_save;

  @UiThread
  public AddGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_teamName = Utils.findRequiredViewAsType(source, R.id.et_teamName, "field 'et_teamName'", EditText.class);
    // tv_driver is both a field and a click target, so the view is fetched once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_driver, "field 'tv_driver' and method 'onClick'");
    target.tv_driver = Utils.castView(view, R.id.tv_driver, "field 'tv_driver'", TextView.class);
    view_tv_driver = view;
    // The debouncing listener ignores further clicks until the main thread has run the reset
    // posted by the first one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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

    target.et_teamName = null;
    target.tv_driver = null;

    view_tv_driver.setOnClickListener(null);
    view_tv_driver = null;
    view_btn_save.setOnClickListener(null);
    view_btn_save = null;

    this.target = null;
  }
}
