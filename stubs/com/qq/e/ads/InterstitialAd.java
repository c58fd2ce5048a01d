// Stand-in for the Tencent ad SDK (com.qq.e.ads): a plain interstitial. Loading always succeeds,
// no ad is fetched, and showing presents an empty dialog; callbacks are posted to the main looper.
package com.qq.e.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Activity activity;
    private InterstitialAdListener listener;

    public InterstitialAd(Activity activity, String appId, String positionId) {
        this.activity = activity;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReceive();
            }
        });
    }

    public void show() {
        Dialog dialog = new Dialog(activity);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onBack();
            }
        });
        dialog.show();
    }
}
