/*
 * Shows notifications kept locally as a JSON string under the preference key message_key instead
 * of loading them from the server. initView parses that string into PushBean items and shows them,
 * and onRefresh reads it again. Tapping an item's rl_layout opens a waybill detail, waybill list
 * or quote screen, chosen by the push type, passing an order code taken from the item's params.
 */
package com.lanvalor.wuCheQC_shipper.home.message;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.jpush.PushBean;
import com.lanvalor.wuCheQC_shipper.jpush.PushListBean;
import com.lanvalor.wuCheQC_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuCheQC_shipper.x_base.WCApplication;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;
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
     * Stays null when nothing was stored at initView; onRefresh checks this to decide whether to
     * run initView again.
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
        String message_key = (String) SPUtils.get(this, "message_key", "");
        // With nothing stored, no adapter is set and the list stays empty.
        if (!TextUtils.isEmpty(message_key)) {
            PushListBean messageTwoBean = JsonUtils.GsonToBean(message_key, PushListBean.class);
            List<PushBean> pushBeans = messageTwoBean.getPushJson();
            mMessageTwoAdapter = new MessageTwoAdapter(pushBeans);
            mRecyclerView.setAdapter(mMessageTwoAdapter);
            mLinearLayout.setVisibility(pushBeans.isEmpty() ? View.VISIBLE : View.GONE);
            mMessageTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    List<PushBean> data = adapter.getData();
                    PushBean pushBean = data.get(position);
                    switch (view.getId()) {
                        case R.id.rl_layout:
                            // params is expected in key=value form: "code=W123" splits into
                            // ["code", "W123"] and code[1] is passed on. A string without '='
                            // gives one part, and the tap does nothing.
                            String[] code = pushBean.getParams().split("=");
                            if (code.length >= 2) {
                                // Type 2001 opens the waybill detail and 2003 the quote screen,
                                // both with the extra code; 2002 opens the waybill list with
                                // mainOrderCode. Any other type is ignored.
                                switch (pushBean.getType()) {
                                    case "2001":
                                        Intent intent1 = new Intent(WCApplication.getContext(), WaybillInfoActivity.class);
                                        // The application context is not an Activity, so Android
                                        // requires FLAG_ACTIVITY_NEW_TASK to start an activity
                                        // from it.
                                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent1.putExtra("code", code[1]);
                                        WCApplication.getContext().startActivity(intent1);
                                        break;
                                    case "2002":
                                        Intent intent2 = new Intent(WCApplication.getContext(), WaybillListActivity.class);
                                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent2.putExtra("mainOrderCode", code[1]);
                                        WCApplication.getContext().startActivity(intent2);
                                        break;
                                    case "2003":
                                        Intent intent = new Intent(WCApplication.getContext(), QuoteActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("code", code[1]);
                                        WCApplication.getContext().startActivity(intent);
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
        String message_key = (String) SPUtils.get(this, "message_key", "");
        if (mMessageTwoAdapter == null) {
            // No adapter yet means nothing was stored at startup, so the full setup in initView is
            // tried again in case messages have been stored since.
            initView();
        } else if (!TextUtils.isEmpty(message_key)) {
            PushListBean messageTwoBean = JsonUtils.GsonToBean(message_key, PushListBean.class);
            List<PushBean> pushBeans = messageTwoBean.getPushJson();
            // If the stored string has become empty, the list keeps its previous items.
            mMessageTwoAdapter.setNewData(pushBeans);
        }
        // The spinner is stopped on every path, because the data is read locally right here.
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
