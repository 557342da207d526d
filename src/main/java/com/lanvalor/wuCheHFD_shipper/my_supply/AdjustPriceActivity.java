/*
 * Shows a supply's remaining amount, remaining car count and freight unit price, then lets the
 * user submit a new unit price for it. The supply code from the launching intent keys both
 * requests. initView fetches the details through the presenter, and the submit button sends the
 * new price. Responses come back through the BaseView callbacks, and the shared mParams map is
 * rebuilt before each call.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;

public class AdjustPriceActivity extends WCBaseActivity implements BaseView<String> {

    private BasePresenterImpl mPresenter;


    @BindView(R.id.tv_remainingAmount)
    TextView tv_remainingAmount;
    @BindView(R.id.tv_remainingCar)
    TextView tv_remainingCar;
    @BindView(R.id.tv_freightUnitPrice)
    TextView tv_freightUnitPrice;
    @BindView(R.id.et_adjustUnitPrice)
    EditText et_adjustUnitPrice;


    /**
     * Supply code read from the intent extra "code". It is appended to the detail URL and also
     * sent as the "code" parameter of the price update.
     */
    private String mCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_adjust_price;
    }

    @Override
    protected void initView() {
        appBar("调价");
        setEditText(et_adjustUnitPrice, 2);
        mCode = getIntent().getStringExtra("code");

        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is shared between requests, so clearing it keeps the detail GET free of fields
        // left from an earlier call; the code travels in the URL path instead.
        mParams.clear();
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL + "/" + mCode, mParams, mHeaders, 200);
    }


    @OnClick({R.id.btn_submit})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                String adjustUnitPrice = getETString(et_adjustUnitPrice);
                // An empty field stops the submit with a toast and sends no request; otherwise the
                // text is sent as entered, with no numeric check here.
                if (TextUtils.isEmpty(adjustUnitPrice)) {
                    toastShow("请输入调整单价");
                    return;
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
    public void success(String message) {
        hideDialog();
        // Parses the detail response and copies the remaining weight, remaining coal number and
        // price straight into the three labels.
        DetailsBean detailsBean = JsonUtils.GsonToBean(message, DetailsBean.class);
        DetailsBean.DataBean data = detailsBean.getData();
        tv_remainingAmount.setText(data.getLastWeight());
        tv_remainingCar.setText(data.getLastCoalNumber());
        tv_freightUnitPrice.setText(data.getPrice());
    }

    @Override
    public void refresh(String message) {
        hideDialog();
        // Only the server's msg is shown; the page then hides the keyboard opened for the price
        // field and closes whatever that message says.
        BaseBean baseBean = JsonUtils.GsonToBean(message, BaseBean.class);
        toastShow(baseBean.msg);
        KeyBoardUtils.hideSoftInput(this);
        finish();
    }

    @Override
    public void loadMore(String message) {

    }

    @Override
    public void failed(String s) {
        // Serves either request: it shows the error text and dismisses the loading dialog opened
        // before the call.
        toastShow(s);
        hideDialog();
    }

    @Override
    public void others(String message, int methodCode) {

    }
}
