/*
 * Shows the user's balance and links to the withdrawal and transaction-record screens. The balance
 * is requested on every onResume rather than once in initView, so it is fetched again each time
 * the user returns from those screens. success parses the user-info reply and writes its balance
 * into tv_money.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.account;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

/**
 * 结算中心
 */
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
        // Created once here and reused by every request that onResume sends.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading dialog shown here is hidden again in success or failed.
        showDialog();
        // mParams is cleared so that the user-info request carries no parameters left over from
        // elsewhere.
        mParams.clear();
        mPresenter.getData(UrlContent.USER_INFO_URL, mParams, mHeaders, 200);
    }

    @OnClick({R.id.ll_withdrawal, R.id.ll_transaction_record})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_withdrawal://提现
                openActivity(WithdrawalActivity.class);
                break;
            case R.id.ll_transaction_record://交易记录
                openActivity(TransactionRecordActivity.class);
                break;
        }
    }

    @Override
    public void success(String result) {
        hideDialog();
        UserInfoBean userInfoBean = JsonUtils.GsonToBean(result, UserInfoBean.class);
        // The balance text from the reply's data block is shown exactly as the server sent it,
        // with no formatting.
        tv_money.setText(userInfoBean.getData().getBalance());
    }

    @Override
    public void refresh(String result) {

    }

    @Override
    public void loadMore(String result) {

    }

    @Override
    public void failed(String result) {
        hideDialog();
        toastShow(result);
    }

    @Override
    public void others(String result, int requestCode) {

    }
}
