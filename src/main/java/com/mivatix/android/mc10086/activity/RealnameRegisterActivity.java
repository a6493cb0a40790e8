/*
 * Collects identity document details and photos for real-name registration. Each photo button
 * opens PictureChoiceActivity for a result with a title string, and a result code of 1 from there
 * closes this screen. Each time the screen resumes while logged in, it sends a real-name
 * information request through BusinessManager, with the answer going to callBack.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.userdef.realname.RealNameEnterInfoBean;

public class RealnameRegisterActivity extends CommonActivity implements View.OnClickListener{

	/** 证件类型******** */
	TextView 		idTypeText 			= null;
	/** 证件号码******** */
	TextView 		idNumberText 		= null;
	/** 正面照******** */
	Button 			frontPhotoButton 	= null;
	/** 反面照******** */
	Button 			backPhotoButton 	= null;
	private Button 	submitButton 		= null;
	
	ICallBack callBack = new RegisterCallBack(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only the result code is checked: any request that returns 1 finishes this activity.
		if (1 == resultCode)
		{
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
    @Override
    public void onClick(View view) {
        switch(view.getId()){
            // Both photo buttons start the same screen with request code 1; only the "TITLE" extra
            // differs.
            case R.id.button_submit_frontsidephoto:
				Bundle bundle = new Bundle();
				bundle.putString("TITLE", getResources().getString(R.string.takephoto_button_title_viceside));
				Intent intent = new Intent(RealnameRegisterActivity.this, PictureChoiceActivity.class);
				intent.putExtras(bundle);
				startActivityForResult(intent, 1);
            	break;
            case R.id.button_submit_backphoto:
    			bundle = new Bundle();
				bundle.putString("TITLE", getResources().getString(R.string.takephoto_button_title_frontside));
				intent = new Intent(RealnameRegisterActivity.this, PictureChoiceActivity.class);
				intent.putExtras(bundle);
				startActivityForResult(intent, 1);
            	break;
        }
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MC10086Application.getInstance().addActivity(this);
		setContentViewItem(R.layout.lay_real_name_register);
		// Stored here because onResume passes context to BusinessManager.
		context = this;
		setPageName(getResources().getString(R.string.title_name_register));
		idTypeText = (TextView) findViewById(R.id.license_type_content);
		idNumberText = (TextView) findViewById(R.id.license_number_content);
		frontPhotoButton = (Button) findViewById(R.id.button_submit_frontsidephoto);
		backPhotoButton = (Button) findViewById(R.id.button_submit_backphoto);
		submitButton = (Button) findViewById(R.id.submit_real_name_check_ask);
		frontPhotoButton.setOnClickListener(this);
		// The submit button shares this activity's click listener.
		submitButton.setOnClickListener(this);
		backPhotoButton.setOnClickListener(this);
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the activity from the application registry it joined in onCreate; System.gc only
		// requests a collection.
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the return from PictureChoiceActivity, so the request is
		// sent again each time; when not logged in nothing is sent. The bean carries the stored
		// phone, city and province codes with code value 81 and flag "1".
		if(islogin)
		{
			RealNameEnterInfoBean bean = new RealNameEnterInfoBean();
			bean.setCodeValue(81);
			bean.setPhoneNum(user_phoneNum);
			bean.setCity_code(loc_city);
			bean.setProvince_code(provinceid);
			bean.setFlag("1");
			BusinessManager.getInstance().executeInterface(context,RealnameRegisterActivity.class, bean, null, callBack);
		}
	}

	
	
}
