/*
 * Sends one payment-record request per start. onStart resets and reinitialises PointServiceHelper,
 * copies the tel, money and opr extras into a PaymentNotesInfoBean with code 52, and hands it to
 * GetInterfaceDataTask. The task posts the bean through BusinessRequest off the main thread and
 * stops the service when it completes, without using the reply.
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
import com.mivatix.android.userdef.paymentnotes.PaymentNotesInfoBean;
import com.lanviza.lib.tools.DebugLog;

public class PaymentHistoryService extends Service {

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		PointServiceHelper.reset();
		PointServiceHelper.init(PaymentHistoryService.this);
		if (intent != null) {
			PaymentNotesInfoBean mPaymentBean = new PaymentNotesInfoBean();
			mPaymentBean.setCodeValue(52);//交费记录
			// A non-null intent is expected to carry extras, since getExtras is dereferenced
			// without a check.
			mPaymentBean.setPhoneNum(intent.getExtras().getString("tel"));
			mPaymentBean.setPayment(intent.getExtras().getString("money"));
			mPaymentBean.setOprnumb(intent.getExtras().getString("opr"));
			new GetInterfaceDataTask(PaymentHistoryService.this,mPaymentBean).execute(mPaymentBean);
		}
	}
	
	public static class GetInterfaceDataTask extends AsyncTask<NormalEnterInfoBean, Integer, Integer>{
	
		final PaymentHistoryService service;
		private NormalRetDataBean responsedata=null;
		NormalEnterInfoBean mCommonBean=null;
		public GetInterfaceDataTask(PaymentHistoryService service,NormalEnterInfoBean bean){
			this.service=service;
			DebugLog.trace();
			this.mCommonBean = bean;
		}
		@Override
		protected Integer doInBackground(NormalEnterInfoBean... bean) {
			DebugLog.trace();
			// The bean given to the constructor is sent, not the execute argument; a null reply
			// maps to -1, otherwise the reply's return code is returned.
			responsedata = new BusinessRequest(service).send(mCommonBean);  
			if(responsedata == null){
				return -1;
			}
			return responsedata.getRetCode();
		}
		@Override
		protected void onPostExecute(Integer result) {
			DebugLog.trace();
			// The result code is not examined; completion stops the service whatever the request
			// returned.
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
}
