/*
 * Tests the ad wrappers through AdManager on a started game. It checks which class each network
 * name yields and how interstitials report init, show a dialog or view, reload and release. It
 * also checks that ads not yet loaded show nothing and how offer walls add, spend and report
 * scores. Every native callback lands in calls tagged with the pointer 7 that create sets.
 */
package com.privelix.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import c.i.s.au;
import c.i.s.iv;
import cn.dow.data.OManager;

import com.privelix.yzdd.AppTestBase;
import com.privelix.yzdd.android_yzdd_1_1;

import java.util.Arrays;

import net.wyd.android.os.abl;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdTest extends AppTestBase {
    /**
     * Builds and initializes an ad the way the game does, with pointer 7 so every callback string
     * reads "... 7 ...". It then drains the main looper so the init result is already in calls.
     */
    private static AdBaseInterface create(String name, int type, String... params) {
        AdBaseInterface ad = AdManager.CreateAdInstance(name);
        AdManager.setPointer(ad, 7);
        AdManager.init(ad, type, params);
        idle();
        return ad;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drains the looper first so posted callbacks are counted, compares the whole list in order,
     * then clears it. Calling it with no arguments asserts that no callback fired.
     */
    private static void expect(String... expected) {
        idle();
        assertEquals(Arrays.asList(expected), calls);
        calls.clear();
    }

    /**
     * Resets the dialog record after reading it, so the next call sees only dialogs shown since
     * then.
     */
    private static boolean presented() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean showing = dialog != null && dialog.isShowing();
        ShadowDialog.reset();
        return showing;
    }

    @Test
    public void createAdInstanceBindsTheNetworkToTheApp() throws Exception {
        android_yzdd_1_1 activity = start("46003", MAC);
        Class<?>[] types = {AdYM.class, AdLM.class, AdDM.class, AdTC.class};
        String[] names = {"AdYouMi", "AdLiMei", "AdDomob", "AdTencent"};
        for (int i = 0; i < names.length; i++) {
            AdBaseInterface ad = AdManager.CreateAdInstance(names[i]);
            assertSame(types[i], ad.getClass());
            // Both context fields must be the started activity.
            assertSame(activity, ad.ct);
            assertSame(activity, ad.ac);
        }
        // Any name outside the four returns null rather than throwing.
        assertNull(AdManager.CreateAdInstance("AdOther"));
    }

    @Test
    public void interstitialsInitShowReloadAndRelease() throws Exception {
        start("46003", MAC);
        calls.clear();
        String[][] cases = {{"AdDomob", "id", "place"}, {"AdTencent", "app", "pos", "x"}, {"AdYouMi", "app", "secret", "user"}};
        for (String[] c : cases) {
            // A single "wrong" parameter is too few for every network, and the test expects no
            // callback at all, not even a failed init.
            create(c[0], 0, "wrong");
            expect();
            AdBaseInterface ad = create(c[0], 0, Arrays.copyOfRange(c, 1, c.length));
            expect("initCallBack 7 true");
            AdManager.show(ad);
            idle();
            assertTrue(c[0], presented());
            AdManager.reload(ad);
            idle();
            // Reloading Domob or Tencent yields exactly one callback; YouMi yields none.
            assertEquals(c[0].equals("AdYouMi") ? 0 : 1, calls.size());
            calls.clear();
            AdManager.release(ad);
            expect();
        }
        AdBaseInterface tc = create("AdTencent", 0, "app", "pos", "x");
        calls.clear();
        AdManager.show(tc);
        idle();
        // Dismissing the Tencent dialog by hand is what produces "onClose 7".
        ShadowDialog.getLatestDialog().dismiss();
        expect("onClose 7");

        AdLM lm = (AdLM) create("AdLiMei", 0, "app", "x");
        expect("initCallBack 7 true");
        ViewGroup content = (ViewGroup) lm.ac.findViewById(android.R.id.content);
        // LiMei adds its view as the last child of the content frame during init and keeps it GONE
        // until show.
        View view = content.getChildAt(content.getChildCount() - 1);
        assertSame(iv.class, view.getClass());
        assertEquals(View.GONE, view.getVisibility());
        AdManager.show(lm);
        idle();
        assertEquals(View.VISIBLE, view.getVisibility());
        AdManager.release(lm);
        idle();
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void interstitialsNotYetLoadedAreNotShown() throws Exception {
        start("46003", MAC);
        for (String[] c : new String[][] {{"AdDomob", "id", "place"}, {"AdTencent", "app", "pos", "x"}}) {
            // Unlike create, these skip setPointer and the looper drain before show, so the ad has
            // not loaded and no dialog may appear.
            AdBaseInterface ad = AdManager.CreateAdInstance(c[0]);
            AdManager.init(ad, 0, Arrays.copyOfRange(c, 1, c.length));
            AdManager.show(ad);
            idle();
            assertFalse(c[0], presented());
        }
        calls.clear();
        AdBaseInterface ym = create("AdYouMi", 1, "app", "secret", "user1");
        // For YouMi the test expects no score callback here, only the queued init result.
        AdManager.queryScore(ym);
        expect("initCallBack 7 true");
    }

    @Test
    public void offerWallsKeepTheirScores() throws Exception {
        start("46003", MAC);
        calls.clear();
        AdBaseInterface dm = create("AdDomob", 1, "dmapp", "user");
        expect("initCallBack 7 true");
        // Gives the Domob wall 50 points. Spending 30 succeeds, spending 100 from the 20 left
        // fails, and the query reports 20.
        OManager.award("dmapp", 50);
        AdManager.reduceScore(dm, 30);
        AdManager.reduceScore(dm, 100);
        AdManager.queryScore(dm);
        expect("onReduceScore 7 true", "onReduceScore 7 false", "onGetScore 7 true 20");
        AdManager.show(dm);
        idle();
        assertTrue(presented());

        AdBaseInterface lm = create("AdLiMei", 1, "lmapp", "x");
        expect("initCallBack 7 true");
        // With 40 points the query reports 40, spending 50 fails and spending 40 succeeds, in call
        // order.
        au.award("lmapp", 40);
        AdManager.queryScore(lm);
        AdManager.reduceScore(lm, 50);
        AdManager.reduceScore(lm, 40);
        expect("onGetScore 7 true 40", "onReduceScore 7 false", "onReduceScore 7 true");

        // These are static counters, reset so that earlier tests do not leak into the checks
        // below.
        AdYM.increasedScore1 = AdYM.increasedScore2 = 0;
        AdBaseInterface ym = create("AdYouMi", 1, "", "secret", "user1");
        expect("initCallBack 7 true");
        for (String user : new String[] {"user1", "user2"}) {
            // The same 15-point broadcast goes to user1 and user2; the wall was created for user1,
            // so 15, not 30, reaches increasedScore2 and the query, and increasedScore1 stays 0.
            lm.ac.sendBroadcast(new Intent(abl.ACTION).putExtra(abl.EXTRA_USER_ID, user).putExtra(abl.EXTRA_POINTS, 15));
        }
        idle();
        assertEquals(15, AdYM.increasedScore2);
        AdManager.queryScore(ym);
        expect("onGetScore 7 true 15");
        assertEquals(0, AdYM.increasedScore1);
        AdManager.show(ym);
        idle();
        assertTrue(presented());
    }
}
