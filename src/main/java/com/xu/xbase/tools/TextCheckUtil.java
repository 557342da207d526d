/*
 * Format checks: 11-digit mobile numbers by pattern, and bank card numbers by a 12–19 digit length
 * check plus the Luhn checksum.
 */
package com.xu.xbase.tools;

import android.text.TextUtils;

public class TextCheckUtil {
    //手机号：1 开头 11 位
    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("^1[3-9]\\d{9}$");
    }

    //银行卡号：Luhn 校验
    public static boolean checkBankCard(String cardId) {
        if (TextUtils.isEmpty(cardId) || !cardId.matches("^\\d{12,19}$")) return false;
        int sum = 0;
        // j counts digits from the right, and every odd j is doubled. For example,
        // 4111111111111111 sums to 30, so it passes.
        for (int i = cardId.length() - 1, j = 0; i >= 0; i--, j++) {
            int k = cardId.charAt(i) - '0';
            if (j % 2 == 1) {
                k *= 2;
                if (k > 9) k -= 9;
            }
            sum += k;
        }
        return sum % 10 == 0;
    }
}
