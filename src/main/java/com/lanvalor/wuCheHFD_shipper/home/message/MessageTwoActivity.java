/*
 * Lists push notifications saved locally as a JSON string in shared preferences under
 * "message_key", with no server call. initView parses that string into PushBean items and shows
 * them. It also hooks row taps that open a waybill, main-order or quote screen depending on the
 * item type. onRefresh reads the same preference again and swaps the adapter data, or runs
 * initView again while no adapter exists yet.
 */
package com.lanvalor.wuCheHFD_shipper.home.message;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.jpush.PushBean;
import com.lanvalor.wuCheHFD_shipper.jpush.PushListBean;
import com.lanvalor.wuCheHFD_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCApplication;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.SPUtils;

import java.util.List;

public class MessageTwoActivity extends WCBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    /**
     * Stays null while the stored string is empty. onRefresh uses this to decide whether to set
     * the list up from scratch.
     */
    private BaseQuickAdapter mMessageTwoAdapter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        appBar("通知消息");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);

        String messageBeans = (String) SPUtils.get(MessageTwoActivity.this, "message_key", "");
        // With nothing stored, no adapter is attached, no click handling is set and the
        // placeholder keeps its layout visibility.
        if (!TextUtils.isEmpty(messageBeans))
        {
            PushListBean messageTwoBean = JsonUtils.GsonToBean(messageBeans, PushListBean.class);
            List<PushBean> messageTwoBeans = messageTwoBean.getPushJson();
            mMessageTwoAdapter = new MessageTwoAdapter(messageTwoBeans);
            mRecyclerView.setAdapter(mMessageTwoAdapter);
            mLinearLayout.setVisibility(messageTwoBeans.isEmpty() ? View.VISIBLE : View.GONE);

            mMessageTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    List<PushBean> data = adapter.getData();
                    PushBean messageBean = data.get(position);
                    switch (view.getId()) {
                        case R.id.rl_layout:
                            // params is split on "=" and the second piece is the key passed on.
                            // "code=W1" gives "W1" and "a=b=c" gives "b", while a value with no
                            // "=" makes the tap open nothing.
                            String[] code = messageBean.getParams().split("=");
                            if (code.length >= 2) {
                                // Types other than the three cases below match nothing, so the tap
                                // does nothing.
                                switch (messageBean.getType()) {
                                    case "2001": //运单详情
                                        Intent intent = new Intent(WCApplication.getContext(), WaybillInfoActivity.class);
                                        // The application context is not an activity, so Android
                                        // requires FLAG_ACTIVITY_NEW_TASK to start an activity
                                        // from it.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("code", code[1]);
                                        WCApplication.getContext().startActivity(intent);
                                        break;
                                    case "2002":  //主单详情
                                        Intent intent1 = new Intent(WCApplication.getContext(), WaybillListActivity.class);
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // This screen receives the key under "mainOrderCode",
                                        // while the other two receive it under "code".
                                        intent1.putExtra("mainOrderCode", code[1]);
                                        WCApplication.getContext().startActivity(intent1);
                                        break;
                                    case "2003":    //报价详情
                                        Intent intent2 = new Intent(WCApplication.getContext(), QuoteActivity.class);
                                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent2.putExtra("code", code[1]);
                                        WCApplication.getContext().startActivity(intent2);
                                        break;
                                }
                            }
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        String messageBeans = (String) SPUtils.get(MessageTwoActivity.this, "message_key", "");
        if (mMessageTwoAdapter == null) {
            // Running initView again also sets the title, refresh listener and layout manager
            // again before retrying the parse.
            initView();
        } else if (!TextUtils.isEmpty(messageBeans))
        {
            PushListBean messageTwoBean = JsonUtils.GsonToBean(messageBeans, PushListBean.class);
            List<PushBean> messageTwoBeans = messageTwoBean.getPushJson();
            // If an adapter exists but the stored string is now empty, the list on screen is kept
            // as it was.
            mMessageTwoAdapter.setNewData(messageTwoBeans);
        }
        // Reading the preference is synchronous, so the spinner is stopped straight away on every
        // path.
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
