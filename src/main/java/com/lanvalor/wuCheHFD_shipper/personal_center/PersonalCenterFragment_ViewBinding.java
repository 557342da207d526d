/*
 * ButterKnife binding for PersonalCenterFragment, built once from the fragment's inflated layout
 * and torn down by unbind. The constructor stores the display views (refresh layout, avatar, name,
 * phone, car number, balance, margin and others) on the fragment's fields. It attaches debouncing
 * click listeners that all forward to the fragment's single onClick(View). Views that are clicked
 * keep a second reference in this class's view_* fields, so unbind can detach every listener,
 * including those on views the fragment never stores. After unbind, target is null and the binding
 * cannot be used again.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;

public class PersonalCenterFragment_ViewBinding<T extends PersonalCenterFragment> implements Unbinder {
  protected T target;

  /**
   * Each view_* field holds the exact view instance whose listener the constructor set; unbind
   * calls setOnClickListener(null) on it, so all of these must be assigned before unbind can
   * succeed.
   */
  private View view_ll_login;

  private View view_ll_notLogin;

  private View view_ll_layout16;

  private View view_ll_layout17;

  private View view_tv_tel;

  /**
   * view_ll_layout1 through view_ll_layout15 refer to views the fragment has no fields for; these
   * references are the only way this class can later remove their listeners.
   */
  private View view_ll_layout1;

  private View view_ll_layout2;

  private View view_ll_layout3;

  private View view_ll_layout4;

  private View view_ll_layout5;

  private View view_ll_layout6;

  private View view_ll_layout7;

  private View view_ll_layout8;

  private View view_ll_layout9;

  private View view_ll_layout10;

  private View view_ll_layout11;

  private View view_ll_layout12;

  private View view_ll_layout13;

  private View view_ll_layout14;

  private View view_ll_layout15;

  /**
   * source must be the fragment's inflated layout. Every lookup is required, so a missing id
   * throws an IllegalStateException here, with the quoted field or method text in its message, and
   * leaves the fragment partly bound.
   */
  @UiThread
  public PersonalCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch reference reused for every clickable lookup. Each result is copied into its own
    // view_* field before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType also checks the view's class, so a layout that declares
    // refresh_layout as anything but a SwipeRefreshLayout fails at bind time, not later in the
    // fragment.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.iv_headImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'iv_headImg'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // ll_login is both stored and clicked. It is looked up once, castView checks that it is a
    // LinearLayout, and the same instance is kept in view_ll_login for unbind.
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'll_login' and method 'onClick'");
    target.ll_login = Utils.castView(view, R.id.ll_login, "field 'll_login'", LinearLayout.class);
    view_ll_login = view;
    // A DebouncingOnClickListener ignores further debounced clicks until its re-enable runs on the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same target.onClick, so that method has to tell
        // the source apart by the View it receives, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notLogin, "field 'll_notLogin' and method 'onClick'");
    target.ll_notLogin = Utils.castView(view, R.id.ll_notLogin, "field 'll_notLogin'", LinearLayout.class);
    view_ll_notLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_carNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tv_carNumber'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    // view1 is kept as a plain View, with no cast and no listener.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.ll_layout16, "field 'll_layout16' and method 'onClick'");
    target.ll_layout16 = Utils.castView(view, R.id.ll_layout16, "field 'll_layout16'", LinearLayout.class);
    view_ll_layout16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout17, "field 'll_layout17' and method 'onClick'");
    target.ll_layout17 = Utils.castView(view, R.id.ll_layout17, "field 'll_layout17'", LinearLayout.class);
    view_ll_layout17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_margin = Utils.findRequiredViewAsType(source, R.id.tv_margin, "field 'tv_margin'", TextView.class);
    // tv_tel follows the same pattern as ll_login: it is a stored TextView field and also a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tv_tel' and method 'onClick'");
    target.tv_tel = Utils.castView(view, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    view_tv_tel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_layout1 through ll_layout15 are looked up only to attach listeners. The description text
    // says just "method 'onClick'", and nothing is assigned on target.
    view = Utils.findRequiredView(source, R.id.ll_layout1, "method 'onClick'");
    view_ll_layout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout2, "method 'onClick'");
    view_ll_layout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout3, "method 'onClick'");
    view_ll_layout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout4, "method 'onClick'");
    view_ll_layout4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout5, "method 'onClick'");
    view_ll_layout5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout6, "method 'onClick'");
    view_ll_layout6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout7, "method 'onClick'");
    view_ll_layout7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout8, "method 'onClick'");
    view_ll_layout8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout9, "method 'onClick'");
    view_ll_layout9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout10, "method 'onClick'");
    view_ll_layout10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout11, "method 'onClick'");
    view_ll_layout11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout12, "method 'onClick'");
    view_ll_layout12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout13, "method 'onClick'");
    view_ll_layout13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout14, "method 'onClick'");
    view_ll_layout14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_layout15, "method 'onClick'");
    view_ll_layout15 = view;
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
    // target is set to null only at the end of unbind, so a repeated call stops here before it
    // reaches setOnClickListener on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every view field the constructor set on the fragment, so the fragment stops holding
    // views from its layout after unbinding.
    target.mSwipeRefreshLayout = null;
    target.iv_headImg = null;
    target.tv_name = null;
    target.ll_login = null;
    target.ll_notLogin = null;
    target.tv_phone = null;
    target.tv_carNumber = null;
    target.tv_balance = null;
    target.view1 = null;
    target.ll_layout16 = null;
    target.ll_layout17 = null;
    target.tv_margin = null;
    target.tv_tel = null;

    // Detaching each listener also drops that listener's reference to target. The order among
    // these pairs does not matter, but each view_* field must still be non-null here.
    view_ll_login.setOnClickListener(null);
    view_ll_login = null;
    view_ll_notLogin.setOnClickListener(null);
    view_ll_notLogin = null;
    view_ll_layout16.setOnClickListener(null);
    view_ll_layout16 = null;
    view_ll_layout17.setOnClickListener(null);
    view_ll_layout17 = null;
    view_tv_tel.setOnClickListener(null);
    view_tv_tel = null;
    view_ll_layout1.setOnClickListener(null);
    view_ll_layout1 = null;
    view_ll_layout2.setOnClickListener(null);
    view_ll_layout2 = null;
    view_ll_layout3.setOnClickListener(null);
    view_ll_layout3 = null;
    view_ll_layout4.setOnClickListener(null);
    view_ll_layout4 = null;
    view_ll_layout5.setOnClickListener(null);
    view_ll_layout5 = null;
    view_ll_layout6.setOnClickListener(null);
    view_ll_layout6 = null;
    view_ll_layout7.setOnClickListener(null);
    view_ll_layout7 = null;
    view_ll_layout8.setOnClickListener(null);
    view_ll_layout8 = null;
    view_ll_layout9.setOnClickListener(null);
    view_ll_layout9 = null;
    view_ll_layout10.setOnClickListener(null);
    view_ll_layout10 = null;
    view_ll_layout11.setOnClickListener(null);
    view_ll_layout11 = null;
    view_ll_layout12.setOnClickListener(null);
    view_ll_layout12 = null;
    view_ll_layout13.setOnClickListener(null);
    view_ll_layout13 = null;
    view_ll_layout14.setOnClickListener(null);
    view_ll_layout14 = null;
    view_ll_layout15.setOnClickListener(null);
    view_ll_layout15 = null;

    // Cleared last, because it is the marker the guard above tests.
    this.target = null;
  }
}
