/*
 * Shows an empty-result screen for a business code passed in the intent, picking a page title, a
 * message and an optional action button for each code. onResume reads the extras on every resume
 * and rebuilds these texts. onClick then uses the stored businessCode to decide what the action
 * button does. Code 2701 opens the main tab screen, and code 2801 starts a WLAN business query
 * through responseWLANData.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.business.BusinessManager;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.businesslist.BusinessListInfoBean;

/**
 * 无数据显示
 * 
 * 
 */
public class NoResponseDataActivity extends CommonActivity implements
		View.OnClickListener {
	private TextView messageView = null;
	private Button actionButton = null;
	private RelativeLayout emptyLayout = null;
	/**
	 * Set only in onResume from BUSINESSCODE; it stays 0 when the extras are missing.
	 */
	private int businessCode;
	private NormalRetDataBean responseData = null;
	private Bundle extras = null;

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.empty_action_btn) {
			// Only codes 2701 and 2801 ever show this button, so they are the only ones with
			// actions; any other code does nothing.
			switch (businessCode) { // 业务界面跳转
			case 2701:
				Bundle bundle = new Bundle();
				// MainTabActivity receives CODEVALUE 30.
				bundle.putInt("CODEVALUE", 30);
				ModuleInterface.getInstance().startActivity(this,
						MainTabActivity.class, bundle);
				break;
			case 2801: {
				responseWLANData(NoResponseDataActivity.this, "1",
						getResources().getString(R.string.text_ljdj));
			}
				break;
			default:
				break;
			}
		} else if (v.getId() == R.id.cancelBtn) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.activity_no_response_data);
		MC10086Application.getInstance().addActivity(this);
		messageView = (TextView) findViewById(R.id.tab_empty_text);
		setPageName("无数据");
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		emptyLayout.setVisibility(View.VISIBLE);
		actionButton = (Button) findViewById(R.id.empty_action_btn);
		actionButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}

	@Override
	protected void onResume() {
		super.onResume();
		extras = getIntent().getExtras();
		if (extras != null) {
			businessCode = extras.getInt("BUSINESSCODE");
			responseData = (NormalRetDataBean) extras.getSerializable("ResponseData");
			int type = extras.getInt("TYPE");
			// The button starts hidden on each resume, and only the 2701 and 2801 cases show it
			// again.
			actionButton.setVisibility(View.GONE);
			String messageStr = "尊敬的用户,您好!暂无数据信息";
			String titleStr = getResources().getString(R.string.app_name);
			switch (businessCode) {
			case 29:
				if (extras != null) {
					titleStr = extras.getString("TITLE");
				}
				break;
			// Codes 32, 49 and 1401 change only the title, taken from numeric resource ids, and
			// keep the default message.
			case 32:
				titleStr = getResources().getString(2131231152);
				break;
			case 49:
				titleStr = getResources().getString(2131231155);
				break;
			// Codes 58 and 96 get the same title and the same feedback message.
			case 58:
				titleStr = getResources().getString(2131231120);
				messageStr = "尊敬的用户，您暂未提交过任何反馈意见";
				break;
			case 96:
				titleStr = getResources().getString(2131231120);
				messageStr = "尊敬的用户，您暂未提交过任何反馈意见";
				break;
			// Message precedence for 1101: a responseData message beats the type 1 text, which
			// beats the billing-day text. If responseData is present but its message is null or
			// empty, nothing is written to messageView.
			case 1101:
				titleStr = getResources()
						.getString(R.string.empty_data_milt_str);
				messageStr = "尊敬的用户,每月1-3日是系统账单日!暂时无法查询,给您带来的不便，请您谅解!";
				if (type == 1) {
					messageStr = "尊敬的用户，您好，该品牌不支持账单查询";
				}
				if (responseData != null) {
					messageStr = responseData.getMessage();
				}
				break;
			case 1401:
				titleStr = getResources().getString(2131231148);
				break;
			case 2701:
				titleStr = getResources().getString(
						R.string.empty_data_jilv_str);
				messageStr = "尊敬的用户，您好，您暂未订购任何业务或套餐";
				actionButton.setText(getResources().getString(
						R.string.empty_data_drubuy_str));
				actionButton.setVisibility(View.VISIBLE);
				break;
			case 2801:
				// Starting from null means failtoconnect is used whenever responseData is missing
				// or carries an empty message. An exception inside this block keeps whatever title
				// and message were set before it.
				messageStr = null;
				try {
					titleStr = getResources().getString(
							R.string.empty_data_ecffds_str);
					if (responseData != null) {
						messageStr = responseData.getMessage();
					}
					if (messageStr == null || "".equals(messageStr)) {
						messageStr = getResources().getString(
								R.string.failtoconnect);
					}
					actionButton.setText(getResources().getString(
							R.string.business_customer_advisngDialog_button6));
					actionButton.setVisibility(View.VISIBLE);
				} catch (Exception e) {
				}
				break;
			default:
				break;
			}
			// Null or empty values are skipped, so the page keeps the "无数据" title from onCreate
			// and the message view keeps its current text.
			if (titleStr != null && !"".equals(titleStr))
				setPageName(titleStr);
			if (messageStr != null && !"".equals(messageStr)) {
				messageView.setText(messageStr);
			}
		}
	}

	@Override
	protected void responseWLANData(Context context, String guid_flag,
			String titleName) {
		// Missing preference values give empty city and province codes, and these are sent as they
		// are.
		String cityCode = "";
		String provinceCode = "";
		SharedPreferences preferences = getSharedPreferences(
				"USER_INFORMATION", MODE_PRIVATE);
		cityCode = preferences.getString("city_of_user_phone", "");
		provinceCode = preferences.getString("province_of_user_phone", "");
		Bundle extra = new Bundle();
		extra.putString("TITLE", titleName);
		BusinessListInfoBean infoBean = new BusinessListInfoBean();
		// Builds a page-1 query with code value 29 and the given guide flag. BusinessManager runs
		// it with BusinessTransactionActivity as the target, and the TITLE extra carries the title
		// there.
		infoBean.setCodeValue(29);
		infoBean.setGuid_flag(guid_flag);
		infoBean.setLOC_CITY(cityCode);
		infoBean.setLOC_PROVINCE(provinceCode);
		infoBean.setCUR_PAGE("1");
		BusinessManager.getInstance().executeInterface(context, BusinessTransactionActivity.class, infoBean, extra, null);
	}
}
