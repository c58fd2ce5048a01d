// Stand-in for a Youmi ad SDK type (net.wyd.android).
package net.wyd.android;

import android.content.Context;

public class aac {
    private static aac instance;

    public static aac getInstance(Context context) {
        if (instance == null) {
            instance = new aac();
        }
        return instance;
    }

    public void bew(boolean flag) {
    }

    public void bfc(boolean flag) {
    }

    public void init(String appId, String appSecret, boolean testMode) {
    }
}
