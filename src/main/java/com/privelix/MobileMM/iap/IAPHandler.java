/*
 * Handler that turns one message code into a long toast on the given activity, and ignores every
 * other code.
 */
package com.privelix.MobileMM.iap;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 显示MM计费结果
 */
public class IAPHandler extends Handler
{
	/**
	 * This is the only what-code this handler reacts to; messages with any other code are dropped
	 * silently.
	 */
	public static final int INIT_FINISH = 10000;

	private Activity context;

	public IAPHandler(Activity context)
	{
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (msg.what == INIT_FINISH)
		{
			// obj is cast to String, so a message with this code and a non-String obj throws
			// ClassCastException here.
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
		}
	}
}
