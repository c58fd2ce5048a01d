/*
 * Shared fixture for the Robolectric tests: start() sets the device facts and launches the game.
 * The four shadows replace native and GL calls with strings appended to calls, which every test
 * reads in order. clearCalls runs before each test so that no earlier strings or forced payment
 * type remain.
 */
package com.privelix.yzdd;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.EditText;

import com.privelix.ad.NativeCallBack;
import com.privelix.common.SystemNativeCallBack;
import com.privelix.common.Util;
import com.privelix.iap.IAPDelegate;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Starts the app as the launcher does, with the device facts set on the host, and records what reaches
 * the game's native side and its GL view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppTestBase.ShadowSystemNative.class, AppTestBase.ShadowIAPDelegate.class,
        AppTestBase.ShadowAdNative.class, AppTestBase.ShadowGLView.class})
public abstract class AppTestBase {
    // Fifteen digits; AppStartTest builds its expected ids from this value.
    public static final String IMEI = "356938035643809";
    public static final String MAC = "00:11:22:33:44:55";
    // Static and shared by every test and shadow; tests clear it before any check that compares
    // the whole list.
    public static final List<String> calls = new ArrayList<String>();

    @Before
    public void clearCalls() {
        calls.clear();
        // Resets the forced payment type, which PurchaseTest sets to 2 or 9.
        Util.setSystemFlag(0, false);
    }

    // Every call sets the device facts again before launching, so a test can restart with another
    // SIM or MAC; it returns the activity the launcher created.
    public static android_yzdd_1_1 start(String simOperator, String mac) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId(IMEI);
        // "01" is the software version that AppStartTest expects inside the old device id.
        shadowOf(tm).setDeviceSoftwareVersion("01");
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setSimOperator(simOperator);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // A null mac means no MAC is reported, which the start test relies on.
        shadowOf(info).setMacAddress(mac);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        return (android_yzdd_1_1) StartApp.launch().get();
    }

    @Implements(SystemNativeCallBack.class)
    public static class ShadowSystemNative {
        @Implementation
        protected static void nativeOnStart() {
            calls.add("nativeOnStart");
        }

        @Implementation
        protected static void nativeOnStop() {
            calls.add("nativeOnStop");
        }

        @Implementation
        protected static void nativeSetSimOperator(int code) {
            calls.add("nativeSetSimOperator " + code);
        }

        @Implementation
        protected static void nativeSetIsCanSendSMS(int flag) {
            calls.add("nativeSetIsCanSendSMS " + flag);
        }
    }

    @Implements(IAPDelegate.class)
    public static class ShadowIAPDelegate {
        /**
         * Records payType and isSMS in the form "complete 1 true" that PurchaseTest compares.
         */
        @Implementation
        protected void nativeOnCompleteTransaction(int payType, boolean isSMS) {
            calls.add("complete " + payType + " " + isSMS);
        }

        @Implementation
        protected void nativeOnProductPurchaseFailed() {
            calls.add("failed");
        }

        @Implementation
        protected void nativeOnProductPurchaseCancel() {
            calls.add("cancel");
        }
    }

    @Implements(NativeCallBack.class)
    public static class ShadowAdNative {
        @Implementation
        protected void initCallBack(int pointer, boolean state) {
            calls.add("initCallBack " + pointer + " " + state);
        }

        @Implementation
        protected void onClose(int pointer) {
            calls.add("onClose " + pointer);
        }

        @Implementation
        protected void onGetScore(int pointer, boolean state, int score) {
            calls.add("onGetScore " + pointer + " " + state + " " + score);
        }

        @Implementation
        protected void onReduceScore(int pointer, boolean state) {
            calls.add("onReduceScore " + pointer + " " + state);
        }
    }

    @Implements(Cocos2dxGLSurfaceView.class)
    public static class ShadowGLView extends ShadowSurfaceView {
        /**
         * Kept so that a test can check which text field the activity wired into a new GL view.
         */
        public EditText textField;

        @Implementation
        protected void setTextField(EditText textField) {
            this.textField = textField;
        }

        @Implementation
        protected void onPause() {
            calls.add("GLView.onPause");
        }

        @Implementation
        protected void onResume() {
            calls.add("GLView.onResume");
        }

        @Implementation
        protected boolean onKeyDown(int keyCode, KeyEvent event) {
            calls.add("GLView.onKeyDown " + keyCode);
            // Always reports the key as handled.
            return true;
        }
    }
}
