// Stand-in for the Domob offer-wall SDK (cn.dow.data): a plain wall, an empty dialog, with a points
// ledger for its app that starts at 0. Only a test's own call to award credits points. Callbacks are
// posted to the main looper.
package cn.dow.data;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class OManager {
    public interface AddWallListener {
        void onAddWallSucess();

        void onAddWallFailed(OErrorInfo error);

        void onAddWallClose();
    }

    public interface CheckPointsListener {
        void onCheckPointsSucess(int got, int consumed);

        void onCheckPointsFailed(OErrorInfo error);
    }

    public interface ConsumeListener {
        void onConsumeSucess(int point, int consumed, ConsumeStatus status);

        void onConsumeFailed(OErrorInfo error);
    }

    public enum ConsumeStatus {
        SUCCEED, OUT_OF_POINT
    }

    /** Points got and consumed, by app. */
    private static final Map<String, int[]> ledgers = new HashMap<String, int[]>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final int[] ledger;
    private AddWallListener addWallListener;
    private CheckPointsListener checkPointsListener;
    private ConsumeListener consumeListener;

    public OManager(Context context, String publisherId, String userId) {
        this.context = context;
        if (!ledgers.containsKey(publisherId)) {
            ledgers.put(publisherId, new int[2]);
        }
        ledger = ledgers.get(publisherId);
    }

    public static void award(String publisherId, int points) {
        ledgers.get(publisherId)[0] += points;
    }

    public void setAddWallListener(final AddWallListener listener) {
        addWallListener = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAddWallSucess();
            }
        });
    }

    public void loadOfferWall() {
        Dialog wall = new Dialog(context);
        wall.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                addWallListener.onAddWallClose();
            }
        });
        wall.show();
    }

    public void setCheckPointsListener(CheckPointsListener listener) {
        checkPointsListener = listener;
    }

    public void checkPoints() {
        final int got = ledger[0];
        final int consumed = ledger[1];
        handler.post(new Runnable() {
            @Override
            public void run() {
                checkPointsListener.onCheckPointsSucess(got, consumed);
            }
        });
    }

    public void setConsumeListener(ConsumeListener listener) {
        consumeListener = listener;
    }

    public void consumePoints(int points) {
        final ConsumeStatus status;
        if (points <= ledger[0] - ledger[1]) {
            ledger[1] += points;
            status = ConsumeStatus.SUCCEED;
        } else {
            status = ConsumeStatus.OUT_OF_POINT;
        }
        final int balance = ledger[0] - ledger[1];
        final int consumed = ledger[1];
        handler.post(new Runnable() {
            @Override
            public void run() {
                consumeListener.onConsumeSucess(balance, consumed, status);
            }
        });
    }
}
