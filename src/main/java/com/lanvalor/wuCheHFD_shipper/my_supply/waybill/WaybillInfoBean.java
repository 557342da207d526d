/*
 * Response model for one waybill's detail, which ShowOtherFeeActivity reads through
 * getData().getOrderExtraFeeList(). The JSON body maps onto the nested static classes: DataBean
 * groups the order-level record, the per-waybill detail, two image URL lists, the trace list and
 * the extra fee list. Fields have no setters, so they are filled only by the JSON mapping, and
 * their names must match the response keys exactly. Any key missing from the response leaves its
 * field null, so callers check lists and strings before use.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill;

import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.other_fee.OtherBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Only the outer object is parsed directly; every nested class is reached through getData() and
 * DataBean's getters.
 */
public class WaybillInfoBean {

    /**
     * Null when the response carries no data object, and every other value is reached through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Groups the parts of one waybill's detail response; each member is null when its key is
     * absent.
     */
    public static class DataBean {
        private OrderBean order;
        private OrderDetailBean orderDetail;
        /**
         * Image URLs are plain strings; a list is null rather than empty when its key is absent.
         */
        private ArrayList<String> fillImageInfoList;
        private ArrayList<String> signImageInfoList;
        /**
         * Both ArrayList and its element type are Serializable, so the trace list can go into an
         * Intent extra as one value.
         */
        private ArrayList<OrderTraceListBean> orderTraceList;
        /**
         * The same OtherBean type that the other-fee screens edit and total; ShowOtherFeeActivity
         * replaces null here with an empty list before showing it.
         */
        private ArrayList<OtherBean> orderExtraFeeList;

        public OrderBean getOrder() {
            return order;
        }

        public OrderDetailBean getOrderDetail() {
            return orderDetail;
        }

        public ArrayList<String> getFillImageInfoList() {
            return fillImageInfoList;
        }

        public ArrayList<String> getSignImageInfoList() {
            return signImageInfoList;
        }

        public ArrayList<OrderTraceListBean> getOrderTraceList() {
            return orderTraceList;
        }

        public ArrayList<OtherBean> getOrderExtraFeeList() {
            return orderExtraFeeList;
        }
    }

    /**
     * Order-level data shared by the waybill: shipper and consignee contacts and addresses, goods
     * naming and billing. Every value, distance and the wastage amount included, is a String, so
     * any arithmetic must parse it first.
     */
    public static class OrderBean {
        private String shipperName;
        private String shipperPhone;
        private String shipperAddress;
        private String shipperDetailAddress;
        private String consigneeName;
        private String consigneePhone;
        private String consigneeAddress;
        private String consigneeDetailAddress;
        private String coalTypeName;
        /**
         * coalUnit and coalUnitName are separate keys, and WaybillListBean.RecordsBean carries the
         * same pair.
         */
        private String coalUnit;
        private String coalUnitName;
        private String limitWastageTypeName;
        private String limitWastageAmount;
        private String distance;
        private String isTrunkName;
        private String billingTypeName;
        private String coalName;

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

        public String getCoalUnit() {
            return coalUnit;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public String getLimitWastageTypeName() {
            return limitWastageTypeName;
        }

        public String getLimitWastageAmount() {
            return limitWastageAmount;
        }

        public String getDistance() {
            return distance;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }

        public String getBillingTypeName() {
            return billingTypeName;
        }

        public String getCoalName() {
            return coalName;
        }
    }

    /**
     * Per-waybill detail: status flags, driver and vehicle, quantities, fees and timestamps.
     */
    public static class OrderDetailBean {
        /**
         * WaybillListBean.RecordsBean types status and the confirm flags as int, but here they
         * arrive as Strings, so comparisons must use string values and cannot mix the two beans
         * without converting.
         */
        private String status;
        private String isLoadingConfirm;
        private String isUnloadingConfirm;
        private String isInsure;
        private String isSettle;
        private String orderCode;
        private String driverPhone;
        /**
         * A URL or path string as sent; this class does no loading or checking.
         */
        private String driverHeadImg;
        private String driverName;
        private String driverAverage;
        private String driverHistoryCount;
        private String vehicleLicense;
        private String coalTypeName;
        /**
         * Quantities and amounts stay exactly as the server sent them, with no rounding or unit
         * conversion in this class.
         */
        private String loadWeight;
        private String loadQuantity;
        private String unloadQuantity;
        private String detailGoodsTotal;
        private String insuranceFee;
        private String price;
        private String taxFee;
        /**
         * A single amount string, separate from the orderExtraFeeList in DataBean; nothing here
         * ties the two together.
         */
        private String extraFee;
        private String shipperDeliveryFee;
        /**
         * Timestamps are raw strings with no parsing here, so their format is whatever the server
         * returns.
         */
        private String gmtCreated;
        private String fillTime;
        private String signTime;
        private String settleTime;
        private String payTime;

        public String getStatus() {
            return status;
        }

        public String getIsLoadingConfirm() {
            return isLoadingConfirm;
        }

        public String getIsUnloadingConfirm() {
            return isUnloadingConfirm;
        }

        public String getIsInsure() {
            return isInsure;
        }

        public String getIsSettle() {
            return isSettle;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public String getDriverHeadImg() {
            return driverHeadImg;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverAverage() {
            return driverAverage;
        }

        public String getDriverHistoryCount() {
            return driverHistoryCount;
        }

        public String getVehicleLicense() {
            return vehicleLicense;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public String getLoadWeight() {
            return loadWeight;
        }

        public String getLoadQuantity() {
            return loadQuantity;
        }

        public String getUnloadQuantity() {
            return unloadQuantity;
        }

        public String getDetailGoodsTotal() {
            return detailGoodsTotal;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }

        public String getPrice() {
            return price;
        }

        public String getTaxFee() {
            return taxFee;
        }

        public String getExtraFee() {
            return extraFee;
        }

        public String getShipperDeliveryFee() {
            return shipperDeliveryFee;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public String getFillTime() {
            return fillTime;
        }

        public String getSignTime() {
            return signTime;
        }

        public String getSettleTime() {
            return settleTime;
        }

        public String getPayTime() {
            return payTime;
        }
    }

    /**
     * Serializable, so a trace entry or list can travel in an Intent or Bundle; the outer beans
     * are not Serializable.
     */
    public static class OrderTraceListBean implements Serializable {
        private String content;
        private String time;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
