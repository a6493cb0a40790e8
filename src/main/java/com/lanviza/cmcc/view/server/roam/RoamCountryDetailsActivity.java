/*
 * Shows the roaming tariff table for one country. The country name and id come from the launching
 * intent's extras, and a tariff request is sent with the id. The parsed reply fills the country
 * code, the prefix, a note text and a list of per-operator rows. After loading, two radio groups
 * drive the page: the upper group picks which of three row layouts RoamCountryTableAdapter builds
 * and which matching header is visible, and the lower group swaps the note between the departure
 * and arrival texts. Both groups share one listener. The fields beanList, departure and reach are
 * written in the success callback and read later by that listener, so the groups are wired only
 * after the callback has run.
 */
package com.lanviza.cmcc.view.server.roam;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.server.roam.tariff.RoamTariffItemBean;
import com.lanviza.cmcc.beans.server.roam.tariff.RoamTariffReqBean;
import com.lanviza.cmcc.beans.server.roam.tariff.RoamTariffResBean;
import com.mivatix.android.userdef.roam.RoamRetDataBean;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class RoamCountryDetailsActivity extends UIDetailActivity{
	Context mContext = null;
	private View header_voice;
	private View header_sms;
	private View header_data;
	private RadioButton radioBtn00;
	private RadioButton radioBtn01;
	private RadioButton radioBtn02;
	private RadioButton radioBtn_departure;
	private RadioButton radioBtn_reach;
	private List<RadioButton> rBtnList1;
	private List<RadioButton> rBtnList2;
	/**
	 * Header flags passed to changeTableHeader and the adapter, and also indexes into rBtnList1;
	 * their values must match the order in which initRadioBtn adds the voice, SMS and data
	 * buttons.
	 */
	private final int TAB_VOICE = 0;
	private final int TAB_MESSAGE = 1;
	private final int TAB_DATA = 2;
	/**
	 * Indexes into rBtnList2, matching the order departure then reach in which initRadioBtn adds
	 * those buttons.
	 */
	private final int TAB_DEPARTURE = 0;
	private final int TAB_REACH = 1;
	String departure, reach;// 出发国，到达国提示
	private TextView dr_note_tv;// 出发地说明
	private TextView countryName_tv;
	TextView countryCode_tv;
	TextView countryPrefix_tv;
	private RadioGroup radioGroup_up;
	private RadioGroup radioGroup_down;
	private RoamRetDataBean resBean = null;
	MyListView mListView = null;
	/**
	 * Tariff rows from the last successful response; while it is null the adapter reports zero
	 * rows.
	 */
	List<RoamTariffItemBean> beanList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.roam_country_detail_page);
		setPageName(getResources().getString(R.string.roam_type));
		mContext = this;
		initPage();
	}

	/**
	 * Header visibility is set before the request so the voice header matches the first table.
	 * Without extras no request is sent, and this method calls neither showPage nor showLoadError.
	 */
	private void initPage() {
		initTableHeader();
		mListView = (MyListView) findViewById(R.id.roam_country_list);
		mListView.setFocusableInTouchMode(false);// 不允许(mListView)编辑
		dr_note_tv = (TextView) findViewById(R.id.dr_note_tv);
		// 发送网络请求
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			countryName_tv = (TextView) findViewById(R.id.country_name);
			countryCode_tv = (TextView) findViewById(R.id.country_code);
			countryPrefix_tv = (TextView) findViewById(R.id.country_prefix);
			String countryName = bundle.getString("country_name");
			countryName_tv.setText(countryName);
			String countryId = bundle.getString("country_id");
			RoamTariffReqBean roamTariffReqBean = new RoamTariffReqBean();
			roamTariffReqBean.setCountryId(countryId);
			// The reply is handled in the callback below; the code and prefix views are filled
			// only there, after the request returns.
			HttpUtils.getInstance().requestData(mContext,
					"30013",
					roamTariffReqBean, "", new ModelCallBackInf() {

						@Override
						public void onHttpSuccess(ResponseBean pBaseResponseBean) {
							RoamTariffResBean resBeanx = JSON.parseObject(
									pBaseResponseBean.getRspBody(),
									RoamTariffResBean.class);
							// A body that parses to null leaves the page with no content and no
							// error state.
							if (null != resBeanx) {
								beanList = resBeanx.getRoam();
								departure = resBeanx.getBefroDep();
								reach = resBeanx.getAftrAriv();
								countryCode_tv.setText(resBeanx.getCountryCode());
								countryPrefix_tv.setText(resBeanx.getPreFix());
								setDrNote(departure);
								// The first table uses flag 0 (TAB_VOICE), matching the voice
								// header made visible by initTableHeader.
								RoamCountryTableAdapter adapter = new RoamCountryTableAdapter(
										RoamCountryDetailsActivity.this, mContext, beanList,
										0);
								mListView.setAdapter(adapter);// 设置数据到ListView
								// Radio listeners are wired only after beanList, departure and
								// reach are set, because the listener reads them.
								initRadioBtn();
								// 正式显示内容
								showPage();
							}
						}

						@Override
						public void onHttpFailure(String errCode, String failDetail) {
							showLoadError();
						}
					});
		}
	}// end initPage()

	private void initTableHeader() {
		header_voice = findViewById(R.id.layout_list_header_voice);
		header_voice.setVisibility(View.VISIBLE);
		header_sms = findViewById(R.id.layout_list_header_sms);
		header_sms.setVisibility(View.GONE);
		header_data = findViewById(R.id.layout_list_header_data);
		header_data.setVisibility(View.GONE);
	}

	/**
	 * Flags 0, 1 and 2 each show exactly one of the three headers; any other value leaves the
	 * header visibility unchanged but still builds an adapter with that flag.
	 */
	final void changeTableHeader(int header_flag) {
		if (header_flag == 0) {
			header_voice.setVisibility(View.VISIBLE);
			header_sms.setVisibility(View.GONE);
			header_data.setVisibility(View.GONE);
		} else if (header_flag == 1) {
			header_sms.setVisibility(View.VISIBLE);
			header_voice.setVisibility(View.GONE);
			header_data.setVisibility(View.GONE);
		} else if (header_flag == 2) {
			header_data.setVisibility(View.VISIBLE);
			header_sms.setVisibility(View.GONE);
			header_voice.setVisibility(View.GONE);
		}
		// Detaching and then attaching a new adapter built with the new flag makes the rows get
		// rebuilt from that flag's layout instead of reusing rows inflated for the previous one.
		mListView.setAdapter(null);
		RoamCountryTableAdapter adapter = new RoamCountryTableAdapter(
				RoamCountryDetailsActivity.this, mContext, beanList, header_flag);
		mListView.setAdapter(adapter);
	}

	/**
	 * Buttons are collected in the order voice, SMS, data and departure, reach, so
	 * setRadioBtnColor can colour them by their TAB_ index.
	 */
	final void initRadioBtn() {
		radioGroup_up = (RadioGroup) findViewById(R.id.radioGroup_up);
		radioBtn00 = (RadioButton) findViewById(R.id.btn_tab1);
		radioBtn01 = (RadioButton) findViewById(R.id.btn_tab2);
		radioBtn02 = (RadioButton) findViewById(R.id.btn_tab3);
		radioGroup_down = (RadioGroup) findViewById(R.id.radioGroup_down);
		radioBtn_departure = (RadioButton) findViewById(R.id.btn_tab4);
		radioBtn_reach = (RadioButton) findViewById(R.id.btn_tab5);

		// 控制同级组中选中的单选按钮
		rBtnList1 = new ArrayList<RadioButton>();
		rBtnList2 = new ArrayList<RadioButton>();
		rBtnList1.add(radioBtn00);
		rBtnList1.add(radioBtn01);
		rBtnList1.add(radioBtn02);
		rBtnList2.add(radioBtn_departure);
		rBtnList2.add(radioBtn_reach);
		// Listeners are attached before the default buttons are checked. If checking them changes
		// a group's state, the same handler then applies the table, the note and the colours.
		radioGroup_up.setOnCheckedChangeListener(mOnCheckedChangeListener);
		radioGroup_down.setOnCheckedChangeListener(mOnCheckedChangeListener);
		radioBtn00.setChecked(true);
		radioBtn_departure.setChecked(true);
	}// end initRadioBtn()

	final void setDrNote(String note_text) {
		// Each '#' in the server text becomes a line break, so "A#B" is shown as "A" and "B" on
		// two lines, followed by a trailing blank line. Null or empty text hides the note view.
		String departure_reach = note_text == null ? null : note_text.replaceAll("#", "\n");
		if (departure_reach != null && !"".equals(departure_reach)) {
			dr_note_tv.setText(departure_reach + "\n");
			dr_note_tv.setVisibility(View.VISIBLE);
		} else {
			dr_note_tv.setVisibility(View.GONE);
		}
	}// end setDrNote()

	private final RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
			// The group id tells setRadioBtnColor which button list to recolour, and the checked
			// id chooses the action.
			int parentId = radioGroup.getId();
			switch (checkedId) {
			case R.id.btn_tab1:// 语音
				changeTableHeader(TAB_VOICE);
				setRadioBtnColor(parentId, TAB_VOICE);
				break;
			case R.id.btn_tab2:// 短信
				changeTableHeader(TAB_MESSAGE);
				setRadioBtnColor(parentId, TAB_MESSAGE);
				break;
			case R.id.btn_tab3:// 流量
				changeTableHeader(TAB_DATA);
				setRadioBtnColor(parentId, TAB_DATA);
				break;
			// The lower group changes only the note text and the colours; the table and its header
			// stay on the current type.
			case R.id.btn_tab4:
				setDrNote(departure);
				setRadioBtnColor(parentId, TAB_DEPARTURE);
				break;
			case R.id.btn_tab5:
				setDrNote(reach);
				setRadioBtnColor(parentId, TAB_REACH);
				break;
			}
		}
	};// end OnCheckedChangeListener()

	/**
	 * Only radioGroup_up selects rBtnList1, and any other parent id uses rBtnList2. The button
	 * whose list index equals flag gets content_text_style3 and every other button gets
	 * content_text_style2. For example, parent radioGroup_down with flag 1 gives the reach button
	 * style3 and the departure button style2.
	 */
	final void setRadioBtnColor(int parentId, int flag) {
		List<RadioButton> rBList = null;
		if (parentId == R.id.radioGroup_up) {
			rBList = rBtnList1;
		} else {
			rBList = rBtnList2;
		}
		for (int i = 0; i < rBList.size(); i++) {
			RadioButton rBtn = rBList.get(i);
			if (i == flag) {
				rBtn.setTextColor(getResources().getColor(R.color.content_text_style3));
			} else {
				rBtn.setTextColor(getResources()
						.getColor(R.color.content_text_style2));
			}
		}
	}// end setRadioBtnColor()

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}

	/*******************************************************************************
	 * 内存优化
	 ******************************************************************************/
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	// 资费表行的控件持有者
	public class Holder {
		/**
		 * Views of one tariff row, created by RoamCountryTableAdapter through this inner class.
		 * The voice layout fills all five, the SMS layout fills tv1 to tv4, and the data layout
		 * fills only tv1 and tv2.
		 */
		TextView tv1, tv2, tv3, tv4, tv5;
	}
}// end class
