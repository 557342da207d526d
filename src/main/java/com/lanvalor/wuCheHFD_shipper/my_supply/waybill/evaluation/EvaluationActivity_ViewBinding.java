/*
 * Binds an EvaluationActivity to four rating bars, a text field and a list, and forwards debounced
 * taps on the release button to the activity's onClick. Unbind clears the fields and the listener,
 * and it can succeed only once.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.evaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class EvaluationActivity_ViewBinding<T extends EvaluationActivity> implements Unbinder {
  protected T target;

  /**
   * The release button has no activity field, so this reference is the only way unbind can remove
   * its listener.
   */
  private View view_btn_release;

  @UiThread
  public EvaluationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Ids and field names are offset: rating_bar feeds mRatingBar1 and rating_bar1 feeds
    // mRatingBar2, and so on up to rating_bar3, which feeds mRatingBar4.
    target.mRatingBar1 = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar1'", AppCompatRatingBar.class);
    target.mRatingBar2 = Utils.findRequiredViewAsType(source, R.id.rating_bar1, "field 'mRatingBar2'", AppCompatRatingBar.class);
    target.mRatingBar3 = Utils.findRequiredViewAsType(source, R.id.rating_bar2, "field 'mRatingBar3'", AppCompatRatingBar.class);
    target.mRatingBar4 = Utils.findRequiredViewAsType(source, R.id.rating_bar3, "field 'mRatingBar4'", AppCompatRatingBar.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // A layout without btn_release makes the constructor fail, because findRequiredView throws.
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onClick'");
    view_btn_release = view;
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

    target.mRatingBar1 = null;
    target.mRatingBar2 = null;
    target.mRatingBar3 = null;
    target.mRatingBar4 = null;
    target.et_content = null;
    target.mRecyclerView = null;

    // Detaching the listener releases the anonymous class, which holds the activity through
    // target.
    view_btn_release.setOnClickListener(null);
    view_btn_release = null;

    this.target = null;
  }
}
