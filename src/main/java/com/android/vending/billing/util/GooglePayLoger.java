/*
 * Static logging gate that forwards each message to a pluggable IGooglePayLoger sink. Output only
 * happens after setIsShow has turned it on and supplied a non-null sink; until then every call is
 * silently dropped.
 */
package com.android.vending.billing.util;

public class GooglePayLoger {
    private static final java.lang.String TAG = "GooglePayLoger";
    private static boolean isShow = false;
    private static IGooglePayLoger iLoger;

    public GooglePayLoger() {
    }

    /**
     * Both values are replaced together, so passing false or a null sink turns all five level
     * methods into no-ops.
     */
    public static void setIsShow(boolean flag, IGooglePayLoger igooglepayloger) {
        isShow = flag;
        iLoger = igooglepayloger;
    }

    public static void v(String s) {
        // Every level passes the literal tag rather than TAG, and the message unchanged.
        if(isShow && iLoger != null)
            iLoger.v("GooglePayLoger", s);
    }

    public static void d(String s) {
        if(isShow && iLoger != null)
            iLoger.d("GooglePayLoger", s);
    }

    public static void w(String s) {
        if(isShow && iLoger != null)
            iLoger.w("GooglePayLoger", s);
    }

    public static void e(String s) {
        if(isShow && iLoger != null)
            iLoger.e("GooglePayLoger", s);
    }

    public static void i(String s) {
        if(isShow && iLoger != null)
            iLoger.i("GooglePayLoger", s);
    }
}
