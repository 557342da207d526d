/*
 * Base for activities. onCreate sets the layout that the subclass names, binds ButterKnife fields
 * and then calls initView, so initView can already use the bound views. The static maps and Bundle
 * are process-wide and shared by every page, so entries one page leaves behind are still visible
 * to the next page until they are removed. The helpers cover a title bar whose back icon finishes
 * the page, a loading dialog that is created only when first needed, toasts, launching activities,
 * Glide image loading and permission requests. onDestroy dismisses the dialog.
 */
package com.xu.xbase.bases;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.xu.xbase.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: Activity 基类：布局 + 绑定 + initView，标题栏，加载框，Toast，跳转
 */
public abstract class BasesActivity extends AppCompatActivity implements View.OnClickListener {
    //请求参数、请求头、跳转参数，所有页面共用
    public static Map<String, Object> mParams = new HashMap<>();
    public static Map<String, String> mHeaders = new HashMap<>();
    public static Bundle mBundle = new Bundle();
    public static RequestOptions mCircleRequestOptions = new RequestOptions().circleCrop();
    public static RequestOptions mOptions = new RequestOptions();
    private ProgressDialog mDialog;

    protected abstract int getContentViewX();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewX());
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The layout must contain tv_title and iv_back; otherwise findViewById returns null and
     * setText throws. This activity becomes the back icon's listener, and onClick handles the tap.
     */
    public void appBar(String title) {
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A subclass that overrides onClick must call super or handle iv_back itself, or the back
        // icon stops closing the page.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    public void showDialog() {
        // Created once per activity and then reused, so repeated calls show the same dialog.
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setMessage("加载中...");
        }
        // Skipped while the activity is finishing, because its window may already be going away.
        if (!isFinishing()) mDialog.show();
    }

    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    public void toastShow(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void setRecycleViewLayoutManager(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public void glide(String url, ImageView imageView, RequestOptions options) {
        Glide.with(this).load(url).apply(options).into(imageView);
    }

    public void requestPower(String[] permissions) {
        // The request code is always 1, so onRequestPermissionsResult cannot tell separate calls
        // apart by their code.
        ActivityCompat.requestPermissions(this, permissions, 1);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the activity's window.
        hideDialog();
        super.onDestroy();
    }
}
