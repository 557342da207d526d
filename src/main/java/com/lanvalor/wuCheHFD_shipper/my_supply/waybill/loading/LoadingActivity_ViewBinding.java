/*
 * Connects a LoadingActivity to the views of its layout through ButterKnife. The constructor looks
 * up each required view under source, casts it and stores it in the activity's fields. It also
 * sends taps on the submit button and on the load-time text to the activity's single onClick.
 * unbind reverses all of this by nulling every field and detaching both listeners, and it may run
 * only once; a second call throws.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.loading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class LoadingActivity_ViewBinding<T extends LoadingActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null here is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * Kept so unbind can detach the submit button's listener after the activity's own field has
   * already been nulled.
   */
  private View view_btn_submit;

  private View view_tv_loadTime;

  @UiThread
  public LoadingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error raised when the id is
    // absent points at both uses.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view_btn_submit = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a burst of taps does not reach
    // onClick each time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
    target.et_quantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'et_quantity'", EditText.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_loadTime, "field 'tv_loadTime' and method 'onClick'");
    target.tv_loadTime = Utils.castView(view, R.id.tv_loadTime, "field 'tv_loadTime'", TextView.class);
    view_tv_loadTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    // The layout id is view while the field is mView, typed as plain View, so the cast checks
    // nothing beyond View.
    target.mView = Utils.findRequiredViewAsType(source, R.id.view, "field 'mView'", View.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_submit = null;
    target.et_weight = null;
    target.et_quantity = null;
    target.tv_text = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.tv_loadTime = null;
    target.ll_layout = null;
    target.mView = null;
    target.mRecyclerView = null;

    // The stored references are needed here because the activity fields were nulled above; without
    // this step the anonymous listeners would still hold the activity.
    view_btn_submit.setOnClickListener(null);
    view_btn_submit = null;
    view_tv_loadTime.setOnClickListener(null);
    view_tv_loadTime = null;

    this.target = null;
  }
}
