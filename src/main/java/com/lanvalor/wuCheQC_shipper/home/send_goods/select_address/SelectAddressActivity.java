/*
 * Lets the user pick a county in three linked lists: provinces, then cities, then counties. Each
 * list is filled by a request whose type (11, 12 or 13) is given to getData and matched again in
 * others(). Picking a province loads its cities and hides the county list. Picking a city loads
 * its counties, and picking a county records its code and name. Confirm returns the joined name
 * and the codes to the caller only once a county is chosen. The shared mParams map is cleared
 * before each request so keys from an earlier level are not sent again.
 */
package com.lanvalor.wuCheQC_shipper.home.send_goods.select_address;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 选择所在地区
 */
public class SelectAddressActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.recycler_view1)
    RecyclerView recycler_view1;
    @BindView(R.id.recycler_view2)
    RecyclerView recycler_view2;
    @BindView(R.id.recycler_view3)
    RecyclerView recycler_view3;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.view_line)
    View view_line;

    /**
     * One adapter per level; each one highlights only its own selected row.
     */
    private SelectAddressAdapter mSelectAddressAdapter1;
    private SelectAddressCityAdapter mSelectAddressAdapter2;
    private SelectAddressCountyAdapter mSelectAddressAdapter3;
    private BasePresenterImpl mPresenter;

    /**
     * Filled by the item clicks and read when the confirm button is pressed.
     */
    private String mProvinceName;
    private String mProvinceCode;
    private String mCityName;
    private String mCityCode;
    private String mCountyName;
    private String mCountyCode;

    //选择所在地区

    public static final int SELECT_ADDRESS_CODE = 103;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_select_address;
    }


    @Override
    protected void initView() {
        appBar("地址选择");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("确定");
        setRecycleViewLayoutManager(recycler_view1);
        setRecycleViewLayoutManager(recycler_view2);
        setRecycleViewLayoutManager(recycler_view3);
        // This activity gets the presenter's callbacks as the view, including failed() and
        // others().
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        mParams.clear();
        // Type 11 sends the province list to the first adapter in others().
        mPresenter.getData(UrlContent.PROVINCES_URL, mParams, mHeaders, 11);
        // The adapters start empty; setNewData fills them when each response arrives.
        mSelectAddressAdapter1 = new SelectAddressAdapter(null);
        mSelectAddressAdapter2 = new SelectAddressCityAdapter(null);
        mSelectAddressAdapter3 = new SelectAddressCountyAdapter(null);
        recycler_view1.setAdapter(mSelectAddressAdapter1);
        recycler_view2.setAdapter(mSelectAddressAdapter2);
        recycler_view3.setAdapter(mSelectAddressAdapter3);
        mSelectAddressAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectAddressAdapter1.notify(position);
                //清除下面两个列表的选中状态
                mSelectAddressAdapter2.notify(-1);
                mSelectAddressAdapter3.notify(-1);
                List<SelectAddressBean.RecordsBean> data = adapter.getData();
                showDialog();
                mParams.clear();
                mParams.put("provinceCode", data.get(position).getProvinceCode());
                mPresenter.getData(UrlContent.CITES_URL, mParams, mHeaders, 12);
                // The county list is hidden because it still holds counties of the previously
                // chosen city.
                recycler_view3.setVisibility(View.INVISIBLE);
                view_line.setVisibility(View.VISIBLE);
                // Clearing the county code makes confirm refuse until a county in the new province
                // is picked.
                mCountyCode = "";

                mProvinceName = data.get(position).getProvinceName();
                mProvinceCode = data.get(position).getProvinceCode();
            }
        });
        mSelectAddressAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectAddressAdapter2.notify(position);
                // Only the county highlight is reset, because the province choice still stands.
                mSelectAddressAdapter3.notify(-1);
                List<SelectAddressBean.RecordsBean> data = adapter.getData();
                showDialog();
                mParams.clear();
                mParams.put("cityCode", data.get(position).getCityCode());
                mPresenter.getData(UrlContent.COUNTIES_URL, mParams, mHeaders, 13);
                // Shows the county list that was hidden when a province was picked.
                recycler_view3.setVisibility(View.VISIBLE);
                mSelectAddressAdapter2.notify(position);
                // A new city invalidates any county chosen before, so confirm is blocked again.
                mCountyCode = "";

                mCityName = data.get(position).getCityName();
                mCityCode = data.get(position).getCityCode();
            }
        });
        mSelectAddressAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectAddressAdapter3.notify(position);
                List<SelectAddressBean.RecordsBean> data = adapter.getData();

                // A non-empty code here is the only thing that lets confirm return a result.
                mCountyCode = data.get(position).getCountyCode();
                mCountyName = data.get(position).getCountyName();
            }
        });
    }

    @OnClick({R.id.tv_right_text})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right_text:
                // The code is empty at start and after any province or city click, so only a fresh
                // county pick passes.
                if (!TextUtils.isEmpty(mCountyCode)) {
                    Intent intent = new Intent();
                    // Joins the three names with no separator; for example, "P", "C" and "X" give
                    // "PCX".
                    intent.putExtra("city", mProvinceName + mCityName + mCountyName);
                    intent.putExtra("code", mCountyCode);
                    intent.putExtra("provinceCode", mProvinceCode);
                    intent.putExtra("cityCode", mCityCode);
                    // The constant is sent as the result code, so the caller must compare
                    // resultCode with SELECT_ADDRESS_CODE.
                    setResult(SELECT_ADDRESS_CODE, intent);
                    finish();
                } else {
                    toastShow("请选择县区");
                }
                break;
            default:
                break;
        }
    }

    /**
     * These three callbacks do nothing; all address data is handled in others().
     */
    @Override
    public void success(String bean) {

    }

    @Override
    public void refresh(String bean) {

    }

    @Override
    public void loadMore(String bean) {

    }

    /**
     * Hides the loading dialog so a failed request does not leave it showing.
     */
    @Override
    public void failed(String content) {
        toastShow(content);
        hideDialog();
    }

    @Override
    public void others(String bean, int type) {
        // The dialog is hidden before parsing, so it closes even when parsing fails.
        hideDialog();
        SelectAddressBean selectAddressBean;
        try {
            selectAddressBean = JsonUtils.GsonToBean(bean, SelectAddressBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            // A response that cannot be parsed is dropped, and the lists keep what they showed
            // before.
            return;
        }
        // Chooses the list to refill from the request type: 11 provinces, 12 cities, 13 counties.
        switch (type) {
            case 11:
                mSelectAddressAdapter1.setNewData(selectAddressBean.getData().getRecords());
                break;
            case 12:
                mSelectAddressAdapter2.setNewData(selectAddressBean.getData().getRecords());
                break;
            case 13:
                mSelectAddressAdapter3.setNewData(selectAddressBean.getData().getRecords());
                break;
            default:
                break;
        }
    }
}
