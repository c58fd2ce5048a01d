/*
 * Captures an ad object and a score amount as an AdActionMessage; doAction later passes the stored
 * amount to that object's reduceScore.
 */
package com.privelix.ad.AdActions;

import com.privelix.ad.AdActionMessage;
import com.privelix.ad.AdBaseInterface;

public class ReduceScoreAction implements AdActionMessage {
	private AdBaseInterface obj;//广告或消息对象
	private int score;

	/**
	 * @param obj       广告或消息对象
	 */
	public ReduceScoreAction(AdBaseInterface obj, int score) {
		this.obj = obj;
		this.score = score;
	}
	@Override
	public void doAction() {
		obj.reduceScore( score );
	}

}
