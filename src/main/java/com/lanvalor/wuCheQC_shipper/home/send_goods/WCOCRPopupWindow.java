package com.lanvalor.wuCheQC_shipper.home.send_goods;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lanvalor.wuCheQC_shipper.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.xu.xbase.bases.BasePopupWindow;

public class WCOCRPopupWindow extends BasePopupWindow {

    private Activity activity;
    private ImageView imgupimage;
    private Button mCancel;
    private Button mDetermine;

    public WCOCRPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        mCancel = view.findViewById(R.id.btn_cancel);
        mDetermine = view.findViewById(R.id.btn_determine);
        imgupimage = view.findViewById(R.id.img_up_image);

        mCancel.setOnClickListener(this);
        mDetermine.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_wc_ocr_after_image;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (mClickListener != null) {
                    mClickListener.onClickListener("0");
                }
                break;
            case R.id.btn_determine:
                if (mClickListener != null) {
                    mClickListener.onClickListener("1");
                }
                break;
            default:
                break;
        }
        dismiss();
    }

    public void setShow(String path, String leftText, String rightText) {
        Glide.with(activity).load(path).apply(new RequestOptions()
                .placeholder(R.mipmap.xiangji)
                .error(R.mipmap.xiangji)).into(imgupimage);

        if (!TextUtils.isEmpty(leftText)) {
            mCancel.setText(leftText);
        }
        if (!TextUtils.isEmpty(rightText)) {
            mDetermine.setText(rightText);
        }
    }
}
