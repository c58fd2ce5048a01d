// Stand-in for the Unicom payment SDK (com.unicom.dcLoader): it charges nothing.
// Every payment answers unpaid (flag 2), on the main looper, unless a test's own call to setPaid says paid (flag 1).
package com.unicom.dcLoader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

public class Utils {
    public enum VacMode {
        single
    }

    public interface UnipayPayResultListener {
        void PayResult(String code, int flag, int flag2, String error);
    }

    public static final int PAY_SUCCEEDED = 1;
    public static final int PAY_FAILED = 2;

    private static Utils instance;

    private boolean paid = false;
    public String appId;
    /** setBaseInfo's choice: true for app billing. */
    public boolean appBilling;
    /** The last payment asked for: code, text, name, price, order number, player id. */
    public List<String> lastPay;

    public static Utils getInstances() {
        if (instance == null) {
            instance = new Utils();
        }
        return instance;
    }

    public void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void init(Context context, String appId, String cpCode, String cpId, String company, String phone,
            String gameName, UnipayPayResultListener listener) {
        this.appId = appId;
    }

    public void setBaseInfo(Context context, boolean appBilling, boolean debug, String notifyUrl) {
        this.appBilling = appBilling;
    }

    public void pay(Context context, final String code, String text, String name, String price, String orderNum,
            String playerId, VacMode mode, final UnipayPayResultListener listener) {
        lastPay = Arrays.asList(code, text, name, price, orderNum, playerId);
        final boolean isPaid = paid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.PayResult(code, isPaid ? PAY_SUCCEEDED : PAY_FAILED, 0, isPaid ? "支付成功" : "支付失败");
            }
        });
    }
}
