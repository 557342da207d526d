/*
 * Lets the user set a new unit price for the supply order named by the "code" intent extra. On
 * start it shows a progress dialog and requests the order's details; success then fills in the
 * remaining weight, remaining car count and current price. On submit it sends the code and the
 * entered price through the presenter's putData. refresh reads that reply as a plain message,
 * shows it, hides the keyboard and closes the screen. Both requests share the inherited mParams
 * map and clear it first.
 */
package com.lanvalor.wuCheQC_shipper.my_supply;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;

public class AdjustPriceActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.tv_remainingAmount)
    TextView tv_remainingAmount;    //剩余吨数
    @BindView(R.id.tv_remainingCar)
    TextView tv_remainingCar;   //剩余车数
    @BindView(R.id.tv_freightUnitPrice)
    TextView tv_freightUnitPrice;   //原单价
    @BindView(R.id.et_adjustUnitPrice)
    EditText et_adjustUnitPrice;    //调整单价
    /**
     * Order code from the intent. It is used as the path segment of the detail URL and as the
     * "code" parameter when submitting.
     */
    private String mCode;
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_adjust_price;
    }

    @Override
    protected void initView() {
        appBar("调价");
        setEditText(et_adjustUnitPrice, 2);
        mCode = getIntent().getStringExtra("code");

        // The dialog shown here and on submit is hidden again in success, refresh or failed.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is also filled on submit, so it is cleared to keep stale code or price values
        // out of the detail request.
        mParams.clear();
        // The detail URL is the list URL plus "/" plus the code, e.g. code "A1" gives
        // SUPPLY_LIST_URL + "/A1". The 200 passed here and the 201 on submit are the request tags
        // handed to the presenter.
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL + "/" + mCode, mParams, mHeaders, 200);
    }

    @Override
    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_submit:
                String adjustUnitPrice = getETString(et_adjustUnitPrice);
                // An empty entry only shows a prompt, and break skips the request. No other check
                // is made on the value, which is sent as typed.
                if (TextUtils.isEmpty(adjustUnitPrice)) {
                    toastShow("请输入调整单价");
                    break;
                }

                showDialog();
                mParams.clear();
                mParams.put("code", mCode);
                mParams.put("price", adjustUnitPrice);
                mPresenter.putData(UrlContent.ADJUST_PRICE_URL, mParams, mHeaders, 201);
                break;
        }
    }

    @Override
    public void success(String t) {
        hideDialog();
        // The fields are filled directly from the response strings without any unit or formatting
        // added.
        DetailsBean bean = JsonUtils.GsonToBean(t, DetailsBean.class);
        DetailsBean.DataBean dataBean = bean.getData();
        tv_remainingAmount.setText(dataBean.getLastWeight());
        tv_remainingCar.setText(dataBean.getLastCoalNumber());
        tv_freightUnitPrice.setText(dataBean.getPrice());
    }

    @Override
    public void refresh(String t) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(t, BaseBean.class);
        toastShow(baseBean.msg);
        // The keyboard is hidden before finish() so it does not stay over the previous screen.
        KeyBoardUtils.hideSoftInput(this);
        finish();
    }

    @Override
    public void loadMore(String t) {

    }

    @Override
    public void failed(String errorMessage) {
        // The screen stays open after a failure, so the user can correct the price and submit
        // again.
        toastShow(errorMessage);
        hideDialog();
    }

    @Override
    public void others(String t, int paramsType) {

    }
}
