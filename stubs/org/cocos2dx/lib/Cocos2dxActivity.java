// Stand-in for Cocos2d-x's Java activity (org.cocos2dx.lib), whose engine is not in this project.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    private static String packageName;

    /**
     * Only stores the name here; Cocos2d-x also hands the APK path to its native code.
     */
    protected void setPackageName(String packageName) {
        Cocos2dxActivity.packageName = packageName;
    }
}
