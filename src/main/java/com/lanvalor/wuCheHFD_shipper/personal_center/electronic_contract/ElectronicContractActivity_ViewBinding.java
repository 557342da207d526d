/*
 * Binds ElectronicContractActivity's RecyclerView, SwipeRefreshLayout, the LinearLayout with id
 * default_img, and the search EditText to views in a source view. Clicks on the search icon are
 * sent to the activity's onClick. Every lookup is required, so a layout lacking any of these ids,
 * or holding a view of another type, fails at bind time. unbind clears the four fields, detaches
 * the search listener and drops the target; calling it twice throws.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.electronic_contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class ElectronicContractActivity_ViewBinding<T extends ElectronicContractActivity> implements Unbinder {
  protected T target;

  private View view_iv_search;

  @UiThread
  public ElectronicContractActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The field name differs from the id: mLinearLayout is the view with id default_img.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    target.et_searchContent = Utils.findRequiredViewAsType(source, R.id.et_searchContent, "field 'et_searchContent'", EditText.class);
    // The search icon has no field on the activity; it is kept in view_iv_search only so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view_iv_search = view;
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

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLinearLayout = null;
    target.et_searchContent = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which the
    // view would otherwise keep holding.
    view_iv_search.setOnClickListener(null);
    view_iv_search = null;

    this.target = null;
  }
}
