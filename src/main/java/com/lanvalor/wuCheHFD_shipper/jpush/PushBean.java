/*
 * Serializable holder for a push message's extra fields. Only content has a setter, so the other
 * fields are filled only by reflection, while content can be replaced afterwards.
 */
package com.lanvalor.wuCheHFD_shipper.jpush;

import java.io.Serializable;

/**
 * 推送附加字段 notificationExtras
 */
public class PushBean implements Serializable {

    private String type;
    private String params;
    private String isSystem;
    private String pushTime;
    private String content;

    public String getType() {
        return type;
    }

    public String getParams() {
        return params;
    }

    public String getIsSystem() {
        return isSystem;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
