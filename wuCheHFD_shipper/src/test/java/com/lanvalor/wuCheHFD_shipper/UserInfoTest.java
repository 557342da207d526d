/*
 * Tests the personal-center jobs: editing account details and submitting real-name certification.
 * personalCenter opens the third tab of a fresh MainActivity and waits for its user info. pick
 * answers a gallery request with a temporary file. upload drives UploadImageActivity and routes
 * its result back to the caller. get reads server data with the login headers. Each test depends
 * on its step order: the phone change uses the password set just before it, and the later
 * certification screens see the status the server was set to.
 */
package com.lanvalor.wuCheHFD_shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuCheHFD_shipper.image.UploadImageActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuCheHFD_shipper.personal_center.account.CertificationActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.user_info.ModifyPasswordActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.user_info.ModifyPhoneActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.user_info.UserInfoActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.user_info.VerificationCenterActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.user_info.logout.LogoutActivity;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** J5 account details and J6 certification, opened from the personal center. */
public class UserInfoTest extends JobTestBase {

    /** The personal center tab of a fresh MainActivity, once its user info has come (its loading dialog gone). */
    static MainActivity personalCenter() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The tab bar's third child is the personal center tab.
        click(((ViewGroup) main.findViewById(R.id.ctl_layout)).getChildAt(2));
        // Waits for the loading dialog to close and for a state to settle: either no login
        // headers, meaning logged out, or the login row shown.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()
                && (BasesActivity.mHeaders.isEmpty() || main.findViewById(R.id.ll_login).getVisibility() == View.VISIBLE));
        return main;
    }

    /** The gallery hands the screen a picture with these bytes; waits until it is sent. */
    static void pick(Activity a, String bytes) throws Exception {
        // The picture is a temporary file holding the given text bytes, so what the server stores
        // can be compared with that text.
        File f = File.createTempFile("pic", ".png");
        Files.write(f.toPath(), bytes.getBytes());
        // Takes the screen's pending start-for-result and asserts it asked for content, the
        // gallery request.
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // The upload shows a dialog while sending; its closing marks the end of the upload.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Uploads a picture through UploadImageActivity from the screen's picture row. */
    static void upload(Activity from, int row, String bytes) throws Exception {
        click(from, row);
        UploadImageActivity up = next(from, UploadImageActivity.class);
        // The caller's started-for-result intent is kept so the upload screen's result can be
        // delivered against the same request.
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        click(up, R.id.iv_image);
        pick(up, bytes);
        click(up, R.id.btn_submit);
        assertTrue(up.isFinishing());
        // The submit must have finished the upload screen. Its result code and intent then go back
        // to the caller, as the system would do.
        shadowOf(from).receiveResult(request, shadowOf(up).getResultCode(), shadowOf(up).getResultIntent());
    }

    /** Clicks the list row once the list shows it. */
    static void row(Activity a, int list, int position) throws Exception {
        RecyclerView rv = a.findViewById(list);
        // A row's holder exists only once the list has laid that position out, so the click waits
        // for it.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** GET with the login header. */
    static String get(String url) throws Exception {
        Request request = new Request.Builder().url(url).headers(Headers.of(BasesActivity.mHeaders)).build();
        // The call runs synchronously on the test thread and returns the whole body as text.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    @Test
    public void changesAvatarPasswordAndPhoneThenLogsOut() throws Exception {
        String phone = signedIn();
        MainActivity main = personalCenter();
        click(main, R.id.ll_login);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        waitFor(() -> phone.equals(text(info, R.id.tv_phone)));
        assertEquals("张三", text(info, R.id.tv_name));

        click(info, R.id.iv_header);
        pick(info, "avatar");
        waitFor(() -> "修改成功".equals(toast()));
        // Reads the stored avatar URL from the server's user info. Fetching that URL must return
        // the "avatar" bytes that were picked.
        String avatar = JsonUtils.GsonToBean(get(UrlContent.USER_INFO_URL), UserInfoBean.class).getData().getHeadImg();
        assertEquals("avatar", get(avatar));

        click(info, R.id.ll_modify_password);
        ModifyPasswordActivity pwd = next(info, ModifyPasswordActivity.class);
        // abc12345 must be accepted as the current password of the signed-in account.
        type(pwd, R.id.et_oldPassword, "abc12345");
        type(pwd, R.id.et_newPassword, "new12345");
        type(pwd, R.id.et_againPassword, "new12345");
        click(pwd, R.id.btn_modify);
        waitFor(pwd::isFinishing);
        waitEquals("密码修改成功", () -> toast());

        click(info, R.id.ll_phone);
        ModifyPhoneActivity mp = next(info, ModifyPhoneActivity.class);
        assertEquals(phone, text(mp, R.id.tv_oldPhone));
        String newPhone = newPhone();
        // The phone change needs the password set in the step before it.
        type(mp, R.id.et_password, "new12345");
        type(mp, R.id.et_newPhone, newPhone);
        type(mp, R.id.et_againPhone, newPhone);
        click(mp, R.id.btn_submit);
        waitFor(mp::isFinishing);
        waitEquals("手机号修改成功", () -> toast());
        // The new phone is taken into the app's in-memory state, not only the server's.
        assertEquals(newPhone, UrlContent.USER_PHONE);

        click(info, R.id.tv_logout);
        // The account-deletion screen is only opened and checked by its title; the test goes on
        // with the plain log-out.
        assertTrue(texts(next(info, LogoutActivity.class).getWindow().getDecorView()).contains("注销账号"));
        click(info, R.id.tv_log_out);
        click(popup().getContentView().findViewById(R.id.btn_determine));
        assertTrue(info.isFinishing());
        // Logging out clears the saved token.
        assertEquals("", SPUtils.get(context(), "wc_token", ""));

        // Logging in with the new phone and password proves that both changes held on the server.
        logIn(newPhone, "new12345");
        main = personalCenter();
        assertEquals(newPhone, text(main, R.id.tv_phone));
    }

    @Test
    public void certifiesWithUploadedPicturesAndSeesItsState() throws Exception {
        String phone = signedIn();
        MainActivity main = personalCenter();
        click(main, R.id.ll_layout3);
        CertificationActivity cert = next(main, CertificationActivity.class);
        waitFor(() -> "您还没有通过实名认证".equals(text(cert, R.id.tv_authStatus)));
        type(cert, R.id.et_linkName, "张三");
        type(cert, R.id.et_identityNumber, "110101199001011234");
        type(cert, R.id.et_address, "长安街1号");
        click(cert, R.id.tv_accountCity);
        SelectAddressActivity city = next(cert, SelectAddressActivity.class);
        // Kept so the region picker's result reaches the certification screen as an answer to its
        // own request.
        Intent request = shadowOf(cert).getNextStartedActivityForResult().intent;
        // Takes the first province, city and county shown, so the region is whatever the list
        // offers first.
        row(city, R.id.recycler_view1, 0);
        row(city, R.id.recycler_view2, 0);
        row(city, R.id.recycler_view3, 0);
        click(city, R.id.tv_right_text);
        shadowOf(cert).receiveResult(request, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        // Saved to compare with the region the server reports on a later load.
        String region = text(cert, R.id.tv_accountCity);
        upload(cert, R.id.ll_image1, "front");
        upload(cert, R.id.ll_image2, "back");
        click(cert, R.id.btn_save);
        // Saving is refused while the in-hand picture, the third one, is missing.
        waitEquals("请上传手持身份证照", () -> toast());
        upload(cert, R.id.ll_image3, "inhand");
        assertTrue(texts(cert.findViewById(R.id.ll_image3)).contains("*手持身份证照已上传（点击修改）"));
        click(cert, R.id.btn_save);
        waitFor(cert::isFinishing);
        waitEquals("认证资料已提交，请等待审核", () -> toast());

        // A fresh screen loads what was submitted: pending status, the ID number, the region and
        // the uploaded markers.
        CertificationActivity again = start(CertificationActivity.class);
        waitFor(() -> "实名认证审核中".equals(text(again, R.id.tv_authStatus)));
        assertEquals("110101199001011234", text(again, R.id.et_identityNumber));
        assertEquals(region, text(again, R.id.tv_accountCity));
        assertTrue(texts(again.findViewById(R.id.ll_image1)).contains("*身份证正面照已上传（点击修改）"));
        // The server rejects the certification; saving on the rejected screen is expected to
        // finish it.
        server.certify(phone, false);
        CertificationActivity rejected = start(CertificationActivity.class);
        waitFor(() -> "实名认证审核未通过".equals(text(rejected, R.id.tv_authStatus)));
        click(rejected, R.id.btn_save);
        waitFor(rejected::isFinishing);
        server.certify(phone, true);
        CertificationActivity done = start(CertificationActivity.class);
        waitFor(() -> "您已通过实名认证".equals(text(done, R.id.tv_authStatus)));
        personalCenter();
        // After the approval, reloading the personal center sets the auth status to 3.
        assertEquals(3, UrlContent.AUTH_STATUS);
        assertTrue(texts(start(VerificationCenterActivity.class).getWindow().getDecorView()).contains("认证中心"));
    }

    /** The gallery hands back no usable picture: refused, the dialog goes; an upload that fails is told. */
    @Test
    public void aPickWithoutAFileIsRefusedAndAFailedUploadIsTold() throws Exception {
        signedIn();
        UserInfoActivity info = start(UserInfoActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(info, R.id.iv_header);
        // A result with no data Uri is refused with the unsupported-format toast, and the loading
        // dialog is closed.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals("上传图片失败，不支持的图片格式", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Going offline makes the next upload fail with the network-failure toast.
        offline();
        click(info, R.id.iv_header);
        pick(info, "avatar");
        assertEquals("网络连接失败，请稍后重试", toast());
    }
}
