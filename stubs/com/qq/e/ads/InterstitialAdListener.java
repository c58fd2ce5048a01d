// Stand-in for the Tencent ad SDK (com.qq.e.ads): the interstitial's listener.
package com.qq.e.ads;

public interface InterstitialAdListener {
    void onAdReceive();

    void onFail();

    void onBack();
}
