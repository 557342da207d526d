/*
 * Read-only holder for a login result: data carries an access token and a party that has a code.
 * There are no setters or constructor, so values arrive only by field population, and each getter
 * returns null until then.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.login_register;

public class LoginBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String access_token;
        private PartyBean party;

        public String getAccess_token() {
            return access_token;
        }

        public PartyBean getParty() {
            return party;
        }

        public static class PartyBean {
            private String code;

            public String getCode() {
                return code;
            }
        }
    }
}
