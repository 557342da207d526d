/*
 * Subclass of JCommonService with no overrides, so it inherits all behavior.
 */
package com.lanvalor.wuCheQC_shipper.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
