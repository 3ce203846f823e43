/*
 * Stateless helpers: dates relative to now, placeholder-string checks, price formatting, phone
 * validation and a permission-gated phone call.
 */
package com.pririvel.seller.tools;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ActivityFunction;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类  名： ToolUtils
 * 功  能： 工具类
 */

public class ToolUtils {
    /**
     * 获取当前日期前或者后N天
     *
     * @return date
     */
    public static String getDateOffset(int days) {
        // Calendar.add carries into month and year, and negative days go back; the result uses the
        // default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String nullToEmpty(String str) {
        // Treats null, "" and the literal texts "null", "[null]", "{null}", "[]" and "{}" alike
        // and returns ""; whitespace-only strings pass through unchanged.
        if (str == null || "".equals(str) || "null".equals(str) || "[null]".equals(str) || "{null}".equals(str) || "[]".equals(str) || "{}".equals(str)) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * 双精度小数点保留2位
     */
    public static String formatPrice(String prices) {
        if (TextUtils.isEmpty(prices)) {
            return "0.00";
        }
        try {
            double price = Double.parseDouble(prices);
            // DecimalFormat rounds half-even and uses the default locale's symbols: "0.125" gives
            // "0.12", "2.5" gives "2.50", and no grouping separator is added.
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(price);
        } catch (NumberFormatException e) {
            System.out.println("转换失败：" + e.getMessage());
            return "0.00";
        }
    }

    public static boolean isNonZero(BigDecimal num) {
        // compareTo ignores scale, so 0.00 counts as zero here, whereas equals would not; null
        // returns false.
        return num != null && num.compareTo(BigDecimal.ZERO) != 0;
    }

    public static boolean isNullOrEmpty(String str) {
        // Boolean twin of nullToEmpty: true for exactly the inputs that method turns into "".
        return str == null || "".equals(str) || "null".equals(str) || "[null]".equals(str) || "{null}".equals(str) ||
                "[]".equals(str) || "{}".equals(str);
    }

    /**
     * 电话号码验证（手机号或固定电话）
     *
     * @param phone 电话号码
     * @return 验证通过返回true
     */
    public static boolean isValidPhone(String phone) {
        // Accepts an 11-digit mobile (1, then 3 to 9, then nine digits), or a landline: 0, two or
        // three digits, optional hyphen, seven or eight digits, or three or four bracketed digits
        // then seven or eight. Null throws NullPointerException.
        String regex = "^(1[3-9]\\d{9})|((0\\d{2,3}-?\\d{7,8})|(\\(\\d{3,4}\\)\\d{7,8}))$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phone);

        return m.matches();
    }

    public static void callPhone(final Activity activity, final String phone) {
        // Asks for CALL_PHONE through Dexter; the call is placed only from the listener, after the
        // user has answered.
        Dexter.withActivity(activity)
                .withPermissions(Manifest.permission.CALL_PHONE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport response) {
                        if (response.areAllPermissionsGranted()) {
                            ActivityFunction.callPhone(activity, phone);
                        }
                        // Checked apart from the grant, so a permanent denial still shows the
                        // notice.
                        if (response.isAnyPermissionPermanentlyDenied()) {
                            ToastUtil.showTextToastAsync(activity, "您拒绝了拨打电话所需权限，相关功能将无法使用！");
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        ToastUtil.showTextToastAsync(activity, "您拒绝了拨打电话所需权限，相关功能将无法使用！");
                        // Continuing the token lets the request go on to the system dialog after
                        // the notice.
                        token.continuePermissionRequest();
                    }
                }).check();

    }

    /**
     * 时间戳 -日期yyyy-MM-dd HH:mm:ss
     *
     * @param timestamp timestamp
     * @return 日期
     */
    public static String formatDateTime(long timestamp) {
        Date date = new Date(timestamp);
        // Milliseconds since the epoch, shown in the device's default time zone with a 24-hour
        // clock.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

}
