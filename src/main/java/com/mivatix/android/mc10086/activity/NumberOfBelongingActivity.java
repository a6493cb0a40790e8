/*
 * Looks up where a phone number belongs. onCreate binds the input field, the query and clear
 * buttons and four result fields, attaches listener objects that hold this activity, and opens the
 * keyboard. verifyInputNumber checks the trimmed input through SystemUtils.loginVerified. The
 * package-visible fields are shared with those listeners and with NumberQueryCallBack.
 */
package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.tools.SystemUtils;
import com.mivatix.android.mc10086.tools.MC10086Application;

/*
 * 
 * 号码归属查询
 */


public class NumberOfBelongingActivity extends CommonActivity{
	
	LinearLayout layoutOne=null;
	
	LinearLayout layoutTwo=null;
	
	//输入框
	EditText phoneInput=null;
	
	//查询按钮
	private Button queryButton=null;
	
	//显示归属地
	TextView resultText1=null;
	
	//显示品牌
	TextView resultText2=null;
	
	//显示电话号码
	TextView resultText3=null;
	
	//显示推算归属地
	TextView resultText4=null;
	
	//清除按键
	ImageView clearButton=null;

	/**
	 * Created together with the activity and handed this instance, so it can reach the result
	 * fields.
	 */
	ICallBack callBack=new NumberQueryCallBack(this);

	/**
	 * 校验输入框中的号码
	 */
	static boolean verifyInputNumber(NumberOfBelongingActivity activity) {
		// Returns whatever loginVerified reports for the trimmed input, so spaces around the
		// number do not affect the check.
		return SystemUtils.loginVerified(activity.context, activity.phoneInput.getText().toString().trim(), "123456");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
			setContentViewItem(R.layout.activity_number_of_belonging2);		
			MC10086Application.getInstance().addActivity(this);		
			setPageName(getResources().getString(R.string.number_query));	
			//初始化界面
			layoutOne =(LinearLayout) findViewById(R.id.ll_display_first);
			layoutTwo = (LinearLayout) findViewById(R.id.ll_display_second);
			phoneInput =  (EditText)findViewById(R.id.et_phone);
			queryButton=(Button) findViewById(R.id.btn_query);
			resultText1 =  (TextView) findViewById(R.id.tv_belonging);
			resultText2 =  (TextView) findViewById(R.id.tv_brand);
			resultText3 =  (TextView) findViewById(R.id.tv_am_phone);
			resultText4 =  (TextView) findViewById(R.id.tv_speculation_belonging);		
			clearButton=(ImageView) findViewById(R.id.iv_clear);
			
			
			//点击事件		
			queryButton.setOnClickListener(new QueryClickListener(this));		
			phoneInput.addTextChangedListener(new BelongingPhoneTextWatcher(this));			
			clearButton.setOnClickListener(new ClearClickListener(this));		
			// The keyboard opens after the listeners are attached, so typing already reaches the
			// text watcher.
			openKeyboard(NumberOfBelongingActivity.this);
			
	}	
}
