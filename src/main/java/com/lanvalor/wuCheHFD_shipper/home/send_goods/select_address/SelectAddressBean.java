/*
 * Holds an address-list response, where data wraps a list of records and each record gives a
 * province, a city and a county, each as a name plus a code. The fields have getters but no
 * setters, so they can be filled only by reflection, such as a JSON parser.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods.select_address;

import java.util.List;

public class SelectAddressBean {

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
     * One row per area; any field never set reads as null.
     */
    public static class RecordsBean {
        private String provinceName;
        private String provinceCode;
        private String cityName;
        private String cityCode;
        private String countyName;
        private String countyCode;

        public String getProvinceName() {
            return provinceName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getCountyCode() {
            return countyCode;
        }
    }
}
