package com.lanvalor.wuCheHFD_shipper.personal_center.about_us;

/**
 * There are no setters, so the fields stay null unless filled reflectively, e.g. by a JSON parser.
 */
public class AboutUsBean {

    private DataBean data;

    /**
     * Returns null when the payload had no data object.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String shipmentLogoPath;
        private String shipmentAppName;
        private String wwwUrl;
        private String mobilePhone;
        private String ownerName;
        private String copyrightName;

        public String getShipmentLogoPath() {
            return shipmentLogoPath;
        }

        public String getShipmentAppName() {
            return shipmentAppName;
        }

        public String getWwwUrl() {
            return wwwUrl;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getCopyrightName() {
            return copyrightName;
        }
    }
}
