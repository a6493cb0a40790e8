/*
 * Sends a statistics request through the shared HTTP helper and discards its outcome, reached
 * through one lazily created instance.
 */
package com.lanviza.cmcc.core.util.statistical;

import android.content.Context;

import com.lanviza.cmcc.beans.BaseBean;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.ModelCallBackInf;

public class Statistical {
	Statistical(){ 
		
    }  
	   
    /**
     * Returns the single instance; the holder class, and so the instance, is only initialised on
     * the first call, and JVM class initialisation makes that creation happen once.
     */
    public static Statistical getInstant(){  
        return LazyHolder.INSTANCE;    
    }  
    
    public void startStatistical(Context context,String requestID,BaseBean baseBean) {
    	// Fire and forget: both callbacks are empty, so the caller learns nothing of success or
    	// failure.
    	HttpUtils.getInstance().requestData(context, requestID, baseBean, "", new ModelCallBackInf() {
			
			@Override
			public void onHttpSuccess(ResponseBean responseBean) {
				//不用处理
			}
			
			@Override
			public void onHttpFailure(String errorCode, String errorMessage) {
				//不用处理
			}
		});
    }

    private static class LazyHolder {
    	private LazyHolder(){
    		
    	}  
    	static final Statistical INSTANCE = new Statistical();  
    }
   
}
