/*
 * Models a driver list response: data wraps records with a party code, name, phone and vehicle
 * licence. Each record also has a select string that the app writes itself through setSelect.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods.designated_driver;

import java.util.List;

public class DriverBean {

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

    public static class RecordsBean {
        private String partyCode;
        private String name;
        private String phone;
        private String vehicleLicense;
        //是否选中 "1" 选中 "0" 未选（本地）
        private String select;

        public String getPartyCode() {
            return partyCode;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getVehicleLicense() {
            return vehicleLicense;
        }

        /**
         * Stays null until setSelect is called, unless the JSON carries a value, so comparing with
         * "1".equals(getSelect()) avoids a NullPointerException.
         */
        public String getSelect() {
            return select;
        }

        /**
         * Stores whatever string it is given; only "1" and "0" carry meaning for this field.
         */
        public void setSelect(String select) {
            this.select = select;
        }
    }
}
