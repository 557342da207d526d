/*
 * Response model for a page of waybills: DataBean holds the record list and a SumObjectBean of
 * per-state counts. Fields have no setters and are filled by JSON mapping, so their names must
 * match the response keys. The count and flag fields are int and read as 0 when a key is missing,
 * while absent object and string fields stay null.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill;

import java.util.List;

public class WaybillListBean {

    /**
     * Null when the response has no data object; both the records and the counts are reached
     * through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;
        /**
         * The counts come with the page, so one response carries both the rows and the per-state
         * totals.
         */
        private SumObjectBean sumObject;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public SumObjectBean getSumObject() {
            return sumObject;
        }
    }

    /**
     * Primitive ints: a missing key reads as 0, not null, so an absent count and a real zero look
     * the same.
     */
    public static class SumObjectBean {
        private int total;
        private int waitTrans;
        private int onTrans;
        private int waitSettle;
        private int waitPay;
        private int finishedTrans;

        public int getTotal() {
            return total;
        }

        public int getWaitTrans() {
            return waitTrans;
        }

        public int getOnTrans() {
            return onTrans;
        }

        public int getWaitSettle() {
            return waitSettle;
        }

        public int getWaitPay() {
            return waitPay;
        }

        public int getFinishedTrans() {
            return finishedTrans;
        }
    }

    /**
     * One waybill row in the list. Its flags are int, while WaybillInfoBean.OrderDetailBean
     * carries same-named values as Strings, so the two cannot be compared without converting.
     */
    public static class RecordsBean {
        private String code;
        private String orderCode;
        private String coalUnit;
        private String coalUnitName;
        private String driverPhone;
        /**
         * Same name as the parameter of PopupWindowCancelConfirm.setShow, which displays this text
         * before the shipper agrees or refuses.
         */
        private String driverApplyRemark;
        private String driverHeadImg;
        private String driverName;
        private String driverAverage;
        private String driverHistoryCount;
        private String vehicleLicense;
        private String loadQuantity;
        private String price;
        private String billingType;
        /**
         * From here down every field is a primitive int, so a missing key reads as 0.
         */
        private int status;
        private int isCancel;
        private int isLoadingConfirm;
        private int isUnloadingConfirm;
        private int invoiceStatus;
        private int applyStatus;
        private int isShipmentComment;

        public String getCode() {
            return code;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getCoalUnit() {
            return coalUnit;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public String getDriverApplyRemark() {
            return driverApplyRemark;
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

        public String getLoadQuantity() {
            return loadQuantity;
        }

        public String getPrice() {
            return price;
        }

        public String getBillingType() {
            return billingType;
        }

        public int getStatus() {
            return status;
        }

        public int getIsCancel() {
            return isCancel;
        }

        public int getIsLoadingConfirm() {
            return isLoadingConfirm;
        }

        public int getIsUnloadingConfirm() {
            return isUnloadingConfirm;
        }

        public int getInvoiceStatus() {
            return invoiceStatus;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        public int getIsShipmentComment() {
            return isShipmentComment;
        }
    }
}
