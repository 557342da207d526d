/*
 * Loads a shipper home screen through a chain of requests, each started when the previous response
 * arrives. Banner images come first. Then, only when an Authorization header is present, the
 * freight index entries load, and finally five car source routes are shown in a scrolling marquee.
 * Every request reuses the inherited mParams map, so each step clears it before filling it, and a
 * failure at any step shows the message, hides the progress dialog and ends the chain. Shortcut
 * buttons open other screens after checks on the hosting MainActivity, and the phone button opens
 * the dialer.
 */
package com.lanvalor.wuCheHFD_shipper.home;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.MainActivity;
import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.WebActivity;
import com.lanvalor.wuCheHFD_shipper.car_source.CarSourceActivity;
import com.lanvalor.wuCheHFD_shipper.car_source.CarSourceBean;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.home.freight_index.FreightIndexActivity;
import com.lanvalor.wuCheHFD_shipper.home.freight_index.FreightIndexAdapter;
import com.lanvalor.wuCheHFD_shipper.home.freight_index.FreightIndexBean;
import com.lanvalor.wuCheHFD_shipper.home.message.MessageTwoActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.account.AccountActivity;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.data_statistics.DataStatisticsActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseFragment;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends WCBaseFragment implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.marqueeView)
    MarqueeView mMarqueeView;

    private FreightIndexAdapter mFreightIndexAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * Marquee texts in "departure—>destination" form; request 10 appends to this list without
     * clearing it, while request 11 replaces its contents.
     */
    private ArrayList<String> info = new ArrayList<>();
    private MainActivity mMainActivity;
    /**
     * Kept as a field because the banner click listener looks records up by the clicked position
     * after success has returned.
     */
    private List<BannerBean.RecordsBean> mRecords;

    public static HomeFragment getInstance() {
        HomeFragment homeFragment = new HomeFragment();
        return homeFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.framgent_home;
    }

    @Override
    public void initView() {
        setRecycleViewLayoutManager(mRecyclerView);
        // The cast assumes the host is MainActivity; onClick relies on it for its login checks.
        mMainActivity = (MainActivity) mActivity;
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());
        getData();
    }

    private void getData() {
        showDialog();
        // Clears keys left by an earlier request so the banner call sends only type and
        // branchCode.
        mParams.clear();
        mParams.put("type", "shippment");
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        mPresenter.getData(UrlContent.ROTATION_CHART_URL, mParams, mHeaders, 200);
    }

    @Override
    @OnClick({R.id.tv_more_news, R.id.tv_accountInformation, R.id.tv_cargoStatistics,
            R.id.tv_sendGoods, R.id.tv_message, R.id.tv_tel})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_more_news://货运指数动态
                // Each gated entry proceeds only when loginAuthentication returns false; account,
                // statistics and send-goods also need clickToJudge to return false.
                if (!mMainActivity.loginAuthentication()) {
                    openActivity(FreightIndexActivity.class);
                }

                break;
            case R.id.tv_accountInformation://账户信息
                if (!mMainActivity.loginAuthentication()) {
                    if (!mMainActivity.clickToJudge()) {
                        openActivity(AccountActivity.class);
                    }
                }

                break;
            case R.id.tv_cargoStatistics://货物统计
                if (!mMainActivity.loginAuthentication()) {
                    if (!mMainActivity.clickToJudge()) {
                        openActivity(DataStatisticsActivity.class);
                    }
                }

                break;
            case R.id.tv_sendGoods://发货
                if (!mMainActivity.loginAuthentication()) {
                    if (!mMainActivity.clickToJudge()) {
                        openActivity(ReleaseSourceActivity.class);
                    }
                }

                break;
            case R.id.tv_message://消息
                if (!mMainActivity.loginAuthentication()) {
                    openActivity(MessageTwoActivity.class);
                }

                break;
            case R.id.tv_tel://电话联系

                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed; with an empty number the tap does nothing.
                if (!TextUtils.isEmpty(UrlContent.TEL_PHONE)){
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + UrlContent.TEL_PHONE);
                    intent.setData(data);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * 轮播图
     *
     * @param result
     */
    @Override
    public void success(String result) {
        BannerBean bannerBean = JsonUtils.GsonToBean(result, BannerBean.class);
        mRecords = bannerBean.getData().getRecords();

        // Image list built in the same order as mRecords, so a banner position indexes the
        // matching record.
        ArrayList<String> list = new ArrayList<>();
        int i;
        for (i = 0; i < mRecords.size(); i++) {
            list.add(mRecords.get(i).getImg());
        }

        mConvenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new LocalImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_localimage;
                    }
                }, list);

        mConvenientBanner.startTurning();
        mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Banners without a URL are not clickable; the others open WebActivity with the
                // record's title and URL.
                if (!TextUtils.isEmpty(mRecords.get(position).getUrl())) {
                    mBundle.clear();
                    mBundle.putString("title", mRecords.get(position).getTitle());
                    mBundle.putString("url", mRecords.get(position).getUrl());
                    openActivity(WebActivity.class, mBundle);
                }
            }
        });

        // Starts the next step of the chain only after the banner is set up.
        refreshData();
    }

    public void refreshData() {
        // Without an Authorization header the chain ends here, so the freight index and marquee
        // are not loaded and only the dialog is hidden.
        if (TextUtils.isEmpty(mHeaders.get("Authorization"))) {
            hideDialog();
            return;
        }
        showDialog();
        mParams.clear();
        // Code 201 is sent while no adapter exists and 202 once one does. refresh creates the
        // adapter and loadMore calls setNewData on it, so loadMore depends on refresh having run
        // first. Example: the first load sends 201, and a later onRefresh reruns the whole chain
        // and sends 202.
        mPresenter.getData(UrlContent.FREIGHT_INDEX_URL, mParams, mHeaders, mFreightIndexAdapter == null ? 201 : 202);
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * 货运指数动态
     *
     * @param result
     */
    @Override
    public void refresh(String result) {
        FreightIndexBean freightIndexBean = JsonUtils.GsonToBean(result, FreightIndexBean.class);
        List<FreightIndexBean.RecordsBean> records = freightIndexBean.getData().getRecords();
        mFreightIndexAdapter = new FreightIndexAdapter(records);
        mRecyclerView.setAdapter(mFreightIndexAdapter);
        // The placeholder view is shown only when the list came back empty.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        mParams.clear();
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        mParams.put("pageNum", 1);
        mParams.put("pageSize", 5);
        // The first pass requests the car source list with code 10, so others starts the marquee.
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, 10);
    }

    @Override
    public void loadMore(String result) {
        FreightIndexBean freightIndexBean = JsonUtils.GsonToBean(result, FreightIndexBean.class);
        List<FreightIndexBean.RecordsBean> records = freightIndexBean.getData().getRecords();
        mFreightIndexAdapter.setNewData(records);

        mParams.clear();
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        mParams.put("pageNum", 1);
        mParams.put("pageSize", 5);
        // The repeat pass uses code 11 so others replaces the marquee texts rather than appending
        // to them.
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, 11);
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void failed(String result) {
        toastShow(result);
        hideDialog();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Flipping starts and stops with the fragment's visibility, so the marquee does not
        // animate while off screen.
        mMarqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();

        mMarqueeView.stopFlipping();
    }

    @Override
    public void others(String result, int requestCode) {
        // Hidden before parsing because this is the last step of the chain, and a parse failure or
        // nonzero status returns early.
        hideDialog();

        CarSourceBean carSourceBean;
        try {
            carSourceBean = JsonUtils.GsonToBean(result, CarSourceBean.class);
            if (carSourceBean.getStatus() != 0) return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        List<CarSourceBean.RecordsBean> records = carSourceBean.getData().getRecords();
        switch (requestCode) {
            case 10:

                // Does not clear info; code 10 is sent only on the first pass, when info is still
                // empty.
                for (int j = 0; j < records.size(); j++) {
                    info.add(records.get(j).getDeparture() + "—>" + records.get(j).getDestination());
                }

                mMarqueeView.startWithList(info);

                mMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        openActivity(CarSourceActivity.class);
                    }
                });
                break;
            case 11:
                info.clear();
                for (int k = 0; k < records.size(); k++) {
                    info.add(records.get(k).getDeparture() + "—>" + records.get(k).getDestination());
                }

                mMarqueeView.setNotices(info);
                break;
        }

    }

}
