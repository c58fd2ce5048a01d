/*
 * Routes a purchase to one of three carrier billing SDKs and relays the result back to the game.
 * Native code reaches one shared instance through getShareHandle. The ASyn* methods post each
 * request as a Message with its own what code to android_yzdd_1_1.mainHandler.
 * BuyProductIdentifier splits the @@-joined code string and picks the channel, either from a
 * forced sdkType or from the SIM operator. The chosen channel and the SMS flag are kept in static
 * fields, which PayResultListenerTemp reads when a result comes back.
 */
package com.privelix.iap;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.egame.terminal.egameforonlinegame.EgameFee;

import com.unicom.dcLoader.Utils;
import com.privelix.MobileMM.iap.IAPHandlerMobileMM;
import com.privelix.common.Util;
import com.privelix.delegate.IPassportDelegate;
import com.privelix.passport.impl.WYDPurchase;
import com.privelix.yzdd.android_yzdd_1_1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.cocos2dx.ddu.WYD_JNIUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class IAPHandler implements IIAPHandler
{
	/**
	 * Set only by initSDK and passed to the MM order and the Utils calls, so those branches need
	 * initSDK to have run first.
	 */
	public Context m_ctx;

	/** 中国移动MM基地购买 */
	public final static int PAY_TYPE_MM = 2;
	/** egame业务平台购买 */
	public final static int PAY_TYPE_EGAME = 1;
	/** 中国联通 */
	public final static int PAY_TYPE_UNICOM = 3;

	/**
	 * Zero. As sdkType it means no channel is forced, and it is the starting value of payType.
	 */
	public final static int PAY_TYPE_UNKNOWN = 0;

	public static IAPHandler shareHandle = null;

	/** 支付方式 1.egame sdk 2,mobile mm */
	public static int payType = PAY_TYPE_UNKNOWN;

	/** 是否选择SMS计费 */
	public static boolean isSMS = false;
	/** 非0时强制使用指定的支付方式 */
	public static int sdkType = PAY_TYPE_UNKNOWN;
	/** 标识是否上报支付 */
	public static boolean isPostPayResult = false;

	public static String m_CallbackUrl = "";
	public static String m_keys = "";
	public static String m_company = "";
	public static String m_cpCode = "";
	public static String m_appid = "";
	public static String m_cpId = "";
	public static String m_gamename = "";
	public static String m_phone = "";
	public static String m_mac = "";
	public static String m_imei = "";
	public static String m_playerId = "";
	public static String m_orderSerialNum = "";

	// 移动mm支付最大价格
	public final static int MOBILE_MM_PRICE_MAX = 30;
	// 联通支付功能中,可选择支付渠道种类最大的价格,大于这个价格的将没办法使用短代支付
	public final static int MOBILE_UNICOM_PRICE_MAX = 30;
	// 计费点价格最大值,大于计费点价格只能上网计费
	public final static int EGAME_SMS_PRICE_MAX = 20;

	private Activity activity;
	private TransactionObj transactionObj = new TransactionObj();
	private ProductItem productItem;
	private ProductItem currentproductItem;
	private ArrayList<String> productItemListID = new ArrayList<String>();
	private ArrayList<ProductItem> productItemList = new ArrayList<ProductItem>();
	private ArrayList<ProductItem> purchasedProductItemList = new ArrayList<ProductItem>();
	private ArrayList<ProductItem> currentProductItemList = new ArrayList<ProductItem>();
	private HashMap<String, String> extInfo = new HashMap<String, String>();
	/**
	 * Set by SetDelegate; in this class only the unknown-channel path reports through it.
	 */
	private IIAPDelegate iapDelegate;

	/**
	 * Each ASyn* call replaces this with a fresh Message.obtain() before sending, because a
	 * Message that is already queued cannot be sent again.
	 */
	private Message message = Message.obtain();

	private Handler mainHandler = null;

	/**
	 * Creates the instance on the first call, with no locking, and returns that same instance
	 * afterwards.
	 */
	public static IAPHandler getShareHandle()
	{
		if (shareHandle == null)
		{
			shareHandle = new IAPHandler();
		}
		return shareHandle;
	}

	/**
	 * Stores the context, activity and handler on the shared instance; the egame branch uses
	 * android_yzdd_1_1.ac instead of these.
	 */
	public static void initSDK(Context content, Activity ac, Handler handler)
	{
		IAPHandler iAPHandler = IAPHandler.getShareHandle();
		iAPHandler.m_ctx = content;
		iAPHandler.activity = ac;
		iAPHandler.mainHandler = handler;
	}

	@Override
	public void RequestProducts()
	{
	}

	@Override
	public void BuyProductIdentifier(String productIdentifier, int productID, String consumeCodesplit)
	{
		// 以@@分隔: 计费代码、玩家ID、联通计费点描述、联通计费点代码、计费点信息、联通计费点名称
		String[] consumeCodeParts = consumeCodesplit.split("@@");
		// consumeCodesplit must hold at least six @@-separated parts, or the indexing below throws
		// ArrayIndexOutOfBoundsException; for example "C1@@P9@@desc@@V01@@info@@Gem" gives
		// playerId "P9" and unicomChargePointCode "V01".
		String   consumeCode = consumeCodeParts[0];
		String 	 playerId = consumeCodeParts[1];
		String   unicomChargePointConsume = consumeCodeParts[2];
		String   unicomChargePointCode=consumeCodeParts[3];
		String   chargePointInfo = consumeCodeParts[4];
		String   unicomChargePointName = consumeCodeParts[5];
		int netType = WYD_JNIUtil.simOperator;
		// This local shadows the static field of the same name, which is read as
		// IAPHandler.sdkType. PAY_TYPE_MM is reached only when that static forces it, because the
		// SIM checks choose only unicom or egame.
		int sdkType;
		if (IAPHandler.sdkType != PAY_TYPE_UNKNOWN){
			sdkType = IAPHandler.sdkType;
		}else if (netType == WYD_JNIUtil.SIM_OPERATOR_UNICOM){
			 System.out.println("111111111111userID==:" + productID);
			sdkType=PAY_TYPE_UNICOM;
			// In this branch consumeCode takes the player ID part, and the unicom case below only
			// prints it.
			consumeCode=consumeCodeParts[1];
		}else{
			 System.out.println("22222222222222userID==:" + productID);
			sdkType=PAY_TYPE_EGAME;
		}
		switch (sdkType)
		{
		case IAPHandler.PAY_TYPE_EGAME:
			// Static, so PayResultListenerTemp can copy it into its TransactionObj when a result
			// arrives.
			payType = PAY_TYPE_EGAME;
			// productID is treated as the price. SMS is chosen only for 20 or less on a telecom
			// SIM: 10 gives payBySms and 25 gives EgameFee.pay. A forced egame channel on another
			// operator's SIM always uses pay.
			isSMS = (productID <= IAPHandler.EGAME_SMS_PRICE_MAX && netType == WYD_JNIUtil.SIM_OPERATOR_TELECOM);
			// The order number is the text before the first '-', so "1001-xyz" gives "1001". With
			// no '-', indexOf returns -1 and substring throws.
			String orderNumEG = productIdentifier.substring(0, productIdentifier.indexOf("-"));
			System.out.println("BuyProductIdentifier orderNum=" + orderNumEG + ",bytesNum=" + orderNumEG.getBytes().length);
			if (isSMS)
			{
				//支付结果回调对象,采用包含定额计费SDK
				EgameFee.payBySms(android_yzdd_1_1.ac, productID, orderNumEG, true, android_yzdd_1_1.egameListener_2013_12_26);
			}
			else
			{
				EgameFee.pay(android_yzdd_1_1.ac, productID, orderNumEG, android_yzdd_1_1.egameListener_2013_12_26);
			}
			break;
		case IAPHandler.PAY_TYPE_MM:
			payType = PAY_TYPE_MM;
			// The whole identifier, including the part after the dash, is stored for the MM flow.
			WYDPurchase.cooOrderSerial = productIdentifier;
			// The listener is installed before order, so the MM result callbacks already reach
			// IAPDelegate.
			addPurchaseMMListener();
			IAPHandlerMobileMM.order(m_ctx, consumeCode);
			System.out.println("BuyProductIdentifier productIdentifier=" + productIdentifier + ",productIdentifier=" + productIdentifier.getBytes().length);
			break;
		case PAY_TYPE_UNICOM:
			// Prices above 30 pass false as the second setBaseInfo argument and prices of 30 or
			// less pass true; the other arguments are the same in both calls.
			payType = PAY_TYPE_UNICOM;
			/*
			 * 分别表示： 上下文、 是否用于应用计费、 是否调试状态、通知返回URL
			 */
			if (productID > MOBILE_UNICOM_PRICE_MAX)
				Utils.getInstances().setBaseInfo(m_ctx, false, true, "http://pay.example/payment/woStoreNotifyServlet");
			else
			{
				Utils.getInstances().setBaseInfo(m_ctx, true, true, "http://pay.example/payment/woStoreNotifyServlet");
			}
			// Takes the text before the first '-' and then left-pads it to 24 characters: "12345"
			// becomes 19 zeros followed by "12345". An order number longer than 24 characters
			// keeps only its last 24, because substring starts at that number's length inside the
			// 24-zero prefix plus the number.
			String orderNum = productIdentifier.substring(0, productIdentifier.indexOf("-"));
			
			System.out.println("BuyProductIdentifier productIdentifier=" + productIdentifier + ",productIdentifier=" + productIdentifier.getBytes().length);
			
			//不管支付成功是否与否，给游服上报订单信息
			// 订单号左补0至24位
			orderNum= ("000000000000000000000000"+orderNum).substring(orderNum.length());
			 System.out.println("BuyProductIdentifier productIdentifier=" + orderNum + ",productIdentifier=" + orderNum.getBytes().length);
			 System.out.println("unicomChargePointConsume="+unicomChargePointConsume+",length="+unicomChargePointConsume.getBytes().length);
			 System.out.println("unicomChargePointCode="+unicomChargePointCode+",length="+unicomChargePointCode.getBytes().length);
			 System.out.println("consumeCode="+consumeCode+",length="+consumeCode.getBytes().length);
			 System.out.println("playerId="+playerId+",length="+playerId.getBytes().length);
			 System.out.println("chargePointInfo="+chargePointInfo);
			 System.out.println("unicomChargePointName="+unicomChargePointName);
			// Reports the order to the game server before paying. postData blocks this thread on a
			// network request with a 10-second connect timeout, and its boolean result is not
			// checked.
			postData(orderNum, getJsonData(unicomChargePointName, productID, "YOUR_UNICOM_APP_ID", unicomChargePointCode, playerId));
			// The price goes in as the decimal string of productID. The outcome arrives through
			// PayResultListenerTemp, which reads the payType and isSMS set above.
			Utils.getInstances().pay(m_ctx, unicomChargePointCode, unicomChargePointConsume, unicomChargePointName, productID + "", 
					orderNum, playerId, Utils.VacMode.single, new PayResultListenerTemp(m_ctx));
			break;
		default:
			Log.e("BuyProductIdentifier", "pay is unkonwn");
			// Reached only when the forced sdkType is not 1, 2 or 3, so SetDelegate must have been
			// called beforehand.
			iapDelegate.OnProductPurchaseFailed(null);
			break;
		}
	}

	/**
	 * Builds the report body for postData. payfee is money times 100 as a string, so 6 becomes
	 * "600", and MAC and IMEI come from Util's static fields. If a put throws JSONException, the
	 * keys already added are still returned.
	 */
	private static String getJsonData(String propName, int money, String appid,String vacCode, String playerId){
		JSONObject json = new JSONObject();
		try {
			json.put("feename", propName);
			json.put("payfee", String.valueOf(money*100));
			json.put("macaddress", Util.m_strMacAddr);
			json.put("imei", Util.m_strIMEIID);
			json.put("playerId", playerId);
			json.put("appId", appid);
			json.put("serviceId", vacCode);

		} catch (JSONException e) {
			Log.e("--kk--getJsonData", "getJsonData exception!!!!");
			e.printStackTrace();
		}
		return json.toString();
	}
	
	/**
	 * Sends orderid and param as a UTF-8 form POST. Returns true only when the status is 200 and
	 * the body is exactly "success"; an exception or any other status leaves iapInfoStr empty and
	 * gives false. Only the connect timeout is set.
	 */
	private static boolean postData(String orderid, String param){
		String iapInfoStr = "";
		try{
			String Url = "http://pay.example/payment/woStorePostData";
			HttpPost httpRequest = new HttpPost(Url);
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("orderid", orderid));
			params.add(new BasicNameValuePair("param", param));
			httpRequest.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			System.out.println(httpRequest.getParams());
			System.out.println("param+++++++++===="+param);
			System.out.println(httpRequest.getEntity().getContent().toString());
			HttpClient httpclient = new DefaultHttpClient();
			httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,10000);// 连接超时
			HttpResponse httpResponse = httpclient.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == 200){
				iapInfoStr = EntityUtils.toString(httpResponse.getEntity());
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		Log.e("--kk--iapInfoStr", iapInfoStr);
		if("success".equals(iapInfoStr)){
			return true;
		}else{
			return false;
		}
	}

	@Override
	public void BuyProductIdentifier(String productIdentifier, int productID)
	{
	}

	public void UniPayForCoin(String cooOrderSerial)
	{
	}

	@Override
	public void BuyProduct(ProductItem productObj, int userID)
	{
		BuyProductIdentifier("", userID);
	}

	@Override
	public void SetProductIdentifiers(ArrayList<String> productIdentifiers)
	{
	}

	@Override
	public void SetDelegate(IIAPDelegate delegate)
	{
		this.iapDelegate = delegate;
	}

	@Override
	public void SetContent(Object content)
	{
	}

	@Override
	public void CancelProductPurchase()
	{
	}

	@Override
	public void initProductList(ArrayList<ProductItem> _productItemList)
	{
	}

	@Override
	public void addProduct(ProductItem productObj)
	{
	}

	@Override
	public ArrayList<String> GetProductIdentifiers()
	{
		return null;
	}

	@Override
	public ArrayList<ProductItem> GetProducts()
	{
		return null;
	}

	@Override
	public ArrayList<ProductItem> GetPurchasedProducts()
	{
		return null;
	}

	@Override
	public void SetValue(String key, String value)
	{
		// A later value for the same key replaces the earlier one.
		extInfo.put(key, value);
	}

	/**
	 * Each ASyn* method posts to android_yzdd_1_1.mainHandler, not to the mainHandler field set by
	 * initSDK. The what code (3 here, up to 10 in ASynBuy) names the request, with the payload in
	 * obj and any number in arg1.
	 */
	public void ASynDoAdAction(Object adActionMessage)
	{
		Log.e("JF", "AdActionMessage");
		message = Message.obtain();
		message.what = 3;
		message.obj = adActionMessage;
		android_yzdd_1_1.mainHandler.sendMessage(message);
	}

	public void ASynSetContent(Object content)
	{
		Log.e("JF", "ASynSetContent");
		message = Message.obtain();
		message.what = 4;
		// obj carries a fixed label; the content argument is not sent.
		message.obj = "ASynSetContent";
		android_yzdd_1_1.mainHandler.sendMessage(message);
	}

	public void ASynCheckRespone()
	{
		Log.e("JF", "ASynCheckRespone");
		message = Message.obtain();
		message.what = 5;
		message.obj = "ASynCheckRespone";
		android_yzdd_1_1.mainHandler.sendMessage(message);
	}

	public void ASynBuyProduct(ProductItem productObj, int userID)
	{
		Log.e("JF", "ASynBuyProduct");
		message = Message.obtain();
		message.what = 6;
		message.obj = productObj;
		message.arg1 = userID;
		android_yzdd_1_1.mainHandler.sendMessage(message);
	}

	public void ASynBuyProductIdentifier(String productIdentifier, int productID, String consumeCode)
	{
		Log.e("JF", "ASynBuyProductIdentifier:" + productIdentifier);
		message = Message.obtain();
		message.what = 7;
		// The identifier and consume code travel together in a new TransactionObj, with productID
		// in arg1, so one Message carries all three.
		TransactionObj tObj = new TransactionObj();
		tObj.SetProductIdentifier(productIdentifier);
		tObj.SetconsumeCode(consumeCode);
		message.obj = tObj;
		message.arg1 = productID;
		android_yzdd_1_1.mainHandler.sendMessage(message);
	}

	public void ASynBuyProductIdentifier(String productIdentifier, int productID)
	{
	}

	public void ASynSetProductIdentifiers(ArrayList<String> productIdentifiers)
	{
		Log.e("JF", "ASynSetProductIdentifiers");
		message = Message.obtain();
		message.what = 8;
		message.obj = productIdentifiers;
		android_yzdd_1_1.mainHandler.sendMessage(message);
	}

	public void ASynCancelProductPurchase()
	{
		Log.e("JF", "ASynCancelProductPurchase");
		message = Message.obtain();
		message.what = 9;
		android_yzdd_1_1.mainHandler.sendMessage(message);
	}

	private String currentTime()
	{
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());
		return formatter.format(curDate);
	}

	/**
	 * Static and builds its own local Message, so it never touches the shared message field.
	 */
	public static void ASynBuy(String s, int count)
	{

		Log.e("JF", "ASynRegister");
		Message msg = Message.obtain();
		msg.what = 10;
		msg.obj = s;
		msg.arg1 = count;
		android_yzdd_1_1.mainHandler.sendMessage(msg);
	}

	/**
	 * Replaces the passport delegate on the shared MM listener. Only the three transaction
	 * callbacks forward, and they go to IAPDelegate.rtnAPDelegateObj() rather than iapDelegate;
	 * the account callbacks do nothing.
	 */
	private void addPurchaseMMListener()
	{
		IAPHandlerMobileMM.mListener.setPassportDelegate(new IPassportDelegate()
		{

			@Override
			public void onRetrievePasswordSuccess(String userInfo)
			{

			}

			@Override
			public void onRetrievePasswordFaill(String error)
			{

			}

			@Override
			public void onReloginSuccess(String userInfo)
			{

			}

			@Override
			public void onReloginFaill(String error)
			{

			}

			@Override
			public void onRegisterSuccess(String userInfo)
			{

			}

			@Override
			public void onRegisterFaill(String error)
			{

			}

			@Override
			public void onLogoutSuccess(String userInfo)
			{

			}

			@Override
			public void onLogoutFaill(String error)
			{

			}

			@Override
			public void onLoginSuccess(String userInfo)
			{

			}

			@Override
			public void onLoginFail(String error)
			{

			}

			@Override
			public void onCheckResponeSuccess(String userInfo)
			{

			}

			@Override
			public void onCheckResponeFaill(String error)
			{

			}

			@Override
			public void onCheck(String responeContent)
			{

			}

			@Override
			public void onChangePasswordSuccess(String userInfo)
			{

			}

			@Override
			public void onChangePasswordFaill(String error)
			{

			}

			@Override
			public void onBindEMailSuccess(String userInfo)
			{

			}

			@Override
			public void onBindEMailFaill(String error)
			{

			}

			@Override
			public void onCompleteTransaction(String userInfo)
			{
				// A success carries only payType MM; userInfo is not passed on.
				TransactionObj obj = new TransactionObj();
				obj.payType = PAY_TYPE_MM;
				IAPDelegate.rtnAPDelegateObj().OnCompleteTransaction(obj);
			}

			@Override
			public void onProductPurchaseFailed(String error)
			{
				IAPDelegate.rtnAPDelegateObj().OnProductPurchaseFailed(null);

			}

			@Override
			public void onProductPurchaseCancel(String error)
			{
				IAPDelegate.rtnAPDelegateObj().OnProductPurchaseCancel(null);
			}

			@Override
			public void setDelegate(int delegateType)
			{

			}
		});
	}

}
