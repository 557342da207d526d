/*
 * Models an OCR response: a status, a message and a data object that reuses
 * SupplyBean.RecordsBean, so recognized fields arrive in the same shape as a supply record.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods;

import com.lanvalor.wuCheHFD_shipper.my_supply.SupplyBean;

public class OCRBean {

    private int status;
    private String msg;
    private SupplyBean.RecordsBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public SupplyBean.RecordsBean getData() {
        return data;
    }
}
