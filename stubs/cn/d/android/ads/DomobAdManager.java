// Stand-in for the Domob ad SDK (cn.d.android.ads): its error codes.
package cn.d.android.ads;

public class DomobAdManager {
    public enum ErrorCode {
    }
}
