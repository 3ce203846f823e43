/*
 * Starts a payment flow for one of six numbered business types. Each method passes its work to
 * LoginManager.requireLogin as a Runnable, so the order is built only when that Runnable runs. The
 * Runnable creates a ZNewPayOrder tagged with the type, attaches the caller's map when it is not
 * null, sets the order amount for types 1 to 5, and shows a ZNewPayDialog that reports to the
 * given callback. The methods share no state and differ only in the type number and in whether an
 * amount is set.
 */
package com.pririvel.seller.user.newpay;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.pririvel.seller.user.newpay.action.NewPayResultCallBack;
import com.pririvel.seller.user.newpay.model.ZNewPayOrder;
import com.pririvel.seller.user.newpay.view.ZNewPayDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;

public class ZNewPayManage {

    /**
     * For a type-4 order, ZfBarAction reads a String under "uuid" from this map and polls by the
     * pay info's task number.
     */
    public static void startPayType4(final Context context, ArrayMap<String, Object> map, final BigDecimal bigDecimal, final NewPayResultCallBack calBack) {
        // The final local is what the anonymous Runnable captures, so the map reaches the order
        // only when login has been satisfied.
        final ArrayMap<String, Object> finalMap = map;
        LoginManager.requireLogin(context, new Runnable() {
            public void run() {
                ZNewPayOrder order = new ZNewPayOrder();
                order.setBusinessType(4);
                // With a null map, setMap is never called, and the order keeps whatever map
                // ZNewPayOrder starts with.
                if (finalMap != null) {
                    order.setMap(finalMap);
                }
                // The amount is set even when bigDecimal is null; no check is made here.
                order.setOrder_amount(bigDecimal);
                new ZNewPayDialog(context, order, calBack).show();
            }
        });
    }

    /**
     * ZfBarAction's own business type 5 branch polls a union QR-code status by payOrderSn rather
     * than by task number.
     */
    public static void startPayType5(final Context context, ArrayMap<String, Object> map, final BigDecimal bigDecimal, final NewPayResultCallBack calBack) {
        final ArrayMap<String, Object> finalMap = map;
        LoginManager.requireLogin(context, new Runnable() {
            public void run() {
                ZNewPayOrder order = new ZNewPayOrder();
                order.setBusinessType(5);
                if (finalMap != null) {
                    order.setMap(finalMap);
                }
                order.setOrder_amount(bigDecimal);
                new ZNewPayDialog(context, order, calBack).show();
            }
        });
    }

    /**
     * Type 6 takes no amount, so setOrder_amount is never called. ZfBarAction's type 6 branch
     * reads "dataSource" and "storeId" from this map.
     */
    public static void startPayType6(final Context context, ArrayMap<String, Object> map, final NewPayResultCallBack calBack) {
        final ArrayMap<String, Object> finalMap = map;
        LoginManager.requireLogin(context, new Runnable() {
            public void run() {
                ZNewPayOrder order = new ZNewPayOrder();
                order.setBusinessType(6);
                if (finalMap != null) {
                    order.setMap(finalMap);
                }
                new ZNewPayDialog(context, order, calBack).show();
            }
        });
    }

    /**
     * Same flow as startPayType4, with business type 3.
     */
    public static void startPayType3(final Context context, ArrayMap<String, Object> map, final BigDecimal bigDecimal, final NewPayResultCallBack calBack) {
        final ArrayMap<String, Object> finalMap = map;
        LoginManager.requireLogin(context, new Runnable() {
            public void run() {
                ZNewPayOrder order = new ZNewPayOrder();
                order.setBusinessType(3);
                if (finalMap != null) {
                    order.setMap(finalMap);
                }
                order.setOrder_amount(bigDecimal);
                new ZNewPayDialog(context, order, calBack).show();
            }
        });
    }

    /**
     * Same flow as startPayType4, with business type 2.
     */
    public static void startPayType2(final Context context, ArrayMap<String, Object> map, final BigDecimal bigDecimal, final NewPayResultCallBack calBack) {
        final ArrayMap<String, Object> finalMap = map;
        LoginManager.requireLogin(context, new Runnable() {
            public void run() {
                ZNewPayOrder order = new ZNewPayOrder();
                order.setBusinessType(2);
                if (finalMap != null) {
                    order.setMap(finalMap);
                }
                order.setOrder_amount(bigDecimal);
                new ZNewPayDialog(context, order, calBack).show();
            }
        });
    }

    /**
     * Same flow as startPayType4, with business type 1.
     */
    public static void startPayType1(final Context context, ArrayMap<String, Object> map, final BigDecimal bigDecimal, final NewPayResultCallBack calBack) {
        final ArrayMap<String, Object> finalMap = map;
        LoginManager.requireLogin(context, new Runnable() {
            public void run() {
                ZNewPayOrder order = new ZNewPayOrder();
                order.setBusinessType(1);
                if (finalMap != null) {
                    order.setMap(finalMap);
                }
                order.setOrder_amount(bigDecimal);
                new ZNewPayDialog(context, order, calBack).show();
            }
        });
    }
}
