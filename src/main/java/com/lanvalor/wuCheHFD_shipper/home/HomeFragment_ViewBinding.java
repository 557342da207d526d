/*
 * Connects HomeFragment's four view fields (a recycler view, a LinearLayout, a marquee and a
 * banner) and routes clicks from six views to the fragment's single onClick, which therefore has
 * to branch on the view id. The constructor looks up each view by id and fails at once if one is
 * missing or has the wrong type. The clicked views are remembered only so that unbind can detach
 * their listeners. unbind clears every field and listener, and calling it a second time throws.
 */
package com.lanvalor.wuCheHFD_shipper.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheHFD_shipper.R;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * These view references are held only so unbind can remove each listener; the fragment never
   * sees them.
   */
  private View view_tv_cargoStatistics;

  private View view_tv_sendGoods;

  private View view_tv_accountInformation;

  private View view_tv_message;

  private View view_tv_more_news;

  private View view_tv_tel;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The field named mLinearLayout is bound to R.id.default_img, so the lookup depends on that id
    // and not on the field name.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarqueeView'", MarqueeView.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    // findRequiredView checks only that the view exists; the "method 'onClick'" text is used in
    // the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_cargoStatistics, "method 'onClick'");
    view_tv_cargoStatistics = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handed back to the main thread, so a fast double tap produces a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final because this anonymous listener captures it; all six listeners call this
        // same method with the tapped view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendGoods, "method 'onClick'");
    view_tv_sendGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accountInformation, "method 'onClick'");
    view_tv_accountInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onClick'");
    view_tv_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_news, "method 'onClick'");
    view_tv_more_news = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel, "method 'onClick'");
    view_tv_tel = view;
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
    // A second unbind finds target null and throws here, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.mMarqueeView = null;
    target.mConvenientBanner = null;

    // Each listener is detached before its reference is dropped, so the views no longer hold
    // listeners that lead back to the fragment.
    view_tv_cargoStatistics.setOnClickListener(null);
    view_tv_cargoStatistics = null;
    view_tv_sendGoods.setOnClickListener(null);
    view_tv_sendGoods = null;
    view_tv_accountInformation.setOnClickListener(null);
    view_tv_accountInformation = null;
    view_tv_message.setOnClickListener(null);
    view_tv_message = null;
    view_tv_more_news.setOnClickListener(null);
    view_tv_more_news = null;
    view_tv_tel.setOnClickListener(null);
    view_tv_tel = null;

    this.target = null;
  }
}
