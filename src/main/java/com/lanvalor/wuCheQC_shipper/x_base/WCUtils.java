/*
 * Requires a non-empty password with at least 8 characters, a letter and a digit; "abc12345"
 * passes and "12345678" fails.
 */
package com.lanvalor.wuCheQC_shipper.x_base;

import android.text.TextUtils;

public class WCUtils {
    //密码需包含字母数字且不能少于8位数
    public static boolean isPasswordVerification(String password) {
        return !TextUtils.isEmpty(password) && password.length() >= 8
                && password.matches(".*[A-Za-z].*") && password.matches(".*[0-9].*");
    }
}
