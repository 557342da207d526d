/*
 * Binds the views of an unloading-confirmation screen onto fields of the target activity, routes
 * three clickable views to its onClick, and undoes all of it in unbind. The constructor looks up
 * each view by id in the source view, and fails if an id is missing or a view has the wrong type.
 * The three clicked views are kept in private fields so that unbind can detach their listeners.
 * unbind works once: a second call finds target null and throws. After unbind every bound field on
 * the activity is null, so later code that reads those fields gets null.
 */
package com.lanvalor.wuCheQC_shipper.my_supply.waybill.unloading_comfirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuCheQC_shipper.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class UnloadingConfirmActivity_ViewBinding<T extends UnloadingConfirmActivity> implements Unbinder {
  /**
   * Held until unbind, where it is set to null; that null is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View llOtherFeeView;

  private View btnSaveView;

  private View btnTurnDownView;

  @UiThread
  public UnloadingConfirmActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tv_driverName = Utils.findRequiredViewAsType(source, R.id.tv_driverName, "field 'tv_driverName'", TextView.class);
    target.tv_driverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driverPhone, "field 'tv_driverPhone'", TextView.class);
    target.tv_carGrad = Utils.findRequiredViewAsType(source, R.id.tv_carGrad, "field 'tv_carGrad'", TextView.class);
    target.tv_unloadWeight = Utils.findRequiredViewAsType(source, R.id.tv_unloadWeight, "field 'tv_unloadWeight'", TextView.class);
    target.tv_lastUnloadingTime = Utils.findRequiredViewAsType(source, R.id.tv_lastUnloadingTime, "field 'tv_lastUnloadingTime'", TextView.class);
    target.sc_switch1 = Utils.findRequiredViewAsType(source, R.id.sc_switch1, "field 'sc_switch1'", SwitchCompat.class);
    target.el_layout1 = Utils.findRequiredViewAsType(source, R.id.el_layout1, "field 'el_layout1'", ExpandableLayout.class);
    target.sc_switch2 = Utils.findRequiredViewAsType(source, R.id.sc_switch2, "field 'sc_switch2'", SwitchCompat.class);
    target.el_layout2 = Utils.findRequiredViewAsType(source, R.id.el_layout2, "field 'el_layout2'", ExpandableLayout.class);
    target.et_receiptNumber = Utils.findRequiredViewAsType(source, R.id.et_receiptNumber, "field 'et_receiptNumber'", EditText.class);
    target.recycler_receipt = Utils.findRequiredViewAsType(source, R.id.recycler_receipt, "field 'recycler_receipt'", RecyclerView.class);
    target.et_exceptionNotes = Utils.findRequiredViewAsType(source, R.id.et_exceptionNotes, "field 'et_exceptionNotes'", EditText.class);
    target.et_abnormalFee = Utils.findRequiredViewAsType(source, R.id.et_abnormalFee, "field 'et_abnormalFee'", EditText.class);
    target.recycler_abnormal = Utils.findRequiredViewAsType(source, R.id.recycler_abnormal, "field 'recycler_abnormal'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.tv_cargoUnit = Utils.findRequiredViewAsType(source, R.id.tv_cargoUnit, "field 'tv_cargoUnit'", TextView.class);
    target.tv_otherFee = Utils.findRequiredViewAsType(source, R.id.tv_otherFee, "field 'tv_otherFee'", TextView.class);
    // The listener views are looked up as plain View, since only setOnClickListener is needed; the
    // string names the method in the error if the id is missing.
    View view = Utils.findRequiredView(source, R.id.ll_otherFee, "method 'onClick'");
    llOtherFeeView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All three views go to the same target.onClick, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_turnDown, "method 'onClick'");
    btnTurnDownView = view;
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
    // Guards against a second unbind, which would otherwise run on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_driverName = null;
    target.tv_driverPhone = null;
    target.tv_carGrad = null;
    target.tv_unloadWeight = null;
    target.tv_lastUnloadingTime = null;
    target.sc_switch1 = null;
    target.el_layout1 = null;
    target.sc_switch2 = null;
    target.el_layout2 = null;
    target.et_receiptNumber = null;
    target.recycler_receipt = null;
    target.et_exceptionNotes = null;
    target.et_abnormalFee = null;
    target.recycler_abnormal = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.tv_text = null;
    target.tv_quantity = null;
    target.rl_layout = null;
    target.tv_cargoUnit = null;
    target.tv_otherFee = null;

    // The anonymous listeners hold the target, so clearing them stops the views from keeping the
    // activity reachable.
    llOtherFeeView.setOnClickListener(null);
    llOtherFeeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnTurnDownView.setOnClickListener(null);
    btnTurnDownView = null;

    // Cleared last, so any later unbind call hits the guard above.
    this.target = null;
  }
}
