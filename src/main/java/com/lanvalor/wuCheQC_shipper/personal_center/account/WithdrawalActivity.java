/*
 * Shows a withdrawal form with an amount field and a remark field, and checks only that an amount
 * was entered. When save is pressed with an amount, it shows a progress dialog and waits a second
 * on a worker thread. Back on the UI thread it hides the dialog, shows a confirmation toast and
 * closes the screen. The BaseView callbacks handle string results: success parses a JSON message,
 * shows it and closes, while failed hides the dialog and shows the raw text.
 */
package com.lanvalor.wuCheQC_shipper.personal_center.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

public class WithdrawalActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_remark)
    EditText et_remark;

    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initView() {
        appBar("提现申请");
        setEditText(et_money, 2);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }


    @Override
    @OnClick(R.id.btn_save)
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_save:
                String money = getETString(et_money);
                getETString(et_remark);
                // TextUtils.isEmpty is true for null or zero-length text, so only a blank amount
                // is refused; the text is never parsed as a number.
                if (TextUtils.isEmpty(money)) {
                    toastShow("请输入提现金额");
                } else {
                    showDialog();
                    // 不发送请求，延时一秒后直接提示成功并关闭页面
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // If the wait is interrupted, the stack trace is printed and the
                                // success steps still run straight away.
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Dismissing the dialog, showing a toast and finishing all touch the
                            // UI, so they are posted back to the main thread rather than run on
                            // the worker.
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
        }
    }

    @Override
    public void success(String result) {
        // The result is read as a BaseBean, and its msg field is shown as given before the screen
        // closes.
        BaseBean bean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(bean.msg);
        finish();
    }

    @Override
    public void refresh(String result) {

    }

    @Override
    public void loadMore(String result) {

    }

    @Override
    public void failed(String result) {
        // Dismisses any dialog still shown; unlike success, the activity stays open so the user
        // can try again.
        hideDialog();
        toastShow(result);
    }

    @Override
    public void others(String result, int postCode) {

    }
}
