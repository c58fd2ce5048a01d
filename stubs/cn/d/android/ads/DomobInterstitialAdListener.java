// Stand-in for the Domob ad SDK (cn.d.android.ads): the interstitial's listener.
package cn.d.android.ads;

public interface DomobInterstitialAdListener {
    void onInterstitialAdReady();

    void onLandingPageOpen();

    void onLandingPageClose();

    void onInterstitialAdPresent();

    void onInterstitialAdDismiss();

    void onInterstitialAdFailed(DomobAdManager.ErrorCode errorCode);

    void onInterstitialAdLeaveApplication();

    void onInterstitialAdClicked(DomobInterstitialAd ad);
}
