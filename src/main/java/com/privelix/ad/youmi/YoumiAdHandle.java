/*
 * Wraps the Youmi ad SDK in static methods that share the context and activity set by
 * AdManage.setContext. init starts the SDK, reports app launch to the offers manager, turns off
 * earn-points notifications and loads interstitial ads. exit reports app exit. Points results
 * reach native code through AdNativeCallBack. Methods that need the context or activity return
 * silently while it is null.
 */
package com.privelix.ad.youmi;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.privelix.ad.AdNativeCallBack;

import net.youmi.android.AdManager;
import net.youmi.android.offers.OffersAdSize;
import net.youmi.android.offers.OffersBanner;
import net.youmi.android.offers.OffersManager;
import net.youmi.android.offers.PointsManager;
import net.youmi.android.spot.SpotManager;

public class YoumiAdHandle {
	public static Activity ac = null;
	public static Context ct = null;
	
	static String appID = "YOUR_YOUMI_APP_ID";
    static String appKey = "YOUR_YOUMI_APP_KEY";
    
    public static OffersBanner banner = null;
    
    public static void init(){
    	if (ct != null){
            AdManager.getInstance(ct).init(appID, appKey, false);
            OffersManager.getInstance(ct).onAppLaunch();
            PointsManager.getInstance(ct).setEnableEarnPointsNotification(false);
            
            /** 每次启动获取普通插屏广告  **/
            SpotManager.getInstance(ct).loadSpotAds();
    	}
    }
    
    public static void exit(){
    	if (ct != null){
            OffersManager.getInstance(ct).onAppExit();
    	}
    }

    /**
     * The id is attached to offer-wall orders, and YoumiPointsReceiver logs it back as each
     * order's custom user id.
     */
    public static void setUserId(String strId){
    	if (ct != null){
            System.out.println("$$$$$$$$$$$$$$$$$$$$  setUserId:" + strId);
            OffersManager.getInstance(ct).setCustomUserId(strId);
    	}
    }

    public static void requestScore(){
        System.out.println("$$$$$$$$$$$$$$$$$$$$$$$$ requestScore");
    }

    /**
     * Builds a new AdNativeCallBack on each call and passes the score through unchanged, with no
     * range check here.
     */
    public static void callGetScoreSuccessCallBack(int score){
        AdNativeCallBack adnativecallback = new AdNativeCallBack();
        adnativecallback.getScoreSuccessYoumi(score);
    }

    public static void callGetScoreFailCallBack(){
        AdNativeCallBack adnativecallback = new AdNativeCallBack();
        adnativecallback.getScoreFailYoumi();
    }

    public static void showAdWall(){
        System.out.println("$$$$$$$$$$$$$$$$$$$$$$$$ showAdWall");
    	if (ct != null){
            OffersManager.getInstance(ct).showOffersWall();
    	}
    }
    
    /**
     * Each call creates another full-width, content-height banner pinned to the bottom right, adds
     * it to the activity's content, and overwrites the stored reference to the previous one.
     */
    public static void pointBannerInit(){
        // 实例化LayoutParams
        if (ac != null){
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            // 设置广告条的悬浮位置
            layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM; // 右下角

            // 实例化广告条
            banner = new OffersBanner(ac, OffersAdSize.SIZE_MATCH_SCREENx60);

            //调用Activity的addContentView函数
            ac.addContentView(banner, layoutParams);
        }
    }
    
    /**
     * The activity serves both to look up the SpotManager and to host the interstitial.
     */
    public static void showSpotAds(){
        if (ac != null){
            System.out.println("$$$$$$$$$$$$$$$    showSpotAds()");
            SpotManager.getInstance(ac).showSpotAds(ac);
        }
    }

}
