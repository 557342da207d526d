/*
 * ButterKnife binding for AboutUsActivity. The constructor stores the logo, app name, url, tel,
 * version and two text views on the activity. It routes clicks on the logo, the version text and
 * two layouts to the activity's onClick. Clicked views are also kept here in view_* fields so
 * unbind can detach their listeners. unbind clears the activity's fields, detaches those listeners
 * and nulls target, so it can run only once.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.about_us;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked views; view_ll_layout and view_ll_layout1 are the only references to their
   * views anywhere in this binding.
   */
  private View view_iv_logo;

  private View view_tv_version;

  private View view_ll_layout;

  private View view_ll_layout1;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // iv_logo is both a field and a click source. It is fetched once and cast to ImageView, so a
    // layout declaring another type throws here.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'iv_logo' and method 'onClick'");
    target.iv_logo = Utils.castView(view, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    view_iv_logo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_appName, tv_url and tv_tel are display-only: they are stored without listeners, so unbind
    // only nulls them.
    target.tv_appName = Utils.findRequiredViewAsType(source, R.id.tv_appName, "field 'tv_appName'", TextView.class);
    target.tv_url = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tv_url'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tv_version' and method 'onClick'");
    target.tv_version = Utils.castView(view, R.id.tv_version, "field 'tv_version'", TextView.class);
    view_tv_version = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    // ll_layout and ll_layout1 are clickable but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_layout, "method 'onClick'");
    view_ll_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout1, "method 'onClick'");
    view_ll_layout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws because target is null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_logo = null;
    target.tv_appName = null;
    target.tv_url = null;
    target.tv_tel = null;
    target.tv_version = null;
    target.tv_text = null;
    target.tv_text1 = null;

    // The four listener removals match the four setOnClickListener calls in the constructor one
    // for one.
    view_iv_logo.setOnClickListener(null);
    view_iv_logo = null;
    view_tv_version.setOnClickListener(null);
    view_tv_version = null;
    view_ll_layout.setOnClickListener(null);
    view_ll_layout = null;
    view_ll_layout1.setOnClickListener(null);
    view_ll_layout1 = null;

    this.target = null;
  }
}
