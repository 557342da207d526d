/*
 * Response model for settling one waybill: a single DataBean holding identifiers, driver and
 * vehicle, times, quantities, many fee and payment amounts, the extra fee list and two image URL
 * lists. Fields have no setters and are filled from JSON, so their names must match the response
 * keys. Absent keys leave object fields null and the one int field at 0.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.accounting;

import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.other_fee.OtherBean;

import java.util.ArrayList;

public class AccountingBean {

    /**
     * Null when the response carries no data object; every value below is reached through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String orderCode;
        private String vehicleLicense;
        private String driverName;
        private String fillTime;
        private String signTime;
        private String distance;
        /**
         * The only int field here, so a missing key reads as 0 rather than null.
         */
        private int isCuikuan;
        private String coalUnitName;
        /**
         * Amounts are Strings kept exactly as sent. This class computes no totals, so any sum or
         * difference must be derived by the caller after parsing.
         */
        private String price;
        private String coalPrice;
        private String loadQuantity;
        private String unloadQuantity;
        private String extraFee;
        private String abnormalFee;
        private String payAmount;
        private String payOil;
        private String deliveryCashFee;
        private String deliveryOilFee;
        private String deliveryFeePractical;
        private String shipperDeliveryFee;
        private String wastage;
        private String taxPrice;
        /**
         * Same OtherBean items as WaybillInfoBean's fee list, so OtherFeeAdapter can show them and
         * OtherFeeActivity.getTotal can sum them; null when the key is absent.
         */
        private ArrayList<OtherBean> orderExtraFeeList;
        /**
         * Image URL lists are null rather than empty when their keys are absent.
         */
        private ArrayList<String> loadImgUrls;
        private ArrayList<String> ticketImageUrls;

        public String getCode() {
            return code;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getVehicleLicense() {
            return vehicleLicense;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getFillTime() {
            return fillTime;
        }

        public String getSignTime() {
            return signTime;
        }

        public String getDistance() {
            return distance;
        }

        public int getIsCuikuan() {
            return isCuikuan;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public String getPrice() {
            return price;
        }

        public String getCoalPrice() {
            return coalPrice;
        }

        public String getLoadQuantity() {
            return loadQuantity;
        }

        public String getUnloadQuantity() {
            return unloadQuantity;
        }

        public String getExtraFee() {
            return extraFee;
        }

        public String getAbnormalFee() {
            return abnormalFee;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getPayOil() {
            return payOil;
        }

        public String getDeliveryCashFee() {
            return deliveryCashFee;
        }

        public String getDeliveryOilFee() {
            return deliveryOilFee;
        }

        public String getDeliveryFeePractical() {
            return deliveryFeePractical;
        }

        public String getShipperDeliveryFee() {
            return shipperDeliveryFee;
        }

        public String getWastage() {
            return wastage;
        }

        public String getTaxPrice() {
            return taxPrice;
        }

        public ArrayList<OtherBean> getOrderExtraFeeList() {
            return orderExtraFeeList;
        }

        public ArrayList<String> getLoadImgUrls() {
            return loadImgUrls;
        }

        public ArrayList<String> getTicketImageUrls() {
            return ticketImageUrls;
        }
    }
}
