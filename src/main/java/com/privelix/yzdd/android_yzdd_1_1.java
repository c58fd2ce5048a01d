/*
 * Runs the game's Android activity on top of the native cocos2d-x libraries and publishes device
 * identifiers, payment hooks and URL handling through static members. onCreate sets the static
 * context, builds the GL view, and derives the identifiers, keeping the first MAC address or IMEI
 * in a cache file so later launches reuse it. It then copies the identifiers into Util and starts
 * the payment and ad SDKs through initPaySDK. The main-thread handler created there is the one
 * route by which other threads ask for purchases, ad actions, browsing or toasts. Lifecycle and
 * key events are forwarded to the GL view and to native callbacks.
 */
package com.privelix.yzdd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import cn.egame.terminal.egameforonlinegame.EgameFeeResultListener;

import com.mobclick.android.MobclickAgent;
import com.unicom.dcLoader.Utils;
import com.privelix.MobileMM.iap.IAPHandlerMobileMM;
import com.privelix.ad.AdActionMessage;
import com.privelix.ad.AdManager;
import com.privelix.common.SinaWeiboDelegate;
import com.privelix.common.SystemNativeCallBack;
import com.privelix.common.Util;
import com.privelix.common.WeiboDialog;
import com.privelix.iap.IAPDelegate;
import com.privelix.iap.IAPHandler;
import com.privelix.iap.PayResultListenerTemp;
import com.privelix.iap.TransactionObj;
import com.privelix.iap.passportSdkInit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.util.EncodingUtils;
import org.cocos2dx.ddu.WYD_JNIUtil;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class android_yzdd_1_1 extends Cocos2dxActivity {
    static {
        // Runs once when the class is initialized, before onCreate, so the native calls made in
        // onCreate (nativeSetAppId, passJNIEnvToC) have their libraries loaded.
        System.loadLibrary("cocos2d");
        System.loadLibrary("cocosdenshion");
        System.loadLibrary("chipmunk");
        System.loadLibrary("box2d");
        System.loadLibrary("game_logic");
        System.loadLibrary("game");
    }

    private Cocos2dxGLSurfaceView mGLView;

    private static final String tag = "ApplicationDemo";

    /**
     * Cache directory path, filled by initWriteablePath; the persisted identifier file lives under
     * it.
     */
    private String m_strWriteablePath = new String();
    /**
     * These identifier strings start empty, so the getters below return empty arrays until
     * onCreate has run.
     */
    public static String m_strDeviceIDOld = new String();
    public static String m_strDeviceID = new String();
    public static String m_strMacAddr = new String();

    public static Context ctx;
    public static Activity ac;
    public static IAPHandler iiapHandler = IAPHandler.getShareHandle();              //IAPHandler对象
    public static IAPDelegate iapDelegate =	(IAPDelegate)IAPDelegate.rtnAPDelegateObj();            //IAPDelegate对象

    public static boolean isChinaTelecomCard = false;

    public static Handler mainHandler;

    @Override
    protected void onCreate(final Bundle icicle) {
        // Set first because initWriteablePath reaches GetWriteablePath, which reads this static.
        ctx = this;
        super.onCreate(icicle);
        System.out.println("---------------->>>>. onCreate");

        //设置应用ID
        SystemNativeCallBack.nativeSetAppId(1);

        WYD_JNIUtil smssender = new WYD_JNIUtil(this);
        smssender.passJNIEnvToC();

        //获得是否是中国电信，默认侯否
        smssender.checkOperator();

        String filename = "/document/gamedata.arc";
        String strPackageName = getApplication().getPackageName();
        super.setPackageName(strPackageName);

        MobclickAgent.onError(this);

        setContentView(R.layout.game_demo);
        mGLView = (Cocos2dxGLSurfaceView) findViewById(R.id.game_gl_surfaceview);
        mGLView.setTextField((EditText) findViewById(R.id.textField));
        Cocos2dxGLSurfaceView.mainActive = this;

        // now get the device id;
        String m_strDeviceIMEI, m_strSoftwareVer;
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        m_strDeviceIMEI = tm.getDeviceId();
        m_strSoftwareVer = tm.getDeviceSoftwareVersion();
        String macaddr = null;
        WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = (wifi == null) ? null : wifi.getConnectionInfo();
        if (info != null) {
            macaddr = info.getMacAddress();
        }

        // getDevice reads ac, so it must be set before any native caller asks for device details.
        ac = this;
        initWriteablePath();

        try {
            filename = m_strWriteablePath + filename;
            File filemac = new File(filename);
            // A file written on an earlier launch wins over the live MAC address, keeping the
            // identifier stable across launches.
            if (filemac.exists()) {
                FileInputStream fin = new FileInputStream(filename);
                int length = fin.available();
                byte[] buffer = new byte[length];
                fin.read(buffer);
                macaddr = EncodingUtils.getString(buffer, "UTF-8");
                fin.close();
            } else if (macaddr != null && !macaddr.equals("")) {
                FileOutputStream fout = null;
                try {
                    fout = new FileOutputStream(filename);
                    byte[] bytes = macaddr.getBytes("UTF-8");
                    fout.write(bytes);
                    fout.close();
                } catch (Exception e) {
                    String strmsg = e.getLocalizedMessage();
                    e.printStackTrace();
                    if (fout != null) fout.close();
                    // Second attempt at an absolute path; if it also fails, the outer catch
                    // swallows the error and macaddr keeps the live address.
                    filename = "/data/document/gamedata.arc";
                    fout = new FileOutputStream(filename);
                    byte[] bytes = macaddr.getBytes("UTF-8");
                    fout.write(bytes);
                    fout.close();
                }
            } else if (m_strDeviceIMEI != null) {
                // Only with an IMEI. With none either, nothing is written: macaddr stays null,
                // "null" ends up in the IDs below and m_strMacAddr is empty.
                macaddr = m_strDeviceIMEI;
                FileOutputStream fout = new FileOutputStream(filename);
                byte[] bytes = macaddr.getBytes("UTF-8");
                fout.write(bytes);
                fout.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        m_strDeviceIDOld = m_strDeviceIMEI + m_strSoftwareVer + m_strDeviceIMEI + m_strSoftwareVer + m_strDeviceIMEI
                + m_strSoftwareVer;

        if (m_strDeviceIDOld.length() > 40) {
            m_strDeviceIDOld = m_strDeviceIDOld.substring(0, 40);
        }

        m_strDeviceID = m_strDeviceIMEI + macaddr + m_strDeviceIMEI + macaddr + m_strDeviceIMEI + macaddr;
        m_strMacAddr = (macaddr == null) ? "" : macaddr;
        System.out.println ("**************m_strIMEIID="+ m_strDeviceIMEI);

        if (m_strDeviceID.length() > 40) {
            m_strDeviceID = m_strDeviceID.substring(0, 40);
        }

        // Mirrored into Util so other classes read the same identifiers without referring to this
        // activity.
        Util.m_strDeviceID = m_strDeviceID;
        Util.m_strIMEIID = m_strDeviceIMEI;
        Util.m_strDeviceIDOld = m_strDeviceIDOld;
        Util.m_strMacAddr = m_strMacAddr;
        Util.m_activity = this;

        // weibo init
        SinaWeiboDelegate.SetActivity(this);

        //lighton
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);   //keep screenon

        GameOption.init(this);
        GameOption.setString("PackageName", strPackageName);

        Log.e("~~~~~~m_strDeviceID", m_strDeviceIDOld);

        // Runs after the identifiers are set and creates mainHandler, which ASynBrowUrl and the
        // payment SDKs depend on.
        this.initPaySDK();
        AdManager.setContext(ctx);
        AdManager.setActivity(ac);

    }

    @Override
    protected void onPause() {
        super.onPause();
        mGLView.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        String mtype = android.os.Build.MODEL;
        // On these two models the layout is inflated again and mGLView replaced before
        // super.onResume, so the resume calls below reach the new surface view; the text field is
        // rewired because the old view is discarded.
        if (mtype.equalsIgnoreCase("HUAWEI C8812") || mtype.equalsIgnoreCase("MI 1SC")) {
            Log.d("onResume", "ReCreateSuface:" + mtype);
            setContentView(R.layout.game_demo);
            mGLView = (Cocos2dxGLSurfaceView) findViewById(R.id.game_gl_surfaceview);
            View textview = findViewById(R.id.textField);
            Log.e("mGLView", "setTextField");
            mGLView.setTextField((EditText)textview);
        }

        super.onResume();
        mGLView.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        System.out.println("-------------------------- onStop() ");
        super.onStop();
        // Native code is told after the platform's own stop handling.
        handleOnStop();
    }

    @Override
    protected void onStart() {
        System.out.println("-------------------------- onStart() ");
        super.onStart();
        handleOnStart();
    }

    public void handleOnStop() {
        SystemNativeCallBack.nativeOnStop();
    }

    public void handleOnStart() {
        SystemNativeCallBack.nativeOnStart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isDownHandled=false;
        // Back is passed to the GL view and reported as handled, so the activity's default back
        // behaviour does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mGLView.onKeyDown(keyCode, event);
            isDownHandled=true;
        } else {
            isDownHandled=super.onKeyDown(keyCode, event);
        }
        return isDownHandled;
    }

    /**
     * Returned as a char array; empty before onCreate has filled m_strDeviceID.
     */
    public static char[] getUUID() {


        return m_strDeviceID.toCharArray();
    }

    public static char[] GetOldUDID() {

        return m_strDeviceIDOld.toCharArray();
    }

    public static char[] getMacAddr() {
        return m_strMacAddr.toCharArray();
    }

    private void initPaySDK() {
        // Created on the UI thread from onCreate, so this no-argument Handler binds to the main
        // looper and every case below runs on the UI thread.
        mainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Log.e("handleMessage", msg.toString());
                String what = String.format("msg.what:%d", msg.what);
                Log.e("handleMessage", what);

                switch (msg.what){
                    case 7:{
                        TransactionObj	tObj = (TransactionObj)msg.obj;
                        // arg1 carries a numeric argument for the purchase; obj must be a
                        // TransactionObj.
                        iiapHandler.BuyProductIdentifier(tObj.GetProductIdentifier(), msg.arg1, tObj.getConsumeCode());
                    }break;
                    case 10:{
                        String dianxinid = (String)msg.obj;
                        // Same purchase entry point without a consume code; obj here is a plain
                        // String identifier.
                        iiapHandler.BuyProductIdentifier(dianxinid, msg.arg1);
                    }break;
                    case 3:{
                        AdActionMessage adActionMessage = (AdActionMessage)msg.obj;

                        adActionMessage.doAction();
                    }break;
                    case 11: {
                        String strurl = (String)msg.obj;
                        BrowUrl(strurl);
                        break;
                    }
                    case 12: {
                        String strurl = (String)msg.obj;
                        BrowUrlWebView(strurl);
                        break;
                    }
                    // Any other code is treated as a toast request, so its obj must be a String.
                    default:{
                        String showMSG = (String)msg.obj;
                        Toast.makeText(ctx, showMSG, Toast.LENGTH_SHORT).show();
                    }break;
                }

            }
        };

        // Published before IAPHandler.initSDK receives it, so Util and the payment SDK share one
        // handler.
        Util.mainHandler = mainHandler;

        egameListener_2013_12_26 = new EgameFeeResultListener() {
            @Override
            public void egameFeeSucceed(String code, int amount, String channel) {
                Toast.makeText(ac, "计费请求发送成功" , Toast.LENGTH_LONG).show();
                // The reported transaction carries only the handler's current payType and isSMS;
                // no product identifier is set.
                final TransactionObj	tObj = new TransactionObj();
                tObj.payType = iiapHandler.payType;
                tObj.isSMS = iiapHandler.isSMS;
                iapDelegate.OnCompleteTransaction(tObj);
            }
            @Override
            public void egameFeeFailed(int code) {
                Toast.makeText(ac, "计费请求发送失败" , Toast.LENGTH_LONG).show();
                // Failure and cancel report no transaction object, only null.
                iapDelegate.OnProductPurchaseFailed(null);

            }
            @Override
            public void egameFeeCancel() {
                Toast.makeText(ac, "计费请求已取消" , Toast.LENGTH_LONG).show();
                iapDelegate.OnProductPurchaseCancel(null);
            }

        };

        System.out.println("========================== egame sdk init !!");
        IAPHandler.initSDK(ctx, ac, mainHandler);
        // The delegate is attached after initSDK, so purchase results go to iapDelegate.
        iiapHandler.SetDelegate(iapDelegate);
        passportSdkInit.initSdk(this);

        com.privelix.MobileMM.iap.IAPHandler iapHandler = new com.privelix.MobileMM.iap.IAPHandler(this);
        IAPHandlerMobileMM.getInstance().InitPurchase(this, iapHandler);

        //UnicomSDKInit
        Utils.getInstances().init(ctx, "YOUR_APP_ID", "YOUR_CP_CODE", "YOUR_CP_ID","Example Corp", "13800000000", " 一站到底PK版", new PayResultListenerTemp(ctx));

    }


    /**
     * Static so any thread can call it; it posts code 11, which makes BrowUrl run on the main
     * thread. It needs initPaySDK to have created mainHandler first.
     */
    public static void ASynBrowUrl(String strurl) {
        Message reqmsg = Message.obtain();
        Log.e("JF","ASynBrowUrl");
        reqmsg.what = 11;
        reqmsg.obj = strurl;
        mainHandler.sendMessage(reqmsg);

    }

    public void BrowUrl(String strurl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A '?' at index 0 fails this test and the URL is opened as is.
        if (strurl.indexOf('?') > 0) {
            String head = strurl.substring(0, strurl.indexOf('?') + 1);
            String tail = strurl.substring(strurl.indexOf('?') + 1);
            String tailEncoded = "";
            String[] strs = tail.split("&");

            for (int i = 0; i < strs.length; i++) {
                // The limit 2 keeps any later '=' inside the value, where it is percent-encoded as
                // %3D.
                String[] s = strs[i].split("=", 2);

                // a parameter without a value is passed on unchanged
                if (s.length < 2) {
                    tailEncoded += (strs[i] + (i == strs.length - 1 ? "" : "&"));
                    continue;
                }
                try {
                    s[1] = URLEncoder.encode(s[1], "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // A '&' is added after every part except the last, so the joined query gets no
                // trailing separator.
                tailEncoded += (s[0] + "=" + s[1] + (i == strs.length - 1 ? "" : "&"));
            }
            Uri theUri = Uri.parse(head + tailEncoded);
            System.out.println("xxxxxxx" + head + tailEncoded);
            intent.setData(theUri);
            startActivity(intent);
        } else {
            Uri theUri = Uri.parse(strurl);
            intent.setData(theUri);
            startActivity(intent);
        }
    }


    public void BrowUrlWebView(String strurl) {
        // Opens the page inside the app in a dialog instead of handing it to an external browser
        // as BrowUrl does.
        WeiboDialog dialog = new WeiboDialog(this,strurl);
        dialog.show();
    }
    /**
     * Builds a query fragment. name and localizedModel are always empty. For a 480x800 screen the
     * result ends "&systemName=Android&systemVersion=4.0&width=480&height=800".
     */
    static Object getDevice() {
        String strDevice = "";
        TelephonyManager mTm = (TelephonyManager) ac.getSystemService(TELEPHONY_SERVICE);
        String device = mTm.getDeviceId();
        String mtype = android.os.Build.MODEL;

        String mversion = android.os.Build.VERSION.RELEASE;

        WindowManager mWindowManager = (WindowManager) ac.getSystemService(Context.WINDOW_SERVICE);
        int width = mWindowManager.getDefaultDisplay().getWidth();
        int height = mWindowManager.getDefaultDisplay().getHeight();

        strDevice += "&name=";
        strDevice += "&model=";
        strDevice += mtype;
        strDevice += "&localizedModel=";
        strDevice += "&systemName=Android";
        strDevice += "&systemVersion=";
        strDevice += mversion;
        strDevice += "&width=" + width + "&height=" + height;

        return strDevice;
    }

    /**
     * Returns the app's cache directory, typed as Object, so callers cast it, as initWriteablePath
     * does.
     */
    public static Object GetWriteablePath() {
        return ctx.getCacheDir().getPath();
    }

    public void initWriteablePath() {
        m_strWriteablePath = (String) GetWriteablePath();
        // The document subdirectory is created here because the FileOutputStream in onCreate does
        // not create missing parent directories.
        File filemac = new File(m_strWriteablePath + "/document");
        if (!filemac.exists()) {
            filemac.mkdirs();
        }
    }

    /**
     * Null until initPaySDK assigns the listener for fee results.
     */
    public static EgameFeeResultListener egameListener_2013_12_26;

    /**
     * Returns the flag after logging it; it starts as false.
     */
    public static boolean isChinaTelecomCard(){
        System.out.println("isChinaTelecomCard()  :" + isChinaTelecomCard);
        return isChinaTelecomCard;
    }



}
