/*
 * Static holder for one Activity, shared by all callers; it stays null until SetActivity runs.
 */
package com.privelix.common;

import android.app.Activity;

public class SinaWeiboDelegate {
	public static Activity activity = null;

	public static void SetActivity(Activity ac) {
		activity = ac;
	}
}
