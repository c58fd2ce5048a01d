/*
 * Tests links and screens opened from a started game. External URLs become ACTION_VIEW intents
 * with query values URL-encoded, and web pages open in a WeiboDialog. The MM top-up screen opens
 * and hands the MM context back, and a content message shows its own text as a toast.
 */
package com.privelix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.privelix.MobileMM.R;
import com.privelix.MobileMM.iap.BuyMoneySelectActivity;
import com.privelix.MobileMM.iap.IAPHandlerMobileMM;
import com.privelix.iap.IAPHandler;
import com.privelix.yzdd.AppTestBase;
import com.privelix.yzdd.android_yzdd_1_1;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BrowserTest extends AppTestBase {
    /**
     * Drains the main looper so the posted startActivity has run, then takes the next started
     * intent.
     */
    private static Intent next(android_yzdd_1_1 activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void browUrlEncodesQueryValues() throws Exception {
        android_yzdd_1_1 activity = start("46003", MAC);
        android_yzdd_1_1.ASynBrowUrl("http://host/p?a=b c&d=中&flag");
        Intent intent = next(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Values are form-encoded as UTF-8: the space becomes "+", the character becomes three
        // %-escaped bytes, and "flag", which has no "=", is kept as is.
        assertEquals("http://host/p?a=b+c&d=%E4%B8%AD&flag", intent.getDataString());

        Util.ASynBrowUrl("http://host/p?e=f g");
        assertEquals("http://host/p?e=f+g", next(activity).getDataString());
        Util.ASynBrowUrl("http://host/a b");
        // Only the query is encoded, so a space in the path stays raw.
        assertEquals("http://host/a b", next(activity).getDataString());
        Util.ASynBrowUrl("?a=b c");
        // With nothing before "?", the text is passed on unchanged.
        assertEquals("?a=b c", next(activity).getDataString());
    }

    @Test
    public void webViewDialogLoadsTheUrl() throws Exception {
        start("46003", MAC);
        Util.ASynBrowUrlWebView("http://host/page");
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(WeiboDialog.class, dialog.getClass());
        assertTrue(dialog.isShowing());
        // The WebView is the first child of the dialog's content frame, as WeiboDialog sets it.
        WebView web = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://host/page", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void moneySelectScreenOpensAndReturns() throws Exception {
        android_yzdd_1_1 activity = start("46003", MAC);
        IAPHandlerMobileMM.getInstance().ShowMoneySelectActivity();
        Intent intent = next(activity);
        assertEquals(BuyMoneySelectActivity.class.getName(), intent.getComponent().getClassName());

        BuyMoneySelectActivity screen = Robolectric.buildActivity(BuyMoneySelectActivity.class, intent).setup().get();
        // Setting up the screen is enough to make it the MM handler's context.
        assertSame(screen, IAPHandlerMobileMM.getInstance().GetContext());
        screen.findViewById(R.id.btnreturn).performClick();
        assertTrue(screen.isFinishing());
        // After the return click, the main activity is the context again.
        assertSame(activity, IAPHandlerMobileMM.getInstance().GetContext());
    }

    @Test
    public void otherMessagesShowTheirText() throws Exception {
        start("46003", MAC);
        // A null content is expected to toast the method's name.
        IAPHandler.getShareHandle().ASynSetContent(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("ASynSetContent"));
    }
}
