/*
 * Lets the user pick a province, then a city, for an account city (选择开户城市), using two side-by-side
 * lists. initView requests the province list; a province tap stores its name and code and requests
 * that province's cities; a city tap returns both levels to the caller and finishes. Both
 * responses come back through others, told apart by the number passed to getData (11 for
 * provinces, 12 for cities). failed only hides the progress dialog and shows the message, leaving
 * both lists as they were.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.bank;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.select_address.SelectAddressAdapter;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.select_address.SelectAddressBean;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.select_address.SelectAddressCityAdapter;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 选择开户城市（省、市）
 */
public class SelectCityActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.recycler_view1)
    RecyclerView recycler_view1;
    @BindView(R.id.recycler_view2)
    RecyclerView recycler_view2;

    /**
     * Passed to setResult as the result code, not used as a request code, so the caller must
     * compare against this value in onActivityResult.
     */
    public static final int SELECT_CITY_CODE = 110;

    private SelectAddressAdapter mSelectAddressAdapter1;
    private SelectAddressCityAdapter mSelectAddressAdapter2;
    private BasePresenterImpl mPresenter;
    /**
     * Set by the province tap and read by the city tap. The city list shows only after a province
     * tap, so both are set by the time a city can be chosen.
     */
    private String mProvinceName;
    private String mProvinceCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initView() {
        appBar("选择开户城市");
        setRecycleViewLayoutManager(recycler_view1);
        setRecycleViewLayoutManager(recycler_view2);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        // mParams is reused for every request. Clearing it keeps a provinceCode from an earlier
        // request out of the provinces call.
        mParams.clear();
        mPresenter.getData(UrlContent.PROVINCES_URL, mParams, mHeaders, 11);
        // Both adapters start without data and are filled later by setNewData in others.
        mSelectAddressAdapter1 = new SelectAddressAdapter(null);
        mSelectAddressAdapter2 = new SelectAddressCityAdapter(null);
        recycler_view1.setAdapter(mSelectAddressAdapter1);
        recycler_view2.setAdapter(mSelectAddressAdapter2);
        mSelectAddressAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectAddressAdapter1.notify(position);
                // The province tapped at position 2, for example, supplies mProvinceName and
                // mProvinceCode from records[2], and those values then become the only parameter
                // of the cities request.
                List<SelectAddressBean.RecordsBean> data = adapter.getData();
                mProvinceName = data.get(position).getProvinceName();
                mProvinceCode = data.get(position).getProvinceCode();
                showDialog();
                mParams.clear();
                mParams.put("provinceCode", mProvinceCode);
                // Tagged 12 so that others routes the reply into the right-hand city list.
                mPresenter.getData(UrlContent.CITES_URL, mParams, mHeaders, 12);
            }
        });
        mSelectAddressAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SelectAddressBean.RecordsBean> data = adapter.getData();
                // The result carries four extras: "province" and "provinceCode" come from the last
                // province tap, while "city" and "cityCode" come from the tapped city row.
                Intent intent = new Intent();
                intent.putExtra("province", mProvinceName);
                intent.putExtra("city", data.get(position).getCityName());
                intent.putExtra("provinceCode", mProvinceCode);
                intent.putExtra("cityCode", data.get(position).getCityCode());
                setResult(SELECT_CITY_CODE, intent);
                finish();
            }
        });
    }

    @Override
    public void success(String result) {

    }

    @Override
    public void refresh(String result) {

    }

    @Override
    public void loadMore(String result) {

    }

    @Override
    public void failed(String result) {
        // The request that failed leaves its list unchanged, so a failed cities call keeps showing
        // the previous province's cities.
        hideDialog();
        toastShow(result);
    }

    @Override
    public void others(String result, int code) {
        hideDialog();
        // Both endpoints are parsed as the same SelectAddressBean shape; only
        // getData().getRecords() is used.
        SelectAddressBean selectAddressBean = JsonUtils.GsonToBean(result, SelectAddressBean.class);
        // Only 11 fills the province list. Any other code, 12 in practice, replaces the city list,
        // so a new province tap swaps out the whole city list.
        if (code == 11) {
            mSelectAddressAdapter1.setNewData(selectAddressBean.getData().getRecords());
        } else {
            mSelectAddressAdapter2.setNewData(selectAddressBean.getData().getRecords());
        }
    }
}
