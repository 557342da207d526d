/*
 * Read-only view of a waybill's extra fees. initView requests the waybill detail for the code
 * passed in the intent; success parses it as WaybillInfoBean, lists its fee lines in a
 * non-editable OtherFeeAdapter, shows the sum from OtherFeeActivity.getTotal, and shows the
 * default_img layout when there are no lines. The loading dialog shown before the request is
 * hidden in both success and failed.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.other_fee;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillInfoBean;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;

/**
 * 运单的其他费用（只读），取自运单详情
 */
public class ShowOtherFeeActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_show_other_fee;
    }

    @Override
    protected void initView() {
        appBar("其他费用");
        setRecycleViewLayoutManager(mRecyclerView);
        String code = getIntent().getStringExtra("code");

        BasePresenterImpl presenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        // mParams belongs to the base class; clearing it keeps values left by earlier requests out
        // of this one, since the code travels in the URL path.
        mParams.clear();
        presenter.getData(UrlContent.WAYBILL_LIST_URL + "/" + code, mParams, mHeaders, 200);
    }

    @Override
    public void success(String t) {
        hideDialog();
        WaybillInfoBean bean = JsonUtils.GsonToBean(t, WaybillInfoBean.class);
        ArrayList<OtherBean> list = bean.getData().getOrderExtraFeeList();
        // A missing fee list becomes empty, so the total reads "0.0元" and the empty-state layout
        // is shown.
        if (list == null) list = new ArrayList<>();
        mRecyclerView.setAdapter(new OtherFeeAdapter(list, false));
        tv_total.setText(OtherFeeActivity.getTotal(list) + "元");
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String t) {

    }

    @Override
    public void loadMore(String t) {

    }

    @Override
    public void failed(String errorMessage) {
        hideDialog();
        // The error text goes straight to a toast; no adapter is set, so the list stays blank.
        toastShow(errorMessage);
    }

    @Override
    public void others(String t, int paramsType) {

    }
}
