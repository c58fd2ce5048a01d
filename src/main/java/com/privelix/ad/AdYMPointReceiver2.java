/*
 * Takes a list of offerwall point entries and adds the points of every entry whose custom user id
 * equals AdYM.curUserId to AdYM.increasedScore2, which AdYM.queryScore reports and then zeroes.
 */
package com.privelix.ad;

import android.content.Context;

import net.wyd.android.os.aax;
import net.wyd.android.os.aay;
import net.wyd.android.os.abl;

public class AdYMPointReceiver2 extends abl {

	@Override
	protected void bee(Context context, aay list) {
				if(!list.isEmpty())
		                {
		                        for(int i = 0; i < list.size(); i++)
		                        {
		                        aax info = list.get(i);
		                        String userID = info.getCustomUserID();	
		                        
		                        // Entries for any other user id are skipped, so points earned
		                        // under a different user are not credited to the current one.
		                        if( userID.compareTo( AdYM.curUserId ) == 0 )
		                        {
		                        	int points = info.getPoints();
			                                
				                //累加本用户获得的积分
				                AdYM.increasedScore2 += points;
		                        }
		                }
		        }
	}

	@Override
	protected void beq(Context context) {
	}
	
}
