/*
 * Dispatches business requests according to the FROM extra. homePage sends a push request (code
 * 53) plus an action-target report (69); tartget sends only the report; any other value sends
 * balance, points, VIP-flag and package-balance queries for PHONENUM. Each request runs in its own
 * GetInterfaceDataTask, which posts it through BusinessRequest. The task then broadcasts the
 * reply, tagged with its numeric code, to this app's package on action android.intent.action.test.
 * Action-target replies are not broadcast, and every finished task calls stopSelf.
 */
package com.mivatix.android.mc10086.service;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import com.mivatix.android.mc10086.business.BusinessRequest;
import com.mivatix.android.mc10086.tools.PointServiceHelper;
import com.mivatix.android.userdef.NormalEnterInfoBean;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.action_target.ActionTargetEnterInfoBean;
import com.mivatix.android.userdef.balance.BalanceInfoBean;
import com.mivatix.android.userdef.push.PushEnterInfoBean;
import com.mivatix.android.userdef.totalbalance.TotalBalanceEnterInfoBean;
import com.mivatix.android.userdef.totalpoint.TotalPointInfoBean;
import com.mivatix.android.userdef.vipflag.VIPFlagEnterInfoBean;
import com.lanviza.lib.tools.DebugLog;

public class TatalPointService extends Service {
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		PointServiceHelper.reset();
		PointServiceHelper.init(TatalPointService.this);
		if (intent != null) {
			/**
			 * 启动接口的页面来自那个页面
			 */
			String flag = intent.getExtras().getString("FROM");
			// MM is read for every start but used only by the package-balance query in the last
			// branch.
			String Month = intent.getExtras().getString("MM");
			
			/**
			 * 如果来自于主页,调用消息推送接口
			 */
			if (flag.equals("homePage")) {
				 //---------------------主页接口调用，启动消息推送接口和行为目标上报接口----------------------------
				//启动消息推送接口-----------------------
				 DebugLog.debug("TatalPointService-----------------调用消息推送接口");
				 String city = intent.getExtras().getString("CITY");
				 String province = intent.getExtras().getString("PROVINCE");
				 String meal = intent.getExtras().getString("MEAL");
				 PushEnterInfoBean bean = new PushEnterInfoBean();
				 bean.setCodeValue(53);//调用消息推送接口
				 bean.setLoc_city(city);
				 bean.setLoc_province(province);
				 
				 // A missing or empty MEAL falls back to "09" before the bean is filled.
				 if(meal == null||"".equals(meal)){
					 meal  = "09";
				 }
				 bean.setMeal(meal);
				 
				 new GetInterfaceDataTask(TatalPointService.this,bean).execute(bean);
				 // Reads ACTION_TARGET from the same intent, so a homePage start needs that extra
				 // as well as the location ones.
				 sendAction_Target(intent);
				
			}
			//----------------------------------发送行为目标上报接口-----------------------------
			else if(flag.equals("tartget")){
				sendAction_Target(intent);
			} 
			/**
			 * 当调用"积分和余额" 接口时需要 传递电话号码 给接口
			 */
			else{
				DebugLog.debug("TatalPointService-----------------调用余额和积分接口");
				// All four queries share this number; receivers tell the replies apart by the
				// SERVERCODE extra.
				String PHONENUM = intent.getExtras().getString("PHONENUM");//获取 电话号码
				//-----------------------启动余额接口---------------------------------
				BalanceInfoBean balanceinfo = new BalanceInfoBean();
				balanceinfo.setCodeValue(701);//调用 余额接口
				balanceinfo.setPhoneNum(PHONENUM);
				new GetInterfaceDataTask(TatalPointService.this,balanceinfo).execute(balanceinfo);
				
				//-----------------------启动积分接口---------------------------------
				TotalPointInfoBean totalpointinfo =  new TotalPointInfoBean();
				totalpointinfo.setCodeValue(801);//获取积分
				totalpointinfo.setPhoneNum(PHONENUM);
				new GetInterfaceDataTask(TatalPointService.this,totalpointinfo).execute(totalpointinfo);
				//-----------------------启动 VIP标识 接口---------------------------
				VIPFlagEnterInfoBean vipflaginfobean = new VIPFlagEnterInfoBean();
				vipflaginfobean.setCodeValue(67);//VIP标识 查询接口
				vipflaginfobean.setPhoneNum(PHONENUM);
				new GetInterfaceDataTask(TatalPointService.this,vipflaginfobean).execute(vipflaginfobean);
				//-----------------------启动套餐和余额查询接口---------------------------------
				TotalBalanceEnterInfoBean totalbalance = new TotalBalanceEnterInfoBean();
				totalbalance.setCodeValue(66);//获取套餐和余额
				totalbalance.setPhoneNum(PHONENUM);
				totalbalance.setMonth(Month);
				new GetInterfaceDataTask(TatalPointService.this,totalbalance).execute(totalbalance);
			}
		}
	}
	
	public static class GetInterfaceDataTask extends AsyncTask<NormalEnterInfoBean, Integer, Integer>{
	
		final TatalPointService service;
		private NormalRetDataBean responsedata=null;
		/**
		 * Numeric form of the bean's code. It serves as the SERVERCODE extra and suppresses the
		 * broadcast for 69, and stays 0 when the code is missing or not a number.
		 */
		private int bussinessCode = 0;
		NormalEnterInfoBean mCommonBean=null;
		public GetInterfaceDataTask(TatalPointService service, NormalEnterInfoBean bean){
			this.service=service;
			DebugLog.trace();
			this.mCommonBean = bean;
		}
		@Override
		protected Integer doInBackground(NormalEnterInfoBean... bean) {
			DebugLog.trace();
			
			// Parsing happens on the worker thread before sending; a parse failure is only logged,
			// so the request still goes out.
			if(mCommonBean.getCodeValue() != null && !"".equals(mCommonBean.getCodeValue())){
				try {
					bussinessCode = Integer.valueOf(mCommonBean.getCodeValue());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			// The constructor's bean is sent and the execute varargs are ignored; a null reply
			// yields -1.
			responsedata = new BusinessRequest(service).send(mCommonBean);  
			if(responsedata == null){
				return -1;
			}
			return responsedata.getRetCode();
		}
		@Override
		protected void onPostExecute(Integer result) {
			DebugLog.trace();
			Intent intent = new Intent("android.intent.action.test");
			// setPackage confines the broadcast to receivers inside this app.
			intent.setPackage(service.getPackageName());
			DebugLog.debug("TatalPointService-----------------retCode="+result);
			// responsedata is null when the request returned nothing, so receivers can get a null
			// SERVICEDATA alongside a valid SERVERCODE.
			intent.putExtra("SERVICEDATA", responsedata);
			intent.putExtra("SERVERCODE", bussinessCode);
			//行为目标上报不广播
			if(bussinessCode != 69){
				service.sendBroadcast(intent);
			}
			// Each task calls stopSelf on completion, so when several tasks were started the first
			// one to finish stops the service.
			service.stopSelf();
		}
		@Override
		protected void onPreExecute() {
			DebugLog.trace();
			super.onPreExecute();
		}
		@Override
		protected void onProgressUpdate(Integer... values) {
			DebugLog.trace();
		}
	}
	//发送 行为目标
		private void sendAction_Target(Intent intent){
			 // The extra is passed through unchecked; when it is absent, null goes into
			 // setActionContent.
			 String actionTarget = intent.getExtras().getString("ACTION_TARGET");
			 
			 ActionTargetEnterInfoBean bean = new ActionTargetEnterInfoBean();
			 bean.setCodeValue(69);//行为目标上报
			 bean.setActionContent(actionTarget);
			 DebugLog.info("发送："+actionTarget+"--------:69");
			 new GetInterfaceDataTask(TatalPointService.this,bean).execute(bean);
		}
		
}
