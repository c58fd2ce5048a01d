// Stand-in for a Youmi ad SDK type (net.wyd.android.os): a receiver of points broadcasts. A broadcast
// of action ACTION with the extras EXTRA_USER_ID and EXTRA_POINTS becomes one order handed to bee.
package net.wyd.android.os;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class abl extends BroadcastReceiver {
    public static final String ACTION = "net.wyd.android.os.abl";
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_POINTS = "points";

    @Override
    public void onReceive(Context context, Intent intent) {
        aay orders = new aay();
        orders.add(new aax(intent.getStringExtra(EXTRA_USER_ID), intent.getIntExtra(EXTRA_POINTS, 0)));
        bee(context, orders);
    }

    protected abstract void bee(Context context, aay list);

    protected abstract void beq(Context context);
}
