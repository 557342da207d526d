/*
 * Tests of registration, login and password reset, all started from LoginActivity. register() and
 * forget() walk to their forms and fill them in, sharing smsCode() for the verification step.
 * register() submits at once, while forget() leaves the submit to each test so that extra fields
 * can be checked. A successful login is checked through the token stored under wc_token and
 * through the Bearer Authorization header in BasesActivity.mHeaders. Each test signs up a phone
 * from newPhone(), so accounts from different tests do not clash.
 */
package com.lanvalor.wuCheQC_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.personal_center.login_register.ForgetActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.login_register.LoginActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.login_register.RegisterActivity;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.SPUtils;

import org.junit.Test;

/** J2 register, J3 log in, J4 forgotten password: LoginActivity and the screens it opens. */
public class AccountTest extends JobTestBase {

    /** Opens the link as WebActivity and returns the page the stand-in serves for it. */
    private static String page(Activity from, int link) throws Exception {
        // link is the id of the view clicked to open WebActivity.
        click(from, link);
        WebView web = next(from, WebActivity.class).findViewById(R.id.webView);
        // The check reads the page body fetched from the URL the WebView last loaded, not anything
        // rendered on screen.
        return UserInfoTest.get(shadowOf(web).getLastLoadedUrl());
    }

    /** Asks the screen for an SMS code and types the one the stand-in sent. */
    private static void smsCode(Activity a, String phone) throws Exception {
        click(a, R.id.btn_getVerificationCode);
        // Both the sent toast and a seconds countdown label such as 59s must show before the code
        // is read, so the request has gone out by then.
        waitFor(() -> "验证码已发送".equals(toast()) && text(a, R.id.btn_getVerificationCode).matches("\\d+s"));
        // server.smsCode returns the code issued to this phone.
        type(a, R.id.et_verificationCode, server.smsCode(phone));
    }

    /** Registers a company shipper through LoginActivity and RegisterActivity. */
    private static RegisterActivity register(String phone, String password, boolean agree) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity reg = next(login, RegisterActivity.class);
        click(reg, R.id.rb_2);
        type(reg, R.id.et_phone, phone);
        smsCode(reg, phone);
        type(reg, R.id.et_name, "李四");
        type(reg, R.id.et_password, password);
        type(reg, R.id.et_againPassword, password);
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(agree);
        // No wait follows the click, so each caller waits for the screen to finish or for a toast.
        click(reg, R.id.btn_register);
        return reg;
    }

    /**
     * Registering with a valid code closes the form. The new account then logs in and shows its
     * name and phone in the personal center.
     */
    @Test
    public void registersWithTheSmsCodeAndReadsTheAgreement() throws Exception {
        String phone = newPhone();
        RegisterActivity reg = register(phone, "abc12345", true);
        waitFor(reg::isFinishing);
        waitEquals("注册成功", () -> toast());
        // The agreement page is opened from the registration screen after registering, and its
        // text must include the usage agreement title.
        assertTrue(page(reg, R.id.tv_protocol).contains("用户使用协议"));
        logIn(phone, "abc12345");
        MainActivity main = UserInfoTest.personalCenter();
        assertTrue(texts(main.findViewById(R.id.ll_login)).containsAll(asList("李四", phone)));
        assertTrue(main.findViewById(R.id.ll_layout16).isShown());
    }

    /**
     * Logging in from the personal center's logged-out block stores the token and sends it as a
     * Bearer header.
     */
    @Test
    public void logsInFromThePersonalCenterAndTheTokenIsSent() throws Exception {
        // signUp registers the phone with the password and returns the phone.
        String phone = signUp(newPhone(), "abc12345");
        MainActivity main = UserInfoTest.personalCenter();
        click(main, R.id.ll_notLogin);
        LoginActivity login = next(main, LoginActivity.class);
        // The login screen's text link opens the privacy agreement page.
        assertTrue(page(login, R.id.tv_text).contains("隐私协议"));
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "abc12345");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        String token = (String) SPUtils.get(context(), "wc_token", "");
        // The stored token must equal UrlContent.TOKEN, and the header must carry the same value
        // with a Bearer prefix.
        assertEquals(UrlContent.TOKEN, token);
        assertEquals("Bearer " + token, BasesActivity.mHeaders.get("Authorization"));
        main = UserInfoTest.personalCenter();
        assertEquals(phone, text(main, R.id.tv_phone));
    }

    /** ForgetActivity from LoginActivity, filled in for the phone (the new one when it changed) and a new password. */
    private static ForgetActivity forget(String phone, boolean changed) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget);
        ForgetActivity forget = next(login, ForgetActivity.class);
        ((CheckBox) forget.findViewById(R.id.checkbox)).setChecked(changed);
        type(forget, R.id.et_newPhone, phone);
        smsCode(forget, phone);
        type(forget, R.id.et_newPassword1, "xyz98765");
        type(forget, R.id.et_newPassword2, "xyz98765");
        // The form is returned unsubmitted, so each test clicks reset itself.
        return forget;
    }

    @Test
    public void resetsAForgottenPasswordThenLogsInWithTheNewOne() throws Exception {
        String phone = signUp(newPhone(), "abc12345");
        // With the box left unticked, the phone, code and new password are all the form needs.
        ForgetActivity forget = forget(phone, false);
        click(forget, R.id.btn_resetPassword);
        waitFor(forget::isFinishing);
        waitEquals("密码已重置，请重新登录", () -> toast());
        logIn(phone, "xyz98765");
        // Logging in with the new password stores the token again.
        assertEquals(UrlContent.TOKEN, SPUtils.get(context(), "wc_token", ""));
    }

    /**
     * Resetting to a new phone checks the original phone first and the front ID picture next. Once
     * all three pictures are added, the reset goes through and the new phone logs in.
     */
    @Test
    public void resetsWithAChangedPhoneAndIdPictures() throws Exception {
        String phone = signUp(newPhone(), "abc12345"), newPhone = newPhone();
        ForgetActivity forget = forget(newPhone, true);
        assertTrue(forget.findViewById(R.id.ll_layout).isShown());
        click(forget, R.id.btn_resetPassword);
        // Each click stops at the first failing check, so the fields are fixed one by one and the
        // next message appears.
        waitEquals("原手机号不正确", () -> toast());
        type(forget, R.id.et_originalPhone, phone);
        click(forget, R.id.btn_resetPassword);
        waitEquals("请上传身份证正面照", () -> toast());
        // The three uploads fill the front, back and in-hand picture slots in order.
        UserInfoTest.upload(forget, R.id.ll_image1, "front");
        UserInfoTest.upload(forget, R.id.ll_image2, "back");
        UserInfoTest.upload(forget, R.id.ll_image3, "inhand");
        click(forget, R.id.btn_resetPassword);
        waitFor(forget::isFinishing);
        logIn(newPhone, "xyz98765");
        assertTrue(UrlContent.TOKEN.length() > 0);
    }

    @Test
    public void checksAndErrorRepliesAreShown() throws Exception {
        String phone = signUp(newPhone(), "abc12345");
        LoginActivity login = start(LoginActivity.class);
        // Each case holds a phone, a password and the expected toast: a phone too short, then a
        // password too short, then a wrong password.
        String[][] cases = {{"1380000", "abc12345", "请输入正确的手机号"}, {phone, "abc", "密码错误"}, {phone, "abc99999", "用户名或密码错误"}};
        for (String[] c : cases) {
            type(login, R.id.et_phone, c[0]);
            type(login, R.id.et_password, c[1]);
            click(login, R.id.btn_login);
            // The reply arrives asynchronously, so the expected toast is awaited rather than
            // asserted at once.
            waitFor(() -> c[2].equals(toast()));
        }
        // No login succeeded, so UrlContent.TOKEN stays empty.
        assertEquals("", UrlContent.TOKEN);

        // A digits-only password fails the rule that needs letters, digits and at least 8
        // characters.
        RegisterActivity reg = register(newPhone(), "12345678", true);
        waitEquals("密码需包含字母数字且不能少于8位数", () -> toast());
        // The agreement is left unticked; this same screen is then reused with a wrong code.
        reg = register(newPhone(), "abc12345", false);
        waitEquals("请阅读并同意", () -> toast());
        // Once the agreement is ticked, the code 000000 is refused and the screen stays open.
        type(reg, R.id.et_verificationCode, "000000");
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        click(reg, R.id.btn_register);
        waitFor(() -> "验证码错误".equals(toast()));
        assertTrue(!reg.isFinishing());
        // A phone that is already registered is refused on registration.
        reg = register(phone, "abc12345", true);
        waitFor(() -> "该手机号已注册".equals(toast()));
    }
}
