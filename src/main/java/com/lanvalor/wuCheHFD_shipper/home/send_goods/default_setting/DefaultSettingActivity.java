/*
 * Edits a shipper's default order template: the screen loads dictionary option lists from the
 * server, pre-fills the form with any previously saved default, and saves, updates or deletes that
 * default. Startup runs a chain: a dictionary request (index 11) fills the unit, loss, insurance
 * and billing lists, then requests the freight-unit list for the chosen cargo unit (index 12), and
 * the first of those replies triggers one fetch of the saved default. All edits collect in one
 * ReleaseSourceBean, which commit sends as JSON. mCode decides whether commit posts or puts, and
 * whether reset deletes on the server or only clears the form. A single options picker serves five
 * lists, and the type field tells its callback which list is showing.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods.default_setting;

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

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.CarTypeActivity;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.DictBean;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.ReleaseSourceBean;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.goods.SelectGoodsBean;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCPopupWindow;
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

public class DefaultSettingActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {

    /**
     * Used as the request code when opening child screens and as the result code set on a
     * successful save, so a caller can check for it.
     */
    public static final int DEFAULT_SETTING_CODE = 123;

    @BindView(R.id.et_coalName)
    EditText et_coalName;
    @BindView(R.id.sc_switch1)
    SwitchCompat sc_switch1;
    @BindView(R.id.ll_insured)
    LinearLayout ll_insured;
    @BindView(R.id.sc_switch3)
    SwitchCompat sc_switch3;
    @BindView(R.id.ll_highestOfferLayout)
    LinearLayout ll_highestOfferLayout;
    @BindView(R.id.et_highestOffer)
    EditText et_highestOffer;
    @BindView(R.id.et_reasonableLoss)
    EditText et_reasonableLoss;
    @BindView(R.id.et_freightUnitPrice)
    EditText et_freightUnitPrice;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.et_cargoNumber)
    EditText et_cargoNumber;
    @BindView(R.id.tv_cargoUnit)
    TextView tv_cargoUnit;
    @BindView(R.id.et_unitPriceOfGoods)
    EditText et_unitPriceOfGoods;
    @BindView(R.id.tv_unitPrice)
    TextView tv_unitPrice;
    @BindView(R.id.tv_reasonableLossUnit)
    TextView tv_reasonableLossUnit;
    @BindView(R.id.tv_insuredAmount)
    TextView tv_insuredAmount;
    @BindView(R.id.tv_freightUnit)
    TextView tv_freightUnit;
    @BindView(R.id.tv_highestOfferUnit)
    TextView tv_highestOfferUnit;
    @BindView(R.id.tv_carType)
    TextView tv_carType;
    @BindView(R.id.tv_billingMethod)
    TextView tv_billingMethod;

    /**
     * Display names fed to the shared picker. Each list runs parallel to its mDictList, so a
     * picked index maps straight to a dictionary entry. goodsTransferFeeUnits, limitWastageType,
     * insuranceFee and billingType are filled once from the index-11 reply. isTrunk is rebuilt on
     * every index-12 reply.
     */
    private ArrayList<String> goodsTransferFeeUnits = new ArrayList<>();
    private ArrayList<String> limitWastageType = new ArrayList<>();
    private ArrayList<String> isTrunk = new ArrayList<>();
    private ArrayList<String> insuranceFee = new ArrayList<>();
    private ArrayList<String> billingType = new ArrayList<>();

    /**
     * Dictionary entries behind the picker lists: 1 cargo units, 2 loss types, 3 freight units for
     * the current cargo unit, 4 insurance amounts, 5 billing types. They stay null until their
     * reply arrives, which is why reset checks them before reading entry 0.
     */
    private List<DictBean.DictListBean> mDictList1, mDictList2, mDictList3, mDictList4, mDictList5;
    private BasePresenterImpl mPresenter;
    private Intent intent;
    private OptionsPickerView<String> mPvOptions;
    private WCPopupWindow mWCPopupWindow;
    private ReleaseSourceBean mReleaseSourceBean;
    /**
     * Which list the shared picker currently shows: 0 cargo unit, 1 loss type, 2 freight unit, 3
     * insurance, 4 billing. It must be set before show() so that onOptionsSelect writes to the
     * right fields.
     */
    private int type = 0;
    /**
     * Server code of the saved default. Empty means none exists yet, so commit posts a new one and
     * reset only clears the form. A non-empty value makes commit a PUT and reset a server delete.
     */
    private String mCode = "";
    /**
     * Lets only the first index-12 reply request the saved default, because cargo-unit changes and
     * reset also trigger index-12 requests.
     */
    private int firstEnter = 0;
    private String mDriverName,mPartyCode;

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
        mReleaseSourceBean = new ReleaseSourceBean();
        // Flags start at "0", so a commit without touching any switch sends insurance,
        // frequent-order and quote as off.
        mReleaseSourceBean.setIsInsure("0");
        mReleaseSourceBean.setIsOftenOrder("0");
        mReleaseSourceBean.setIsQuote("0");
        // The loading dialog opened here is closed by the index-12 branch of others() or by
        // failed().
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is an inherited map shared by every request in this screen, so it is cleared
        // before each one to drop keys left from the previous call.
        mParams.clear();
        mParams.put("types", "goodsTransferFeeUnits,limitWastageType,insureType1,billingType");
        // Index 11 starts the startup chain. others() handles this dictionary reply by its index
        // and answers it with the index-12 request.
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 11);
        // The picker has to exist before any list can be shown. It is built once and refilled with
        // setPicker for each list.
        picker();
        sc_switch1.setOnCheckedChangeListener(this);
        sc_switch3.setOnCheckedChangeListener(this);
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // Only the value "1" from the popup goes on to a reset. Any other value leaves the
                // form as it is.
                if (object.equals("1")) {
                    // With a saved default, the server copy is deleted under index 202. Without
                    // one, only the local form is reset.
                    if (!TextUtils.isEmpty(mCode)) {
                        showDialog();
                        mParams.clear();
                        mParams.put("codes", mCode);
                        mPresenter.deleteData(UrlContent.DEFAULT_SET_ORDER_URL, mParams, mHeaders, 202);
                    } else
                        reset();
                }
            }
        });
    }

    /**
     * 单位、投保金额、计费方式选择弹窗
     */
    private void picker() {
        // One listener serves all five lists. options1 is the chosen row, and it indexes the
        // matching mDictList because each name list was built from that list in the same order.
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                switch (type) {
                    case 0:
                        mReleaseSourceBean.setCoalUnit(mDictList1.get(options1).getCode());
                        mReleaseSourceBean.setCoalUnitName(mDictList1.get(options1).getName());
                        tv_cargoUnit.setText(mDictList1.get(options1).getName());
                        tv_unitPrice.setText("元/" + mDictList1.get(options1).getName());
                        mParams.clear();
                        // Changing the cargo unit reloads the freight-unit list. The query is the
                        // entry's type joined to its code with no separator (for example, type "X"
                        // and code "1" give "X1"), and the index-12 reply then resets the freight
                        // unit to its first entry.
                        mParams.put("types", mDictList1.get(options1).getType() + mDictList1.get(options1).getCode());
                        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);
                        break;
                    case 1:
                        mReleaseSourceBean.setLimitWastageType(mDictList2.get(options1).getCode());
                        mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(options1).getName());
                        tv_reasonableLossUnit.setText(mDictList2.get(options1).getName());
                        // Loss type code "0" disables and empties the loss amount, so commit then
                        // sends "0" for it. Any other type re-enables entry.
                        if (mReleaseSourceBean.getLimitWastageType().equals("0")) {
                            et_reasonableLoss.setEnabled(false);
                            et_reasonableLoss.setText("");
                            et_reasonableLoss.setHint("不计");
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
                        tv_insuredAmount.setText(mDictList4.get(options1).getName());
                        mReleaseSourceBean.setInsuranceFee(mDictList4.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceFeeName(mDictList4.get(options1).getName());
                        // The one selected code is stored as fee, amount and insurance code alike.
                        mReleaseSourceBean.setInsuranceAmount(mDictList4.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceCode(mDictList4.get(options1).getCode());
                        break;
                    case 4:
                        tv_billingMethod.setText(mDictList5.get(options1).getName());
                        mReleaseSourceBean.setBillingTypeName(mDictList5.get(options1).getName());
                        mReleaseSourceBean.setBillingType(mDictList5.get(options1).getCode());
                        break;
                }
            }
        }).build();
    }

    @Override
    @OnClick({R.id.ll_layout1, R.id.tv_carType, R.id.tv_cargoUnit, R.id.tv_insuredAmount, R.id.tv_freightUnit, R.id.tv_reasonableLossUnit, R.id.tv_billingMethod, R.id.btn_commit, R.id.btn_reset})
    public void onClick(View view) {
        super.onClick(view);
        // The keyboard is closed before any action, so the picker or popup opens over a closed
        // keyboard.
        KeyBoardUtils.hideSoftInput(this);
        switch (view.getId()) {
            // Child screens report back through onActivityResult, which branches on their result
            // code rather than on this request code.
            case R.id.ll_layout1:
                intent = new Intent(this, GoodsNameActivity.class);
                startActivityForResult(intent, DEFAULT_SETTING_CODE);
                break;
            case R.id.tv_cargoUnit:
                // Each picker opens only once its name list has entries, so taps made before the
                // dictionary reply arrives do nothing.
                if (!goodsTransferFeeUnits.isEmpty()) {
                    type = 0;
                    mPvOptions.setPicker(goodsTransferFeeUnits, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_insuredAmount:
                if (!insuranceFee.isEmpty()) {
                    type = 3;
                    mPvOptions.setPicker(insuranceFee, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_frequentShipments:
                intent = new Intent(this, FrequentShipmentsActivity.class);
                startActivityForResult(intent, DEFAULT_SETTING_CODE);
                break;
            case R.id.tv_reasonableLossUnit:
                if (!limitWastageType.isEmpty()) {
                    type = 1;
                    mPvOptions.setPicker(limitWastageType, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_freightUnit:
                if (!isTrunk.isEmpty()) {
                    type = 2;
                    mPvOptions.setPicker(isTrunk, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_billingMethod:
                if (!billingType.isEmpty()) {
                    type = 4;
                    mPvOptions.setPicker(billingType, null, null);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_carType:
                intent = new Intent(this, CarTypeActivity.class);
                startActivityForResult(intent, DEFAULT_SETTING_CODE);
                break;
            case R.id.btn_commit:
                // Checks run in form order and stop at the first missing value with a toast.
                // Values stored in the bean before that point stay there and are written again on
                // the next commit.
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
                // The loss amount is optional. An empty field, including the disabled state for
                // loss type "0", is sent as "0". An empty coal name below is likewise sent as "0".
                mReleaseSourceBean.setLimitWastageAmount(TextUtils.isEmpty(reasonableLoss) ? "0" : reasonableLoss);
                String freightUnitPrice = getETString(et_freightUnitPrice);
                if (TextUtils.isEmpty(freightUnitPrice)) {
                    toastShow("请输入运费单价");
                    return;
                }
                mReleaseSourceBean.setPrice(freightUnitPrice);
                // An insurance amount is required only while the insurance switch is on.
                if (sc_switch1.isChecked() && TextUtils.isEmpty(mReleaseSourceBean.getInsuranceFee())) {
                    toastShow("请选择投保金额");
                    return;
                }
                // With quoting on, the highest offer is sent as typed. With quoting off, it is
                // forced to "0".
                if (sc_switch3.isChecked()) {
                    String highestOffer = getETString(et_highestOffer);
                    mReleaseSourceBean.setMaxPrice(highestOffer);
                } else mReleaseSourceBean.setMaxPrice("0");

                String coalName = getETString(et_coalName);
                mReleaseSourceBean.setCoalName(TextUtils.isEmpty(coalName) ? "0" : coalName);
                mParams.clear();
                // The whole bean is sent as one JSON string under the orderDefaultDTO key.
                mParams.put("orderDefaultDTO", JsonUtils.GsonString(mReleaseSourceBean));
                // No saved code means POST to create. Otherwise PUT updates the default whose code
                // refresh stored in the bean. Both use index 200.
                if (TextUtils.isEmpty(mCode))
                    mPresenter.postData(UrlContent.DEFAULT_SET_ORDER_URL, mParams, mHeaders, 200);
                else
                    mPresenter.putData(UrlContent.DEFAULT_SET_ORDER_URL, mParams, mHeaders, 200);
                break;
            case R.id.btn_reset:
                // The actual reset happens only in the popup's click listener set up in initView.
                mWCPopupWindow.setShow("友情提示", "是否重置数据?", "", "");
                mWCPopupWindow.showAtLocation(et_coalName, Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * Parses the reply as BaseBean to show its message, then returns DEFAULT_SETTING_CODE as the
     * result and closes the screen.
     */
    @Override
    public void success(String s) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(s, BaseBean.class);
        toastShow(baseBean.msg);
        setResult(DEFAULT_SETTING_CODE);
        finish();
    }

    /**
     * Fills the bean and form from a saved default. A null code means nothing is saved, and the
     * dictionary defaults set in others() are kept. Storing mCode here is what switches later
     * commits to PUT and reset to a delete.
     */
    @Override
    public void refresh(String s) {
        DefaultSettingBean defaultSettingBean = JsonUtils.GsonToBean(s, DefaultSettingBean.class);
        DefaultSettingBean.DataBean dataBean = defaultSettingBean.getData();
        if (dataBean.getCode() != null) {
            mCode = dataBean.getCode();
            mReleaseSourceBean.setCode(dataBean.getCode());
            mReleaseSourceBean.setCoalBigType(dataBean.getCoalBigType());
            mReleaseSourceBean.setCoalBigTypeName(dataBean.getCoalBigTypeName());
            mReleaseSourceBean.setCoalType(dataBean.getCoalType());
            mReleaseSourceBean.setCoalTypeName(dataBean.getCoalTypeName());
            tv_goodsName.setText(mReleaseSourceBean.getCoalTypeName());
            mReleaseSourceBean.setWeight(dataBean.getWeight());
            mReleaseSourceBean.setCoalUnit(dataBean.getCoalUnit());
            mReleaseSourceBean.setCoalUnitName(dataBean.getCoalUnitName());
            // Text fields are filled from the bean after it is set, so what is shown matches what
            // commit would send.
            et_cargoNumber.setText(mReleaseSourceBean.getWeight());
            tv_cargoUnit.setText(mReleaseSourceBean.getCoalUnitName());
            mReleaseSourceBean.setCoalPrice(dataBean.getCoalPrice());
            et_unitPriceOfGoods.setText(mReleaseSourceBean.getCoalPrice());
            tv_unitPrice.setText("元/" + mReleaseSourceBean.getCoalUnitName());
            mReleaseSourceBean.setLimitWastageAmount(dataBean.getLimitWastageAmount());
            mReleaseSourceBean.setLimitWastageType(dataBean.getLimitWastageType());
            mReleaseSourceBean.setLimitWastageTypeName(dataBean.getLimitWastageTypeName());
            et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
            tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
            // Same rule as the picker: loss type "0" disables the amount field and clears the
            // amount just loaded into it.
            if (mReleaseSourceBean.getLimitWastageType().equals("0")) {
                et_reasonableLoss.setEnabled(false);
                et_reasonableLoss.setHint("不计");
                et_reasonableLoss.setText("");
            } else {
                et_reasonableLoss.setEnabled(true);
                et_reasonableLoss.setHint("请输入合理损耗");
            }
            mReleaseSourceBean.setPrice(dataBean.getPrice());
            mReleaseSourceBean.setIsTrunk(dataBean.getIsTrunk());
            mReleaseSourceBean.setIsTrunkName(dataBean.getIsTrunkName());
            et_freightUnitPrice.setText(mReleaseSourceBean.getPrice());
            tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());
            mReleaseSourceBean.setIsInsure(dataBean.getIsInsure());
            mReleaseSourceBean.setInsuranceFee(dataBean.getInsuranceFee());
            mReleaseSourceBean.setInsuranceFeeName(dataBean.getInsuranceFeeName());
            mReleaseSourceBean.setInsuranceAmount(dataBean.getInsuranceAmount());
            mReleaseSourceBean.setInsuranceCode(dataBean.getInsuranceCode());
            // setChecked calls onCheckedChanged only when the state actually changes. That call
            // also shows or hides the insurance block and rewrites isInsure as "1" or "0".
            sc_switch1.setChecked(!dataBean.getIsInsure().equals("0"));
            tv_insuredAmount.setText(mReleaseSourceBean.getInsuranceFeeName());

            mReleaseSourceBean.setPushVehicleUse(dataBean.getPushVehicleUse());
            tv_carType.setText(mReleaseSourceBean.getPushVehicleUse());

            mReleaseSourceBean.setBillingType(dataBean.getBillingType());
            mReleaseSourceBean.setBillingTypeName(dataBean.getBillingTypeName());
            tv_billingMethod.setText(mReleaseSourceBean.getBillingTypeName());

            mReleaseSourceBean.setCoalName(dataBean.getCoalName());
            et_coalName.setText(mReleaseSourceBean.getCoalName());
            // Converted to text with + "" before the comparison with "1" that sets the quote
            // switch below.
            mReleaseSourceBean.setIsQuote(dataBean.getIsQuote() + "");
            mReleaseSourceBean.setMaxPrice(dataBean.getMaxPrice());
            sc_switch3.setChecked(mReleaseSourceBean.getIsQuote().equals("1"));
            et_highestOffer.setText(mReleaseSourceBean.getMaxPrice());
            // The highest-offer unit reuses the freight unit name, as the picker's case 2 does.
            tv_highestOfferUnit.setText(mReleaseSourceBean.getIsTrunkName());
        }
    }

    /**
     * Shows the server message and clears the form. Clearing also empties mCode, so the next
     * commit creates a new default.
     */
    @Override
    public void loadMore(String s) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(s, BaseBean.class);
        toastShow(baseBean.msg);
        reset();
    }

    /**
     * Returns the bean and form to the state after the first dictionary load: empty values, the
     * first entries of the cargo-unit, loss-type and billing lists, and both switches off. Lists
     * that are still null are skipped. The insurance amount has no default and is left empty.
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
        if (mDictList1 != null) {
            mReleaseSourceBean.setCoalUnit(mDictList1.get(0).getCode());
            mReleaseSourceBean.setCoalUnitName(mDictList1.get(0).getName());
            tv_cargoUnit.setText(mDictList1.get(0).getName());
            tv_unitPrice.setText("元/" + mDictList1.get(0).getName());

            mParams.clear();
            mParams.put("types", mDictList1.get(0).getType() + mDictList1.get(0).getCode());
            // Reloading freight units for the default cargo unit resets the freight unit through
            // the index-12 reply. Once firstEnter is positive, that reply does not fetch the saved
            // default again.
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
        // The loss field is disabled here even when no loss-type list exists, matching the state
        // set after the first dictionary load.
        et_reasonableLoss.setEnabled(false);
        et_reasonableLoss.setHint("不计");
        mReleaseSourceBean.setPrice("");
        et_freightUnitPrice.setText("");

        mReleaseSourceBean.setIsInsure("0");
        mReleaseSourceBean.setInsuranceFee("");
        mReleaseSourceBean.setInsuranceFeeName("");
        mReleaseSourceBean.setInsuranceAmount("");
        mReleaseSourceBean.setInsuranceCode("");
        // Turning the switches off through setChecked also hides their detail blocks via
        // onCheckedChanged when they were on.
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
        mReleaseSourceBean.setIsQuote("0");
        mReleaseSourceBean.setMaxPrice("0");
        sc_switch3.setChecked(false);
        et_highestOffer.setText("");
    }

    /**
     * Shows the error text and closes the loading dialog for any failed request.
     */
    @Override
    public void failed(String s) {
        toastShow(s);
        hideDialog();
    }

    /**
     * Handles dictionary replies by request index. A reply that fails to parse, or whose status is
     * non-zero, returns before any field or dialog changes.
     */
    @Override
    public void others(String s, int index) {
        DictBean dictBean;
        try {
            dictBean = JsonUtils.GsonToBean(s, DictBean.class);
            if (dictBean.getStatus() != 0)
                return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        DictBean.DataBean dataBean;
        switch (index) {
            case 11:
                // Index 11 reads four groups by position, in the order requested in initView:
                // cargo units, loss types, insurance amounts, billing types.
                dataBean = dictBean.getData().get(0);
                mDictList1 = dataBean.getDictList();
                if (mDictList1 != null) {
                    for (int i = 0; i < mDictList1.size(); i++) {
                        goodsTransferFeeUnits.add(mDictList1.get(i).getName());
                    }
                    // The first cargo unit becomes the default, and its freight units are
                    // requested at once under index 12.
                    mReleaseSourceBean.setCoalUnit(mDictList1.get(0).getCode());
                    mReleaseSourceBean.setCoalUnitName(mDictList1.get(0).getName());
                    tv_cargoUnit.setText(mDictList1.get(0).getName());
                    tv_unitPrice.setText("元/" + mDictList1.get(0).getName());

                    mParams.clear();
                    mParams.put("types", mDictList1.get(0).getType() + mDictList1.get(0).getCode());
                    mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);
                }

                dataBean = dictBean.getData().get(1);
                mDictList2 = dataBean.getDictList();
                if (mDictList2 != null) {
                    for (int i = 0; i < mDictList2.size(); i++) {
                        limitWastageType.add(mDictList2.get(i).getName());
                    }
                    mReleaseSourceBean.setLimitWastageType(mDictList2.get(0).getCode());
                    mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(0).getName());
                    tv_reasonableLossUnit.setText(mDictList2.get(0).getName());
                    // The loss field starts disabled whatever the first type's code is, unlike the
                    // picker and refresh, which check for "0".
                    et_reasonableLoss.setEnabled(false);
                    et_reasonableLoss.setHint("不计");
                }

                dataBean = dictBean.getData().get(2);
                mDictList4 = dataBean.getDictList();
                // Insurance amounts get no default. The user has to pick one if the insurance
                // switch is turned on.
                if (mDictList4 != null) {
                    for (int i = 0; i < mDictList4.size(); i++) {
                        insuranceFee.add(mDictList4.get(i).getName());
                    }
                }

                dataBean = dictBean.getData().get(3);
                mDictList5 = dataBean.getDictList();
                if (mDictList5 != null) {
                    for (int i = 0; i < mDictList5.size(); i++) {
                        billingType.add(mDictList5.get(i).getName());
                    }
                    mReleaseSourceBean.setBillingTypeName(mDictList5.get(0).getName());
                    mReleaseSourceBean.setBillingType(mDictList5.get(0).getCode());
                    tv_billingMethod.setText(mDictList5.get(0).getName());
                }
                break;
            case 12:
                // The index-12 reply ends the startup chain, so the loading dialog opened in
                // initView closes here.
                hideDialog();
                dataBean = dictBean.getData().get(0);
                mDictList3 = dataBean.getDictList();
                if (mDictList3 != null) {
                    // isTrunk is cleared first because this reply repeats on each cargo-unit
                    // change, while the other name lists are filled only once.
                    isTrunk.clear();
                    for (int i = 0; i < mDictList3.size(); i++) {
                        isTrunk.add(mDictList3.get(i).getName());
                    }
                    mReleaseSourceBean.setIsTrunk(mDictList3.get(0).getCode());
                    mReleaseSourceBean.setIsTrunkName(mDictList3.get(0).getName());
                    tv_freightUnit.setText(mDictList3.get(0).getName());
                    tv_highestOfferUnit.setText(mDictList3.get(0).getName());
                }
                // Only the first index-12 reply fetches the saved default (URL suffix /default,
                // index 201). The freight defaults above are therefore already set when refresh
                // overwrites them.
                if (firstEnter <= 0) {
                    firstEnter++;
                    mParams.clear();
                    mPresenter.getData(UrlContent.DEFAULT_SET_ORDER_URL + "/default", mParams, mHeaders, 201);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each case maps the switch state to a "1" or "0" flag in the bean. The insurance and
        // quote switches also show or hide their detail blocks.
        switch (buttonView.getId()) {
            case R.id.sc_switch1:
                ll_insured.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mReleaseSourceBean.setIsInsure(isChecked ? "1" : "0");
                break;
            case R.id.sc_switch3:
                mReleaseSourceBean.setIsQuote(isChecked ? "1" : "0");
                ll_highestOfferLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.sc_switch2:
                mReleaseSourceBean.setIsOftenOrder(isChecked ? "1" : "0");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code each child screen sets, not on requestCode.
        switch (resultCode) {
            case GoodsNameActivity.GOODS_NAME_CODE:
                String coalTypeName = "";
                String coalType = "";
                SelectGoodsBean mSelectGoodsBean = (SelectGoodsBean) data.getSerializableExtra("bean");
                List<SelectGoodsBean.SmallType> smallType = mSelectGoodsBean.getSmallTypes();
                // Names and codes are joined with a leading comma per item, which substring(1)
                // then strips. For example, small types A (code 1) and B (code 2) give ",A,B" and
                // ",1,2", stored as "A,B" and "1,2". substring(1) needs at least one small type to
                // be present.
                for (int i = 0; i < smallType.size(); i++) {
                    coalTypeName += "," + smallType.get(i).getSmallTypeName();
                    coalType += "," + smallType.get(i).getSmallTypeCode();
                }
                mReleaseSourceBean.setCoalBigTypeName(mSelectGoodsBean.getGoodsTypeName());
                mReleaseSourceBean.setCoalBigType(mSelectGoodsBean.getGoodsTypeCode());
                coalTypeName = coalTypeName.substring(1, coalTypeName.length());
                mReleaseSourceBean.setCoalTypeName(coalTypeName);
                tv_goodsName.setText(coalTypeName);
                coalType = coalType.substring(1, coalType.length());
                mReleaseSourceBean.setCoalType(coalType);
                break;
            case CarTypeActivity.CAR_TYPE_CODE:
                // The car type text is shown and stored unchanged as pushVehicleUse.
                String carType = data.getStringExtra("carType");
                tv_carType.setText(carType);
                mReleaseSourceBean.setPushVehicleUse(carType);
                break;
        }
    }

    /**
     * Clears the static selection collections held on GoodsNameActivity and CarTypeActivity, so
     * picks made for this screen do not stay in them after it closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GoodsNameActivity.mMap.clear();
        CarTypeActivity.set1.clear();
        CarTypeActivity.set2.clear();
    }
}
