// Stand-in for a Youmi ad SDK type (net.wyd.android.os): a plain offer wall, an empty dialog.
package net.wyd.android.os;

import android.app.Dialog;
import android.content.Context;

public class abc {
    private static final abc instance = new abc();

    private Context context;
    private Dialog wall;

    public static abc getInstance(Context context) {
        instance.context = context;
        return instance;
    }

    public void bev(String userId) {
    }

    public void beb() {
    }

    public void bfe() {
        wall = new Dialog(context);
        wall.show();
    }

    public void bea() {
        if (wall != null) {
            wall.dismiss();
        }
    }
}
