/*
 * Binds bank card records to item_bank_card rows, sending ll_right and cl_layout taps to the
 * child-click listener. The first line joins name and account, for example "A - 6222 (默认)" when
 * isDefault is 1 and "A - 6222" otherwise.
 */
package com.lanvalor.wuCheQC_shipper.personal_center.bank;

import android.support.annotation.Nullable;

import com.lanvalor.wuCheQC_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<BankCardBean.RecordsBean, BaseViewHolder> {
    public BankCardAdapter(@Nullable List<BankCardBean.RecordsBean> data) {
        super(R.layout.item_bank_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardBean.RecordsBean item) {
        helper.addOnClickListener(R.id.ll_right)
                .addOnClickListener(R.id.cl_layout);
        helper.setText(R.id.tv_cardNumber, item.getName() + " - " + item.getAccount() + (item.getIsDefault() == 1 ? " (默认)" : ""))
                .setText(R.id.tv_bankName, item.getBankName());
    }
}
