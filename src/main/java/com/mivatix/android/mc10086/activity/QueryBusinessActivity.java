/*
 * Shows the businesses a subscriber holds, grouped into up to four kinds, from a response object
 * handed in through the launching intent. onCreate fills a summary sentence with the phone number
 * and a date. parseBusinessTypes then sorts the response lists by product type code and reveals
 * one radio tab per non-empty kind. The tab listener sets the shared selection state (selectedTab,
 * selectedRadioId, emptyMessage, selectedPosition) and passes the matching node list through
 * showNodes into MyAdapter, which reads that state back while drawing each row. The list can only
 * be filled once the adapter exists, so onCreate replays the listener after creating it.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.tools.DateUtil;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.userdef.existbusiness.ExistBusinessNodeBean;
import com.mivatix.android.userdef.existbusiness.ExistBusinessRetDataBean;
import com.mivatix.android.userdef.existbusiness.ExistBusinessRetListBean;
import com.lanviza.lib.tools.DateFormats;
import com.lanviza.lib.tools.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class QueryBusinessActivity extends CommonActivity{

	private ListView 			listView 			= null;
	TextView 					conditionTextView 	= null;
	ArrayList<ExistBusinessRetListBean> businessList			= null;
	MyAdapter   				adapter 			= null;
	String 						pendingMessage 		= "";
	ExistBusinessRetDataBean	responseData		= null;
	/**
	 * Index of the tapped row among the adapter's nodes, with the list header already subtracted;
	 * -1 means no row is selected, so no row shows its action button.
	 */
	public int 					selectedPosition	= -1;
	private View 				headerView 			= null;
	private View 				footerView 			= null;
	private Button 				queryButton 		= null;
	String						productLabel 		= null;
	String 						lastQueryText 		= null;
	String 						phoneNumber 		= null;
	String 						cityName 			= null;	
	private String 				provinceCode 		= null;
	private RadioGroup 			typeRadioGroup 		= null;
	RadioButton 				radioType01 		= null;
	RadioButton 				radioType02 		= null;
	RadioButton 				radioType03 		= null;
	RadioButton 				radioType04 		= null;
	/**
	 * The tabs made visible by parseBusinessTypes, always in type order 01 to 04; selectedTab and
	 * type02Index are positions in this list, not radio ids.
	 */
	List<RadioButton> 			visibleRadioButtons = null;
	private final int 			tabFirst 			= 0;
	private final int 			tabSecond 			= 1;
	private final int 			tabThird 			= 2;
	private final int			tabFourth 			= 3;
	/**
	 * Node list per product type code, left null when the response has no entry for that code.
	 */
	ArrayList<ExistBusinessNodeBean> type01Nodes = null;
	ArrayList<ExistBusinessNodeBean> type02Nodes = null;
	ArrayList<ExistBusinessNodeBean> type03Nodes = null;
	ArrayList<ExistBusinessNodeBean> type04Nodes = null;
	private RelativeLayout emptyLayout 			= null;
	private TextView emptyText 					= null;
	String 								emptyMessage 				= null;
	/**
	 * Position of the checked tab within visibleRadioButtons; it stays 0 until the listener finds
	 * the checked button there.
	 */
	int 								selectedTab 				= 0;
	/**
	 * Radio id of the checked tab, -1 until the listener first runs; MyAdapter switches on it to
	 * decide which node fields to blank.
	 */
	int 								selectedRadioId 			= -1;
	/**
	 * Position of the type 02 tab in visibleRadioButtons, or -1 when that tab is hidden, which
	 * keeps every action button hidden.
	 */
	int 								type02Index 				= -1;
	TextView 							listHeaderText 				= null;
	/**
	 * Base summary sentence with phone number and date filled in by onCreate; tab suffixes are
	 * appended to copies, never to this field.
	 */
	String 								conditionText 				= "";
	/**
	 * 提示框监听
	 * 
	 */
	final SDKDialogClickListener 	dialogClickListener 	= new BusinessDialogListener(QueryBusinessActivity.this);

	final ICallBack callBack = new BusinessCallBack(QueryBusinessActivity.this);

	/**
	 * Colours the tab at the given position in visibleRadioButtons black and every other visible
	 * tab with the normal text colour; position is a list index, so callers pass selectedTab
	 * rather than a radio id.
	 */
	private void highlightTab(int position)
	{
		for (int i=0;i<visibleRadioButtons.size();i++)
		{
			RadioButton rb = visibleRadioButtons.get(i);
			if(i == position)
			{
				rb.setTextColor(getResources().getColor(R.color.black));
			}
			else
			{
				rb.setTextColor(getResources().getColor(R.color.text_color));
			}
		}
	}

	/**
	 * 解析存在业务类型
	 * 
	 * @param businessList
	 */
	private void parseBusinessTypes(ArrayList<ExistBusinessRetListBean> businessList) {

		// With no response list every node list stays null, no tab becomes visible and onCreate
		// falls through to the empty layout.
		if (businessList == null || businessList.size() <= 0) {
			return;
		}
		// Each entry's type code picks its node list; if two entries share a code the later one
		// wins, and entries with a null or other code are ignored.
		for (int i = 0; i < businessList.size(); i++) {
			String typecode = businessList.get(i).getProductType();
			if (typecode != null && typecode.equals("01"))
			{
				type01Nodes = (ArrayList<ExistBusinessNodeBean>)businessList.get(i).getExistBusinesstypeList();
			}
			else if (typecode != null && typecode.equals("02"))
			{
				type02Nodes = (ArrayList<ExistBusinessNodeBean>)businessList.get(i).getExistBusinesstypeList();
			}
			else if (typecode != null && typecode.equals("03"))
			{
				type03Nodes = (ArrayList<ExistBusinessNodeBean>)businessList.get(i).getExistBusinesstypeList();
			}
			else if(typecode != null && typecode.equals("04"))
			{
				type04Nodes = (ArrayList<ExistBusinessNodeBean>)businessList.get(i).getExistBusinesstypeList();
			}
		}
		/** 如果有其中某条业务就显示那一条选项 */
		if(type01Nodes !=null && type01Nodes.size()>0)
		{
			// Tabs are appended in type order, so a missing type shifts later tabs down: with only
			// types 02 and 04 present, radioType02 sits at position 0 and radioType04 at position
			// 1.
			visibleRadioButtons.add(radioType01);
			radioType01.setVisibility(View.VISIBLE);
		}
		if(type02Nodes !=null && type02Nodes.size()>0)
		{
			visibleRadioButtons.add(radioType02);
			radioType02.setVisibility(View.VISIBLE);
		}
		if(type03Nodes !=null && type03Nodes.size()>0)
		{
			visibleRadioButtons.add(radioType03);
			radioType03.setVisibility(View.VISIBLE);
		}
		if(type04Nodes !=null && type04Nodes.size()>0)
		{
			visibleRadioButtons.add(radioType04);
			radioType04.setVisibility(View.VISIBLE);
		}
		if(visibleRadioButtons !=null && visibleRadioButtons.size() >0)
		{
			// selectedTab is still 0 on this first call, so the first visible tab is checked;
			// setChecked fires checkedChangeListener, registered earlier in onCreate, while
			// adapter is still null, so that pass only updates state, texts and highlighting.
			visibleRadioButtons.get(selectedTab).setChecked(true);
		}
		// Computed after the tab is checked, so the first listener pass sees type02Index as -1;
		// the value is set before the adapter draws any row.
		for (int i=0; i<visibleRadioButtons.size(); i++)
		{
			if (visibleRadioButtons.get(i)==radioType02)
			{
				type02Index = i;
			}
		}
	}

	
	/**
	 * 选项卡点击监听
	 */
	private final RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup radioGroup, int checkId) {

			/** 在type中查找选中项 */
			switch (checkId) {
			case R.id.radio_type01:
				emptyMessage = getResources().getString(R.string.empty_message01);
				selectedTab = 0;
				// Looks up where radioType01 sits among the visible tabs; if it is not there,
				// selectedTab stays 0.
				for (int i=0;i<visibleRadioButtons.size();i++)
				{
					RadioButton rb = visibleRadioButtons.get(i);
					if(radioType01 == rb)
					{
						selectedTab = i;
						break;
					}
				}
				selectedRadioId = checkId;
				// This local is declared in the switch block and is the one assigned in the later
				// cases too, so the suffix goes onto a copy and the field keeps the bare sentence;
				// switching tabs repeatedly never stacks suffixes.
				String conditionText = QueryBusinessActivity.this.conditionText;
				switch (checkId) {
				
				case R.id.radio_type01:
					conditionText += getResources().getString(R.string.existing_business);
					break;
				case R.id.radio_type02:
					conditionText += getResources().getString(R.string.existing_business_empty);
					break;
				case R.id.radio_type03:
					conditionText += getResources().getString(R.string.existing_business_dismiss);
					break;
				case R.id.radio_type04:
					conditionText += getResources().getString(R.string.existing_business_traffic);
					break;
				}
				conditionTextView.setText(conditionText);
				highlightTab(selectedTab);
				
				// adapter is null during the setChecked call made inside parseBusinessTypes, so
				// the list is filled only by the replay from onCreate or by later tab taps.
				if (adapter != null)
				{
					switch (checkId) {
					
					case R.id.radio_type01:
						showNodes(type01Nodes);
						listHeaderText.setText(getResources().getString(R.string.exstbusi_tip01));
						break;
					case R.id.radio_type02:
						showNodes(type02Nodes);
						listHeaderText.setText(getResources().getString(R.string.exstbusi_tip02));
						// Entering the type 02 tab clears any earlier row selection, so no action
						// button shows until a row is tapped again.
						selectedPosition = -1;
						break;
					case R.id.radio_type03:
						showNodes(type03Nodes);
						listHeaderText.setText(getResources().getString(R.string.exstbusi_tip03));
						break;
					case R.id.radio_type04:
						showNodes(type04Nodes);
						listHeaderText.setText(getResources().getString(R.string.exstbusi_tip04));
						break;
					}
				}
				break;
			case R.id.radio_type02:
				emptyMessage = getResources().getString(R.string.empty_message02);
				selectedTab = 0;
				for (int i=0;i<visibleRadioButtons.size();i++)
				{
					RadioButton rb = visibleRadioButtons.get(i);
					if(radioType02 == rb)
					{
						selectedTab = i;
						break;
					}
				}
				selectedRadioId = checkId;
				// Assigns the local declared in the first case, not the field.
				conditionText = QueryBusinessActivity.this.conditionText;
				switch (checkId) {
				
				case R.id.radio_type01:
					conditionText += getResources().getString(R.string.existing_business);
					break;
				case R.id.radio_type02:
					conditionText += getResources().getString(R.string.existing_business_empty);
					break;
				case R.id.radio_type03:
					conditionText += getResources().getString(R.string.existing_business_dismiss);
					break;
				case R.id.radio_type04:
					conditionText += getResources().getString(R.string.existing_business_traffic);
					break;
				}
				conditionTextView.setText(conditionText);
				highlightTab(selectedTab);
				if (adapter != null)
				{
					switch (checkId) {
					
					case R.id.radio_type01:
						showNodes(type01Nodes);
						listHeaderText.setText(getResources().getString(R.string.exstbusi_tip01));
						break;
					case R.id.radio_type02:
						showNodes(type02Nodes);
						listHeaderText.setText(getResources().getString(R.string.exstbusi_tip02));
						selectedPosition = -1;
						break;
					case R.id.radio_type03:
						showNodes(type03Nodes);
						listHeaderText.setText(getResources().getString(R.string.exstbusi_tip03));
						break;
					case R.id.radio_type04:
						showNodes(type04Nodes);
						listHeaderText.setText(getResources().getString(R.string.exstbusi_tip04));
						break;
					}
				}
				break;
			case R.id.radio_type03:
				emptyMessage = getResources().getString(R.string.empty_message03);
				selectedTab = 0;
				for (int i=0;i<visibleRadioButtons.size();i++)
				{
					RadioButton rb = visibleRadioButtons.get(i);
					if(radioType03 == rb)
					{
						selectedTab = i;
						break;
					}
				}
				selectedRadioId = checkId;
				conditionText = QueryBusinessActivity.this.conditionText;
				switch (checkId) {
				
				case R.id.radio_type01:
					conditionText += getResources().getString(R.string.existing_business);
					break;
				case R.id.radio_type02:
					conditionText += getResources().getString(R.string.existing_business_empty);
					break;
				case R.id.radio_type03:
					conditionText += getResources().getString(R.string.existing_business_dismiss);
					break;
				case R.id.radio_type04:
					conditionText += getResources().getString(R.string.existing_business_traffic);
					break;
				}
				conditionTextView.setText(conditionText);
				highlightTab(selectedTab);
				if (adapter != null) {
					switch (checkId) {

					case R.id.radio_type01:
						showNodes(type01Nodes);
						listHeaderText.setText(getResources().getString(R.string.exstbusi_tip01));
						break;
					case R.id.radio_type02:
						showNodes(type02Nodes);
						listHeaderText.setText(getResources().getString(R.string.exstbusi_tip02));
						selectedPosition = -1;
						break;
					case R.id.radio_type03:
						showNodes(type03Nodes);
						listHeaderText.setText(getResources().getString(R.string.exstbusi_tip03));
						break;
					case R.id.radio_type04:
						showNodes(type04Nodes);
						listHeaderText.setText(getResources().getString(R.string.exstbusi_tip04));
						break;
					}
				}
				break;
			case R.id.radio_type04:
				emptyMessage = getResources().getString(R.string.empty_message04);
				selectedTab = 0;
				for (int i=0;i<visibleRadioButtons.size();i++)
				{
					RadioButton rb = visibleRadioButtons.get(i);
					if(radioType04 == rb)
					{
						selectedTab = i;
						break;
					}
				}
				selectedRadioId = checkId;
				conditionText = QueryBusinessActivity.this.conditionText;
				switch (checkId) {
				
				case R.id.radio_type01:
					conditionText += getResources().getString(R.string.existing_business);
					break;
				case R.id.radio_type02:
					conditionText += getResources().getString(R.string.existing_business_empty);
					break;
				case R.id.radio_type03:
					conditionText += getResources().getString(R.string.existing_business_dismiss);
					break;
				case R.id.radio_type04:
					conditionText += getResources().getString(R.string.existing_business_traffic);
					break;
				}
				conditionTextView.setText(conditionText);
				highlightTab(selectedTab);
				if (adapter != null) {
					switch (checkId) {

					case R.id.radio_type01:
						showNodes(type01Nodes);
						listHeaderText.setText(getResources().getString(R.string.exstbusi_tip01));
						break;
					case R.id.radio_type02:
						showNodes(type02Nodes);
						listHeaderText.setText(getResources().getString(R.string.exstbusi_tip02));
						selectedPosition = -1;
						break;
					case R.id.radio_type03:
						showNodes(type03Nodes);
						listHeaderText.setText(getResources().getString(R.string.exstbusi_tip03));
						break;
					case R.id.radio_type04:
						showNodes(type04Nodes);
						listHeaderText.setText(getResources().getString(R.string.exstbusi_tip04));
						break;
					}
				}
				break;
			default:
				break;
			}

		}
	};
	
	/**
	 * Shows the given list, or, when it is null or empty, hides the list and shows emptyMessage;
	 * the listener sets emptyMessage before calling here. The adapter keeps the passed list
	 * itself, so its node beans are the ones MyAdapter later edits.
	 */
	final void showNodes(ArrayList<ExistBusinessNodeBean> nodes)
	{
		if (nodes != null && nodes.size() > 0)
		{
			this.listView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			adapter.setNodes(nodes);
			adapter.notifyDataSetChanged();
		}
		else
		{
			this.listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			emptyText.setText(emptyMessage);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.layout_ask_ingbusiness_act);
		MC10086Application.getInstance().addActivity(this);
		// The response arrives as a Serializable extra under "ResponseData" and supplies both the
		// operation time and the business list.
		responseData = (ExistBusinessRetDataBean) getIntent().getExtras().getSerializable("ResponseData");
		DebugLog.trace();
		DebugLog.trace();
		//设置标题
		setShareBtnResume(this, getString(R.string.title_name_ing_busi));
		// Province code from stored user preferences, empty when never saved; here it is only
		// logged.
		provinceCode = getSharedPreferences("USER_INFORMATION",Context.MODE_PRIVATE).getString("province_of_user_phone", "");
		DebugLog.log("省编码："+provinceCode);
		typeRadioGroup = (RadioGroup) findViewById(R.id.radio_group_type);
		radioType01 = (RadioButton) findViewById(R.id.radio_type01);
		radioType02 = (RadioButton) findViewById(R.id.radio_type02);
		radioType03 = (RadioButton) findViewById(R.id.radio_type03);
		radioType04 = (RadioButton) findViewById(R.id.radio_type04);
		visibleRadioButtons = new ArrayList<RadioButton>();
		// Attached before parseBusinessTypes checks a tab, so that check already runs the
		// listener.
		typeRadioGroup.setOnCheckedChangeListener(checkedChangeListener);
		emptyLayout = (RelativeLayout) findViewById(R.id.result_layout_message);
		emptyText = (TextView) findViewById(R.id.result_message_text);
		listView = (ListView) findViewById(R.id.list_ing_busi);
		headerView = getLayoutInflater().inflate(R.layout.layout_exstbusi_header, null);
		footerView = getLayoutInflater().inflate(R.layout.layout_busitype_footer, null);
		headerView.setClickable(false);
		// The header takes list position 0, so the first data row reaches the item click listener
		// as position 1.
		listView.addHeaderView(headerView);
		listView.addFooterView(footerView);
		queryButton = (Button) footerView.findViewById(R.id.query_button);
		conditionTextView = (TextView) footerView.findViewById(R.id.condition_text);
		queryButton.setOnClickListener(new QueryClickListener(QueryBusinessActivity.this));
		setPageName(getResources().getString(R.string.title_name_ing_busi));
		listHeaderText = (TextView) headerView.findViewById(R.id.type_list_header);
		DebugLog.trace();
		conditionText = getResources().getString(R.string.business_condition);
		// The string resource uses "*" for the phone number and "#" for the date, both replaced
		// here.
		conditionText = conditionText.replace("*", user_phoneNum);
		String oprTime = "";
		if(responseData != null)
		{
			oprTime = responseData.getOprTime();
		}
		// The operation time from the response is preferred; an absent or empty one falls back to
		// the inherited queryDate.
		if (oprTime != null && !oprTime.equals(""))
		{
			conditionText = conditionText.replace("#", DateUtil.dateFormat(oprTime, DateFormats.DISPLAY_PATTERN));
		}
		else
		{
			conditionText = conditionText.replace("#", DateUtil.dateFormat(queryDate, DateFormats.DISPLAY_PATTERN));
		}
		conditionTextView.setText(conditionText);
		businessList = (ArrayList<ExistBusinessRetListBean>) responseData.getExistBusinessList();
		parseBusinessTypes(businessList);
		// visibleRadioButtons is non-empty exactly when at least one type has nodes.
		if (!visibleRadioButtons.isEmpty())
		{
			// The checked tab fills the list below, whichever type it is (the user may hold no basic business).
			adapter = new MyAdapter(this, this, new ArrayList<ExistBusinessNodeBean>());
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
				{
					// Subtracts the header row, e.g. tapping the first business (position 1)
					// selects node 0; the refresh lets getView show or hide action buttons for the
					// new selection.
					selectedPosition = i - 1;
					adapter.notifyDataSetChanged();
				}
			});
			// Replays the listener with the tab checked earlier so that, now that the adapter
			// exists, the checked type's nodes fill the list.
			checkedChangeListener.onCheckedChanged(typeRadioGroup, typeRadioGroup.getCheckedRadioButtonId());
		}
		else
		{
			// No kind of business has nodes, so the list is hidden and the empty layout shown
			// instead.
			this.listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			emptyText.setText(emptyMessage);
		}
		// 分享或者更多
		showShareBtnOrMore(R.drawable.more_menu_separate, 1, null);
		// Share code looked up under the "business" key.
		shareCode = MessageTable.getShareCodes().get("business");
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the activity from the application registry it joined in onCreate; System.gc only
		// requests a collection.
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}

	/**
	 * Binds ExistBusinessNodeBean rows for the shown type, reading the activity's selection state
	 * (selectedTab, type02Index, selectedPosition, selectedRadioId) on every getView call.
	 */
	public static class MyAdapter extends BaseAdapter
	{
		final QueryBusinessActivity	act;

		List<ExistBusinessNodeBean>	nodes;

		private final LayoutInflater inflater;

		/**
		 * Holder of the row being bound; getView sets it before any appendDetail call, which
		 * writes into it.
		 */
		private BusinessItemHolder	holder	= null;

		public MyAdapter(QueryBusinessActivity act, Context context, List nodes)
		{
			super();
			this.act = act;
			inflater = LayoutInflater.from(context);
			this.nodes = nodes;
		}

		/**
		 * 填充数据
		 * 
		 * @param data
		 * @param title
		 */
		private void appendDetail(String data, String title)
		{

			// Writes title plus value into the first of the four detail lines whose text is empty;
			// when all four are taken the value is dropped. getView calls this for order date,
			// start, end and traffic in that order, which sets the top-down order of the lines.
			String insertStr = title + data;
			if (holder.line1.getText().equals(""))
			{
				holder.line1.setText(insertStr);
			}
			else if (holder.line2.getText().equals(""))
			{
				holder.line2.setText(insertStr);
			}
			else if (holder.line3.getText().equals(""))
			{
				holder.line3.setText(insertStr);
			}
			else if (holder.line4.getText().equals(""))
			{
				holder.line4.setText(insertStr);
			}

		}
		
		public final void setNodes(List<ExistBusinessNodeBean> nodes)
		{
			this.nodes = nodes;
		}

		/**
		 * 获取条目数量
		 */
		public int getCount()
		{
			// Row count is the size of the current node list; the empty list given at construction
			// yields zero rows until setNodes.
			return nodes.size();
		}

		/***
		 * 获取相应条数对象
		 */
		public Object getItem(int position)
		{
			// Returns null, and getItemId returns 0; the click listener and action buttons work
			// from positions only.
			return null;
		}

		/**
		 * 获取索引
		 */
		public long getItemId(int position)
		{
			return 0;
		}

		/**
		 * 填充条目数据
		 */
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			if (convertView != null)
			{
				// On reuse the four detail lines are cleared, because appendDetail only fills
				// empty lines and text left from the previous row would push new values down or
				// out.
				holder = (BusinessItemHolder) convertView.getTag();
				holder.line1.setText("");
				holder.line2.setText("");
				holder.line3.setText("");
				holder.line4.setText("");
			}
			else
			{
				holder = new BusinessItemHolder(this);
				convertView = inflater.inflate(R.layout.layout_business_items, null);
				holder.nameText = (TextView) convertView.findViewById(R.id.j_items_name);
				holder.line1 = (TextView) convertView.findViewById(R.id.view_detail_line01);
				holder.line2 = (TextView) convertView.findViewById(R.id.view_detail_line02);
				holder.line3 = (TextView) convertView.findViewById(R.id.view_detail_line03);
				holder.line4 = (TextView) convertView.findViewById(R.id.view_detail_line04);
				holder.actionButton = (Button) convertView.findViewById(R.id.view_action_button_1);
				holder.actionLayout = (RelativeLayout) convertView.findViewById(R.id.view_action_layout_id);
				convertView.setTag(holder);
			}
			// Action button and its layout appear only on the type 02 tab and only for the
			// selected row; on other tabs, or when type02Index is -1, they are hidden.
			if(act.selectedTab == act.type02Index)
			{
				if(position == act.selectedPosition)
				{
					holder.actionButton.setVisibility(View.VISIBLE);
					holder.actionLayout.setVisibility(View.VISIBLE);
				}
				else
				{
					holder.actionButton.setVisibility(View.GONE);
					holder.actionLayout.setVisibility(View.GONE);
				}
			}
			else
			{
				holder.actionButton.setVisibility(View.GONE);
				holder.actionLayout.setVisibility(View.GONE);
			}
			// Blanks fields on the node bean itself, so they stay empty in the shared list: type
			// 02 drops order and end time, type 03 end time, type 04 traffic, and type 01 keeps
			// all fields.
			switch (act.selectedRadioId){
			case R.id.radio_type01:
				break;
			case R.id.radio_type02:
				nodes.get(position).setBusOrderTime("");
				nodes.get(position).setDead_time("");
				break;
			case R.id.radio_type03:
				nodes.get(position).setDead_time("");
				break;
			case R.id.radio_type04:
				nodes.get(position).setBusTraffic("");
				break;
			}
			// On the tab at position 1 of the visible tabs, line2 gets two spaces so appendDetail
			// treats it as taken: with a start and an end time, start goes to line1 and end to
			// line3. Other tabs leave line2 empty for use.
			if (act.selectedTab == 1)
			{
				holder.line2.setText("  ");
			}
			else
			{
				holder.line2.setText("");
			}
			/** 查找各个字段不为空的设置相应的栏位 */
			if(nodes.get(position).getBusOrderTime() !=null && !"".equals(nodes.get(position).getBusOrderTime()))
			{
				appendDetail(nodes.get(position).getBusOrderTime(), act.getResources().getString(R.string.order_date));
			}
			if(nodes.get(position).getStart_time() !=null && !"".equals(nodes.get(position).getStart_time()))
			{
				appendDetail(nodes.get(position).getStart_time(), act.getResources().getString(R.string.bus_start_time));
			}
			if(nodes.get(position).getDead_time() !=null && !"".equals(nodes.get(position).getDead_time()))
			{
				appendDetail(nodes.get(position).getDead_time(), act.getResources().getString(R.string.bus_dead_time));
			}
			if(nodes.get(position).getBusTraffic() !=null && !"".equals(nodes.get(position).getBusTraffic()))
			{
				appendDetail(nodes.get(position).getBusTraffic(), act.getResources().getString(R.string.business_traffic));
			}
			nodes.get(position).getBusOrderTime();
			holder.nameText.setText(nodes.get(position).getBusName());
			// Row backgrounds alternate by adapter position: even positions light, odd dark.
			if (position % 2 == 0)
			{
				
				convertView.setBackgroundResource(R.drawable.comm_listitem_grey_bg_light);
			}
			else 
			{
				convertView.setBackgroundResource(R.drawable.comm_listitem_grey_bg_dark);
			}
			// A new listener per bind carries this row's position, so a recycled view never acts
			// on its previous row.
			holder.actionButton.setOnClickListener(new AdapterButtonClickListener(this, position));
			return convertView;
		}
	}

}
