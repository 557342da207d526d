/*
 * Logs a shipper in with phone number and password and stores the returned access token for later
 * requests. A valid login builds the form with a timestamp mixed into the password and posts it
 * through the presenter. On success the token goes into the shared request headers,
 * SharedPreferences and UrlContent, and the user code into UrlContent. The push alias and tags are
 * then registered, and the screen closes. Other links open the register, forgot-password and
 * privacy-agreement screens.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.login_register;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.WebActivity;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.Md5Utils;
import com.xu.xbase.tools.SPUtils;
import com.xu.xbase.tools.TextCheckUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;

public class LoginActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    private SimpleDateFormat mFormatter;
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        appBar("登录");
        // Produces a 14-digit timestamp, down to seconds, used both inside the password value and
        // as the time parameter.
        mFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The phone field is refilled from UrlContent.USER_PHONE each time the screen resumes, for
        // example on return from registration.
        et_phone.setText(UrlContent.USER_PHONE);
    }

    @Override
    @OnClick({R.id.btn_login, R.id.tv_register,R.id.tv_forget,R.id.tv_text})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_login:
                /*
                    点击登录
                 */
                String mPhone = et_phone.getText().toString().trim();
                if (!TextCheckUtil.isMobile(mPhone)) {
                    toastShow(getString(R.string.toast1));
                    return;
                }
                String password = et_password.getText().toString().trim();
                // Only the minimum length of 6 is checked here; whether the password is correct is
                // decided by the server.
                if (password.length() < 6) {
                    toastShow("密码错误");
                    return;
                }
                Date curDate = new Date(System.currentTimeMillis());
                // A single clock reading is formatted once, so the time parameter and the value
                // mixed into the password always match.
                String format = mFormatter.format(curDate);
                showDialog();
                mParams.clear();
                mParams.put("client_id", UrlContent.CLIENT_ID);
                mParams.put("client_secret", UrlContent.CLIENT_SECRET);
                mParams.put("grant_type", "password");
                mParams.put("response_type", "token");
                mParams.put("device_id", UrlContent.DEVICE_ID);
                mParams.put("username", mPhone);
                // The raw password is joined with "_arpa_" and the timestamp, then passed through
                // Md5Utils.getBase64. The plain password is never put in the params.
                mParams.put("password", Md5Utils.getBase64(password + "_arpa_" + format));
                mParams.put("login_type", "SHIPMENT");
                mParams.put("time", format);
                mPresenter.postData(UrlContent.LOGIN_URL, mParams, mHeaders, 200);
                break;
            case R.id.tv_register:
                /*
                    点击注册
                 */
                openActivity(RegisterActivity.class);
                break;
            case R.id.tv_forget:
                /*
                    点击忘记密码
                 */
                openActivity(ForgetActivity.class);
                break;
            case R.id.tv_text:
                mBundle.clear();
                mBundle.putString("title","隐私协议");
                mBundle.putString("url",UrlContent.PRIVACY_PROTOCOL_URL);
                openActivity(WebActivity.class,mBundle);
                break;
        }
    }

    @Override
    public void success(String data) {
        /*
            成功
         */
        hideDialog();
        LoginBean loginBean = JsonUtils.GsonToBean(data, LoginBean.class);
        String access_token = loginBean.getData().getAccess_token();
        // The headers are cleared before the bearer token and device id are added, so stale auth
        // headers are not kept.
        mHeaders.clear();
        mHeaders.put("Authorization", "Bearer " + access_token);
        mHeaders.put("deviceId", UrlContent.DEVICE_ID);
        // The token is saved under "wc_token" in SharedPreferences and also set in
        // UrlContent.TOKEN for use during this run.
        SPUtils.put(this, "wc_token", access_token);
        UrlContent.TOKEN = access_token;
        UrlContent.USER_CODE = loginBean.getData().getParty().getCode();
        // This must run after USER_CODE is set, because it returns early when that code is empty.
        setAliasAndTags();
        KeyBoardUtils.hideSoftInput(this);
        finish();
    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void failed(String err) {
        /*
            失败
         */
        hideDialog();
        toastShow(err);
    }

    @Override
    public void others(String data, int where) {

    }

    /**
     * 极光推送，标签和别名
     */
    public void setAliasAndTags() {
        if (TextUtils.isEmpty(UrlContent.USER_CODE))return;
        // The integers 101 and 102 are JPush sequence numbers that tag each call. The alias is the
        // user code, and the single tag is the branch code. resumePush then restarts push delivery
        // if it had been stopped.
        JPushInterface.setAlias(getApplicationContext(), 101, UrlContent.USER_CODE);
        HashSet<String> set = new HashSet<>();
        set.add(UrlContent.BRANCH_CODE);
        JPushInterface.setTags(getApplicationContext(), 102, set);
        JPushInterface.resumePush(getApplicationContext());
    }
}
