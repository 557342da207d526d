/*
 * Renders each invoice record with item_invoicing_list, filling four text fields from the record
 * and registering tv_btn1 and tv_btn2 as child click targets so the list screen's onItemChildClick
 * receives their taps.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.invoice;

import android.support.annotation.Nullable;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.personal_center.general_information.invoice_information.InvoiceInformationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InvoicingListAdapter extends BaseQuickAdapter<InvoiceInformationBean.RecordsBean, BaseViewHolder> {
    public InvoicingListAdapter(@Nullable List<InvoiceInformationBean.RecordsBean> data) {
        super(R.layout.item_invoicing_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceInformationBean.RecordsBean item) {
        helper.setText(R.id.tv_invoiceTitle, item.getInvoiceTitle());
        helper.setText(R.id.tv_taxRegistrationNumber, item.getTaxRegistrationNumber());
        helper.setText(R.id.tv_typeName, item.getTypeName());
        helper.setText(R.id.tv_receiverUserName, item.getReceiverUserName());
        // Without these registrations, taps on the two buttons would not reach the
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_btn1).addOnClickListener(R.id.tv_btn2);
    }

}
