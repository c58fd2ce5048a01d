package com.privelix.MobileMM;

public final class R {
	public static final class drawable {
        public static final int cm_wyd_sdk_bg4=0x7f020006;    		//背景
        public static final int cm_wyd_sdk_btn0=0x7f020007;			//确定按钮默认
        public static final int cm_wyd_sdk_btn1=0x7f020008;    		//确定按钮按下
        public static final int cm_wyd_sdk_btnreturn=0x7f020009;	//返回按钮默认
        public static final int cm_wyd_sdk_repeat_bg4=0x7f02000a;	//我要充值背景
        public static final int cm_wyd_sdk_repeat_btn0=0x7f02000b;  //我要充值确定按钮默认
        public static final int cm_wyd_sdk_repeat_btn1=0x7f02000c;  //我要充值确定按钮按下
        public static final int cm_wyd_sdk_repeat_btnreturn=0x7f02000d; //我要充值返回按钮默认
        public static final int ic_launcher=0x7f020044;  
    }
    public static final class id {
    	public static final int cm_wyd_sdk_ButtonBuyMoneySelect1=0x7f080002;
        public static final int textViewMoneySelect1=0x7f080001;			//选择支付方式标题描述
        public static final int textView1=0x7f08000e;						//支付名称描述(例j风游方村)
        public static final int cm_wyd_sdk_button1=0x7f080006;			//支付方式点数1
        public static final int cm_wyd_sdk_button2=0x7f080005;			//支付方式点数2
        public static final int cm_wyd_sdk_button3=0x7f080004;			//支付方式点数3
	    public static final int cm_wyd_sdk_button4=0x7f080009;			//支付方式点数4
	    public static final int cm_wyd_sdk_button5=0x7f080008;			//支付方式点数5
	    public static final int cm_wyd_sdk_button6=0x7f080007;			//支付方式点数6
	    public static final int cm_wyd_sdk_button7=0x7f08000c;
	    public static final int cm_wyd_sdk_button8=0x7f08000b;
	    public static final int cm_wyd_sdk_button9=0x7f08000a;
	    public static final int btnreturn=0x7f08000d;						//返回按钮
	    public static final int textView3=0x7f08000f;						//支付点数描述
	    public static final int textView2=0x7f080000;						//第一个描述“仙宫情缘要1充值操作”1为变量
	    public static final int textView4=0x7f080010;    
        public static final int textViewMoneySelect2=0x7f080003;
    }
    public static final class layout {
    	public static final int cm_wyd_sdk_buymoneyselect=0x7f030000;    	

    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;

        public static final int AppTheme=0x7f050001;
    }
}
