/*
 * Adapts a com.qq.e interstitial ad to AdBaseInterface. init needs exactly three params, builds
 * the ad from the first two and starts loading. The listener turns a received ad into the ready
 * flag plus a successful init callback, a failure into an unsuccessful one, and onBack into the
 * close callback. queryScore and reduceScore do nothing.
 */
package com.privelix.ad;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.InterstitialAd;
import com.qq.e.ads.InterstitialAdListener;

public class AdTC extends AdBaseInterface {
	
	private InterstitialAd iAd = null;
	private int m_adType = E_AdType_Interstitial;//广告类型
	private String[] m_params = null;//初始化参数
	
	private boolean m_bIsReady = false;
	public AdTC(Context ct, Activity ac) {
		super(ct, ac);
	}

	@Override
	public void init(int adType, String[] params) {
		if( params.length == 3 ){
			m_adType = adType;//广告类型
			m_params = params;//初始化参数
			iAd = new InterstitialAd(ac, m_params[0], m_params[1]);
			iAd.setAdListener(new InterstitialAdListener() {
			    /**
			     * 当广告关闭时，会调用该方法。您可以在这里添加后续处理。
			     */
			    public void onBack() {
			    	invokeOnClose();//关闭广告()
			    }
			    /**
			     * 广告请求失败会，会调用该方法
			     */
			    public void onFail() {
			    	invokeInitCallBack(false);//广告请求失败
			    }
				@Override
				public void onAdReceive() {
					m_bIsReady = true;
					invokeInitCallBack(true);//广告请求成功
				} 
			});
			iAd.loadAd();
			m_bIsReady = false;
		} 
	}

	@Override
	public void show() {
		//展示插屏广告
		if( m_bIsReady ){
			// Reached only after onAdReceive has fired since the last load, because init and
			// reload both clear the flag.
			iAd.show();
		}
	}

	@Override
	public void queryScore() {
	}

	@Override
	public void reduceScore(int score) {
	}

	@Override
	public void release() {
		iAd = null;//释放插屏的内存
	}

	@Override
	public void reload() {
		iAd.loadAd();//重新加载广告
		m_bIsReady = false;
	}

}
