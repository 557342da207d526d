/*
 * Complaint screen for a waybill item: the user writes a reason, picks when the problem happened
 * and attaches up to nine images, then reports it. Each picked image is compressed and uploaded
 * right away, and the returned address is stored in images. mList mirrors images and adds one
 * empty entry at the end, which the grid shows as the add cell. The report joins images with
 * commas and posts them along with the reason, time, item code and, when available, the device
 * location. success adds an uploaded image, refresh closes the screen after a report, and failed
 * shows the error.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.complaint;

import android.content.Intent;
import android.location.Location;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.image.UploadBean;
import com.lanvalor.wuCheHFD_shipper.image.ViewPagerActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.ImgListAdapter;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.xu.xbase.tools.KeyBoardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ComplaintActivity extends WCBaseActivity implements BaseView<String>{

    @BindView(R.id.et_exceptionDescription)
    EditText et_exceptionDescription;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private TimePickerView mPvTime;
    private BasePresenterImpl mPresenter;
    private PictureSelectionModel mPictureSelectionModel;
    private ImgListAdapter mImgListAdapter;
    /**
     * Holds the uploaded addresses in the same order as images, followed by one empty string for
     * the add cell.
     */
    public ArrayList<String> mList = new ArrayList<>();
    /**
     * Uploaded image addresses in selection order. The report sends this list, and the image
     * viewer pages through it.
     */
    public ArrayList<String> images = new ArrayList<>();
    private String mCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void initView() {
        appBar("投诉");

        mCode = getIntent().getStringExtra("code");

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        imageSet();

        //设置时间
        Date date = new Date(System.currentTimeMillis());
        // The time field starts at the current moment, so a report can be sent without opening the
        // picker.
        tv_time.setText(getTimeMinute(date));

        //时间控件
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                tv_time.setText(getTimeMinute(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    @Override
    @OnClick({R.id.tv_time, R.id.btn_report})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_time://发生时间
                // The keyboard is hidden first so it does not cover the picker.
                KeyBoardUtils.hideSoftInput(this);
                mPvTime.show();
                break;
            case R.id.btn_report://上报
                //投诉原因
                String remark = getETString(et_exceptionDescription);
                if (TextUtils.isEmpty(remark)) {
                    toastShow("请输入投诉原因");
                    return;
                }
                // Each address is prefixed with a comma, and the leading comma is cut off
                // afterwards: images a and b give ",a,b" and then "a,b". With no images the string
                // stays empty and the report stops.
                String imgUrl = "";
                for (int i = 0; i < images.size(); i++) {
                    imgUrl = imgUrl + "," + images.get(i);
                }
                if (TextUtils.isEmpty(imgUrl)) {
                    toastShow("请选择图片");
                    return;
                }
                imgUrl = imgUrl.substring(1, imgUrl.length());
                showDialog();
                // mParams is also used by the image upload, so it is cleared before the report
                // fields are added.
                mParams.clear();
                mParams.put("orderDetailCode", mCode);
                mParams.put("abnormalRemark", remark);
                mParams.put("abnormalImage", imgUrl);
                mParams.put("abnormalFrom", 0);
                mParams.put("occurrenceTime", tv_time.getText().toString().trim());
                //位置信息
                Location addressInfo = getLocation();
                if (addressInfo != null) {
                    mParams.put("longitude", addressInfo.getLongitude());
                    mParams.put("latitude", addressInfo.getLatitude());
                }
                mPresenter.postData(UrlContent.COMPLAINT_URL, mParams, mHeaders, 201);
                break;
            default:
                break;
        }
    }

    private void imageSet() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mList.add("");
        mImgListAdapter = new ImgListAdapter(mList);
        mRecyclerView.setAdapter(mImgListAdapter);
        mImgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last cell opens the picker. Once nine images are shown, the adapter
                // data is images itself, whose last index 8 never equals mList.size() - 1 = 9, so
                // no cell can add more.
                if (mList.size() - 1 == position) {
                    //添加图片
                    mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    //查看照片
                    mBundle.clear();
                    // The viewer gets the whole images list and starts at the tapped position. The
                    // two line up because images and the grid share the same order.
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
                    case R.id.iv_delete://删除图片
                        // At nine images the adapter shows images without an add cell. The item is
                        // therefore removed from both lists by hand, and the grid switches back to
                        // mList, which brings the add cell back.
                        if (images.size() == 9) {
                            mImgListAdapter.setShowDelete(false);
                            mList.remove(position);
                            images.remove(position);
                            mImgListAdapter.setNewData(mList);
                        } else {
                            // Below nine the adapter data is mList itself, so adapter.remove takes
                            // the item out of mList and updates the grid. Only images needs a
                            // separate remove.
                            images.remove(position);
                            mImgListAdapter.remove(position);
                        }
                        break;
                }
            }
        });
        // One image is picked at a time, with a camera option, and images under 100 KB are left
        // uncompressed.
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .compress(true)
                .minimumCompressSize(100)
                .synOrAsy(true);
    }

    @Override
    public void success(String data) {
        hideDialog();
        // The reply carries the uploaded image address in data. It is inserted into mList just
        // before the trailing empty string and appended to images.
        UploadBean uploadBean = JsonUtils.GsonToBean(data, UploadBean.class);
        String mData = uploadBean.getData();
        mList.add(mList.size() - 1, mData);
        images.add(mData);
        // At the ninth image the grid switches to images, which drops the add cell and shows
        // delete on every cell.
        if (images.size() == 9) {
            mImgListAdapter.setShowDelete(true);
            mImgListAdapter.setNewData(images);
        } else {
            mImgListAdapter.setNewData(mList);
        }
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
    }

    @Override
    public void others(String data, int what) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调

                    try {
                        List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                        // Because of single selection only the first entry is read, using its
                        // compressed path.
                        String image_path = localMediaList.get(0).getCompressPath();

                        File file = new File(image_path);
                        // showDialog comes after the File is built, so a failure such as an empty
                        // result or a null path skips it, reaches the catch and leaves no dialog
                        // open.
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
