/*
 * Handles the result of a Weibo request. Each callback logs and shows a long toast on the static
 * activity; only onComplete also notifies native code, and only when a callback pointer has been
 * stored. Both static fields must be set before a request finishes.
 */
package com.privelix.common;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

class UpdateRequestListener implements RequestListener{
	public static Activity activity = null;
	// C++层发送微博回调的指针
	public static int m_cppSendWeiboCallBackPointer = 0;
	public int messageWhat = 7;
	
	public void onComplete(String response) {
		Log.i("UpdateRequestListener", "onComplete  " + response);
		// Gives the calling thread a message queue, which Toast needs on a thread that lacks one;
		// Looper.loop then runs that queue and does not return on its own.
		Looper.prepare();
		Toast.makeText(activity, "" ,Toast.LENGTH_LONG).show();	

		SinaWeiboNaitveCallBack callback= new SinaWeiboNaitveCallBack();
		if (m_cppSendWeiboCallBackPointer != 0){
			callback.sendWeiboSucess(m_cppSendWeiboCallBackPointer);
		}
		Looper.loop();
	}

	public void onIOException(IOException e) {
		Looper.prepare();
		Log.i("UpdateRequestListener", "onIOException  " + e.getMessage());
		Toast.makeText(activity, ""+e.getMessage(),Toast.LENGTH_LONG).show();
		Looper.loop();
	}

	public void onError(WeiboException e) {
		Looper.prepare();
		Log.i("UpdateRequestListener", "onError  " + e.getMessage());
		Toast.makeText(activity, ""+e.getMessage(),Toast.LENGTH_LONG).show();	
		Looper.loop();
	}
}
