/*
 * Connects MainActivity's tab layout field to the view with id ctl_layout on construction and
 * clears it on unbind. unbind may run only once, because a second call finds target null and
 * throws IllegalStateException.
 */
package com.lanvalor.wuCheHFD_shipper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view is not a
    // CommonTabLayout, so the layout and the field type must agree.
    target.ctl_layout = Utils.findRequiredViewAsType(source, R.id.ctl_layout, "field 'ctl_layout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctl_layout = null;

    this.target = null;
  }
}
