/*
 * Connects SelectAddressActivity's annotated view fields to views in the given layout and sends
 * clicks on tv_right_text to the activity's onClick. The constructor finds each view by its id,
 * and each lookup throws if the view is missing. unbind reverses this by clearing the fields and
 * the listener. It works only once, because it clears the target at the end.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods.select_address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class SelectAddressActivity_ViewBinding<T extends SelectAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View tvRightTextView;

  @UiThread
  public SelectAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recycler_view1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recycler_view1'", RecyclerView.class);
    target.recycler_view2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recycler_view2'", RecyclerView.class);
    target.recycler_view3 = Utils.findRequiredViewAsType(source, R.id.recycler_view3, "field 'recycler_view3'", RecyclerView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    tvRightTextView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on confirm runs
    // onClick once.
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
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recycler_view1 = null;
    target.recycler_view2 = null;
    target.recycler_view3 = null;
    target.view_line = null;
    target.tv_right_text = null;

    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;

    this.target = null;
  }
}
