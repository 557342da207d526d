/*
 * The constructor wires the cancel and confirm buttons to onClick. Only a confirm tap with a
 * listener set passes the trimmed et_content text on, which can be empty, and either button then
 * dismisses the popup.
 */
package com.lanvalor.wuCheHFD_shipper.x_base;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.lanvalor.wuCheHFD_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * Description: 输入弹窗，确定时回传输入的文字
 */
public class WCEditPopupWindow extends BasePopupWindow {
    private EditText et_content;

    public WCEditPopupWindow(Activity activity) {
        super(activity);
        // view is already inflated by the base constructor from getViewId, so these lookups are
        // valid here.
        et_content = view.findViewById(R.id.et_content);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_determine).setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_wc_edit;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_determine && mClickListener != null) {
            mClickListener.onClickListener(et_content.getText().toString().trim());
        }
        dismiss();
    }
}
