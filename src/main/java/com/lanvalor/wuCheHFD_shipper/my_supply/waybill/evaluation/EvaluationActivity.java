/*
 * Lets the shipper post a review of an order: four ratings, a required text and up to nine images.
 * Each picked image is uploaded straight from onActivityResult, and the returned URL is added to
 * both images (URLs only) and mList (URLs plus a trailing empty entry that the grid shows as the
 * add cell). Pressing release validates the input, joins images into a comma-separated string and
 * posts it with the order code taken from the intent. Both requests share the inherited mParams
 * map, which is cleared before each use.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.evaluation;

import android.content.Intent;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.image.UploadBean;
import com.lanvalor.wuCheHFD_shipper.image.ViewPagerActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.ImgListAdapter;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements BaseView<String> so the presenter can hand request results back through success,
 * refresh and failed.
 */
public class EvaluationActivity extends WCBaseActivity implements BaseView<String> {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_evaluation;
    }

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.rating_bar)
    AppCompatRatingBar mRatingBar1;

    @BindView(R.id.rating_bar1)
    AppCompatRatingBar mRatingBar2;

    @BindView(R.id.rating_bar2)
    AppCompatRatingBar mRatingBar3;

    @BindView(R.id.rating_bar3)
    AppCompatRatingBar mRatingBar4;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ImgListAdapter mImgListAdapter;
    private PictureSelectionModel mPictureSelectionModel;
    private BasePresenterImpl mPresenter;
    /**
     * Order code read from the launching intent's "code" extra and sent as orderCode; it is null
     * if the extra is absent.
     */
    private String mCode;

    @Override
    protected void initView() {

        appBar("发布评论");

        mCode = getIntent().getStringExtra("code");

        // The presenter must exist before any click or picker result, because both send requests
        // through it.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        imageSet();
    }

    /**
     * mList ends with an empty-string entry that acts as the add cell, so while there are fewer
     * than nine images its size is images.size() + 1.
     */
    public ArrayList<String> mList = new ArrayList<>();
    /**
     * Uploaded image URLs in pick order; this list, not mList, is joined for imageUrl and handed
     * to the preview pager.
     */
    public ArrayList<String> images = new ArrayList<>();

    private void imageSet() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // With no images yet, position 0 is both the only item and the add placeholder.
        mList.add("");
        mImgListAdapter = new ImgListAdapter(mList);
        mRecyclerView.setAdapter(mImgListAdapter);

        mImgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position in mList is the placeholder, so clicking it opens the picker,
                // and any other position previews images from that index. mPictureSelectionModel
                // is built at the end of this method, before any click can arrive.
                if (mList.size() - 1 == position) {
                    mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    mBundle.clear();
                    mBundle.putSerializable("imageList", images);
                    mBundle.putInt("page", position);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
            }
        });

        mImgListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.iv_delete:
                        // At nine images the adapter shows images, which has no placeholder.
                        // Removing one drops it from both lists and switches back to mList so the
                        // add cell returns, e.g. 9 URLs become 8 URLs plus the placeholder.
                        if (images.size() == 9) {
                            mImgListAdapter.setShowDelete(false);
                            mList.remove(position);
                            images.remove(position);
                            mImgListAdapter.setNewData(mList);
                        } else {
                            images.remove(position);
                            mImgListAdapter.remove(position);
                        }
                        break;
                    default:
                }
            }
        });

        //参数很多，根据需要添加
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5F)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径,可不填
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .synOrAsy(true);//同步true或异步false 压缩 默认同步
    }

    @OnClick({R.id.btn_release})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_release:
                // Ratings are checked in order, and the first one still at zero stops the submit
                // with its own prompt.
                float rating1 = mRatingBar1.getRating();
                float rating2 = mRatingBar2.getRating();
                float rating3 = mRatingBar3.getRating();
                float rating4 = mRatingBar4.getRating();
                if (rating1 <= 0) {
                    toastShow("请给服务态度打分");
                    return;
                } else if (rating2 <= 0) {
                    toastShow("请给配送速度打分");
                    return;
                } else if (rating3 <= 0) {
                    toastShow("请给运输安全打分");
                    return;
                } else if (rating4 <= 0) {
                    toastShow("请给客户满意度打分");
                    return;
                }
                String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    toastShow("请输入评论内容");
                    return;
                }
                // Each URL gets a leading comma and the first one is then cut off: ["a","b"] gives
                // ",a,b", then "a,b". With no images, imgUrl stays empty.
                String imgUrl = "";
                for (int i = 0; i < images.size(); i++) {
                    imgUrl = imgUrl + "," + images.get(i);
                }
                if (!TextUtils.isEmpty(imgUrl)) {
                    imgUrl = imgUrl.substring(1, imgUrl.length());
                }
                showDialog();
                // mParams also carries the upload's "file" entry, so it is cleared before the
                // review fields go in.
                mParams.clear();
                mParams.put("orderCode", mCode);
                mParams.put("commentType", 0);//0货主->物流 1物流->货主
                mParams.put("serviceGrade", rating1);//服务态度
                mParams.put("speedGrade", rating2);//配送速度
                mParams.put("safetyGrade", rating3);//运输安全
                mParams.put("satisfactionGrade", rating4);//客户满意度
                mParams.put("imageUrl", imgUrl);//图片多个 逗号分隔
                mParams.put("commentContent", content);//评论内容
                // Request code 201 marks the review post; the image upload uses 200.
                mPresenter.postData(UrlContent.EVALUATION_URL, mParams, mHeaders, 201);
                break;
            default:
        }
    }

    /**
     * Reads the response as an UploadBean and treats its data as a new image URL. The URL is
     * inserted just before the placeholder in mList and appended to images. At nine images the
     * adapter switches to images, which has no add cell, so no further pick can be started.
     */
    @Override
    public void success(String data) {
        hideDialog();
        UploadBean uploadBean = JsonUtils.GsonToBean(data, UploadBean.class);
        String mData = uploadBean.getData();
        mList.add(mList.size() - 1, mData);
        images.add(mData);
        if (images.size() == 9) {
            mImgListAdapter.setShowDelete(true);
            mImgListAdapter.setNewData(images);
        } else {
            mImgListAdapter.setNewData(mList);
        }
    }

    @Override
    public void refresh(String response) {
        // Shows the server message from the response and closes the screen.
        BaseBean baseBean = JsonUtils.GsonToBean(response, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void loadMore(String response) {

    }

    /**
     * Hides the progress dialog opened before either request.
     */
    @Override
    public void failed(String msg) {
        toastShow(msg);
        hideDialog();
    }

    @Override
    public void others(String str, int type) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST result starts an upload; a cancelled pick does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    try {
                        // Selection mode is single, so only the first entry is used and its
                        // compressed file is uploaded. An empty list or a null compress path
                        // throws and lands in the catch, which shows the format message.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        File file = new File(selectList.get(0).getCompressPath());
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 200);
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}
