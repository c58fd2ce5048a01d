package com.privelix.ad.AdActions;

import com.privelix.ad.AdActionMessage;
import com.privelix.ad.AdBaseInterface;

public class InitAction implements AdActionMessage {
	private AdBaseInterface obj;//广告或消息对象
	private int adType;//广告的类型
	private String[] params;//参数
	/**
	 * @param obj       广告或消息对象
	 * @param adType    广告的类型
	 * @param params    参数
	 */
	public InitAction(AdBaseInterface obj, int adType, String[] params) {
		this.obj = obj;
		this.adType = adType;
		this.params = params;
	}
	@Override
	public void doAction() {
		System.out.println("init(obj:" + obj + ", adType:" + adType + ", params:" + params);
		obj.init(adType, params);
	}

}
