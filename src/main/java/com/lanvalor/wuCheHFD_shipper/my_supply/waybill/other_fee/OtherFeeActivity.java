/*
 * Lets the shipper edit a list of extra fee lines and return it with its sum. The list arrives in
 * the "bean" extra and is shown through OtherFeeAdapter in edit mode. The add button and delete
 * taps on rows change it, and after each change getTotal recomputes tv_total. Submit returns the
 * list and the total under result code OTHER_FEE_CODE and closes the screen.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.other_fee;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 其他费用：编辑费用项，返回费用列表和合计
 */
public class OtherFeeActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_fee)
    EditText et_fee;

    /**
     * Passed as the resultCode of setResult, not as a request code, so the caller must check
     * resultCode against 116.
     */
    public static final int OTHER_FEE_CODE = 116;
    /**
     * The same list object the adapter holds, so the adapter's add and remove change it and
     * getTotal sees each change.
     */
    private ArrayList<OtherBean> mList;
    private OtherFeeAdapter mOtherFeeAdapter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_other_fee;
    }

    @Override
    protected void initView() {
        appBar("其他费用");
        setEditText(et_fee, 2);
        setRecycleViewLayoutManager(mRecyclerView);
        // Unchecked cast of the serialized extra; when the caller passes no list, the null result
        // falls back to an empty list so the adapter and the total still work.
        mList = (ArrayList<OtherBean>) getIntent().getSerializableExtra("bean");
        if (mList == null) mList = new ArrayList<>();
        mOtherFeeAdapter = new OtherFeeAdapter(mList, true);
        mRecyclerView.setAdapter(mOtherFeeAdapter);
        mOtherFeeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // OtherFeeAdapter registers only tv_delete as a child click, so any child click
                // here removes that row.
                mOtherFeeAdapter.remove(position);
                tv_total.setText(getTotal(mList) + "元");
            }
        });
        tv_total.setText(getTotal(mList) + "元");
    }

    //合计
    public static double getTotal(List<OtherBean> list) {
        // Summed in BigDecimal so decimal fees add exactly: 0.1 and 0.2 give 0.3, where double
        // addition gives 0.30000000000000004. Only the final result becomes a double, and an empty
        // list gives 0.0.
        BigDecimal total = BigDecimal.ZERO;
        // Each fee goes through getNumber before BigDecimal parses it; if that result is not a
        // decimal numeral, the constructor throws NumberFormatException.
        for (OtherBean bean : list)
            total = total.add(new BigDecimal(getNumber(bean.getFee())));
        // Returned as a double, so callers append the double's text form: a sum of 12.5 shows as
        // "12.5元".
        return total.doubleValue();
    }

    @Override
    @OnClick({R.id.btn_add, R.id.btn_submit})
    public void onClick(View view) {
        // The base class's onClick runs first for both buttons.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_add:
                String name = getETString(et_name);
                String fee = getETString(et_fee);
                // Name and fee are both required; when one is missing, a toast is shown and the
                // switch breaks out, leaving the fields as typed.
                if (TextUtils.isEmpty(name)) {
                    toastShow("请输入费用名称");
                    break;
                }
                if (TextUtils.isEmpty(fee)) {
                    toastShow("请输入费用金额");
                    break;
                }
                OtherBean bean = new OtherBean();
                bean.setName(name);
                // Stored after getNumber, the same conversion getTotal applies, so the stored
                // value and the summed value agree.
                bean.setFee(getNumber(fee));
                mOtherFeeAdapter.addData(bean);
                et_name.setText("");
                et_fee.setText("");
                // addData writes through to the shared mList, so the total read from mList
                // includes the new line.
                tv_total.setText(getTotal(mList) + "元");
                break;
            case R.id.btn_submit:
                Intent intent = new Intent();
                // An ArrayList of Serializable OtherBean fits in one extra; "extraFee" carries the
                // double total next to it.
                intent.putExtra("bean", mList);
                intent.putExtra("extraFee", getTotal(mList));
                setResult(OTHER_FEE_CODE, intent);
                finish();
                break;
        }
    }

    @Override
    public void success(String t) {

    }

    @Override
    public void refresh(String t) {

    }

    @Override
    public void loadMore(String t) {

    }

    @Override
    public void failed(String errorMessage) {

    }

    @Override
    public void others(String t, int paramsType) {

    }
}
