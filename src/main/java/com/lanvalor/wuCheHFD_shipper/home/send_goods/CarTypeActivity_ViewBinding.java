/*
 * Binds CarTypeActivity's two tag flow layouts by id and routes clicks on btn_determine to the
 * activity's onClick through a debouncing listener. unbind nulls both fields and removes the
 * listener, and it throws if it is called a second time.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public class CarTypeActivity_ViewBinding<T extends CarTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener from the confirm button.
   */
  private View view_btn_determine;

  @UiThread
  public CarTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mFlowLayout1 = Utils.findRequiredViewAsType(source, R.id.flowlayout1, "field 'mFlowLayout1'", TagFlowLayout.class);
    target.mFlowLayout2 = Utils.findRequiredViewAsType(source, R.id.flowlayout2, "field 'mFlowLayout2'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
    view_btn_determine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click reaches CarTypeActivity.onClick, which first passes the view to super.onClick
        // and then handles btn_determine.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlowLayout1 = null;
    target.mFlowLayout2 = null;

    view_btn_determine.setOnClickListener(null);
    view_btn_determine = null;

    this.target = null;
  }
}
