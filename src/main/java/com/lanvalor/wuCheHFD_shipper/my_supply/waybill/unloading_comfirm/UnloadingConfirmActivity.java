/*
 * Shows a waybill's unloading details and lets the shipper confirm or turn down the unloading.
 * initView loads the waybill by the code passed in the intent, and success fills in the driver,
 * vehicle and quantity fields and two read-only photo grids. Two editable photo grids, one for
 * receipts and one for abnormal cases, each keep a display list that ends in an empty add slot,
 * plus a list of uploaded URLs; each picked image is uploaded, and refresh or loadMore appends the
 * returned URL. The save button and the turn-down popup both send to the same confirmation
 * endpoint with a different isUnloadingConfirm value, and others closes the screen when the
 * returned status is 0.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.unloading_comfirm;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.image.ShowPictureAdapter;
import com.lanvalor.wuCheHFD_shipper.image.UploadBean;
import com.lanvalor.wuCheHFD_shipper.image.ViewPagerActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.ImgListAdapter;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillInfoBean;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.other_fee.OtherBean;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.other_fee.OtherFeeActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * 卸货确认
 */
public class UnloadingConfirmActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_driverName)
    TextView tv_driverName;//司机

    @BindView(R.id.tv_driverPhone)
    TextView tv_driverPhone;//电话

    @BindView(R.id.tv_unloadWeight)
    TextView tv_unloadWeight;//卸货重量

    @BindView(R.id.tv_cargoUnit)
    TextView tv_cargoUnit;//数量单位

    @BindView(R.id.tv_carGrad)
    TextView tv_carGrad;//车牌号

    @BindView(R.id.tv_lastUnloadingTime)
    TextView tv_lastUnloadingTime;//最后卸货时间

    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;

    @BindView(R.id.tv_quantity)
    TextView tv_quantity;//数量

    @BindView(R.id.recycler_receipt)
    RecyclerView recycler_receipt;

    @BindView(R.id.recycler_abnormal)
    RecyclerView recycler_abnormal;

    @BindView(R.id.et_receiptNumber)
    EditText et_receiptNumber;//回单份数

    @BindView(R.id.et_exceptionNotes)
    EditText et_exceptionNotes;//异常备注

    @BindView(R.id.et_abnormalFee)
    EditText et_abnormalFee;//异常费用

    @BindView(R.id.sc_switch1)
    SwitchCompat sc_switch1;//是否回单

    @BindView(R.id.sc_switch2)
    SwitchCompat sc_switch2;//是否异常

    @BindView(R.id.el_layout1)
    ExpandableLayout el_layout1;

    @BindView(R.id.el_layout2)
    ExpandableLayout el_layout2;
    //运单信息
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;

    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;

    @BindView(R.id.tv_text)
    TextView tv_text;

    @BindView(R.id.tv_otherFee)
    TextView tv_otherFee;

    /**
     * Popup opened by the turn-down button; its click listener sends the rejection request.
     */
    private WCPopupWindow mWcPopupWindow;

    /**
     * Presenter for every request on this screen. Each call passes a numeric code (200 for the
     * detail, 201 and 202 for uploads, 10 for confirmation), and the shared mParams map is cleared
     * before each call so keys from an earlier request are not resent.
     */
    private BasePresenterImpl mPresenter;
    /**
     * One picker configuration is shared by both editable grids; only the request code given to
     * forResult tells onActivityResult which grid the picked image belongs to.
     */
    private PictureSelectionModel mPictureSelectionModel1;

    private ImgListAdapter mImgListAdapter1;
    /**
     * Display list for the receipt grid: uploaded URLs followed by one empty string that acts as
     * the add slot, so its size is images1.size() + 1.
     */
    public ArrayList<String> mList1 = new ArrayList<>();
    /**
     * Only the uploaded receipt URLs, in display order; joined on save and passed to the image
     * viewer.
     */
    public ArrayList<String> images1 = new ArrayList<>();

    private ImgListAdapter mImgListAdapter2;
    /**
     * Same pair of lists as above, for the abnormal-photo grid.
     */
    public ArrayList<String> mList2 = new ArrayList<>();
    public ArrayList<String> images2 = new ArrayList<>();

    /**
     * Waybill code from the intent extra "code"; used in the detail URL and in every confirmation
     * body.
     */
    private String mCode;

    /**
     * Other-fee entries; replaced when OtherFeeActivity returns and sent as JSON on save.
     */
    private ArrayList<OtherBean> mOtherBeans = new ArrayList<>();

    private int isReceiptReturn = 0;//是否有回单:0.无，1.有

    private int isAbnormal = 0;//是否异常:0.无，1.有

    /**
     * Other-fee total returned under "extraFee"; shown in tv_otherFee and sent as extraFee.
     */
    private double mExtraFee = 0;

    /**
     * Request code used both for OtherFeeActivity and for the abnormal-photo picker.
     * onActivityResult tells them apart by result code: picker results arrive with RESULT_OK, fee
     * results with OtherFeeActivity.OTHER_FEE_CODE.
     */
    public static final int UNLOADING_CONFIRM_CODE = 114;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_unloading_confirm;
    }

    @Override
    protected void initView() {
        appBar("卸货确认");


        // Four-column grids for the two read-only photo lists that success fills.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 4);
        recyclerView1.setLayoutManager(gridLayoutManager1);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 4);
        recyclerView2.setLayoutManager(gridLayoutManager2);

        setEditText(et_abnormalFee, 2);

        //接口参数
        mCode = getIntent().getStringExtra("code");

        //请求接口
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        mParams.clear();
        // Detail request with code 200; the parsed waybill drives success.
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL + "/" + mCode, mParams, mHeaders, 200);

        // Both switches go to onCheckedChanged, which expands their section and sets the matching
        // flag.
        sc_switch1.setOnCheckedChangeListener(this);

        sc_switch2.setOnCheckedChangeListener(this);

        //图片设置
        imageSet();

        mWcPopupWindow = new WCPopupWindow(this);
        mWcPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object value) {
                // Only the value "1" sends anything. Rejection uses isUnloadingConfirm 2, while
                // save uses 1 on the same endpoint, and only the code goes with it.
                if (value.equals("1")) {
                    showDialog();
                    mParams.clear();
                    mParams.put("code", mCode);
                    mParams.put("isUnloadingConfirm", 2);
                    mPresenter.putData(UrlContent.UNLOADING_CONFIRMATION_URL, mParams, mHeaders, 10);
                }
            }
        });
    }

    @OnClick({R.id.btn_save, R.id.btn_turnDown, R.id.ll_otherFee})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_turnDown://驳回
                mWcPopupWindow.setShow("友情提示", "请严格审核卸车信息，确认无误后点击确定", "", "");
                // Shown centred on screen, with tv_carGrad as the anchor view.
                mWcPopupWindow.showAtLocation(tv_carGrad, Gravity.CENTER, 0, 0);
                break;
            case R.id.ll_otherFee://其他费用
                Intent intent = new Intent(this, OtherFeeActivity.class);
                // Passes the current fee list so OtherFeeActivity starts from it; the edited list
                // comes back through onActivityResult.
                intent.putExtra("bean", mOtherBeans);
                startActivityForResult(intent, UNLOADING_CONFIRM_CODE);
                break;
            case R.id.btn_save://确定
                //回单图片
                String images = "";
                // Each URL is prefixed with a comma and the leading comma is then cut off, e.g.
                // ["a","b"] gives ",a,b" and then "a,b". With no images the empty string is sent.
                for (int i = 0; i < images1.size(); i++) {
                    images = images + "," + images1.get(i);
                }
                if (!TextUtils.isEmpty(images)) {
                    images = images.substring(1, images.length());
                }

                //异常图片
                String imagesAbnormal = "";
                for (int i = 0; i < images2.size(); i++) {
                    imagesAbnormal = imagesAbnormal + "," + images2.get(i);
                }
                if (!TextUtils.isEmpty(imagesAbnormal)) {
                    imagesAbnormal = imagesAbnormal.substring(1, imagesAbnormal.length());
                }

                // The three text fields are sent as typed; no check is made here.
                String mReceiptNumber = getETString(et_receiptNumber);//回单份数

                String mExceptionNotes = getETString(et_exceptionNotes);//异常备注

                String mAbnormalFee = getETString(et_abnormalFee);//异常费用

                showDialog();
                mParams.clear();
                mParams.put("code", mCode);
                mParams.put("receiptImgList", images);
                mParams.put("abnormalImgList", imagesAbnormal);
                mParams.put("orderExtraFeeList", JsonUtils.GsonString(mOtherBeans));
                // isUnloadingConfirm 1 marks a confirmation. Both flags come from the switches and
                // stay 0 unless toggled on.
                mParams.put("isUnloadingConfirm", 1);
                mParams.put("isReceiptReturn", isReceiptReturn);
                mParams.put("receiptNum", mReceiptNumber);
                mParams.put("isAbnormal", isAbnormal);
                mParams.put("abnormalRemark", mExceptionNotes);
                mParams.put("extraFee", mExtraFee);
                mParams.put("abnormalFee", mAbnormalFee);
                mPresenter.putData(UrlContent.UNLOADING_CONFIRMATION_URL, mParams, mHeaders, 10);
                break;
        }
    }

    private void imageSet() {
        //回单信息设置
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recycler_receipt.setLayoutManager(gridLayoutManager);
        // Seeds the empty add slot so the grid starts with just the add tile.
        mList1.add("");
        mImgListAdapter1 = new ImgListAdapter(mList1);
        recycler_receipt.setAdapter(mImgListAdapter1);
        mImgListAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the last position, the add slot, opens the picker with CHOOSE_REQUEST;
                // any other position opens the viewer on images1 at the same index, which matches
                // because URLs fill the front of mList1. At nine images the adapter shows images1
                // (9 items) while mList1 holds 10, so the last visible position 8 never equals 9
                // and every tap opens the viewer.
                if (mList1.size() - 1 == position) {
                    mPictureSelectionModel1.forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    mBundle.clear();
                    mBundle.putSerializable("imageList", images1);
                    mBundle.putInt("page", position);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
            }
        });
        mImgListAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // At nine images the adapter shows images1 with no add slot, so the entry
                        // is removed from both lists and mList1 is rebound to bring the add slot
                        // back. Otherwise the adapter's data is mList1, so adapter.remove drops it
                        // there while images1.remove keeps the two lists aligned.
                        if (images1.size() == 9) {
                            mImgListAdapter1.setShowDelete(false);
                            mList1.remove(position);
                            images1.remove(position);
                            mImgListAdapter1.setNewData(mList1);
                        } else {
                            images1.remove(position);
                            mImgListAdapter1.remove(position);
                        }
                        break;
                }
            }
        });

        // Single image, camera allowed, PNG output, compressed unless under 100 KB;
        // onActivityResult uploads the file at the compressed path.
        mPictureSelectionModel1 = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true);

        //异常图片选择器的设置
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 4);
        recycler_abnormal.setLayoutManager(gridLayoutManager1);
        mList2.add("");
        mImgListAdapter2 = new ImgListAdapter(mList2);
        recycler_abnormal.setAdapter(mImgListAdapter2);
        mImgListAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mList2.size() - 1 == position) {
                    // The abnormal grid reuses the same picker with UNLOADING_CONFIRM_CODE, so its
                    // result takes the abnormal upload branch.
                    mPictureSelectionModel1.forResult(UNLOADING_CONFIRM_CODE);
                } else {
                    mBundle.clear();
                    mBundle.putSerializable("imageList", images2);
                    mBundle.putInt("page", position);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
            }
        });
        mImgListAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Same delete handling as the receipt grid, applied to mList2 and images2.
                        if (images2.size() == 9) {
                            mImgListAdapter2.setShowDelete(false);
                            mList2.remove(position);
                            images2.remove(position);
                            mImgListAdapter2.setNewData(mList2);
                        } else {
                            images2.remove(position);
                            mImgListAdapter2.remove(position);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void success(String json) {
        hideDialog();
        //数据转对象
        WaybillInfoBean waybillInfoBean = JsonUtils.GsonToBean(json, WaybillInfoBean.class);
        WaybillInfoBean.OrderDetailBean orderDetail = waybillInfoBean.getData().getOrderDetail();
        WaybillInfoBean.OrderBean order = waybillInfoBean.getData().getOrder();
        //设置数据
        tv_driverName.setText(orderDetail.getDriverName());

        tv_driverPhone.setText(orderDetail.getDriverPhone());

        tv_unloadWeight.setText(orderDetail.getUnloadQuantity());

        // Unit name goes in brackets in the label, e.g. unit "吨" gives "卸货数量（吨）".
        tv_cargoUnit.setText("卸货数量（" + getStringText(order.getCoalUnitName()) + "）");

        tv_carGrad.setText(orderDetail.getVehicleLicense());

        tv_lastUnloadingTime.setText(orderDetail.getSignTime());

        // A coal unit of "0" hides rl_layout; getCoalUnit must not be null.
        if (order.getCoalUnit().equals("0")) {

            rl_layout.setVisibility(View.GONE);

        }

        tv_quantity.setText(orderDetail.getUnloadQuantity());

        // Read-only photo grids; the lists are final so the click listeners can pass them to the
        // viewer, opened at the tapped index.
        final ArrayList<String> imageUrlList1 = waybillInfoBean.getData().getFillImageInfoList();
        ShowPictureAdapter showPictureAdapter1 = new ShowPictureAdapter(imageUrlList1);
        recyclerView1.setAdapter(showPictureAdapter1);
        showPictureAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mBundle.clear();
                mBundle.putSerializable("imageList", imageUrlList1);
                mBundle.putInt("page", position);
                openActivity(ViewPagerActivity.class, mBundle);
            }
        });
        final ArrayList<String> imageUrlList2 = waybillInfoBean.getData().getSignImageInfoList();
        ShowPictureAdapter showPictureAdapter2 = new ShowPictureAdapter(imageUrlList2);
        recyclerView2.setAdapter(showPictureAdapter2);
        showPictureAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mBundle.clear();
                mBundle.putSerializable("imageList", imageUrlList2);
                mBundle.putInt("page", position);
                openActivity(ViewPagerActivity.class, mBundle);
            }
        });
    }

    @Override
    public void refresh(String json) {
        hideDialog();
        // The upload response's data is the new image URL.
        UploadBean uploadBean = JsonUtils.GsonToBean(json, UploadBean.class);
        String mData = uploadBean.getData();
        // Inserts before the add slot, e.g. ["u1",""] becomes ["u1","u2",""].
        mList1.add(mList1.size() - 1, mData);
        images1.add(mData);
        // On reaching nine, the adapter switches to images1, which has no add slot, so no tenth
        // image can be picked, and the delete flag is turned on.
        if (images1.size() == 9) {
            mImgListAdapter1.setShowDelete(true);
            mImgListAdapter1.setNewData(images1);
        } else {
            mImgListAdapter1.setNewData(mList1);
        }
    }

    @Override
    public void loadMore(String json) {
        hideDialog();
        // Same as refresh, but for the abnormal grid's lists.
        UploadBean uploadBean = JsonUtils.GsonToBean(json, UploadBean.class);
        String mData = uploadBean.getData();
        mList2.add(mList2.size() - 1, mData);
        images2.add(mData);
        if (images2.size() == 9) {
            mImgListAdapter2.setShowDelete(true);
            mImgListAdapter2.setNewData(images2);
        } else {
            mImgListAdapter2.setNewData(mList2);
        }
    }

    @Override
    public void failed(String json) {
        hideDialog();
        // Shows the failure text as it was received.
        toastShow(json);
    }

    @Override
    public void others(String json, int code) {
        hideDialog();
        // The message is shown in every case; a status of 0 also closes the screen.
        BaseBean baseBean = JsonUtils.GsonToBean(json, BaseBean.class);
        toastShow(baseBean.msg);
        if (baseBean.status == 0) {
            finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.sc_switch1:

                // Expands or collapses the section and sets the flag sent on save; turning a
                // switch off leaves its photos and text, which are still sent.
                el_layout1.setExpanded(isChecked);

                isReceiptReturn = isChecked ? 1 : 0;

                break;
            case R.id.sc_switch2:

                el_layout2.setExpanded(isChecked);

                isAbnormal = isChecked ? 1 : 0;

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results arrive with RESULT_OK and are routed by request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UNLOADING_CONFIRM_CODE:
                    try {
                        // Single selection mode, so only the first item is read. An empty list or
                        // a null compressed path throws, and the catch turns that into a toast.
                        // The upload is sent with code 202.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        File file = new File(selectList.get(0).getCompressPath());
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 202);//异常图片上传接口
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    try {
                        // Receipt pick: same handling, with upload code 201.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        File file = new File(selectList.get(0).getCompressPath());
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 201);
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
            }
        } else if (resultCode == OtherFeeActivity.OTHER_FEE_CODE) {
            mOtherBeans = (ArrayList<OtherBean>) data.getSerializableExtra("bean");

            mExtraFee = data.getDoubleExtra("extraFee", 0);

            tv_otherFee.setText(mExtraFee + "");
        }
    }
}
