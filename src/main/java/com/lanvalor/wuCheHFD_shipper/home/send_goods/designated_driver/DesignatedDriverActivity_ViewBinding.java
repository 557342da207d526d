/*
 * Binds four views of DesignatedDriverActivity by id: a segment tab layout, a frame layout, a
 * swipe-refresh layout and a recycler view. No click handlers are wired. unbind nulls the four
 * fields and throws if the bindings were already cleared.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods.designated_driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

import com.flyco.tablayout.SegmentTabLayout;

public class DesignatedDriverActivity_ViewBinding<T extends DesignatedDriverActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DesignatedDriverActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SegmentTabLayout.class);
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    // These fields look up swipe_team and rv_team, ids that differ from the field names, so
    // renaming either id in the layout has to be matched here.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_team, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.fl_layout = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
