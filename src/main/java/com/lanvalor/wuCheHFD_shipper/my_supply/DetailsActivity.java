/*
 * Shows one supply order fetched from the server. initView takes the order code from the launching
 * intent's "code" extra and asks the presenter for SUPPLY_LIST_URL plus "/" plus that code.
 * success then decodes the reply into DetailsBean and copies its data into the bound views,
 * appending units or suffixes to most values and hiding optional rows according to flags in the
 * data. The refresh, loadMore, failed and others callbacks have empty bodies, so only success
 * changes the screen.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

public class DetailsActivity extends WCBaseActivity implements BaseView<String> {

    /**
     * Created in initView, before the single request this screen makes.
     */
    private BasePresenterImpl mPresenter;


    @BindView(R.id.tv_carNumber)
    TextView tv_carNumber;
    @BindView(R.id.tv_shipperAddress)
    TextView tv_shipperAddress;
    @BindView(R.id.tv_consigneeAddress)
    TextView tv_consigneeAddress;
    @BindView(R.id.tv_shipperName)
    TextView tv_shipperName;
    @BindView(R.id.tv_shipperPhone)
    TextView tv_shipperPhone;
    @BindView(R.id.tv_consigneeName)
    TextView tv_consigneeName;
    @BindView(R.id.tv_consigneePhone)
    TextView tv_consigneePhone;

    @BindView(R.id.tv_coalTypeName)
    TextView tv_coalTypeName;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_coalName)
    TextView tv_coalName;
    @BindView(R.id.tv_coalPrice)
    TextView tv_coalPrice;
    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_lastLoadingTime)
    TextView tv_lastLoadingTime;
    @BindView(R.id.tv_lastUnloadingTime)
    TextView tv_lastUnloadingTime;
    @BindView(R.id.tv_limitWastageAmount)
    TextView tv_limitWastageAmount;
    @BindView(R.id.tv_NumberOfCarsRequired)
    TextView tv_NumberOfCarsRequired;
    /**
     * Hidden in success when coalNumber is "0"; its count text is still set.
     */
    @BindView(R.id.rl_numberOfMissCars)
    RelativeLayout rl_numberOfMissCars;
    @BindView(R.id.tv_numberOfMissCars)
    TextView tv_numberOfMissCars;
    @BindView(R.id.tv_lastWeight)
    TextView tv_lastWeight;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_totalPriceOfGoods)
    TextView tv_totalPriceOfGoods;
    /**
     * Shown unless isInsure is exactly "0".
     */
    @BindView(R.id.rl_insuredAmount)
    RelativeLayout rl_insuredAmount;
    @BindView(R.id.tv_insuredAmount)
    TextView tv_insuredAmount;
    @BindView(R.id.tv_unitPriceIncludingTax)
    TextView tv_unitPriceIncludingTax;
    /**
     * This row and rl_maximumTaxIncludedPrice are both hidden when isQuote is "0".
     */
    @BindView(R.id.rl_highestPrice)
    RelativeLayout rl_highestPrice;
    @BindView(R.id.tv_highestPrice)
    TextView tv_highestPrice;
    @BindView(R.id.rl_maximumTaxIncludedPrice)
    RelativeLayout rl_maximumTaxIncludedPrice;
    @BindView(R.id.tv_maximumTaxIncludedPrice)
    TextView tv_maximumTaxIncludedPrice;
    @BindView(R.id.tv_allFee)
    TextView tv_allFee;
    @BindView(R.id.tv_taxFee)
    TextView tv_taxFee;
    @BindView(R.id.tv_taxPayFee)
    TextView tv_taxPayFee;
    @BindView(R.id.tv_pushTargetName)
    TextView tv_pushTargetName;
    @BindView(R.id.tv_pushVehicleUse)
    TextView tv_pushVehicleUse;

    @BindView(R.id.tv_billingTypeName)
    TextView tv_billingTypeName;
    /**
     * This row and rl_inFee both depend only on whether upstreamName is empty, so they show or
     * hide together.
     */
    @BindView(R.id.rl_upstreamName)
    RelativeLayout rl_upstreamName;
    @BindView(R.id.tv_upstreamName)
    TextView tv_upstreamName;
    @BindView(R.id.rl_inFee)
    RelativeLayout rl_inFee;
    @BindView(R.id.tv_inFee)
    TextView tv_inFee;
    @BindView(R.id.tv_isOftenOrder)
    TextView tv_isOftenOrder;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_details;
    }

    @Override
    protected void initView() {
        appBar("订单详情");
        // A missing extra gives null, and the concatenation below then ends the path in "/null".
        String code = getIntent().getStringExtra("code");

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is inherited from the base class, so it is emptied to keep earlier parameters
        // off this request.
        mParams.clear();
        // The order code travels in the path: code "A1" requests SUPPLY_LIST_URL + "/A1".
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL + "/" + code, mParams, mHeaders, 200);
    }


    @Override
    public void success(String message) {
        // The reply string is decoded whole; every field read below comes from its data object.
        DetailsBean detailsBean = JsonUtils.GsonToBean(message, DetailsBean.class);
        DetailsBean.DataBean data = detailsBean.getData();

        tv_carNumber.setText(data.getMainOrderNumber());
        // The region and the detailed address are joined with no separator: "X" and "12" show
        // "X12".
        tv_shipperAddress.setText(data.getShipperAddress() + data.getShipperDetailAddress());
        tv_consigneeAddress.setText(data.getConsigneeAddress() + data.getConsigneeDetailAddress());
        tv_shipperName.setText(data.getShipperName());
        tv_shipperPhone.setText(data.getShipperPhone());
        tv_consigneeName.setText(data.getConsigneeName());
        tv_consigneePhone.setText(data.getConsigneePhone());
        tv_coalTypeName.setText(data.getCoalTypeName());
        tv_weight.setText(data.getWeight() + data.getCoalUnitName());
        tv_coalName.setText(data.getCoalName());
        // Shows the price, then the literal "元/", then the unit: price "500" with unit "U" shows
        // "500元/U".
        tv_coalPrice.setText(data.getCoalPrice() + "元/" + data.getCoalUnitName());
        // The freight and tax prices here and below take getIsTrunkName as their suffix.
        tv_price.setText(data.getPrice() + data.getIsTrunkName());
        tv_lastLoadingTime.setText(data.getLastLoadingTime());
        tv_lastUnloadingTime.setText(data.getLastUnloadingTime());
        // When the type name is "不计" it stands alone; any other name follows the amount, so amount
        // "2" and name "N" show "2N".
        if (getStringText(data.getLimitWastageTypeName()).equals("不计")) {
            tv_limitWastageAmount.setText(data.getLimitWastageTypeName());
        } else {
            tv_limitWastageAmount.setText(data.getLimitWastageAmount() + data.getLimitWastageTypeName());
        }
        // A coalNumber of "0" shows "不计" and, in the next check, hides the missing-cars row.
        tv_NumberOfCarsRequired.setText(data.getCoalNumber().equals("0") ? "不计" : data.getCoalNumber());

        if (data.getCoalNumber().equals("0")) {
            rl_numberOfMissCars.setVisibility(View.GONE);
        }

        // Set even when the row above is hidden.
        tv_numberOfMissCars.setText(data.getNotReceivedCount());
        tv_lastWeight.setText(data.getLastWeight() + data.getCoalUnitName());
        // Numeric amounts pass through the base class's getNumber before their unit is appended.
        tv_distance.setText(getNumber(data.getDistance()) + "公里");
        tv_totalPriceOfGoods.setText(getNumber(data.getGoodsTotal()) + "元");
        rl_insuredAmount.setVisibility(data.getIsInsure().equals("0") ? View.GONE : View.VISIBLE);
        tv_insuredAmount.setText(getNumber(data.getInsuranceFee()) + "元/车");
        tv_unitPriceIncludingTax.setText(data.getTaxPrice() + data.getIsTrunkName());
        rl_highestPrice.setVisibility(data.getIsQuote().equals("0") ? View.GONE : View.VISIBLE);
        tv_highestPrice.setText(data.getMaxPrice() + data.getIsTrunkName());
        rl_maximumTaxIncludedPrice.setVisibility(data.getIsQuote().equals("0") ? View.GONE : View.VISIBLE);
        // The ternary covers the whole concatenation: an empty taxMaxPrice shows "0" with no
        // suffix, while "120" shows "120" plus the suffix.
        tv_maximumTaxIncludedPrice.setText(TextUtils.isEmpty(data.getTaxMaxPrice()) ? "0" : data.getTaxMaxPrice() + data.getIsTrunkName());
        tv_allFee.setText(getNumber(data.getAllFee()) + "元");
        tv_taxFee.setText(getNumber(data.getTaxFee()) + "元");
        tv_taxPayFee.setText(getNumber(data.getTaxPayFee()) + "元");
        tv_pushTargetName.setText(data.getPushTargetName());
        tv_pushVehicleUse.setText(data.getPushVehicleUse());
        tv_billingTypeName.setText(data.getBillingTypeName());
        rl_upstreamName.setVisibility(TextUtils.isEmpty(data.getUpstreamName()) ? View.GONE : View.VISIBLE);
        tv_upstreamName.setText(data.getUpstreamName());
        // Keyed on upstreamName, not on inFee, matching rl_upstreamName.
        rl_inFee.setVisibility(TextUtils.isEmpty(data.getUpstreamName()) ? View.GONE : View.VISIBLE);
        tv_inFee.setText(getNumber(data.getInFee()) + "元");
        // Only "0" maps to "否"; every other value, including an empty string, shows "是".
        tv_isOftenOrder.setText(data.getIsOftenOrder().equals("0") ? "否" : "是");
    }

    @Override
    public void refresh(String message) {

    }

    @Override
    public void loadMore(String message) {

    }

    @Override
    public void failed(String s) {

    }

    @Override
    public void others(String message, int methodCode) {

    }
}
