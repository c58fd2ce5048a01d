// Stand-in for the egame fee SDK (cn.egame.terminal.egameforonlinegame): it charges nothing.
// Every order answers unpaid, on the main looper, unless a test's own call to setPaid says paid.
package cn.egame.terminal.egameforonlinegame;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

public class EgameFee {
    public static final int FEE_FAILED = -1;

    private static boolean paid = false;

    /** The last order sent: "sms" or "online", its price and its order number. */
    public static List<String> lastOrder;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void pay(Activity activity, int price, String orderNum, EgameFeeResultListener listener) {
        send("online", price, orderNum, listener);
    }

    public static void payBySms(Activity activity, int price, String orderNum, boolean showTip,
            EgameFeeResultListener listener) {
        send("sms", price, orderNum, listener);
    }

    private static void send(final String channel, final int price, final String orderNum,
            final EgameFeeResultListener listener) {
        lastOrder = Arrays.asList(channel, String.valueOf(price), orderNum);
        final boolean isPaid = paid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isPaid) {
                    listener.egameFeeSucceed(orderNum, price, channel);
                } else {
                    listener.egameFeeFailed(FEE_FAILED);
                }
            }
        });
    }
}
