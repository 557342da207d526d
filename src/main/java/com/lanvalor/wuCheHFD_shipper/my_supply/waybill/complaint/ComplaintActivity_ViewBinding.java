/*
 * Binds ComplaintActivity's views and clicks. The constructor looks up the description field, the
 * time label and the recycler view in the source view, and routes clicks on the time label and the
 * report button to the activity's onClick. unbind reverses this by nulling the fields and
 * detaching both listeners; it can run only once, because it clears target and a second call
 * throws.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class ComplaintActivity_ViewBinding<T extends ComplaintActivity> implements Unbinder {
  protected T target;

  private View view_tv_time;

  private View view_btn_report;

  @UiThread
  public ComplaintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout and the fields must match.
    target.et_exceptionDescription = Utils.findRequiredViewAsType(source, R.id.et_exceptionDescription, "field 'et_exceptionDescription'", EditText.class);
    // tv_time is both a bound field and a click source, so the raw View is kept for unbind while
    // the cast copy goes to the activity.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    view_tv_time = view;
    // DebouncingOnClickListener ignores further clicks until its reset, posted to the main thread,
    // runs, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The report button has no field on the activity, so only this local reference keeps it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'onClick'");
    view_btn_report = view;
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
    // target is nulled at the end of unbind, so a second call ends here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_exceptionDescription = null;
    target.tv_time = null;
    target.mRecyclerView = null;

    view_tv_time.setOnClickListener(null);
    view_tv_time = null;
    view_btn_report.setOnClickListener(null);
    view_btn_report = null;

    this.target = null;
  }
}
