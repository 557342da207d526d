/*
 * Lets the user pick one photo, uploads it and hands its URL back to the caller. The type extra (0
 * to 3) picks the title, and an optional url extra shows an image that was already uploaded.
 * Tapping the image opens a single-choice gallery, and onActivityResult posts the compressed file.
 * success stores the returned URL in mUrl and shows it, and submit sends mUrl back under the url
 * key.
 */
package com.lanvalor.wuCheHFD_shipper.image;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.io.File;
import java.util.List;

/**
 * 上传证件照片，type：0 身份证正面，1 身份证反面，2 手持身份证，3 营业执照；返回图片地址 url
 */
public class UploadImageActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_text)
    TextView tv_text;

    /**
     * Used as the result code instead of RESULT_OK, so callers must compare resultCode with 108.
     */
    public static final int UPLOAD_IMAGE_CODE = 108;
    private final String[] mTitles = {"身份证正面照", "身份证反面照", "手持身份证照", "营业执照"};
    private String mTitle;
    /**
     * URL of the current image, either the one passed in or the one from the last upload; submit
     * is refused while it is empty.
     */
    private String mUrl;
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_upload_image;
    }

    @Override
    protected void initView() {
        // type indexes mTitles directly, so a value outside 0 to 3 throws, and a missing extra
        // falls back to 0.
        mTitle = mTitles[getIntent().getIntExtra("type", 0)];
        appBar(mTitle);
        tv_text.setText("点击图片上传" + mTitle);
        mUrl = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(mUrl))
            glide(mUrl, iv_image, mOptions);
        // Built here with this activity as its view; onActivityResult needs it set before a
        // picture comes back.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    @OnClick({R.id.iv_image, R.id.btn_submit})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_image:
                // Single choice, camera allowed, compressed; the result comes back through
                // onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.btn_submit:
                // An empty mUrl, for example with no url extra and no finished upload, keeps the
                // screen open and shows a prompt.
                if (TextUtils.isEmpty(mUrl)) {
                    toastShow("请上传" + mTitle);
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("url", mUrl);
                setResult(UPLOAD_IMAGE_CODE, intent);
                finish();
                break;
        }
    }

    @Override
    public void success(String t) {
        hideDialog();
        // The reply's data becomes mUrl, replacing any earlier image, and is shown at once.
        UploadBean uploadBean = JsonUtils.GsonToBean(t, UploadBean.class);
        mUrl = uploadBean.getData();
        glide(mUrl, iv_image, mOptions);
    }

    @Override
    public void refresh(String t) {

    }

    @Override
    public void loadMore(String t) {

    }

    @Override
    public void failed(String errorMessage) {
        hideDialog();
        toastShow(errorMessage);
    }

    @Override
    public void others(String t, int paramsType) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Any exception here, such as an empty selection or a missing compressed path, shows
            // the format message and sends nothing.
            try {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                File file = new File(selectList.get(0).getCompressPath());
                showDialog();
                // mParams is shared, so it is cleared before the single file entry is added.
                mParams.clear();
                mParams.put("file", file);
                mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 200);
            } catch (Exception e) {
                toastShow("上传图片失败，不支持的图片格式");
                e.printStackTrace();
            }
        }
    }
}
