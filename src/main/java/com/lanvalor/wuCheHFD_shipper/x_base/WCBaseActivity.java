/*
 * Base activity adding helpers shared by screens: trimmed EditText text, a decimal-limiting input
 * filter, two-place number formatting, null-to-empty text, minute-precision time formatting and a
 * best-effort last known location.
 */
package com.lanvalor.wuCheHFD_shipper.x_base;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.xu.xbase.bases.BasesActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Description: 应用的 Activity 基类
 */
public abstract class WCBaseActivity extends BasesActivity {

    public String getETString(EditText editText) {
        return editText.getText().toString().trim();
    }

    //只能输入数字，小数点后最多 decimals 位
    public void setEditText(EditText editText, final int decimals) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // setFilters replaces any filters already on the field, such as a length limit.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the text as it would be after the edit by splicing source into dest over
                // dstart..dend. Example: decimals 2, dest "12.34", typing "5" at the end gives
                // "12.345", which has 3 digits after the dot, so returning "" rejects the edit,
                // while null keeps it.
                String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
                int dot = text.indexOf('.');
                return dot >= 0 && text.length() - dot - 1 > decimals ? "" : null;
            }
        }});
    }

    //数字保留两位小数
    public static String getNumber(String number) {
        try {
            // Building the BigDecimal from the string keeps decimal digits exact, so "1.005"
            // rounds to "1.01". Null or non-numeric input throws and yields "0.00".
            return new BigDecimal(number).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    public static String getStringText(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    public String getTimeMinute(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    //最近一次定位，没有时为 null
    public Location getLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // A GPS fix is preferred and the network fix is the fallback. A missing permission or
            // an unknown provider also returns null.
            return location != null ? location : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
