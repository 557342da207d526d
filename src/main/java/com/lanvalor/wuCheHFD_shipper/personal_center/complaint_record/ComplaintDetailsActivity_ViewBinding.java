/*
 * Binds the eleven views that ComplaintDetailsActivity reads: the rating row, the text fields, the
 * image list and the label text. Taps on the satisfied and unsatisfied buttons go to its onClick,
 * which sorts them by view id. The two buttons have no activity fields, so their only references
 * sit in this binding. unbind must run once: it nulls all eleven fields, detaches both listeners
 * and clears the target, and a second call throws.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.complaint_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class ComplaintDetailsActivity_ViewBinding<T extends ComplaintDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes.
   */
  protected T target;

  /**
   * Held for unbind; the activity has no field for the satisfied button.
   */
  private View view_btn_satisfied;

  private View view_btn_unSatisfied;

  @UiThread
  public ComplaintDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source, so a layout change that drops one of
    // these views fails as soon as the screen binds.
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.tv_complaintDescription = Utils.findRequiredViewAsType(source, R.id.tv_complaintDescription, "field 'tv_complaintDescription'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tv_orderNumber'", TextView.class);
    target.tv_processResult = Utils.findRequiredViewAsType(source, R.id.tv_processResult, "field 'tv_processResult'", TextView.class);
    target.tv_processingStatus = Utils.findRequiredViewAsType(source, R.id.tv_processingStatus, "field 'tv_processingStatus'", TextView.class);
    target.tv_satisfaction = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction, "field 'tv_satisfaction'", TextView.class);
    target.tv_sit = Utils.findRequiredViewAsType(source, R.id.tv_sit, "field 'tv_sit'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_satisfied, "method 'onClick'");
    view_btn_satisfied = view;
    // The debouncing listener suppresses rapid repeat taps, which reduces duplicate rating posts
    // from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unSatisfied, "method 'onClick'");
    view_btn_unSatisfied = view;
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
    // The local copy lets this.target be cleared last, after the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_layout = null;
    target.tv_complaintDescription = null;
    target.tv_name = null;
    target.tv_orderNumber = null;
    target.tv_processResult = null;
    target.tv_processingStatus = null;
    target.tv_satisfaction = null;
    target.tv_sit = null;
    target.tv_time = null;
    target.mRecyclerView = null;
    target.tv_text = null;

    // The listeners hold the final target captured in the constructor, so removing them is what
    // stops these buttons from keeping the activity alive.
    view_btn_satisfied.setOnClickListener(null);
    view_btn_satisfied = null;
    view_btn_unSatisfied.setOnClickListener(null);
    view_btn_unSatisfied = null;

    this.target = null;
  }
}
