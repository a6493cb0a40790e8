/*
 * Lists the push messages stored for the current user's phone number in a pull-to-refresh list
 * with paging. loadPushInfos supplies the data in onCreate and again in every onResume, and
 * refreshList hands it to the adapter with pageSize as its limit. The refresh and load-more
 * gestures post delayed tasks that hold this activity. Tapping a row routes by push type to a grid
 * item or to a detail screen.
 */
package com.mivatix.android.mc10086.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.adapter.NewsCentreAdapter;
import com.mivatix.android.mc10086.beans.PushInfo;
import com.mivatix.android.mc10086.tools.BehaviorReporter;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.lanviza.lib.tools.DebugLog;
import com.lanviza.lib.view.xlistview.XListView;
import com.lanviza.lib.view.xlistview.XListViewListener;
import com.mivatix.android.mc10086.tools.AppConstants;

import java.util.List;

/**
 * 消息中心
 * 
 */
public class NewsCentreActivity extends CommonActivity implements XListViewListener {
	private XListView listView;
	List<PushInfo> pushInfos;// 消息数据实体类
	private NewsCentreAdapter adapter;
	private RelativeLayout emptyLayout;
	private TextView emptyText;

	/**
	 * Passed to the adapter as its limit, and also used as the threshold for enabling load-more.
	 */
	int pageSize = 20;

	/**
	 * 加载消息数据
	 */
	final List<PushInfo> loadPushInfos() {
		return BehaviorReporter.queryPushInfos(context, user_phoneNum);
	}

	/**
	 * Besides filling the adapter, this stops both the refresh and the load-more indicators and
	 * stamps the refresh time, so it can end either gesture as well as do the first fill.
	 */
	final void refreshList() {
		// Load-more is enabled only when there are more messages than pageSize. For example, 25
		// messages turn it on, while exactly 20 leave it off.
		if (pushInfos != null && pushInfos.size() > pageSize)
			listView.setLoadMoreEnable(true);
		else
			listView.setLoadMoreEnable(false);
		adapter.setLimit(pageSize);
		adapter.setPushInfos(pushInfos);
		adapter.notifyDataSetChanged();
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.updateRefreshTime();
	}

	/**
	 * 列表项点击事件
	 */
	AdapterView.OnItemClickListener itemClickListener = new PushItemClickListener(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.log("NewsCentreActivity   onCreate");
		setContentViewItem(R.layout.activity_news_centre);
		MC10086Application.getInstance().addActivity(this);
		setPageName("消息中心");
		pushInfos = loadPushInfos();
		listView = (XListView) findViewById(R.id.xlistview);
		listView.setSelector(R.color.transparent);
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		emptyText = (TextView) findViewById(R.id.tab_empty_text);
		// The empty state is chosen once here; onResume recomputes it on each resume.
		if (pushInfos == null || pushInfos.size() <= 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			emptyText.setText("暂无消息");
		}
		listView.setRefreshEnable(true);
		listView.setListViewListener(this);
		listView.setFooterDividersEnabled(true);
		listView.setOnItemClickListener(itemClickListener);
		adapter = new NewsCentreAdapter(context, pushInfos, pageSize);
		listView.setAdapter(adapter);
		// Called after the adapter is attached, so the limit and the load-more state are set
		// before the list first draws.
		refreshList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MC10086Application.getInstance().removeActivity(this);
		System.gc();
	}

	@Override
	public void onLoadMore() {
		// Both gestures wait 1000 ms before their task runs; posting on the list view puts the
		// task on the UI thread.
		listView.postDelayed(new NewsCentreLoadMoreTask(this), 1000);
	}

	@Override
	public void onRefresh() {
		listView.postDelayed(new RefreshTask(this), 1000);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on each resume, including the first one right after onCreate, so the query runs
		// twice on first launch. The adapter check skips the update if no adapter exists yet.
		pushInfos = loadPushInfos();
		if (adapter!=null) {
			adapter.setLimit(pageSize);
			adapter.setPushInfos(pushInfos);
			adapter.notifyDataSetChanged();
			adapter.notifyDataSetInvalidated();			
			// Unlike onCreate, this also hides the empty layout and shows the list again once
			// messages exist.
			boolean empty = pushInfos == null || pushInfos.size() <= 0;
			emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
			listView.setVisibility(empty ? View.GONE : View.VISIBLE);
		}
		DebugLog.log("NewsCentreActivity   onResume");
	}

	/**
	 * 列表项点击事件
	 */
	static class PushItemClickListener implements AdapterView.OnItemClickListener {

		final NewsCentreActivity activity;

		PushItemClickListener(NewsCentreActivity newscentreactivity) {
			activity = newscentreactivity;

		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The list's position is one ahead of the pushInfos index, so position 1 maps to the
			// first message.
			PushInfo pushInfo = activity.pushInfos.get(position - 1);
			// "Rn" opens grid item 810000 and "YM" opens 2801. Only "YM" also marks the message as
			// read, and failures there are just printed. Any other type opens the detail screen,
			// with all the message fields passed as string extras.
			if(pushInfo.getPushType().equals("Rn")){
				activity.requestGridItem(810000, null, null, null, null);
			}else if(pushInfo.getPushType().equals("YM")){
				activity.requestGridItem(2801, null, null, null, null);
				try {
					BehaviorReporter.updatePushInfo(activity.context, AppConstants.PUSH_TABLE, new String[] { "pushHasRead" },new String[] { "true" }, pushInfo.getPushId(), "QG");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				Bundle extra = new Bundle();
				extra.putString("PUSHINFO", pushInfo.getPushInfo());
				extra.putString("PUSHFLAG", pushInfo.getPushFlag());
				extra.putString("PUSHID", pushInfo.getPushId());
				extra.putString("PUSHTYPE", pushInfo.getPushType());
				extra.putString("PUSHTIME", pushInfo.getPushTime());
				extra.putString("PUSHPHONE", pushInfo.getPushPhone());
				ModuleInterface.getInstance().startActivity(activity, MyDetailAndImageNewsCenterActivity.class, extra);
			}
		}
	}
}
