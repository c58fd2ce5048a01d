/*
 * Tests purchases through the shared IAP handler. The SIM code or a forced system flag picks the
 * payment SDK, and each outcome must reach IAPDelegate as "complete <type> <sms>", "failed" or
 * "cancel". The SDK classes here start unpaid, setPaid(true) makes the next order succeed, and
 * unpaid() resets them after each test.
 */
package com.privelix.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.egame.terminal.egameforonlinegame.EgameFee;

import com.privelix.MobileMM.iap.IAPHandlerMobileMM;
import com.privelix.common.Util;
import com.privelix.passport.ASynPassport;
import com.privelix.passport.impl.WYDPurchase;
import com.privelix.yzdd.AppTestBase;
import com.privelix.yzdd.android_yzdd_1_1;
import com.unicom.dcLoader.Utils;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PurchaseTest extends AppTestBase {
    /**
     * Consume code with fields joined by "@@"; the Unicom test expects uc1, u1, un1 and p1 in the
     * pay call, and the MM test expects c1 in the order.
     */
    private static final String CODE = "c1@@p1@@u1@@uc1@@i1@@un1";

    /**
     * Clears calls first so each check sees only this order's callbacks; the Egame and Unicom
     * orders take "1234" from the "1234-abc" identifier.
     */
    private static void buy(int price) {
        calls.clear();
        IAPHandler.getShareHandle().ASynBuyProductIdentifier("1234-abc", price, CODE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void unpaid() {
        EgameFee.setPaid(false);
        Utils.getInstances().setPaid(false);
        SMSPurchase.getInstance().setPaid(false);
    }

    @Test
    public void egamePaysBySmsUpTo20OnTelecomElseOnline() throws Exception {
        start("46003", MAC);
        buy(10);
        assertEquals(Arrays.asList("sms", "10", "1234"), EgameFee.lastOrder);
        // An unpaid SMS order shows a toast and then reports failure.
        assertTrue(ShadowToast.showedToast("计费请求发送失败"));
        assertEquals(Arrays.asList("failed"), calls);

        EgameFee.setPaid(true);
        // On 46003, 25 is over the SMS limit, so it goes online and completes with isSMS false; 10
        // then completes by SMS with isSMS true.
        buy(25);
        assertEquals(Arrays.asList("online", "25", "1234"), EgameFee.lastOrder);
        assertEquals(Arrays.asList("complete 1 false"), calls);
        buy(10);
        assertEquals(Arrays.asList("complete 1 true"), calls);

        // On 46000 even a price of 10 goes online.
        start("46000", MAC);
        buy(10);
        assertEquals(Arrays.asList("online", "10", "1234"), EgameFee.lastOrder);
    }

    @Test
    public void unicomPadsTheOrderAndReportsItsFlags() throws Exception {
        android_yzdd_1_1 activity = start("46001", MAC);
        IAPHandler.isSMS = false;
        buy(31);
        // 31 leaves appBilling false and 30 sets it, so 30 is the highest price that takes the
        // app-billing path.
        assertFalse(Utils.getInstances().appBilling);
        buy(30);
        assertTrue(Utils.getInstances().appBilling);
        // The order id is "1234" padded on the left with zeros.
        assertEquals(Arrays.asList("uc1", "u1", "un1", "30", "000000000000000000001234", "p1"),
                Utils.getInstances().lastPay);
        // Only the last order's result is in calls, because buy clears the list; unpaid, that
        // order failed.
        assertEquals(Arrays.asList("failed"), calls);

        Utils.getInstances().setPaid(true);
        buy(30);
        assertEquals(Arrays.asList("complete 3 false"), calls);

        calls.clear();
        PayResultListenerTemp listener = new PayResultListenerTemp(activity);
        // The test expects result code 1 to report failure and code 3 to report cancel.
        listener.PayResult("uc1", 1, 0, "未知支付结果");
        listener.PayResult("uc1", 3, 0, "");
        assertEquals(Arrays.asList("failed", "cancel"), calls);
    }

    @Test
    public void forcedTypeTwoOrdersThroughMm() throws Exception {
        start("46003", MAC);
        // Flag 2 forces MM even on a Telecom SIM.
        Util.setSystemFlag(2, false);
        buy(10);
        // The MM order id is the whole product identifier, suffix included.
        assertEquals("1234-abc", WYDPurchase.cooOrderSerial);
        assertEquals(Arrays.asList("c1", "1234-abc"), SMSPurchase.getInstance().lastOrder);
        assertEquals(Arrays.asList("failed"), calls);

        SMSPurchase.getInstance().setPaid(true);
        buy(10);
        assertEquals(Arrays.asList("complete 2 false"), calls);

        calls.clear();
        // The test expects code 1214 with no data to count as a completed MM purchase, and 1002 to
        // count as a failure.
        IAPHandlerMobileMM.mListener.onBillingFinish(1214, null);
        IAPHandlerMobileMM.mListener.onBillingFinish(1002, new HashMap<String, String>());
        assertEquals(Arrays.asList("complete 2 false", "failed"), calls);
    }

    @Test
    public void unknownForcedTypeFailsThroughTheDelegate() throws Exception {
        start("46003", MAC);
        // An unknown forced type still reports failure rather than doing nothing.
        Util.setSystemFlag(9, false);
        buy(10);
        assertEquals(Collections.singletonList("failed"), calls);
    }

    @Test
    public void startSetsUpThePaymentSdks() throws Exception {
        // Clears the MM singleton and its app id so that the start below has to set them up again.
        Field instance = IAPHandlerMobileMM.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        IAPHandlerMobileMM.appid = null;
        android_yzdd_1_1 activity = start("46003", MAC);
        // Drains posted init work so the toast and the SDK fields are in place before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("YOUR_MM_APP_ID", SMSPurchase.getInstance().appId);
        assertEquals("YOUR_MM_APP_KEY", SMSPurchase.getInstance().appKey);
        assertSame(activity, IAPHandlerMobileMM.getInstance().GetContext());
        assertEquals("http://pay.example/payment/getproplist?gameId=com.privelix.dandandao&channel=1078",
                IAPHandlerMobileMM.getInstance().urlStr);
        assertTrue(ShadowToast.showedToast("初始化结果：初始化成功"));
        assertEquals("YOUR_APP_ID", Utils.getInstances().appId);

        // Applies the same reset, plus the stored IAP info and the passport handler, before a
        // Unicom start.
        instance.set(null, null);
        IAPHandlerMobileMM.appid = null;
        WYDPurchase.strIapInfo = "";
        ASynPassport.ppHandler = null;
        android_yzdd_1_1 unicom = start("46001", MAC);
        // On 46001 the passport handler is not set up, the MM handler is not bound to the new
        // activity, and the MM SDK has no app id.
        assertNull(ASynPassport.ppHandler);
        assertNotSame(unicom, IAPHandlerMobileMM.getInstance().GetContext());
        assertNull(SMSPurchase.getInstance().appId);
    }
}
