// Stand-in for a Limei ad SDK type (c.i.s).
package c.i.s;

public interface aul {
    void onAdReceived(iv adView);

    void onDismissScreen(iv adView);

    void onFailedToReceiveAd(iv adView, int errorCode);

    void onLeaveApplication(iv adView);

    void onPresentScreen(iv adView);
}
