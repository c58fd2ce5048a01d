// Stand-in for a Youmi ad SDK type (net.wyd.android.st): a plain interstitial, an empty dialog.
package net.wyd.android.st;

import android.app.Dialog;
import android.content.Context;

public class abr {
    private static abr instance;

    public static abr bav(Context context) {
        if (instance == null) {
            instance = new abr();
        }
        return instance;
    }

    public void bcd(int value) {
    }

    public void bbg() {
    }

    public void bcgSpotAds(Context context) {
        new Dialog(context).show();
    }
}
