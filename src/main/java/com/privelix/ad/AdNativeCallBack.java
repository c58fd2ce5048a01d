/*
 * Native hooks that pass Youmi points results to native code.
 */
package com.privelix.ad;

public class AdNativeCallBack {
    public native void getScoreSuccessYoumi(int pointsTotal);
    public native void getScoreFailYoumi();
}
