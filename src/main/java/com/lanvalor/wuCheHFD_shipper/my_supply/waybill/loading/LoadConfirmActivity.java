/*
 * Lets the shipper review a waybill's loading details and photos, then approve or reject them.
 * initView fetches the waybill by the code extra, and success fills the driver, cargo and quantity
 * fields and a four-column photo grid. Either button records the choice in type and opens a
 * confirmation popup. Confirming sends a PUT with isLoadingConfirm set to 1 to approve or 2 to
 * reject. refresh then shows the server message and closes the screen, while failed only shows the
 * message.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.loading;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.image.ShowPictureAdapter;
import com.lanvalor.wuCheHFD_shipper.image.ViewPagerActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillInfoBean;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;

//装车确认
public class LoadConfirmActivity extends WCBaseActivity implements BaseView<String> {
    private BasePresenterImpl mPresenter;
    /**
     * Created once in initView and shared by both buttons; its listener reads type when the user
     * confirms, not when the popup opens.
     */
    private WCPopupWindow mWcPopupWindow;
    @BindView(R.id.tv_driverName)
    TextView tv_driverName;
    @BindView(R.id.tv_driverPhone)
    TextView tv_driverPhone;
    @BindView(R.id.tv_coalTypeName)
    TextView tv_coalTypeName;
    @BindView(R.id.tv_loadWeight)
    TextView tv_loadWeight;
    @BindView(R.id.tv_carGrad)
    TextView tv_carGrad;
    @BindView(R.id.tv_loadTime)
    TextView tv_loadTime;
    @BindView(R.id.tv_quantity)
    TextView tv_quantity;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;

    private String mCode;
    /**
     * 0 after the determine button and 1 after the turn-down button; selects the isLoadingConfirm
     * value when the popup is confirmed.
     */
    private int type = 0;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_load_confirm;
    }

    @Override
    protected void initView() {
        appBar("装货确认");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mCode = getIntent().getStringExtra("code");

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        mParams.clear();
        // The waybill code goes into the URL path rather than the parameters, so mParams is
        // cleared and sent empty.
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL + "/" + mCode, mParams, mHeaders, 200);

        mWcPopupWindow = new WCPopupWindow(this);
        mWcPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object ob) {
                // Only a "1" from the popup sends the request; any other value leaves the screen
                // as it is.
                if (ob.equals("1")) {
                    showDialog();
                    mParams.clear();
                    mParams.put("code", mCode);
                    // Example: pressing turn-down sets type to 1, so the PUT carries
                    // isLoadingConfirm 2.
                    switch (type) {
                        case 0:
                            mParams.put("isLoadingConfirm", 1);
                            break;
                        case 1:
                            mParams.put("isLoadingConfirm", 2);
                            break;
                    }
                    mPresenter.putData(UrlContent.LOAD_CARGO_CONFIRM_URL, mParams, mHeaders, 201);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.btn_determine, R.id.btn_turnDown})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_determine:
                type = 0;
                mWcPopupWindow.setShow("友情提示", "请严格审核装车信息，确认无误后点击确定", "", "");
                // tv_carGrad serves only as the anchor view; Gravity.CENTER with zero offsets
                // centres the popup in the window.
                mWcPopupWindow.showAtLocation(tv_carGrad, Gravity.CENTER, 0, 0);
                break;
            case R.id.btn_turnDown:
                type = 1;
                mWcPopupWindow.setShow("友情提示", "确定驳回装车信息？确认无误后点击确定", "", "");
                mWcPopupWindow.showAtLocation(tv_carGrad, Gravity.CENTER, 0, 0);
                break;
        }
    }

    @Override
    public void success(String json) {
        hideDialog();
        WaybillInfoBean waybillInfoBean = JsonUtils.GsonToBean(json, WaybillInfoBean.class);
        WaybillInfoBean.OrderDetailBean orderDetail = waybillInfoBean.getData().getOrderDetail();
        WaybillInfoBean.OrderBean order = waybillInfoBean.getData().getOrder();

        tv_driverName.setText(orderDetail.getDriverName());
        tv_driverPhone.setText(orderDetail.getDriverPhone());
        tv_coalTypeName.setText(orderDetail.getCoalTypeName());
        tv_loadWeight.setText(orderDetail.getLoadWeight());
        tv_carGrad.setText(orderDetail.getVehicleLicense());
        tv_loadTime.setText(orderDetail.getFillTime());

        // A coal unit of "0" hides the quantity row; the label and value below are still filled
        // in.
        if (order.getCoalUnit().equals("0")) {
            rl_layout.setVisibility(View.GONE);
        }
        // The label text includes the order's unit name, so it reads as quantity followed by the
        // unit in brackets.
        tv_text.setText("装车数量（" + order.getCoalUnitName() + "）");
        tv_quantity.setText(orderDetail.getLoadQuantity());


        final ArrayList<String> imageUrlList = waybillInfoBean.getData().getFillImageInfoList();

        final ShowPictureAdapter showPictureAdapter = new ShowPictureAdapter(imageUrlList);
        mRecyclerView.setAdapter(showPictureAdapter);
        showPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mBundle.clear();
                // Passing the full URL list with the tapped index lets the viewer open on that
                // photo and page through the rest.
                mBundle.putSerializable("imageList", imageUrlList);
                mBundle.putInt("page", position);
                openActivity(ViewPagerActivity.class, mBundle);
            }
        });

    }

    @Override
    public void refresh(String json) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(json, BaseBean.class);
        toastShow(baseBean.msg);
        // Closes the screen after showing the server's message.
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
}
