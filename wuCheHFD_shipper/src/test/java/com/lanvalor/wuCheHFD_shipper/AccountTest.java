/*
 * Drives the account screens of the app: registration, login from the personal center, and
 * resetting a forgotten password, all against the shared test server. Each test makes a fresh
 * phone number, walks the screens with the click, type and next helpers, then waits on toasts and
 * on activities finishing before it asserts. The page helper follows a link into WebActivity and
 * returns the text for the URL the WebView last loaded. smsCode asks for a code and reads back the
 * one the server issued for that phone. A successful login is checked through the stored token and
 * the Authorization header kept in BasesActivity.mHeaders.
 */
package com.lanvalor.wuCheHFD_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.personal_center.login_register.ForgetActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.login_register.LoginActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.login_register.RegisterActivity;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.SPUtils;

import org.junit.Test;

/** J2 register, J3 log in, J4 forgotten password: LoginActivity and the screens it opens. */
public class AccountTest extends JobTestBase {

    /** Opens the link as WebActivity and returns the page the stand-in serves for it. */
    private static String page(Activity from, int link) throws Exception {
        click(from, link);
        // next returns the WebActivity the click started, and UserInfoTest.get is given the URL
        // its WebView last loaded; callers search the returned text for a heading.
        WebView web = next(from, WebActivity.class).findViewById(R.id.webView);
        return UserInfoTest.get(shadowOf(web).getLastLoadedUrl());
    }

    /** Asks the screen for an SMS code and types the one the stand-in sent. */
    private static void smsCode(Activity a, String phone) throws Exception {
        click(a, R.id.btn_getVerificationCode);
        // The code is read from the server only after the sent toast shows and the button shows a
        // seconds countdown such as "60s", so the request has gone out before smsCode is asked.
        waitFor(() -> "验证码已发送".equals(toast()) && text(a, R.id.btn_getVerificationCode).matches("\\d+s"));
        type(a, R.id.et_verificationCode, server.smsCode(phone));
    }

    @Test
    public void registersWithTheSmsCodeAndReadsTheAgreement() throws Exception {
        String phone = newPhone();
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity reg = next(login, RegisterActivity.class);
        click(reg, R.id.rb_2);
        type(reg, R.id.et_phone, phone);
        smsCode(reg, phone);
        type(reg, R.id.et_name, "李四");
        type(reg, R.id.et_password, "abc12345");
        type(reg, R.id.et_againPassword, "abc12345");
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        click(reg, R.id.btn_register);
        // The register screen finishes on success; waiting for that first keeps the toast check
        // from matching the earlier SMS toast.
        waitFor(reg::isFinishing);
        waitEquals("注册成功", () -> toast());
        // The agreement link is still clickable on the finishing screen; page follows the
        // WebActivity it opens.
        assertTrue(page(reg, R.id.tv_protocol).contains("用户使用协议"));
        // After logging in with the new account, the personal center's login block must show the
        // name and phone typed at registration.
        logIn(phone, "abc12345");
        MainActivity main = UserInfoTest.personalCenter();
        assertTrue(texts(main.findViewById(R.id.ll_login)).containsAll(asList("李四", phone)));
        assertTrue(main.findViewById(R.id.ll_layout16).isShown());
    }

    @Test
    public void logsInFromThePersonalCenterAndTheTokenIsSent() throws Exception {
        // signUp makes the account with a known password; the center still shows its not-logged-in
        // block, which opens the login screen.
        String phone = signUp(newPhone(), "abc12345");
        MainActivity main = UserInfoTest.personalCenter();
        click(main, R.id.ll_notLogin);
        LoginActivity login = next(main, LoginActivity.class);
        assertTrue(page(login, R.id.tv_text).contains("隐私协议"));
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, "abc12345");
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        // On success the token is stored under wc_token and, prefixed with "Bearer ", put in the
        // shared header map that later requests such as CenterTestBase.api reuse.
        String token = (String) SPUtils.get(context(), "wc_token", "");
        assertEquals(UrlContent.TOKEN, token);
        assertEquals("Bearer " + token, BasesActivity.mHeaders.get("Authorization"));
        // The center is opened again so it shows the logged-in user's phone.
        main = UserInfoTest.personalCenter();
        assertEquals(phone, text(main, R.id.tv_phone));
    }

    @Test
    public void resetsAForgottenPasswordThenLogsInWithTheNewOne() throws Exception {
        String phone = signUp(newPhone(), "abc12345");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget);
        ForgetActivity forget = next(login, ForgetActivity.class);
        type(forget, R.id.et_newPhone, phone);
        smsCode(forget, phone);
        type(forget, R.id.et_newPassword1, "xyz98765");
        type(forget, R.id.et_newPassword2, "xyz98765");
        click(forget, R.id.btn_resetPassword);
        waitFor(forget::isFinishing);
        waitEquals("密码已重置，请重新登录", () -> toast());
        // Logging in with the new password and finding the token stored shows the reset took
        // effect.
        logIn(phone, "xyz98765");
        assertEquals(UrlContent.TOKEN, SPUtils.get(context(), "wc_token", ""));
    }
}
