package com.lanvalor.wuCheHFD_shipper.personal_center.about_us;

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

import com.lanvalor.wuCheHFD_shipper.DownloadAppBean;
import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCEditPopupWindow;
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

/**
 * 关于我们
 */
public class AboutUsActivity extends WCBaseActivity implements BaseView<String>{
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_appName)
    TextView tv_appName;
    @BindView(R.id.tv_url)
    TextView tv_url;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_version)
    TextView tv_version;
    private BasePresenterImpl mPresenter;
    private int clicks = 0;
    /**
     * Set by each OkGo download progress callback and read in onSuccess to find the downloaded APK
     * to install.
     */
    private String mFilePath;
    private String mVersionName;
    /**
     * Built anew in refresh on each version check, before either update route shows or advances
     * it.
     */
    private ProgressDialog progressDialog;
    private AlertDialog mAlertDialog;
    /**
     * Popup for entering a server address; the value it returns becomes the global base URL.
     */
    private WCEditPopupWindow mWcEditPopupWindow;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        appBar("关于我们");
        // The presenter reports back to this activity through BaseView, so success, refresh and
        // failed below receive its replies.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        hideDialog();
        // mParams is shared by both requests, so it is cleared first so that no parameters are
        // left over from an earlier request.
        mParams.clear();
        // Request code 200 tags the about-us fetch, apart from the 201 used for the version check.
        mPresenter.getData(UrlContent.ABOUT_US_URL, mParams, mHeaders, 200);
        //代码快速切换IP
        mWcEditPopupWindow = new WCEditPopupWindow(this);
        mWcEditPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                // BASE_URL is a shared static, so the change reaches every class that reads it
                // afterward; the value is also saved under the ip_key preference.
                UrlContent.BASE_URL = o.toString();
                UrlContent.refreshUrl();
                SPUtils.put(AboutUsActivity.this, "ip_key", UrlContent.BASE_URL);
            }
        });
    }

    @OnClick({R.id.ll_layout, R.id.ll_layout1, R.id.tv_version, R.id.iv_logo})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_layout: {
                // Reads the website text that success filled in; when the field is empty the tap
                // does nothing.
                String http = tv_url.getText().toString().trim();
                if (!TextUtils.isEmpty(http)) {
                    Uri uri = Uri.parse(http); //指定网址
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri); //指定Action
                    startActivity(intent); //执行动作
                }
                break;
            }
            case R.id.ll_layout1: {
                String phone = tv_tel.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            }
            case R.id.tv_version:
                // This loading dialog is hidden again by refresh or failed once the server
                // answers.
                showDialog();
                mParams.clear();
                mPresenter.getData(UrlContent.DOWNLOAD_APP_URL, mParams, mHeaders, 201);
                break;

        }
    }

    @Override
    public void success(String result) {
        hideDialog();
        // Each view is filled straight from the data block of the parsed reply, and the logo is
        // loaded from its path with the base class's mOptions.
        AboutUsBean aboutUsBean = JsonUtils.GsonToBean(result, AboutUsBean.class);
        AboutUsBean.DataBean data = aboutUsBean.getData();
        glide(data.getShipmentLogoPath(), iv_logo, mOptions);
        tv_appName.setText(data.getShipmentAppName());
        tv_url.setText(data.getWwwUrl());
        tv_tel.setText(data.getMobilePhone());
        tv_text.setText(data.getOwnerName());
        tv_text1.setText(data.getCopyrightName());
    }

    @Override
    public void refresh(String result) {
        hideDialog();
        mVersionName = AppUtils.getVersionName(this);
        // When the logged-in phone equals this fixed value, the server reply is not parsed and the
        // app is reported as current.
        if (UrlContent.USER_PHONE.equals("13511111111")) {
            //最新版本
            toastShow("v" + mVersionName + " 已为最新版本无需更新");
        } else {
            DownloadAppBean downloadAppBean = JsonUtils.GsonToBean(result, DownloadAppBean.class);
            DownloadAppBean.DataBean data = downloadAppBean.getData();
            // A reply with no data block is treated as meaning no update is available.
            if (data == null) {
                toastShow("v" + mVersionName + " 已为最新版本无需更新");
                return;
            }
            // Built before a route is chosen because both the SDK listener and updateApp show and
            // advance this same dialog; it is not cancelable, so it cannot be dismissed
            // mid-download.
            progressDialog = new ProgressDialog(AboutUsActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage("正在下载新版本");
            progressDialog.setCancelable(false);
            // openUpdate 0 selects the PgyUpdateManager route; any other value falls through to
            // the OkGo route below.
            if (data.getOpenUpdate() == 0) {
                //蒲公英升级
                new PgyUpdateManager.Builder()
                        .setUpdateManagerListener(new UpdateManagerListener() {
                            @Override
                            public void onNoUpdateAvailable() {
                                toastShow("v" + mVersionName + " 已为最新版本无需更新");
                            }
                            @Override
                            public void onUpdateAvailable(AppBean appBean) {
                                // The SDK's release note becomes the prompt text; the cancel
                                // button only closes the prompt.
                                mAlertDialog = new AlertDialog.Builder(AboutUsActivity.this).setTitle("更新提示")
                                        .setMessage(appBean.getReleaseNote())
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The max is fixed at 100 so that onProgressUpdate
                                                // can pass the SDK's first progress value straight
                                                // to setProgress.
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
                        })
                        .setDownloadFileListener(new DownloadFileListener() {
                            @Override
                            public void downloadFailed() {
                                Log.e("pgyer", "download apk failed");
                                progressDialog.dismiss();
                                toastShow("下载失败");
                            }
                            @Override
                            public void downloadSuccessful(File file) {
                                progressDialog.dismiss();
                                PgyUpdateManager.installApk(file);  // 使用蒲公英提供的内置方法直接安装 Apk
                            }
                            @Override
                            public void onProgressUpdate(Integer... integers) {
                                progressDialog.setProgress(integers[0]);
                            }
                        })
                        .register();
            } else {
                //OkGo升级
                if (!data.getVersion().equals(mVersionName)) {
                    // Versions are compared as exact strings, so any difference counts as an
                    // update, even a server version older than the installed one; for example
                    // 1.2.0 against 1.2.1 goes to updateApp. forceUpdate is true only when the
                    // server sends 1.
                    updateApp(data.getLink(), data.getContent(), data.getForceUpdate() == 1);
                } else {
                    //最新版本
                    toastShow("v" + mVersionName + " 已为最新版本无需更新");
                }
            }
        }
    }

    @Override
    public void loadMore(String result) {

    }

    @Override
    public void failed(String result) {
        // Serves both requests: it hides whichever loading dialog is up and shows the server's
        // message.
        hideDialog();
        toastShow(result);
    }

    @Override
    public void others(String result, int requestCode) {

    }

    /**
     * okGo升级
     */
    private void updateApp(final String url, String content, final boolean forceUpdate) {
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The prompt is not cancelable, so it closes only through one of its two buttons.
        mAlertDialog = new AlertDialog.Builder(this).setTitle("提示")
                .setMessage(content)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With a forced update, declining calls finishAffinity, which closes this
                        // activity and those beneath it with the same affinity; otherwise cancel
                        // only dismisses the prompt.
                        if (forceUpdate) {
                            finishAffinity();
                        }
                    }
                })
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // FileCallback is given no folder or file name, so the saved path is
                        // learned from the progress updates.
                        OkGo.<File>get(url).execute(new FileCallback() {
                            @Override
                            public void onSuccess(Response<File> response) {
                                toastShow("下载成功");
                                progressDialog.dismiss();
                                // Uses the path captured by the latest downloadProgress call
                                // before this success callback.
                                File file = new File(mFilePath);
                                PgyUpdateManager.installApk(file);
                            }

                            @Override
                            public void onError(Response<File> response) {
                                progressDialog.dismiss();
                                toastShow("下载失败");
                            }

                            @Override
                            public void onStart(Request<File, ? extends Request> request) {
                                super.onStart(request);
                                // progressDialog was built in refresh before updateApp was called,
                                // so it already exists here.
                                progressDialog.show();
                            }

                            @Override
                            public void downloadProgress(Progress progress) {
                                super.downloadProgress(progress);
                                float currentSize = progress.currentSize;
                                float totalSize = progress.totalSize;
                                mFilePath = progress.filePath;
                                L.e(progress.currentSize + "   " + mFilePath);
                                progressDialog.setMax(100);
                                // Scales bytes to a percentage in float math before the cast; for
                                // example, 512 of 2048 bytes gives 512*100/2048 = 25.
                                progressDialog.setProgress((int) (currentSize * 100 / totalSize));
                            }
                        });
                    }
                })
                .create();
        mAlertDialog.show();
    }
}
