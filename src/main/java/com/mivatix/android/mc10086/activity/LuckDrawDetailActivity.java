/*
 * Shows one lottery result and lets the user claim its prize. onCreate reads PRO_ID and the
 * serialized detail response from the extras, and refreshView fills the texts and switches both
 * claim buttons on or off from drawFlag. The first button claims with flag "0" and no present
 * number; the second sets flag "1" and asks PresentNumberManager to choose a recipient number,
 * with PresentNumberSelectListener as callback. requestReceive sends code 106 with detailData's
 * prize and active ids, and refreshDetail re-sends the detail query (105). onActivityResult for
 * request 0 reads a picked contact's phone numbers and passes them to PresentNumberManager.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.business.PresentNumberListener;
import com.mivatix.android.mc10086.business.PresentNumberManager;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.userdef.luckdrawdetail.LuckDrawDetailEnterInfoBean;
import com.mivatix.android.userdef.luckdrawdetail.LuckDrawDetailRetDataBean;
import com.mivatix.android.userdef.luckdrawrecive.LuckDrawReciveEnterInfoBean;
import com.lanviza.lib.tools.DisplayUtil;

/**
 * 抽奖详细页面
 * 
 */

public class LuckDrawDetailActivity extends CommonActivity implements
		View.OnClickListener {
	
	/** 抽奖详细数据 */
	LuckDrawDetailRetDataBean detailData = null;
	/** 抽奖活动的参与条件 */
	private TextView drawDescribeText = null;
	/** 抽奖结果说明 */
	private TextView resultText = null;
	/** 奖品领取按钮 */
	private Button firstButton = null;
	/** 奖品领取按钮 */
	private Button secondButton = null;
	/** 领取标识 */
	private boolean drawEnabled = false;
	/** 领取标识 */
	private String reciveFlag;
	/** 活动标识 */
	String proId;

	/**
	 * Replaced with a fresh LuckDrawReceiveDialogListener on every requestReceive.
	 */
	SDKDialogClickListener dialogListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentViewItem(R.layout.activity_luck_draw_detail);
		MC10086Application.getInstance().addActivity(this);
		super.setPageName(getString(R.string.mc_title_luck_draw_detail));

		super.setShareBtnResume(this, getString(R.string.mc_title_luck_draw));
		super.showShareBtnOrMore(R.drawable.share, 1, null);
		super.shareCode = MessageTable.getShareCodes().get(
				"luck_draw");

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// getExtras() is dereferenced directly, so extras must exist; ResponseData may be absent,
		// leaving detailData null, which refreshView handles by disabling both buttons.
		proId = bundle.getString("PRO_ID");
		detailData = (LuckDrawDetailRetDataBean) bundle
				.getSerializable("ResponseData");

		drawDescribeText = (TextView) findViewById(R.id.luck_draw_detail_describe_text);
		resultText = (TextView) findViewById(R.id.luck_draw_detail_result_text);

		firstButton = (Button) findViewById(R.id.luck_draw_detail_first_button);
		firstButton.setOnClickListener(this);

		secondButton = (Button) findViewById(R.id.luck_draw_detail_second_button);
		secondButton.setOnClickListener(this);

		// Runs after both buttons are bound, because refreshView always restyles them.
		refreshView();
	}

	/** 使界面生效 */
	final void refreshView() {
		if (detailData != null) {

			drawDescribeText.setText(detailData.getDrawDescribe());

			// A null or empty result description clears the text instead of leaving the layout's
			// default.
			if (detailData.getResultDescribe() != null
					&& !"".equals(detailData.getResultDescribe())) {
				resultText.setText(detailData.getResultDescribe());
			} else {
				resultText.setText("");
			}

			// 0代表不可领取
			if (detailData.getDrawFlag() != null
					&& "0".equals(detailData.getDrawFlag())) {
				// Only flag "0" disables claiming; null, empty or any other flag enables both
				// buttons.
				drawEnabled = false;
				setButtonsEnabled(drawEnabled);
			} else {
				drawEnabled = true;
				setButtonsEnabled(drawEnabled);
			}
		} else {
			setButtonsEnabled(false);
		}
	}

	/**
	 * 重新查询抽奖详细
	 * @param context 上下文
	 */
	void refreshDetail(Context context) {
		// detailData must be non-null here because its active id is read below.
		LuckDrawDetailRefreshCallback refreshCallback = new LuckDrawDetailRefreshCallback(
				LuckDrawDetailActivity.this);

		LuckDrawDetailEnterInfoBean enterInfo = new LuckDrawDetailEnterInfoBean();
		enterInfo.setCodeValue(105);
		enterInfo.setCity_code(loc_city);
		enterInfo.setProvince_code(provinceid);
		enterInfo.setClientVersion(DisplayUtil
				.getClientVersion(context));
		enterInfo.setSysType(DisplayUtil
				.getSysType(context));
		enterInfo.setScreenType(DisplayUtil
				.getScreenType(context));
		enterInfo.setPhoneNum(user_phoneNum);
		enterInfo.setProId(proId);
		enterInfo.setActiveId(detailData.getActiveId());

		requestGridItem(105, enterInfo, null,
				LuckDrawListActivity.class, refreshCallback);
	}

	/**
	 * 请求领取
	 * @param phoneNum 手机号码（为""则为本机号码）
	 */
	void requestReceive(String phoneNum) {
		// reciveFlag is whatever onClick last stored, "0" or "1", and stays null until a button
		// has been clicked.
		dialogListener = new LuckDrawReceiveDialogListener(
				LuckDrawDetailActivity.this);

		LuckDrawReceiveCallback receiveCallback = new LuckDrawReceiveCallback(
				LuckDrawDetailActivity.this);

		LuckDrawReciveEnterInfoBean enterInfo = new LuckDrawReciveEnterInfoBean();
		enterInfo.setCodeValue(106);
		enterInfo.setCity_code(loc_city);
		enterInfo.setProvince_code(provinceid);
		enterInfo.setClientVersion(DisplayUtil
				.getClientVersion(context));
		enterInfo.setSysType(DisplayUtil
				.getSysType(context));
		enterInfo.setScreenType(DisplayUtil
				.getScreenType(context));
		enterInfo.setPhoneNum(user_phoneNum);
		enterInfo.setProId(proId);
		enterInfo.setReciveFlag(reciveFlag);
		// A null or empty number is sent as an empty string, so the present number field is never
		// null.
		if (phoneNum != null && !"".equals(phoneNum)) {
			enterInfo.setPresentNum(phoneNum);
		} else {
			enterInfo.setPresentNum("");
		}
		// detailData must be non-null; both ids come from the response the page was opened with.
		enterInfo.setPrizeId(detailData.getPrizeId());
		enterInfo.setActiveId(detailData.getActiveId());

		requestGridItem(106, enterInfo, null,
				LuckDrawDetailActivity.class, receiveCallback);
	}

	/**
	 * 使按钮生效
	 * @param enable true/false
	 */
	private void setButtonsEnabled(boolean enable) {

		// Both buttons always change together: enabled ones get the red selector and normal text
		// colour, disabled ones the gray background and disabled colour, and clickability follows
		// the same flag.
		if (enable) {
			firstButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.default_red_selector));
			firstButton.setTextColor(getResources().getColor(
					R.color.default_button_text_enable_color));
			firstButton.setClickable(enable);

			secondButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.default_red_selector));
			secondButton.setTextColor(getResources().getColor(
					R.color.default_button_text_enable_color));
			secondButton.setClickable(enable);
		} else {
			firstButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.default_gray));
			firstButton.setTextColor(getResources().getColor(
					R.color.default_button_text_disable_color));
			firstButton.setClickable(enable);

			secondButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.default_gray));
			secondButton.setTextColor(getResources().getColor(
					R.color.default_button_text_disable_color));
			secondButton.setClickable(enable);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				Uri contactData = data.getData();
				// Request code 0 is treated as a contact pick; data is read only when resultCode
				// is RESULT_OK.
				Cursor contactCursor = managedQuery(contactData, null, null, null, null);
				String phoneNumber = "";
				if (contactCursor.moveToFirst()) {
					String hasPhone = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
					
					String id = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));
					// HAS_PHONE_NUMBER holds "1" when the contact has a number; only then are that
					// contact's phone rows queried.
					if (Boolean.parseBoolean(hasPhone.equalsIgnoreCase("1") ? "true" : "false")) {
						Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " +id, null, null);
						while (phones.moveToNext()) {					
							phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
							if (phoneNumber != null
									&& !"".equals(phoneNumber)) {
								// Spaces are removed and only the last 11 characters are kept:
								// "+86 138 0013 8000" becomes "+8613800138000" (14 characters) and
								// then "13800138000".
								phoneNumber = phoneNumber.toString().replaceAll(" ", "");
								if (phoneNumber.length() > 11) {
									phoneNumber = phoneNumber.substring(phoneNumber.length()-11);
								}
							}
							// setPresentNumber is called once per phone row, in cursor order,
							// including rows whose number is null or empty.
							PresentNumberManager.getInstance().setPresentNumber(phoneNumber);
						}
						phones.close();
					}
					
				}
				
				
			}
			break;
		default:
			break;
		}
		
		// The base class still sees every result, including the contact pick handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.luck_draw_detail_first_button:
			// The first button claims with flag "0" and an empty present number.
			reciveFlag = "0";
			requestReceive("");
			break;
		case R.id.luck_draw_detail_second_button:
			// The second button sets flag "1" and does not send a request here; what follows is
			// left to the callback passed to choosePresentNumber.
			reciveFlag = "1";
			PresentNumberManager.getInstance().choosePresentNumber(LuckDrawDetailActivity.this, callback);
			break;
		default:
			break;
		}
	}
	
	/** 赠送号码回调 */
	PresentNumberListener callback = new PresentNumberSelectListener(this);
}
