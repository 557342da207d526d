/*
 * One extra fee line made of a name and a fee amount as text. It is Serializable, so lists of it
 * can pass between activities in Intent extras, as OtherFeeActivity does.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.other_fee;

import java.io.Serializable;

/**
 * 其他费用：费用名称和金额
 */
public class OtherBean implements Serializable {

    private String name;
    private String fee;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }
}
