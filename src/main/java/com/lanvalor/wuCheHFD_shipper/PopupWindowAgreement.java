/*
 * Shows the popup_agreement layout as a popup and reports which of its four views was tapped
 * through the inherited click listener. The constructor finds two texts and two buttons in the
 * inherited view and routes all their clicks to onClick. onClick maps each view to a fixed
 * integer; if no listener is set, taps do nothing.
 */
package com.lanvalor.wuCheHFD_shipper;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.xu.xbase.bases.BasePopupWindow;

public class PopupWindowAgreement extends BasePopupWindow {

    @Override
    public int getViewId() {
        return R.layout.popup_agreement;
    }

    /**
     * Touches outside the popup don't dismiss it, and the popup doesn't take focus.
     */
    protected PopupWindowAgreement(Activity activity) {
        super(activity);

        setOutsideTouchable(false);
        setFocusable(false);

        TextView tv_text1 = view.findViewById(R.id.tv_text1);
        TextView tv_text2 = view.findViewById(R.id.tv_text2);
        Button btn_determine = view.findViewById(R.id.btn_determine);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);

        tv_text1.setOnClickListener(this);
        tv_text2.setOnClickListener(this);
        btn_determine.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Codes sent to the listener: tv_text1 gives 0, tv_text2 gives 1, btn_determine gives 2
        // and btn_cancel gives 3, passed as boxed Integers. Any other view id is ignored.
        switch (v.getId()) {
            case R.id.tv_text1:
                if (mClickListener != null) {
                    mClickListener.onClickListener(0);
                }
                break;
            case R.id.tv_text2:
                if (mClickListener != null) {
                    mClickListener.onClickListener(1);
                }
                break;
            case R.id.btn_determine:
                if (mClickListener != null) {
                    mClickListener.onClickListener(2);
                }
                break;
            case R.id.btn_cancel:
                if (mClickListener != null) {
                    mClickListener.onClickListener(3);
                }
                break;
            default:
                break;
        }
    }

}
