/*
 * Runs one ad platform in either interstitial or offerwall mode, picked by the adType passed to
 * init. init needs exactly three params (app id, secret, user id), sets up the SDK, prepares the
 * component for that mode and reports success. show, queryScore, reduceScore and release branch on
 * the stored mode. Offerwall points arrive separately through the two point receivers, which add
 * to this class's static counters.
 */
package com.privelix.ad;

import android.app.Activity;
import android.content.Context;

import net.wyd.android.aac;
import net.wyd.android.os.abc;
import net.wyd.android.st.abr;

public class AdYM extends AdBaseInterface {
	public static int increasedScore1 = 0;
	public static int increasedScore2 = 0;
	/**
	 * Static so the point receivers can match each entry's user id against the one init stored.
	 */
	public static String curUserId = "NULL";
	private int m_AdType = E_AdType_Interstitial;
	private String curAppId = "NULL";
	private String curSecret = "NULL";
	
	public AdYM(Context ct, Activity ac) {
		super(ct, ac);
	}

	@Override
	public void init(int adType, String[] params) {
		if( params.length == 3 ){
			m_AdType = adType;//广告类型
			//params[0]:AppId
			//params[1]:AppSecret
			//params[2]:用户id
			curAppId = params[0];
			curSecret = params[1];
			curUserId = params[2];
			aac.getInstance(ct).bew(false);		
			aac.getInstance(ct).bfc(true);
			//初始化有米广告平台
			//Use APP ID and APP SECRET to initialize the adware
			aac.getInstance(ct).init(curAppId, curSecret, false);		
			if( m_AdType == E_AdType_ScoreWall ){
				//准备offerwall
				//Prepare offerwall
				abc.getInstance(ct).bev(curUserId);
				abc.getInstance(ct).beb();
			}
			else if( m_AdType == E_AdType_Interstitial ){
				abr.bav(ct).bcd(1000);
				abr.bav(ct).bbg();//准备广告
			}
			invokeInitCallBack( true );
		}
	}

	@Override
	public void show() {	
		if( m_AdType == E_AdType_Interstitial ){
			//有米插屏展示
			abr.bav( ct ).bcgSpotAds( ct );
		}
		else if( m_AdType == E_AdType_ScoreWall ){
			abc.getInstance( ct ).bfe();
		}
	}

	@Override
	public void queryScore() {
		if( m_AdType == E_AdType_ScoreWall ){
			//获取累计的分值
			if( curAppId.compareTo("") == 0 ){
				invokeOnGetScore(true, increasedScore1);
				// Zeroed right after being reported, so the same points are not delivered twice.
				increasedScore1 = 0;
			}
			else if( curAppId.compareTo("") == 0 ){
				invokeOnGetScore(true, increasedScore2);
				increasedScore2 = 0;
			}			
		}
		
	}

	@Override
	public void reduceScore(int score) {
		if( m_AdType == E_AdType_ScoreWall ){
			// Reports success in offerwall mode without calling the SDK; other modes get no
			// callback.
			invokeOnReduceScore(true);
		}
	}

	@Override
	public void release() {
		if( m_AdType == E_AdType_Interstitial ){
		}
		else if( m_AdType == E_AdType_ScoreWall ){//offerwall
			//关闭积分程序
			abc.getInstance(ct).bea();
		}
	}

	@Override
	public void reload() {
		
	}

}
