// Stand-in for the MM SMS purchase SDK (mm.sms.purchasesdk): it sends no SMS and charges nothing.
// Every order answers unpaid, on the main looper, unless a test's own call to setPaid says paid;
// a paid order reports code 1001 with its Paycode and TradeID.
package mm.sms.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class SMSPurchase {
    public static final int INIT_OK = 100;
    public static final int ORDER_OK = 1001;
    public static final int ORDER_FAILED = 1201;

    private static SMSPurchase instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean paid = false;
    public String appId;
    public String appKey;
    /** The last order: its pay code and order serial. */
    public List<String> lastOrder;

    public static SMSPurchase getInstance() {
        if (instance == null) {
            instance = new SMSPurchase();
        }
        return instance;
    }

    public static String getReason(int code) {
        switch (code) {
        case INIT_OK:
            return "初始化成功";
        case ORDER_OK:
            return "订购成功";
        case ORDER_FAILED:
            return "订购失败";
        default:
            return "未知结果:" + code;
        }
    }

    public void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void setAppInfo(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public void smsInit(Context context, final OnSMSPurchaseListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitFinish(INIT_OK);
            }
        });
    }

    public void smsOrder(Context context, String paycode, final OnSMSPurchaseListener listener, String serial) {
        lastOrder = Arrays.asList(paycode, serial);
        final HashMap<String, String> order = new HashMap<String, String>();
        if (paid) {
            order.put("Paycode", paycode);
            order.put("TradeID", UUID.randomUUID().toString());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingFinish(order.isEmpty() ? ORDER_FAILED : ORDER_OK, order);
            }
        });
    }
}
