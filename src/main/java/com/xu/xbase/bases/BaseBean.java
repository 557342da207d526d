package com.xu.xbase.bases;

/**
 * Description: 返回数据 {status, msg, data}，status 0 为成功
 */
public class BaseBean {
    public int status;
    public String msg;
}
