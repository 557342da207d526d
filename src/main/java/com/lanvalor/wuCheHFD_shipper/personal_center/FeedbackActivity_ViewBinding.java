/*
 * ButterKnife binding for FeedbackActivity. The constructor stores the et_content EditText on the
 * activity and routes clicks on btn_determine to the activity's onClick. unbind reverses both, and
 * it must run at most once per binding.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View view_btn_determine;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The button is only clicked, never stored on the activity, so view_btn_determine is the sole
    // handle unbind has for removing its listener.
    view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
    view_btn_determine = view;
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

    target.et_content = null;

    // The listener keeps a reference to target; clearing it lets the activity be released even if
    // the button view lives on.
    view_btn_determine.setOnClickListener(null);
    view_btn_determine = null;

    this.target = null;
  }
}
