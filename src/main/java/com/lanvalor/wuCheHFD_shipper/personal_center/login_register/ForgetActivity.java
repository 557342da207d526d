/*
 * Resets a forgotten password with an SMS verification code and, when the checkbox is ticked, also
 * moves the account to a new phone number. Requesting a code validates the phone field, then
 * subscribes to a one-second countdown whose subscribe step posts the code request, so the request
 * and the button lock start together. The reset click validates the fields and posts the form. In
 * phone-change mode it also requires the original phone and three identity images. Those image
 * URLs come back from UploadImageActivity through onActivityResult. The presenter reports back
 * through success, refresh or failed.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.login_register;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.image.UploadImageActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCUtils;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.TextCheckUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class ForgetActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_text3)
    TextView tv_text3;
    @BindView(R.id.tv_text4)
    TextView tv_text4;
    @BindView(R.id.btn_getVerificationCode)
    Button btn_getVerificationCode;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.et_originalPhone)
    EditText et_originalPhone;
    @BindView(R.id.et_newPhone)
    EditText et_newPhone;
    @BindView(R.id.et_verificationCode)
    EditText et_verificationCode;
    @BindView(R.id.et_newPassword1)
    EditText et_newPassword1;
    @BindView(R.id.et_newPassword2)
    EditText et_newPassword2;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_originalPhone)
    LinearLayout ll_originalPhone;
    private String mPhone;
    /**
     * Countdown length in seconds; the countdown emits countdown + 1 values, so the button shows
     * from this number down to 0.
     */
    private int countdown = 60;
    /**
     * Kept so onDestroy can stop a running countdown.
     */
    private Subscription mSubscribe;
    private BasePresenterImpl mPresenter;
    /**
     * 1 when the checkbox is ticked (phone-change mode), otherwise 0. It is sent as-is in the
     * reset form and decides whether the original phone and images are required.
     */
    private int judge = 0;
    /**
     * These hold the URLs returned by the upload screen. An empty string means not uploaded yet,
     * which the reset validation checks for the first three.
     */
    private String idImg = "";
    private String idBackImg = "";
    private String idInhandImg = "";
    private String licenseImg = "";
    /**
     * One Intent is reused for all four image slots. Each click overwrites both the url and type
     * extras, so no value leaks from a previous slot.
     */
    private Intent mIntent;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initView() {
        appBar("忘记密码");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        checkbox.setOnCheckedChangeListener(this);
        mIntent = new Intent(this, UploadImageActivity.class);
    }

    @SuppressLint("SetTextI18n")
    @Override
    @OnClick({R.id.btn_getVerificationCode, R.id.btn_resetPassword,
            R.id.ll_image1, R.id.ll_image2, R.id.ll_image3, R.id.ll_image4})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_getVerificationCode:
                // The code is requested for the phone typed into the new-phone field, whether or
                // not phone-change mode is on.
                mPhone = et_newPhone.getText().toString().trim();
                if (!TextCheckUtil.isMobile(mPhone)) {
                    toastShow("请输入正确的手机号");
                    return;
                }
                // interval(0, 1s) emits 0, 1, 2, … starting at once. take(61) keeps 0..60, and the
                // map turns them into 60..0. The button therefore reads 60s, 59s … 0s, and then
                // onCompleted restores it.
                mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(countdown + 1)
                        .map(new Func1<Long, Long>() {
                            @Override
                            public Long call(Long aLong) {
                                return countdown - aLong;
                            }
                        })
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                btn_getVerificationCode.setEnabled(false);
                                // Clearing the shared params first stops keys from an earlier
                                // request being sent along with this one.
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
                                // Completion and error both re-enable the button and restore its
                                // label, so the user can request again.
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
                                btn_getVerificationCode.setText(aLong + "s");
                            }
                        });
                break;
            case R.id.btn_resetPassword:
                String originalPhone = getETString(et_originalPhone);
                String newPhone = getETString(et_newPhone);
                String verificationCode = getETString(et_verificationCode);
                String newPassword1 = getETString(et_newPassword1);
                String newPassword2 = getETString(et_newPassword2);
                // The checks run in order and stop at the first failure. The new phone must be
                // valid, the code must be non-empty, both password entries must match, and the
                // password must pass WCUtils.isPasswordVerification.
                if (!TextCheckUtil.isMobile(newPhone)) {
                    toastShow("手机号不正确");
                    return;
                }
                if (TextUtils.isEmpty(verificationCode)) {
                    toastShow("验证码不正确");
                    return;
                }
                if (!newPassword1.equals(newPassword2)) {
                    toastShow("密码2次输入不一致");
                    return;
                }
                if (!WCUtils.isPasswordVerification(newPassword1)) {
                    toastShow("密码需包含字母数字且不能少于8位数");
                    return;
                }
                mParams.clear();
                mParams.put("phone", newPhone);
                mParams.put("judge", judge);
                mParams.put("newPwd", newPassword1);
                mParams.put("verifyCode", verificationCode);
                // In phone-change mode "phone" is overwritten with the original number and the
                // typed number moves to "newPhone". The license image is sent even if empty,
                // because only the three ID images are required.
                if (judge == 1) {
                    if (!TextCheckUtil.isMobile(originalPhone)) {
                        toastShow("原手机号不正确");
                        return;
                    }
                    if (TextUtils.isEmpty(idImg)) {
                        toastShow("请上传身份证正面照");
                        return;
                    }
                    if (TextUtils.isEmpty(idBackImg)) {
                        toastShow("请上传身份证反面照");
                        return;
                    }
                    if (TextUtils.isEmpty(idInhandImg)) {
                        toastShow("请上传手持身份证照");
                        return;
                    }
                    mParams.put("phone", originalPhone);
                    mParams.put("newPhone", newPhone);
                    mParams.put("idImg", idImg);
                    mParams.put("idBackImg", idBackImg);
                    mParams.put("idInhandImg", idInhandImg);
                    mParams.put("licenseImg", licenseImg);
                }
                // The progress dialog is hidden again in refresh or failed.
                showDialog();
                mPresenter.postData(UrlContent.FORGET_PASSWORD_URL, mParams, mHeaders, 201);
                break;
            case R.id.ll_image1:
                // Request codes 10–13 must match the cases in onActivityResult. The type extra 0–3
                // tells the upload screen which slot it is filling, and the current URL lets it
                // show an existing image.
                mIntent.putExtra("url", idImg);
                mIntent.putExtra("type", 0);
                startActivityForResult(mIntent, 10);
                break;
            case R.id.ll_image2:
                mIntent.putExtra("url", idBackImg);
                mIntent.putExtra("type", 1);
                startActivityForResult(mIntent, 11);
                break;
            case R.id.ll_image3:
                mIntent.putExtra("url", idInhandImg);
                mIntent.putExtra("type", 2);
                startActivityForResult(mIntent, 12);
                break;
            case R.id.ll_image4:
                mIntent.putExtra("url", licenseImg);
                mIntent.putExtra("type", 3);
                startActivityForResult(mIntent, 13);
                break;
        }
    }


    @Override
    public void success(String data) {
        /*
            获取验证码成功
         */
        BaseBean verificationCodeBean = JsonUtils.GsonToBean(data, BaseBean.class);
        // The server's msg field is shown to the user as-is.
        toastShow(verificationCodeBean.msg);
    }

    @Override
    public void refresh(String data) {
        /*
            发送成功
         */
        hideDialog();
        BaseBean verificationCodeBean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(verificationCodeBean.msg);
        // The screen closes after the reset result message is shown.
        finish();
    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void failed(String err) {
        hideDialog();
        toastShow(err);
    }

    @Override
    public void others(String data, int requestType) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggling shows or hides the original-phone row and the image section, and relabels the
        // phone field to match the current mode.
        judge = isChecked ? 1 : 0;
        ll_originalPhone.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        ll_layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        et_newPhone.setHint(isChecked ? "新手机号" : "手机号");
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the upload screen's own result code is handled, so a cancelled or other result
        // leaves the stored URL and label unchanged.
        if (resultCode == UploadImageActivity.UPLOAD_IMAGE_CODE) {
            switch (requestCode) {
                case 10:
                    idImg = data.getStringExtra("url");
                    tv_text1.setText("*身份证正面照已上传（点击修改）");
                    tv_text1.setTextColor(getResources().getColor(R.color.x_blue));
                    break;
                case 11:
                    idBackImg = data.getStringExtra("url");
                    tv_text2.setText("*身份证反面照已上传（点击修改）");
                    tv_text2.setTextColor(getResources().getColor(R.color.x_blue));
                    break;
                case 12:
                    idInhandImg = data.getStringExtra("url");
                    tv_text3.setText("*手持身份证照已上传（点击修改）");
                    tv_text3.setTextColor(getResources().getColor(R.color.x_blue));
                    break;
                case 13:
                    licenseImg = data.getStringExtra("url");
                    tv_text4.setText("*营业执照已上传（点击修改）");
                    tv_text4.setTextColor(getResources().getColor(R.color.x_blue));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the countdown from updating the button after the activity is gone.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }
}
