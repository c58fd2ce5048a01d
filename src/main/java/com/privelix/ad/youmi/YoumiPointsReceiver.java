/*
 * Receives Youmi earn-points orders, logs each order's fields and forwards each positive point
 * amount to native code through YoumiAdHandle. Every qualifying order gets its own callback.
 * Orders worth 10 and 5 points produce two calls, 10 then 5, rather than one total of 15.
 */
package com.privelix.ad.youmi;

import android.content.Context;

import net.youmi.android.offers.EarnPointsOrderInfo;
import net.youmi.android.offers.EarnPointsOrderList;
import net.youmi.android.offers.PointsReceiver;

/**
 * 积分接收类 PointsReceiver
 * 
 */
public class YoumiPointsReceiver extends PointsReceiver {

	@Override
	protected void onEarnPoints(Context context, EarnPointsOrderList orderList) {
		// A null or empty list returns before anything is logged.
		if (orderList == null || orderList.isEmpty()) {
			return;
		}
		
		System.out.println("===================  onEarnPoints   ==================");
		
		
		for (int i = 0; i < orderList.size(); i++) {
			System.out.println("---------------------------------- order index: " + i);
			EarnPointsOrderInfo info = orderList.get(i);

			// Null entries are skipped without stopping the loop over the remaining orders.
			if (info == null) {
				continue;
			}
			System.out.println("============>> getOrderID:" + info.getOrderID());
			System.out.println("============>> getChannelId:" + info.getChannelId());
			System.out.println("============>> getCustomUserID:" + info.getCustomUserID());
			System.out.println("============>> getStatus:" + info.getStatus());
			System.out.println("============>> getMessage:" + info.getMessage());
			System.out.println("============>> getPoints:" + info.getPoints());			
			System.out.println("============>> getSettlingTime:" + info.getSettlingTime());

			// Orders with zero or negative points are logged but never forwarded.
			if (info.getPoints() > 0)
				YoumiAdHandle.callGetScoreSuccessCallBack(info.getPoints());
		}
	}

	@Override
	protected void onViewPoints(Context context) {
	}

}
