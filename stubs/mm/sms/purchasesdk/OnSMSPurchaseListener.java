// Stand-in for the MM SMS purchase SDK's listener (mm.sms.purchasesdk).
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
    void onInitFinish(int code);

    void onBillingFinish(int code, HashMap orderInfo);
}
