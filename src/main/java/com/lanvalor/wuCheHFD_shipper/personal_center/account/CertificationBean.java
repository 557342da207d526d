/*
 * Holds a certification record nested under a data object: authentication status, personal and
 * company details, image references and a province/city/county region. It has getters only and no
 * setters or constructors, so a reflection-based JSON mapper must fill it, and any key absent from
 * the payload stays at its default.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.account;

public class CertificationBean {

    /**
     * Null when the payload has no data key; getData does not guard it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A primitive int, so a missing key reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        private int authStatus;
        private String userName;
        private String identificationNumber;
        private String address;
        private String companyName;
        private String businessLicenseImgNumber;
        /**
         * The four image fields are plain strings, and nothing here checks or interprets their
         * contents.
         */
        private String identificationImg;
        private String identificationBackImg;
        private String identificationInhandImg;
        private String businessLicenseImg;
        /**
         * Region data comes as parallel code and name strings for province, city and county.
         * Nothing here checks that a code matches its name or that the three levels agree.
         */
        private String countyCode;
        private String provinceCode;
        private String cityCode;
        private String provinceName;
        private String cityName;
        private String countyName;

        public int getAuthStatus() {
            return authStatus;
        }

        public String getUserName() {
            return userName;
        }

        public String getIdentificationNumber() {
            return identificationNumber;
        }

        public String getAddress() {
            return address;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getBusinessLicenseImgNumber() {
            return businessLicenseImgNumber;
        }

        public String getIdentificationImg() {
            return identificationImg;
        }

        public String getIdentificationBackImg() {
            return identificationBackImg;
        }

        public String getIdentificationInhandImg() {
            return identificationInhandImg;
        }

        public String getBusinessLicenseImg() {
            return businessLicenseImg;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCountyName() {
            return countyName;
        }
    }
}
