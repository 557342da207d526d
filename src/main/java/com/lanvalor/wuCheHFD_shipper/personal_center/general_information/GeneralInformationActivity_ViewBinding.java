/*
 * Connects three layouts in a GeneralInformationActivity's view to the activity's onClick and
 * later disconnects them. No activity fields are set; the three views are held here only so unbind
 * can clear their listeners. All three share one handler, so the activity's onClick must tell them
 * apart by view id.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.general_information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class GeneralInformationActivity_ViewBinding<T extends GeneralInformationActivity> implements Unbinder {
  protected T target;

  private View view_rl_layout1;

  private View view_rl_layout2;

  private View view_rl_layout3;

  @UiThread
  public GeneralInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent, so the layout must contain rl_layout1, rl_layout2
    // and rl_layout3.
    view = Utils.findRequiredView(source, R.id.rl_layout1, "method 'onClick'");
    view_rl_layout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout2, "method 'onClick'");
    view_rl_layout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout3, "method 'onClick'");
    view_rl_layout3 = view;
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
    // A second unbind finds target null and throws instead of touching the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view_rl_layout1.setOnClickListener(null);
    view_rl_layout1 = null;
    view_rl_layout2.setOnClickListener(null);
    view_rl_layout2 = null;
    view_rl_layout3.setOnClickListener(null);
    view_rl_layout3 = null;

    this.target = null;
  }
}
