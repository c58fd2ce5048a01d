/*
 * Tests what starting the game sets up from the device: the ids handed to native code, the MAC
 * kept in a cache file, and the operator codes sent upward. It also covers the device and path
 * strings, and how lifecycle events and keys reach native code and the GL view.
 */
package com.privelix.yzdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.privelix.common.Util;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.cocos2dx.ddu.WYD_JNIUtil;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;

public class AppStartTest extends AppTestBase {
    /**
     * Reads the whole file as UTF-8 text.
     */
    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    @Test
    public void startGivesTheDeviceIdentity() throws Exception {
        android_yzdd_1_1 activity = start("46003", MAC);

        // The id is the IMEI, then the MAC, then the first eight IMEI digits.
        String uuid = IMEI + MAC + IMEI.substring(0, 8);
        assertEquals(uuid, new String(android_yzdd_1_1.getUUID()));
        // Joins IMEI, the software version "01" set in start, IMEI, "01" and IMEI: 15+2+15+2+15
        // gives 49 characters, cut to the first 40.
        assertEquals((IMEI + "01" + IMEI + "01" + IMEI).substring(0, 40), new String(android_yzdd_1_1.GetOldUDID()));
        assertEquals(MAC, new String(android_yzdd_1_1.getMacAddr()));
        assertEquals(uuid, new String(Util.getUUID()));
        assertEquals(MAC, new String(Util.getMacAddr()));
        assertEquals(IMEI, Util.m_strIMEIID);
        // The MAC is written to document/gamedata.arc under the cache directory.
        assertEquals(MAC, read(new File(activity.getCacheDir(), "document/gamedata.arc")));
        assertEquals("com.privelix.yzdd", activity.getSharedPreferences("GameOption", Context.MODE_PRIVATE)
                .getString("PackageName", null));
        // The activity keeps the screen on.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void theStoredMacIsPinnedAndTheImeiStandsInForNone() throws Exception {
        File stored = new File(start("46003", MAC).getCacheDir(), "document/gamedata.arc");
        // A later start with another MAC still reports the stored one.
        start("46003", "66:77:88:99:aa:bb");
        assertEquals(MAC, new String(android_yzdd_1_1.getMacAddr()));

        stored.delete();
        // With the file gone and no MAC, the IMEI is reported as the MAC and written to the file.
        start("46003", null);
        assertEquals(IMEI, new String(android_yzdd_1_1.getMacAddr()));
        assertEquals(IMEI, read(stored));

        stored.delete();
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId(null);
        // The previous start left the MAC null, so with no device id either, the MAC is empty and
        // no file is written.
        StartApp.launch();
        assertEquals("", new String(android_yzdd_1_1.getMacAddr()));
        assertFalse(stored.exists());
    }

    @Test
    public void checkOperatorMapsTheSimCode() {
        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        WYD_JNIUtil util = new WYD_JNIUtil(app);
        // Each row gives the SIM code, the expected operator code and the expected SMS flag. 46003
        // and 46005 give 1, and 46000, 46002 and 46007 give 2. 46001 and 46006 give 3 with SMS
        // off, and any other code gives 0.
        String[][] cases = {{"46003", "1", "1"}, {"46005", "1", "1"}, {"46000", "2", "1"}, {"46002", "2", "1"},
                {"46007", "2", "1"}, {"46001", "3", "0"}, {"46006", "3", "0"}, {"31026", "0", "0"}};
        for (String[] c : cases) {
            calls.clear();
            shadowOf(tm).setSimOperator(c[0]);
            util.checkOperator();
            // The SMS flag must be sent before the operator code.
            assertEquals(c[0], Arrays.asList("nativeSetIsCanSendSMS " + c[2], "nativeSetSimOperator " + c[1]), calls);
        }
        shadowOf(tm).setSimOperator("46003");
        // An absent SIM overrides the code and leaves the operator unknown.
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        util.checkOperator();
        assertEquals(WYD_JNIUtil.SIM_OPERATOR_UNKNOWN, WYD_JNIUtil.simOperator);
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void nativeUpcallsGiveDeviceAndPath() throws Exception {
        // The config above fixes a 480 by 800 mdpi screen, so the width and height in the device
        // string are known.
        ShadowBuild.setModel("GT-I9100");
        android_yzdd_1_1 activity = start("46003", MAC);

        // Name and localized model are empty; the model is the one set above.
        assertEquals("&name=&model=GT-I9100&localizedModel=&systemName=Android&systemVersion="
                + android.os.Build.VERSION.RELEASE + "&width=480&height=800", android_yzdd_1_1.getDevice());
        assertEquals(activity.getCacheDir().getPath(), android_yzdd_1_1.GetWriteablePath());
    }

    @Test
    public void lifecycleAndKeysReachTheGameView() throws Exception {
        android_yzdd_1_1 activity = start("46003", MAC);
        assertTrue(calls.containsAll(Arrays.asList("nativeOnStart", "GLView.onResume")));

        calls.clear();
        // Back goes to the GL view and counts as handled; another key returns false and does not
        // reach the view.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals(Arrays.asList("GLView.onKeyDown " + KeyEvent.KEYCODE_BACK), calls);

        calls.clear();
        activity.onPause();
        activity.onStop();
        // Pause reaches the GL view and stop reaches native code, in that order.
        assertEquals(Arrays.asList("GLView.onPause", "nativeOnStop"), calls);
    }

    @Test
    public void twoModelsRebuildTheGameViewOnResume() throws Exception {
        // On this model, resuming replaces the GL view with a new one.
        ShadowBuild.setModel("HUAWEI C8812");
        android_yzdd_1_1 activity = start("46003", MAC);
        Object before = activity.findViewById(R.id.game_gl_surfaceview);
        activity.onPause();
        calls.clear();
        activity.onResume();

        Object after = activity.findViewById(R.id.game_gl_surfaceview);
        assertNotSame(before, after);
        ShadowGLView shadow = Shadow.extract(after);
        // The new view is given the activity's text field again.
        assertSame(activity.findViewById(R.id.textField), shadow.textField);
        // Only the new view is resumed, and nothing else is recorded.
        assertEquals(Arrays.asList("GLView.onResume"), calls);
    }
}
