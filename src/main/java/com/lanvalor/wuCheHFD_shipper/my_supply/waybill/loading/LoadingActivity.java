/*
 * Records a waybill's loading or unloading, with the type extra choosing labels and endpoint: 0
 * means loading and any other value means unloading. The user sets a time with a picker, enters
 * tonnage and, unless the coal unit is "0", a quantity, and adds photos, with nine treated as a
 * full set. Each photo is picked singly, compressed and uploaded straight away, and success adds
 * the returned URL to both images and the grid. Submitting joins the URLs with commas, attaches
 * the location when one is available and sends a PUT. refresh then shows the server message and
 * closes.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.loading;

import android.content.Intent;
import android.location.Location;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LoadingActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.et_quantity)
    EditText et_quantity;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_loadTime)
    TextView tv_loadTime;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.view)
    View mView;

    /**
     * 0 selects loading labels and LOAD_CARGO_URL; any other value selects unloading labels and
     * UNLOAD_CARGO_URL.
     */
    private int mType;
    private String mCode;
    /**
     * "0" hides the quantity row and makes quantity optional on submit.
     */
    private String mCoalUnit;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private PictureSelectionModel mPictureSelectionModel;
    private BasePresenterImpl mPresenter;

    /**
     * The grid's list: every uploaded URL followed by one trailing empty entry, whose tile opens
     * the picker.
     */
    public ArrayList<String> mList = new ArrayList<>();
    private ImgListAdapter mImgListAdapter;
    /**
     * Only the uploaded URLs, in upload order; this list is submitted and shown in the viewer.
     * Example: after two uploads, images is [a, b] and mList is [a, b, ""].
     */
    public ArrayList<String> images = new ArrayList<>();
    private TimePickerBuilder mTimePickerBuilder;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_loading;
    }

    @Override
    protected void initView() {
        setEditText(et_quantity, 2);
        setEditText(et_weight, 2);
        mType = getIntent().getIntExtra("type", 0);
        String coalUnitName = getIntent().getStringExtra("coalUnitName");
        mCode = getIntent().getStringExtra("code");
        mCoalUnit = getIntent().getStringExtra("coalUnit");
        // The caller must supply the coalUnit extra, because equals is called on it directly.
        if (mCoalUnit.equals("0")) {
            ll_layout.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
        }

        appBar(mType == 0 ? "装货" : "卸货");

        tv_text.setText((mType == 0 ? "装车" : "卸车") + "数量（" + coalUnitName + "）");
        tv_text1.setText((mType == 0 ? "装车" : "卸车") + "时间");
        tv_text2.setText((mType == 0 ? "装车" : "卸车") + "吨位(吨)");
        btn_submit.setText((mType == 0 ? "装货" : "卸货"));
        et_weight.setHint(mType == 0 ? "装车吨位" : "卸车吨位");
        et_quantity.setHint(mType == 0 ? "装车数量" : "卸车数量");

        imageSet();

        Date date = new Date(System.currentTimeMillis());
        // The time field starts at the current time to the minute, so the form can be submitted
        // without opening the picker.
        tv_loadTime.setText(getTimeMinute(date));

        // The boolean array shows year, month, day, hour and minute and hides seconds; a picked
        // time overwrites the field in the same format.
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_loadTime.setText(getTimeMinute(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false});

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

    }

    @Override
    @OnClick({R.id.btn_submit, R.id.tv_loadTime})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_loadTime:
                // The current moment is passed as the range start, so the picker is bounded below
                // by now; null leaves the end open.
                mTimePickerBuilder.setRangDate(Calendar.getInstance(), null).build().show();
                break;
            case R.id.btn_submit:
                String loadTime = tv_loadTime.getText().toString().trim();
                String weight = et_weight.getText().toString().trim();
                String quantity = getETString(et_quantity);
                // Checks run in order and stop at the first failure: tonnage, then quantity (only
                // when the coal unit is not "0"), then at least one photo.
                if (TextUtils.isEmpty(weight)) {
                    toastShow("请填写装车吨位");
                    break;
                }
                if (!mCoalUnit.equals("0")) {
                    if (TextUtils.isEmpty(quantity)) {
                        toastShow("请填写装车数量");
                        break;
                    }
                }
                if (images.isEmpty()) {
                    toastShow("请上传装货图片");
                    break;
                }
                String imgUrl = "";
                // Builds a string with a leading comma, then drops the first character. Example:
                // images [a, b] gives ",a,b", which becomes "a,b". The empty check above
                // guarantees there is a comma to drop.
                for (int n = 0; n < images.size(); n++) {
                    imgUrl = imgUrl + "," + images.get(n);
                }
                imgUrl = imgUrl.substring(1, imgUrl.length());

                showDialog();
                mParams.clear();
                mParams.put("code", mCode);
                mParams.put("imgUrl", imgUrl);
                mParams.put("weight", weight);
                // Appends ":00" to the minute-precision text so the time sent includes a seconds
                // part.
                mParams.put("time", loadTime + ":00");
                mParams.put("quantity", quantity);
                // Location is optional; without a fix the request omits longitude and latitude.
                Location location = getLocation();
                if (location != null) {
                    mParams.put("longitude", location.getLongitude());
                    mParams.put("latitude", location.getLatitude());
                }

                // The submit uses request code 201, while photo uploads use 200.
                mPresenter.putData(mType == 0 ? UrlContent.LOAD_CARGO_URL : UrlContent.UNLOAD_CARGO_URL, mParams, mHeaders, 201);
                break;
        }
    }

    private void imageSet() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Seeds the trailing empty entry, so at the start the grid holds only that one item.
        mList.add("");
        mImgListAdapter = new ImgListAdapter(mList);
        mRecyclerView.setAdapter(mImgListAdapter);

        mImgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position is the trailing empty entry and opens the picker; any other
                // tile opens the viewer on images at that index, which matches because URLs come
                // before the empty entry.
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
                        // At nine images the adapter holds images rather than mList, so both lists
                        // are trimmed separately and mList, still ending with its empty entry, is
                        // handed back.
                        if (images.size() == 9) {
                            mImgListAdapter.setShowDelete(false);
                            mList.remove(position);
                            images.remove(position);
                            mImgListAdapter.setNewData(mList);
                        } else {
                            // Below nine images, images and the grid share order, so removing the
                            // same position from each drops the matching URL and tile.
                            images.remove(position);
                            mImgListAdapter.remove(position);
                        }
                        break;
                }
            }
        });
        // Single-selection gallery with compression; onActivityResult reads the pick back under
        // CHOOSE_REQUEST.
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)//多选 or 单选
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")//自定义拍照保存路径
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩;
                .synOrAsy(true);// 同步压缩
    }

    @Override
    public void success(String json) {
        hideDialog();
        UploadBean uploadBean = JsonUtils.GsonToBean(json, UploadBean.class);
        String mData = uploadBean.getData();
        // Inserting at size minus one keeps the empty entry last. Example: ["a", ""] becomes ["a",
        // "b", ""].
        mList.add(mList.size() - 1, mData);
        images.add(mData);
        // When the ninth URL arrives, the grid switches to images, which has no empty entry, and
        // delete mode is turned on.
        if (images.size() == 9) {
            mImgListAdapter.setShowDelete(true);
            mImgListAdapter.setNewData(images);
        } else {
            mImgListAdapter.setNewData(mList);
        }
    }

    @Override
    public void refresh(String json) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(json, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void loadMore(String json) {

    }

    @Override
    public void failed(String json) {
        hideDialog();
        toastShow(json);
    }

    @Override
    public void others(String json, int what) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns without uploading anything.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    try {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // Only the first selection is used, matching single-selection mode. A null
                        // compressed path or an empty list throws here and is handled by the catch
                        // below.
                        File file = new File(selectList.get(0).getCompressPath());
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        // Uploads the compressed file under request code 200; the returned URL is
                        // handled in success.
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
