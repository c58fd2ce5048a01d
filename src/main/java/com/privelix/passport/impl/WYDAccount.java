/*
 * Account module that keeps no state; its constructor ignores the activity.
 */
package com.privelix.passport.impl;

import android.app.Activity;

public class WYDAccount
{
	public WYDAccount(Activity activity)
	{
	}
}
