/*
 * Read-only detail screen for one supply order, found by the "code" intent extra. initView
 * requests SUPPLY_LIST_URL + "/" + code, the same detail call AdjustPriceActivity makes. success
 * parses the reply into DetailsBean and fills each bound view, joining values with unit or suffix
 * text. It also hides rows whose flag is "0" or whose source field is empty. No progress dialog is
 * shown and failed does nothing, so a failed load leaves the layout's own texts in place.
 */
package com.lanvalor.wuCheQC_shipper.my_supply;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

public class DetailsActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.tv_carNumber)
    TextView tv_carNumber;  //运单号
    @BindView(R.id.tv_shipperName)
    TextView tv_shipperName;    //发货人姓名
    @BindView(R.id.tv_shipperPhone)
    TextView tv_shipperPhone;   //发货人电话
    @BindView(R.id.tv_shipperAddress)
    TextView tv_shipperAddress; //发货地址
    @BindView(R.id.tv_consigneeName)
    TextView tv_consigneeName;  //收货人姓名
    @BindView(R.id.tv_consigneePhone)
    TextView tv_consigneePhone; //收货人电话
    @BindView(R.id.tv_consigneeAddress)
    TextView tv_consigneeAddress;   //收货地址
    @BindView(R.id.tv_coalTypeName)
    TextView tv_coalTypeName;   //货物类型
    @BindView(R.id.tv_weight)
    TextView tv_weight; //货物总重量
    @BindView(R.id.tv_coalName)
    TextView tv_coalName;   //货物品名
    @BindView(R.id.tv_coalPrice)
    TextView tv_coalPrice;  //货物单价
    @BindView(R.id.tv_price)
    TextView tv_price;  //报价
    @BindView(R.id.tv_lastLoadingTime)
    TextView tv_lastLoadingTime;   //最后装车时间
    @BindView(R.id.tv_lastUnloadingTime)
    TextView tv_lastUnloadingTime;    //最晚卸车时间
    @BindView(R.id.tv_limitWastageAmount)
    TextView tv_limitWastageAmount;    //限亏定额
    @BindView(R.id.tv_NumberOfCarsRequired)
    TextView tv_NumberOfCarsRequired;    //所需车数
    @BindView(R.id.rl_numberOfMissCars)
    RelativeLayout rl_numberOfMissCars;    //未领车数
    @BindView(R.id.tv_numberOfMissCars)
    TextView tv_numberOfMissCars;    //未领车数
    @BindView(R.id.tv_lastWeight)
    TextView tv_lastWeight; //剩余吨数
    @BindView(R.id.tv_distance)
    TextView tv_distance;   //行驶距离
    @BindView(R.id.tv_totalPriceOfGoods)
    TextView tv_totalPriceOfGoods;  //货物总价
    @BindView(R.id.rl_insuredAmount)
    RelativeLayout rl_insuredAmount;    //保险金额
    @BindView(R.id.tv_insuredAmount)
    TextView tv_insuredAmount;  //保险金额
    @BindView(R.id.tv_unitPriceIncludingTax)
    TextView tv_unitPriceIncludingTax; //含税单价
    @BindView(R.id.rl_highestPrice)
    RelativeLayout rl_highestPrice;    //最高限价
    @BindView(R.id.tv_highestPrice)
    TextView tv_highestPrice;    //最高限价
    @BindView(R.id.rl_maximumTaxIncludedPrice)
    RelativeLayout rl_maximumTaxIncludedPrice;    //含税最高限价
    @BindView(R.id.tv_maximumTaxIncludedPrice)
    TextView tv_maximumTaxIncludedPrice;    //含税最高限价
    @BindView(R.id.tv_allFee)
    TextView tv_allFee; //运费合计
    @BindView(R.id.tv_taxFee)
    TextView tv_taxFee; //预扣税费
    @BindView(R.id.tv_taxPayFee)
    TextView tv_taxPayFee; //个税平台代缴
    @BindView(R.id.tv_pushTargetName)
    TextView tv_pushTargetName; //运单类型
    @BindView(R.id.tv_pushVehicleUse)
    TextView tv_pushVehicleUse; //车辆用途
    @BindView(R.id.tv_billingTypeName)
    TextView tv_billingTypeName; //结算方式
    @BindView(R.id.tv_isOftenOrder)
    TextView tv_isOftenOrder; //是否是常规单
    @BindView(R.id.rl_upstreamName)
    RelativeLayout rl_upstreamName;    //上游货主
    @BindView(R.id.tv_upstreamName)
    TextView tv_upstreamName;    //上游货主
    @BindView(R.id.rl_inFee)
    RelativeLayout rl_inFee;    //运费
    @BindView(R.id.tv_inFee)
    TextView tv_inFee;    //运费

    /**
     * Created once in initView and used for the single detail request.
     */
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_details;
    }

    @Override
    protected void initView() {
        appBar("订单详情");
        String code = getIntent().getStringExtra("code");

        // Unlike the adjust screen, no dialog is shown before this request, so none needs hiding
        // in the callbacks.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL + "/" + code, mParams, mHeaders, 200);
    }

    @Override
    public void success(String t) {
        DetailsBean bean = JsonUtils.GsonToBean(t, DetailsBean.class);
        DetailsBean.DataBean dataBean = bean.getData();
        tv_carNumber.setText(dataBean.getMainOrderNumber());
        // Region and detail address are joined with no separator; the same is done for the
        // consignee below.
        tv_shipperAddress.setText(dataBean.getShipperAddress() + dataBean.getShipperDetailAddress());
        tv_consigneeAddress.setText(dataBean.getConsigneeAddress() + dataBean.getConsigneeDetailAddress());
        tv_shipperName.setText(dataBean.getShipperName());
        tv_shipperPhone.setText(dataBean.getShipperPhone());
        tv_consigneeName.setText(dataBean.getConsigneeName());
        tv_consigneePhone.setText(dataBean.getConsigneePhone());
        tv_coalTypeName.setText(dataBean.getCoalTypeName());
        // Weight is followed directly by the unit name, e.g. "30" and "吨" give "30吨". The
        // remaining weight below uses the same form.
        tv_weight.setText(dataBean.getWeight() + dataBean.getCoalUnitName());
        tv_coalName.setText(dataBean.getCoalName());
        // Built as price, "元/", unit, e.g. "500" and "吨" give "500元/吨".
        tv_coalPrice.setText(dataBean.getCoalPrice() + "元/" + dataBean.getCoalUnitName());
        // The quote, the tax-included price and both maximum prices all carry getIsTrunkName() as
        // their suffix.
        tv_price.setText(dataBean.getPrice() + dataBean.getIsTrunkName());
        tv_lastLoadingTime.setText(dataBean.getLastLoadingTime());
        tv_lastUnloadingTime.setText(dataBean.getLastUnloadingTime());
        // When the wastage type is "不计" only that name is shown. Otherwise the amount comes first,
        // e.g. amount "0.3" and type name "X" give "0.3X".
        if (getStringText(dataBean.getLimitWastageTypeName()).equals("不计")) {
            tv_limitWastageAmount.setText(dataBean.getLimitWastageTypeName());
        } else {
            tv_limitWastageAmount.setText(dataBean.getLimitWastageAmount() + dataBean.getLimitWastageTypeName());
        }
        // A car count of "0" is shown as "不计" and also hides the not-received-cars row. Any other
        // count leaves that row's visibility as the layout sets it.
        tv_NumberOfCarsRequired.setText(dataBean.getCoalNumber().equals("0") ? "不计" : dataBean.getCoalNumber());
        if (dataBean.getCoalNumber().equals("0")) rl_numberOfMissCars.setVisibility(View.GONE);
        tv_numberOfMissCars.setText(dataBean.getNotReceivedCount());
        tv_lastWeight.setText(dataBean.getLastWeight() + dataBean.getCoalUnitName());
        tv_distance.setText(getNumber(dataBean.getDistance()) + "公里");
        tv_totalPriceOfGoods.setText(getNumber(dataBean.getGoodsTotal()) + "元");
        // An isInsure of "0" hides the insurance row; any other value shows it. The fee text is
        // set either way.
        rl_insuredAmount.setVisibility(dataBean.getIsInsure().equals("0") ? View.GONE : View.VISIBLE);
        tv_insuredAmount.setText(getNumber(dataBean.getInsuranceFee()) + "元/车");
        tv_unitPriceIncludingTax.setText(dataBean.getTaxPrice() + dataBean.getIsTrunkName());
        // Both maximum-price rows depend on isQuote, so they are always shown or hidden together.
        rl_highestPrice.setVisibility(dataBean.getIsQuote().equals("0") ? View.GONE : View.VISIBLE);
        tv_highestPrice.setText(dataBean.getMaxPrice() + dataBean.getIsTrunkName());
        rl_maximumTaxIncludedPrice.setVisibility(dataBean.getIsQuote().equals("0") ? View.GONE : View.VISIBLE);
        // An empty tax-included maximum shows a bare "0" with no suffix. Otherwise the value is
        // followed by the trunk suffix.
        tv_maximumTaxIncludedPrice.setText(TextUtils.isEmpty(dataBean.getTaxMaxPrice()) ?
                "0" : dataBean.getTaxMaxPrice() + dataBean.getIsTrunkName());
        tv_allFee.setText(getNumber(dataBean.getAllFee()) + "元");
        tv_taxFee.setText(getNumber(dataBean.getTaxFee()) + "元");
        tv_taxPayFee.setText(getNumber(dataBean.getTaxPayFee()) + "元");
        tv_pushTargetName.setText(dataBean.getPushTargetName());
        tv_pushVehicleUse.setText(dataBean.getPushVehicleUse());
        tv_billingTypeName.setText(dataBean.getBillingTypeName());
        // The upstream row and the freight-in row below both depend on whether the upstream name
        // is empty. The freight-in row is hidden when there is no upstream name, even if a fee was
        // returned.
        rl_upstreamName.setVisibility(TextUtils.isEmpty(dataBean.getUpstreamName()) ?
                View.GONE:View.VISIBLE);
        tv_upstreamName.setText(dataBean.getUpstreamName());
        rl_inFee.setVisibility(TextUtils.isEmpty(dataBean.getUpstreamName()) ?
                View.GONE:View.VISIBLE);
        tv_inFee.setText(getNumber(dataBean.getInFee()) + "元");
        // Only "0" shows "否"; any other value shows "是".
        tv_isOftenOrder.setText(dataBean.getIsOftenOrder().equals("0") ? "否" : "是");
    }

    /**
     * The screen makes no request besides the detail fetch, and these callbacks are left empty.
     */
    @Override
    public void refresh(String t) {

    }

    @Override
    public void loadMore(String t) {

    }

    /**
     * Errors are not shown to the user and the view is left unchanged.
     */
    @Override
    public void failed(String errorMessage) {

    }

    @Override
    public void others(String t, int paramsType) {

    }
}
