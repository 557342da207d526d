/*
 * Drives the shipper home screen as a chain of three requests through one presenter, each started
 * from the previous reply. initView issues the banner request, and success fills the image
 * carousel and then calls refreshData. refreshData requests the freight index, but only when an
 * Authorization header exists. refresh or loadMore shows those records and then requests five
 * car-source entries, which others turns into marquee lines. All requests share the inherited
 * mParams and mHeaders, so each step clears mParams before filling it; most buttons are gated by
 * the host activity's login and account-review checks.
 */
package com.lanvalor.wuCheQC_shipper.home;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheQC_shipper.MainActivity;
import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.WebActivity;
import com.lanvalor.wuCheQC_shipper.car_source.CarSourceActivity;
import com.lanvalor.wuCheQC_shipper.car_source.CarSourceBean;
import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.home.freight_index.FreightIndexActivity;
import com.lanvalor.wuCheQC_shipper.home.freight_index.FreightIndexAdapter;
import com.lanvalor.wuCheQC_shipper.home.freight_index.FreightIndexBean;
import com.lanvalor.wuCheQC_shipper.home.message.MessageTwoActivity;
import com.lanvalor.wuCheQC_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.account.AccountActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.account.CertificationActivity;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseFragment;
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

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.marqueeView)
    MarqueeView mMarqueeView;

    private BasePresenterImpl mPresenter;
    private FreightIndexAdapter mFreightIndexAdapter;
    /**
     * Host cast to MainActivity in initView; the click checks rely on it, so any other host makes
     * initView throw ClassCastException.
     */
    private MainActivity mMainActivity;

    /**
     * Marquee lines, each built as departure, an arrow and destination from one car-source record.
     */
    private ArrayList<String> info = new ArrayList<>();

    /**
     * Banner records from the latest success; the carousel click listener indexes into this field
     * by position, so it must stay aligned with the page list.
     */
    private List<BannerBean.RecordsBean> mRecords;

    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;

    /**
     * Takes no arguments; all state is built later in initView.
     */
    public static HomeFragment getInstance() {
        HomeFragment mHomeFragment = new HomeFragment();
        return mHomeFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.framgent_home;
    }

    @Override
    public void initView() {
        setRecycleViewLayoutManager(mRecyclerView);
        mMainActivity = (MainActivity) mActivity;
        // One presenter serves every request; the int passed with each call tags it, and replies
        // for tags 10 and 11 arrive in others with that type.
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());
        // Starts the chain; onRefresh reruns it from here.
        getData();
    }

    private void getData() {
        showDialog();
        // mParams is shared with every other request, so leftovers such as pageNum from the
        // car-source call must be removed.
        mParams.clear();
        mParams.put("type", "shippment");//	String	是	接口类型
        mParams.put("branchCode", UrlContent.BRANCH_CODE);//	String	是	项目编号
        // Banner request tagged 200; success parses its reply as banners and continues the chain.
        mPresenter.getData(UrlContent.ROTATION_CHART_URL, mParams, mHeaders, 200);
    }

    @Override
    @OnClick({R.id.tv_cargoStatistics, R.id.tv_sendGoods, R.id.tv_accountInformation, R.id.tv_message, R.id.tv_more_news, R.id.tv_tel})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cargoStatistics:
                // A true result means the action is blocked, so the click does nothing further
                // here.
                if (mMainActivity.loginAuthentication()) { //判断是否有登录信息
                    return;
                }
                // Second gate on account review state, where true likewise blocks; the message and
                // more-news entries skip it and need login only.
                if (mMainActivity.clickToJudge()) {//判断账号审核状态
                    return;
                }
                openActivity(CertificationActivity.class);
                break;

            case R.id.tv_more_news:
                if (mMainActivity.loginAuthentication()) { //判断是否有登录信息
                    return;
                }
                openActivity(FreightIndexActivity.class);
                break;

            case R.id.tv_sendGoods:
                if (mMainActivity.loginAuthentication()) { //判断是否有登录信息
                    return;
                }
                if (mMainActivity.clickToJudge()) {//判断账号审核状态
                    return;
                }
                openActivity(ReleaseSourceActivity.class);
                break;

            case R.id.tv_accountInformation:
                if (mMainActivity.loginAuthentication()) { //判断是否有登录信息
                    return;
                }
                if (mMainActivity.clickToJudge()) {//判断账号审核状态
                    return;
                }
                openActivity(AccountActivity.class);
                break;

            case R.id.tv_message:
                if (mMainActivity.loginAuthentication()) { //判断是否有登录信息
                    return;
                }
                openActivity(MessageTwoActivity.class);
                break;

            case R.id.tv_tel:
                // With an empty number nothing happens; ACTION_DIAL only opens the dialer with the
                // number filled in and places no call, so no call permission is needed.
                if (!TextUtils.isEmpty(UrlContent.TEL_PHONE)) {
                    // 用intent启动拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + UrlContent.TEL_PHONE);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;

        }
    }

    @Override
    public void success(String objects) {
        //轮播图
        BannerBean mBannerBean = JsonUtils.GsonToBean(objects, BannerBean.class);
        // Replaces the field, so a later banner reply also changes what the click listener reads.
        mRecords = mBannerBean.getData().getRecords();

        List<String> mStringList = new ArrayList<>();
        // Pages are image URLs in record order, e.g. records A, B, C give pages A.img, B.img,
        // C.img, and a click on page 1 reads record B.
        for (int j = 0; j < mRecords.size(); j++) {
            mStringList.add(mRecords.get(j).getImg());
        }
        mConvenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_localimage;
            }
        }, mStringList);
        mConvenientBanner.startTurning();
        mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Records without a link ignore the click; otherwise WebActivity receives that
                // record's title and url.
                if (!TextUtils.isEmpty(mRecords.get(position).getUrl())) {
                    // mBundle is shared, so it is cleared to keep keys from earlier navigation out
                    // of this one.
                    mBundle.clear();
                    mBundle.putString("title", mRecords.get(position).getTitle());
                    mBundle.putString("url", mRecords.get(position).getUrl());
                    openActivity(WebActivity.class, mBundle);
                }
            }
        });
        // Freight data is fetched only after banners load; failed does not call this, so a failed
        // banner request stops the rest of the chain.
        refreshData();
    }

    public void refreshData() {
        // Without a token the chain ends here and the dialog opened by getData is closed, so the
        // freight list and marquee load only once mHeaders carries Authorization.
        if (TextUtils.isEmpty(mHeaders.get("Authorization"))) {//没有token 先不请求接口
            hideDialog();
            return;
        }
        showDialog();
        mParams.clear();
        // Tag 201 while no adapter exists yet, 202 once one does; refresh builds the adapter,
        // while loadMore calls setNewData on an existing one and so needs a first run before it.
        mPresenter.getData(UrlContent.FREIGHT_INDEX_URL, mParams, mHeaders, mFreightIndexAdapter == null ? 201 : 202);
    }

    @Override
    public void refresh(String objects) {
        FreightIndexBean mFreightIndexBean = JsonUtils.GsonToBean(objects, FreightIndexBean.class);
        // This local list shadows the banner field mRecords, which stays untouched.
        List<FreightIndexBean.RecordsBean> mRecords = mFreightIndexBean.getData().getRecords();
        mFreightIndexAdapter = new FreightIndexAdapter(mRecords);
        mRecyclerView.setAdapter(mFreightIndexAdapter);
        // The placeholder layout shows only when the list is empty.
        mLinearLayout.setVisibility(mRecords.isEmpty() ? View.VISIBLE : View.GONE);
        //信息轮询
        mParams.clear();
        // Car-source query for page 1 with 5 entries; its reply reaches others as type 10, the
        // path that starts the marquee.
        mParams.put("branchCode", UrlContent.BRANCH_CODE);//	String	是	项目编号
        mParams.put("pageNum", 1);//	页码
        mParams.put("pageSize", 5);//	每页总数
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, 10);
    }

    @Override
    public void loadMore(String objects) {
        FreightIndexBean mFreightIndexBean = JsonUtils.GsonToBean(objects, FreightIndexBean.class);
        List<FreightIndexBean.RecordsBean> mRecords = mFreightIndexBean.getData().getRecords();
        // Swaps the data in the existing adapter instead of creating a new one.
        mFreightIndexAdapter.setNewData(mRecords);
        //信息轮询
        mParams.clear();
        mParams.put("branchCode", UrlContent.BRANCH_CODE);//	String	是	项目编号
        mParams.put("pageNum", 1);//	页码
        mParams.put("pageSize", 5);//	每页总数
        // Same query as in refresh, but type 11 tells others to replace the marquee text rather
        // than start it.
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, 11);
    }

    @Override
    public void failed(String message) {
        toastShow(message);
        // Any failing request ends the chain here; nothing is retried.
        hideDialog();
    }

    @Override
    public void others(String objects, int type) {
        // Closes the dialog first so it is hidden even when the reply is rejected below.
        hideDialog();
        CarSourceBean mCarSourceBean;
        try {
            mCarSourceBean = JsonUtils.GsonToBean(objects, CarSourceBean.class);
            // A non-zero status or an unparseable body leaves the marquee unchanged, with no
            // message to the user.
            if (mCarSourceBean.getStatus() != 0) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        List<CarSourceBean.RecordsBean> mRecords = mCarSourceBean.getData().getRecords();
        switch (type) {
            case 10:
                // Each record becomes one line, e.g. records (A, B) and (C, D) give the lines A—>B
                // and C—>D.
                for (int j = 0; j < mRecords.size(); j++) {
                    info.add(mRecords.get(j).getDeparture() + "—>" + mRecords.get(j).getDestination());
                }
                mMarqueeView.startWithList(info);

                mMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        // Any line opens the full car-source list; the position is not used.
                        openActivity(CarSourceActivity.class);
                    }
                });
                break;

            case 11:
                // Clears first so the refreshed lines replace the old ones instead of adding to
                // them.
                info.clear();
                for (int k = 0; k < mRecords.size(); k++) {
                    info.add(mRecords.get(k).getDeparture() + "—>" + mRecords.get(k).getDestination());
                }
                mMarqueeView.setNotices(info);
                break;

        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the whole chain, banners included.
        getData();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    //开始轮播(控制数据上屏幕时开始轮播)
    @Override
    public void onStart() {
        super.onStart();
        // Flipping runs only while the fragment is started; onStop stops it again.
        mMarqueeView.startFlipping();
    }

    // 停止轮播(PS: 一般在当前页面隐藏、销毁时调用)
    @Override
    public void onStop() {
        super.onStop();
        mMarqueeView.stopFlipping();
    }
}
