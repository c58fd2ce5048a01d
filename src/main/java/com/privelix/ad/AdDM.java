/*
 * Adapts one ad network to AdBaseInterface in one of two modes chosen at init: a points offer wall
 * or an interstitial. init builds the matching SDK object and wires its listeners to the inherited
 * invoke callbacks; show, queryScore, reduceScore and reload then act only on the object for the
 * stored mode, so calls that don't fit the mode do nothing and raise no callback.
 */
package com.privelix.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.d.android.ads.DomobAdManager;
import cn.d.android.ads.DomobInterstitialAd;
import cn.d.android.ads.DomobInterstitialAdListener;
import cn.dow.data.OErrorInfo;
import cn.dow.data.OManager;

public class AdDM extends AdBaseInterface
{
	
	private OManager mDomobOfferWallManager = null;
	private DomobInterstitialAd mInterstitialAd = null;
	private int m_adType = E_AdType_ScoreWall;

    public AdDM(Context ct, Activity ac) 
	{
		super(ct, ac);
	}	
	
	public void init(int adType, String[] params)
	{
		// Exactly two parameters are required, passed to the SDK in order; any other count returns
		// with nothing created and no init callback.
		if( params.length != 2)
			return;
		
		m_adType = adType;
		if( m_adType == E_AdType_ScoreWall )
		{
			mDomobOfferWallManager = new OManager(ct, params[0],params[1]);
			mDomobOfferWallManager.setAddWallListener
			(new OManager.AddWallListener(){

			    @Override
			    public void onAddWallSucess() 
			    {
			    	invokeInitCallBack(true);
			    }
			    
			    @Override
			    public void onAddWallFailed(OErrorInfo error) 
			    {				    	
					invokeInitCallBack(false);
			    }
			    
			    @Override
			    public void onAddWallClose() 
			    {
			    	invokeOnClose();
			    }
			});
		}
		else if(m_adType == E_AdType_Interstitial)
		{
			// The interstitial uses the Activity and a fixed 300x250 size, and loading starts
			// right away; readiness or failure of that load is what reports init success or
			// failure.
			mInterstitialAd = new DomobInterstitialAd(ac, params[0], params[1], "300x250");
			mInterstitialAd.setInterstitialAdListener(new DomobInterstitialAdListener(){

				@Override
				public void onInterstitialAdReady() {
					Log.i("DomobSDKDemo", "onAdReady");
					invokeInitCallBack(true);
				}

				@Override
				public void onLandingPageOpen() {
					Log.i("DomobSDKDemo", "onLandingPageOpen");
				}

				@Override
				public void onLandingPageClose() {
					Log.i("DomobSDKDemo", "onLandingPageClose");
				}

				@Override
				public void onInterstitialAdPresent() {
					Log.i("DomobSDKDemo", "onInterstitialAdPresent");
				}

				@Override
				public void onInterstitialAdDismiss() {
					Log.i("DomobSDKDemo", "onInterstitialAdDismiss");
					invokeOnClose();
				}

				@Override
				public void onInterstitialAdFailed(DomobAdManager.ErrorCode errorCode) {
					Log.i("DomobSDKDemo", "onInterstitialAdFailed");
					invokeInitCallBack(false);
				}

				@Override
				public void onInterstitialAdLeaveApplication() {
					Log.i("DomobSDKDemo", "onInterstitialAdLeaveApplication");
				}

				@Override
				public void onInterstitialAdClicked(DomobInterstitialAd ad) {
					Log.i("DomobSDKDemo", "onInterstitialAdClicked");
					invokeOnClick();
				}
				
			});
			mInterstitialAd.loadInterstitialAd();
		}
	}	
	
	public void show()
	{
		if( m_adType == E_AdType_ScoreWall )
		{
			mDomobOfferWallManager.loadOfferWall();
		}
		else if( m_adType == E_AdType_Interstitial )
		{
			// A show before the ad is ready is silently dropped; no callback tells the caller, so
			// they rely on the earlier init callback.
			if( mInterstitialAd.isInterstitialAdReady() )
				mInterstitialAd.showInterstitialAd(ac);
		}		
	}	
	
	//查询积分
	public void queryScore()
	{
		if( m_adType == E_AdType_ScoreWall )
		{
			mDomobOfferWallManager.setCheckPointsListener
			(new OManager.CheckPointsListener() {
	
				@Override
				public void onCheckPointsFailed(OErrorInfo error) {
					invokeOnGetScore(false,0);
				}
	
				// Reports the points still available: with got 120 and consumed 20 the callback
				// receives 100.
				@Override
				public void onCheckPointsSucess(int got, int consumed) {
					//got-consumed
					invokeOnGetScore(true,got-consumed);
				}
			});
			
			// The listener is set before checkPoints so the result is delivered to this object's
			// callbacks.
			mDomobOfferWallManager.checkPoints();
		}
	}	
	
	//扣除积分
	public void reduceScore(int score)
	{
		if( m_adType == E_AdType_ScoreWall )
		{
			mDomobOfferWallManager.setConsumeListener
			(new OManager.ConsumeListener() {
	
				@Override
				public void onConsumeFailed(OErrorInfo error) {
					invokeOnReduceScore(false);
				}
	
				@Override
				public void onConsumeSucess(int point, int consumed, OManager.ConsumeStatus status) {
					// Only the SUCCEED status counts; any other status is reported as a failed
					// deduction even though the SDK called the success method.
					switch( status)
					{
						case SUCCEED:
							invokeOnReduceScore(true);						
							break;
	
						default:
							invokeOnReduceScore(false);
							break;
					}
				}
				
			});
			
			mDomobOfferWallManager.consumePoints(score);
		}
	}	
	
	public void release()
	{
		// Only drops the references, so init must run again before any other call.
		mDomobOfferWallManager = null;
		mInterstitialAd = null;
	}	

	public void reload()
	{
		if( m_adType == E_AdType_Interstitial )
		{
			// Starts a fresh interstitial load; its ready callback fires invokeInitCallBack again.
			mInterstitialAd.loadInterstitialAd();
		}
	}	
}
