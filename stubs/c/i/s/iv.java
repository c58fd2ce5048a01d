// Stand-in for a Limei ad SDK type (c.i.s): a plain ad view. No ad is fetched or drawn; it stays
// hidden until display, and its callbacks are posted to the main looper.
package c.i.s;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class iv extends View {
    private aul listener;

    public iv(Context context, String appId) {
        super(context);
        setVisibility(GONE);
    }

    public void setAdListener(final aul listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdReceived(iv.this);
            }
        });
    }

    public void display() {
        setVisibility(VISIBLE);
        listener.onPresentScreen(this);
    }

    public void destroy() {
        setVisibility(GONE);
    }
}
