/*
 * Drives the form for publishing a cargo order, or for editing one when the launching Intent
 * carries a record. Several chained dictionary requests fill the option lists. Code 11 loads the
 * unit, insurance and billing lists, then 12 loads the freight units, then 15 loads the loss
 * units, and only after that are any passed-in or default values written onto the form. Every
 * picker, child screen and server reply writes into the single mReleaseSourceBean, and placing the
 * order validates that bean before posting or putting it as JSON. An OCR path uploads a photo and
 * fills the same bean from the recognised record.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.WebActivity;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.home.DistanceBean;
import com.lanvalor.wuCheHFD_shipper.home.common_sit.CommonRouteBean;
import com.lanvalor.wuCheHFD_shipper.home.common_sit.CommonSitActivity;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.default_setting.DefaultSettingActivity;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.default_setting.DefaultSettingBean;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.designated_driver.DriverFragment;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.goods.SelectGoodsBean;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.upstream_customer.UpstreamCustomerActivity;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.upstream_customer.UpstreamCustomerBean;
import com.lanvalor.wuCheHFD_shipper.image.UploadBean;
import com.lanvalor.wuCheHFD_shipper.image.ViewPagerActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.SupplyBean;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.L;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Acts as the BaseView for one presenter, so every network reply for the whole form, whatever its
 * request code, lands in success, refresh, loadMore, failed or others on this instance. It also
 * listens to the three switches and the "other" checkbox.
 */
public class ReleaseSourceActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {

    /**
     * Request code for every child screen started with startActivityForResult. onActivityResult
     * tells those screens apart by resultCode, not by this value.
     */
    public static final int RELEASE_SOURCE_CODE = 100;
    /**
     * Request code for the image picker. onActivityResult checks it together with RESULT_OK before
     * it reads the selected media.
     */
    public static final int RELEASE_SOURCE_PIC_CODE = 129;

    /**
     * ll_layout2 and ll_layout3 are hidden in initView when UrlContent.PARTY_TYPE equals
     * "SHIPMENT", and shown for any other party type.
     */
    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    @BindView(R.id.ll_layout3)
    LinearLayout ll_layout3;

    /*地址*/
    @BindView(R.id.ll_addressLayout)
    LinearLayout ll_addressLayout;
    @BindView(R.id.tv_shipperName)
    TextView tv_shipperName;
    @BindView(R.id.tv_shipperPhone)
    TextView tv_shipperPhone;
    @BindView(R.id.tv_shipperAddress)
    TextView tv_shipperAddress;
    @BindView(R.id.tv_consigneeName)
    TextView tv_consigneeName;
    @BindView(R.id.tv_consigneePhone)
    TextView tv_consigneePhone;
    @BindView(R.id.tv_consigneeAddress)
    TextView tv_consigneeAddress;
    /**
     * Shows the distance from the distance reply with a kilometre suffix, or the raw distance
     * string from an echoed or OCR record.
     */
    @BindView(R.id.tv_distance)
    TextView tv_distance;

    /*货物名称*/
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;

    /*货物数量*/
    @BindView(R.id.et_cargoNumber)
    EditText et_cargoNumber;
    /**
     * Tapping this opens the unit picker (type 0). Its text is also set from the first dictionary
     * entry, the defaults or an echoed record.
     */
    @BindView(R.id.tv_cargoUnit)
    TextView tv_cargoUnit;

    /*货物单价*/
    @BindView(R.id.et_unitPriceOfGoods)
    EditText et_unitPriceOfGoods;
    /**
     * Shows "元/" followed by the current cargo unit name, and is kept in step with tv_cargoUnit
     * wherever that label changes.
     */
    @BindView(R.id.tv_unitPrice)
    TextView tv_unitPrice;

    /*合理损耗*/
    @BindView(R.id.et_reasonableLoss)
    EditText et_reasonableLoss;
    @BindView(R.id.tv_reasonableLossUnit)
    TextView tv_reasonableLossUnit;

    /*运费单价*/
    @BindView(R.id.et_freightUnitPrice)
    EditText et_freightUnitPrice;
    @BindView(R.id.tv_freightUnit)
    TextView tv_freightUnit;

    /*车辆数*/
    @BindView(R.id.et_carNumber)
    EditText et_carNumber;

    /**
     * The loading time text. It is required for placing an order and is set by the time picker
     * when time is 0.
     */
    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;

    /**
     * Insurance switch. When on, an insurance fee must have been picked before the order can be
     * placed.
     */
    @BindView(R.id.sc_switch1)
    SwitchCompat sc_switch1;
    /*投保金额*/
    @BindView(R.id.ll_insured)
    LinearLayout ll_insured;
    @BindView(R.id.tv_insuredAmount)
    TextView tv_insuredAmount;

    /**
     * Expands or collapses mExpandableLayout through onCheckedChanged.
     */
    @BindView(R.id.check_other)
    CheckBox check_other;

    /**
     * Only toggles the bean's isOftenOrder flag between "1" and "0".
     */
    @BindView(R.id.sc_switch2)
    SwitchCompat sc_switch2;

    /*车辆类型*/
    @BindView(R.id.tv_carType)
    TextView tv_carType;

    @BindView(R.id.tv_billingMethod)
    TextView tv_billingMethod;

    @BindView(R.id.tv_upstreamCustomer)
    TextView tv_upstreamCustomer;

    /**
     * Income fee, either typed in or computed by setInFee from the chosen upstream customer's
     * price.
     */
    @BindView(R.id.et_inFee)
    EditText et_inFee;

    /**
     * Quote switch. When on, the highest offer must parse to a number above 0. When off, maxPrice
     * is sent as "0".
     */
    @BindView(R.id.sc_switch3)
    SwitchCompat sc_switch3;
    @BindView(R.id.ll_highestOfferLayout)
    LinearLayout ll_highestOfferLayout;
    @BindView(R.id.et_highestOffer)
    EditText et_highestOffer;
    @BindView(R.id.tv_highestOfferUnit)
    TextView tv_highestOfferUnit;

    @BindView(R.id.et_coalName)
    EditText et_coalName;

    @BindView(R.id.expandable_layout)
    ExpandableLayout mExpandableLayout;

    /**
     * The single order model shared by every handler. The AddRoute result replaces it as a whole
     * with the bean that screen returns, so fields are read from that returned object afterwards.
     */
    private ReleaseSourceBean mReleaseSourceBean;
    /**
     * One options picker shared by five lists. The type field decides which dictionary list the
     * selected index is read from.
     */
    private OptionsPickerView<String> mPvOptions;   //选项选择器
    private Intent intent;
    /**
     * Rebuilt with a new start bound each time a time row is tapped, so loading is bounded below
     * by now and unloading by mCalendar.
     */
    private TimePickerBuilder mTimePickerBuilder;   //时间选择器构造器
    /**
     * Holds the last accepted loading time. It starts at the moment picker() runs, bounds the
     * unloading picker and is checked when an unloading time is confirmed.
     */
    private Calendar mCalendar;
    private TimePickerView mPvTime; //时间选择器
    private BasePresenterImpl mPresenter;
    /**
     * Code of the current cargo unit. It is appended to dictionary query names so the freight and
     * loss lists match that unit.
     */
    private String mUnitCode="";    //货物单位Code

    /**
     * Display names shown by the options picker. Each list is index-aligned with its mDictList, so
     * a picked position maps straight to the same entry's code.
     */
    private ArrayList<String> goodsTransferFeeUnits = new ArrayList<>();    //货物数量单位
    private ArrayList<String> limitWastageType = new ArrayList<>();    //合理损耗单位
    /**
     * Feeds both the freight unit and the highest-offer unit. Cases 12 and 16 clear and refill it
     * whenever the cargo unit changes.
     */
    private ArrayList<String> isTrunk = new ArrayList<>();    //运费单位/最高价单位
    private ArrayList<String> insuranceFee = new ArrayList<>();    //保险金额
    private ArrayList<String> billingType = new ArrayList<>();    //计费类型

    /**
     * Raw dictionary entries: 1 holds cargo units, 2 loss units, 3 freight units, 4 insurance
     * amounts and 5 billing types. They are filled only by the replies to codes 11, 12, 15, 16 and
     * 17.
     */
    private List<DictBean.DictListBean> mDictList1, mDictList2, mDictList3, mDictList4, mDictList5;
    private PictureSelectionModel mPictureSelectionModel;

    /**
     * 0 when the loading-time row was tapped and 1 for the unloading row, read by the time picker
     * callback.
     */
    private int time;
    /**
     * Which list the shared options picker is showing: 0 cargo unit, 1 loss unit, 2 freight unit,
     * 3 insurance, 4 billing. It is set just before each show.
     */
    private int type = 0;

    @BindView(R.id.tv_designatedDriver)
    TextView tv_designatedDriver;

    @BindView(R.id.checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.btn_placeOrder)
    Button btn_placeOrder;

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    /**
     * Last driver picked in the driver screen. It is passed back to DesignatedDriverActivity the
     * next time that screen opens.
     */
    private String mPartyCode;
    private String mDriverName;
    private double mDistance;
    @BindView(R.id.tv_commentSit)
    TextView tv_commentSit;
    @BindView(R.id.tv_addRoute)
    TextView tv_addRoute;

    private OCRPopupWindow mOCRPopupWindow;
    private WCOCRPopupWindow mImgOCRPopupWindow;

    /**
     * Upstream customer charging mode. -1 until a customer is picked. setInFee computes only for 0
     * (price times weight) and 1 (price times weight times distance).
     */
    private int mChargingType = -1;
    /**
     * The upstream customer's unit price used by setInFee.
     */
    private double mPrice;

    /**
     * 1 when the launching Intent asks for an edit. It turns the button label into "修改" and sends
     * the order with PUT instead of POST.
     */
    private int mTypeEcho = 0;
    /**
     * URL returned by the image upload. It is shown in the OCR confirmation popup and sent as
     * imageUrl for recognition.
     */
    private String ocrImageUrl;
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Lets the loss-unit reply (code 15) trigger echoData(null) only on its first arrival. Later
     * unit changes re-run that chain without re-echoing.
     */
    private int firstEnter = 0;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_release_source;
    }

    @Override
    protected void initView() {
        appBar("发布货源");
        // ll_layout2 and the following ll_layout3 are both switched on the same PARTY_TYPE check.
        ll_layout2.setVisibility(UrlContent.PARTY_TYPE.equals("SHIPMENT") ? View.GONE : View.VISIBLE);
        ll_layout3.setVisibility(UrlContent.PARTY_TYPE.equals("SHIPMENT") ? View.GONE : View.VISIBLE);
        setEditText(et_cargoNumber, 2);
        setEditText(et_unitPriceOfGoods, 2);
        setEditText(et_reasonableLoss, 2);
        setEditText(et_highestOffer, 2);
        setEditText(et_inFee, 2);

        // Defaults the three flags to "0" so an untouched form still sends defined insurance,
        // frequent-order and quote values.
        mReleaseSourceBean = new ReleaseSourceBean();
        mReleaseSourceBean.setIsInsure("0");
        mReleaseSourceBean.setIsOftenOrder("0");
        mReleaseSourceBean.setIsQuote("0");

        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is shared by every request, so it is cleared before each use to keep keys from
        // one call out of the next.
        mParams.clear();
        // Asks for three dictionaries in one call. The reply handler reads data index 0, 1 and 2
        // as units, insurance and billing, in the same order as these names.
        mParams.put("types", "goodsTransferFeeUnits,insureType1,billingType");
        mPresenter.getData(UrlContent.DICT_URL,mParams,mHeaders,11);

        // Must run before any click or reply can reach the pickers, since it creates
        // mPictureSelectionModel, mTimePickerBuilder, mCalendar and mPvOptions.
        picker();

        // Listeners are attached before any echoed or default values arrive, so later setChecked
        // calls on these views also run onCheckedChanged and update the bean and visibility.
        sc_switch1.setOnCheckedChangeListener(this);
        sc_switch2.setOnCheckedChangeListener(this);
        sc_switch3.setOnCheckedChangeListener(this);
        check_other.setOnCheckedChangeListener(this);

        // Recomputes the upstream fee after every change to the quantity, including text set by
        // echo, defaults and OCR.
        et_cargoNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setInFee();
            }
        });
        // The single image handed to the viewer when the user chooses to see the OCR template.
        imageUrls.add(UrlContent.OCR_TEMPLATE_URL);
        // Bottom menu for OCR: "0" opens the image picker for RELEASE_SOURCE_PIC_CODE, and "1"
        // opens ViewPagerActivity on the template image at page 0.
        mOCRPopupWindow = new OCRPopupWindow(this);
        mOCRPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                switch (object.toString()) {
                    case "0":
                        mPictureSelectionModel.forResult(RELEASE_SOURCE_PIC_CODE);
                        break;
                    case "1":
                        mBundle.clear();
                        mBundle.putSerializable("imageList", imageUrls);
                        mBundle.putInt("page", 0);
                        openActivity(ViewPagerActivity.class, mBundle);
                    default:
                        break;
                }
            }
        });

        // Confirmation popup shown after the upload. Only a "1" click sends ocrImageUrl to the OCR
        // endpoint as request 14.
        mImgOCRPopupWindow = new WCOCRPopupWindow(this);
        mImgOCRPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                if (object.equals("1")) {
                    showDialog();
                    mParams.clear();
                    mParams.put("imageUrl",ocrImageUrl);
                    mPresenter.putData(UrlContent.OCR_URL,mParams,mHeaders,14);
                }
            }
        });
    }

    /**
     * Builds the reusable pickers: a single-image gallery selector with camera and compression,
     * the time pickers showing year to minute without seconds, and the shared options picker whose
     * callback dispatches on type.
     */
    private void picker() {
        // forResult is called on this model later from the OCR menu. Only the compressed path of
        // the first selected image is used when the result comes back.
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .compress(true)
                .minimumCompressSize(100)
                .synOrAsy(true);

        //时间选择器
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (time == 0) {
                    tv_startTime.setText(getTimeMinute(date) + ":00");
                } else {
                    tv_endTime.setText(getTimeMinute(date) + ":00");
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();

        mCalendar = Calendar.getInstance();
        // This builder, not mPvTime, is what the time rows show, because onClick rebuilds it with
        // a range each time.
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (time == 0) {
                    // Rejects a loading time that lies more than 3600 milliseconds before now. For
                    // example, with now at 10:00:00.000, a pick of 09:59:56 is refused, while
                    // 09:59:57 is accepted and becomes the new mCalendar.
                    if (Calendar.getInstance().getTime().getTime() > date.getTime()+ 3600) {
                        toastShow("装车时间不能小于当前时间");
                    } else {
                        tv_startTime.setText(getTimeMinute(date) + ":00");
                        // Stored so the unloading picker's lower bound and the unloading check
                        // both follow the accepted loading time.
                        mCalendar.setTime(date);
                    }
                } else {
                    // Same 3600 millisecond tolerance, measured against the stored loading time
                    // instead of now.
                    if (mCalendar.getTime().getTime() > date.getTime()+ 3600) {
                        toastShow("卸车时间不能小于当前装车时间");
                    }else {
                        tv_endTime.setText(getTimeMinute(date) + ":00");
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false});

        //选项选择器构造器
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the position in the list that was passed to setPicker, and it
                // indexes the matching mDictList, because each name list was built in the same
                // order.
                switch (type) {
                    case 0:
                        mReleaseSourceBean.setCoalUnit(mDictList1.get(options1).getCode());
                        mReleaseSourceBean.setCoalUnitName(mDictList1.get(options1).getName());

                        tv_cargoUnit.setText(mDictList1.get(options1).getName());
                        tv_unitPrice.setText("元/" + mDictList1.get(options1).getName());

                        mParams.clear();
                        // Changing the cargo unit starts the 12 then 15 chain again. That resets
                        // the freight unit and loss unit to the first entries for the new unit.
                        mUnitCode = mDictList1.get(options1).getCode();
                        // The query name is the entry's type with its code appended. A type "abc"
                        // with code "01" would ask for "abc01".
                        mParams.put("types", mDictList1.get(options1).getType() + mUnitCode);
                        mPresenter.getData(UrlContent.DICT_URL,mParams,mHeaders,12);
                        break;
                    case 1:
                        mReleaseSourceBean.setLimitWastageType(mDictList2.get(options1).getCode());
                        mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(options1).getName());
                        tv_reasonableLossUnit.setText(mDictList2.get(options1).getName());
                        // Here the "not counted" case is found by the name "不计", while refresh,
                        // ocrData and echoData test for the code "0".
                        if (mDictList2.get(options1).getName().equals("不计")) {
                            et_reasonableLoss.setEnabled(false);
                            et_reasonableLoss.setHint("不计");
                            et_reasonableLoss.setText("");
                        } else {
                            et_reasonableLoss.setEnabled(true);
                            et_reasonableLoss.setHint("请输入合理损耗");
                        }
                        break;
                    case 2:
                        mReleaseSourceBean.setIsTrunk(mDictList3.get(options1).getCode());
                        mReleaseSourceBean.setIsTrunkName(mDictList3.get(options1).getName());
                        tv_freightUnit.setText(mDictList3.get(options1).getName());
                        tv_highestOfferUnit.setText(mDictList3.get(options1).getName());
                        break;
                    case 3:
                        // The same dictionary code is stored as the insurance fee, amount and
                        // code. Placing the order checks only that the fee is non-empty.
                        tv_insuredAmount.setText(mDictList4.get(options1).getName());
                        mReleaseSourceBean.setInsuranceFee(mDictList4.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceFeeName(mDictList4.get(options1).getName());

                        mReleaseSourceBean.setInsuranceAmount(mDictList4.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceCode(mDictList4.get(options1).getCode());
                        break;
                    case 4:
                        tv_billingMethod.setText(mDictList5.get(options1).getName());
                        mReleaseSourceBean.setBillingTypeName(mDictList5.get(options1).getName());
                        mReleaseSourceBean.setBillingType(mDictList5.get(options1).getCode());
                        break;
                    default:
                        break;
                }
            }
        }).build();
    }

    @OnClick({R.id.ll_addressLayout, R.id.ll_layout1, R.id.ll_timeLayout1, R.id.ll_timeLayout2, R.id.tv_commentSit, R.id.rl_addRoute,
            R.id.tv_frequentShipments, R.id.tv_right_text, R.id.ll_designatedDriver, R.id.tv_carType, R.id.tv_billingMethod, R.id.tv_insuredAmount,
            R.id.tv_agreement, R.id.btn_placeOrder, R.id.ll_upstreamCustomerLayout, R.id.tv_cargoUnit, R.id.tv_reasonableLossUnit, R.id.tv_freightUnit
            ,R.id.tv_ocr})
    @Override
    public void onClick(View v) {
        // Runs the base class handling first, then hides the keyboard so a picker or popup is not
        // covered.
        super.onClick(v);
        KeyBoardUtils.hideSoftInput(this);
        switch (v.getId()) {
            case R.id.ll_addressLayout: //地址
                intent = new Intent(this, AddRouteActivity.class);
                // The current bean goes to AddRouteActivity, and the ADD_ROUTE_CODE result
                // replaces mReleaseSourceBean with the one it returns.
                intent.putExtra("bean", mReleaseSourceBean);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.ll_layout1:   //货物名称
                intent = new Intent(this, GoodsNameActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.tv_frequentShipments: //常发货源
                intent = new Intent(this, FrequentShipmentsActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.ll_timeLayout1:   //装车时间
                time = 0;
                // Loading is bounded from the current moment, with no upper limit.
                mTimePickerBuilder.setRangDate(Calendar.getInstance(),  null).build().show();
                break;
            case R.id.ll_timeLayout2:   //卸车时间
                time = 1;
                // Unloading is bounded from mCalendar, which is the last accepted loading time or,
                // if none was picked, the time picker() ran.
                mTimePickerBuilder.setRangDate(mCalendar,  null).build().show();
                break;
            case R.id.tv_right_text:    //默认设置
                intent = new Intent(this, DefaultSettingActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.ll_designatedDriver:  //指定司机
                intent = new Intent(this, DesignatedDriverActivity.class);
                // Passes back the previous driver choice. Both extras are null until a DRIVER_CODE
                // result has been received.
                intent.putExtra("partyCode", mPartyCode);
                intent.putExtra("driverName", mDriverName);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.tv_carType:   //车辆类型
                intent = new Intent(this, CarTypeActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.tv_commentSit:    //常用地点
                intent = new Intent(this, CommonSitActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.rl_addRoute:  //添加路线
                intent = new Intent(this, AddRouteActivity.class);
                intent.putExtra("bean", mReleaseSourceBean);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;

            case R.id.tv_billingMethod: // 计费方式
                // Each options picker opens only after its dictionary list has arrived. Until then
                // a tap does nothing.
                if (!billingType.isEmpty()){
                    type = 4;
                    mPvOptions.setPicker(billingType, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_agreement:
                mBundle.clear();
                mBundle.putString("title","物流协议");
                mBundle.putString("url",UrlContent.TRANSFER_AGREEMENT_URL);
                openActivity(WebActivity.class,mBundle);
                break;
            case R.id.tv_cargoUnit:
                if (!goodsTransferFeeUnits.isEmpty()){
                    type = 0;
                    mPvOptions.setPicker(goodsTransferFeeUnits, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_freightUnit:
                if (!isTrunk.isEmpty()){
                    type = 2;
                    mPvOptions.setPicker(isTrunk, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_reasonableLossUnit:
                if (!limitWastageType.isEmpty()){
                    type = 1;
                    mPvOptions.setPicker(limitWastageType, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_insuredAmount:
                if (!insuranceFee.isEmpty()){
                    type = 3;
                    mPvOptions.setPicker(insuranceFee, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_ocr:
                // Anchored to tv_addRoute at the bottom of the screen. The menu itself decides
                // between picking a photo and viewing the template.
                mOCRPopupWindow.showAtLocation(tv_addRoute, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_upstreamCustomerLayout:    //关联上游客户
                // The upstream customer screen needs a route, a quantity and a goods type, in that
                // order, and the first one missing is reported.
                if (TextUtils.isEmpty(mReleaseSourceBean.getShipperSubdivisionCode())) {
                    toastShow("请先选择配送路线");
                } else {
                    String weight = getETString(et_cargoNumber);
                    if (TextUtils.isEmpty(weight)) {
                        toastShow("请先输入货物数量");
                    } else if (TextUtils.isEmpty(mReleaseSourceBean.getCoalType())) {
                        toastShow("请先选择货物名称");
                    } else {
                        intent = new Intent(this, UpstreamCustomerActivity.class);
                        intent.putExtra("shipperSubdivisionCode", mReleaseSourceBean.getShipperSubdivisionCode());
                        intent.putExtra("consigneeSubdivisionCode", mReleaseSourceBean.getConsigneeSubdivisionCode());
                        intent.putExtra("weight", weight);
                        // Distance is the string kept on the bean, which is set by the distance
                        // reply, an echoed record or OCR.
                        intent.putExtra("distance", mReleaseSourceBean.getDistance());
                        intent.putExtra("coalType", mReleaseSourceBean.getCoalType());
                        startActivityForResult(intent, RELEASE_SOURCE_CODE);
                    }
                }
                break;
            case R.id.btn_placeOrder:
                    // The income fee is copied before validation, so even a rejected attempt
                    // leaves it on the bean.
                    String inFee = getETString(et_inFee);
                    mReleaseSourceBean.setInFee(inFee);

                    // Checks run in the order of the form and stop at the first missing field with
                    // a toast. Each passing step writes its value onto the bean before the next
                    // check.
                    if (TextUtils.isEmpty(mReleaseSourceBean.getShipperSubdivisionCode())) {
                        toastShow("请选择配送路线");
                    } else if (TextUtils.isEmpty(mReleaseSourceBean.getCoalBigType())) {
                        toastShow("请选择货物名称");
                    } else {
                        String cargoNumber = getETString(et_cargoNumber);
                        if (TextUtils.isEmpty(cargoNumber)) {
                            toastShow("请输入货物数量");
                        } else {
                            mReleaseSourceBean.setWeight(cargoNumber);
                            String unitPriceOfGoods = getETString(et_unitPriceOfGoods);
                            if (TextUtils.isEmpty(unitPriceOfGoods)) {
                                toastShow("请输入货物单价");
                            } else {
                                mReleaseSourceBean.setCoalPrice(unitPriceOfGoods);
                                String reasonableLoss = getETString(et_reasonableLoss);
                                // An empty reasonable loss, which includes the disabled "not
                                // counted" state, is sent as "0".
                                mReleaseSourceBean.setLimitWastageAmount(TextUtils.isEmpty(reasonableLoss) ? "0" : reasonableLoss);
                                String freightUnitPrice = getETString(et_freightUnitPrice);
                                if (TextUtils.isEmpty(freightUnitPrice)) {
                                    toastShow("请输入运费单价");
                                } else {
                                    mReleaseSourceBean.setPrice(freightUnitPrice);
                                    String carNumber = getETString(et_carNumber);
                                    mReleaseSourceBean.setCoalNumber(getNumber(carNumber));

                                    String startTime = tv_startTime.getText().toString().trim();
                                    if (TextUtils.isEmpty(startTime)) {
                                        toastShow("请选择装车时间");
                                    } else {
                                        mReleaseSourceBean.setLastLoadingTime(startTime);
                                        String endTime = tv_endTime.getText().toString().trim();
                                        if (TextUtils.isEmpty(endTime)) {
                                            toastShow("请选择卸车时间");
                                        } else {
                                            mReleaseSourceBean.setLastUnloadingTime(endTime);

                                            // Because break here leaves the switch, the order is
                                            // not sent. Values copied so far stay on the bean.
                                            if (sc_switch1.isChecked() && TextUtils.isEmpty(mReleaseSourceBean.getInsuranceFee())) {
                                                toastShow("请选择投保金额");
                                                break;
                                            }
                                            if (sc_switch3.isChecked()){
                                                String etString = getETString(et_highestOffer);
                                                // An empty or non-positive offer is rejected. For
                                                // example "0" and "-3" fail, while "12.5" is stored
                                                // as maxPrice.
                                                if (TextUtils.isEmpty(etString) || Double.valueOf(etString) <= 0) {
                                                    toastShow("最高价不能小于0");
                                                    break;
                                                }
                                                mReleaseSourceBean.setMaxPrice(etString);
                                            } else {
                                                mReleaseSourceBean.setMaxPrice("0");
                                            }
                                            //发送网络请求，发布货源
                                            if (mCheckBox.isChecked()) {
                                                String coalName = getETString(et_coalName);
                                                mReleaseSourceBean.setCoalName(coalName);
                                                showDialog();
                                                mParams.clear();
                                                // A new order clears code and is posted. An edit
                                                // keeps the code copied in echoData and is sent with
                                                // PUT to the same URL.
                                                if (mTypeEcho == 0) {
                                                    mReleaseSourceBean.setCode("");
                                                    mParams.put("orderDTO", JsonUtils.GsonString(mReleaseSourceBean));
                                                    mPresenter.postData(UrlContent.PLACE_ORDER_URL, mParams, mHeaders, 200);
                                                } else {
                                                    mParams.put("orderDTO", JsonUtils.GsonString(mReleaseSourceBean));
                                                    mPresenter.putData(UrlContent.PLACE_ORDER_URL, mParams, mHeaders, 200);
                                                }
                                            } else {
                                                toastShow("请阅读并同意《物流协议》");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                break;
        }
    }

    @Override
    public void success(String data){
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void refresh(String data) {
        DefaultSettingBean defaultSettingBean = JsonUtils.GsonToBean(data, DefaultSettingBean.class);
        DefaultSettingBean.DataBean data1 = defaultSettingBean.getData();
        if (data1.getCode() != null) {
            mReleaseSourceBean.setCoalBigType(data1.getCoalBigType());
            mReleaseSourceBean.setCoalBigTypeName(data1.getCoalBigTypeName());
            mReleaseSourceBean.setCoalType(data1.getCoalType());
            mReleaseSourceBean.setCoalTypeName(data1.getCoalTypeName());
            tv_goodsName.setText(mReleaseSourceBean.getCoalTypeName());

            mReleaseSourceBean.setWeight(data1.getWeight());
            mReleaseSourceBean.setCoalUnit(data1.getCoalUnit());
            mReleaseSourceBean.setCoalUnitName(data1.getCoalUnitName());
            // Setting this text fires the quantity watcher, so a computed upstream fee is
            // refreshed with the default weight.
            et_cargoNumber.setText(mReleaseSourceBean.getWeight());
            tv_cargoUnit.setText(mReleaseSourceBean.getCoalUnitName());

            mReleaseSourceBean.setCoalPrice(data1.getCoalPrice());
            et_unitPriceOfGoods.setText(mReleaseSourceBean.getCoalPrice());
            tv_unitPrice.setText("元/" + getStringText(mReleaseSourceBean.getCoalUnitName()));

            mReleaseSourceBean.setLimitWastageAmount(data1.getLimitWastageAmount());
            mReleaseSourceBean.setLimitWastageType(data1.getLimitWastageType());
            mReleaseSourceBean.setLimitWastageTypeName(data1.getLimitWastageTypeName());
            et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
            tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
            // A loss type code of "0" means "not counted", so the field is disabled and emptied
            // even though a default amount was just written into it.
            if (getStringText(mReleaseSourceBean.getLimitWastageType()).equals("0")) {
                et_reasonableLoss.setEnabled(false);
                et_reasonableLoss.setHint("不计");
                et_reasonableLoss.setText("");
            } else {
                et_reasonableLoss.setEnabled(true);
                et_reasonableLoss.setHint("请输入合理损耗");
            }

            mReleaseSourceBean.setPrice(data1.getPrice());
            mReleaseSourceBean.setIsTrunk(data1.getIsTrunk());
            mReleaseSourceBean.setIsTrunkName(data1.getIsTrunkName());
            et_freightUnitPrice.setText(mReleaseSourceBean.getPrice());
            tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());

            mReleaseSourceBean.setIsInsure(data1.getIsInsure());
            mReleaseSourceBean.setInsuranceFee(data1.getInsuranceFee());
            mReleaseSourceBean.setInsuranceFeeName(data1.getInsuranceFeeName());
            mReleaseSourceBean.setInsuranceAmount(data1.getInsuranceAmount());
            mReleaseSourceBean.setInsuranceCode(data1.getInsuranceCode());
            // Switches are set from the flags, and onCheckedChanged then rewrites isInsure and
            // isQuote from the checked state and updates the visibility of the insurance and offer
            // rows.
            sc_switch1.setChecked(!data1.getIsInsure().equals("0"));
            tv_insuredAmount.setText(mReleaseSourceBean.getInsuranceFeeName());

            mReleaseSourceBean.setPushVehicleUse(data1.getPushVehicleUse());
            tv_carType.setText(mReleaseSourceBean.getPushVehicleUse());

            mReleaseSourceBean.setBillingType(data1.getBillingType());
            mReleaseSourceBean.setBillingTypeName(data1.getBillingTypeName());
            tv_billingMethod.setText(mReleaseSourceBean.getBillingTypeName());

            mReleaseSourceBean.setCoalName(data1.getCoalName());
            et_coalName.setText(mReleaseSourceBean.getCoalName());

            // isQuote is turned into a string so the comparison with "1" two lines below works on
            // text.
            mReleaseSourceBean.setIsQuote(data1.getIsQuote()+"");
            mReleaseSourceBean.setMaxPrice(data1.getMaxPrice());
            sc_switch3.setChecked(mReleaseSourceBean.getIsQuote().equals("1"));
            et_highestOffer.setText(mReleaseSourceBean.getMaxPrice());
            tv_highestOfferUnit.setText(mReleaseSourceBean.getIsTrunkName());
        }
    }
    @Override
    public void loadMore(String data) {
        DistanceBean distanceBean = JsonUtils.GsonToBean(data, DistanceBean.class);
        mDistance = distanceBean.getData().getDistance();
        tv_distance.setText(mDistance + "公里");
        // For example, a distance of 12.5 is shown as "12.5公里" and stored as "12.5".
        mReleaseSourceBean.setDistance(mDistance + "");
        setInFee();
    }
    @Override
    public void failed(String msg) {
        toastShow(msg);
        hideDialog();
    }

    @Override
    public void others(String data, int requestCode) {
        switch (requestCode) {
            case 13:
                // Upload finished: the returned URL is kept for the recognition request and
                // previewed in the centred confirmation popup.
                hideDialog();
                UploadBean uploadBean = JsonUtils.GsonToBean(data, UploadBean.class);
                ocrImageUrl = uploadBean.getData();
                mImgOCRPopupWindow.setShow(ocrImageUrl, "", "");
                mImgOCRPopupWindow.showAtLocation(tv_addRoute, Gravity.CENTER, 0, 0);
                break;
            case 11:
                DictBean dictBean;
                // A parse exception or a non-zero status stops the chain here. The option lists
                // stay empty, so the matching pickers will not open.
                try {
                    dictBean = JsonUtils.GsonToBean(data, DictBean.class);
                    if (dictBean.getStatus() != 0) {
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }

                mDictList1 = dictBean.getData().get(0).getDictList();
                if (mDictList1 != null) {
                    for (int i = 0; i < mDictList1.size(); i++) {
                        goodsTransferFeeUnits.add(mDictList1.get(i).getName());
                    }
                    // The first cargo unit becomes the default and drives the freight unit
                    // request, which is why the first entry sets mUnitCode.
                    mReleaseSourceBean.setCoalUnit(mDictList1.get(0).getCode());
                    mUnitCode = mDictList1.get(0).getCode();
                    mReleaseSourceBean.setCoalUnitName(mDictList1.get(0).getName());
                    tv_cargoUnit.setText(mDictList1.get(0).getName());
                    tv_unitPrice.setText("元/" + mDictList1.get(0).getName());
                    mParams.clear();
                    mParams.put("types", mDictList1.get(0).getType()+mDictList1.get(0).getCode());
                    mPresenter.getData(UrlContent.DICT_URL,mParams,mHeaders,12);
                }

                /*投保金额*/
                mDictList4 = dictBean.getData().get(1).getDictList();
                if (mDictList4 != null) {
                    for (int i = 0; i < mDictList4.size(); i++) {
                        insuranceFee.add(mDictList4.get(i).getName());
                    }
                }

                /*计费方式*/
                mDictList5 = dictBean.getData().get(2).getDictList();
                if (mDictList5 != null) {
                    for (int i = 0; i < mDictList5.size(); i++) {
                        billingType.add(mDictList5.get(i).getName());
                    }
                    // The first billing type is preselected so the form sends a billing type even
                    // if the user never opens that picker.
                    mReleaseSourceBean.setBillingTypeName(mDictList5.get(0).getName());
                    mReleaseSourceBean.setBillingType(mDictList5.get(0).getCode());
                    tv_billingMethod.setText(mDictList5.get(0).getName());
                }
                break;
            case 14:
                hideDialog();
                OCRBean ocrBean;
                try{
                    // Recognition failure shows the server message. Success hands the recognised
                    // record to ocrData to fill the form.
                    ocrBean = JsonUtils.GsonToBean(data,OCRBean.class);
                    if (ocrBean.getStatus()!=0) {
                        toastShow(ocrBean.getMsg());
                        break;
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                ocrData(ocrBean.getData());
                L.e(data);
                break;
            // Fills the freight and offer units for the current cargo unit, preselects the first
            // one, then asks for the loss units of the same unit.
            case 12:    //运费单位的网络请求

                try {
                    dictBean = JsonUtils.GsonToBean(data, DictBean.class);
                    if (dictBean.getStatus() != 0) {
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                mDictList3 = dictBean.getData().get(0).getDictList();
                if (mDictList3 != null) {
                    // Cleared first because this reply comes again after every cargo unit change,
                    // and appending would repeat names.
                    isTrunk.clear();
                    for (int i = 0; i < mDictList3.size(); i++) {
                        isTrunk.add(mDictList3.get(i).getName());
                    }
                    mReleaseSourceBean.setIsTrunk(mDictList3.get(0).getCode());
                    mReleaseSourceBean.setIsTrunkName(mDictList3.get(0).getName());
                    tv_freightUnit.setText(mDictList3.get(0).getName());
                    tv_highestOfferUnit.setText(mDictList3.get(0).getName());
                }
                mParams.clear();
                // Uses mUnitCode, which case 11 or a unit pick has just set, so the loss list
                // matches the chosen unit.
                mParams.put("types", "limitWastageType"+mUnitCode);
                mPresenter.getData(UrlContent.DICT_URL,mParams,mHeaders,15);
                break;
            // Edit path: the lists are refilled for the echoed unit without touching the displayed
            // selections, which echoData has already set.
            case 16://编辑进来重新获取数据，不需要更改界面显示
                try {
                    dictBean = JsonUtils.GsonToBean(data, DictBean.class);
                    if (dictBean.getStatus() != 0) {
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                mDictList3 = dictBean.getData().get(0).getDictList();
                if (mDictList3 != null) {
                    isTrunk.clear();
                    for (int i = 0; i < mDictList3.size(); i++) {
                        isTrunk.add(mDictList3.get(i).getName());
                    }
                }
                mParams.clear();
                mParams.put("types", "limitWastageType"+mUnitCode);
                // Continues with code 17 rather than 15, so the echoed loss unit is kept and
                // echoData is not called again.
                mPresenter.getData(UrlContent.DICT_URL,mParams,mHeaders,17);
                break;
            case 17:
                hideDialog();
                try {
                    dictBean = JsonUtils.GsonToBean(data, DictBean.class);
                    if (dictBean.getStatus() != 0) {
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                limitWastageType.clear();
                // Replaces only the loss unit list for the echoed cargo unit. Display and bean
                // stay as echoed.
                mDictList2 = dictBean.getData().get(0).getDictList();
                if (mDictList2 != null) {
                    for (int i = 0; i < mDictList2.size(); i++) {
                        limitWastageType.add(mDictList2.get(i).getName());
                    }
                }
                break;
            case 15:    //合理损耗单位的网络请求
                // Last step of the entry chain. It preselects the first loss unit and disables the
                // amount field with the "not counted" hint, whatever that first entry is named.
                hideDialog();
                try {
                    dictBean = JsonUtils.GsonToBean(data, DictBean.class);
                    if (dictBean.getStatus() != 0) {
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                limitWastageType.clear();
                mDictList2 = dictBean.getData().get(0).getDictList();
                if (mDictList2 != null) {
                    for (int i = 0; i < mDictList2.size(); i++) {
                        limitWastageType.add(mDictList2.get(i).getName());
                    }
                    mReleaseSourceBean.setLimitWastageType(mDictList2.get(0).getCode());
                    mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(0).getName());
                    tv_reasonableLossUnit.setText(mDictList2.get(0).getName());
                    et_reasonableLoss.setEnabled(false);
                    et_reasonableLoss.setHint("不计");
                }
                // The first time this reply arrives, the passed-in or default values are applied.
                // Because this runs after all the dictionary defaults, the echoed values overwrite
                // them rather than being overwritten.
                if (firstEnter<=0) {
                    firstEnter++;
                    echoData(null);
                }
                break;
        }
    }

    /**
     * Copies a recognised record into the bean and the views, and shows the address and goods
     * sections. Unlike echoData it leaves code, insurance, billing type, quote and max price
     * unchanged and does not re-query unit dictionaries.
     */
    private void ocrData(SupplyBean.RecordsBean bean) {
        mReleaseSourceBean.setShipperName(bean.getShipperName());
        mReleaseSourceBean.setShipperPhone(bean.getShipperPhone());
        mReleaseSourceBean.setShipperSubdivisionCode(bean.getShipperSubdivisionCode());
        mReleaseSourceBean.setShipperAddress(bean.getShipperAddress());
        mReleaseSourceBean.setShipperDetailAddress(bean.getShipperDetailAddress());

        mReleaseSourceBean.setConsigneeName(bean.getConsigneeName());
        mReleaseSourceBean.setConsigneePhone(bean.getConsigneePhone());
        mReleaseSourceBean.setConsigneeSubdivisionCode(bean.getConsigneeSubdivisionCode());
        mReleaseSourceBean.setConsigneeAddress(bean.getConsigneeAddress());
        mReleaseSourceBean.setConsigneeDetailAddress(bean.getConsigneeDetailAddress());
        ll_addressLayout.setVisibility(View.VISIBLE);
        // setAddress also requests the distance, so the distance written a few lines below can
        // later be replaced by the distance reply.
        setAddress();

        mReleaseSourceBean.setCoalBigType(bean.getCoalBigType());
        mReleaseSourceBean.setCoalBigTypeName(bean.getCoalBigTypeName());
        mReleaseSourceBean.setCoalType(bean.getCoalType());
        mReleaseSourceBean.setCoalTypeName(bean.getCoalTypeName());
        tv_goodsName.setText(mReleaseSourceBean.getCoalTypeName());

        mReleaseSourceBean.setWeight(bean.getWeight());
        mReleaseSourceBean.setCoalUnit(bean.getCoalUnit());
        mReleaseSourceBean.setCoalUnitName(bean.getCoalUnitName());
        et_cargoNumber.setText(mReleaseSourceBean.getWeight());
        tv_cargoUnit.setText(mReleaseSourceBean.getCoalUnitName());

        mReleaseSourceBean.setCoalPrice(bean.getCoalPrice());
        et_unitPriceOfGoods.setText(mReleaseSourceBean.getCoalPrice());
        tv_unitPrice.setText("元/" + getStringText(mReleaseSourceBean.getCoalUnitName()));

        mReleaseSourceBean.setLimitWastageAmount(bean.getLimitWastageAmount());
        mReleaseSourceBean.setLimitWastageType(bean.getLimitWastageType());
        mReleaseSourceBean.setLimitWastageTypeName(bean.getLimitWastageTypeName());
        et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
        tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
        if (getStringText(mReleaseSourceBean.getLimitWastageType()).equals("0")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("不计");
            et_reasonableLoss.setText("");
        } else {
            et_reasonableLoss.setEnabled(true);
            et_reasonableLoss.setHint("请输入合理损耗");
        }

        mReleaseSourceBean.setPrice(bean.getPrice());
        mReleaseSourceBean.setIsTrunk(bean.getIsTrunk());
        mReleaseSourceBean.setIsTrunkName(bean.getIsTrunkName());
        et_freightUnitPrice.setText(mReleaseSourceBean.getPrice());
        tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());

        mReleaseSourceBean.setCoalNumber(bean.getCoalNumber());
        et_carNumber.setText(mReleaseSourceBean.getCoalNumber());

        mReleaseSourceBean.setLastLoadingTime(bean.getLastLoadingTime());
        mReleaseSourceBean.setLastUnloadingTime(bean.getLastUnloadingTime());
        tv_startTime.setText(mReleaseSourceBean.getLastLoadingTime());
        tv_endTime.setText(mReleaseSourceBean.getLastUnloadingTime());
        mReleaseSourceBean.setDistance(bean.getDistance());
        tv_distance.setText(mReleaseSourceBean.getDistance());
        mExpandableLayout.setExpanded(true);
        //指定司机
        mReleaseSourceBean.setIsTeam(bean.getIsTeam());
        mReleaseSourceBean.setPushTarget(bean.getPushTarget());
        mReleaseSourceBean.setPushTargetName(bean.getPushTargetName());
        tv_designatedDriver.setText(mReleaseSourceBean.getPushTargetName());

        //车辆类型
        mReleaseSourceBean.setPushVehicleUse(bean.getPushVehicleUse());
        tv_carType.setText(mReleaseSourceBean.getPushVehicleUse());

        //上游客户
        mReleaseSourceBean.setUpstreamCode(bean.getUpstreamCode());
        mReleaseSourceBean.setUpstreamName(bean.getUpstreamName());
        tv_upstreamCustomer.setText(mReleaseSourceBean.getUpstreamName());
        mReleaseSourceBean.setInFee(bean.getInFee());
        et_inFee.setText(mReleaseSourceBean.getInFee());

        mReleaseSourceBean.setCoalName(bean.getCoalName());
        et_coalName.setText(mReleaseSourceBean.getCoalName());

        tv_highestOfferUnit.setText(mReleaseSourceBean.getIsTrunkName());
    }

    /**
     * Fills the form from a record: the one in the given result Intent, or the launching Intent's
     * when data is null. With no record it requests the saved default settings instead.
     */
    private void echoData(Intent data) {
        SupplyBean.RecordsBean bean;
        if (data == null) {
            bean = (SupplyBean.RecordsBean) getIntent().getSerializableExtra("bean");
        } else {
            bean = (SupplyBean.RecordsBean) data.getSerializableExtra("bean");
        }
        // A missing record means a fresh order, so the defaults request is sent and its reply is
        // applied by refresh.
        if (bean == null) {
            mParams.clear();
            mPresenter.getData(UrlContent.DEFAULT_SET_ORDER_URL+"/default", mParams,mHeaders,201);
        } else {
            // The edit mode is always read from the launching Intent, even when the record came
            // from a frequent-shipments result.
            mTypeEcho = getIntent().getIntExtra("type",0);
            if (mTypeEcho == 1) {
                btn_placeOrder.setText("修改");
            }
            // Keeping the record code lets an edit be sent with PUT against it. A new order clears
            // it again just before posting.
            mReleaseSourceBean.setCode(bean.getCode());

            mReleaseSourceBean.setShipperName(bean.getShipperName());
            mReleaseSourceBean.setShipperPhone(bean.getShipperPhone());
            mReleaseSourceBean.setShipperSubdivisionCode(bean.getShipperSubdivisionCode());
            mReleaseSourceBean.setShipperAddress(bean.getShipperAddress());
            mReleaseSourceBean.setShipperDetailAddress(bean.getShipperDetailAddress());

            mReleaseSourceBean.setConsigneeName(bean.getConsigneeName());
            mReleaseSourceBean.setConsigneePhone(bean.getConsigneePhone());
            mReleaseSourceBean.setConsigneeSubdivisionCode(bean.getConsigneeSubdivisionCode());
            mReleaseSourceBean.setConsigneeAddress(bean.getConsigneeAddress());
            mReleaseSourceBean.setConsigneeDetailAddress(bean.getConsigneeDetailAddress());
            ll_addressLayout.setVisibility(View.VISIBLE);
            setAddress();

            mReleaseSourceBean.setCoalBigType(bean.getCoalBigType());
            mReleaseSourceBean.setCoalBigTypeName(bean.getCoalBigTypeName());
            mReleaseSourceBean.setCoalType(bean.getCoalType());
            mReleaseSourceBean.setCoalTypeName(bean.getCoalTypeName());
            tv_goodsName.setText(mReleaseSourceBean.getCoalTypeName());

            mReleaseSourceBean.setWeight(bean.getWeight());
            mReleaseSourceBean.setCoalUnit(bean.getCoalUnit());
            mReleaseSourceBean.setCoalUnitName(bean.getCoalUnitName());
            et_cargoNumber.setText(mReleaseSourceBean.getWeight());
            tv_cargoUnit.setText(mReleaseSourceBean.getCoalUnitName());

            mReleaseSourceBean.setCoalPrice(bean.getCoalPrice());
            et_unitPriceOfGoods.setText(mReleaseSourceBean.getCoalPrice());
            tv_unitPrice.setText("元/" + getStringText(mReleaseSourceBean.getCoalUnitName()));

            mReleaseSourceBean.setLimitWastageAmount(bean.getLimitWastageAmount());
            mReleaseSourceBean.setLimitWastageType(bean.getLimitWastageType());
            mReleaseSourceBean.setLimitWastageTypeName(bean.getLimitWastageTypeName());
            et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
            tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
            if (getStringText(mReleaseSourceBean.getLimitWastageType()).equals("0")) {
                et_reasonableLoss.setEnabled(false);
                et_reasonableLoss.setHint("不计");
                et_reasonableLoss.setText("");
            } else {
                et_reasonableLoss.setEnabled(true);
                et_reasonableLoss.setHint("请输入合理损耗");
            }

            // The echoed unit becomes current, and the unit lists are refetched for it through
            // code 16 when the cargo unit dictionary has already arrived.
            mUnitCode = mReleaseSourceBean.getCoalUnit();
            if (mDictList1 != null) {
                mParams.clear();
                // Builds the query from the first cargo unit entry's type plus the echoed unit
                // code, the same way a unit pick does.
                mParams.put("types", mDictList1.get(0).getType()+mUnitCode);
                mPresenter.getData(UrlContent.DICT_URL,mParams,mHeaders,16);
            }

            mReleaseSourceBean.setPrice(bean.getPrice());
            mReleaseSourceBean.setIsTrunk(bean.getIsTrunk());
            mReleaseSourceBean.setIsTrunkName(bean.getIsTrunkName());
            et_freightUnitPrice.setText(mReleaseSourceBean.getPrice());
            tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());

            mReleaseSourceBean.setCoalNumber(bean.getCoalNumber());
            et_carNumber.setText(mReleaseSourceBean.getCoalNumber());

            mReleaseSourceBean.setLastLoadingTime(bean.getLastLoadingTime());
            mReleaseSourceBean.setLastUnloadingTime(bean.getLastUnloadingTime());
            tv_startTime.setText(mReleaseSourceBean.getLastLoadingTime());
            tv_endTime.setText(mReleaseSourceBean.getLastUnloadingTime());
            mReleaseSourceBean.setDistance(bean.getDistance());
            tv_distance.setText(mReleaseSourceBean.getDistance());
            mExpandableLayout.setExpanded(true);

            //保险
            mReleaseSourceBean.setIsInsure(bean.getIsInsure());
            mReleaseSourceBean.setInsuranceFee(bean.getInsuranceFee());
            mReleaseSourceBean.setInsuranceFeeName(bean.getInsuranceFeeName());
            mReleaseSourceBean.setInsuranceAmount(bean.getInsuranceAmount());
            mReleaseSourceBean.setInsuranceCode(bean.getInsuranceCode());
            // If getIsInsure() returns null this comparison throws, so echoed records are expected
            // to carry the insurance flag.
            sc_switch1.setChecked(!bean.getIsInsure().equals("0"));
            tv_insuredAmount.setText(mReleaseSourceBean.getInsuranceFeeName());

            //指定司机
            mReleaseSourceBean.setIsTeam(bean.getIsTeam());
            mReleaseSourceBean.setPushTarget(bean.getPushTarget());
            mReleaseSourceBean.setPushTargetName(bean.getPushTargetName());
            tv_designatedDriver.setText(mReleaseSourceBean.getPushTargetName());

            //车辆类型
            mReleaseSourceBean.setPushVehicleUse(bean.getPushVehicleUse());
            tv_carType.setText(mReleaseSourceBean.getPushVehicleUse());

            //计费方式
            mReleaseSourceBean.setBillingType(bean.getBillingType());
            mReleaseSourceBean.setBillingTypeName(bean.getBillingTypeName());
            tv_billingMethod.setText(mReleaseSourceBean.getBillingTypeName());

            //关联上游客户
            mReleaseSourceBean.setUpstreamCode(bean.getUpstreamCode());
            mReleaseSourceBean.setUpstreamName(bean.getUpstreamName());
            tv_upstreamCustomer.setText(mReleaseSourceBean.getUpstreamName());
            mReleaseSourceBean.setInFee(bean.getInFee());
            et_inFee.setText(mReleaseSourceBean.getInFee());

            mReleaseSourceBean.setCoalName(bean.getCoalName());
            et_coalName.setText(mReleaseSourceBean.getCoalName());

            mReleaseSourceBean.setIsQuote(bean.getIsQuote()+"");
            mReleaseSourceBean.setMaxPrice(bean.getMaxPrice());
            sc_switch3.setChecked(mReleaseSourceBean.getIsQuote().equals("1"));
            et_highestOffer.setText(mReleaseSourceBean.getMaxPrice());
            tv_highestOfferUnit.setText(mReleaseSourceBean.getIsTrunkName());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.check_other:
                mExpandableLayout.setExpanded(isChecked);
                break;
            case R.id.sc_switch1:   //是否保险
                // The insured amount row is shown only while insurance is on. Turning it off keeps
                // any insurance fee already picked on the bean.
                ll_insured.setVisibility(!isChecked ? View.GONE : View.VISIBLE);
                mReleaseSourceBean.setIsInsure(isChecked ? "1" : "0");
                break;
            case R.id.sc_switch2:
                mReleaseSourceBean.setIsOftenOrder(isChecked ? "1" : "0");
                break;
            case R.id.sc_switch3: //是否报价
                mReleaseSourceBean.setIsQuote(isChecked ? "1" : "0");
                // Hides the highest-offer row when quoting is off. Placing the order then sends
                // maxPrice "0".
                ll_highestOfferLayout.setVisibility(!isChecked ? View.GONE : View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String carType;
        if (resultCode == Activity.RESULT_OK && requestCode == RELEASE_SOURCE_PIC_CODE) {
            try{
                // Any failure reading the selection or its compressed path, or a missing
                // selection, ends in the unsupported-format toast and no upload.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                File file = new File(selectList.get(0).getCompressPath());
                showDialog();
                mParams.clear();
                mParams.put("file", file);
                mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders,13);
            } catch (Exception e) {
                toastShow("上传图片失败，不支持的图片格式");
                e.printStackTrace();
            }
        } else {
            switch (resultCode) {
                case FrequentShipmentsActivity.FREQUENT_SHIPMENTS_CODE://回显货源数据
                    echoData(data);
                    break;
                case GoodsNameActivity.GOODS_NAME_CODE:
                    // Builds comma-joined names and codes from the picked small types. With "A"
                    // and "B" the loop yields ",A,B" and substring(1) leaves "A,B". At least one
                    // small type is assumed.
                    SelectGoodsBean mSelectGoodsBean = (SelectGoodsBean) data.getSerializableExtra("bean");
                    String name = "";
                    String code = "";
                    List<SelectGoodsBean.SmallType> smallTypes = mSelectGoodsBean.getSmallTypes();

                    for (int i = 0; i < smallTypes.size(); i++) {
                        name += "," + smallTypes.get(i).getSmallTypeName();
                        code += "," + smallTypes.get(i).getSmallTypeCode();
                    }
                    mReleaseSourceBean.setCoalBigTypeName(mSelectGoodsBean.getGoodsTypeName());
                    mReleaseSourceBean.setCoalBigType(mSelectGoodsBean.getGoodsTypeCode());
                    name = name.substring(1, name.length());
                    mReleaseSourceBean.setCoalTypeName(name);
                    tv_goodsName.setText(name);
                    code = code.substring(1, code.length());
                    mReleaseSourceBean.setCoalType(code);
                    break;
                case CarTypeActivity.CAR_TYPE_CODE:   //车辆类型
                    carType = data.getStringExtra("carType");
                    tv_carType.setText(carType);
                    mReleaseSourceBean.setPushVehicleUse(carType);
                    break;
                case AddRouteActivity.ADD_ROUTE_CODE:   //添加路线
                    ll_addressLayout.setVisibility(View.VISIBLE);
                    // The returned bean replaces the whole model. The buttons are then restyled so
                    // "add route" shows as the active choice and "common site" as inactive.
                    mReleaseSourceBean = (ReleaseSourceBean) data.getSerializableExtra("bean");
                    tv_commentSit.setTextColor(getResources().getColor(R.color.x_blue));
                    tv_commentSit.setBackgroundResource(R.drawable.shape_hollow_color1_5);
                    tv_addRoute.setTextColor(getResources().getColor(R.color.x_white));
                    tv_addRoute.setBackgroundResource(R.drawable.shape_fill_blue_5);
                    setAddress();
                    break;
                case CommonSitActivity.COMMON_SIT_CODE:   //常用地点
                    ll_addressLayout.setVisibility(View.VISIBLE);
                    CommonRouteBean commonRouteBean = (CommonRouteBean) data.getSerializableExtra("bean");
                    mReleaseSourceBean.setShipperName(commonRouteBean.getConsignorName());
                    mReleaseSourceBean.setShipperPhone(commonRouteBean.getConsignorPhone());
                    mReleaseSourceBean.setShipperAddress(commonRouteBean.getConsignorAddress());
                    mReleaseSourceBean.setShipperDetailAddress(commonRouteBean.getConsignorDetailAddress());
                    // A common route's county codes fill the subdivision codes, which later gate
                    // the upstream customer screen and order placement.
                    mReleaseSourceBean.setShipperSubdivisionCode(commonRouteBean.getConsignorCountyCode());

                    mReleaseSourceBean.setConsigneeName(commonRouteBean.getConsigneeName());
                    mReleaseSourceBean.setConsigneePhone(commonRouteBean.getConsigneePhone());
                    mReleaseSourceBean.setConsigneeAddress(commonRouteBean.getConsigneeAddress());
                    mReleaseSourceBean.setConsigneeDetailAddress(commonRouteBean.getConsigneeDetailAddress());
                    mReleaseSourceBean.setConsigneeSubdivisionCode(commonRouteBean.getConsigneeCountyCode());
                    // The opposite highlighting from the AddRoute case, marking the common site as
                    // the active source of the route.
                    tv_commentSit.setTextColor(getResources().getColor(R.color.x_white));
                    tv_commentSit.setBackgroundResource(R.drawable.shape_fill_blue_5);
                    tv_addRoute.setTextColor(getResources().getColor(R.color.x_blue));
                    tv_addRoute.setBackgroundResource(R.drawable.shape_hollow_color1_5);
                    setAddress();
                    break;
                case DriverFragment.DRIVER_CODE:   //指定司机
                    mPartyCode = data.getStringExtra("partyCode");
                    mDriverName = data.getStringExtra("driverName");
                    tv_designatedDriver.setText(mDriverName);
                    // isTeam "0" marks a single driver as the push target, while TEAM_CODE below
                    // stores "1" for a team.
                    mReleaseSourceBean.setIsTeam("0");
                    mReleaseSourceBean.setPushTarget(mPartyCode);
                    mReleaseSourceBean.setPushTargetName(mDriverName);
                    break;
                case DesignatedDriverActivity.TEAM_CODE://自营车队 回调
                    String teamCode = data.getStringExtra("teamCode");
                    String teamName = data.getStringExtra("teamName");
                    tv_designatedDriver.setText(teamName);
                    mReleaseSourceBean.setIsTeam("1");
                    mReleaseSourceBean.setPushTarget(teamCode);
                    mReleaseSourceBean.setPushTargetName(teamName);
                    break;
                case UpstreamCustomerActivity.UPSTREAM_CUSTOMER_CODE:   //关联上游客户
                    // Takes the customer's total fee as the income fee, then stores its price and
                    // charging mode so setInFee can recompute the fee from the current weight and
                    // distance.
                    UpstreamCustomerBean.RecordsBean recordsBean = (UpstreamCustomerBean.RecordsBean) data.getSerializableExtra("data");
                    mReleaseSourceBean.setUpstreamCode(recordsBean.getUserCode());
                    mReleaseSourceBean.setUpstreamName(recordsBean.getUpstreamCustomerName());
                    mReleaseSourceBean.setInFee(recordsBean.getAllFee() + "");
                    tv_upstreamCustomer.setText(recordsBean.getUpstreamCustomerName());
                    et_inFee.setText(mReleaseSourceBean.getInFee());

                    mPrice = recordsBean.getPrice();
                    mChargingType = recordsBean.getChargingType();
                    et_inFee.setText(mReleaseSourceBean.getInFee());
                    // For charging modes 0 and 1 this overwrites the total fee just shown with the
                    // computed one. Other modes keep the total fee.
                    setInFee();
                    break;
                case DefaultSettingActivity.DEFAULT_SETTING_CODE:
                    // The default settings were changed in the child screen, so they are fetched
                    // again and reapplied through refresh.
                    mParams.clear();
                    mPresenter.getData(UrlContent.DEFAULT_SET_ORDER_URL+"/default", mParams,mHeaders,201);
                    break;
            }
        }
    }

    /**
     * Shows both parties from the bean, joining address and detail address with null parts shown
     * through getStringText. It then asks the server for the distance between the two addresses.
     */
    private void setAddress() {
        tv_shipperName.setText(mReleaseSourceBean.getShipperName());
        tv_shipperPhone.setText(mReleaseSourceBean.getShipperPhone());
        tv_shipperAddress.setText(getStringText(mReleaseSourceBean.getShipperAddress()) + getStringText(mReleaseSourceBean.getShipperDetailAddress()));
        tv_consigneeName.setText(mReleaseSourceBean.getConsigneeName());
        tv_consigneePhone.setText(mReleaseSourceBean.getConsigneePhone());
        tv_consigneeAddress.setText(getStringText(mReleaseSourceBean.getConsigneeAddress()) + getStringText(mReleaseSourceBean.getConsigneeDetailAddress()));

        // These joins use the raw values, so unlike the text shown above a null part would be sent
        // as the text "null".
        getDistance(mReleaseSourceBean.getShipperAddress() + mReleaseSourceBean.getShipperDetailAddress(), mReleaseSourceBean.getConsigneeAddress() + mReleaseSourceBean.getConsigneeDetailAddress());
    }

    /**
     * Computes the income fee from the upstream customer's price. Mode 0 gives price times weight,
     * and mode 1 also multiplies by distance. For example, a price of 5 and a weight of 30 give
     * "150.0", and with a distance of 12.5 mode 1 gives "1875.0".
     */
    public void setInFee() {
        // Mode -1 (no customer yet) and mode 2 leave the fee as typed or as returned by the
        // customer screen.
        if (mChargingType != -1 && mChargingType != 2) {
            String cargoNumber = getETString(et_cargoNumber);
            double weight = 0;
            // An empty quantity counts as 0, so the fee becomes "0.0" instead of failing to parse.
            if (!TextUtils.isEmpty(cargoNumber)) {
                weight = Double.valueOf(cargoNumber);
            }
            if (mChargingType == 0) {
                mReleaseSourceBean.setInFee((mPrice * weight) + "");
            }
            if (mChargingType == 1) {
                mReleaseSourceBean.setInFee((mPrice * weight * mDistance) + "");
            }
            // Writes the result back into the field, so a later order placement reads the computed
            // fee.
            et_inFee.setText(mReleaseSourceBean.getInFee());
        }
    }

    /**
     * Both addresses are sent together. The reply's distance is applied by loadMore and feeds
     * charging mode 1.
     */
    private void getDistance(String shipperAddress, String consigneeAddress) {
        mParams.clear();
        mParams.put("shipperAddress", shipperAddress);
        mParams.put("consigneeAddress", consigneeAddress);
        mPresenter.postData(UrlContent.GET_DISTANCE_URL, mParams, mHeaders, 202);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GoodsNameActivity.mMap.clear();
        CarTypeActivity.set1.clear();
        CarTypeActivity.set2.clear();
    }
}
