// Stand-in for a Youmi ad SDK type (net.wyd.android.os): one points order.
package net.wyd.android.os;

public class aax {
    private final String customUserId;
    private final int points;

    public aax(String customUserId, int points) {
        this.customUserId = customUserId;
        this.points = points;
    }

    public String getCustomUserID() {
        return customUserId;
    }

    public int getPoints() {
        return points;
    }
}
