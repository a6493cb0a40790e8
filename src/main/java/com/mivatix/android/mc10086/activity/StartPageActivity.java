package com.mivatix.android.mc10086.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;
import com.android.common.sdk.tools.DateUtil;
import com.mivatix.android.jni.Userface;
import com.mivatix.android.mc10086.beans.BehaviorBean;
import com.mivatix.android.mc10086.beans.PersonalizedProvince;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.service.StatisticalReportService;
import com.mivatix.android.mc10086.tools.ActivityHelper;
import com.mivatix.android.mc10086.tools.AppConfigHelper;
import com.mivatix.android.mc10086.tools.AppConstants;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.mc10086.tools.PersonalizedProvinceDao;
import com.mivatix.android.mc10086.tools.BehaviorReporter;
import com.mivatix.android.userdef.checkversion.CheckVersionInfoBean;
import com.mivatix.android.userdef.decrypt.DecryptFileRetDataBean;
import com.mivatix.android.userdef.provinceIndividuation.ProvinceIndividuationAllEnterBean;
import com.mivatix.android.userdef.uniqueid.UniqueIdEnterInfoBean;
import com.mivatix.android.userdef.userinfo.UserInfoEnterInfoBean;
import com.lanviza.lib.tools.DateFormats;
import com.lanviza.lib.tools.DebugLog;
import com.lanviza.lib.tools.DisplayUtil;
import com.lanviza.lib.tools.StorageUtil;
import com.lanviza.lib.tools.TokenUtil;
import com.lanviza.lib.view.MyProgressBar;

import java.io.File;
import java.util.ArrayList;

public class StartPageActivity extends CommonActivity {
    /**
     * Set in onCreate to the most recently created start page, so it refers to this screen from
     * outside; it is cleared when that screen is destroyed.
     */
    public static Activity  activityInstance    = null;
    ArrayList<String[]> itemList;
    SharedPreferences prefs = null;
    ImageView         pageImage = null;
    // 页面图片缓存时间
    String            pageImageDate = "";
	String screenSize;
    TaskHandler taskHandler = null;
    private int        screenHeight;
    private int        screenWidth;
    private MyProgressBar progressBar;
    private boolean isRemind      = false;
    //登录信息
    private String loginToken;
    private boolean rememberPasswd;
    private boolean autoLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置页面主体
        super.onCreate(savedInstanceState);
        context = this;
        activityInstance = this;
        // 生成缓存目录
        ModuleInterface.getInstance().initialize(context,"/data/data/com.mivatix.android.mc10086.activity/MC10086Cache","/data/data/com.mivatix.android.mc10086.activity");

        prefs = getSharedPreferences("USER_INFORMATION", MODE_PRIVATE);
        // This local shadows the inherited context field but points at the same activity, set at
        // 76.
        Context context = StartPageActivity.this;
        
        String uid = prefs.getString("user_uid", "");
        // The service request with code 95 is only sent while no user_uid is stored, so it repeats
        // on every launch until a uid has been saved.
        if(uid.equals("")){
        	Intent intent= new Intent(context,StatisticalReportService.class);
        	UniqueIdEnterInfoBean bean = new UniqueIdEnterInfoBean();
        	bean.setCodeValue(95); 
        	bean.setClientVersion(DisplayUtil.getClientVersion(context));
			bean.setSysType(DisplayUtil.getSysType(context));
			bean.setSysVersion(android.os.Build.VERSION.RELEASE);
        	Bundle mBundle=new Bundle();
			mBundle.putSerializable("infoBean", bean);
			intent.putExtras(mBundle);
			startService(intent);
        }
        else   DebugLog.debug("UID is exist,do not request..." + uid);
		
        
        DebugLog.info("StartPageActivity   onCreate");
        // 生成记录解析文件日志的time
        String errorstarttime = DateUtil.getNewDate(DateFormats.DATE_TIME);
        // Both keys get the same timestamp, taken once per launch.
        prefs.edit().putString("start_time", errorstarttime).putString("error_starttime", errorstarttime).commit();
        prefs.edit().putBoolean("IS_DETAIL_VALIDATION", true).commit();

        // 设置全屏幕
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DebugLog.trace();
        // 启动异步事件处理对象
        taskHandler = new TaskHandler(this);
        // 取得屏幕高宽
        DisplayMetrics metric = DisplayUtil.getDisplayMetrics(this);
        screenHeight = metric.heightPixels;
        screenWidth = metric.widthPixels;
        screenSize = screenHeight + "*" + screenWidth;
        // 页面主布局
        setContentView(R.layout.startpage);
        // 将页面主体加入集合
        MC10086Application.getInstance().addActivity(this);
        DisplayUtil.saveScreenInfo(this);

        // 取得广告图片
        pageImage = (ImageView) findViewById(R.id.advimage);
        progressBar = (MyProgressBar) findViewById(R.id.startProgress);
        // 进度条底边距按屏幕高度向上取整
        float bottomMargin = 0.3175f * getSharedPreferences("phone_display", MODE_PRIVATE).getInt("screen_height", 800);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
        // A fraction rounds the margin up. For example, 0.3175 × 1280 = 406.4 gives 407.
        lp.bottomMargin = bottomMargin>(int)bottomMargin?(int)bottomMargin+1:(int)bottomMargin;
        progressBar.setLayoutParams(lp);
        // 行为监控:访问
        BehaviorReporter.reportPage(this, AppConstants.PAGE_START);
        // 生成缓存目录
        StorageUtil.exists("/data/data/com.mivatix.android.mc10086.activity/", "MC10086Cache");
        StorageUtil.createDir("/data/data/com.mivatix.android.mc10086.activity/", "MC10086Cache");
        ActivityHelper.init(this);
        // 发送启动类
        new BootstrapThread(this).start();
        // 清除用户信息
        prefs = getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
		// Every launch resets the session fields, so no login state survives into this start. The
		// province is set to "9999", the same code that savePersonalizedProvinces stores for the
		// first entry.
		prefs.edit()
                .putString("user_brand", "")
                .putString("area_code", "")
				.putString("city_of_user_phone", "")
                .putString("user_name", "")
				.putBoolean("is_login", false)
				.putBoolean("is_login_sms", false)
                .putBoolean("is_loadadv", false)
                .putString("come_from", "START")
                .putInt("tag_code_value", 0)
                .putString("start_from", "STARTPAGE")
				.putString("province_of_user_phone","9999")
                .putBoolean("is_unsubscribe", false)
                .commit();

        // 页面图片缓存时间
        pageImageDate = prefs.getString("page_image_date", "");
        // 是否自动登录
        rememberPasswd = prefs.getBoolean("remember_passwd", false);
        autoLogin = prefs.getBoolean("auto_login", false);
        // The token and IMSI checks run only when neither remember_passwd nor auto_login is set.
        // Otherwise the stored login data is left as it is here.
        if(!rememberPasswd&&!autoLogin){
        	loginToken = prefs.getString("LOGIN_TOKEN","");
        	if(loginToken.equals("")){
        		try{
	        		String endIMSI       = prefs.getString("LOGIN_IMSI", "");
	                // 取得本机IMSI,判断SIM卡是否更换
	                String imei = DisplayUtil.getImei(context);
	                final String imsi = DisplayUtil.getImsi(context);
	                // SIM卡更换时清除登录信息
	                if (imsi != null && !imsi.equals(endIMSI)) {
	                    prefs.edit()
                            .putString("LOGIN_TOKEN", "")
                            .putString("LOGIN_IMEI", "")
                            .putString("LOGIN_IMSI", "")
                            .putString("phone_number", "")
                            .commit();
	                    // 中国移动卡上报IMEI-IMSI
	                    if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
							// The text has the form "IMEI-IMSI". String.valueOf turns a null IMEI
							// into "null" rather than throwing.
							String feeUserInfo = new StringBuilder(String.valueOf(imei)).append("-").append(imsi).toString();
							DisplayUtil.sendSms(context, feeUserInfo, "1065000000000");
	                    }
	                }}catch(Exception e){
	                	e.printStackTrace();
	                	
	                }
        	}
        	else{
        		try {
					// The result of parse is not kept, and a failure is only printed. The IMSI
					// check below runs either way.
					TokenUtil.parse(loginToken);
				} catch (Exception e) {
					e.printStackTrace();
				}
        		// With a stored token, a changed SIM only clears the login fields. No IMEI-IMSI
        		// SMS is sent on this path.
        		String endIMSI       = prefs.getString("LOGIN_IMSI", "");
               // 取得本机IMSI,判断SIM卡是否更换
               final String imsi = DisplayUtil.getImsi(context);
               // SIM卡更换时清除登录信息
               if (imsi != null && !imsi.equals(endIMSI)) {
                   prefs.edit()
                           .putString("LOGIN_TOKEN", "")
                           .putString("LOGIN_IMEI", "")
                           .putString("LOGIN_IMSI", "")
                           .putString("phone_number", "")
                           .commit();
               }
        	}
        }
        
        // onResume reads is_remind again, because confirmRemind may have changed it in between.
        isRemind = prefs.getBoolean("is_remind", false);
        
        StartupThread startupThread = new StartupThread(this);
        // 发送启动类
        startupThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityInstance == this) {
            activityInstance = null;
        }

        try {
            // The receiver is only registered in onResume when there is no network. Unregistering
            // one that was never registered throws, and the empty catch absorbs that.
            if (networkReceiver != null) {
                unregisterReceiver(networkReceiver);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back goes to the default handling. Every other key is reported as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugLog.trace();
        // 网络判断
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = cm.getActiveNetworkInfo();

        String netType = null;
        if (mobNetInfo != null) {
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            // WIFI and mobile get their own labels. Any other connected type becomes "", which
            // still counts as online below.
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = "WIFI";
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                netType = "GPRS";
            } else {
                netType = "";
            }
        } else {
            netType = "noNetWork";
        }

        if (netType.equals("noNetWork")) {
            try {
                // Registration happens on every resume that finds no network. The dialog offers
                // settings or cancel.
                registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

                ModuleInterface.getInstance().showDialog(StartPageActivity.this,(String) MessageTable.getMessages().get("MSG5041"),
                		getResources().getString(R.string.dialog_set),getResources().getString(R.string.dialog_cancel),networkDialogListener,null);
            } catch (Exception e) {
            }
        } else {
            // ResumeThread starts on every resume that has a network.
            new ResumeThread(this).start();
            isRemind = prefs.getBoolean("is_remind", false);
        	// Until the first-run notice has been confirmed, the notice is shown and no startup
        	// requests are sent.
        	if (!isRemind) {
            		ModuleInterface.getInstance().showDialog(StartPageActivity.this,(String) MessageTable.getMessages().get("MSG5001"),null, 
            				getResources().getString(R.string.dialog_ok), firstDialogListener,"");
        	}
        	else{

        		sendStartupRequests(context,screenSize);
        	}
        }

        DebugLog.info("StartPageActivity   onResume");
    }

    // 首次提醒对话框侦听
    SDKDialogClickListener firstDialogListener = new RemindDialogListener(this);

    // 无网络对话框侦听
    SDKDialogClickListener networkDialogListener = new NetworkDialogListener(this);

    // 网络状态变化侦听
    BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);
    
    /**
     * 发送启动请求
     * 
     * @param screenSize
     */
    public final void sendStartupRequests(final Context context, String screenSize) {
        //本地创建缓存文件夹
        if(!StorageUtil.exists("/data/data/com.mivatix.android.mc10086.activity/", "MC10086Cache")) {
        	StorageUtil.createDir("/data/data/com.mivatix.android.mc10086.activity/", "MC10086Cache");
        }
        final String    imei          = DisplayUtil.getImei(context);

        final String    imsi          = DisplayUtil.getImsi(context);

        CheckVersionInfoBean enterCheckVersionInfoBean = new CheckVersionInfoBean();
        {
            AppConfigHelper.load(this.context);
            enterCheckVersionInfoBean.setSysVersion(android.os.Build.VERSION.RELEASE);
            enterCheckVersionInfoBean.setNetType("0");
            enterCheckVersionInfoBean.setPhoneType("0");
            enterCheckVersionInfoBean.setSysType(DisplayUtil.getSysType(context));
            enterCheckVersionInfoBean.setIMEI(imei);

            enterCheckVersionInfoBean.setIMSI(imsi);

            String pkgName = DisplayUtil.getResolutionType(context);
            String m = com.mivatix.android.mc10086.tools.ActivityHelper.getDistinguish(context);

            DebugLog.debug("PACKAGE:" + m);
            enterCheckVersionInfoBean.setDistinguish(m);
            enterCheckVersionInfoBean.setResolution_type(pkgName);

           

           prefs = context.getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);

            final boolean rememberPsd = prefs.getBoolean("auto_login", false);
            String user_account = prefs.getString("phone_number", "");
            final String is_smsissued = prefs.getString("is_smsissued", "1");
            String user_name = prefs.getString("user_name", "");
            String brand = prefs.getString("user_brand", "");
            String user_area = prefs.getString("city_of_user_phone", "");

            // The account check runs before the decryption, so no decryption is attempted without
            // a stored number.
            if (rememberPsd && !"".equals(user_account) && user_account != null) {

                {
                    DecryptFileRetDataBean decryptDatabean = Userface.getUserfaceInstance().decryptFileRetData();

                    // 文件内容
                    String psfile = decryptDatabean.getDecryptFile();
                    String falg_tag = decryptDatabean.getFlag();
                    String message = decryptDatabean.getMessage();

                    // 自动登录
                    if (falg_tag != null && falg_tag.equals("0") && user_account != null && !"".equals(user_account)) {
                        // 自动登录
                        enterCheckVersionInfoBean.setCodeValue(5401);
                        enterCheckVersionInfoBean.setPhoneNum(user_account);
                        enterCheckVersionInfoBean.setPS(psfile);
                        enterCheckVersionInfoBean.setSms_type(is_smsissued);
                    } else {
                        // 发送图片请求
                        enterCheckVersionInfoBean.setCodeValue(1);
                    }
                }

            } else {
                enterCheckVersionInfoBean.setCodeValue(1);
            }

            enterCheckVersionInfoBean.setClientVersion(DisplayUtil.getClientVersion(context));

            
            // The flag is cleared before the startup request is issued.
            BusinessManager.startupFlag = false;
            BusinessManager.getInstance().executeInterface(context,MainTabActivity.class,enterCheckVersionInfoBean,null,mainTabCallBack);

            // Defaults to true, so a missing key counts as a first device. This method only reads
            // the flag.
            final boolean isFirstDevice = prefs.getBoolean("appIsFirstDevice", true);

            if (isFirstDevice == true) {

                DebugLog.debug("发送访客用户属性");
                // 上传第一次手机的信息
                BehaviorBean behaviorBean = new BehaviorBean();
                // IMEI:设备imei地址
                String visitIMEI = DisplayUtil.getImei(context);
                // IMSI:当前SIM卡IMSI地址
                String visitIMSI = DisplayUtil.getImsi(context);

                // TELNO:手机号码
                String visitTELNO = "acme";

                // USRNM:客户姓名
                String visitUSRNM = user_name;

                // CITYID:手机号归属地
                String visitCITYID = user_area;

                // BRANDNO:手机号归属品牌
                String visitBRANDNO = brand;

                // SYSTPY:系统类型
                String visitSYSTPY = "1";

                // MBTYPEINFO:手机型号
                String visitMBTYPEINFO = (Build.MODEL);

                // MBOSVERSION:手机操作系统版本
                String visitMBOSVERSION = android.os.Build.VERSION.RELEASE;

                // ROMVER:固件版本
                String visitROMVER = "";

                // CLIENTVER:应用版本
                String visitrCLIENTVER = DisplayUtil.getClientVersion(context);

                // INNERVER：内部版本
                String visitINNERVER = DisplayUtil.getClientVersion(context);

                // SCRPIX：屏幕分辨率
                String visitSCRPIX = screenSize;

                behaviorBean.setTelNo(visitTELNO);
                behaviorBean.setImei(visitIMEI);
                behaviorBean.setImsi(visitIMSI);
                behaviorBean.setUsrnm(visitUSRNM);
                behaviorBean.setCityID(visitCITYID);
                behaviorBean.setBrandNo(visitBRANDNO);
                behaviorBean.setSysPlat(visitSYSTPY);
                behaviorBean.setMbTypeInfo(visitMBTYPEINFO);
                behaviorBean.setMbosVerion(visitMBOSVERSION);
                behaviorBean.setRomVer(visitROMVER);
                behaviorBean.setClientVer(visitrCLIENTVER);
                behaviorBean.setInnerVer(visitINNERVER);
                behaviorBean.setScrPix(visitSCRPIX);

                // 上报访客用户属性
                BehaviorReporter.reportVisitor(context, behaviorBean);

                // 用户属性上传
                UserInfoEnterInfoBean userInfoEnterInfoBean = new UserInfoEnterInfoBean();

                // 系统类型
                userInfoEnterInfoBean.setSysType(DisplayUtil.getSysType(context));
                // 手机串号
                userInfoEnterInfoBean.setImei(DisplayUtil.getImei(context));
                // 客户端版本号
                userInfoEnterInfoBean.setClient_ver(DisplayUtil.getClientVersion(context));
                // 客户端分辨率
                userInfoEnterInfoBean.setScr_pix(screenSize);
                // 固件版本
                userInfoEnterInfoBean.setRom_ver("");
                // 手机型号
                userInfoEnterInfoBean.setMb_type_info(android.os.Build.MODEL);
                // 手机操作系统版本
                userInfoEnterInfoBean.setMbosvesrion(android.os.Build.VERSION.RELEASE);
                // 客户姓名
                userInfoEnterInfoBean.setUsrnm("");
                // 客户所在地市
                userInfoEnterInfoBean.setCity_id("");
                // 手机品牌
                userInfoEnterInfoBean.setBrand_no("");
                // 内部版本信息
                userInfoEnterInfoBean.setInner_ver(DisplayUtil.getClientVersion(context));
                // 手机IMSI
                userInfoEnterInfoBean.setImsi(DisplayUtil.getImsi(context));
                // 手机号码
                userInfoEnterInfoBean.setPhoneNum("");
                // 手机归属省份
                userInfoEnterInfoBean.setProv_code("");
                // 渠道编码
                userInfoEnterInfoBean.setChannel_code(DisplayUtil.getChannelCode(context));

                // The user-info upload uses code 56 and passes no callback, so its result is not
                // handled here.
                userInfoEnterInfoBean.setCodeValue(56);

                BusinessManager.getInstance().executeInterfaceNoProGress(context, context.getClass(), userInfoEnterInfoBean,null, null);

            }

        }

    }

    // 分省业务展示查询
    void queryProvinceIndividuation() {
        System.out.println("分省业务展示查询");
        ProvinceIndividuationAllEnterBean bean = new ProvinceIndividuationAllEnterBean();
        bean.setCodeValue(98);
        bean.setClientVersion(DisplayUtil.getClientVersion(context));
        bean.setSysType(DisplayUtil.getSysType(context));
        BusinessManager.getInstance().executeInterfaceNoProGress(context, bean.getClass(), bean, null, provinceCallBack);
    }

    // 显示缓存的页面图片，大小与记录不符时删除
    void showPageImage(Message message) {
        // message.obj must be a String[] with the image name at [0] and its decode path at [1].
        String[] imageInfo = (String[]) message.obj;
        String imageName = imageInfo[0];
        String imagePath = imageInfo[1];
        DebugLog.debug("使用该图片");
        File imageFile = StorageUtil.getFile("/data/data/com.mivatix.android.mc10086.activity/MC10086Cache/image/"
                + imageName);
        boolean exists = imageFile.exists();
        prefs = getSharedPreferences("USER_INFORMATION", MODE_PRIVATE);
        if (exists) {
            // The expected byte length is stored under the image name, with 0 as the default. A
            // file whose length was never recorded is therefore deleted unless it is empty. The
            // int is widened to long for the comparison.
            if (prefs.getInt(imageName, 0) != imageFile.length()) {
                imageFile.delete();
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // 1 decodes at full resolution, with no downsampling.
                options.inSampleSize = 1;
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
                if (bitmap != null) {
                    pageImage.setImageBitmap(bitmap);
                    return;
                }
            }
            // Reached after a size mismatch (the file has just been deleted) or a failed decode.
            // When the file does not exist, the image is not touched.
            pageImage.setImageResource(R.drawable.jt_up);
        }
    }

    // 记录已提醒
    void confirmRemind() {
        DebugLog.trace();
        prefs = getSharedPreferences("USER_INFORMATION", MODE_PRIVATE);
        prefs.edit().putBoolean("is_remind", true).commit();
    }

    // 写入省份名称与编码
    void savePersonalizedProvinces() {
        // names and codes are parallel arrays of 32 entries each: codes[i] is the code for
        // names[i]. Adding or reordering one array without the other misaligns every later row.
        int index = 0;
        System.out.println("数据写入");
        String[] names = {"全国", "北京", "广东", "上海", "天津", "重庆",
                "辽宁", "江苏", "湖北", "四川", "陕西", "河北",
                "山西", "河南", "吉林", "黑龙江", "内蒙古",
                "山东", "安徽", "浙江", "福建", "湖南", "广西",
                "江西", "贵州", "云南", "西藏", "海南", "甘肃",
                "宁夏", "青海", "新疆"};
        String[] codes = {"9999", "100", "200", "210", "220", "230", "240", "250", "270", "280", "290", "311", "351",
                "371", "431", "451", "471", "531", "551", "571", "591", "731", "771", "791", "851", "871", "891", "898",
                "931", "951", "971", "991"};
        // One bean is reused, and its values are set just before each insert.
        PersonalizedProvince province = new PersonalizedProvince();
        for (; index < names.length; index++) {
            province.setProCode(codes[index]);
            province.setProName(names[index]);
            PersonalizedProvinceDao.getInstance(context).insert(province);
        }
        // The version marker is written only after every row has been inserted without throwing.
        prefs.edit().putString("INDIVIDUATION_DB", "1.0.1").commit();
    }

    /**
     * 启动请求回调
     */
    ICallBack mainTabCallBack = new MainTabCallBack(this);
    
    ICallBack provinceCallBack = new ProvinceCallBack(this);
}
