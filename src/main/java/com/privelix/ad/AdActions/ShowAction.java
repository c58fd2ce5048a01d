/*
 * Defers showing an ad object: the constructor only stores it, and doAction asks it to show.
 */
package com.privelix.ad.AdActions;

import com.privelix.ad.AdActionMessage;
import com.privelix.ad.AdBaseInterface;

public class ShowAction implements AdActionMessage {
	private AdBaseInterface obj;//广告或消息对象
	
	/**
	 * @param obj       广告或消息对象
	 */
	public ShowAction(AdBaseInterface obj) {
		this.obj = obj;
	}
	@Override
	public void doAction() {
		obj.show();
	}

}
