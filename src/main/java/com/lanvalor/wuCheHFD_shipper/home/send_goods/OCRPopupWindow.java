/*
 * Popup for recognizing a waybill: tapping the photo option reports "0" and tapping the example
 * option reports "1" through the base class's listener, if one is set. Cancel reports nothing, and
 * every tap closes the popup.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods;

import android.app.Activity;
import android.view.View;

import com.lanvalor.wuCheHFD_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * 识别运单：拍照/相册 "0"，查看示例 "1"
 */
public class OCRPopupWindow extends BasePopupWindow {

    public OCRPopupWindow(Activity activity) {
        super(activity);
        // view is already set by the base constructor, so the child views can be looked up here;
        // this popup handles all three clicks itself.
        view.findViewById(R.id.tv_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_example).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_ocr;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_photo:
                if (mClickListener != null) {
                    mClickListener.onClickListener("0");
                }
                break;
            case R.id.tv_example:
                if (mClickListener != null) {
                    mClickListener.onClickListener("1");
                }
                break;
            default:
                break;
        }
        // Runs for every id, including cancel, and always after any callback, so the popup closes
        // whatever was tapped.
        dismiss();
    }
}
