/*
 * Parsed response wrapper whose data object carries one distance as a double, readable through
 * getters only.
 */
package com.lanvalor.wuCheHFD_shipper.home;

public class DistanceBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double distance;

        public double getDistance() {
            return distance;
        }
    }
}
