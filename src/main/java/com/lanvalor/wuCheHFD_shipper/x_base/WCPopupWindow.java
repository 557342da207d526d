/*
 * Confirmation popup with a title, a message and two buttons. setShow fills the texts, and any
 * button tap reports a string to the click listener, if one is set, before dismissing.
 */
package com.lanvalor.wuCheHFD_shipper.x_base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvalor.wuCheHFD_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * Description: 提示弹窗，确定回传 "1"，取消回传 "0"
 */
public class WCPopupWindow extends BasePopupWindow {
    private TextView tv_title;
    private TextView tv_content;
    private Button btn_cancel;
    private Button btn_determine;

    public WCPopupWindow(Activity activity) {
        super(activity);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_determine = view.findViewById(R.id.btn_determine);
        btn_cancel.setOnClickListener(this);
        btn_determine.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_wc;
    }

    //文字为空时用默认的
    public void setShow(String title, String content, String cancelText, String confirmText) {
        tv_title.setText(title);
        tv_content.setText(content);
        btn_cancel.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        btn_determine.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
    }

    @Override
    public void onClick(View v) {
        if (mClickListener != null) {
            // Any view other than the confirm button reports "0", and the listener runs before
            // dismiss.
            mClickListener.onClickListener(v.getId() == R.id.btn_determine ? "1" : "0");
        }
        dismiss();
    }
}
