// Stand-in for a Limei ad SDK type (c.i.s).
package c.i.s;

public interface ll {
    void onReceiveScore(int type, int score);

    void onReceiveScoreFailed(int type, int score);
}
