/*
 * Holds a saved default order setting returned by the server. Every field is a String, numbers and
 * flags included, so callers parse amounts such as weight or price themselves and compare flags as
 * strings. Many values come in pairs of a code and a display name, such as coalType with
 * coalTypeName or billingType with billingTypeName, so both arrive together. There are getters
 * only; nothing here validates or converts a value.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods.default_setting;

public class DefaultSettingBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        /**
         * Code and name pairs like coalBigType and coalBigTypeName are filled independently from
         * the response; nothing here derives one from the other.
         */
        private String coalBigType;
        private String coalBigTypeName;
        private String coalType;
        private String coalTypeName;
        private String coalName;
        /**
         * Kept as text, so an empty or non-numeric weight has to be handled before any arithmetic.
         */
        private String weight;
        private String coalUnit;
        private String coalUnitName;
        private String coalPrice;
        private String limitWastageAmount;
        private String limitWastageType;
        private String limitWastageTypeName;
        private String price;
        /**
         * Flag fields such as isTrunk, isInsure and isQuote are strings; this class defines no
         * accepted values for them.
         */
        private String isTrunk;
        private String isTrunkName;
        private String isInsure;
        private String insuranceFee;
        private String insuranceFeeName;
        /**
         * insuranceAmount and insuranceFee are separate strings; this class does no calculation
         * between them.
         */
        private String insuranceAmount;
        private String insuranceCode;
        private String pushVehicleUse;
        private String billingType;
        private String billingTypeName;
        private String isQuote;
        /**
         * maxPrice is text too, so comparing it with price requires parsing both first, because
         * string order differs from numeric order; e.g. "9" sorts after "10".
         */
        private String maxPrice;

        public String getCode() {
            return code;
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

        public String getCoalName() {
            return coalName;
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

        public String getPushVehicleUse() {
            return pushVehicleUse;
        }

        public String getBillingType() {
            return billingType;
        }

        public String getBillingTypeName() {
            return billingTypeName;
        }

        public String getIsQuote() {
            return isQuote;
        }

        public String getMaxPrice() {
            return maxPrice;
        }
    }
}
