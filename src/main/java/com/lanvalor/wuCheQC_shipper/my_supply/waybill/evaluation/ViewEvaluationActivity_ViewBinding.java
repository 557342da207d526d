/*
 * Connects the views of a ViewEvaluationActivity layout to the activity's fields and sends taps on
 * the back view to the activity's onClick, following Butter Knife's Unbinder contract. The
 * constructor runs on the UI thread once source holds the inflated layout. unbind undoes that
 * work: it nulls the bound fields, detaches the listener and clears target.
 */
package com.lanvalor.wuCheQC_shipper.my_supply.waybill.evaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheQC_shipper.R;
import com.flyco.tablayout.SegmentTabLayout;

public class ViewEvaluationActivity_ViewBinding<T extends ViewEvaluationActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can later remove its listener, since the listener otherwise
   * keeps a reference to target.
   */
  private View view2131230967;

  @UiThread
  public ViewEvaluationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given type, and
    // the quoted text names the field in that error message.
    target.rating_bar1 = Utils.findRequiredViewAsType(source, R.id.rating_bar1, "field 'rating_bar1'", AppCompatRatingBar.class);
    target.rating_bar2 = Utils.findRequiredViewAsType(source, R.id.rating_bar2, "field 'rating_bar2'", AppCompatRatingBar.class);
    target.rating_bar3 = Utils.findRequiredViewAsType(source, R.id.rating_bar3, "field 'rating_bar3'", AppCompatRatingBar.class);
    target.rating_bar4 = Utils.findRequiredViewAsType(source, R.id.rating_bar4, "field 'rating_bar4'", AppCompatRatingBar.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'mLinearLayout1'", LinearLayout.class);
    target.mLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'mLinearLayout2'", LinearLayout.class);
    target.mLinearLayout3 = Utils.findRequiredViewAsType(source, R.id.ll_layout3, "field 'mLinearLayout3'", LinearLayout.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
    // A missing back view also fails here, with onClick named in the message.
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230967 = view;
    // Butter Knife's debouncing listener drops a rapid second tap, so onClick runs once per burst
    // of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind call fails instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rating_bar1 = null;
    target.rating_bar2 = null;
    target.rating_bar3 = null;
    target.rating_bar4 = null;
    target.tv_content = null;
    target.mRecyclerView = null;
    target.mLinearLayout1 = null;
    target.mLinearLayout2 = null;
    target.mLinearLayout3 = null;
    target.tv_text = null;
    target.tv_text2 = null;
    target.mSegmentTabLayout = null;

    // The listener must be removed before the field is nulled, because this line reads the field.
    view2131230967.setOnClickListener(null);
    view2131230967 = null;

    this.target = null;
  }
}
