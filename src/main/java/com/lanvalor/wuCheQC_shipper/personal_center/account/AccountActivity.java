/*
 * Shows the user's account balance and links to the transaction history and withdrawal screens.
 * The user info is requested in onResume rather than initView, so the balance is fetched again
 * each time the screen comes back to the foreground, such as after a withdrawal; success parses
 * the response and puts its balance text in tv_money.
 */
package com.lanvalor.wuCheQC_shipper.personal_center.account;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

public class AccountActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.tv_money)
    TextView tv_money;
    private BasePresenterImpl mPresenter;


    @Override
    protected int getContentViewX() {
        return R.layout.activity_account;
    }

    @Override
    protected void initView() {
        appBar("订单金额");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDialog();
        mParams.clear();
        // mParams is shared by the activity's requests and is cleared so that no earlier
        // parameters are sent.
        mPresenter.getData(UrlContent.USER_INFO_URL, mParams, mHeaders, 200);
    }

    @OnClick({R.id.ll_transaction_record, R.id.ll_withdrawal})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_withdrawal:
                openActivity(WithdrawalActivity.class);
                break;
            case R.id.ll_transaction_record:
                openActivity(TransactionRecordActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void success(String content) {
        hideDialog();
        UserInfoBean userInfoBean = JsonUtils.GsonToBean(content, UserInfoBean.class);
        UserInfoBean.DataBean data = userInfoBean.getData();
        tv_money.setText(data.getBalance());
    }

    @Override
    public void refresh(String content) {

    }

    @Override
    public void loadMore(String content) {

    }

    @Override
    public void failed(String message) {
        // Closes the dialog opened in onResume and shows the error text; the balance keeps its
        // previous value.
        hideDialog();
        toastShow(message);
    }

    @Override
    public void others(String content, int i) {

    }
}
