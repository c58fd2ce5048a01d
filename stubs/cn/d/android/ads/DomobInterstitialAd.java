// Stand-in for the Domob ad SDK (cn.d.android.ads): a plain interstitial. Loading always succeeds,
// no ad is fetched, and showing presents an empty dialog; callbacks are posted to the main looper.
package cn.d.android.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class DomobInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DomobInterstitialAdListener listener;
    private boolean ready;

    public DomobInterstitialAd(Activity activity, String publisherId, String placementId, String size) {
    }

    public void setInterstitialAdListener(DomobInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadInterstitialAd() {
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onInterstitialAdReady();
            }
        });
    }

    public boolean isInterstitialAdReady() {
        return ready;
    }

    public void showInterstitialAd(Activity activity) {
        ready = false;
        Dialog dialog = new Dialog(activity);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onInterstitialAdDismiss();
            }
        });
        dialog.show();
        listener.onInterstitialAdPresent();
    }
}
