/*
 * Holds a page of the shipper's supply orders: data wraps records, and each RecordsBean is one
 * order as SupplyAdapter renders it. The fields have getters and no setters, so they are filled
 * only by reflection. RecordsBean is Serializable, so one order can travel in an Intent extra or a
 * Bundle; the wrappers cannot.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply;

import java.io.Serializable;
import java.util.List;

public class SupplyBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    /**
     * Most fields are text even when they hold numbers. The four int flag and status fields and
     * the three double quantities are primitives, so a missing value reads as 0, not null.
     */
    public static class RecordsBean implements Serializable {
        /**
         * code is kept beside mainOrderNumber, and the adapter prints only mainOrderNumber.
         */
        private String code;
        private String mainOrderNumber;
        private String shipperName;
        private String shipperPhone;
        /**
         * Each side has a subdivision code, an area text and a detail text. The adapter prints
         * area and detail joined with no separator, so area X with detail Y shows as XY.
         */
        private String shipperSubdivisionCode;
        private String shipperAddress;
        private String shipperDetailAddress;
        private String consigneeName;
        private String consigneePhone;
        private String consigneeSubdivisionCode;
        private String consigneeAddress;
        private String consigneeDetailAddress;
        /**
         * Cargo types come as code and Name pairs (coalBigType/coalBigTypeName,
         * coalType/coalTypeName, coalUnit/coalUnitName), and the adapter shows only coalTypeName
         * and coalUnitName.
         */
        private String coalBigType;
        private String coalBigTypeName;
        private String coalType;
        private String coalTypeName;
        /**
         * weight and coalPrice are printed as received, and the adapter puts coalUnitName after
         * both the price and the weight.
         */
        private String weight;
        private String coalUnit;
        private String coalUnitName;
        private String coalPrice;
        private String limitWastageAmount;
        private String limitWastageType;
        private String limitWastageTypeName;
        private String price;
        private String isTrunk;
        private String isTrunkName;
        private String coalNumber;
        private String lastLoadingTime;
        private String lastUnloadingTime;
        private String distance;
        private String isInsure;
        private String insuranceFee;
        private String insuranceFeeName;
        private String insuranceAmount;
        private String insuranceCode;
        private String isTeam;
        private String pushTarget;
        private String pushTargetName;
        /**
         * Optional in the list row: the adapter adds it only when it is non-empty.
         */
        private String pushVehicleUse;
        private String billingType;
        private String billingTypeName;
        private String upstreamCode;
        private String upstreamName;
        private String inFee;
        private String coalName;
        private String maxPrice;
        /**
         * Bid count as text; the adapter treats null or empty as 0 and parses anything else with
         * Double.valueOf.
         */
        private String bidCount;
        /**
         * 1 marks a bidding order. The quote button needs isQuote 1, isCancel 0 and a bid count
         * above 0.
         */
        private int isQuote;
        /**
         * 1 means cancelled: the status label is replaced and the refresh button shows, while
         * quote, modify, pause, finish and adjust price are hidden.
         */
        private int isCancel;
        /**
         * Index into the adapter's six status labels, so only 0 to 5 are valid. Status 0 also
         * shows delete and, with no bids, modify.
         */
        private int status;
        /**
         * 0 keeps finish and adjust price visible on an order that is not cancelled; any other
         * value hides both.
         */
        private int isFinishOrder;
        /**
         * Remaining quantities for the pause rule: on an order that is not cancelled, pause shows
         * when lastWeight is above 0 and either notReceivedCount is 0, or both lastCoalNumber and
         * notReceivedCount are above 0. For example, lastWeight 20, lastCoalNumber 0 and
         * notReceivedCount 2 hides it, and with notReceivedCount 0 it shows.
         */
        private double lastWeight;
        private double lastCoalNumber;
        private double notReceivedCount;

        public String getCode() {
            return code;
        }

        public String getMainOrderNumber() {
            return mainOrderNumber;
        }

        public String getShipperName() {
            return shipperName;
        }

        public String getShipperPhone() {
            return shipperPhone;
        }

        public String getShipperSubdivisionCode() {
            return shipperSubdivisionCode;
        }

        public String getShipperAddress() {
            return shipperAddress;
        }

        public String getShipperDetailAddress() {
            return shipperDetailAddress;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public String getConsigneeSubdivisionCode() {
            return consigneeSubdivisionCode;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getConsigneeDetailAddress() {
            return consigneeDetailAddress;
        }

        public String getCoalBigType() {
            return coalBigType;
        }

        public String getCoalBigTypeName() {
            return coalBigTypeName;
        }

        public String getCoalType() {
            return coalType;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public String getWeight() {
            return weight;
        }

        public String getCoalUnit() {
            return coalUnit;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public String getCoalPrice() {
            return coalPrice;
        }

        public String getLimitWastageAmount() {
            return limitWastageAmount;
        }

        public String getLimitWastageType() {
            return limitWastageType;
        }

        public String getLimitWastageTypeName() {
            return limitWastageTypeName;
        }

        public String getPrice() {
            return price;
        }

        public String getIsTrunk() {
            return isTrunk;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }

        public String getCoalNumber() {
            return coalNumber;
        }

        public String getLastLoadingTime() {
            return lastLoadingTime;
        }

        public String getLastUnloadingTime() {
            return lastUnloadingTime;
        }

        public String getDistance() {
            return distance;
        }

        public String getIsInsure() {
            return isInsure;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }

        public String getInsuranceFeeName() {
            return insuranceFeeName;
        }

        public String getInsuranceAmount() {
            return insuranceAmount;
        }

        public String getInsuranceCode() {
            return insuranceCode;
        }

        public String getIsTeam() {
            return isTeam;
        }

        public String getPushTarget() {
            return pushTarget;
        }

        public String getPushTargetName() {
            return pushTargetName;
        }

        public String getPushVehicleUse() {
            return pushVehicleUse;
        }

        public String getBillingType() {
            return billingType;
        }

        public String getBillingTypeName() {
            return billingTypeName;
        }

        public String getUpstreamCode() {
            return upstreamCode;
        }

        public String getUpstreamName() {
            return upstreamName;
        }

        public String getInFee() {
            return inFee;
        }

        public String getCoalName() {
            return coalName;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public String getBidCount() {
            return bidCount;
        }

        public int getIsQuote() {
            return isQuote;
        }

        public int getIsCancel() {
            return isCancel;
        }

        public int getStatus() {
            return status;
        }

        public int getIsFinishOrder() {
            return isFinishOrder;
        }

        public double getLastWeight() {
            return lastWeight;
        }

        public double getLastCoalNumber() {
            return lastCoalNumber;
        }

        public double getNotReceivedCount() {
            return notReceivedCount;
        }
    }
}
