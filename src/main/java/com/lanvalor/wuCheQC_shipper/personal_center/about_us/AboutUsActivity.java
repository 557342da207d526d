package com.lanvalor.wuCheQC_shipper.personal_center.about_us;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheQC_shipper.DownloadAppBean;
import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuCheQC_shipper.x_base.WCEditPopupWindow;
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

public class AboutUsActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_appName)
    TextView tv_appName;
    @BindView(R.id.tv_url)
    TextView tv_url;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    /**
     * Sends requests and reports back through this activity's BaseView callbacks; the last getData
     * argument is a request code, 200 for the about-us data and 201 for the download info here.
     */
    private BasePresenterImpl mPresenter;
    private AlertDialog mAlertDialog;
    private WCEditPopupWindow mWcEditPopupWindow;
    /**
     * Created anew in refresh before the update branches and shown only once the user accepts an
     * update; the Pgyer listener and the OkGo callback both dismiss it when the download ends or
     * fails.
     */
    private ProgressDialog progressDialog;
    /**
     * Local path of the APK being downloaded, taken from each OkGo progress event and read in
     * onSuccess to install the file.
     */
    private String mFilePath;
    private int clicks = 0;
    /**
     * Local version name, read in refresh and used in every up-to-date toast and in the version
     * comparison.
     */
    private String mVersionName;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        appBar("关于我们");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        hideDialog();
        // mParams is shared by every request of the activity, so it is cleared here so that no
        // earlier parameters are sent.
        mParams.clear();
        mPresenter.getData(UrlContent.ABOUT_US_URL, mParams, mHeaders, 200);
        mWcEditPopupWindow = new WCEditPopupWindow(this);
        // The popup reports its input as an object; its text becomes the new base URL, refreshUrl
        // runs after the assignment so it sees the new value, and the value is saved under ip_key.
        mWcEditPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                UrlContent.BASE_URL = object.toString();
                UrlContent.refreshUrl();
                SPUtils.put(AboutUsActivity.this, "ip_key", UrlContent.BASE_URL);
            }
        });
    }

    @OnClick({R.id.ll_layout, R.id.ll_layout1, R.id.iv_logo, R.id.tv_version})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_layout: {
                // Empty text is skipped, so nothing is started before success has filled the
                // field.
                String url = tv_url.getText().toString().trim();
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                break;
            }
            case R.id.ll_layout1: {
                String phone = tv_tel.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    // ACTION_DIAL opens the dialer with the number filled in rather than placing
                    // the call; the URI is tel: followed by the shown text.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri uri = Uri.parse("tel:" + phone);
                    intent.setData(uri);
                    startActivity(intent);
                }
                break;
            }
            case R.id.tv_version:
                // The dialog opened here is closed by hideDialog in refresh or failed.
                showDialog();
                mParams.clear();
                mPresenter.getData(UrlContent.DOWNLOAD_APP_URL, mParams, mHeaders, 201);
                break;
            default:
                break;
        }
    }

    @Override
    public void success(String content) {
        hideDialog();
        AboutUsBean aboutUsBean = JsonUtils.GsonToBean(content, AboutUsBean.class);
        AboutUsBean.DataBean data = aboutUsBean.getData();
        glide(data.getShipmentLogoPath(), iv_logo, mOptions);
        tv_appName.setText(data.getShipmentAppName());
        tv_url.setText(data.getWwwUrl());
        tv_tel.setText(data.getMobilePhone());
        tv_text.setText(data.getOwnerName());
        tv_text1.setText(data.getCopyrightName());
    }

    @Override
    public void refresh(String content) {
        hideDialog();

        mVersionName = AppUtils.getVersionName(this);
        String phone = UrlContent.USER_PHONE;
        // For this one fixed phone number the server response is not parsed at all, and the app
        // reports that it is up to date.
        if (phone.equals("13511111111")) {
            toastShow("v" + mVersionName + " 已为最新版本无需更新");
        } else {
            DownloadAppBean downloadAppBean = JsonUtils.GsonToBean(content, DownloadAppBean.class);
            DownloadAppBean.DataBean data = downloadAppBean.getData();
            // A null data block means the server offers no update.
            if (data == null) {
                toastShow("v" + mVersionName + " 已为最新版本无需更新");
            } else {
                // Built before the branch so both the Pgyer listener and the download callback in
                // updateApp can use it; Back cannot cancel it, so it stays until a callback
                // dismisses it.
                progressDialog = new ProgressDialog(this);
                //设置水平进度条
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setMessage("正在下载新版本");
                progressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
                int openUpdate = data.getOpenUpdate();
                // An openUpdate of 0 hands the check to the Pgyer SDK; any other value uses the
                // server's own version, link and release text.
                if (openUpdate == 0) {
                    // 赋值并启动
                    new PgyUpdateManager.Builder().setUpdateManagerListener(new UpdateManagerListener() {

                        @Override
                        public void onNoUpdateAvailable() {
                            //没有更新是回调此方法
                            toastShow("v" + mVersionName + " 已为最新版本无需更新");
                        }

                        @Override
                        public void onUpdateAvailable(final AppBean appBean) {
                            //有更新时回调此方法
                            mAlertDialog = new AlertDialog.Builder(AboutUsActivity.this)
                                    .setTitle("更新提示")
                                    .setMessage(appBean.getReleaseNote())
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 调用以下方法，DownloadFileListener 才有效；如果完全使用自己的下载方法，不需要设置DownloadFileListener
                                            progressDialog.setMax(100);
                                            progressDialog.show();

                                            // Download progress and the result then arrive at the
                                            // DownloadFileListener registered below.
                                            PgyUpdateManager.downLoadApk(appBean.getDownloadURL());
                                        }
                                    }).setCancelable(false)
                                    .create();
                            mAlertDialog.show();
                        }

                        @Override
                        public void checkUpdateFailed(Exception e) {
                            //更新检测失败回调
                        }
                    }).
                            setDownloadFileListener(new DownloadFileListener() {

                                @Override
                                public void downloadFailed() {
                                    //下载失败
                                    Log.e("pgyer", "download apk failed");
                                    progressDialog.dismiss();
                                    toastShow("下载失败");
                                }

                                @Override
                                public void downloadSuccessful(File file) {
                                    progressDialog.dismiss();
                                    PgyUpdateManager.installApk(file);
                                }

                                @Override
                                public void onProgressUpdate(Integer... integers) {
                                    // Only the first value is used, as the bar position against
                                    // the maximum of 100 set before the dialog was shown.
                                    progressDialog.setProgress(integers[0]);
                                }
                            }).register();
                } else {
                    // 版本判断
                    String version = data.getVersion();
                    // Exact string comparison: server 1.0.3 against local 1.0.2 prompts an update,
                    // equal strings show the up-to-date toast, and any other difference also
                    // prompts.
                    if (!version.equals(mVersionName)) {
                        int forceUpdate = data.getForceUpdate();
                        // A forceUpdate of 1 makes Cancel finish the activity stack; any other
                        // value lets Cancel just close the dialog.
                        updateApp(data.getLink(), data.getContent(), (forceUpdate == 1));
                    } else {
                        toastShow("v" + mVersionName + " 已为最新版本无需更新");
                    }
                }
            }
        }
    }

    @Override
    public void loadMore(String content) {

    }

    @Override
    public void failed(String message) {
        hideDialog();
        toastShow(message);
    }

    @Override
    public void others(String content, int i) {

    }

    /**
     * Shows a non-cancelable prompt with the server's release text. Update downloads url with OkGo
     * and installs the file. Cancel either just closes the prompt or, when forceUpdate is set,
     * calls finishAffinity, which finishes this activity and those below it with the same
     * affinity, so the user cannot carry on from here without updating.
     */
    private void updateApp(final String url, String content,
                           final boolean forceUpdate) {
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mAlertDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(content)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (forceUpdate) {
                            finishAffinity();
                        }
                    }
                })
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // 下载最新的APK
                        OkGo.get(url)
                                .execute(new FileCallback() {
                                    @Override
                                    public void onSuccess(Response<File> response) {
                                        toastShow("下载成功");
                                        progressDialog.dismiss();
                                        File file = new File(mFilePath);
                                        PgyUpdateManager.installApk(file);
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
                                        // Percentage of bytes received: for example, 512 of 2048
                                        // bytes gives 25.
                                        progressDialog.setProgress((int) (progress.currentSize * 100.0F / progress.totalSize));
                                    }

                                    @Override
                                    public void onError(Response<File> response) {
                                        // Dismissing here is required because Back cannot cancel
                                        // the dialog.
                                        progressDialog.dismiss();
                                        toastShow("下载失败");
                                    }
                                });
                    }
                })
                .create();
        mAlertDialog.show();
    }
}
