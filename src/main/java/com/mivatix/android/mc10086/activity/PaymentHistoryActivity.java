/*
 * Shows the payment history carried in the launching intent's "ResponseData" extra. onCreate reads
 * a PayCostHistoryRetDataBean and flattens its groups of PayCostHistNodeBean into one list. If
 * that list has nodes, it binds them through MyAdapter to a ListView that is sized by DisplayUtil
 * and disabled; a null bean or missing groups switch to the empty layout instead. MyAdapter turns
 * each node's date, fee and channel code into a recycled row with alternating backgrounds. Each
 * resume posts PaymentHistoryDelayedTask with a 50 ms delay.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.common.sdk.tools.DateUtil;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.userdef.paycosthistory.PayCostHistNodeBean;
import com.mivatix.android.userdef.paycosthistory.PayCostHistoryListBean;
import com.mivatix.android.userdef.paycosthistory.PayCostHistoryRetDataBean;
import com.lanviza.lib.tools.DateFormats;
import com.lanviza.lib.tools.DebugLog;
import com.lanviza.lib.tools.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：交费历史记录
 */
public class PaymentHistoryActivity extends CommonActivity {
	ScrollView scrollView = null;
	private ListView historyList = null;
	private MyAdapter adapter = null;
	private TextView tipText = null;// 提示语

	private RelativeLayout listLayout = null;// 有列表的大布局
	private RelativeLayout emptyLayout = null;// 无历史记录的大布局
	private TextView titleText = null;// 标题
	private Button actionBtn = null;// 按钮

	/**
	 * 点击事件
	 */
	private final View.OnClickListener clickListener = new PaymentHistoryClickListener(
			this);

	/**
	 * 交费记录适配器
	 */
	public class MyAdapter extends BaseAdapter {

		private LayoutInflater inflater = null;// 装载对象
		/**
		 * The same list object the activity passes in; getCount and getView read it on every call.
		 */
		private List<PayCostHistNodeBean> items = null;

		/**
		 * 构造适配器
		 * 
		 * @param context
		 *            上下文
		 * @param billArrList
		 *            交费记录列表
		 */
		public MyAdapter(Context context, List<PayCostHistNodeBean> billArrList) {
			items = billArrList;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so ids cannot tell rows apart.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PaymentHistoryViewHolder hodler = null;
			// A new row inflates payment_history_data and caches its four TextViews in the view
			// tag. A recycled row takes them back from the tag, which avoids repeated findViewById
			// calls.
			if (convertView == null) {
				hodler = new PaymentHistoryViewHolder(this);
				convertView = inflater.inflate(R.layout.payment_history_data,
						null);
				hodler.dateView = (TextView) convertView
						.findViewById(R.id.dateTime);
				hodler.timeView = (TextView) convertView
						.findViewById(R.id.paytime);// 时间
				hodler.feeView = (TextView) convertView
						.findViewById(R.id.payfee);// 缴费
				hodler.wayView = (TextView) convertView
						.findViewById(R.id.payway);// 方式
				convertView.setTag(hodler);
			} else {
				hodler = (PaymentHistoryViewHolder) convertView.getTag();
			}

			// The node's month field carries the raw date-time string, which DateUtil reformats
			// with the DATE_TIME pattern.
			String dataTime = items.get(position).getMonth();
			DebugLog.debug("payment dataTime:" + dataTime);
			String date = DateUtil.dateFormat(dataTime, DateFormats.DATE_TIME);
			// When the formatted text contains a space it is split on every space, and parts 0 and
			// 1 become the date and time, so any further part is dropped. Otherwise the whole
			// text, possibly null, goes to dateView and the time stays blank.
			if (date != null && date.indexOf(" ") != -1) {// 含时间时分开显示日期和时间
				String[] dateTimes = date.split(" ");
				hodler.dateView.setText(dateTimes[0]);// 显示日期
				hodler.timeView.setText(dateTimes[1]);// 显示时间
			} else {
				hodler.dateView.setText(date); // 显示日期
				hodler.timeView.setText("");
			}
			// The fee string is shown exactly as received, with no formatting.
			hodler.feeView.setText(items.get(position).getPayFee());
			/*
			 * （01营业厅，02网上营业厅，03掌上营业厅，04短信营业厅，05手机营业厅，06自助终端，07银行，
			 * 08空中充值，09其他）
			 */
			Map<String, String> typesMap = new HashMap<String, String>();
			// The map is rebuilt for every row. A code outside 01–09, or a null code, gives null
			// from get, which the TextView shows as empty text.
			typesMap.put("01", "营业厅");
			typesMap.put("02", "网上营业厅");
			typesMap.put("03", "掌上营业厅");
			typesMap.put("04", "短信营业厅");
			typesMap.put("05", "手机营业厅");
			typesMap.put("06", "自助终端");
			typesMap.put("07", "银行");
			typesMap.put("08", "空中充值");
			typesMap.put("09", "其他");
			TextView textView = hodler.wayView;
			textView.setText(typesMap.get(items.get(position).getPayWays()));
			// Even positions (0, 2, 4 …) get the white background and odd ones the other, giving
			// alternating stripes.
			if (position % 2 == 0) {
				convertView.setBackgroundResource(R.drawable.list_longbg_white);
			} else {
				convertView.setBackgroundResource(R.drawable.list_longbg);
			}

			return convertView;
		}
	}

	/**
	 * Hides the list layout and shows the empty-history layout. It is used both for a missing
	 * response bean and for a missing or empty group list.
	 */
	private void showNoHistory() {
		DebugLog.debug("-------无交费历史记录-------");
		listLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.info("PaymentHistoryActivity   onCreate");
		DebugLog.trace();
		setContentViewItem(R.layout.payment_history);
		MC10086Application.getInstance().addActivity(this);

		tipText = (TextView) findViewById(R.id.tipText);// 提示语
		listLayout = (RelativeLayout) findViewById(R.id.listLayout);
		emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
		titleText = (TextView) findViewById(R.id.titleText);
		actionBtn = (Button) findViewById(R.id.actionBtn);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		titleText.setText(getResources().getString(
				R.string.inquery_txt_frm_pymnt_txt2));
		actionBtn.setOnClickListener(clickListener);

		// getExtras() is dereferenced directly, so the activity must be started with extras. Only
		// the ResponseData bean itself may be null.
		PayCostHistoryRetDataBean paycostHistObj = (PayCostHistoryRetDataBean) getIntent()
				.getExtras().getSerializable("ResponseData");
		// 返回对象无历史记录
		if (paycostHistObj == null) {
			showNoHistory();
		} else {
			String strTimeText = paycostHistObj.getOprtime();
			// 假如返回查询时间
			if (strTimeText != null && !"".equals(strTimeText)) {
				// In the tip string, "*" becomes user_phoneNum and "#" becomes queryDate formatted
				// with DATE; both come from CommonActivity. Oprtime only decides whether the tip
				// is set at all.
				String showStr = getResources().getString(
						R.string.inquery_setMobile_txt20).replace("*",
						user_phoneNum);
				String newDateStr = DateUtil.dateFormat(queryDate,
						DateFormats.DATE);
				showStr = showStr.replace("#", newDateStr);
				tipText.setText(showStr);
			}

			List<PayCostHistoryListBean> paycostHistList = paycostHistObj
					.getPayCostHistList(); // 中间对象

			List<PayCostHistNodeBean> paymentArrList = new ArrayList<PayCostHistNodeBean>();

			// A null group list counts as size 0, so the check below sends it to the empty layout.
			int size = paycostHistList == null ? 0 : paycostHistList.size();

			// 历史记录为空
			if (paycostHistList == null || size <= 0) {
				showNoHistory();
			} else {
				// Appends each group's nodes in order, e.g. groups of 2 and 3 nodes give 5 rows
				// with the first group's nodes on top.
				for (int i = 0; i < size; i++) {
					List<PayCostHistNodeBean> paycosthistorylist = paycostHistList
							.get(i).getPaycosthistorylist();
					for (int o = 0; o < paycosthistorylist.size(); o++) {
						paymentArrList.add(paycosthistorylist.get(o));
					}
				}
				// When every group is empty nothing is appended, this block is skipped, and
				// neither layout's visibility is changed.
				if (paymentArrList.size() > 0) {
					DebugLog.trace();
					DebugLog.debug("paymentArrList.size():" + paymentArrList.size());
					if (paymentArrList.size() <= 0) {// 无交费历史记录
						DebugLog.debug("该月无交费历史");
						// 显示无历史记录布局
						listLayout.setVisibility(View.GONE);
						emptyLayout.setVisibility(View.VISIBLE);
					} else {// 有交费历史记录
						{
							// 显示有列表布局
							emptyLayout.setVisibility(View.GONE);
							listLayout.setVisibility(View.VISIBLE);
							// The ListView is only looked up and bound when there is at least one
							// row to show.
							historyList = (ListView) findViewById(R.id.historyList);
							adapter = new MyAdapter(this, paymentArrList);
							historyList.setAdapter(adapter);

							/**
							 * 不可点击
							 */
							DisplayUtil.setListViewHeight(historyList);
							// Disabling the list stops rows from reacting to taps.
							historyList.setEnabled(false);
							historyList
									.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
						}
					}
				}
			}
		}
		// Adds the share icon to the header; the share code below is looked up under the "payment"
		// key.
		showShareBtnOrMore(R.drawable.unhead_icon_share, 1, null);
		setPageName(getResources().getString(R.string.unhead_text_payment));// 标题
		shareCode = MessageTable.getShareCodes().get("payment");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MC10086Application.getInstance().removeActivity(this);
		System.gc(); // 提醒系统及时回收

	}

	@Override
	protected void onResume() {
		super.onResume();
		DebugLog.info("PaymentHistoryActivity   onResume");
		// The new Handler is created on the main thread during onResume, so the task runs there 50
		// ms after every resume, including the first one after onCreate.
		new Handler().postDelayed(new PaymentHistoryDelayedTask(this), 50);
	}

}
