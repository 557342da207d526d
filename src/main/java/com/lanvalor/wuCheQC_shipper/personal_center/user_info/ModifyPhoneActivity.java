/*
 * Lets the user change the phone number on their account. The current number is shown from the
 * global UrlContent.USER_PHONE. A submit click checks the new number, its repeat and the password,
 * then posts the old number, new number and password through the presenter set up in initView. On
 * success the server message is shown, the global number is replaced with the one typed, and the
 * screen closes. On failure the returned text is shown. refresh, loadMore and others are left
 * empty.
 */
package com.lanvalor.wuCheQC_shipper.personal_center.user_info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuCheQC_shipper.x_base.WCUtils;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.TextCheckUtil;

/**
 * Description: 更改手机号AC
 */

public class ModifyPhoneActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.tv_oldPhone)
    TextView tv_oldPhone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_newPhone)
    EditText et_newPhone;
    @BindView(R.id.et_againPhone)
    EditText et_againPhone;

    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initView() {
        appBar("修改电话");
        tv_oldPhone.setText(UrlContent.USER_PHONE);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                String newPhone = getETString(et_newPhone);
                String againPhone = getETString(et_againPhone);
                String password = getETString(et_password);
                //校验新手机号格式、两次输入是否一致及密码格式
                if (!TextCheckUtil.isMobile(newPhone)) {
                    toastShow("请输入正确的手机号");
                    break;
                }
                if (!newPhone.equals(againPhone)) {
                    toastShow("手机号2次输入不一致");
                    break;
                }
                if (!WCUtils.isPasswordVerification(password)) {
                    toastShow("密码不正确");
                    break;
                }
                showDialog();
                // Clears the inherited, reused parameter map first. The old number is taken from
                // the global, not from tv_oldPhone.
                mParams.clear();
                mParams.put("oldPhone", UrlContent.USER_PHONE);
                mParams.put("newPhone", newPhone);
                mParams.put("pwd", password);
                mPresenter.postData(UrlContent.MODIFY_PHONE_URL, mParams, mHeaders, 200);
                break;
        }
    }

    @Override
    public void success(String content) {
        hideDialog();
        //请求成功有回执信息时取回执信息
        BaseBean mBaseBean = JsonUtils.GsonToBean(content, BaseBean.class);
        toastShow(mBaseBean.msg);
        //修改成功后更新全局手机号
        UrlContent.USER_PHONE = getETString(et_newPhone);
        //关闭软键盘并销毁AC
        KeyBoardUtils.hideSoftInput(ModifyPhoneActivity.this);
        finish();
    }

    @Override
    public void refresh(String content) {

    }

    @Override
    public void loadMore(String content) {

    }

    @Override
    public void failed(String content) {
        hideDialog();
        toastShow(content);
    }

    @Override
    public void others(String content, int order) {

    }
}
