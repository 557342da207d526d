/*
 * Shows the details of one waybill, whose code comes in the "code" intent extra. initView sends a
 * single request for that code and shows a progress dialog. success then parses the JSON reply
 * into WaybillInfoBean and fills every bound view from its order and orderDetail parts. It also
 * keeps the driver phone, the load and unload image lists and the trace list in fields. onClick
 * later hands those fields to the dialer and to other screens, so they only hold data once success
 * has run.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.WebActivity;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.image.PictureViewActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.other_fee.ShowOtherFeeActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.trace_list.TraceListActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;

import net.cachapa.expandablelayout.ExpandableLayout;

public class WaybillInfoActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_orderNumber)
    TextView tv_orderNumber;
    @BindView(R.id.tv_driverName)
    TextView tv_driverName;
    @BindView(R.id.rating_bar)
    AppCompatRatingBar rating_bar;
    @BindView(R.id.tv_driverScore)
    TextView tv_driverScore;
    @BindView(R.id.tv_driverHistoryCount)
    TextView tv_driverHistoryCount;
    @BindView(R.id.tv_carNumber)
    TextView tv_carNumber;
    @BindView(R.id.tv_consigneeAddress)
    TextView tv_consigneeAddress;
    @BindView(R.id.iv_headImg)
    ImageView iv_headImg;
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
    @BindView(R.id.tv_loadQuantity)
    TextView tv_loadQuantity;
    @BindView(R.id.tv_unloadQuantity)
    TextView tv_unloadQuantity;
    @BindView(R.id.rl_load)
    RelativeLayout rl_load;
    @BindView(R.id.rl_unload)
    RelativeLayout rl_unload;
    @BindView(R.id.tv_limitWastageAmount)
    TextView tv_limitWastageAmount;
    @BindView(R.id.tv_detailGoodsTotal)
    TextView tv_detailGoodsTotal;
    @BindView(R.id.tv_insuranceFee)
    TextView tv_insuranceFee;
    @BindView(R.id.tv_shipperAddress)
    TextView tv_shipperAddress;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_deliveryFeeDeserved)
    TextView tv_deliveryFeeDeserved;
    @BindView(R.id.tv_shipperDeliveryFee)
    TextView tv_shipperDeliveryFee;
    @BindView(R.id.tv_gmtCreated)
    TextView tv_gmtCreated;
    @BindView(R.id.tv_fillTime)
    TextView tv_fillTime;
    @BindView(R.id.tv_signTime)
    TextView tv_signTime;
    @BindView(R.id.tv_payTime)
    TextView tv_payTime;
    @BindView(R.id.tv_billingTypeName)
    TextView tv_billingTypeName;
    @BindView(R.id.tv_coalName)
    TextView tv_coalName;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.rl_insuranceFee)
    RelativeLayout rl_insuranceFee;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.expandable_layout)
    ExpandableLayout mExpandableLayout;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_extraFee)
    RelativeLayout rl_extraFee;
    @BindView(R.id.tv_extraFee)
    TextView tv_extraFee;
    @BindView(R.id.rl_settleTime)
    RelativeLayout rl_settleTime;
    @BindView(R.id.tv_settleTime)
    TextView tv_settleTime;
    @BindView(R.id.rl_payTime)
    RelativeLayout rl_payTime;
    @BindView(R.id.rl_shipperDeliveryFee)
    RelativeLayout rl_shipperDeliveryFee;

    /**
     * mCode is read from the intent in initView and reused in the request path, the other-fee
     * screen and the map URL. mDriverPhone stays null until success fills it.
     */
    private String mDriverPhone, mCode;
    /**
     * Both image lists stay null until success assigns them from the response; onClick passes them
     * on as they are at click time.
     */
    private ArrayList<String> mSignImageInfoList, mFillImageInfoList;
    private ArrayList<WaybillInfoBean.OrderTraceListBean> mOrderTraceList;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_waybill_info;
    }

    @Override
    protected void initView() {
        // The title shown in the app bar is "waybill details".
        appBar("运单详情");
        setRecycleViewLayoutManager(mRecyclerView);
        mCode = getIntent().getStringExtra("code");
        BasePresenterImpl presenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        // mParams is shared and is cleared so no keys from an earlier use go with this request;
        // the waybill code travels in the URL path instead.
        mParams.clear();
        presenter.getData(UrlContent.WAYBILL_LIST_URL + "/" + mCode, mParams, mHeaders, 200);
    }

    @Override
    @OnClick({R.id.iv_phone, R.id.tv_extraFee, R.id.rl_load, R.id.rl_unload, R.id.rl_transportationTrack, R.id.rl_vehicleTrajectory})
    public void onClick(View view) {
        // The base class handles the click first; the switch below only reacts to the six ids
        // listed in @OnClick.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_phone:
                // Nothing happens when no phone has arrived yet or it is empty. ACTION_DIAL opens
                // the dialer with the number filled in but does not place the call.
                if (!TextUtils.isEmpty(mDriverPhone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mDriverPhone);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            case R.id.tv_extraFee:
                // mBundle is shared by every branch, so each branch clears it first; otherwise
                // keys such as "title" from an earlier click would reach the next screen.
                mBundle.clear();
                mBundle.putString("code", mCode);
                openActivity(ShowOtherFeeActivity.class, mBundle);
                break;
            case R.id.rl_load:
                mBundle.clear();
                // The loading-photos screen gets the fill image list, and the unloading branch
                // below gets the sign image list, under the same "imageUrls" key.
                mBundle.putString("title", "装货图片");
                mBundle.putSerializable("imageUrls", mFillImageInfoList);
                openActivity(PictureViewActivity.class, mBundle);
                break;
            case R.id.rl_unload:
                mBundle.clear();
                mBundle.putString("title", "卸货图片");
                mBundle.putSerializable("imageUrls", mSignImageInfoList);
                openActivity(PictureViewActivity.class, mBundle);
                break;
            case R.id.rl_transportationTrack:
                mBundle.clear();
                // The trace list is passed whole, still null if the response has not arrived.
                mBundle.putSerializable("traceList", mOrderTraceList);
                openActivity(TraceListActivity.class, mBundle);
                break;
            case R.id.rl_vehicleTrajectory:
                mBundle.clear();
                mBundle.putString("title", "车辆轨迹");
                // The code is appended straight after MAP_URL with no "/", unlike the waybill
                // request in initView.
                mBundle.putString("url", UrlContent.MAP_URL + mCode);
                openActivity(WebActivity.class, mBundle);
                break;
        }
    }

    /**
     * Neither refresh nor loadMore does anything here; the only result this screen uses arrives
     * through success.
     */
    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void success(String json) {
        // The dialog from initView is closed before parsing, so it does not stay up if parsing
        // throws.
        hideDialog();
        WaybillInfoBean waybillInfoBean = JsonUtils.GsonToBean(json, WaybillInfoBean.class);
        WaybillInfoBean.OrderBean order = waybillInfoBean.getData().getOrder();
        WaybillInfoBean.OrderDetailBean orderDetail = waybillInfoBean.getData().getOrderDetail();
        // The status is compared as a string. "1" to "5" each pick a banner and a label: accepted,
        // loaded, unloaded, settled, paid. Any other value leaves the image and text as the layout
        // set them.
        switch (orderDetail.getStatus()) {
            case "1":
                iv_image.setImageResource(R.mipmap.banner1);
                tv_text.setText("已接单");
                break;
            case "2":
                iv_image.setImageResource(R.mipmap.banner2);
                tv_text.setText("已装货");
                break;
            case "3":
                iv_image.setImageResource(R.mipmap.banner3);
                tv_text.setText("已卸货");
                break;
            case "4":
                iv_image.setImageResource(R.mipmap.banner4);
                tv_text.setText("已结算");
                break;
            case "5":
                iv_image.setImageResource(R.mipmap.banner5);
                tv_text.setText("已打款");
                break;
        }
        mFillImageInfoList = waybillInfoBean.getData().getFillImageInfoList();
        mSignImageInfoList = waybillInfoBean.getData().getSignImageInfoList();
        mOrderTraceList = waybillInfoBean.getData().getOrderTraceList();
        // Each flag is compared with "0", and "0" hides the row while any other value shows it.
        // The flag must not be null, since equals is called on it. The unloading flag also drives
        // the two divider views view1 and view2.
        rl_load.setVisibility(orderDetail.getIsLoadingConfirm().equals("0") ? View.GONE : View.VISIBLE);
        rl_unload.setVisibility(orderDetail.getIsUnloadingConfirm().equals("0") ? View.GONE : View.VISIBLE);
        view1.setVisibility(orderDetail.getIsUnloadingConfirm().equals("0") ? View.GONE : View.VISIBLE);
        view2.setVisibility(orderDetail.getIsUnloadingConfirm().equals("0") ? View.GONE : View.VISIBLE);

        mDriverPhone = orderDetail.getDriverPhone();
        tv_orderNumber.setText(orderDetail.getOrderCode());
        glide(orderDetail.getDriverHeadImg(), iv_headImg, mCircleRequestOptions);
        tv_driverName.setText(orderDetail.getDriverName());
        // An empty average becomes 0; otherwise it is parsed, so "4" gives a rating of 4 and the
        // text "4.0". A value that is not a number throws NumberFormatException.
        float driverAverage = TextUtils.isEmpty(orderDetail.getDriverAverage()) ? 0 : Float.valueOf(orderDetail.getDriverAverage());
        rating_bar.setRating(driverAverage);
        tv_driverScore.setText(driverAverage + "");
        tv_driverHistoryCount.setText(orderDetail.getDriverHistoryCount());
        tv_carNumber.setText(orderDetail.getVehicleLicense());
        // Region and detail address are joined with no separator; the consignee address below
        // works the same way.
        tv_shipperAddress.setText(order.getShipperAddress() + order.getShipperDetailAddress());
        tv_consigneeAddress.setText(order.getConsigneeAddress() + order.getConsigneeDetailAddress());

        tv_shipperName.setText(order.getShipperName());
        tv_shipperPhone.setText(order.getShipperPhone());
        tv_consigneeName.setText(order.getConsigneeName());
        tv_consigneePhone.setText(order.getConsigneePhone());
        tv_coalTypeName.setText(order.getCoalTypeName());
        // The quantity and the coal unit name are joined directly, so "30" and a unit name U show
        // as "30U"; the unload quantity uses the same unit.
        tv_loadQuantity.setText(orderDetail.getLoadQuantity() + order.getCoalUnitName());
        tv_unloadQuantity.setText(orderDetail.getUnloadQuantity() + order.getCoalUnitName());
        // When the wastage type name is "不计" (not counted), only that name is shown. Any other
        // name, including null, makes getStringText's result differ, so the amount and then the
        // name are shown, e.g. "0.5" plus name N gives "0.5N".
        if (getStringText(order.getLimitWastageTypeName()).equals("不计")) {
            tv_limitWastageAmount.setText(order.getLimitWastageTypeName());
        } else {
            tv_limitWastageAmount.setText(order.getLimitWastageAmount() + order.getLimitWastageTypeName());
        }
        // Distance is shown in kilometres, and the money fields below in yuan, each after going
        // through getNumber.
        tv_distance.setText(getNumber(order.getDistance()) + "公里");
        tv_detailGoodsTotal.setText(getNumber(orderDetail.getDetailGoodsTotal()) + "元");
        // The insurance row is hidden when isInsure is "0", but its text is still set.
        rl_insuranceFee.setVisibility(orderDetail.getIsInsure().equals("0") ? View.GONE : View.VISIBLE);
        tv_insuranceFee.setText(getNumber(orderDetail.getInsuranceFee()) + "元");
        // Price is followed directly by the isTrunk name with no unit suffix.
        tv_price.setText(orderDetail.getPrice() + order.getIsTrunkName());
        // The delivery-fee-deserved row shows the tax fee field.
        tv_deliveryFeeDeserved.setText(getNumber(orderDetail.getTaxFee()) + "元");
        // The extra-fee row and the settle-time row below both depend on isSettle, so they show or
        // hide together.
        rl_extraFee.setVisibility(orderDetail.getIsSettle().equals("0") ? View.GONE : View.VISIBLE);
        tv_extraFee.setText(getNumber(orderDetail.getExtraFee()) + "元");
        // The shipper delivery fee row and the pay time row below are visible only at status "5",
        // the paid state; unlike the other flags, any other status hides them.
        rl_shipperDeliveryFee.setVisibility(orderDetail.getStatus().equals("5") ? View.VISIBLE : View.GONE);
        tv_shipperDeliveryFee.setText(getNumber(orderDetail.getShipperDeliveryFee()) + "元");
        tv_gmtCreated.setText(orderDetail.getGmtCreated());
        tv_fillTime.setText(orderDetail.getFillTime());
        tv_signTime.setText(orderDetail.getSignTime());
        rl_settleTime.setVisibility(orderDetail.getIsSettle().equals("0") ? View.GONE : View.VISIBLE);
        tv_settleTime.setText(orderDetail.getSettleTime());
        rl_payTime.setVisibility(orderDetail.getStatus().equals("5") ? View.VISIBLE : View.GONE);
        tv_payTime.setText(orderDetail.getPayTime());
        tv_billingTypeName.setText(order.getBillingTypeName());
        tv_coalName.setText(order.getCoalName());
    }

    @Override
    public void failed(String message) {
        // On failure the dialog is closed and the message is shown as a toast. No fields are set,
        // so the taps that open other screens pass on nothing from the response.
        hideDialog();
        toastShow(message);
    }

    @Override
    public void others(String message, int code) {

    }
}
