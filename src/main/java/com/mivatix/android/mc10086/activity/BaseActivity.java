/*
 * Base class for the app's screens. It loads the signed-in user's state from the USER_INFORMATION
 * preferences into fields in onCreate and onResume, and the other methods read those fields.
 * requestGridItem turns a business code into a request through BusinessManager or a direct
 * activity start. For some codes it first shows a login popup and stores the pending arguments on
 * the instance. startService restarts TatalPointService with the user's data and registers the two
 * receivers. Those receivers fill the static balance, points, VIP and spending fields shared by
 * every subclass. The payment methods exchange JSON with a payment web page.
 */
package com.mivatix.android.mc10086.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Interface.OnLoginWindowDismissListener;
import com.android.common.sdk.Module.ModuleInterface;
import com.android.common.sdk.tools.DateUtil;
import com.android.common.sdk.tools.SdkSign;
import com.lanviza.cmcc.view.menu.SettingActivity;
import com.lanviza.cmcc.view.server.roam.RoamPageActivity;
import com.mivatix.android.jni.Userface;
import com.mivatix.android.mc10086.beans.BehaviorBean;
import com.mivatix.android.mc10086.beans.PersonalizedProvince;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.service.TatalPointService;
import com.mivatix.android.mc10086.tools.BehaviorReporter;
import com.mivatix.android.mc10086.tools.ActivityHelper;
import com.mivatix.android.mc10086.tools.PointServiceHelper;
import com.mivatix.android.userdef.NormalEnterInfoBean;
import com.mivatix.android.userdef.businesslist.BusinessListInfoBean;
import com.mivatix.android.userdef.commonNumbers.CommonNumbersEnterInfoBean;
import com.mivatix.android.userdef.detailtype.DetailTypeEnterInfoBean;
import com.mivatix.android.userdef.existbusiness.ExistBusinessInfoBean;
import com.mivatix.android.userdef.feepayable.FeepayableInfoBean;
import com.mivatix.android.userdef.individuation.IndividuationEnterInfoBean;
import com.mivatix.android.userdef.instructions.MessageInstructionInfoBean;
import com.mivatix.android.userdef.keyword.KeyWordInfoBean;
import com.mivatix.android.userdef.mealmargin.MealMarginInfoBean;
import com.mivatix.android.userdef.mobilitydetail.MobilityDetailInfoBean;
import com.mivatix.android.userdef.mobilitylist.MobilityListInfoBean;
import com.mivatix.android.userdef.modifyorderbusiness.NewBusinessInfoBean;
import com.mivatix.android.userdef.paycosthistory.PayCostQueryInfoBean;
import com.mivatix.android.userdef.position.QueryPositionInfoBean;
import com.mivatix.android.userdef.queryGPRS.GPRSEnterInfoBean;
import com.mivatix.android.userdef.selfinfo.SelfInfoBean;
import com.mivatix.android.userdef.statediffusehot.StatediffusehotEnterInfoBean;
import com.mivatix.android.userdef.terminalsale.TerminalsaleListEnterInfoBean;
import com.mivatix.android.userdef.terminalsaleDetaile.TerminalsaleDetaileEnterInfoBean;
import com.mivatix.android.userdef.userinfo.UserInfoEnterInfoBean;
import com.mivatix.android.userdef.wlanhotspot.WlanHotspotEnterInfoBean;
import com.lanviza.lib.tools.DateFormatUtil;
import com.lanviza.lib.tools.DateFormats;
import com.lanviza.lib.tools.DebugLog;
import com.lanviza.lib.tools.DisplayUtil;

import net.tsz.afinal.FinalDb;

import java.util.List;

/*******************************************************************************
 * 描述:[Activity的基类,公用方法封装]
 ******************************************************************************/
public class BaseActivity extends Activity {

	/**
	 * Set to this in onCreate. Used as the Context for starting screens and reading device data.
	 */
	protected Context context;
	/**
	 * Intent of the point service started by startService. Both startService and
	 * ConnectionReceiver need it to stop that service again.
	 */
	Intent intenttotle;
	
	protected String detialed;
	protected String queryDate;
	/** 用户手机品牌 **/
	protected String meal_code;
	/** 用户归属地区 **/
	protected String area_code;
	/** 用户归属地区市 **/
	protected String loc_city;
	/** 用户归属地 **/
	protected String provinceid;
	/**
	 * The "phone_display" preferences, opened in onCreate.
	 */
	protected SharedPreferences display;
	/** 第一次登录 **/
	protected boolean isFirstLogin;
	/** 已经登录 **/
	protected boolean islogin;
	/**状态改变**/
	protected boolean isLoginChange;
	/**用户已经短信登录**/
	protected boolean isloginsms;
	/**
	 * Loaded from "is_remind", false when absent.
	 */
	protected boolean isremindFirst;
	/**用户名称**/
	protected String userName;
	/**用户手机号**/
	protected String user_phoneNum;
	/** 第一次进登录页面 **/
	protected boolean isFirstToLoginPage;
	/**数据存储**/
	protected SharedPreferences preferences;
	/**
	 * Stored under "version_query_date" followed by the phone number, so each number keeps its own
	 * value.
	 */
	protected String loginTime;
	/**是不是第一次进流量提醒**/
	protected boolean isFirstToTraffic; 
	/**是不是第一次进入短信登录页面**/
	protected boolean isFirstToSms;
	/**
	 * Loaded from "province_name", defaulting to "全国".
	 */
	protected String provincename;
	/**
	 * Computed only in the code-90 branch of requestGridItem for a logged-in user. It keeps its
	 * last value between calls.
	 */
	protected String wlanCityCode;
	/**
	 * These static values are shared by all instances. They show their start values until
	 * MyReceiver stores results for codes 801, 701 and 67.
	 */
	protected static String tatal ="0";
	protected static String balance ="--.--";
	protected static String vipflag="";
	protected boolean ispass = false;
	/**账户余额 **/
	protected TextView query_accont_text = null;
	/** 积分 **/
	protected TextView query_integral_text = null;
	/** VIP标签 **/
	protected ImageView vip_flag = null;
	/**
	 * Title label and icon that MyReceiver switches according to the user brand.
	 */
	protected TextView titleMValue;
	protected ImageView unitIMG;
	/**
	 * Spending label that MyReceiver fills for code 66.
	 */
	protected TextView total_XF = null;
	/**
	 * Static, like tatal, and written by MyReceiver for code 66.
	 */
	protected static String totleXF ="--.--";
	/**验证当前用户网络是否用**/
	protected boolean isConnected=true;
	/**
	 * Static coordinates, refreshed by every getUserInfo call from the "latitudes" and
	 * "longitudes" keys.
	 */
	protected static String latitudes="";
	protected static String longitudes="";
	/**
	 * Concatenation of business strings built by getIndivIduationBusiness. requestGridItem checks
	 * it for markers such as "81|" and "91|". It stays empty until that method runs on this
	 * instance.
	 */
	protected String individuation="";
	
	/**
	 * 首次登录的用户发送用户属性数据
	 */
	protected void sendUserInfo() {
		DebugLog.clear();
		// preferences is normally set in onCreate; this covers a call made before that.
		if (preferences == null) {
			preferences = getSharedPreferences("USER_INFORMATION", MODE_PRIVATE);
		}
		// The phone number itself is the preference key. "0", or a missing key, marks a number
		// that has not been reported yet.
		String isRegistered = preferences.getString(user_phoneNum, "0");
		DebugLog.log("该用户的用户状态为(0首次  1多次)：" + isRegistered);
		if (islogin&& "0".equals(isRegistered)) {
			DebugLog.log("该用户为首次用户 发送用户属性数据" + user_phoneNum);
			// Stored as "1" before the report is sent, so any later call for the same number skips
			// the whole block.
			preferences.edit().putString(user_phoneNum, "1").commit();
			
			getUserInfo();
			// 统计用户信息
			DisplayMetrics dm = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int height = dm.heightPixels;
			int width = dm.widthPixels;
			// Height is written first. For example, a portrait screen 1920 pixels tall and 1080
			// wide gives "1920*1080".
			String scr_pox = height + "*" + width;
			insertUser(user_phoneNum, scr_pox);
			
			final UserInfoEnterInfoBean bean = new UserInfoEnterInfoBean();
			bean.setSysType(DisplayUtil.getSysType(context));
			bean.setImei(DisplayUtil.getImei(this));
			bean.setClient_ver(DisplayUtil.getVersionName(this));
			bean.setScr_pix(scr_pox);
			bean.setRom_ver("");
			bean.setMb_type_info(Build.MODEL);
			bean.setMbosvesrion(Build.VERSION.RELEASE);
			bean.setInner_ver(DisplayUtil.getVersionName(this));
			bean.setImsi(DisplayUtil.getImsi(this));
			bean.setUsrnm(userName);
			bean.setCity_id(loc_city);
			bean.setBrand_no(meal_code);
			bean.setProv_code(provinceid);
			bean.setChannel_code(DisplayUtil.getChannelCode(this));
			bean.setPhoneNum(user_phoneNum);
			bean.setCodeValue(56);

			// Sent without a progress indicator, bundle or callback, so no result reaches this
			// activity here.
			BusinessManager.getInstance().executeInterfaceNoProGress(this,
					getClass(), bean, null, null);
		}
	}
	
	/**
	 * 请求个性化业务
	 */
	protected void getIndivIduationBusiness(String proCode){
		 //从数据库中查询数据，显示出该地区要显示的业务图标
		List<PersonalizedProvince> prolist = FinalDb.create(context).findAllByWhere(PersonalizedProvince.class, "proCode='"+proCode+"' or proCode='9999'");
		// Reset on each call so that entries for a previously queried province do not remain.
		individuation="";
		if(prolist!=null&&prolist.size()>0){
			for (int i = 0; i < prolist.size(); i++) {
				// Strings are joined with no separator, so the later contains checks only find
				// markers that the stored strings already end with "|".
				individuation += prolist.get(i).getBusiness();
			}
		}
		// The logged-in user's own province also has the features that the login stored for it.
		if(islogin&&proCode.equals(provinceid)){
			individuation += preferences.getString(SdkSign.INDIVIDUATION, "");
		}
	}

	/**
	 * 插入用户统计行为
	 */
	private void insertUser(String user_phoneNum, String scr_pox) {
		// Reloads the fields so that userName, loc_city and meal_code reflect the current
		// preferences. The parameter user_phoneNum shadows the field.
		getUserInfo();
		BehaviorBean behaviorBean = new BehaviorBean();
		
		String imei = DisplayUtil.getImei(this);
		String imsi = DisplayUtil.getImsi(this);
		behaviorBean.setTelNo(user_phoneNum);
		behaviorBean.setImei(imei);
		behaviorBean.setImsi(imsi);
		behaviorBean.setUsrnm(userName);
		behaviorBean.setCityID(loc_city);
		behaviorBean.setBrandNo(meal_code);

		// 统计用户信息

		behaviorBean.setSysPlat("1");
		behaviorBean.setMbTypeInfo(android.os.Build.MODEL);
		behaviorBean.setMbosVerion(android.os.Build.VERSION.RELEASE);
		behaviorBean.setRomVer("");
		behaviorBean
				.setClientVer(DisplayUtil.getVersionName(this));
		behaviorBean.setInnerVer(DisplayUtil.getVersionName(this));
		behaviorBean.setScrPix(scr_pox);

		// Hands the assembled bean to BehaviorReporter along with this activity.
		BehaviorReporter.report(this, behaviorBean);

	}

	/***************************************************************************
	 * 描述:[设置textView内容]
	 * 
	 * @param textView
	 *            TextView对象
	 * @param value
	 *            显示数据
	 **************************************************************************/
	final void setTextValue(TextView textView, String value) {
		// Subclasses leave views they lack as null, so MyReceiver can pass any of them without a
		// NullPointerException.
		if (textView != null) {
			textView.setText(value);
		}
	}

	/**
	 * 注销 回到登录界面
	 */
	protected void cancellationAccount(Context context, ICallBack call,OnLoginWindowDismissListener onLoginWindowDismissListener) {
		Userface.getUserfaceInstance().loginUserFace();
		System.out.println("---------------cancellationAccount------用户注销-----");
        // Clears both login flags and writes back the placeholders the static fields start with,
        // with province "9999". commit writes synchronously, so the stored state is reset before
        // the login popup opens.
        SharedPreferences.Editor sp = context.getSharedPreferences("USER_INFORMATION",Context.MODE_PRIVATE).edit();
        sp.putBoolean("is_login", false).putBoolean("is_login_sms", false)
                .putBoolean("is_loadadv", true)
                .putString("come_from", "MORE").putString("city_of_user_phone", "").
                putString("province_of_user_phone", "9999").
                putString("integral", "--").
                putString("totalxf", "--.--").
                putString("balance", "--.--").
                putBoolean("IS_DETAIL_VALIDATION", true).commit();
		// Login popup targets MainHomePageActivity and uses a freshly created View as its anchor.
		ModuleInterface.getInstance().showLoginPopupWindow(context,MainHomePageActivity.class, new View(context),false, call, null, false, onLoginWindowDismissListener);
		DisplayUtil.clearLoginState(context);
	}

	/**
	 * 获取用户信息
	 */
	public void getUserInfo() {
		// Requires preferences to be set already. onCreate sets it before its own call.
		queryDate = preferences.getString("query_date", "");
		meal_code = preferences.getString("user_brand", "");
		area_code = preferences.getString("area_code", "");
		loc_city = preferences.getString("city_of_user_phone", "");
		provinceid = preferences.getString("province_of_user_phone","");
		// An empty province becomes "9999", the same code the logout path writes.
		if(provinceid==null|| "".equals(provinceid)){
			provinceid = "9999";
		}
		provincename = preferences.getString("province_name", "全国");
		userName = preferences.getString("user_name", "");
		user_phoneNum = preferences.getString("phone_number", "");
		latitudes =preferences.getString("latitudes", "");
		longitudes =preferences.getString("longitudes", "");
		isFirstLogin = preferences.getBoolean("first_start", false);
		islogin = preferences.getBoolean("is_login", false);
		isLoginChange = preferences.getBoolean("is_login_change", false);
		isloginsms = preferences.getBoolean("is_login_sms", false);
		isremindFirst = preferences.getBoolean("is_remind", false);
		detialed = preferences.getString("detailed", "");
		// 标识是否是第一次进入流量查询页面
		isFirstToTraffic = preferences.getBoolean(
				"isFirstToTraffic", true);
		isFirstToLoginPage = preferences.getBoolean(
				"isFirstToLoginPage", true);
		// 标识是否是第一次进入短信登录页面
		isFirstToSms = preferences.getBoolean("is_first_to_sms", true);
		loginTime = preferences.getString(
				"version_query_date" + user_phoneNum, "");
	}

	/***************************************************************************
	 * 子类调用必須调用父类的方法，即super.onCreate(savedInstanceState);
	 **************************************************************************/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Must be assigned before getUserInfo below, which reads from it.
		preferences = getSharedPreferences("USER_INFORMATION", MODE_PRIVATE);
		display = getSharedPreferences("phone_display", MODE_PRIVATE);
		getUserInfo();
	}

	/***************************************************************************
	 * 描述:[每次界面调用可能会改变值]
	 **************************************************************************/
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume so values written by other screens, such as login or logout, are
		// visible here.
		getUserInfo();
	}

	/** 登陆对话框 **/
	int requestBusiness = 0;
	/**
	 * Arguments of the last request that hit a login popup. business_icallback is created with
	 * this activity and can reach them.
	 */
	int toBusinessCode;
	NormalEnterInfoBean toNormalBean;
	Bundle toBundle;
	Class<?> toCls;
	ICallBack toClallback;
	protected  void requestGridItem(int businesscode, NormalEnterInfoBean enterbean,
			Bundle bundle, Class<?> cls, ICallBack callBack) {
		getUserInfo();
		
		// Codes in this comma-delimited list need a login. Wrapping both the list and the code in
		// commas makes the match exact. For example, 49 finds ",49,", while 4 finds nothing,
		// because ",4," never occurs.
		if(",1101,2801,2701,1301,49,2501,1401,68,2001,470100,4701,470101,810000,91,63000,103000,".indexOf(","+businesscode+",")!=-1){
			toBusinessCode = businesscode;
			toNormalBean =enterbean;
			toBundle = bundle;
			toCls = cls;
			toClallback = callBack;
			//这些业务在短信登录状态下需要重新登录
			boolean flag = ",2001,1401,2501,810000,91,".indexOf(","+businesscode+",")!=-1;
			// Logged-out user: the popup gets loginSms false and forceLogin equal to flag. The
			// method returns, so the request only proceeds through the popup's callback.
			if(!islogin){
				requestBusiness = 0;
				showLoginPopupWindow(context,  new View(context),MainHomePageActivity.class, business_icallback, null,false,
						flag, onLoginWindowDismiss);
				return ;
			} else if(flag && isloginsms) {
				requestBusiness = 0;
				showLoginPopupWindow(context,  new View(context),MainHomePageActivity.class, business_icallback, null,true,
						true, onLoginWindowDismiss);
				return ;
			}
		}
		// A null bundle is replaced with an empty one so that cases can add extras to it.
		Bundle bundle1 = bundle;
		if(bundle1==null){
			bundle1 = new Bundle();
		}
		// 获取登录后的用户信息
		preferences = getSharedPreferences("USER_INFORMATION", MODE_PRIVATE);
		user_phoneNum = preferences.getString("phone_number", "");
		islogin = preferences.getBoolean("is_login", false);
		if(!islogin){
			user_phoneNum=""; 
		}
		// Each case builds the request bean for its code and passes it to
		// BusinessManager.executeInterface with a target screen, or starts a screen directly. A
		// code with no case does nothing.
		switch (businesscode) {
		case 5:
			QueryPositionInfoBean queryPositionInfoBean = new QueryPositionInfoBean();
			queryPositionInfoBean.setLatitude(latitudes);
			queryPositionInfoBean.setLongitude(longitudes);
			if(islogin){
				// Only a logged-in user with a province other than "9999" and a non-empty city
				// gets their own location. Everyone else gets province "100" and city "010".
				if(provinceid!=null&&!"9999".equals(provinceid)&&loc_city!=null&&!"".equals(loc_city)){
					queryPositionInfoBean.setProvinceid(provinceid);
					queryPositionInfoBean.setCityid(loc_city);
				}else{
					queryPositionInfoBean.setProvinceid("100");
					queryPositionInfoBean.setCityid("010");
				}
			}else{
				queryPositionInfoBean.setProvinceid("100");
				queryPositionInfoBean.setCityid("010");
			}
			queryPositionInfoBean.setCodeValue(businesscode);
			String positionPage = "1";
			String positionKeyword = "";
			if(bundle1!=null){
				// Page and keyword come from the bundle's PAGE and SEARCH_WORD extras.
				// Bundle.getString gives null for a missing key.
				positionPage = bundle1.getString("PAGE");
				positionKeyword = bundle1.getString("SEARCH_WORD");
			}
			queryPositionInfoBean.setPage(positionPage);
			queryPositionInfoBean.setKeyword(positionKeyword);
			BusinessManager.getInstance().executeInterface(context, BusinesShallInformationActivity.class, queryPositionInfoBean, bundle1, callBack);
			break;
		case 15:
			// 指令查询
			KeyWordInfoBean bean = new KeyWordInfoBean();
			bean.setCodeValue(15);
			bean.setLoccity(loc_city);
			bean.setLocprovince(provinceid);
			BusinessManager.getInstance().executeInterface(context, cls, bean,
					null, null);
			break;
		case 29:
			// The caller's bean is passed through unchanged.
			BusinessManager.getInstance().executeInterface(this, cls, enterbean, bundle1, callBack);
			break;
		case 30:
			BusinessListInfoBean businesslistEnterInfoBean = new BusinessListInfoBean();
			String productID = "";
			String page = "1";
			if(bundle1!=null){
				// productID and PAGE come from the bundle and are null when missing.
				productID = bundle1.getString("productID");
				page = bundle1.getString("PAGE");
			}
			businesslistEnterInfoBean.setCodeValue(30);
			businesslistEnterInfoBean.setPhoneNum(user_phoneNum);
			businesslistEnterInfoBean.setPRODUCT_ID(productID);
			businesslistEnterInfoBean.setLOC_CITY(loc_city);
			businesslistEnterInfoBean.setCUR_PAGE(page);
			businesslistEnterInfoBean.setLOC_PROVINCE(provinceid);
			BusinessManager.getInstance().executeInterface(this, cls, businesslistEnterInfoBean, bundle1, callBack);
			break;
			//流量查询
		case 68:
			GPRSEnterInfoBean gprsenterinfo = new GPRSEnterInfoBean();
			gprsenterinfo.setCodeValue(68);
			gprsenterinfo.setPhoneNum(user_phoneNum);
			gprsenterinfo.setProvince_code(provinceid);
			gprsenterinfo.setCity_code(loc_city);
			// The target is always TrafficCheckActivity, whatever cls the caller gave.
			BusinessManager.getInstance().executeInterface(this, TrafficCheckActivity.class, gprsenterinfo, null, null);
			break;
			//充值卡充值
		case 470101:
			BusinessManager.getInstance().startActivity(context, CardPaymentActivity.class, null,null);
			break;
		case 31:
			MobilityListInfoBean mobilitylistenterinfo = new MobilityListInfoBean();
			// The CODE extra travels with the bundle to InformationsActivity.
			bundle1.putInt("CODE", 2);
			mobilitylistenterinfo.setCodeValue(31);
			mobilitylistenterinfo.setPhoneNum(user_phoneNum);
			mobilitylistenterinfo.setLoccity(loc_city);
			mobilitylistenterinfo.setLocprovince(provinceid);
			mobilitylistenterinfo.setPage("1");
			BusinessManager.getInstance().executeInterface(this, InformationsActivity.class, mobilitylistenterinfo, bundle1, null);
			break;
		case 30000:
			//地图模式
			preferences = getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
			// Codes 30000 and 50000 share the "wifi_or_bus" key, writing 2 and 1 respectively
			// before opening their frames.
			preferences.edit().putInt("wifi_or_bus", 2).commit();
			BusinessManager.getInstance().startActivity(this, WlanFrameActivity.class, null,bundle1);
			break;
		case 50000:
			//营业厅模式
			preferences = getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
			preferences.edit().putInt("wifi_or_bus", 1).commit();
			BusinessManager.getInstance().startActivity(this, BusinesShallFrameActivity.class, null,null);
			break;
		case 32:
			MobilityListInfoBean mobilitylistenterinfo1=new MobilityListInfoBean();
			mobilitylistenterinfo1.setCodeValue(32);
			mobilitylistenterinfo1.setPhoneNum(user_phoneNum);
			if(preferences != null){
				preferences = getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
			}
			// The province comes from the "IndivIduationPRO" key, default "9999", not from
			// provinceid.
			String individuationPrivide = preferences.getString("IndivIduationPRO","9999");
			if(islogin){
				mobilitylistenterinfo1.setLoccity(loc_city);
			}else{
				mobilitylistenterinfo1.setLoccity("");
			}
			mobilitylistenterinfo1.setLoccity(loc_city);
			mobilitylistenterinfo1.setLocprovince(individuationPrivide);
			mobilitylistenterinfo1.setPage("1");
			BusinessManager.getInstance().executeInterface(this,	PrivilegeInformationActivity.class, mobilitylistenterinfo1,null, null);
			break;
			//消息指令查询
		case 49:
			MessageInstructionInfoBean messageInstructionInfoBean = new MessageInstructionInfoBean();
			messageInstructionInfoBean.setCodeValue(49);
			messageInstructionInfoBean.setPhoneNum(user_phoneNum);
			messageInstructionInfoBean.setCurpage("1");
			messageInstructionInfoBean.setLoccity(loc_city);
			messageInstructionInfoBean.setLocprovince(provinceid);
			BusinessManager.getInstance().executeInterface(this, MessageCodeActivity.class, messageInstructionInfoBean,null);
			break;
		case 70:
			String productid="";
			if(bundle1!=null){
				productid = bundle1.getString("productID");
			}   
			MobilityDetailInfoBean info=new MobilityDetailInfoBean();
			info.setPhoneNum(user_phoneNum);
			info.setProCode(provinceid);
			if(!islogin){
				info.setPhoneNum("");
			}
			info.setProductid(productid);
			info.setCodeValue(70);
			BusinessManager.getInstance().executeInterface(this, cls, info, bundle1, callBack);
			break;
		case 1301:
			PayCostQueryInfoBean payCostQueryInfoBean=new PayCostQueryInfoBean();
			payCostQueryInfoBean.setPhoneNum(user_phoneNum);
			payCostQueryInfoBean.setCodeValue(1301);
		    payCostQueryInfoBean.setProvince_code(provinceid);
		    payCostQueryInfoBean.setCity_code(loc_city);
			BusinessManager.getInstance().executeInterface(this, PaymentHistoryActivity.class, payCostQueryInfoBean, null, null);
			break;
		case 2801:
			MealMarginInfoBean mealmargininfo=new MealMarginInfoBean();
			mealmargininfo.setCodeValue(2801);
			mealmargininfo.setPhoneNum(user_phoneNum);
			mealmargininfo.setProvince_code(provinceid);
			mealmargininfo.setCity_code(loc_city);
			BusinessManager.getInstance().executeInterface(this, QueryBalanceActivity.class, mealmargininfo, bundle1, null);
			break;
		case 4701:
			FeepayableInfoBean feepayableInfoBean=new FeepayableInfoBean();
			feepayableInfoBean.setPhoneNum(user_phoneNum);
			feepayableInfoBean.setCodeValue(4701);
			// The CODEVALUE extra tells MainTabActivity which code opened it. Code 470100 sets the
			// same value but sends no request.
			bundle1.putInt("CODEVALUE", 4701);
			BusinessManager.getInstance().executeInterface(this, MainTabActivity.class, feepayableInfoBean, bundle1, null);
			break;
		case 86:
			StatediffusehotEnterInfoBean statediffusehotenterinfo=new StatediffusehotEnterInfoBean();
			statediffusehotenterinfo.setCodeValue(86);
			statediffusehotenterinfo.setProvince_code(provinceid);
			statediffusehotenterinfo.setCity_code(loc_city);
			statediffusehotenterinfo.setPage("1");
			statediffusehotenterinfo.setUnit("20");
			BusinessManager.getInstance().executeInterface(this, RoamHotSpotActivity.class, statediffusehotenterinfo, null);
			break;
		case 88:
			TerminalsaleListEnterInfoBean terminalsalelistenterinfo=new TerminalsaleListEnterInfoBean();
			terminalsalelistenterinfo.setCodeValue(88);
			String province_id;
			String city_id;
			// Login state and location are read straight from preferences. A logged-out user gets
			// province "100" and city "010".
			preferences = getSharedPreferences("USER_INFORMATION", Context.MODE_PRIVATE);
			islogin= preferences.getBoolean("is_login", false);
			if(islogin){
				city_id=preferences.getString("city_of_user_phone","");
				province_id=preferences.getString("province_of_user_phone","");
			}else{
				province_id="100";
				city_id="010";
			}
			terminalsalelistenterinfo.setProvince_code(province_id);
			terminalsalelistenterinfo.setCity_code(city_id);
			terminalsalelistenterinfo.setType("0");
			terminalsalelistenterinfo.setPage("1");
			terminalsalelistenterinfo.setUnit("20");
			BusinessManager.getInstance().executeInterface(this, QueryAfterSalesPlaceActivity.class, terminalsalelistenterinfo, null);
			break;
		case 89:
			TerminalsaleDetaileEnterInfoBean terminalsaledetailedenterinfo=new TerminalsaleDetaileEnterInfoBean();
			terminalsaledetailedenterinfo.setCodeValue(89);
			// ID and TYPE must be supplied in the caller's bundle.
			terminalsaledetailedenterinfo.setId(bundle1.getString("ID"));
			terminalsaledetailedenterinfo.setType(bundle1.getString("TYPE"));
			BusinessManager.getInstance().executeInterface(this, QueryAfterSalesPlaceDetialActivity.class, terminalsaledetailedenterinfo, bundle1, null);
			break;
		case 82:
			// No target screen is given, so only the callback sees the result.
			BusinessManager.getInstance().executeInterface(this, null, enterbean,callBack);
			break;
		case 83:
			 ModuleInterface.getInstance().startActivity(this, MessageReportActivity.class, null);
			break;
		case 85:
			ModuleInterface.getInstance().startActivity(this, NumberOfBelongingActivity.class, null);
			break;
		case 84:
			 CommonNumbersEnterInfoBean commonnumbersenterinfo=new CommonNumbersEnterInfoBean();
			 commonnumbersenterinfo.setCodeValue(84);
			 commonnumbersenterinfo.setProvince_code(provinceid);
			 commonnumbersenterinfo.setCity_code(loc_city);
			 commonnumbersenterinfo.setPage("1");
			 commonnumbersenterinfo.setUnit("20");
			 BusinessManager.getInstance().executeInterface(this, CommonNumberActivity.class, commonnumbersenterinfo, null);
			break;
		case 810000://实名认证
			// The real-name screen opens only when individuation contains "81|". Otherwise
			// MainTabActivity opens. The same pattern applies to 91, 63000 and 103000 with their
			// own markers.
			if(individuation.contains("81|")){
					BusinessManager.getInstance().startActivity(context, RealnameRegisterActivity.class, null,null);
			}else{
				BusinessManager.getInstance().startActivity(context, MainTabActivity.class, null,null);
			}
			break;
		case 91://个性化业务
			if(individuation.contains("91|")){
				IndividuationEnterInfoBean isindividuationenter=new IndividuationEnterInfoBean();
				isindividuationenter.setCodeValue(91);
				isindividuationenter.setPhoneNum(user_phoneNum);
				isindividuationenter.setProvince_code(provinceid);
				isindividuationenter.setCity_code(loc_city);
				isindividuationenter.setPage("1");
				isindividuationenter.setUnit("10");
				isindividuationenter.setSysType(DisplayUtil.getSysType(context));
				BusinessManager.getInstance().executeInterface(this, IndividuationBusinessActivity.class, isindividuationenter, null);
			}else{
				BusinessManager.getInstance().startActivity(context, MainTabActivity.class, null,null);
			}
			break;
		case 1008:
			preferences = getSharedPreferences("USER_INFORMATION", MODE_PRIVATE);
			String down_message= preferences.getString("download_message","");
			String down_type= preferences.getString("download_type","");
			if(!down_type.equals("0")){
				down_type.equals("1");
			}
			break;
		case 1401:
			SelfInfoBean userinfobean=new SelfInfoBean();
			userinfobean.setPhoneNum(user_phoneNum);
			userinfobean.setProvince_code(provinceid);
			userinfobean.setCity_code(loc_city);
			userinfobean.setCodeValue(1401);
			BusinessManager.getInstance().executeInterface(this, AccountMgrActivity.class, userinfobean, null);
			break;
		case 1101: 
			String province= preferences.getString("province_of_user_phone","");
			
			String brand= preferences.getString("user_brand","");
			DebugLog.log("province_ID:"+province+"---brand:"+brand+"---广东省编码:200神州行和动感地带分别为02、03");
			// For province code 200, the check prefixes the brand with a comma. For example, "02"
			// is found at index 0 and "03" at index 3, while "01" gives -1. Those brands only get
			// BUSINESSCODE and TYPE 1 put in the bundle, and no screen starts.
			if(province.equals("200")&&(",02,03").indexOf(","+brand)!=-1){
				DebugLog.log("广东省神州行和动感地带不能查询账单"+province+"--"+brand);
				bundle1.putInt("BUSINESSCODE", businesscode);
				bundle1.putInt("TYPE", 1);
			}
			else {
				// All other users open the bill history with the stored query date.
				bundle1.putString("DATE", queryDate);
				BusinessManager.getInstance().startActivity(this,HistoryofbillActivity.class, null, bundle1);
			}
			break;
		case 59:
			BusinessManager.getInstance().startActivity(this, RoamPageActivity.class, null, null);
			break;
		case 63:
			
			// The caller's bean and callback are passed on with DetailListActivity as the target.
			BusinessManager.getInstance().executeInterface(this, DetailListActivity.class, enterbean, callBack);
			
			break;
		case 64:
			BusinessManager.getInstance().executeInterface(this, DetailTypeTabActivity.class, enterbean, null);
			
			break;
		case 2501:
			BusinessManager.getInstance().startActivity(this, PasswdModifyActivity.class, null, bundle1);
			break;
		case 1001://用户设置
			BusinessManager.getInstance().startActivity(context, SettingActivity.class, null,null);
			break;
		case 1007:
			Bundle bundle2=new Bundle();
			bundle2.putInt("flag", 2);
			break;
		case 90:
			if(islogin){
				// The WLAN city code is derived from loc_city, and only for a logged-in user.
				wlanCityCode = ActivityHelper.getWlanCityCode(this, loc_city);
			}
			/*
			 * 获取热点地图的参数设置
			 */
			WlanHotspotEnterInfoBean wlanHotspotEnterInfoBean=new WlanHotspotEnterInfoBean();
			wlanHotspotEnterInfoBean.setLatitude(latitudes);
			wlanHotspotEnterInfoBean.setLongitude(longitudes);
			if(islogin){
				// Falls back to province "100" and city "110000" when the province is unknown or
				// no WLAN city code was found.
				if(provinceid==null||"9999".equals(provinceid)||wlanCityCode==null||"".equals(wlanCityCode)){
					wlanHotspotEnterInfoBean.setProvince_code("100");
					wlanHotspotEnterInfoBean.setCity_code("110000");
				}else{
					wlanHotspotEnterInfoBean.setProvince_code(provinceid);
					wlanHotspotEnterInfoBean.setCity_code(wlanCityCode);
				}
			}else{
				wlanHotspotEnterInfoBean.setProvince_code("100");
				wlanHotspotEnterInfoBean.setCity_code("110000");
			}
			wlanHotspotEnterInfoBean.setCodeValue(businesscode);
			String wlanPage;
			String keyword;
			if(bundle1!=null){
				// As in case 5, page and keyword are whatever the bundle holds under PAGE and
				// SEARCH_WORD.
				wlanPage = bundle1.getString("PAGE");
				keyword = bundle1.getString("SEARCH_WORD");
			}else{
				wlanPage = "1";
				keyword ="";
			}
			wlanHotspotEnterInfoBean.setCurrentPage(wlanPage);
			wlanHotspotEnterInfoBean.setUnit("20");
			wlanHotspotEnterInfoBean.setKeyWord(keyword);
			wlanHotspotEnterInfoBean.setSysType(DisplayUtil.getSysType(context));
			wlanHotspotEnterInfoBean.setMapType("2");
			BusinessManager.getInstance().executeInterface(context,	WlanInformationActivity.class, wlanHotspotEnterInfoBean, bundle1,callBack);
			break;
		case 999:
			//该功能正在建设
			ModuleInterface.getInstance().showToast(this, "正在建设,敬请期待!", null, 1);
			break;
		case 63000://个性化详单查询业务
			if(individuation.contains("63|")){//点击对应的icon
				preferences = getSharedPreferences("USER_INFORMATION", MODE_PRIVATE);
				// Defaults to true, and cancellationAccount writes true, so after a logout the
				// verification screen opens first. The break inside this if leaves the switch.
				boolean  validation = preferences.getBoolean("IS_DETAIL_VALIDATION", true);
				if(validation){//true 需要验证
					ModuleInterface.getInstance().startActivity(this, DetailQueryActivity.class, null);
					break;
				}
				DetailTypeEnterInfoBean detailTypeEnterInfoBean = new DetailTypeEnterInfoBean();
				// Once verified, a code-64 request with bizCode "63" and an empty password goes
				// straight to the detail tabs.
				detailTypeEnterInfoBean.setCodeValue(64);
				detailTypeEnterInfoBean.setPhoneNum(user_phoneNum);
				detailTypeEnterInfoBean.setPassWord("");
				detailTypeEnterInfoBean.setSms_type("0");
				detailTypeEnterInfoBean.setVerificationCode("");
				detailTypeEnterInfoBean.setBizCode("63");
				detailTypeEnterInfoBean.setClientVersion(DisplayUtil.getVersionName(context));
				detailTypeEnterInfoBean.setSysType(DisplayUtil.getSysType(context));
				BusinessManager.getInstance().executeInterface(this,DetailTypeTabActivity.class, detailTypeEnterInfoBean, null);
			}else{
				BusinessManager.getInstance().startActivity(context, MainTabActivity.class, null, null);
			}
			break;
		case 2001://新增业务办理确定
			// The caller's bundle must hold the productID of the business being added.
			String productIDBus = bundle1.getString("productID");
			NewBusinessInfoBean modeparam = new NewBusinessInfoBean();
			modeparam.setCodeValue(2001);
			modeparam.setBusCode(productIDBus);
			modeparam.setPhoneNum(user_phoneNum);
			BusinessManager.getInstance().executeInterface(this, cls, modeparam, callBack);
			break;
		case 2701:
			ExistBusinessInfoBean eModeBean=new ExistBusinessInfoBean();
			eModeBean.setCodeValue(2701);
			eModeBean.setPhoneNum(user_phoneNum);
			eModeBean.setProvince_code(provinceid);
			eModeBean.setCity_code(loc_city);
			BusinessManager.getInstance().executeInterface(this, QueryBusinessActivity.class, eModeBean, null);
			break;
		case 300000:
			// MainTabActivity is opened with CODEVALUE 30 and no request.
			bundle1.putInt("CODEVALUE", 30);
			ModuleInterface.getInstance().startActivity(this, MainTabActivity.class, bundle1);
			break;
		case 103000://个性化业务（幸运大转盘）
			if(individuation.contains("103|")){
				Bundle bund = new Bundle();
				bund.putString("formPage", "0");
				ModuleInterface.getInstance().startActivity(this, LuckDrawActivity.class, bund);
			}else{
				BusinessManager.getInstance().startActivity(context, MainTabActivity.class, null, null);
			}
			break;
		case 470100://个性化
			bundle1.putInt("CODEVALUE", 4701);
			ModuleInterface.getInstance().startActivity(this, MainTabActivity.class, bundle1);
			break;
		case 107:
			// Codes 103 to 107 pass the caller's bean to the lucky draw screens. Only 105 forwards
			// the bundle.
			BusinessManager.getInstance().executeInterface(this, LuckDrawListActivity.class, enterbean,callBack);
			break;
		case 105:
			BusinessManager.getInstance().executeInterface(this, LuckDrawDetailActivity.class, enterbean, bundle1,callBack);
			break;
		case 106:
			BusinessManager.getInstance().executeInterface(this, LuckDrawDetailActivity.class, enterbean,callBack);
			break;
		case 104:
			BusinessManager.getInstance().executeInterface(this, LuckDrawActivity.class, enterbean,callBack);
			
			break;
		case 103:
			BusinessManager.getInstance().executeInterface(this, LuckDrawActivity.class, enterbean,callBack);
			
			break;
		default:
			break;
		}
	}

/***************************************************************************
 * 描述:[登录框已经消失的监听，在登录窗口消失后自动回调此方法]
 **************************************************************************/
	OnLoginWindowDismissListener onLoginWindowDismiss = new LoginDismissListener(
			this);

/**
 * Created with this activity and passed by requestGridItem as the login popup's callback.
 */
ICallBack business_icallback = new BusinessCallBack(this);

public void showLoginPopupWindow(Context context, View view,
Class<?> cls, ICallBack iCallBack, String message,
boolean loginSms, boolean forceLogin, OnLoginWindowDismissListener onLoginWindowDismissListener) {
// The caller's callback is wrapped together with this activity before it reaches the popup.
LoginCallBackWrapper loginCallBackWrapper = new LoginCallBackWrapper(this,iCallBack);
// ModuleInterface takes these arguments in a different order: cls before view, and forceLogin
// before loginSms. This method reorders them.
ModuleInterface.getInstance().showLoginPopupWindow(context, cls, view, forceLogin, loginCallBackWrapper, message, loginSms, onLoginWindowDismissListener);
}

protected void startService(String from,String code){
	 preferences =
	            getSharedPreferences("USER_INFORMATION",
	                    MODE_PRIVATE);
	        String queryDate=preferences.getString("query_date", "");
	        //获取登录后月份
	        String MM = DateFormatUtil.formatDate(queryDate, "MM");

	        DebugLog.log("登录后的月份："+MM);
		try{
			//如果服务已经开启,先关闭后开启
			if(DisplayUtil.isServiceRunning(this, "com.mivatix.android.mc10086.service.TatalPointService")){
				if (null != intenttotle) {
					PointServiceHelper.release();
					PointServiceHelper.reset();
					stopService(intenttotle);
				}
			}
				
		// Reloads phone, city, province and brand so the extras below match the current
		// preferences.
		getUserInfo();
			  //启动服务 
            intenttotle = new Intent(this,TatalPointService.class);
            intenttotle.putExtra("FROM", from);
            intenttotle.putExtra("PHONENUM", user_phoneNum);
            intenttotle.putExtra("CITY", loc_city);
            intenttotle.putExtra("PROVINCE", provinceid);
            intenttotle.putExtra("MEAL", meal_code);
            intenttotle.putExtra("MM", MM);
            
            // Only callers from "homePage" or "tartget" attach an ACTION_TARGET log line, and code
            // must then be non-null.
            if(from != null && (from.equals("homePage")||from.equals("tartget"))){
            	//上报行为
            	String telno = "";
				if(islogin){//登录后
					telno = user_phoneNum;
				}
				String imei = DisplayUtil.getImei(BaseActivity.this);
				String channel_code = DisplayUtil.getChannelCode(BaseActivity.this);
				String client_ver = DisplayUtil.getVersionName(this);
				String sys_type = DisplayUtil.getSysType(context);
				String useraction_cd = "2";
				// Maps the code to an action value: "1" to "4" give "1", "8" gives "54", "9" to
				// "11" give "74", and anything else gives "2".
				if(code.equals("1") || code.equals("2") || code.equals("3") || code.equals("4")){
					useraction_cd = "1";
				}else if(code.equals("8")){
					useraction_cd = "54";
				}else if(code.equals("9") || code.equals("10") || code.equals("11")){
					useraction_cd = "74";
				}
				String start_time = preferences.getString("start_time", "");
				String stop_time = DateUtil.getdate(System.currentTimeMillis(), DateFormats.DATE_TIME_PATTERN);
				String error_starttime = preferences.getString("error_starttime", "");
				String error_count = preferences.getString("error_count", "0");
				// The error count is zeroed right after it is read, so each count appears in only
				// one log line.
				preferences.edit().putString("error_count", "0").commit();
				String activitylog = "";
				// Ten pipe-separated fields. The branch below always appends two more, either the
				// error start time and count or two empty fields through "||", giving twelve
				// either way. For a logged-out user the first field is empty.
				String formatstr = telno+"|"+imei+"|"+channel_code+"|"+client_ver+"|"+sys_type+"|1|"+useraction_cd+"|"+code+"|"+start_time+"|"+stop_time;
				if(error_count != null && !"0".equals(error_count)){//请求数据报错了
					activitylog = formatstr+"|"+error_starttime+"|"+error_count;
				}else{
					activitylog = formatstr+"||";
				}
				intenttotle.putExtra("ACTION_TARGET", activitylog);
            }
            
            startService(intenttotle);
            //初始化广播
            BaseActivity$MyReceiver mReceiver=new BaseActivity$MyReceiver(this);
            //创建意图过滤器
            IntentFilter mFilter=new IntentFilter();
            //为意图过滤器添加动作
            mFilter.addAction("android.intent.action.test");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // RECEIVER_NOT_EXPORTED, available from API 33, lets only this app's own
                // broadcasts reach the receiver.
                registerReceiver(mReceiver, mFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(mReceiver, mFilter);
            }
            
            //网络状态监听
            IntentFilter mFilterr=new IntentFilter();
            mFilterr.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            // Each call also registers a new ConnectionReceiver for connectivity changes.
            registerReceiver(new BaseActivity$ConnectionReceiver(this), mFilterr);
            }catch(Exception e){
            	// Any failure in the restart is only printed.
            	e.printStackTrace();
            }
	}

	/**
	 * 充值缴费网页的参数(JSON)：0登录信息，1充值号码，2通讯录选中的号码和姓名，3扫描的充值卡密码，13扫描的充值卡
	 */
	protected String responsePaymentBusiness(Activity activity, int type, String... values) {
		getUserInfo();
		org.json.JSONObject json = new org.json.JSONObject();
		try {
			// Every result carries "type". For example, type 0 for a logged-out user gives
			// {"type":0,"isLogin":false,"phoneNum":""}.
			json.put("type", type);
			switch (type) {
			case 0:
				json.put("isLogin", islogin);
				json.put("phoneNum", islogin ? user_phoneNum : "");
				break;
			case 1:
				json.put("phoneNum", islogin ? user_phoneNum : "");
				json.put("province", provinceid);
				json.put("city", loc_city);
				break;
			case 2:
				// Type 2 needs at least two values and type 3 at least one. Too few values throw
				// ArrayIndexOutOfBoundsException, which the JSONException handler does not catch.
				// A null value becomes "".
				json.put("phoneNum", values[0] == null ? "" : values[0]);
				json.put("name", values[1] == null ? "" : values[1]);
				break;
			case 3:
				json.put("password", values[0]);
				break;
			case 13:
				// The card number is the static last result of the scanner capture screen, not a
				// passed value.
				json.put("cardNo", com.lanviza.zxing.CaptureActivity.lastScanResult);
				break;
			default:
				break;
			}
		} catch (org.json.JSONException e) {
			e.printStackTrace();
		}
		// A JSON string is always returned, even after a JSONException, holding whatever keys were
		// put before it.
		return json.toString();
	}

	/**
	 * 充值缴费网页通过sdkInterface.enteryMobile发来的请求({"type":n})：2打开通讯录(结果在onActivityResult
	 * 请求码1中返回)，3扫描充值卡密码(结果在请求码3中返回)，其余类型直接返回responsePaymentBusiness的参数
	 */
	protected String requestPaymentBusiness(Activity activity, String orderData, PaymentBusinessCallback callback) {
		int type;
		try {
			// A missing "type" counts as 0. orderData that is not valid JSON makes the method
			// return null.
			type = new org.json.JSONObject(orderData).optInt("type", 0);
		} catch (org.json.JSONException e) {
			return null;
		}
		// Type 2 opens the contacts picker with request code 1 and returns null. The picked
		// contact arrives later in onActivityResult.
		if (type == 2) {
			Intent intent = new Intent(Intent.ACTION_PICK, android.provider.ContactsContract.Contacts.CONTENT_URI);
			activity.startActivityForResult(intent, 1);
			return null;
		}
		if (type == 3) {
			// Type 3 opens the scanner with request code 3 and returns null.
			activity.startActivityForResult(new Intent(activity, com.dalbevia.scanner.ScannerActivity.class), 3);
			return null;
		}
		// Types 2 and 3 never reach here, so no values are needed. Only those two types read the
		// values array.
		return responsePaymentBusiness(activity, type);
	}
}
