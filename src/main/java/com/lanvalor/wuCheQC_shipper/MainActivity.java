/*
 * Main screen of the shipper app: it builds a three-tab bar whose selections swap lazily created
 * fragments inside one container, and it acts as the view for a presenter that sends two requests
 * at start. success parses a user-info reply, copies account fields into UrlContent statics and
 * registers the push alias and tags. refresh parses a version reply, asked for two seconds later,
 * after first handling any push payload that opened the screen, and then runs one of two update
 * flows. Both flows download an APK with a progress dialog, check its package name and signatures
 * against the installed app, then install it, closing the screen when the update is forced.
 */
package com.lanvalor.wuCheQC_shipper;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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

import com.lanvalor.wuCheQC_shipper.car_source.CarSourceFragment;
import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.home.HomeFragment;
import com.lanvalor.wuCheQC_shipper.jpush.PushBean;
import com.lanvalor.wuCheQC_shipper.my_supply.SupplyFragment;
import com.lanvalor.wuCheQC_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.PersonalCenterFragment;
import com.lanvalor.wuCheQC_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuCheQC_shipper.personal_center.login_register.LoginActivity;
import com.lanvalor.wuCheQC_shipper.x_base.TabEntity;
import com.lanvalor.wuCheQC_shipper.x_base.WCApplication;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuCheQC_shipper.x_base.WCPopupWindow;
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

public class MainActivity extends WCBaseActivity implements OnTabSelectListener, BaseView<String> {
    @BindView(R.id.ctl_layout)
    CommonTabLayout ctl_layout;

    /**
     * Each fragment stays null until its tab is first chosen; after that the same instance is kept
     * and only hidden or shown, so its state survives tab switches.
     */
    private HomeFragment mHomeFragment;
    private SupplyFragment mSupplyFragment;
    private CarSourceFragment mCarSourceFragment;
    private PersonalCenterFragment mPersonalCenterFragment;

    /**
     * Parallel arrays indexed by tab position: entry i of each gives the title, selected icon and
     * unselected icon for tab i, so all three must keep the same length and order.
     */
    private int mTitles[] = {R.string.home, R.string.source, R.string.personal_center};
    private int mIconUnselectIds[] = {R.mipmap.home_unselect_1, R.mipmap.home_unselect_2, R.mipmap.home_unselect_3};
    private int mIconSelectIds[] = {R.mipmap.home_select_1, R.mipmap.home_select_2, R.mipmap.home_select_3};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Runtime permissions asked for in one batch by requestPower, called from initView.
     */
    String[] permissions = new String[]{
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
            android.Manifest.permission.REQUEST_INSTALL_PACKAGES
    };

    private int type = 0;
    /**
     * Presenter built with this activity as its view; both startup requests go through it.
     */
    private BasePresenterImpl mPresenter;
    /**
     * Horizontal progress dialog created in refresh once version data exists; both download flows
     * show, update and dismiss it, so it must exist before either flow starts.
     */
    private ProgressDialog progressDialog;
    /**
     * Path of the file the OkGo download is writing, captured from progress callbacks and read in
     * onSuccess to find the finished APK.
     */
    private String mFilePath;
    /**
     * Version data from the latest version reply; its forceUpdate flag decides whether declining
     * or finishing an update closes the screen.
     */
    private DownloadAppBean.DataBean mData;
    /**
     * The update prompt currently on screen; the button handlers dismiss it through this field.
     */
    private AlertDialog mAlertDialog;
    /**
     * True from initView until onDestroy, so other classes can check whether this screen is alive.
     */
    public static boolean isExist = false;
    private WCPopupWindow mWcPopupWindow;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_main;
    }

    /**
     * Order matters here: addData must put the saved token into mHeaders before the user-info
     * request is sent, and the tab data must be set before setCurrentTab and onTabSelect(0) show
     * the home fragment.
     */
    @Override
    protected void initView() {
        isExist = true;
        requestPower(permissions);
        addData();
        mWcPopupWindow = new WCPopupWindow(this);
        mWcPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object type) {
                // Only a click reporting "1" opens the login screen; any other value is ignored
                // here.
                if (type.equals("1")) {
                    openActivity(LoginActivity.class);
                }
            }
        });
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is shared, so it is cleared before each request to keep leftover entries from
        // being sent.
        mParams.clear();
        mPresenter.getData(UrlContent.USER_INFO_URL, mParams, mHeaders, 200);

        // Profile images loaded with these options fall back to the default person icon when
        // loading fails.
        mCircleRequestOptions = mCircleRequestOptions.error(R.mipmap.default_person_icon);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(getResources().getString(mTitles[i]), mIconSelectIds[i], mIconUnselectIds[i]));
        }
        ctl_layout.setTabData(mTabEntities);
        ctl_layout.setOnTabSelectListener(this);
        ctl_layout.setCurrentTab(0);
        onTabSelect(0);
        // The version request is delayed by sleeping two seconds on a worker thread and then
        // posted to the UI thread with runOnUiThread, so the request and the dialogs it leads to
        // start there. If the sleep is interrupted, the version request is never sent.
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
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //恢复保存的登录信息
    private void addData() {
        // Both values default to empty when nothing is saved; the Authorization and deviceId
        // headers are added only when a token exists, so a logged-out start sends the user-info
        // request without them.
        UrlContent.TOKEN = (String) SPUtils.get(this, "wc_token", "");
        UrlContent.USER_PHONE = (String) SPUtils.get(this, "user_phone", "");
        if (!TextUtils.isEmpty(UrlContent.TOKEN)) {
            mHeaders.put("Authorization", "Bearer " + UrlContent.TOKEN);
            mHeaders.put("deviceId", UrlContent.DEVICE_ID);
        }
    }

    /**
     * A null or empty payload, unparseable JSON, params with fewer than two "="-separated parts,
     * or an unknown type start nothing. Example: type "2003" with params "code=Q123" splits into
     * ["code","Q123"] and opens QuoteActivity with extra code Q123. Only split[1] is used, so text
     * after a second "=" is dropped.
     */
    private void jpushJump(String bean) {
        if (!TextUtils.isEmpty(bean)) {
            PushBean pushBean = null;
            try {
                pushBean = JsonUtils.GsonToBean(bean, PushBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            String[] split = pushBean.getParams().split("=");
            if (split.length >= 2) {
                Intent intent;
                switch (pushBean.getType()) {
                    case "2001":
                        //运单动态
                        intent = new Intent(WCApplication.getContext(), WaybillInfoActivity.class);
                        // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
                        // needed to start an activity from it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("code", split[1]);
                        WCApplication.getContext().startActivity(intent);
                        break;
                    case "2002":
                        //新增运单
                        intent = new Intent(WCApplication.getContext(), WaybillListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("mainOrderCode", split[1]);
                        WCApplication.getContext().startActivity(intent);
                        break;
                    case "2003":
                        //新增报价
                        intent = new Intent(WCApplication.getContext(), QuoteActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("code", split[1]);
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

    /**
     * Returns false in every case.
     */
    public boolean clickToJudge() {
        return false;
    }

    /**
     * Returns true when no token is saved, meaning the user is not logged in, and then also shows
     * the popup centred over the tab bar offering to log in; returns false when a token exists.
     * The token is reread from storage on each call, so a login or logout elsewhere is seen at
     * once.
     */
    public boolean loginAuthentication() {
        boolean notLoggedIn = false;
        UrlContent.TOKEN = (String) SPUtils.get(this, "wc_token", "");
        if (TextUtils.isEmpty(UrlContent.TOKEN)) {
            notLoggedIn = true;
            type = 0;
            mWcPopupWindow.setShow("友情提示", "您还没有登录！", "", "去登录");
            mWcPopupWindow.showAtLocation(ctl_layout, Gravity.CENTER, 0, 0);
        }
        return notLoggedIn;
    }

    @Override
    public void onTabSelect(int position) {
        // All existing fragments are hidden first, so only the chosen one is visible after commit.
        // Example: moving from tab 0 to tab 2 for the first time hides home and adds the
        // personal-center fragment; going back to tab 0 hides both, shows home and calls its
        // refreshData.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideFragment(fragmentTransaction);
        switch (position) {
            case 0:
                // The first visit adds the fragment to the container; later visits show it and ask
                // it to reload.
                if (mHomeFragment == null) {
                    mHomeFragment = HomeFragment.getInstance();
                    fragmentTransaction.add(R.id.fl_layout, mHomeFragment);
                } else {
                    fragmentTransaction.show(mHomeFragment);
                    mHomeFragment.refreshData();
                }
                break;
            case 1:
                if (mSupplyFragment == null) {
                    mSupplyFragment = SupplyFragment.getInstance();
                    fragmentTransaction.add(R.id.fl_layout, mSupplyFragment);
                } else {
                    fragmentTransaction.show(mSupplyFragment);
                    mSupplyFragment.clickRefreshData();
                }
                break;
            case 2:
                if (mPersonalCenterFragment == null) {
                    mPersonalCenterFragment = PersonalCenterFragment.getInstance();
                    fragmentTransaction.add(R.id.fl_layout, mPersonalCenterFragment);
                } else {
                    fragmentTransaction.show(mPersonalCenterFragment);
                    mPersonalCenterFragment.getUserInfo();
                }
                break;
            // The tab bar built in initView only has positions 0 to 2, so this branch runs only
            // when onTabSelect is called directly with 3; this fragment is not reloaded when shown
            // again.
            case 3:
                if (mCarSourceFragment == null) {
                    mCarSourceFragment = CarSourceFragment.getInstance();
                    fragmentTransaction.add(R.id.fl_layout, mCarSourceFragment);
                } else {
                    fragmentTransaction.show(mCarSourceFragment);
                }
                break;

            default:
                break;
        }
        fragmentTransaction.commit();
    }

    private void hideFragment(FragmentTransaction ft) {
        if (mHomeFragment != null) {
            ft.hide(mHomeFragment);
        }
        if (mSupplyFragment != null) {
            ft.hide(mSupplyFragment);
        }
        if (mCarSourceFragment != null) {
            ft.hide(mCarSourceFragment);
        }
        if (mPersonalCenterFragment != null) {
            ft.hide(mPersonalCenterFragment);
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Runtime requests happen only when both the device and the app's target SDK are 6.0 or newer.
     * Only the first entry is checked: if it is not granted, the whole array is requested with
     * request code 1; if it is granted, nothing is requested even when later entries are missing.
     */
    @Override
    public void requestPower(String[] permissions) {
        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
            int targetSdkVersion = info.applicationInfo.targetSdkVersion;
            //Android6.0需要动态获取权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && targetSdkVersion >= Build.VERSION_CODES.M) {
                int permissionCheck = ContextCompat.checkSelfPermission(this, permissions[0]);
                //possion[]的第一个参数，要判断的权限
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, permissions, 1);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    //管理返回结果
    @Override
    public void success(String s) {
        UserInfoBean userInfoBean = JsonUtils.GsonToBean(s, UserInfoBean.class);
        UserInfoBean.DataBean data = userInfoBean.getData();
        UrlContent.AUTH_STATUS = data.getAuthStatus();
        UrlContent.INDEPENDENT_CHECKOUT = data.getIsIndependentCheckout();
        UrlContent.USER_CODE = data.getCode();
        UrlContent.PARTY_TYPE = data.getPartyType();
        setAliasAndTags();
    }

    @Override
    public void refresh(String s) {

        if (!UrlContent.USER_PHONE.equals("12300000000")) {
            //跳转
            String notificationExtras = getIntent().getStringExtra("notificationExtras");
            jpushJump(notificationExtras);

            String versionName = AppUtils.getVersionName(MainActivity.this);
            DownloadAppBean downloadAppBean = JsonUtils.GsonToBean(s, DownloadAppBean.class);
            mData = downloadAppBean.getData();
            if (mData != null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setMessage("正在下载新版本");
                progressDialog.setCancelable(false);
                // openUpdate 0 hands update checking to the Pgyer SDK, which calls
                // onUpdateAvailable when it finds a build; any other value compares the server's
                // own version string and uses its link.
                if (mData.getOpenUpdate() == 0) {
                    PgyUpdateManager.Builder builder = new PgyUpdateManager.Builder();
                    builder.setUpdateManagerListener(new UpdateManagerListener() {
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
                                            // With forceUpdate 1, declining closes this screen, so
                                            // the app cannot be used without updating; otherwise
                                            // only the prompt closes.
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
                                        public void onClick(DialogInterface dialog, int which) {
                                            progressDialog.setMax(100);
                                            progressDialog.show();
                                            PgyUpdateManager.downLoadApk(appBean.getDownloadURL());
                                        }
                                    })
                                    .setCancelable(false)
                                    .create();
                            mAlertDialog.show();
                        }

                        @Override
                        public void checkUpdateFailed(Exception e) {

                        }
                    }).setDownloadFileListener(new DownloadFileListener() {
                        @Override
                        public void downloadFailed() {
                            Log.e("pgyer", "download apk failed");
                            progressDialog.dismiss();
                            toastShow("下载失败");
                        }

                        @Override
                        public void downloadSuccessful(File file) {
                            progressDialog.dismiss();
                            if (!isSignedLikeThisApp(file)) {
                                toastShow("安装包校验失败");
                                return;
                            }
                            PgyUpdateManager.installApk(file);
                            if (mData.getForceUpdate() == 1) {
                                finish();
                            }
                        }

                        @Override
                        public void onProgressUpdate(Integer... integers) {
                            // The bar's maximum is 100, and the first value the SDK reports is set
                            // on it directly.
                            progressDialog.setProgress(integers[0]);
                        }
                    }).register();

                } else {
                    // The strings are compared with equals, so any difference from the installed
                    // version name, not only a higher one, brings up the prompt.
                    if (!mData.getVersion().equals(versionName)) {
                        updateApp(mData.getLink(), mData.getContent(), mData.getForceUpdate() == 1);
                    }
                }

            }
        }
    }

    @Override
    public void loadMore(String s) {

    }

    @Override
    public void failed(String s) {
        // Any failure reported here drops the in-memory token and calls SPUtils.clear on this
        // activity; mHeaders is left as it is.
        UrlContent.TOKEN = "";
        SPUtils.clear(MainActivity.this);
    }

    @Override
    public void others(String s, int requestType) {
    }

    /**
     * Does nothing when USER_CODE is empty. Otherwise it registers USER_CODE as the push alias and
     * a one-element tag set holding BRANCH_CODE; 101 and 102 are the sequence numbers that tell
     * the two JPush calls apart, and resumePush turns delivery back on.
     */
    public void setAliasAndTags() {
        if (!TextUtils.isEmpty(UrlContent.USER_CODE)) {
            JPushInterface.setAlias(getApplicationContext(), 101, UrlContent.USER_CODE);
            HashSet<String> tags = new HashSet<>();
            tags.add(UrlContent.BRANCH_CODE);
            JPushInterface.setTags(getApplicationContext(), 102, tags);
            JPushInterface.resumePush(getApplicationContext());

        }
    }

    /**
     * Shows a non-cancellable prompt with the server's message; declining a forced update closes
     * the screen. Accepting downloads url with OkGo: onStart shows the progress dialog, each
     * progress callback records the file path and sets the percentage, and onSuccess checks and
     * installs the file at that path.
     */
    private void updateApp(final String url, String message, final boolean forceUpdate) {
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mAlertDialog = new AlertDialog.Builder(MainActivity.this)
                .setTitle("提示")
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (forceUpdate) {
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
                                    public void downloadProgress(Progress progress) {
                                        super.downloadProgress(progress);
                                        mFilePath = progress.filePath;
                                        L.e(progress.currentSize + "   " + mFilePath);
                                        progressDialog.setMax(100);
                                        // Percentage from bytes: 2,500,000 of 10,000,000 bytes
                                        // gives 2,500,000 × 100 / 10,000,000 = 25.
                                        progressDialog.setProgress((int) (progress.currentSize * 100.0F / progress.totalSize));
                                    }

                                    @Override
                                    public void onStart(Request<File, ? extends Request> request) {
                                        super.onStart(request);
                                        progressDialog.show();
                                    }

                                    @Override
                                    public void onSuccess(Response<File> response) {
                                        toastShow("下载成功");
                                        progressDialog.dismiss();
                                        File file = new File(mFilePath);
                                        if (!isSignedLikeThisApp(file)) {
                                            toastShow("安装包校验失败");
                                            return;
                                        }
                                        PgyUpdateManager.installApk(file);
                                        if (mData.getForceUpdate() == 1) {
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<File> response) {
                                        progressDialog.dismiss();
                                        toastShow("下载失败");
                                    }

                                });
                    }
                }).create();
        mAlertDialog.show();
    }

    /**
     * Accepts the APK only when its package name equals this app's and its signature array equals
     * the installed app's, element by element and in order. An archive that cannot be parsed,
     * missing signatures or a failed lookup all return false, and the caller then refuses to
     * install.
     */
    private boolean isSignedLikeThisApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || installed.signatures == null) {
                return false;
            }
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void openAPK(String fileSavePath) {
        Intent intent = new Intent();
//	                    执行动作
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
//      	                执行的数据类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            File file = new File(fileSavePath);
            Uri apkUri = FileProvider.getUriForFile(this, "com.lanvalor.wuCheQC_shipper.fileProvider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.parse("file://" + fileSavePath), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }
}
