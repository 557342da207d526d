/*
 * Edits the shipper's default order template. On open it fetches four dictionaries (cargo units,
 * loss types, insurance amounts and billing methods) and fills the pickers with them. It then
 * fetches the freight units that match the first cargo unit, and only after that first
 * freight-unit reply does it load any saved template into the form. Every edit goes into one
 * ReleaseSourceBean that mirrors the views, and the single options picker writes into that bean
 * according to the type field. Submitting validates the form, then posts a new template or puts
 * the existing one depending on whether a saved code is held. Resetting deletes the saved template
 * on the server first when one exists, then restores the dictionary defaults locally.
 */
package com.lanvalor.wuCheQC_shipper.home.send_goods.default_setting;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.home.send_goods.CarTypeActivity;
import com.lanvalor.wuCheQC_shipper.home.send_goods.DictBean;
import com.lanvalor.wuCheQC_shipper.home.send_goods.ReleaseSourceBean;
import com.lanvalor.wuCheQC_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;
import com.lanvalor.wuCheQC_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuCheQC_shipper.home.send_goods.goods.SelectGoodsBean;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuCheQC_shipper.x_base.WCPopupWindow;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that receives its presenter's replies as a BaseView and listens to its two bound
 * switches. It uses these request codes: 11 and 12 for dictionary lookups (handled in others), 200
 * for saving, 201 for loading the saved template and 202 for deleting it.
 */
public class DefaultSettingActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {
    /**
     * Confirmation popup shown before a reset; its click listener acts only on the value "1".
     */
    private WCPopupWindow mWCPopupWindow;
    /**
     * Request code for every child screen this activity starts, and also the result code it hands
     * back to its own caller after a successful save.
     */
    public static final int DEFAULT_SETTING_CODE = 123;

    @BindView(R.id.sc_switch1)
    SwitchCompat sc_switch1;
    @BindView(R.id.sc_switch3)
    SwitchCompat sc_switch3;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.et_cargoNumber)
    EditText et_cargoNumber;
    @BindView(R.id.et_unitPriceOfGoods)
    EditText et_unitPriceOfGoods;
    @BindView(R.id.et_reasonableLoss)
    EditText et_reasonableLoss;
    @BindView(R.id.et_freightUnitPrice)
    EditText et_freightUnitPrice;
    @BindView(R.id.et_coalName)
    EditText et_coalName;
    @BindView(R.id.tv_carType)
    TextView tv_carType;
    @BindView(R.id.tv_cargoUnit)
    TextView tv_cargoUnit;
    @BindView(R.id.tv_freightUnit)
    TextView tv_freightUnit;
    @BindView(R.id.tv_insuredAmount)
    TextView tv_insuredAmount;
    @BindView(R.id.tv_billingMethod)
    TextView tv_billingMethod;
    @BindView(R.id.tv_unitPrice)
    TextView tv_unitPrice;
    @BindView(R.id.tv_reasonableLossUnit)
    TextView tv_reasonableLossUnit;
    @BindView(R.id.ll_insured)
    LinearLayout ll_insured;
    @BindView(R.id.et_highestOffer)
    EditText et_highestOffer;
    @BindView(R.id.tv_highestOfferUnit)
    TextView tv_highestOfferUnit;
    @BindView(R.id.ll_highestOfferLayout)
    LinearLayout ll_highestOfferLayout;

    private Intent intent;
    private String mDriverName;
    private String mPartyCode;
    /**
     * 货物转运费单位
     */
    private ArrayList<String> goodsTransferFeeUnits = new ArrayList<>();
    /**
     * 用户合理耗损费用
     */
    private ArrayList<String> limitWastageType = new ArrayList<>();
    /**
     * 运费单位
     */
    private ArrayList<String> isTrunk = new ArrayList<>();
    /**
     * 保险费
     */
    private ArrayList<String> insuranceFee = new ArrayList<>();
    /**
     * 运费结算方式
     */
    private ArrayList<String> billingType = new ArrayList<>();
    /**
     * Created in initView; every request in this screen goes through it with the shared mParams
     * and mHeaders.
     */
    private BasePresenterImpl mPresenter;
    /**
     * Dictionary entries behind the pickers. Each display list holds the names of one of these
     * lists in the same order, so a picker index maps straight back to its entry and code. List 1
     * holds cargo units, 2 loss types, 3 freight units, 4 insurance amounts and 5 billing methods.
     */
    private List<DictBean.DictListBean> mDictList1;
    private List<DictBean.DictListBean> mDictList2;
    private List<DictBean.DictListBean> mDictList3;
    private List<DictBean.DictListBean> mDictList4;
    private List<DictBean.DictListBean> mDictList5;
    /**
     * One picker is reused for all five lists; setPicker swaps its contents before each show.
     */
    private OptionsPickerView<String> mPvOptions;
    /**
     * Which list the picker currently shows, from 0 to 4. It is set just before show, so the
     * selection callback writes into the matching bean fields.
     */
    private int type = 0;
    private ReleaseSourceBean mReleaseSourceBean;
    /**
     * Code of the saved template; empty means none is saved yet. It decides between POST and PUT
     * on commit, and between a server delete and a local-only reset.
     */
    private String mCode = "";

    @Override
    protected int getContentViewX() {
        return R.layout.activity_default_setting;
    }

    @Override
    protected void initView() {
        appBar("默认设置");

        setEditText(et_cargoNumber, 2);
        setEditText(et_unitPriceOfGoods, 2);
        setEditText(et_reasonableLoss, 2);
        setEditText(et_highestOffer, 2);

        // Fresh bean with the insurance, frequent-order and quote flags off, so a template
        // submitted without touching the switches sends "0" for each.
        mReleaseSourceBean = new ReleaseSourceBean();
        mReleaseSourceBean.setIsInsure("0");
        mReleaseSourceBean.setIsOftenOrder("0");
        mReleaseSourceBean.setIsQuote("0");

        // This loading dialog is hidden once the freight-unit lookup (case 12) answers or a
        // failure is reported.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is shared by every request, so it is cleared before each one to drop keys left
        // over from the previous request.
        mParams.clear();
        // Four types in one request. others reads the reply's data by position 0 to 3 in this same
        // order, so reordering this string changes which list each entry fills.
        mParams.put("types", "goodsTransferFeeUnits,limitWastageType,insureType1,billingType");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 11);

        // The picker is built before any click can reach setPicker or show.
        picker();

        // Listeners are attached after the bean's flags are set. Later setChecked calls in refresh
        // and reset therefore also update the bean and the dependent layouts.
        sc_switch1.setOnCheckedChangeListener(this);
        sc_switch3.setOnCheckedChangeListener(this);

        mWCPopupWindow = new WCPopupWindow(this);
        // On "1", a held code causes a delete request with code 202, and the local reset is left
        // to loadMore, which handles that reply. With no saved template, the form is reset
        // directly.
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                if (o.equals("1")) {//重置
                    if (!TextUtils.isEmpty(mCode)) {
                        showDialog();
                        mParams.clear();
                        mParams.put("codes", mCode);
                        mPresenter.deleteData(UrlContent.DEFAULT_SET_ORDER_URL, mParams, mHeaders, 202);
                    } else {
                        reset();
                    }
                }
            }
        });
    }

    /**
     * Counts how many times saved defaults have been requested. It keeps later freight-unit
     * reloads (after a cargo-unit change or a reset) from fetching the saved template again and
     * overwriting the user's edits.
     */
    private int firstEnter = 0;

    /**
     * Builds the shared picker once. Its callback uses type to decide which dictionary the chosen
     * index options1 refers to, copies that entry's code and name into the bean, and updates the
     * matching labels.
     */
    private void picker() {
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {//返回的分别是三个级别的选中位置
                switch (type) {
                    case 0://货物单位
                        // Choosing a cargo unit also rewrites the unit-price suffix and refetches
                        // freight units for that unit. The code-12 reply replaces the freight-unit
                        // list and resets the chosen freight unit to its first entry.
                        mReleaseSourceBean.setCoalUnit(mDictList1.get(options1).getCode());
                        mReleaseSourceBean.setCoalUnitName(mDictList1.get(options1).getName());
                        tv_cargoUnit.setText(mDictList1.get(options1).getName());
                        tv_unitPrice.setText("元/" + mDictList1.get(options1).getName());
                        mParams.clear();
                        // The lookup key is the entry's type joined directly to its code; for
                        // example, type "unit" with code "2" gives "unit2".
                        mParams.put("types", mDictList1.get(options1).getType() + mDictList1.get(options1).getCode());
                        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);
                        break;
                    case 1://合理耗损单位
                        mReleaseSourceBean.setLimitWastageType(mDictList2.get(options1).getCode());
                        mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(options1).getName());
                        tv_reasonableLossUnit.setText(mDictList2.get(options1).getName());
                        // Loss type code "0" disables and clears the amount field, so commit falls
                        // back to sending "0" for the amount.
                        if (mReleaseSourceBean.getLimitWastageType().equals("0")) {
                            et_reasonableLoss.setEnabled(false);
                            et_reasonableLoss.setText("");
                            et_reasonableLoss.setHint("不计");
                        } else {
                            et_reasonableLoss.setEnabled(true);
                            et_reasonableLoss.setHint("请输入合理损耗");
                        }
                        break;
                    case 2://运费单位
                        mReleaseSourceBean.setIsTrunk(mDictList3.get(options1).getCode());
                        mReleaseSourceBean.setIsTrunkName(mDictList3.get(options1).getName());
                        tv_freightUnit.setText(mDictList3.get(options1).getName());
                        // The freight unit also labels the highest-offer field, which is priced in
                        // the same unit.
                        tv_highestOfferUnit.setText(mDictList3.get(options1).getName());
                        break;
                    case 3://保险金额
                        tv_insuredAmount.setText(mDictList4.get(options1).getName());
                        // The insurance entry's code is stored as fee, amount and insurance code
                        // alike.
                        mReleaseSourceBean.setInsuranceFee(mDictList4.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceFeeName(mDictList4.get(options1).getName());
                        mReleaseSourceBean.setInsuranceAmount(mDictList4.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceCode(mDictList4.get(options1).getCode());
                        break;
                    case 4://结算方式
                        tv_billingMethod.setText(mDictList5.get(options1).getName());
                        mReleaseSourceBean.setBillingTypeName(mDictList5.get(options1).getName());
                        mReleaseSourceBean.setBillingType(mDictList5.get(options1).getCode());
                        break;
                    default:
                        break;
                }
            }
        })
                .build();
    }

    /**
     * Hides the soft keyboard first, so it is not left over any picker, popup or child screen this
     * click opens.
     */
    @OnClick({R.id.btn_reset, R.id.ll_layout1, R.id.tv_carType, R.id.tv_cargoUnit, R.id.tv_freightUnit, R.id.tv_insuredAmount, R.id.tv_reasonableLossUnit, R.id.btn_commit, R.id.tv_billingMethod})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        KeyBoardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.ll_layout1:
                intent = new Intent(this, GoodsNameActivity.class);
                // The chosen goods come back through onActivityResult, which branches on the
                // child's result code.
                startActivityForResult(intent, DEFAULT_SETTING_CODE);
                break;
            case R.id.btn_reset://重置
                mWCPopupWindow.setShow("友情提示", "是否重置数据?", "", "");
                mWCPopupWindow.showAtLocation(et_coalName, Gravity.CENTER, 0, 0);
                break;
            case R.id.btn_commit://提交
                // CoalBigType is only set by the goods-name result or by a loaded template, so an
                // empty value means no goods have been chosen yet.
                if (TextUtils.isEmpty(mReleaseSourceBean.getCoalBigType())) {
                    toastShow("请选择货物名称");
                    return;
                }

                String cargoNumber = getETString(et_cargoNumber);
                if (TextUtils.isEmpty(cargoNumber)) {
                    toastShow("请输入货物数量");
                    return;
                }
                mReleaseSourceBean.setWeight(cargoNumber);

                String unitPriceOfGoods = getETString(et_unitPriceOfGoods);
                if (TextUtils.isEmpty(unitPriceOfGoods)) {
                    toastShow("请输入货物单价");
                    return;
                }
                mReleaseSourceBean.setCoalPrice(unitPriceOfGoods);

                String reasonableLoss = getETString(et_reasonableLoss);
                // An empty loss amount, including the disabled "not counted" case, is sent as "0".
                mReleaseSourceBean.setLimitWastageAmount(TextUtils.isEmpty(reasonableLoss) ? "0" : reasonableLoss);

                String freightUnitPrice = getETString(et_freightUnitPrice);
                if (TextUtils.isEmpty(freightUnitPrice)) {
                    toastShow("请输入运费单价");
                    return;
                }
                mReleaseSourceBean.setPrice(freightUnitPrice);

                // Insurance amount gets no dictionary default, so with insurance on the user must
                // pick one unless a loaded template supplied it.
                if (sc_switch1.isChecked() && TextUtils.isEmpty(mReleaseSourceBean.getInsuranceFee())) {
                    toastShow("请选择投保金额");
                    return;
                }

                // With quoting off the max price is "0"; with it on, the typed text is sent as it
                // is, even if empty.
                if (sc_switch3.isChecked()) {
                    String highestOffer = getETString(et_highestOffer);
                    mReleaseSourceBean.setMaxPrice(highestOffer);
                } else {
                    mReleaseSourceBean.setMaxPrice("0");
                }
                String coalName = getETString(et_coalName);
                // An empty coal name is sent as "0", the same fallback used for the loss amount.
                mReleaseSourceBean.setCoalName(TextUtils.isEmpty(coalName) ? "0" : coalName);

                mParams.clear();
                // The whole bean is serialized to JSON and sent under a single parameter.
                mParams.put("orderDefaultDTO", JsonUtils.GsonString(mReleaseSourceBean));
                // No saved code means creating the template with POST; otherwise the existing one
                // is updated with PUT. Both use request code 200.
                if (TextUtils.isEmpty(mCode))
                    mPresenter.postData(UrlContent.DEFAULT_SET_ORDER_URL, mParams, mHeaders, 200);
                else
                    mPresenter.putData(UrlContent.DEFAULT_SET_ORDER_URL, mParams, mHeaders, 200);
                break;
            case R.id.tv_frequentShipments://常发货源
                intent = new Intent(this, FrequentShipmentsActivity.class);
                startActivityForResult(intent, DEFAULT_SETTING_CODE);
                break;
            case R.id.tv_carType://车型
                intent = new Intent(this, CarTypeActivity.class);
                startActivityForResult(intent, DEFAULT_SETTING_CODE);
                break;
            case R.id.tv_cargoUnit://货物转运费单位
                // Each picker opens only after its dictionary names have arrived; before that the
                // tap does nothing.
                if (!goodsTransferFeeUnits.isEmpty()) {
                    type = 0;
                    // Single-level picker; type was set first so the callback maps the chosen
                    // index to mDictList1.
                    mPvOptions.setPicker(goodsTransferFeeUnits, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_reasonableLossUnit://用户合理耗损费用
                if (!limitWastageType.isEmpty()) {
                    type = 1;
                    mPvOptions.setPicker(limitWastageType, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_freightUnit://运费单位
                // isTrunk is filled only by the freight-unit reply, so its contents depend on the
                // currently chosen cargo unit.
                if (!isTrunk.isEmpty()) {
                    type = 2;
                    mPvOptions.setPicker(isTrunk, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_insuredAmount://保险金额
                if (!insuranceFee.isEmpty()) {
                    type = 3;
                    mPvOptions.setPicker(insuranceFee, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_billingMethod://结算方式
                if (!billingType.isEmpty()) {
                    type = 4;
                    mPvOptions.setPicker(billingType, null, null);
                    mPvOptions.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void success(String s) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(s, BaseBean.class);
        toastShow(baseBean.msg);
        setResult(DEFAULT_SETTING_CODE);
        finish();
    }

    @Override
    public void refresh(String s) {
        DefaultSettingBean defaultSettingBean = JsonUtils.GsonToBean(s, DefaultSettingBean.class);
        DefaultSettingBean.DataBean data = defaultSettingBean.getData();

        if (data.getCode() != null) {//有值就给值，没值就传后台默认值

            // Keeping the code makes the next commit a PUT and a reset a server delete.
            mCode = data.getCode();

            mReleaseSourceBean.setCode(data.getCode());

            mReleaseSourceBean.setCoalBigType(data.getCoalBigType());
            mReleaseSourceBean.setCoalBigTypeName(data.getCoalBigTypeName());
            mReleaseSourceBean.setCoalType(data.getCoalType());
            mReleaseSourceBean.setCoalTypeName(data.getCoalTypeName());
            tv_goodsName.setText(mReleaseSourceBean.getCoalTypeName());

            mReleaseSourceBean.setWeight(data.getWeight());
            mReleaseSourceBean.setCoalUnit(data.getCoalUnit());
            mReleaseSourceBean.setCoalUnitName(data.getCoalUnitName());
            et_cargoNumber.setText(mReleaseSourceBean.getWeight());
            tv_cargoUnit.setText(mReleaseSourceBean.getCoalUnitName());

            mReleaseSourceBean.setCoalPrice(data.getCoalPrice());
            et_unitPriceOfGoods.setText(mReleaseSourceBean.getCoalPrice());
            tv_unitPrice.setText("元/" + mReleaseSourceBean.getCoalUnitName());


            mReleaseSourceBean.setLimitWastageAmount(data.getLimitWastageAmount());
            mReleaseSourceBean.setLimitWastageType(data.getLimitWastageType());
            mReleaseSourceBean.setLimitWastageTypeName(data.getLimitWastageTypeName());
            et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
            tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
            // Same rule as picker case 1. The amount is cleared after it was just set, so a stored
            // value is not shown for a not-counted loss type.
            if (mReleaseSourceBean.getLimitWastageType().equals("0")) {
                et_reasonableLoss.setEnabled(false);
                et_reasonableLoss.setHint("不计");
                et_reasonableLoss.setText("");
            } else {
                et_reasonableLoss.setEnabled(true);
                et_reasonableLoss.setHint("请输入合理损耗");
            }

            mReleaseSourceBean.setPrice(data.getPrice());
            mReleaseSourceBean.setIsTrunk(data.getIsTrunk());
            mReleaseSourceBean.setIsTrunkName(data.getIsTrunkName());
            et_freightUnitPrice.setText(mReleaseSourceBean.getPrice());
            tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());

            mReleaseSourceBean.setIsInsure(data.getIsInsure());

            mReleaseSourceBean.setInsuranceFee(data.getInsuranceFee());
            mReleaseSourceBean.setInsuranceFeeName(data.getInsuranceFeeName());
            mReleaseSourceBean.setInsuranceAmount(data.getInsuranceAmount());
            mReleaseSourceBean.setInsuranceCode(data.getInsuranceCode());
            // setChecked fires onCheckedChanged only when the state changes, which then updates
            // ll_insured's visibility and isInsure. Any value other than "0" turns insurance on.
            sc_switch1.setChecked(!data.getIsInsure().equals("0"));
            tv_insuredAmount.setText(mReleaseSourceBean.getInsuranceFeeName());

            mReleaseSourceBean.setPushVehicleUse(data.getPushVehicleUse());
            tv_carType.setText(mReleaseSourceBean.getPushVehicleUse());

            mReleaseSourceBean.setBillingType(data.getBillingType());
            mReleaseSourceBean.setBillingTypeName(data.getBillingTypeName());
            tv_billingMethod.setText(mReleaseSourceBean.getBillingTypeName());

            mReleaseSourceBean.setCoalName(data.getCoalName());
            et_coalName.setText(mReleaseSourceBean.getCoalName());

            // isQuote is converted to text with + "" before storing; only "1" turns the quote
            // switch on.
            mReleaseSourceBean.setIsQuote(data.getIsQuote()+"");
            mReleaseSourceBean.setMaxPrice(data.getMaxPrice());
            sc_switch3.setChecked(mReleaseSourceBean.getIsQuote().equals("1"));
            et_highestOffer.setText(mReleaseSourceBean.getMaxPrice());
            // The highest-offer unit follows the loaded freight unit, matching what picker case 2
            // does.
            tv_highestOfferUnit.setText(mReleaseSourceBean.getIsTrunkName());
        }
    }

    @Override
    public void loadMore(String s) {//删除返回
        hideDialog();

        BaseBean baseBean = JsonUtils.GsonToBean(s, BaseBean.class);
        toastShow(baseBean.msg);

        reset();
    }

    /**
     * Returns the bean and the form to a new-template state. The code is emptied so the next
     * commit POSTs, text fields are cleared, cargo unit, loss type and billing go back to their
     * first dictionary entries when loaded, and every bound switch is turned off.
     */
    private void reset() {
        mCode = "";
        mReleaseSourceBean.setCode("");

        mReleaseSourceBean.setCoalBigType("");
        mReleaseSourceBean.setCoalBigTypeName("");
        mReleaseSourceBean.setCoalType("");
        mReleaseSourceBean.setCoalTypeName("");
        tv_goodsName.setText("");

        mReleaseSourceBean.setWeight("");
        et_cargoNumber.setText("");

        // Dictionaries stay null until the first lookup answers; in that case their units are left
        // unchanged.
        if (mDictList1 != null) {
            mReleaseSourceBean.setCoalUnit(mDictList1.get(0).getCode());
            mReleaseSourceBean.setCoalUnitName(mDictList1.get(0).getName());
            tv_cargoUnit.setText(mDictList1.get(0).getName());
            tv_unitPrice.setText("元/" + mDictList1.get(0).getName());

            mParams.clear();
            mParams.put("types", mDictList1.get(0).getType() + mDictList1.get(0).getCode());
            // Refetches freight units so the list and chosen unit match the restored cargo unit.
            // firstEnter is already past zero, so the saved template is not reloaded.
            mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);
        }
        mReleaseSourceBean.setCoalPrice("");
        et_unitPriceOfGoods.setText("");

        mReleaseSourceBean.setLimitWastageAmount("");
        et_reasonableLoss.setText("");
        if (mDictList2 != null) {
            mReleaseSourceBean.setLimitWastageType(mDictList2.get(0).getCode());
            mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(0).getName());
            tv_reasonableLossUnit.setText(mDictList2.get(0).getName());
        }
        // The loss field is disabled regardless of the first entry's code, just as on first load
        // in others.
        et_reasonableLoss.setEnabled(false);
        et_reasonableLoss.setHint("不计");

        mReleaseSourceBean.setPrice("");
        et_freightUnitPrice.setText("");

        // Set explicitly because setChecked(false) below only notifies the listener when the
        // switch was on.
        mReleaseSourceBean.setIsInsure("0");
        mReleaseSourceBean.setInsuranceFee("");
        mReleaseSourceBean.setInsuranceFeeName("");
        mReleaseSourceBean.setInsuranceAmount("");
        mReleaseSourceBean.setInsuranceCode("");
        sc_switch1.setChecked(false);
        tv_insuredAmount.setText("");

        mReleaseSourceBean.setPushVehicleUse("");
        tv_carType.setText("");

        if (mDictList5 != null) {
            tv_billingMethod.setText(mDictList5.get(0).getName());
            mReleaseSourceBean.setBillingTypeName(mDictList5.get(0).getName());
            mReleaseSourceBean.setBillingType(mDictList5.get(0).getCode());
        }

        mReleaseSourceBean.setCoalName("");
        et_coalName.setText("");

        // Same reason as for isInsure: an already-off quote switch would not reset these through
        // the listener.
        mReleaseSourceBean.setIsQuote("0");
        mReleaseSourceBean.setMaxPrice("0");
        sc_switch3.setChecked(false);
        et_highestOffer.setText("");
    }

    @Override
    public void failed(String s) {
        toastShow(s);
        hideDialog();
    }

    @Override
    public void others(String s, int i) {
        DictBean dictBean;
        int status;
        try {
            dictBean = JsonUtils.GsonToBean(s, DictBean.class);
            status = dictBean.getStatus();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (status == 0) {
            switch (i) {
                case 11:
                    // Data positions follow the types string from initView: 0 cargo units, 1 loss
                    // types, 2 insurance amounts, 3 billing methods.
                    mDictList1 = dictBean.getData().get(0).getDictList();
                    if (mDictList1 != null) {
                        for (int j = 0; j < mDictList1.size(); j++) {
                            goodsTransferFeeUnits.add(mDictList1.get(j).getName());
                        }
                        // The first entry of each list becomes the default in the bean and the
                        // label text.
                        mReleaseSourceBean.setCoalUnit(mDictList1.get(0).getCode());
                        mReleaseSourceBean.setCoalUnitName(mDictList1.get(0).getName());
                        tv_cargoUnit.setText(mDictList1.get(0).getName());
                        tv_unitPrice.setText("元/" + mDictList1.get(0).getName());
                        mParams.clear();
                        mParams.put("types", mDictList1.get(0).getType() + mDictList1.get(0).getCode());
                        // Chains the freight-unit lookup for the default cargo unit; its reply
                        // continues the startup sequence.
                        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);
                    }
                    mDictList2 = dictBean.getData().get(1).getDictList();
                    if (mDictList2 != null) {
                        for (int j = 0; j < mDictList2.size(); j++) {
                            limitWastageType.add(mDictList2.get(j).getName());
                        }
                        mReleaseSourceBean.setLimitWastageType(mDictList2.get(0).getCode());
                        mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(0).getName());
                        tv_reasonableLossUnit.setText(mDictList2.get(0).getName());
                        // The loss field starts disabled with the first loss type, as reset also
                        // does.
                        et_reasonableLoss.setEnabled(false);
                        et_reasonableLoss.setHint("不计");
                    }
                    mDictList4 = dictBean.getData().get(2).getDictList();
                    // Insurance entries only fill the picker; no default is chosen, which is why
                    // commit checks for one.
                    if (mDictList4 != null) {
                        for (int j = 0; j < mDictList4.size(); j++) {
                            insuranceFee.add(mDictList4.get(j).getName());
                        }
                    }
                    mDictList5 = dictBean.getData().get(3).getDictList();
                    if (mDictList5 != null) {
                        for (int j = 0; j < mDictList5.size(); j++) {
                            billingType.add(mDictList5.get(j).getName());
                        }
                        mReleaseSourceBean.setBillingTypeName(mDictList5.get(0).getName());
                        mReleaseSourceBean.setBillingType(mDictList5.get(0).getCode());
                        tv_billingMethod.setText(mDictList5.get(0).getName());
                    }
                    break;
                case 12:
                    // Freight units are the last dictionary step at startup, so the loading dialog
                    // is hidden here.
                    hideDialog();
                    mDictList3 = dictBean.getData().get(0).getDictList();
                    if (mDictList3 != null) {
                        // Cleared first because this list is reloaded on every cargo-unit change,
                        // unlike the lists filled once in case 11.
                        isTrunk.clear();
                        for (int j = 0; j < mDictList3.size(); j++) {
                            isTrunk.add(mDictList3.get(j).getName());
                        }
                        mReleaseSourceBean.setIsTrunk(mDictList3.get(0).getCode());
                        mReleaseSourceBean.setIsTrunkName(mDictList3.get(0).getName());
                        tv_freightUnit.setText(mDictList3.get(0).getName());
                        tv_highestOfferUnit.setText(mDictList3.get(0).getName());
                    }

                    // Only the first freight-unit reply requests the saved template. Loaded values
                    // therefore arrive after the dictionary defaults and overwrite them, rather
                    // than being overwritten by them.
                    if(firstEnter<=0){
                        firstEnter++;

                        mParams.clear();
                        // Fetches the saved template from the "/default" path with request code
                        // 201.
                        mPresenter.getData(UrlContent.DEFAULT_SET_ORDER_URL + "/default", mParams, mHeaders, 201);
                    }
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.sc_switch1:
                ll_insured.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mReleaseSourceBean.setIsInsure(isChecked ? "1" : "0");
                break;
            case R.id.sc_switch2:
                mReleaseSourceBean.setIsOftenOrder(isChecked ? "1" : "0");
                break;
            case R.id.sc_switch3:
                mReleaseSourceBean.setIsQuote(isChecked ? "1" : "0");
                ll_highestOfferLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case GoodsNameActivity.GOODS_NAME_CODE://货物名称
                SelectGoodsBean mSelectGoodsBean = (SelectGoodsBean) data.getSerializableExtra("bean");
                List<SelectGoodsBean.SmallType> smallTypes = mSelectGoodsBean.getSmallTypes();
                String coalTypeName = "", coalType = "";
                // Each name and code gets a leading comma, and the first character is cut off
                // afterwards. For example, names A and B build ",A,B", and substring(1) gives
                // "A,B". Codes are joined the same way and in the same order, so positions match.
                for (int i = 0; i < smallTypes.size(); i++) {
                    coalTypeName = coalTypeName + "," + smallTypes.get(i).getSmallTypeName();
                    coalType = coalType + "," + smallTypes.get(i).getSmallTypeCode();
                }
                // Setting the goods type code here is what lets commit's goods check pass.
                mReleaseSourceBean.setCoalBigTypeName(mSelectGoodsBean.getGoodsTypeName());
                mReleaseSourceBean.setCoalBigType(mSelectGoodsBean.getGoodsTypeCode());
                coalTypeName = coalTypeName.substring(1, coalTypeName.length());
                mReleaseSourceBean.setCoalTypeName(coalTypeName);
                tv_goodsName.setText(coalTypeName);
                coalType = coalType.substring(1, coalType.length());
                mReleaseSourceBean.setCoalType(coalType);
                break;
            case CarTypeActivity.CAR_TYPE_CODE://车型
                // The car type text is both shown and stored as pushVehicleUse.
                String carType = data.getStringExtra("carType");
                tv_carType.setText(carType);
                mReleaseSourceBean.setPushVehicleUse(carType);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GoodsNameActivity.mMap.clear();
        CarTypeActivity.set1.clear();
        CarTypeActivity.set2.clear();
    }
}
