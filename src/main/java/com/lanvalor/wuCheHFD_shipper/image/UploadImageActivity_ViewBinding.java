/*
 * Binds UploadImageActivity's views: iv_image is stored on the target and also sends clicks to
 * onClick, tv_text is only stored, and btn_submit only sends clicks. unbind clears both fields,
 * removes both listeners and drops the target; a second call throws IllegalStateException.
 */
package com.lanvalor.wuCheHFD_shipper.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class UploadImageActivity_ViewBinding<T extends UploadImageActivity> implements Unbinder {
  protected T target;

  private View view_iv_image;

  private View view_btn_submit;

  @UiThread
  public UploadImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    view_iv_image = view;
    // DebouncingOnClickListener filters rapid repeat taps before target.onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view_btn_submit = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_image = null;
    target.tv_text = null;

    view_iv_image.setOnClickListener(null);
    view_iv_image = null;
    view_btn_submit.setOnClickListener(null);
    view_btn_submit = null;

    this.target = null;
  }
}
