/*
 * Runs the unloading confirmation screen for one waybill, identified by the "code" extra. On start
 * it requests the waybill details and fills the driver, vehicle, quantity and photo views. It also
 * lets the user build two photo grids, one for the receipt and one for abnormalities, and each
 * picked photo is uploaded straight away. The "save" button confirms the unloading with the photo
 * URLs, the switch flags, the notes, the abnormal fee and the extra-fee list from
 * OtherFeeActivity. The "turn down" button asks through a popup before it sends a rejection.
 * Requests are tagged 200, 201, 202 or 10, and all of them reuse the shared mParams and mHeaders.
 */
package com.lanvalor.wuCheQC_shipper.my_supply.waybill.unloading_comfirm;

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

import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.image.ShowPictureAdapter;
import com.lanvalor.wuCheQC_shipper.image.UploadBean;
import com.lanvalor.wuCheQC_shipper.image.ViewPagerActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.ImgListAdapter;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.WaybillInfoBean;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.other_fee.OtherBean;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.other_fee.OtherFeeActivity;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuCheQC_shipper.x_base.WCPopupWindow;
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
 * Handles its own network results through BaseView and the two switches through
 * OnCheckedChangeListener, so results and toggles update the fields that onClick later sends.
 */
public class UnloadingConfirmActivity extends WCBaseActivity implements BaseView<String>,
        CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.tv_driverName)
    TextView tv_driverName;
    @BindView(R.id.tv_driverPhone)
    TextView tv_driverPhone;
    @BindView(R.id.tv_unloadWeight)
    TextView tv_unloadWeight;
    @BindView(R.id.tv_carGrad)
    TextView tv_carGrad;
    @BindView(R.id.tv_cargoUnit)
    TextView tv_cargoUnit;
    @BindView(R.id.tv_lastUnloadingTime)
    TextView tv_lastUnloadingTime;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.tv_quantity)
    TextView tv_quantity;
    @BindView(R.id.recycler_receipt)
    RecyclerView recycler_receipt;
    @BindView(R.id.sc_switch1)
    SwitchCompat sc_switch1;
    @BindView(R.id.el_layout1)
    ExpandableLayout el_layout1;
    @BindView(R.id.et_receiptNumber)
    EditText et_receiptNumber;
    @BindView(R.id.recycler_abnormal)
    RecyclerView recycler_abnormal;
    @BindView(R.id.sc_switch2)
    SwitchCompat sc_switch2;
    @BindView(R.id.el_layout2)
    ExpandableLayout el_layout2;
    @BindView(R.id.et_exceptionNotes)
    EditText et_exceptionNotes;
    @BindView(R.id.et_abnormalFee)
    EditText et_abnormalFee;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_otherFee)
    TextView tv_otherFee;

    private BasePresenterImpl mPresenter;
    private ImgListAdapter mImgListAdapter1;
    private ImgListAdapter mImgListAdapter2;
    /**
     * Backs the receipt grid: each uploaded URL in order, plus a trailing "" entry that the
     * adapter shows as the add tile, so it holds one more item than images1.
     */
    public ArrayList<String> mList1 = new ArrayList<>();
    /**
     * Holds only the uploaded receipt image URLs, kept in the same order as mList1, so a grid
     * position is also a valid index here; this list is joined into receiptImgList on save.
     */
    public ArrayList<String> images1 = new ArrayList<>();
    public ArrayList<String> mList2 = new ArrayList<>();
    public ArrayList<String> images2 = new ArrayList<>();
    private WCPopupWindow mWcPopupWindow;
    /**
     * Both grids share this one picker setup, and the request code passed to forResult decides
     * which grid the upload ends up in.
     */
    private PictureSelectionModel mPictureSelectionModel1;
    private String mCode;
    /**
     * Serves as the request code both for opening OtherFeeActivity and for picking an abnormal
     * photo; onActivityResult tells them apart by resultCode.
     */
    public static final int UNLOADING_CONFIRM_CODE = 114;
    /**
     * Holds the extra-fee items sent to and returned from OtherFeeActivity; on save it is
     * serialised to JSON as orderExtraFeeList.
     */
    private ArrayList<OtherBean> mOtherBeans = new ArrayList<>();

    /**
     * Set to 0 or 1 by the two switches in onCheckedChanged and sent as-is on save.
     */
    private int isReceiptReturn = 0;
    private int isAbnormal = 0;
    /**
     * Holds the extra-fee total returned by OtherFeeActivity; it stays 0 until that screen returns
     * OTHER_FEE_CODE.
     */
    private double mExtraFee = 0;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_unloading_confirm;
    }

    @Override
    protected void initView() {
        appBar("卸货确认");

        // Use four-column grids for the read-only fill and sign photos that success later fills.
        RecyclerView.LayoutManager layoutManager1 = new GridLayoutManager(this, 4);
        recyclerView1.setLayoutManager(layoutManager1);
        RecyclerView.LayoutManager layoutManager2 = new GridLayoutManager(this, 4);
        recyclerView2.setLayoutManager(layoutManager2);


        setEditText(et_abnormalFee, 2);
        mCode = getIntent().getStringExtra("code");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        // mParams is shared by every request, so it is cleared first to keep keys from an earlier
        // call, such as "file", out of this one.
        mParams.clear();
        // Fetches this waybill by appending its code to the list URL; the answer fills the views
        // in success.
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL + "/" + mCode, mParams, mHeaders, 200);

        sc_switch1.setOnCheckedChangeListener(this);
        sc_switch2.setOnCheckedChangeListener(this);
        imageSet();

        mWcPopupWindow = new WCPopupWindow(this);
        mWcPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // The popup reports "1" when confirmed, and only then is the unloading sent with
                // isUnloadingConfirm set to 2, the reject value, instead of the 1 that save sends.
                if (object.equals("1")) {
                    // 卸货拒绝
                    showDialog();
                    mParams.clear();
                    mParams.put("code", mCode);
                    mParams.put("isUnloadingConfirm", 2);
                    mPresenter.putData(UrlContent.UNLOADING_CONFIRMATION_URL, mParams, mHeaders, 10);
                }
            }
        });
    }

    @OnClick({R.id.ll_otherFee,R.id.btn_turnDown, R.id.btn_save})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_otherFee:
                Intent intent = new Intent(this, OtherFeeActivity.class);
                // Passes the current fee list so the other-fee screen starts from what was already
                // entered.
                intent.putExtra("bean", mOtherBeans);
                startActivityForResult(intent,UNLOADING_CONFIRM_CODE);
                break;
            case R.id.btn_save:
                // Joins the URLs with a leading comma and then cuts the first character; for
                // example ["a","b"] gives ",a,b" and then "a,b", while an empty list stays ""
                // because the substring is skipped.
                String imageUrl = "";
                for (int i = 0; i < images1.size(); i++)
                    imageUrl = imageUrl + "," + images1.get(i);
                if (!TextUtils.isEmpty(imageUrl))
                    imageUrl = imageUrl.substring(1, imageUrl.length());
                String abnormalImageUrl = "";
                for (int i = 0; i < images2.size(); i++)
                    abnormalImageUrl = abnormalImageUrl + "," + images2.get(i);
                if (!TextUtils.isEmpty(abnormalImageUrl))
                    abnormalImageUrl = abnormalImageUrl.substring(1, abnormalImageUrl.length());

                String receiptNumber = getETString(et_receiptNumber);
                String exceptionNotes = getETString(et_exceptionNotes);
                String abnormalFee = getETString(et_abnormalFee);

                showDialog();
                mParams.clear();
                mParams.put("code", mCode);
                mParams.put("receiptImgList", imageUrl);
                mParams.put("abnormalImgList", abnormalImageUrl);
                // Sends the fee items as one JSON string inside the form parameters, next to
                // extraFee, which is their total as reported back by OtherFeeActivity.
                mParams.put("orderExtraFeeList", JsonUtils.GsonString(mOtherBeans));
                // The value 1 marks a confirmation; the popup path in initView sends 2 for the
                // same endpoint.
                mParams.put("isUnloadingConfirm", 1);
                mParams.put("isReceiptReturn", isReceiptReturn);
                mParams.put("receiptNum", receiptNumber);
                mParams.put("isAbnormal", isAbnormal);
                mParams.put("abnormalRemark", exceptionNotes);
                mParams.put("extraFee", mExtraFee);
                mParams.put("abnormalFee", abnormalFee);
                mPresenter.putData(UrlContent.UNLOADING_CONFIRMATION_URL, mParams, mHeaders, 10);
                break;
            case R.id.btn_turnDown:
                // Only shows the prompt and sends nothing; the reject request goes out from the
                // popup click listener set up in initView.
                mWcPopupWindow.setShow("友情提示", "请严格审核卸车信息，确认无误后点击确定", "", "");
                mWcPopupWindow.showAtLocation(tv_carGrad, Gravity.CENTER, 0, 0);
                break;
        }

    }

    private void imageSet() {
        RecyclerView.LayoutManager layoutManager1 = new GridLayoutManager(this, 4);
        recycler_receipt.setLayoutManager(layoutManager1);
        // Seeds the grid with the "" add-tile entry, which every later insert keeps at the end.
        mList1.add("");
        mImgListAdapter1 = new ImgListAdapter(mList1);
        recycler_receipt.setAdapter(mImgListAdapter1);
        mImgListAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The last position is the add tile; once nine photos are shown the adapter holds
                // images1 without the tile, so this branch can no longer fire and no tenth photo
                // can be picked.
                if (mList1.size() - 1 == position) {
                    //打开相册选择照片
                    mPictureSelectionModel1.forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    //viewpager展示大图
                    mBundle.clear();
                    // Passes images1 rather than mList1, so the add-tile entry never appears in
                    // the full-size viewer; the positions match because the tile is always last.
                    mBundle.putSerializable("imageList", images1);
                    mBundle.putInt("page", position);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
            }
        });
        mImgListAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // At nine photos the adapter shows images1, so both lists are trimmed by
                        // hand and mList1, which still ends with the tile, is put back; for
                        // example deleting position 3 of 9 leaves 8 photos plus the add tile.
                        if (images1.size() == 9) {
                            // 已满9张时未显示添加按钮，删除后恢复为带添加按钮的列表
                            mImgListAdapter1.setShowDelete(false);
                            // 删除掉新数据列表中的所选中的 索引位置图片
                            mList1.remove(position);
                            // 删除掉服务器用于传值的存储图片的全局变量中
                            images1.remove(position);
                            // 此时将新的集合数据重新赋值
                            mImgListAdapter1.setNewData(mList1);
                        } else {
                            // 删除服务器上传值的变量中的图片数据
                            images1.remove(position);
                            // 删除适配器中的数据 执行动画
                            mImgListAdapter1.remove(position);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        //适配照片选择器
        mPictureSelectionModel1 = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true);//同步true或异步false 压缩

        RecyclerView.LayoutManager layoutManager2 = new GridLayoutManager(this, 4);
        recycler_abnormal.setLayoutManager(layoutManager2);
        mList2.add("");
        mImgListAdapter2 = new ImgListAdapter(mList2);
        recycler_abnormal.setAdapter(mImgListAdapter2);
        mImgListAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (mList2.size() - 1 == position) {
                    //打开相册选择照片
                    mPictureSelectionModel1.forResult(UNLOADING_CONFIRM_CODE);
                } else {
                    //viewpager展示大图
                    mBundle.clear();
                    mBundle.putSerializable("imageList", images2);
                    mBundle.putInt("page", position);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
            }
        });
        mImgListAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Mirrors the receipt grid's delete logic for mList2 and images2,
                        // including the switch back to the add-tile list when a full nine-photo
                        // grid loses one.
                        if (images2.size() == 9) {
                            // 已满9张时未显示添加按钮，删除后恢复为带添加按钮的列表
                            mImgListAdapter2.setShowDelete(false);
                            // 删除掉新数据列表中的所选中的 索引位置图片
                            mList2.remove(position);
                            // 删除掉服务器用于传值的存储图片的全局变量中
                            images2.remove(position);
                            // 此时将新的集合数据重新赋值
                            mImgListAdapter2.setNewData(mList2);
                        } else {
                            // 删除服务器上传值的变量中的图片数据
                            images2.remove(position);
                            // 删除适配器中的数据 执行动画
                            mImgListAdapter2.remove(position);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void success(String data) {
        hideDialog();
        // Parses the waybill JSON and reads orderDetail and order from its data.
        WaybillInfoBean waybillInfoBean = JsonUtils.GsonToBean(data, WaybillInfoBean.class);
        WaybillInfoBean.OrderDetailBean orderDetail = waybillInfoBean.getData().getOrderDetail();
        WaybillInfoBean.OrderBean order = waybillInfoBean.getData().getOrder();

        tv_driverName.setText(orderDetail.getDriverName());
        tv_driverPhone.setText(orderDetail.getDriverPhone());
        tv_unloadWeight.setText(orderDetail.getUnloadQuantity());
        tv_cargoUnit.setText("卸货数量（" + getStringText(order.getCoalUnitName()) + "）");
        tv_carGrad.setText(orderDetail.getVehicleLicense());
        tv_lastUnloadingTime.setText(orderDetail.getSignTime());
        // A coal unit of "0" hides rl_layout; any other value leaves it as laid out.
        if (order.getCoalUnit().equals("0"))
            rl_layout.setVisibility(View.GONE);
        tv_quantity.setText(orderDetail.getUnloadQuantity());

        // These photos are only displayed; tapping one opens the viewer at that index over the
        // same list.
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
    public void refresh(String data) {
        hideDialog();
        UploadBean uploadBean = JsonUtils.GsonToBean(data, UploadBean.class);
        final String mData = uploadBean.getData();
        // Inserts the new URL just before the add tile; for example ["a",""] becomes ["a","b",""]
        // while images1 grows to ["a","b"].
        mList1.add(mList1.size() - 1, mData);
        images1.add(mData);
        // At nine photos the adapter switches to images1, which has no add tile, so the grid shows
        // only the photos.
        if (images1.size() == 9) {
            mImgListAdapter1.setShowDelete(true);
            mImgListAdapter1.setNewData(images1);
        } else {
            mImgListAdapter1.setNewData(mList1);
        }
    }

    @Override
    public void loadMore(String data) {
        hideDialog();
        UploadBean uploadBean = JsonUtils.GsonToBean(data, UploadBean.class);
        final String mData = uploadBean.getData();
        // Same insert-before-tile step for the abnormal grid, keeping mList2 one longer than
        // images2 until it reaches nine.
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
    public void failed(String result) {
        hideDialog();
        toastShow(result);
    }

    @Override
    public void others(String result, int code) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(baseBean.msg);
        // Status 0 closes the screen after the message; any other status leaves the user on the
        // form to retry.
        if (baseBean.status == 0) finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sc_switch1:
                el_layout1.setExpanded(isChecked);
                // Checking expands the matching panel and sets the flag to 1; unchecking collapses
                // it and sets 0.
                isReceiptReturn = isChecked ? 1 : 0;
                break;
            case R.id.sc_switch2:
                el_layout2.setExpanded(isChecked);
                isAbnormal = isChecked ? 1 : 0;
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo picks come back as RESULT_OK, while OtherFeeActivity reports through its own
        // OTHER_FEE_CODE result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //图片选择结果回调
                    try {
                        final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // Uses the compressed path because compress(true) is set; an empty
                        // selection or a missing path throws here and ends in the toast instead of
                        // an upload.
                        final File file = new File(selectList.get(0).getCompressPath());
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 201);
                        // Leaves the switch right after the upload is posted, so the toast in the
                        // catch only runs when something in the try threw.
                        break;
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
                case UNLOADING_CONFIRM_CODE:
                    //图片选择结果回调
                    try {
                        final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        final File file = new File(selectList.get(0).getCompressPath());
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        // Identical to the receipt branch except for tag 202, which keeps the
                        // abnormal upload apart from the receipt upload's 201.
                        mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 202);
                        break;
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
            }
        }else if(resultCode == OtherFeeActivity.OTHER_FEE_CODE){
            // 其他费用
            mOtherBeans = (ArrayList<OtherBean>) data.getSerializableExtra("bean");
            // Replaces the fee list and the total with what the other-fee screen returned; a
            // missing extraFee reads as 0.
            mExtraFee = data.getDoubleExtra("extraFee",0);
            // Shows the double as text through string concatenation, so 12.5 shows as "12.5" and 0
            // as "0.0".
            tv_otherFee.setText(mExtraFee + "");
        }

    }
}
