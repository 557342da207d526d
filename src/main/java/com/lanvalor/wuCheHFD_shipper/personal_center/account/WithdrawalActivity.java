/*
 * Withdrawal request screen: it takes an amount and a remark, requires a non-empty amount, then
 * shows a progress dialog and waits one second on a worker thread. Back on the UI thread it hides
 * the dialog, shows a confirmation toast and closes. The BaseView callbacks handle presenter
 * results: success shows the parsed message and closes, and failed hides the dialog and shows the
 * error.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

/**
 * 提现界面
 */
public class WithdrawalActivity extends WCBaseActivity implements BaseView<String> {
    private BasePresenterImpl mPresenter;

    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_remark)
    EditText et_remark;


    @Override
    protected int getContentViewX() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initView() {
        appBar("提现申请");

        setEditText(et_money,2);

        // The presenter reports results back through this activity's BaseView callbacks below.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @OnClick(R.id.btn_save)
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_save:
                String money = getETString(et_money);
                getETString(et_remark);
                // TextUtils.isEmpty is true for null or "", so a blank amount only shows a toast
                // and no dialog opens.
                if (TextUtils.isEmpty(money)) {
                    toastShow("请输入提现金额");
                } else {
                    showDialog();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // If the sleep is interrupted, the trace is printed and the
                                // confirmation still follows.
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // The dialog, toast and finish touch views, so they are posted back to
                            // the main thread from the worker thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideDialog();
                                    toastShow("提现申请成功，等待审核通过将打入你的账号");
                                    finish();
                                }
                            });
                        }
                    }).start();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void success(String result) {
        // The reply is parsed as a BaseBean so its msg can be shown before the screen closes.
        BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void refresh(String result) {
    }

    @Override
    public void loadMore(String result) {
    }

    @Override
    public void failed(String message) {
        // The progress dialog is hidden first so it does not stay over the error toast.
        hideDialog();
        toastShow(message);
    }

    @Override
    public void others(String result, int code) {
    }
}
