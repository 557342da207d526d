/*
 * Registers a shipper account. The code button sends a verification-code request and then counts
 * down for 60 seconds. The register button checks the form and posts it together with the chosen
 * party type. Both requests go through one presenter and fill the inherited mParams map, which is
 * cleared first so that fields from one request never reach the other. Replies arrive through the
 * BaseView callbacks, and onDestroy stops any countdown that is still running.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.login_register;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.WebActivity;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCUtils;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.TextCheckUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class RegisterActivity extends WCBaseActivity implements BaseView<String>, RadioGroup.OnCheckedChangeListener {

    /**
     * Length of the resend lockout. The countdown emits countdownSeconds + 1 values, so the label
     * runs from this number down to 0.
     */
    private int countdownSeconds = 60;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_verificationCode)
    EditText et_verificationCode;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_againPassword)
    EditText et_againPassword;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_referrer)
    EditText et_referrer;
    @BindView(R.id.btn_getVerificationCode)
    Button btn_getVerificationCode;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    private Subscription mSubscribe;
    private BasePresenterImpl mPresenter;
    private String mPhone;
    private String mVerifyCode;
    /**
     * Starts at 2 to match the first radio button. onCheckedChanged switches it between 2 and 3,
     * and it is sent as partyType on registration.
     */
    private int partyType = 2;

    private RegisterBean mRegisterBean;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        appBar("注册");
        // The activity acts as the BaseView that receives the presenter's replies, so this must
        // run before any click sends a request.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mRadioGroup.setOnCheckedChangeListener(this);
        mRegisterBean = new RegisterBean();
    }

    @Override
    @OnClick({R.id.btn_getVerificationCode, R.id.tv_protocol, R.id.btn_register})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_getVerificationCode:
                mPhone = et_phone.getText().toString().trim();
                if (!TextCheckUtil.isMobile(mPhone)) {
                    toastShow("请输入正确的手机号");
                    return;
                }

                // Trace: interval ticks 0, 1, 2 … at one-second steps, starting at once. take
                // keeps 61 ticks (0 to 60), and map turns them into 60, 59 … 0. The label
                // therefore shows "60s" first and "0s" last, and then onCompleted restores it. The
                // Subscription is kept so that onDestroy can cancel it.
                mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(countdownSeconds + 1)
                        .map(new Func1<Long, Long>() {
                            @Override
                            public Long call(Long aLong) {
                                return countdownSeconds - aLong;
                            }
                        })
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // doOnSubscribe runs once, when subscribe is called and before the
                                // first tick. The code request (id 200) is therefore sent once per
                                // click, and the disabled button stops a second countdown from
                                // starting.
                                btn_getVerificationCode.setEnabled(false);
                                mParams.clear();
                                mParams.put("phone", mPhone);
                                mParams.put("partyGroupCode", UrlContent.BRANCH_CODE);
                                mPresenter.postData(UrlContent.GET_VERIFICATION_CODE_URL, mParams, mHeaders, 200);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onCompleted() {
                                // Completion after the 0 tick and an error both re-enable the
                                // button and reset its label, so a new code can be requested
                                // either way.
                                btn_getVerificationCode.setEnabled(true);
                                btn_getVerificationCode.setText("验证码");
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                btn_getVerificationCode.setEnabled(true);
                                btn_getVerificationCode.setText("验证码");
                            }

                            @Override
                            public void onNext(Long aLong) {
                                // Ticks land on the main thread because of observeOn. RxJava's
                                // interval otherwise emits on its computation scheduler, where
                                // Android forbids touching views.
                                btn_getVerificationCode.setText(aLong + "s");
                            }
                        });

                break;
            case R.id.btn_register:
                // The checks run in order, and the first one that fails shows its toast and
                // returns. Nothing is sent until all pass: valid mobile, non-empty code, matching
                // passwords, password rule, non-empty name, agreement ticked.
                String phone = getETString(et_phone);
                String verificationCode = getETString(et_verificationCode);
                String password = getETString(et_password);
                String againPassword = getETString(et_againPassword);
                String name = getETString(et_name);
                getETString(et_referrer);

                if (!TextCheckUtil.isMobile(phone)) {
                    toastShow(getString(R.string.toast1));
                    return;
                }

                if (TextUtils.isEmpty(verificationCode)) {
                    toastShow(getString(R.string.toast2));
                    return;
                }

                if (!password.equals(againPassword)) {
                    toastShow("密码2次输入不一致");
                    return;
                }
                if (!WCUtils.isPasswordVerification(password)){
                    toastShow("密码需包含字母数字且不能少于8位数");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    toastShow("请输入姓名");
                    return;
                }
                if (!checkbox.isChecked()) {
                    toastShow("请阅读并同意");
                    return;
                }
                showDialog();
                mParams.clear();
                mParams.put("branchCode", UrlContent.BRANCH_CODE);
                mParams.put("partyType", partyType);
                mParams.put("phone", phone);
                mParams.put("name", name);
                mParams.put("upass", password);
                mParams.put("verifyCode", verificationCode);
                // Id 201 sets this request apart from the code request sent with 200. The branch
                // code goes under branchCode here but under partyGroupCode for the code request.
                mPresenter.postData(UrlContent.REGISTER_URL, mParams, mHeaders, 201);
                break;
            case R.id.tv_protocol:
                mBundle.clear();
                mBundle.putString("title", "用户使用协议");
                mBundle.putString("url", UrlContent.SHIPPER_AGREEMENT_URL);
                openActivity(WebActivity.class, mBundle);

                break;
        }

    }


    @Override
    public void success(String s) {
        // Only shows the server's message and leaves the form open. It neither hides the dialog
        // nor closes the screen.
        BaseBean baseBean = JsonUtils.GsonToBean(s, BaseBean.class);
        toastShow(baseBean.msg);
    }

    @Override
    public void refresh(String s) {
        // Ends the flow: it hides the dialog shown before registering, shows the server's message,
        // hides the keyboard, and finish() returns to the previous screen.
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(s, BaseBean.class);
        toastShow(baseBean.msg);
        KeyBoardUtils.hideSoftInput(this);
        finish();
    }

    @Override
    public void loadMore(String s) {

    }


    @Override
    public void failed(String s) {
        // Leaves the form filled in, so the user can correct it and retry.
        hideDialog();
        toastShow(s);
    }

    @Override
    public void others(String s, int id) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so that its callbacks no longer touch the button of a
        // destroyed activity. The null check covers the case where no code was ever requested.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_1:
                partyType = 2;
                break;
            case R.id.rb_2:
                partyType = 3;
                break;
        }
    }
}
