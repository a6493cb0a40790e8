/*
 * Shows roaming rates for one country: its name labels, a rate table in a MyListView, and a remark
 * text. onCreate reads a serialized RoamRetDataBean from "ResponseData" and a "country_name"
 * string from the extras, fills the labels, shows the departure remark and builds the first table.
 * It then collects the radio buttons into two ordered lists and attaches one shared listener to
 * both radio groups before checking the first button of each. The listener either rebuilds the
 * table with a fresh TableAdapter of type 0, 1 or 2 and shows the matching header view, or swaps
 * the remark text. It then recolours the buttons of the group that fired. TableAdapter picks a row
 * layout by type and replaces the codes "0" and "-1" with text labels.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.userdef.roam.RoamInfoBean;
import com.mivatix.android.userdef.roam.RoamRetDataBean;
import com.lanviza.lib.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 国家详细情况
 * 
 * 
 */
public class RoamCountryDetailsActivity extends CommonActivity {

	/**
	 * Stays null when the extras lack "ResponseData"; then roamInfos, departureText and reachText
	 * are never filled.
	 */
	private RoamRetDataBean retData = null;
	// 所有通信信息的列表
	MyListView tableListView = null;

	private RadioGroup countryTabGroup;
	private RadioButton firstTabButton, secondTabButton, thirdTabButton;
	private RadioGroup remarkTabGroup;
	private RadioButton remarkTabButton, remarkTabButton2;
	private TextView remarkView;

	/**
	 * Shown by the first remark tab and also on first display; reachText is shown by the second
	 * remark tab.
	 */
	String departureText;
	String reachText;

	/**
	 * Set to this in onCreate and handed to every TableAdapter, which uses it to obtain its
	 * LayoutInflater.
	 */
	Context context = null;

	// 三个TableView
	View firstTableView, secondTableView, thirdTableView;

	/**
	 * These tab values equal the tableType values TableAdapter tests (0 call layout, 1 SMS layout,
	 * 2 data layout), so they must stay in step with it.
	 */
	private final int tabFirst = 0;
	private final int tabSecond = 1;
	private final int tabThird = 2;

	private final int typeFirst = 0;
	private final int typeSecond = 1;

	List<RoamInfoBean> roamInfos;
	/**
	 * Order matters: the listener highlights the button whose list index equals the tab's position
	 * constant, so index 0 must be the first tab, and so on.
	 */
	List<RadioButton> tabGroupButtons;
	List<RadioButton> remarkGroupButtons;

	/**
	 * Description:显示提示
	 */
	final void showRemark(String text) {
		// '#' in the server text marks a line break. For example "a#b" becomes "a\nb" and then
		// "a\nb\n" before it is shown. A null or empty text hides the remark view instead of
		// showing a blank area.
		if (text != null) {
			text = text.replaceAll("#", "\n");
		}

		// 提示
		if (text != null && !text.equals("")) {
			text += ("\n");
			remarkView.setText(text);
			remarkView.setVisibility(View.VISIBLE);
		} else {
			remarkView.setVisibility(View.GONE);
		}
	}

	/**
	 * One listener serves both radio groups. checkedId decides what happens (table tab or remark
	 * tab), while the firing group's id decides which button list is recoloured.
	 */
	private final RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {

			// Captured before the switch because every case uses it to choose between
			// tabGroupButtons and remarkGroupButtons.
			int groupId = group.getId();
			switch (checkedId) {
			case R.id.country_call_type_first_tab:
				// type is fixed to one tab value per case, so exactly one branch runs; it makes
				// the matching header view visible and hides the other two.
				int type = tabFirst;
				if (type == tabFirst) {
					firstTableView.setVisibility(View.VISIBLE);
					secondTableView.setVisibility(View.GONE);
					thirdTableView.setVisibility(View.GONE);
				} else if (type == tabSecond) {
					secondTableView.setVisibility(View.VISIBLE);
					firstTableView.setVisibility(View.GONE);
					thirdTableView.setVisibility(View.GONE);
				} else if (type == tabThird) {
					thirdTableView.setVisibility(View.VISIBLE);
					secondTableView.setVisibility(View.GONE);
					firstTableView.setVisibility(View.GONE);
				}
				// 将数据强制重置
				tableListView.setAdapter(null);
				// 重新加载
				TableAdapter adapter = new TableAdapter(
						RoamCountryDetailsActivity.this, context, roamInfos,
						type);
				// The list rebuilds with a new adapter of this type; roamInfos must be non-null
				// here because the adapter's getCount reads its size. Clearing the adapter first
				// also means rows inflated for another tab's layout are never handed back to this
				// adapter for reuse.
				tableListView.setAdapter(adapter);

				// Highlights the button at this index and gives every other button the normal
				// colour. For example, with position 0 in the tab group, the first tab turns
				// selected and the second and third turn normal.
				int position = 0;
				if (groupId == R.id.country_call_type_tab_group) {

					for (int i = 0; i < tabGroupButtons.size(); i++) {
						RadioButton btn = tabGroupButtons.get(i);
						if (i == position) {
							btn.setTextColor(getResources().getColor(
									R.color.roam_remark_selected_text));
						} else {
							btn.setTextColor(getResources().getColor(
									R.color.roam_remark_normal_text));
						}

					}

				} else {

					for (int i = 0; i < remarkGroupButtons.size(); i++) {
						RadioButton btn = remarkGroupButtons.get(i);
						if (i == position) {
							btn.setTextColor(getResources().getColor(
									R.color.roam_remark_selected_text));
						} else {
							btn.setTextColor(getResources().getColor(
									R.color.roam_remark_normal_text));
						}

					}
				}

				break;
			case R.id.country_call_type_second_tab:
				int type2 = tabSecond;
				if (type2 == tabFirst) {
					firstTableView.setVisibility(View.VISIBLE);
					secondTableView.setVisibility(View.GONE);
					thirdTableView.setVisibility(View.GONE);
				} else if (type2 == tabSecond) {
					secondTableView.setVisibility(View.VISIBLE);
					firstTableView.setVisibility(View.GONE);
					thirdTableView.setVisibility(View.GONE);
				} else if (type2 == tabThird) {
					thirdTableView.setVisibility(View.VISIBLE);
					secondTableView.setVisibility(View.GONE);
					firstTableView.setVisibility(View.GONE);
				}
				// 将数据强制重置
				tableListView.setAdapter(null);
				// 重新加载
				TableAdapter adapterSecond = new TableAdapter(
						RoamCountryDetailsActivity.this, context, roamInfos,
						type2);
				tableListView.setAdapter(adapterSecond);

				// Second tab: index 1 is highlighted and indexes 0 and 2 return to normal.
				int position1 = 1;
				if (groupId == R.id.country_call_type_tab_group) {

					for (int i = 0; i < tabGroupButtons.size(); i++) {
						RadioButton btn = tabGroupButtons.get(i);
						if (i == position1) {
							btn.setTextColor(getResources().getColor(
									R.color.roam_remark_selected_text));
						} else {
							btn.setTextColor(getResources().getColor(
									R.color.roam_remark_normal_text));
						}

					}

				} else {

					for (int i = 0; i < remarkGroupButtons.size(); i++) {
						RadioButton btn = remarkGroupButtons.get(i);
						if (i == position1) {
							btn.setTextColor(getResources().getColor(
									R.color.roam_remark_selected_text));
						} else {
							btn.setTextColor(getResources().getColor(
									R.color.roam_remark_normal_text));
						}

					}
				}

				break;
			case R.id.country_call_type_third_tab:
				int type3 = tabThird;
				if (type3 == tabFirst) {
					firstTableView.setVisibility(View.VISIBLE);
					secondTableView.setVisibility(View.GONE);
					thirdTableView.setVisibility(View.GONE);
				} else if (type3 == tabSecond) {
					secondTableView.setVisibility(View.VISIBLE);
					firstTableView.setVisibility(View.GONE);
					thirdTableView.setVisibility(View.GONE);
				} else if (type3 == tabThird) {
					thirdTableView.setVisibility(View.VISIBLE);
					secondTableView.setVisibility(View.GONE);
					firstTableView.setVisibility(View.GONE);
				}
				// 将数据强制重置
				tableListView.setAdapter(null);
				// 重新加载
				TableAdapter adapterThrid = new TableAdapter(
						RoamCountryDetailsActivity.this, context, roamInfos,
						type3);
				tableListView.setAdapter(adapterThrid);

				// Third tab: index 2 is highlighted and indexes 0 and 1 return to normal.
				int position2 = 2;
				if (groupId == R.id.country_call_type_tab_group) {

					for (int i = 0; i < tabGroupButtons.size(); i++) {
						RadioButton btn = tabGroupButtons.get(i);
						if (i == position2) {
							btn.setTextColor(getResources().getColor(
									R.color.roam_remark_selected_text));
						} else {
							btn.setTextColor(getResources().getColor(
									R.color.roam_remark_normal_text));
						}

					}

				} else {

					for (int i = 0; i < remarkGroupButtons.size(); i++) {
						RadioButton btn = remarkGroupButtons.get(i);
						if (i == position2) {
							btn.setTextColor(getResources().getColor(
									R.color.roam_remark_selected_text));
						} else {
							btn.setTextColor(getResources().getColor(
									R.color.roam_remark_normal_text));
						}

					}
				}

				break;
			case R.id.country_call_type_remark_first_tab:

				// Remark tabs only change the remark text and colours; the rate table is left as
				// it was.
				showRemark(departureText);

				// The first remark button is at index 0 in remarkGroupButtons.
				int posi = 0;
				if (groupId == R.id.country_call_type_tab_group) {

					for (int i = 0; i < tabGroupButtons.size(); i++) {
						RadioButton btn = tabGroupButtons.get(i);
						if (i == posi) {
							btn.setTextColor(getResources().getColor(
									R.color.roam_remark_selected_text));
						} else {
							btn.setTextColor(getResources().getColor(
									R.color.roam_remark_normal_text));
						}

					}

				} else {

					for (int i = 0; i < remarkGroupButtons.size(); i++) {
						RadioButton btn = remarkGroupButtons.get(i);
						if (i == posi) {
							btn.setTextColor(getResources().getColor(
									R.color.roam_remark_selected_text));
						} else {
							btn.setTextColor(getResources().getColor(
									R.color.roam_remark_normal_text));
						}

					}
				}
				break;
			case R.id.country_call_type_remark_second_tab:
				showRemark(reachText);

				// The second remark button is at index 1, so remarkTabButton2 is highlighted and
				// remarkTabButton returns to normal.
				int position3 = 1;
				if (groupId == R.id.country_call_type_tab_group) {

					for (int i = 0; i < tabGroupButtons.size(); i++) {
						RadioButton btn = tabGroupButtons.get(i);
						if (i == position3) {
							btn.setTextColor(getResources().getColor(
									R.color.roam_remark_selected_text));
						} else {
							btn.setTextColor(getResources().getColor(
									R.color.roam_remark_normal_text));
						}

					}

				} else {

					for (int i = 0; i < remarkGroupButtons.size(); i++) {
						RadioButton btn = remarkGroupButtons.get(i);
						if (i == position3) {
							btn.setTextColor(getResources().getColor(
									R.color.roam_remark_selected_text));
						} else {
							btn.setTextColor(getResources().getColor(
									R.color.roam_remark_normal_text));
						}

					}
				}
				break;

			// Ids outside the five known buttons are ignored.
			default:
				break;
			}

		}

	};

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.roam_country_call_type_details);
		MC10086Application.getInstance().addActivity(this);
		setPageName(getResources().getString(R.string.roam_call_type_title));
		// Must be set before any TableAdapter is built below or in the listener.
		context = this;
		firstTableView = findViewById(R.id.country_type_result_first_model);
		// The first header view starts visible to match the typeFirst table built further down.
		firstTableView.setVisibility(View.VISIBLE);
		secondTableView = findViewById(R.id.country_type_result_second_model);
		secondTableView.setVisibility(View.GONE);
		thirdTableView = findViewById(R.id.country_type_result_third_model);
		thirdTableView.setVisibility(View.GONE);
		tableListView = (MyListView) this.findViewById(R.id.details_table);
		// The list does not take focus when touched.
		tableListView.setFocusableInTouchMode(false);
		remarkView = (TextView) this.findViewById(R.id.remark_text);
		String countryName = null;
		TextView countryEnNameTextView = null;
		TextView countryNameTextView = null;
		TextView countryCnNameTextView = null;
		Bundle b = this.getIntent().getExtras();
		// Without extras the country labels, remark and table are all left unfilled; the labels
		// are looked up only inside this branch.
		if (b != null) {
			this.retData = (RoamRetDataBean) b
					.getSerializable("ResponseData");
			countryName = b.getString("country_name");

			// 国家名称.
			countryNameTextView = (TextView) this
					.findViewById(R.id.country_name);
			// 国家英文简称.
			countryEnNameTextView = (TextView) this
					.findViewById(R.id.country_en_name);
			// 国家中文简称.
			countryCnNameTextView = (TextView) this
					.findViewById(R.id.country_cn_name);

			countryNameTextView.setText(countryName);
			if (retData != null) {
				roamInfos = retData.getArrroam();
				departureText = retData.getDeparture();
				reachText = retData.getReach();

				countryEnNameTextView.setText(retData.getCountry_code());
				countryCnNameTextView.setText(retData.getCountry_ZG());

				// The departure remark is shown first, matching the first remark button being
				// checked below.
				showRemark(departureText);

				// 设置通信信息内容
				TableAdapter tableAdapter = new TableAdapter(
						RoamCountryDetailsActivity.this, context, roamInfos,
						typeFirst);

				tableListView.setAdapter(tableAdapter);
			}

		}
		countryTabGroup = (RadioGroup) findViewById(R.id.country_call_type_tab_group);
		firstTabButton = (RadioButton) findViewById(R.id.country_call_type_first_tab);
		secondTabButton = (RadioButton) findViewById(R.id.country_call_type_second_tab);
		thirdTabButton = (RadioButton) findViewById(R.id.country_call_type_third_tab);
		remarkTabGroup = (RadioGroup) findViewById(R.id.country_call_type_remark_tab_group);
		remarkTabButton = (RadioButton) findViewById(R.id.country_call_type_remark_first_tab);
		remarkTabButton2 = (RadioButton) findViewById(R.id.country_call_type_remark_second_tab);

		// Both lists are built before the listener is attached, because the listener indexes into
		// them.
		tabGroupButtons = new ArrayList<RadioButton>();
		remarkGroupButtons = new ArrayList<RadioButton>();

		tabGroupButtons.add(firstTabButton);
		tabGroupButtons.add(secondTabButton);
		tabGroupButtons.add(thirdTabButton);

		remarkGroupButtons.add(remarkTabButton);
		remarkGroupButtons.add(remarkTabButton2);
		// Listeners are attached before setChecked. Checking a button that the layout has not
		// already checked fires onCheckedChanged, which rebuilds the table for tab 0 and applies
		// the initial colours.
		countryTabGroup.setOnCheckedChangeListener(checkedChangeListener);
		remarkTabGroup.setOnCheckedChangeListener(checkedChangeListener);
		firstTabButton.setChecked(true);
		remarkTabButton.setChecked(true);

		// Sets up the share button with the page title, then shows the more button.
		this.setShareBtnResume(this,
				getResources().getString(R.string.roam_call_type_title));
		this.showShareBtnOrMore(R.drawable.btn_more,
				1, null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}

	/**
	 * RoamCountryDetailsActivity界面通信信息的内容视图
	 * 
	 * 
	 */
	class TableAdapter extends BaseAdapter {

		final RoamCountryDetailsActivity activity;

		/**
		 * The same list object the activity holds; the adapter only reads it.
		 */
		private List<RoamInfoBean> roamInfos = null;
		// 表格显示的类型
		private int tableType = -1;

		private final LayoutInflater inflater;

		/**
		 * Maps the code "0" to the label 免费 (free) and "-1" to 未开通 (not activated); no other codes
		 * are translated.
		 */
		private HashMap<String, String> freeLabels = null;

		public TableAdapter(RoamCountryDetailsActivity activity, Context context, List roamInfos,
				int type) {
			super();
			this.activity = activity;
			inflater = LayoutInflater.from(context);
			this.roamInfos = roamInfos;
			this.tableType = type;

			HashMap<String, String> map = new HashMap<String, String>();

			map.put("0", "免费");
			map.put("-1", "未开通");

			freeLabels = map;
		}

		@Override
		public int getCount() {

			// Reads the list size directly, so the list passed to the constructor must not be
			// null.
			return roamInfos.size();
		}

		@Override
		public Object getItem(int arg0) {
			return (RoamInfoBean) roamInfos.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// 获得数据源实例
			String telCN = roamInfos.get(position).getTel_CN();
			String telRoam = roamInfos.get(position).getRoam_Answer();
			String telTel_Roam = roamInfos.get(position).getTel_roam();
			String telTel_Other = roamInfos.get(position).getTel_other();
			String smsCN = roamInfos.get(position).getSms_CN();
			String smsOther = roamInfos.get(position).getSms_other();
			String smsRoam = roamInfos.get(position).getSms_roam();
			String gps = roamInfos.get(position).getGps();

			// Only the exact strings "0" and "-1" are replaced with labels; any other value is
			// shown unchanged. For example telCN "-1" becomes "未开通", while "0.99" stays "0.99".
			// Every field must be non-null because equals is called on it.
			if (telCN.equals("0") || telCN.equals("-1")) {
				telCN = freeLabels.get(telCN);
			}
			if (telRoam.equals("0") || telRoam.equals("-1")) {
				telRoam = freeLabels.get(telRoam);
			}

			if (telTel_Roam.equals("0") || telTel_Roam.equals("-1")) {
				telTel_Roam = freeLabels.get(telTel_Roam);
			}

			if (telTel_Other.equals("0") || telTel_Other.equals("-1")) {
				telTel_Other = freeLabels.get(telTel_Other);
			}

			if (smsCN.equals("0") || smsCN.equals("-1")) {
				smsCN = freeLabels.get(smsCN);
			}

			if (smsOther.equals("0") || smsOther.equals("-1")) {
				smsOther = freeLabels.get(smsOther);
			}

			if (smsRoam.equals("0") || smsRoam.equals("-1")) {
				smsRoam = freeLabels.get(smsRoam);
			}

			if (gps.equals("0") || gps.equals("-1")) {
				gps = freeLabels.get(gps);
			}

			// A recycled row already holds a TableViewHolder in its tag, so only new rows are
			// inflated.
			View rawView = convertView;

			if (rawView == null) {

				TableViewHolder holder = new TableViewHolder(activity);

				// The inflated layout and the number of holder views filled depend on tableType: 0
				// fills four value views, 1 fills three, 2 fills one. Views a type does not use
				// stay null in the holder.
				if (tableType == 0) {
					rawView = this.inflater.inflate(R.layout.roam_rate_table_info, null);
					// 名称
					holder.nameView = (TextView) rawView
							.findViewById(R.id.roam_name_field);
					// 接听对方中国手机
					holder.firstView = (TextView) rawView
							.findViewById(R.id.roam_answer_cn_field);
					// 接听对方国漫手机
					holder.secondView = (TextView) rawView
							.findViewById(R.id.roam_answer_roam_field);
					// 拨当地电话
					holder.thirdView = (TextView) rawView
							.findViewById(R.id.roam_call_local_fixphone_field);
					// 拨对方或其他国家固定电话
					holder.fourthView = (TextView) rawView
							.findViewById(R.id.roam_call_otherphone_field);

					holder.nameView.setText(roamInfos.get(position).getYnm());
					holder.firstView.setText(telCN);
					holder.secondView.setText(telRoam);
					holder.thirdView.setText(telTel_Roam);
					holder.fourthView.setText(telTel_Other);
				} else if (tableType == 1) {
					rawView = this.inflater.inflate(R.layout.roam_smsrate_table_info, null);
					// 名称
					holder.nameView = (TextView) rawView
							.findViewById(R.id.roam_name_field);
					// 发给中国手机
					holder.firstView = (TextView) rawView
							.findViewById(R.id.roam_answer_cn_field);
					// 发给当地或其他国家
					holder.secondView = (TextView) rawView
							.findViewById(R.id.roam_answer_roam_field);
					// 发给国漫手机
					holder.thirdView = (TextView) rawView
							.findViewById(R.id.roam_call_local_fixphone_field);

					holder.nameView.setText(roamInfos.get(position).getYnm());
					holder.firstView.setText(smsCN);
					holder.secondView.setText(smsOther);
					holder.thirdView.setText(smsRoam);
				} else if (tableType == 2) {
					rawView = this.inflater.inflate(R.layout.roam_datarate_table_info, null);
					// 名称
					holder.nameView = (TextView) rawView
							.findViewById(R.id.roam_name_field);
					// 联网方式
					holder.firstView = (TextView) rawView
							.findViewById(R.id.roam_answer_cn_field);
					holder.nameView.setText(roamInfos.get(position).getYnm());
					holder.firstView.setText(gps);
				}

				// The holder is stored so a recycled row can be refilled without looking up its
				// views again.
				rawView.setTag(holder);

			} else {
				// Reuse assumes the recycled row was built for this same tableType. That holds
				// because every tab change installs a fresh adapter after clearing the old one.
				TableViewHolder holder = (TableViewHolder) rawView.getTag();
				holder.nameView.setText(roamInfos.get(position).getYnm());
				if (tableType == 0) {
					holder.firstView.setText(telCN);
					holder.secondView.setText(telRoam);
					holder.thirdView.setText(telTel_Roam);
					holder.fourthView.setText(telTel_Other);
				} else if (tableType == 1) {
					holder.firstView.setText(smsCN);
					holder.secondView.setText(smsOther);
					holder.thirdView.setText(smsRoam);
				} else if (tableType == 2) {
					holder.firstView.setText(gps);
				}
			}

			// rawView would still be null for a tableType other than 0, 1 or 2; only those three
			// values are ever passed in.
			return rawView;
		}

	}

}
