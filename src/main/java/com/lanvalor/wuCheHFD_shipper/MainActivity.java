/*
 * Hosts the app's bottom-tab screen: a CommonTabLayout calls onTabSelect, which adds each fragment
 * into fl_layout the first time it is chosen, hides the others, and refreshes a fragment when it
 * is shown again. On startup initView loads the saved token into the shared request headers and
 * asks for the user's info. Two seconds later it asks for the app-update info, using the same
 * BasePresenterImpl, whose results come back through the BaseView callbacks. success reads the
 * user info into UrlContent statics and registers the JPush alias and tag. refresh opens the
 * screen named by a push notification's extras, then offers an update either through the Pgyer SDK
 * or through a direct OkGo download. A downloaded APK is handed to the installer only when its
 * package name and signing certificates match the running app.
 */
package com.lanvalor.wuCheHFD_shipper;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.lanvalor.wuCheHFD_shipper.car_source.CarSourceFragment;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.home.HomeFragment;
import com.lanvalor.wuCheHFD_shipper.jpush.PushBean;
import com.lanvalor.wuCheHFD_shipper.my_supply.SupplyFragment;
import com.lanvalor.wuCheHFD_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.PersonalCenterFragment;
import com.lanvalor.wuCheHFD_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuCheHFD_shipper.personal_center.login_register.LoginActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.TabEntity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCApplication;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCPopupWindow;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.pgyersdk.update.DownloadFileListener;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.AppUtils;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.L;
import com.xu.xbase.tools.SPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Implements BaseView<String> so the presenter built in initView can deliver raw JSON strings to
 * success, refresh, failed and the other callbacks.
 */
public class MainActivity extends WCBaseActivity implements OnTabSelectListener, BaseView<String> {

    @BindView(R.id.ctl_layout)
    CommonTabLayout ctl_layout;

    private SupplyFragment mSupplyFragment;
    private HomeFragment mHomeFragment;
    private CarSourceFragment mCarSourceFragment;
    private PersonalCenterFragment mPersonalCenterFragment;

    /**
     * Index i of mTitles, mIconUnselectIds and mIconSelectIds together describe tab i, so the
     * three arrays must keep the same length and order; onTabSelect maps positions 0, 1 and 2 to
     * the home, supply and personal-center fragments.
     */
    private int[] mTitles = {R.string.home, R.string.source, R.string.personal_center};
    private int[] mIconUnselectIds = {R.mipmap.home_unselect_1, R.mipmap.home_unselect_2, R.mipmap.home_unselect_3,};
    private int[] mIconSelectIds = {R.mipmap.home_select_1, R.mipmap.home_select_2, R.mipmap.home_select_3,};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private WCPopupWindow mWcPopupWindow;

    /**
     * Update info from the last refresh; both download paths read its forceUpdate when a download
     * ends, so it has to be set before any download starts.
     */
    private DownloadAppBean.DataBean mData;
    private AlertDialog mAlertDialog;
    /**
     * Path of the file OkGo is writing, captured in downloadProgress and read back in onSuccess.
     */
    private String mFilePath;
    /**
     * Built in refresh before either update path can run, and shared by the Pgyer and OkGo
     * download flows.
     */
    private ProgressDialog progressDialog;
    private BasePresenterImpl mPresenter;

    //权限
    String[] permissions = {
            android.Manifest.permission.READ_CONTACTS,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.READ_CONTACTS,
            android.Manifest.permission.CALL_PHONE,
            android.Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.REQUEST_INSTALL_PACKAGES,
    };

    /**
     * Only ever written as 0, when loginAuthentication shows its prompt.
     */
    private int type = 0;
    /**
     * True from initView until onDestroy; static, so it can be read without an instance.
     */
    public static boolean isExist = false;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        isExist = true;
        // The permission request is asynchronous, so the steps below run without waiting for the
        // user's answer.
        requestPower(permissions);
        // Must run before the user-info request so that the Authorization header is already in
        // mHeaders.
        addData();
        // 弹出
        mWcPopupWindow = new WCPopupWindow(this);
        // Only the value "1" opens LoginActivity; any other value reported by the popup does
        // nothing.
        mWcPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object value) {
                if (value.equals("1")) {
                    openActivity(LoginActivity.class);
                }
            }
        });
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is shared with the delayed update request, so it is emptied before each call;
        // 200 and the later 201 are the request codes passed to the presenter.
        mParams.clear();
        mPresenter.getData(UrlContent.USER_INFO_URL, mParams, mHeaders, 200);

        // The returned options are stored back so that the default person icon is kept as the
        // error image.
        mCircleRequestOptions = mCircleRequestOptions.error(R.mipmap.default_person_icon);

        // Each tab entry takes its title and both icons from the same index i.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(getResources().getString(mTitles[i]), mIconSelectIds[i], mIconUnselectIds[i]));
        }
        ctl_layout.setTabData(mTabEntities);
        ctl_layout.setOnTabSelectListener(this);
        ctl_layout.setCurrentTab(0);
        //默认打开HomeFragment界面
        onTabSelect(0);
        // Sleeps 2000 ms on a plain thread, then switches to the UI thread with runOnUiThread
        // before touching mParams and the presenter, which UI-thread code also uses.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mParams.clear();
                            mPresenter.getData(UrlContent.DOWNLOAD_APP_URL, mParams, mHeaders, 201);
                        }
                    });
                } catch (InterruptedException e) {
                    // If the sleep is interrupted, the update request is never sent.
                    e.printStackTrace();
                }
            }
        }).start();


    }

    //恢复保存的登录信息
    private void addData() {
        // SPUtils.get is given "" as the default and its result is cast to String. The headers are
        // only added when a token exists, so a logged-out start sends neither Authorization nor
        // deviceId.
        UrlContent.TOKEN = (String) SPUtils.get(this, "wc_token", "");
        UrlContent.USER_PHONE = (String) SPUtils.get(this, "user_phone", "");
        if (!TextUtils.isEmpty(UrlContent.TOKEN)) {
            // For a stored token abc the header becomes "Bearer abc".
            mHeaders.put("Authorization", "Bearer " + UrlContent.TOKEN);
            mHeaders.put("deviceId", UrlContent.DEVICE_ID);
        }
    }

    /**
     * Null or empty input, or JSON that fails to parse, is ignored. params is split on "=" and the
     * second piece is the code, so "code=W123" gives W123. With fewer than two pieces, or a type
     * not among the three cases, nothing opens.
     */
    private void jpushJump(String jpushStr) {
        if (!TextUtils.isEmpty(jpushStr)) {
            PushBean pushBean;
            try {
                pushBean = JsonUtils.GsonToBean(jpushStr, PushBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            String[] codeStr = pushBean.getParams().split("=");
            if (codeStr.length >= 2) {
                Intent intent;
                switch (pushBean.getType()) {
                    case "2001": //跳转到运单详情页面
                        // Each activity is started from the application context, which is why
                        // every intent carries FLAG_ACTIVITY_NEW_TASK.
                        intent = new Intent(WCApplication.getContext(), WaybillInfoActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("code", codeStr[1]);
                        WCApplication.getContext().startActivity(intent);
                        break;
                    case "2002": //跳转到运单列表页面
                        intent = new Intent(WCApplication.getContext(), WaybillListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("mainOrderCode", codeStr[1]);
                        WCApplication.getContext().startActivity(intent);
                        break;
                    case "2003"://跳转到报价界面
                        intent = new Intent(WCApplication.getContext(), QuoteActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("code", codeStr[1]);
                        WCApplication.getContext().startActivity(intent);
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isExist = false;
    }

    public boolean clickToJudge() {
        return false;
    }

    /**
     * Re-reads the token from preferences rather than trusting UrlContent. When none is stored it
     * shows the login prompt centred over the tab bar and returns true; otherwise it returns
     * false.
     */
    public boolean loginAuthentication() {
        UrlContent.TOKEN = (String) SPUtils.get(this, "wc_token", "");
        if (TextUtils.isEmpty(UrlContent.TOKEN)) {
            type = 0;
            mWcPopupWindow.setShow("友情提示", "您还没有登录！", "", "去登录");
            mWcPopupWindow.showAtLocation(ctl_layout, Gravity.CENTER, 0, 0);
            return true;
        }
        return false;
    }

    @Override
    public void onTabSelect(int position) {
        // Every created fragment is hidden first. The chosen one is then added on its first visit,
        // or shown and refreshed on later ones, and all of this goes into one transaction
        // committed at the end. A position outside 0–3 only hides everything.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        switch (position) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = HomeFragment.getInstance();
                    transaction.add(R.id.fl_layout, mHomeFragment);
                } else {
                    transaction.show(mHomeFragment);
                    mHomeFragment.refreshData();
                }
                break;
            case 1:
                if (mSupplyFragment == null) {
                    mSupplyFragment = SupplyFragment.getInstance();
                    transaction.add(R.id.fl_layout, mSupplyFragment);
                } else {
                    transaction.show(mSupplyFragment);
                    mSupplyFragment.clickRefreshData();
                }
                break;
            case 2:
                if (mPersonalCenterFragment == null) {
                    mPersonalCenterFragment = PersonalCenterFragment.getInstance();
                    transaction.add(R.id.fl_layout, mPersonalCenterFragment);
                } else {
                    transaction.show(mPersonalCenterFragment);
                    mPersonalCenterFragment.getUserInfo();
                }
                break;
            // The tab bar has three entries, so position 3 is reached only through a direct call.
            case 3:
                if (mCarSourceFragment == null) {
                    mCarSourceFragment = CarSourceFragment.getInstance();
                    transaction.add(R.id.fl_layout, mCarSourceFragment);
                } else {
                    transaction.show(mCarSourceFragment);
                }
                break;
        }
        transaction.commit();
    }

    @Override
    public void onTabReselect(int position) {
    }

    /**
     * The null checks are needed because fragments are created only on their first selection.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mSupplyFragment != null) {
            transaction.hide(mSupplyFragment);
        }
        if (mCarSourceFragment != null) {
            transaction.hide(mCarSourceFragment);
        }
        if (mPersonalCenterFragment != null) {
            transaction.hide(mPersonalCenterFragment);
        }
    }

    //仅在系统和 targetSdkVersion 都不低于 23 时检查第一项权限，未授予则申请全部权限
    @Override
    public void requestPower(String[] permissions) {
        // permissions[0] is READ_CONTACTS, so whether that one permission is granted decides if
        // the whole array is requested, with request code 1. A NameNotFoundException for the app's
        // own package is printed and the request is skipped.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && targetSdkVersion >= Build.VERSION_CODES.M) {
                int checkSelfPermission = ContextCompat.checkSelfPermission(this, permissions[0]);
                if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, permissions, 1);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void success(String result) {
        // Expects user-info JSON. setAliasAndTags runs last because it needs the USER_CODE set
        // here.
        UserInfoBean userInfoBean = JsonUtils.GsonToBean(result, UserInfoBean.class);
        UserInfoBean.DataBean data = userInfoBean.getData();
        UrlContent.AUTH_STATUS = data.getAuthStatus();
        UrlContent.INDEPENDENT_CHECKOUT = data.getIsIndependentCheckout();
        UrlContent.USER_CODE = data.getCode();
        UrlContent.PARTY_TYPE = data.getPartyType();
        setAliasAndTags();
    }

    @Override
    public void refresh(String result) {
        // When the stored phone equals this fixed number, the method returns without handling push
        // extras or updates.
        if (!UrlContent.USER_PHONE.equals("13500000000")) {
            // Push extras come from the intent that launched this activity and are handled here,
            // after the delayed update request has returned.
            String notificationExtras = getIntent().getStringExtra("notificationExtras");
            jpushJump(notificationExtras);
            String version = AppUtils.getVersionName(this);
            DownloadAppBean downloadAppBean = JsonUtils.GsonToBean(result, DownloadAppBean.class);
            mData = downloadAppBean.getData();
            if (mData != null) {
                // The dialog can't be cancelled by the user, so it stays up until a download
                // callback dismisses it.
                progressDialog = new ProgressDialog(this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setMessage("正在下载新版本");
                progressDialog.setCancelable(false);
                // An openUpdate of 0 hands the check to the Pgyer SDK; any other value compares
                // mData's version with the installed version name.
                if (mData.getOpenUpdate() == 0) {
                    new PgyUpdateManager.Builder()
                            .setUpdateManagerListener(new UpdateManagerListener() {
                                @Override
                                public void onNoUpdateAvailable() {

                                }

                                @Override
                                public void onUpdateAvailable(final AppBean appBean) {
                                    mAlertDialog = new AlertDialog.Builder(MainActivity.this)
                                            .setTitle("更新提示")
                                            .setMessage(appBean.getReleaseNote())
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // With forceUpdate 1, declining closes this
                                                    // activity; otherwise only the dialog closes.
                                                    if (mData.getForceUpdate() == 1) {
                                                        mAlertDialog.dismiss();
                                                        finish();
                                                    } else {
                                                        mAlertDialog.dismiss();
                                                    }
                                                }
                                            })
                                            .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    // The SDK performs the download; the listener below
                                                    // drives the dialog's progress against this max of
                                                    // 100.
                                                    progressDialog.setMax(100);
                                                    progressDialog.show();
                                                    PgyUpdateManager.downLoadApk(appBean.getDownloadURL());
                                                }
                                            }).setCancelable(false).create();
                                    mAlertDialog.show();
                                }

                                @Override
                                public void checkUpdateFailed(Exception e) {

                                }
                            })
                            .setDownloadFileListener(new DownloadFileListener() {
                                @Override
                                public void downloadSuccessful(File file) {
                                    progressDialog.dismiss();
                                    // The file goes to the installer only if hasAppSignature
                                    // passes. Whether or not it passes, a forced update then
                                    // finishes this activity.
                                    if (hasAppSignature(file)) {
                                        PgyUpdateManager.installApk(file);
                                    } else {
                                        toastShow("安装包校验失败");
                                    }
                                    if (mData.getForceUpdate() == 1) {
                                        finish();
                                    }
                                }

                                @Override
                                public void downloadFailed() {
                                    Log.e("pgyer", "download apk failed");
                                    progressDialog.dismiss();
                                    toastShow("下载失败");
                                }

                                @Override
                                public void onProgressUpdate(Integer... values) {
                                    // values[0] is set directly against the max of 100 set when
                                    // the download began.
                                    progressDialog.setProgress(values[0]);
                                }
                            })
                            .register();
                } else {
                    // Any difference triggers the prompt, not only a newer server version:
                    // installed 1.2.0 against 1.2.1 or 1.1.0 both show it, while equal strings
                    // skip it.
                    if (!mData.getVersion().equals(version)) {
                        updateApp(mData.getLink(), mData.getContent(), mData.getForceUpdate() == 1 ? true : false);
                    }
                }
            }
        }
    }

    @Override
    public void loadMore(String result) {
    }

    @Override
    public void failed(String result) {
        // Any failed request drops the in-memory token and calls SPUtils.clear, which wipes what
        // addData and loginAuthentication read back.
        UrlContent.TOKEN = "";
        SPUtils.clear(this);
    }

    @Override
    public void others(String result, int requestCode) {

    }

    /**
     * Does nothing until USER_CODE is known. Then it sets the user code as the JPush alias and
     * BRANCH_CODE as the only tag, and resumes push.
     */
    public void setAliasAndTags() {
        if (!TextUtils.isEmpty(UrlContent.USER_CODE)) {
            JPushInterface.setAlias(getApplicationContext(), 101, UrlContent.USER_CODE);
            Set<String> tags = new HashSet<>();
            tags.add(UrlContent.BRANCH_CODE);
            JPushInterface.setTags(getApplicationContext(), 102, tags);
            JPushInterface.resumePush(getApplicationContext());
        }
    }

    /**
     * Shows a non-cancellable prompt with the server's message. Cancelling finishes the activity
     * when forceExit is true. Confirming downloads url with OkGo, and the progress dialog opens in
     * onStart.
     */
    private void updateApp(final String url, String message, final boolean forceExit) {
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mAlertDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (forceExit) {
                            finish();
                        } else {
                            mAlertDialog.dismiss();
                        }
                    }
                })
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        OkGo.get(url)
                                .execute(new FileCallback() {
                                    @Override
                                    public void onSuccess(Response<File> response) {
                                        toastShow("下载成功");
                                        progressDialog.dismiss();
                                        // mFilePath holds the path last reported by
                                        // downloadProgress, so this relies on at least one
                                        // progress callback having fired before success.
                                        File file = new File(mFilePath);
                                        if (hasAppSignature(file)) {
                                            PgyUpdateManager.installApk(file);
                                        } else {
                                            toastShow("安装包校验失败");
                                        }
                                        // Reads mData's forceUpdate, the same value that refresh
                                        // passed in as forceExit.
                                        if (mData.getForceUpdate() == 1) {
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<File> response) {
                                        progressDialog.dismiss();
                                        toastShow("下载失败");
                                    }

                                    @Override
                                    public void onStart(Request<File, ? extends Request> request) {
                                        super.onStart(request);
                                        progressDialog.show();
                                    }

                                    @Override
                                    public void downloadProgress(Progress progress) {
                                        super.downloadProgress(progress);
                                        mFilePath = progress.filePath;
                                        L.e(progress.currentSize + "   " + mFilePath);
                                        progressDialog.setMax(100);
                                        // For 512000 of 2048000 bytes this gives 25. A totalSize
                                        // of 0 makes the float division yield infinity or NaN,
                                        // which the int cast turns into Integer.MAX_VALUE or 0.
                                        progressDialog.setProgress((int) (progress.currentSize * 100.0F / progress.totalSize));
                                    }
                                });
                    }
                })
                .create();
        mAlertDialog.show();
    }

    /**
     * Returns false if the archive can't be parsed or has no signatures, if the installed
     * signatures are null, or if the archive's package name differs from this app's. A lookup
     * failure also returns false.
     */
    private boolean hasAppSignature(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            // Set comparison ignores order: installed {A} against archive {A} passes, while {A}
            // against {A, B} fails.
            Set<Signature> expected = new HashSet<>(Arrays.asList(installed.signatures));
            Set<Signature> actual = new HashSet<>(Arrays.asList(archive.signatures));
            return expected.equals(actual);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void openAPK(String apkFileName) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        String type = "application/vnd.android.package-archive";
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {    //判断版本大于等于7.0
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 表示对目标应用临时授权该Uri所代表的文件
            File file = new File(apkFileName);
            Uri contentUri = FileProvider.getUriForFile(this, "com.lanvalor.wuCheHFD_shipper.fileProvider", file);
            intent.setDataAndType(contentUri, type);
        } else {
            intent.setDataAndType(Uri.parse("file://" + apkFileName), type);
        }
        startActivity(intent);
    }
}
