/*
 * Dialog whose whole content is a WebView that starts loading the given URL as soon as the dialog
 * is built, before it is shown.
 */
package com.privelix.common;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

/**
 * 应用内网页对话框
 */
public class WeiboDialog extends Dialog {
	public WeiboDialog(Activity activity, String url) {
		super(activity);
		WebView webView = new WebView(activity);
		webView.loadUrl(url);
		setContentView(webView);
	}
}
