/*
 * Static native hooks that report app start and stop to native code.
 */
package com.privelix.yzdd;

public class SystemNativeCallBack {
    public static native void nativeOnStart();
    public static native void nativeOnStop();
}
