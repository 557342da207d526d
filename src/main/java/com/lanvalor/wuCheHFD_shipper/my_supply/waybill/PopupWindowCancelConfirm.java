/*
 * Popup that shows a driver's request to cancel a waybill and lets the shipper agree or refuse
 * with an optional remark. Call setShow before showing it, so the driver's reason is filled in and
 * the last remark is cleared; the tapped button then passes the trimmed remark to the
 * CancelConfirmListener and closes the window.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.wuCheHFD_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * 司机申请取消运单，货主同意或拒绝，回传货主的处理意见
 */
public class PopupWindowCancelConfirm extends BasePopupWindow {
    private TextView tv_content;
    private EditText et_content;
    private CancelConfirmListener mCancelConfirmListener;

    public PopupWindowCancelConfirm(Activity activity) {
        super(activity);
        tv_content = view.findViewById(R.id.tv_content);
        et_content = view.findViewById(R.id.et_content);
        view.findViewById(R.id.btn_refuse).setOnClickListener(this);
        view.findViewById(R.id.btn_agree).setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_cancel_confirm;
    }

    //司机的取消原因
    public void setShow(String driverApplyRemark) {
        tv_content.setText(driverApplyRemark);
        // Clearing here, rather than in onClick, keeps a remark typed for one waybill from
        // carrying over to the next.
        et_content.setText("");
    }

    public void setCancelConfirmListener(CancelConfirmListener cancelConfirmListener) {
        mCancelConfirmListener = cancelConfirmListener;
    }

    @Override
    public void onClick(View v) {
        String remark = et_content.getText().toString().trim();
        if (mCancelConfirmListener != null) {
            // Only two buttons are wired to this handler, so any click that is not btn_agree is
            // btn_refuse and counts as a refusal.
            if (v.getId() == R.id.btn_agree)
                mCancelConfirmListener.agreeListener(remark);
            else
                mCancelConfirmListener.refuseListener(remark);
        }
        // Dismisses even when no listener is set, in which case the choice is dropped.
        dismiss();
    }

    public interface CancelConfirmListener {
        void agreeListener(String remark);

        void refuseListener(String remark);
    }
}
