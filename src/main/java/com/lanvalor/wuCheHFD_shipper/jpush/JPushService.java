/*
 * Subclasses the JPush common service without adding any behaviour of its own.
 */
package com.lanvalor.wuCheHFD_shipper.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {

}
