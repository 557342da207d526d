/*
 * Holds one supply order's detail response: data carries shipper and consignee contacts and
 * addresses, cargo, prices and fees, loading and unloading times, wastage limits and dispatch
 * settings. Every field is a String with a getter and no setter, so values arrive only by
 * reflection and numbers must be parsed before use. DataBean is not Serializable, unlike
 * SupplyBean.RecordsBean, so it cannot be passed as a Serializable extra.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply;

public class DetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mainOrderNumber;
        private String shipperName;
        private String shipperPhone;
        /**
         * Each address is split into an area part and a detail part. SupplyAdapter joins the
         * matching pair from SupplyBean with no separator, so show these the same way for a
         * consistent result.
         */
        private String shipperAddress;
        private String shipperDetailAddress;
        private String consigneeName;
        private String consigneePhone;
        private String consigneeAddress;
        private String consigneeDetailAddress;
        /**
         * Cargo comes as name fields (coalTypeName, coalUnitName, coalName) rather than codes, and
         * weight and coalPrice are text.
         */
        private String coalTypeName;
        private String weight;
        private String coalUnitName;
        private String coalName;
        private String coalPrice;
        private String price;
        private String isTrunkName;
        /**
         * Both times are kept as unparsed strings, so any date arithmetic has to parse them first.
         */
        private String lastLoadingTime;
        private String lastUnloadingTime;
        private String limitWastageTypeName;
        private String limitWastageAmount;
        private String coalNumber;
        /**
         * notReceivedCount, lastWeight and lastCoalNumber are text here but doubles in
         * SupplyBean.RecordsBean. SupplyAdapter's pause rule compares them as numbers, so using
         * that rule with this class needs parsing, and an empty string fails Double parsing.
         */
        private String notReceivedCount;
        private String lastWeight;
        private String lastCoalNumber;
        private String distance;
        private String goodsTotal;
        /**
         * isInsure and isQuote are flags held as text, unlike the int isQuote in
         * SupplyBean.RecordsBean, so compare them as strings or parse them.
         */
        private String isInsure;
        private String insuranceFee;
        /**
         * Each tax figure sits beside a plain one: taxPrice beside price, and taxMaxPrice beside
         * maxPrice.
         */
        private String taxPrice;
        private String isQuote;
        private String maxPrice;
        private String taxMaxPrice;
        /**
         * allFee, taxFee and taxPayFee are separate amounts as text, and this class does no
         * arithmetic between them.
         */
        private String allFee;
        private String taxFee;
        private String taxPayFee;
        private String pushTargetName;
        private String pushVehicleUse;
        private String billingTypeName;
        /**
         * Only the upstream name is carried here, with no upstreamCode as in
         * SupplyBean.RecordsBean.
         */
        private String upstreamName;
        private String inFee;
        private String isOftenOrder;

        public String getMainOrderNumber() {
            return mainOrderNumber;
        }

        public String getShipperName() {
            return shipperName;
        }

        public String getShipperPhone() {
            return shipperPhone;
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

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getConsigneeDetailAddress() {
            return consigneeDetailAddress;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public String getWeight() {
            return weight;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public String getCoalName() {
            return coalName;
        }

        public String getCoalPrice() {
            return coalPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }

        public String getLastLoadingTime() {
            return lastLoadingTime;
        }

        public String getLastUnloadingTime() {
            return lastUnloadingTime;
        }

        public String getLimitWastageTypeName() {
            return limitWastageTypeName;
        }

        public String getLimitWastageAmount() {
            return limitWastageAmount;
        }

        public String getCoalNumber() {
            return coalNumber;
        }

        public String getNotReceivedCount() {
            return notReceivedCount;
        }

        public String getLastWeight() {
            return lastWeight;
        }

        public String getLastCoalNumber() {
            return lastCoalNumber;
        }

        public String getDistance() {
            return distance;
        }

        public String getGoodsTotal() {
            return goodsTotal;
        }

        public String getIsInsure() {
            return isInsure;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }

        public String getTaxPrice() {
            return taxPrice;
        }

        public String getIsQuote() {
            return isQuote;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public String getTaxMaxPrice() {
            return taxMaxPrice;
        }

        public String getAllFee() {
            return allFee;
        }

        public String getTaxFee() {
            return taxFee;
        }

        public String getTaxPayFee() {
            return taxPayFee;
        }

        public String getPushTargetName() {
            return pushTargetName;
        }

        public String getPushVehicleUse() {
            return pushVehicleUse;
        }

        public String getBillingTypeName() {
            return billingTypeName;
        }

        public String getUpstreamName() {
            return upstreamName;
        }

        public String getInFee() {
            return inFee;
        }

        public String getIsOftenOrder() {
            return isOftenOrder;
        }
    }
}
