/*
 * Binds one transaction record to an item_transaction_record row. It shows a payment category
 * label, creation time, order number and balance, plus the paid amount signed and coloured by fee
 * type.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.account;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TransactionRecordAdapter extends BaseQuickAdapter<TransactionRecordBean.RecordsBean, BaseViewHolder> {

    public TransactionRecordAdapter(@Nullable List<TransactionRecordBean.RecordsBean> data) {
        super(R.layout.item_transaction_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionRecordBean.RecordsBean item) {
        // Category codes "0" to "6" map to labels; any other code sets no label in this call.
        switch (item.getPaidItem()) {
            //支付类目 (0 充值 1 保证金 2 运费 3 保费 4 罚款 5 提现 6 信息费)
            case "0":
                helper.setText(R.id.tv_paymentTypes, "充值");
                break;
            case "1":
                helper.setText(R.id.tv_paymentTypes, "保证金");
                break;
            case "2":
                helper.setText(R.id.tv_paymentTypes, "运费");
                break;
            case "3":
                helper.setText(R.id.tv_paymentTypes, "保费");
                break;
            case "4":
                helper.setText(R.id.tv_paymentTypes, "罚款");
                break;
            case "5":
                helper.setText(R.id.tv_paymentTypes, "提现");
                break;
            case "6":
                helper.setText(R.id.tv_paymentTypes, "信息费");
                break;
        }
        helper.setText(R.id.tv_time, item.getGmtCreated());

        helper.setText(R.id.tv_waybillNumber, item.getOrderDetailNumber());
        helper.setText(R.id.tv_balance, item.getAccountAmount());
        // Fee type "0" shows a plus sign in blue; any other fee type shows a minus sign in red
        // before the formatted amount.
        helper.setText(R.id.tv_payment, (item.getPaidFeeType().equals("0") ? "+" : "-") + WCBaseActivity.getNumber(item.getPaidAmount()));
        helper.setTextColor(R.id.tv_payment, mContext.getResources().getColor(item.getPaidFeeType().equals("0") ? R.color.x_blue : R.color.x_red));

        // The block holding the order number is visible only when the record has a non-empty order
        // number, and is gone otherwise.
        helper.setGone(R.id.rl_layout, !TextUtils.isEmpty(item.getOrderDetailNumber()));
    }
}
