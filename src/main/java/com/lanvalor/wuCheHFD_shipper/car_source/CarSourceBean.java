/*
 * Models a car-source list response: a status integer and a data object holding a list of records.
 * Each record has departure and destination strings, which CarSourceAdapter shows per row; there
 * are getters only.
 */
package com.lanvalor.wuCheHFD_shipper.car_source;

import java.util.List;

public class CarSourceBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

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
        private String departure;
        private String destination;

        public String getDeparture() {
            return departure;
        }

        public String getDestination() {
            return destination;
        }
    }
}
