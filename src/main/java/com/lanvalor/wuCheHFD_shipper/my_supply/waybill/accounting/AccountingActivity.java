/*
 * Lets the user review and settle freight for one waybill, identified by the "code" intent extra.
 * The first request, sent with isFirst=1, fetches the accounting data; success caches it and fills
 * every view. Each later edit (hiding the soft keyboard, or returning from OtherFeeActivity) calls
 * recalculate. That method posts the edited quantities and fees to the same URL, and the reply
 * repaints the screen. btn_1 submits the cached server values as a one-element JSON list. refresh
 * shows the reply's message and closes the screen when its status is 0. btn_2 and btn_3 open the
 * loading and unloading images in ViewPagerActivity.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.accounting;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.image.ViewPagerActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.other_fee.OtherBean;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.other_fee.OtherFeeActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.SoftKeyBoardListener;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;

import java.util.ArrayList;

public class AccountingActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Created in initView before the first request and before the keyboard listener is set, since
     * both rely on it.
     */
    private BasePresenterImpl mPresenter;
    @BindView(R.id.tv_waybillNumber)
    TextView tv_waybillNumber;
    @BindView(R.id.tv_carNumber)
    TextView tv_carNumber;
    @BindView(R.id.tv_driverName)
    TextView tv_driverName;
    @BindView(R.id.tv_loadTime)
    TextView tv_loadTime;
    @BindView(R.id.tv_unloadingTime)
    TextView tv_unloadingTime;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_dunning)
    TextView tv_dunning;
    @BindView(R.id.tv_unitPrice)
    TextView tv_unitPrice;
    @BindView(R.id.tv_unitPriceName)
    TextView tv_unitPriceName;
    @BindView(R.id.tv_loadWeightUnit)
    TextView tv_loadWeightUnit;
    @BindView(R.id.et_loadQuantity)
    EditText et_loadQuantity;
    @BindView(R.id.et_unloadQuantity)
    EditText et_unloadQuantity;
    @BindView(R.id.tv_unloadWeightUnit)
    TextView tv_unloadWeightUnit;
    @BindView(R.id.tv_otherFee)
    TextView tv_otherFee;
    @BindView(R.id.et_abnormalFee)
    EditText et_abnormalFee;
    @BindView(R.id.tv_payAmount)
    TextView tv_payAmount;
    @BindView(R.id.tv_payOil)
    TextView tv_payOil;
    @BindView(R.id.et_deliveryCashFee)
    EditText et_deliveryCashFee;
    @BindView(R.id.tv_deliveryOilFee)
    TextView tv_deliveryOilFee;
    @BindView(R.id.tv_deliveryFeePractical)
    TextView tv_deliveryFeePractical;
    @BindView(R.id.tv_shipperDeliveryFee)
    TextView tv_shipperDeliveryFee;
    @BindView(R.id.tv_coalPriceName)
    TextView tv_coalPriceName;
    @BindView(R.id.tv_coalPrice)
    TextView tv_coalPrice;
    /**
     * Holds the latest server result and stays null until the first success; btn_1 does nothing
     * while it is null.
     */
    private AccountingBean.DataBean mData;
    /**
     * Starts from the intent extra and is then replaced by each response's code, so later
     * recalculations send the server's value.
     */
    private String mCode;
    /**
     * Comes from the server, is replaced by OtherFeeActivity's result, and is sent as JSON on each
     * recalculation.
     */
    private ArrayList<OtherBean> mOrderExtraFeeList;
    private ArrayList<String> mLoadImgUrls;
    private ArrayList<String> mTicketImageUrls;
    /**
     * Request code passed to OtherFeeActivity. onActivityResult checks only the result code
     * against OtherFeeActivity.OTHER_FEE_CODE, not this value.
     */
    public static final int ACCOUNTING_CODE = 119;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_accounting;
    }

    @Override
    protected void initView() {
        appBar("核算运费");
        setEditText(et_unloadQuantity, 2);
        setEditText(et_loadQuantity, 2);
        setEditText(et_deliveryCashFee, 2);
        setEditText(et_abnormalFee, 2);
        mCode = getIntent().getStringExtra("code");
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is reused for every request, so it is cleared first to keep stale keys from
        // leaking between calls.
        mParams.clear();
        mParams.put("code", mCode);
        mParams.put("isFirst", 1);
        mPresenter.putData(UrlContent.ACCOUNTING_URL, mParams, mHeaders, 200);
        // Every keyboard hide sends a recalculation request, even when no field changed.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                recalculate();
            }
        });
        // Created once and reused, with its fields overwritten before each submit.
        mModifyAccountingBean = new ModifyAccountingBean();
    }

    private ModifyAccountingBean mModifyAccountingBean;

    @Override
    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.tv_otherFee})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_1:
                if (mData == null) {
                    return;
                }
                // Clearing keeps exactly one bean in the list. The submitted values come from
                // mData, the last server reply, not directly from the EditTexts. An edit therefore
                // reaches the submit only after a recalculation reply has refreshed mData.
                mList.clear();
                showDialog();
                mModifyAccountingBean.setCode(mData.getCode());
                mModifyAccountingBean.setUnloadQuantity(mData.getUnloadQuantity());
                mModifyAccountingBean.setWastage(mData.getWastage());
                mModifyAccountingBean.setDeliveryFeePractical(mData.getDeliveryFeePractical());
                mModifyAccountingBean.setDeliveryCashFee(mData.getDeliveryCashFee());
                mModifyAccountingBean.setShipperDeliveryFee(mData.getShipperDeliveryFee());
                mModifyAccountingBean.setPrice(mData.getPrice());
                mModifyAccountingBean.setTaxPrice(mData.getTaxPrice());
                mModifyAccountingBean.setOrderExtraFeeList(mData.getOrderExtraFeeList());
                mList.add(mModifyAccountingBean);
                mParams.clear();
                // The bean list is sent as a JSON string under a single form key rather than as
                // separate fields.
                mParams.put("orderDetailDTOList", JsonUtils.GsonString(mList));
                mPresenter.putData(UrlContent.SHIPPING_BILL_ACCOUNTING_URL, mParams, mHeaders, 201);
                break;
            case R.id.btn_2:
                // A null or empty URL list only shows a toast; the viewer is opened only when
                // there is at least one image.
                if (mLoadImgUrls == null || mLoadImgUrls.isEmpty()) {
                    toastShow("没有装货图片");
                    return;
                }
                mBundle.clear();
                mBundle.putSerializable("imageList", mLoadImgUrls);
                openActivity(ViewPagerActivity.class, mBundle);
                break;
            case R.id.btn_3:
                if (mTicketImageUrls == null || mTicketImageUrls.isEmpty()) {
                    toastShow("没有卸货图片");
                    return;
                }
                mBundle.clear();
                mBundle.putSerializable("imageList", mTicketImageUrls);
                openActivity(ViewPagerActivity.class, mBundle);
                break;
            case R.id.tv_otherFee:
                Intent intent = new Intent(this, OtherFeeActivity.class);
                // Passes the current fee list, which is still null if no response has arrived yet.
                intent.putExtra("bean", mOrderExtraFeeList);
                startActivityForResult(intent, ACCOUNTING_CODE);
                break;
            default:
                break;
        }
    }

    private ArrayList<ModifyAccountingBean> mList = new ArrayList<>();

    /**
     * Sends the current field contents to the accounting URL without isFirst. The dialog shown
     * here is hidden by success or failed.
     */
    private void recalculate() {
        showDialog();
        String deliveryCashFee = getETString(et_deliveryCashFee);
        String loadQuantity = getETString(et_loadQuantity);
        String unloadQuantity = getETString(et_unloadQuantity);
        String abnormalFee = getETString(et_abnormalFee);
        // The extra fee is read from the TextView, whose text onActivityResult sets to the total
        // returned by OtherFeeActivity.
        String extraFee = tv_otherFee.getText().toString().trim();
        mParams.clear();
        mParams.put("code", mCode);
        mParams.put("deliveryCashFee", getNumber(deliveryCashFee));
        mParams.put("loadQuantity", getNumber(loadQuantity));
        mParams.put("unloadQuantity", getNumber(unloadQuantity));
        mParams.put("abnormalFee", getNumber(abnormalFee));
        mParams.put("extraFee", getNumber(extraFee));
        mParams.put("orderExtraFeeListStr", JsonUtils.GsonString(mOrderExtraFeeList));
        mPresenter.putData(UrlContent.ACCOUNTING_URL, mParams, mHeaders, 200);
    }

    @Override
    public void success(String s) {
        hideDialog();
        AccountingBean accountingBean = JsonUtils.GsonToBean(s, AccountingBean.class);
        mData = accountingBean.getData();
        // From here on, recalculate and the other-fee screen use the values from this reply.
        mCode = mData.getCode();
        mOrderExtraFeeList = mData.getOrderExtraFeeList();
        mLoadImgUrls = mData.getLoadImgUrls();
        mTicketImageUrls = mData.getTicketImageUrls();
        tv_waybillNumber.setText(mData.getOrderCode());
        tv_carNumber.setText(mData.getVehicleLicense());
        tv_driverName.setText(mData.getDriverName());
        tv_loadTime.setText(mData.getFillTime());
        tv_unloadingTime.setText(mData.getSignTime());
        tv_distance.setText(mData.getDistance());
        // A value of 0 shows the first label, and any other value shows the second.
        tv_dunning.setText(mData.getIsCuikuan() == 0 ? "否" : "是");
        // Each label embeds the unit name, so the unit "t" gives "成交单价(元/t)：".
        tv_unitPriceName.setText("成交单价(元/" + mData.getCoalUnitName() + ")：");
        tv_unitPrice.setText(mData.getPrice());
        tv_coalPriceName.setText("货物单价(元/" + mData.getCoalUnitName() + ")：");
        tv_coalPrice.setText(mData.getCoalPrice());
        tv_loadWeightUnit.setText("装车数量(" + mData.getCoalUnitName() + ")：");
        // Setting EditText text here does not trigger a recalculation; only a keyboard hide or an
        // other-fee result does.
        et_loadQuantity.setText(mData.getLoadQuantity());
        tv_unloadWeightUnit.setText("卸车数量(" + mData.getCoalUnitName() + ")：");
        et_unloadQuantity.setText(mData.getUnloadQuantity());
        tv_otherFee.setText(mData.getExtraFee());
        et_abnormalFee.setText(mData.getAbnormalFee());
        tv_payAmount.setText(mData.getPayAmount());
        tv_payOil.setText(mData.getPayOil());
        et_deliveryCashFee.setText(mData.getDeliveryCashFee());
        tv_deliveryOilFee.setText(mData.getDeliveryOilFee());
        tv_deliveryFeePractical.setText(mData.getDeliveryFeePractical());
        tv_shipperDeliveryFee.setText(mData.getShipperDeliveryFee());
    }

    @Override
    public void refresh(String s) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(s, BaseBean.class);
        toastShow(baseBean.msg);
        // The screen closes only on status 0, with the keyboard hidden first; any other status
        // leaves it open after the toast.
        if (baseBean.status == 0) {
            KeyBoardUtils.hideSoftInput(this);
            finish();
        }
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void loadMore(String s) {

    }

    @Override
    public void failed(String s) {
        hideDialog();
        toastShow(s);
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void others(String s, int which) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, and data is read without a null check. The returned
        // total is written as a double, so 150 appears as "150.0". That text is then sent as
        // extraFee by recalculate.
        if (resultCode == OtherFeeActivity.OTHER_FEE_CODE) {
            mOrderExtraFeeList = (ArrayList<OtherBean>) data.getSerializableExtra("bean");
            // Falls back to 0.0 when the result carries no "extraFee".
            double mExtraFee = data.getDoubleExtra("extraFee", 0.0);
            tv_otherFee.setText(mExtraFee + "");
            recalculate();
        }
    }
}
