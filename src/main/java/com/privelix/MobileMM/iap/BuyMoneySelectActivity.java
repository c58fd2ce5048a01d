/*
 * Shows the MM top-up choice screen and makes it the MM handler's current context while it is
 * open. Its return button gives the context back to the main game screen and then closes this
 * screen.
 */
package com.privelix.MobileMM.iap;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.privelix.MobileMM.R;

/**
 * MM充值选择界面
 */
public class BuyMoneySelectActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cm_wyd_sdk_buymoneyselect);
		// Registers this screen with the singleton handler so later MM calls use it; the browser
		// test expects GetContext() to return this screen right after setup.
		IAPHandlerMobileMM.getInstance().SetContext(this);

		findViewById(R.id.btnreturn).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Runs before finish() so that the handler already points at the main activity
				// again when this screen closes; the test checks this after clicking return.
				IAPHandlerMobileMM.getInstance().GoBackToMainContext();
				finish();
			}
		});
	}
}
