/*
 * Describes one common route: a code, plus the name, phone, address, detail address and county
 * code of both the consignor and the consignee. It implements Serializable so CommonSitActivity
 * can put it into an Intent extra. It does this both when returning a picked route and when
 * opening AddAddressActivity with a route to modify. code has a getter but no setter, so it is
 * only filled when the object comes from parsing a response.
 */
package com.lanvalor.wuCheHFD_shipper.home.common_sit;

import java.io.Serializable;

public class CommonRouteBean implements Serializable {

    /**
     * Server-side identifier that CommonSitActivity sends as the codes parameter of its delete
     * request; an object built locally through the setters leaves it null.
     */
    private String code;
    private String consignorName;
    private String consignorPhone;
    private String consignorAddress;
    private String consignorDetailAddress;
    /**
     * County codes are kept beside the display strings; the list row in CommonSitActivity shows
     * only name, phone, address and detail address.
     */
    private String consignorCountyCode;
    private String consigneeName;
    private String consigneePhone;
    private String consigneeAddress;
    private String consigneeDetailAddress;
    private String consigneeCountyCode;

    public String getCode() {
        return code;
    }

    public String getConsignorName() {
        return consignorName;
    }

    public void setConsignorName(String consignorName) {
        this.consignorName = consignorName;
    }

    public String getConsignorPhone() {
        return consignorPhone;
    }

    public void setConsignorPhone(String consignorPhone) {
        this.consignorPhone = consignorPhone;
    }

    public String getConsignorAddress() {
        return consignorAddress;
    }

    public void setConsignorAddress(String consignorAddress) {
        this.consignorAddress = consignorAddress;
    }

    public String getConsignorDetailAddress() {
        return consignorDetailAddress;
    }

    public void setConsignorDetailAddress(String consignorDetailAddress) {
        this.consignorDetailAddress = consignorDetailAddress;
    }

    public String getConsignorCountyCode() {
        return consignorCountyCode;
    }

    public void setConsignorCountyCode(String consignorCountyCode) {
        this.consignorCountyCode = consignorCountyCode;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getConsigneeDetailAddress() {
        return consigneeDetailAddress;
    }

    public void setConsigneeDetailAddress(String consigneeDetailAddress) {
        this.consigneeDetailAddress = consigneeDetailAddress;
    }

    public String getConsigneeCountyCode() {
        return consigneeCountyCode;
    }

    public void setConsigneeCountyCode(String consigneeCountyCode) {
        this.consigneeCountyCode = consigneeCountyCode;
    }
}
