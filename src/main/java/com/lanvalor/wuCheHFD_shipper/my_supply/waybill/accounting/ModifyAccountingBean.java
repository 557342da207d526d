/*
 * Holds the accounting figures of one waybill: load and unload quantities, wastage, delivery fees,
 * prices and a list of extra fees. Every accessor only stores or returns its field, so the bean
 * does no arithmetic and keeps nothing in step between fields. Because it implements Serializable,
 * every OtherBean in the list must also be serializable, or serializing the bean fails.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.accounting;

import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.other_fee.OtherBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ModifyAccountingBean implements Serializable {

    /**
     * The field name begins with a capital letter, unlike the others, so it differs from its
     * setter's parameter only in case.
     */
    private String LoadQuantity;//加载量
    private String code;//运单号

    /**
     * These amounts are kept as strings exactly as set, with no parsing or check that they hold
     * numbers; all of them stay null until set.
     */
    private String unloadQuantity;
    private String wastage;
    private String deliveryFeePractical;
    private String deliveryCashFee;
    private String shipperDeliveryFee;

    private String price;
    private String taxPrice;

    private ArrayList<OtherBean> orderExtraFeeList;//其它费用

    public String getLoadQuantity() {
        return LoadQuantity;
    }

    public void setLoadQuantity(String loadQuantity) {
        // No this prefix is needed here because LoadQuantity and loadQuantity are different names.
        LoadQuantity = loadQuantity;
    }

    public String getUnloadQuantity() {
        return unloadQuantity;
    }

    public void setUnloadQuantity(String unloadQuantity) {
        this.unloadQuantity = unloadQuantity;
    }

    public String getWastage() {
        return wastage;
    }

    public void setWastage(String wastage) {
        this.wastage = wastage;
    }



    public String getDeliveryFeePractical() {
        return deliveryFeePractical;
    }

    public void setDeliveryFeePractical(String deliveryFeePractical) {
        this.deliveryFeePractical = deliveryFeePractical;
    }

    public String getDeliveryCashFee() {
        return deliveryCashFee;
    }

    public void setDeliveryCashFee(String deliveryCashFee) {
        this.deliveryCashFee = deliveryCashFee;
    }

    public String getShipperDeliveryFee() {
        return shipperDeliveryFee;
    }

    public void setShipperDeliveryFee(String shipperDeliveryFee) {
        this.shipperDeliveryFee = shipperDeliveryFee;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(String taxPrice) {
        this.taxPrice = taxPrice;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<OtherBean> getOrderExtraFeeList() {
        return orderExtraFeeList;
    }

    public void setOrderExtraFeeList(ArrayList<OtherBean> orderExtraFeeList) {
        // The caller's list itself is stored, not a copy, and the getter returns that same list,
        // so a change made through either reference shows up in the bean.
        this.orderExtraFeeList = orderExtraFeeList;
    }
}
