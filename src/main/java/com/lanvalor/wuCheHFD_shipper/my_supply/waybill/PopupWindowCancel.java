/*
 * Popup where the shipper types a reason for cancelling a waybill; the confirm button passes the
 * trimmed text to the listener held by the base popup, and either button then clears the field and
 * closes the window.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.lanvalor.wuCheHFD_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * 货主取消运单，确定时回传取消原因
 */
public class PopupWindowCancel extends BasePopupWindow {
    private EditText et_content;

    public PopupWindowCancel(Activity activity) {
        super(activity);
        et_content = view.findViewById(R.id.et_content);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_determine).setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_cancel;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_determine && mClickListener != null) {
            mClickListener.onClickListener(et_content.getText().toString().trim());
        }
        // Cleared on both paths so the next showing starts blank; an empty reason is still passed
        // on when confirm is tapped.
        et_content.setText("");
        dismiss();
    }
}
