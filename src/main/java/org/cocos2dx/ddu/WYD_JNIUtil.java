/*
 * Detects the SIM's operator and reports it to native code through SystemNativeCallBack.
 * checkOperator reads the SIM state and operator code from TelephonyManager, maps the code onto
 * one of the SIM_OPERATOR_* constants and stores it in the static simOperator, then passes an
 * SMS-capable flag and that constant to native code.
 */
package org.cocos2dx.ddu;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.privelix.common.SystemNativeCallBack;

public class WYD_JNIUtil {
	static public int SIM_OPERATOR_UNKNOWN = 0;
	static public int SIM_OPERATOR_TELECOM = 1;
	static public int SIM_OPERATOR_MOBLIE = 2;
	static public int SIM_OPERATOR_UNICOM = 3;
	Context mContext;
	/**
	 * Static; each checkOperator call sets it afresh, so an absent SIM or an unrecognised code gives
	 * SIM_OPERATOR_UNKNOWN.
	 */
	static public int simOperator = SIM_OPERATOR_UNKNOWN;
	public WYD_JNIUtil(Context context)
	{
		mContext = context;
	}
    public native void passJNIEnvToC();
    
	/**
	 * Worked cases: "46005" gives TELECOM (1) with SMS flag 1, "46002" gives MOBLIE (2) with flag
	 * 1, "46001" gives UNICOM (3) with flag 0, and any other code gives UNKNOWN (0) with flag 0.
	 */
	public void checkOperator()
	{
		boolean isCanSendSms = false;
		simOperator = SIM_OPERATOR_UNKNOWN;
		// Relies on the Context passed to the constructor; a null mContext fails here.
		TelephonyManager tel = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);  
	    String operator = tel.getSimOperator();  
		if (tel.getSimState() == TelephonyManager.SIM_STATE_ABSENT)
		{
			System.out.println("^^^^^^^^^^^^^^^^^^^^^^^ \ufffd\u07bf\ufffd\ufffd\u8c78\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		}
		else
		{
		    if (operator != null) {  
	    		System.out.println("checkOperator,operator=" + operator);
	            // Codes are matched as exact strings, so a code with extra or missing digits falls
	            // through to UNKNOWN.
	            if (operator.equals("46003")||operator.equals("46005")) {  
	            	simOperator = SIM_OPERATOR_TELECOM;
	            	isCanSendSms = true;
	            	System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^ \ufffd\ufffd\ufffd\ufffd\ufffd\u05bb\ufffd\ufffd\ufffd");
	            } else if (operator.equals("46000")||operator.equals("46002")||operator.equals("46007")) {  
	            	simOperator = SIM_OPERATOR_MOBLIE;
	            	isCanSendSms = true;
	            	System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^ \ufffd\u01b6\ufffd\ufffd\u05bb\ufffd\ufffd\ufffd");
	            } else if (operator.equals("46001")||operator.equals("46006")) {  
	            	simOperator = SIM_OPERATOR_UNICOM;
	            	System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^ \ufffd\ufffd\u0368\ufffd\u05bb\ufffd\ufffd\ufffd");
	            } else {  
	            	System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^ \u03b4\u05aa\ufffd\ufffd\u04ea\ufffd\ufffd\ufffd\u8c78\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
	            }  
		    } else {
		    	System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^ \ufffd\u07b7\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u04ea\ufffd\ufffd\ufffd\ufffd\u03e2\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		    }
		}
		
		// Both native setters run on every path, including an absent SIM, so native code always
		// receives fresh values; the boolean crosses as 1 or 0.
		SystemNativeCallBack.nativeSetIsCanSendSMS(isCanSendSms ? 1 : 0);
		
	    SystemNativeCallBack.nativeSetSimOperator(simOperator);
	}
}
