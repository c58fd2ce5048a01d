// Stand-in for Umeng analytics (com.mobclick.android): it sends nothing.
package com.mobclick.android;

import android.content.Context;

public class MobclickAgent {
    /**
     * Empty here, while Umeng's agent sets up crash reporting at this call.
     */
    public static void onError(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
