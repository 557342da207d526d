/*
 * Connects a SupplyFragment to its inflated layout through ButterKnife: the constructor looks up
 * five views by id and stores them in the fragment's fields, and unbind sets those fields back to
 * null. The constructor must run on the UI thread once the layout exists, and unbind can succeed
 * only once for each binding.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SupplyFragment_ViewBinding<T extends SupplyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SupplyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class,
    // so a layout that lacks any of these ids fails here, at bind time.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPage, "field 'mViewPager'", ViewPager.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.default_img = null;

    this.target = null;
  }
}
