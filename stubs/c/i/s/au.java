// Stand-in for a Limei ad SDK type (c.i.s): a points ledger by app that starts at 0. Only a test's
// own call to award credits points. Answers are posted to the main looper: type 1 for a query,
// type 2 for a reduction.
package c.i.s;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class au {
    private static final Map<String, Integer> ledgers = new HashMap<String, Integer>();

    public static void award(String appId, int points) {
        ledgers.put(appId, balance(appId) + points);
    }

    public static void getScore(String appId, Context context, final ll listener, Object extra) {
        final int score = balance(appId);
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveScore(1, score);
            }
        });
    }

    public static void reducScore(String appId, Context context, final ll listener, int score, Object extra) {
        final int balance = balance(appId);
        final boolean enough = score <= balance;
        final int left = enough ? balance - score : balance;
        ledgers.put(appId, left);
        answer(new Runnable() {
            @Override
            public void run() {
                if (enough) {
                    listener.onReceiveScore(2, left);
                } else {
                    listener.onReceiveScoreFailed(2, left);
                }
            }
        });
    }

    private static int balance(String appId) {
        Integer points = ledgers.get(appId);
        return points == null ? 0 : points;
    }

    private static void answer(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
