/*
 * Holds a user profile response whose fields sit under a data object. There are only getters, no
 * setters or constructors, so values can arrive only through a reflection-based JSON mapper.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center;

public class UserInfoBean {

    /**
     * Null when the payload has no data key; getData returns it without any check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;
        private String phone;
        private String headImg;
        private String partyType;
        /**
         * balance and ensureFeeAmount are strings, so a caller doing arithmetic must parse them
         * and deal with null or non-numeric text.
         */
        private String balance;
        private String isIndependentCheckout;
        private String ensureFeeAmount;
        /**
         * These three are primitive ints, so a missing key leaves 0 rather than null, and a caller
         * cannot tell 0 from absent.
         */
        private int bankCardNum;
        private int isEnsure;
        private int authStatus;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getPartyType() {
            return partyType;
        }

        public String getBalance() {
            return balance;
        }

        public String getIsIndependentCheckout() {
            return isIndependentCheckout;
        }

        public String getEnsureFeeAmount() {
            return ensureFeeAmount;
        }

        public int getBankCardNum() {
            return bankCardNum;
        }

        public int getIsEnsure() {
            return isEnsure;
        }

        public int getAuthStatus() {
            return authStatus;
        }
    }
}
