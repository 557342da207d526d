/*
 * Holds the push entries as one list, so MyReceiver can save them all as a single JSON string.
 */
package com.lanvalor.wuCheHFD_shipper.jpush;

import java.io.Serializable;
import java.util.List;

public class PushListBean implements Serializable {


    private List<PushBean> pushJson;

    public List<PushBean> getPushJson() {
        return pushJson;
    }

    public void setPushJson(List<PushBean> pushJson) {
        this.pushJson = pushJson;
    }
}
