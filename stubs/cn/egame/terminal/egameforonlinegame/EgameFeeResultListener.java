// Stand-in for the egame fee SDK's result listener (cn.egame.terminal.egameforonlinegame).
package cn.egame.terminal.egameforonlinegame;

public interface EgameFeeResultListener {
    void egameFeeSucceed(String code, int amount, String channel);

    void egameFeeFailed(int code);

    void egameFeeCancel();
}
