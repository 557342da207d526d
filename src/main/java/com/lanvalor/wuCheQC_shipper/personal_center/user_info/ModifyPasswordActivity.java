/*
 * Lets the user change their password. A button click reads three text fields and checks them
 * locally, then posts the old and new password through the presenter built in initView. The
 * presenter answers through the BaseView callbacks: success shows the server message and closes
 * the screen, and failed shows the returned text. refresh, loadMore and others do nothing here.
 * initView has to run before any click, because onClick uses mPresenter.
 */
package com.lanvalor.wuCheQC_shipper.personal_center.user_info;

import android.view.View;
import android.widget.EditText;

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

/**
 * Description: 修改密码AC
 */

public class ModifyPasswordActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.et_oldPassword)
    EditText et_oldPassword;
    @BindView(R.id.et_newPassword)
    EditText et_newPassword;
    @BindView(R.id.et_againPassword)
    EditText et_againPassword;
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initView() {
        appBar("修改密码");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @OnClick({R.id.btn_modify})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_modify:
                String oldPassword = getETString(et_oldPassword);
                String newPassword = getETString(et_newPassword);
                String againPassword = getETString(et_againPassword);
                //校验旧密码格式
                if (!WCUtils.isPasswordVerification(oldPassword)) {
                    toastShow("旧密码不正确");
                    break;
                }
                if (!newPassword.equals(againPassword)) {
                    toastShow("二次密码输入不一致");
                    break;
                }
                //校验密码格式是否正确
                if (!WCUtils.isPasswordVerification(newPassword)) {
                    toastShow("密码需包含字母数字且不能少于8位数");
                    break;
                }
                showDialog();
                // mParams is an inherited map that is reused, so clearing it keeps keys from an
                // earlier request out of this one.
                mParams.clear();
                mParams.put("newPwd", newPassword);
                mParams.put("oldPwd", oldPassword);
                mPresenter.postData(UrlContent.CHANGE_PASSWORD_URL, mParams, mHeaders, 200);
                break;
        }
    }

    @Override
    public void success(String content) {
        hideDialog();
        // The reply is parsed only to read its msg for the toast; no other field of it is used.
        BaseBean mBaseBean = JsonUtils.GsonToBean(content, BaseBean.class);
        toastShow(mBaseBean.msg);
        //关闭软键盘并销毁AC
        KeyBoardUtils.hideSoftInput(ModifyPasswordActivity.this);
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
