/*
 * Lists lottery activities from the serialized list response carried in the intent extras.
 * refreshList builds or reuses the adapter, or shows the empty message when there is nothing to
 * show. Tapping an item sends a detail request (code 105) with that item's proId and activeId and
 * a LuckDrawItemDetailCallback bound to the item. A result for request code 0 re-sends the list
 * query (107) with LuckDrawListRefreshCallback, whatever the result code.
 */
package com.mivatix.android.mc10086.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.adapter.LuckDrawListAdapter;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.userdef.luckdrawdetail.LuckDrawDetailEnterInfoBean;
import com.mivatix.android.userdef.luckdrawlist.LuckDrawListEnterInfoBean;
import com.mivatix.android.userdef.luckdrawlist.LuckDrawListItemBean;
import com.mivatix.android.userdef.luckdrawlist.LuckDrawListRetDataBean;
import com.lanviza.lib.tools.DisplayUtil;

/**
 * 抽奖列表页面
 * 
 */

public class LuckDrawListActivity extends CommonActivity {

	/** 抽奖活动列表 */
	LuckDrawListRetDataBean listData;
	/** 抽奖活动列表 */
	private ListView listView = null;
	/** 列表的适配器 */
	private LuckDrawListAdapter adapter = null;

	

	/** 空显示布局 */
	private RelativeLayout emptyLayout = null;
	/** 空显示文本 */
	private TextView emptyText = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentViewItem(R.layout.activity_luck_draw_list);

		MC10086Application.getInstance().addActivity(this);

		super.setPageName(getString(R.string.mc_title_luck_draw_list));

		super.setShareBtnResume(this, getString(R.string.mc_title_luck_draw));
		super.showShareBtnOrMore(R.drawable.share, 1, null);
		super.shareCode = MessageTable.getShareCodes().get(
				"luck_draw");

		listView = (ListView) findViewById(R.id.common_list);

		emptyLayout = (RelativeLayout) findViewById(R.id.common_empty_layout);
		emptyText = (TextView) findViewById(R.id.common_empty_text);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// getExtras() must be non-null; a missing ResponseData leaves listData null, which
		// refreshList treats as an empty list.
		listData = (LuckDrawListRetDataBean) bundle
				.getSerializable("ResponseData");

		// Runs before the click listener is set; the listener only reads listData when the user
		// taps an item.
		refreshList();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Taps only arrive when refreshList has set an adapter, which needs a non-empty
				// list, so listData is non-null here; a null entry at the tapped position is
				// skipped.
				if (listData.getLuckDrawList().get(position) == null) {
					return;
				}

				LuckDrawListItemBean itemData = listData.getLuckDrawList().get(
						position);

				LuckDrawItemDetailCallback detailCallback = new LuckDrawItemDetailCallback(
						LuckDrawListActivity.this, itemData);

				LuckDrawDetailEnterInfoBean enterInfo = new LuckDrawDetailEnterInfoBean();
				enterInfo.setCodeValue(105);
				enterInfo.setCity_code(loc_city);
				enterInfo.setProvince_code(provinceid);
				enterInfo.setClientVersion(DisplayUtil
						.getClientVersion(LuckDrawListActivity.this));
				enterInfo.setSysType(DisplayUtil
						.getSysType(LuckDrawListActivity.this));
				enterInfo.setScreenType(DisplayUtil
						.getScreenType(LuckDrawListActivity.this));
				enterInfo.setPhoneNum(user_phoneNum);
				enterInfo.setProId(itemData.getProId());
				enterInfo.setActiveId(itemData.getActiveId());
				requestGridItem(105, enterInfo,
						null, LuckDrawListActivity.class, detailCallback);

			}
		});
	}

	/** 刷新列表 */
	final void refreshList() {
		if (listData != null && listData.getLuckDrawList() != null
				&& listData.getLuckDrawList().size() > 0) {
			// The adapter is created once; later calls give it the new list and notify it so the
			// same ListView redraws.
			if (adapter == null) {
				adapter = new LuckDrawListAdapter(this,
						listData.getLuckDrawList());
				listView.setAdapter(adapter);
			} else {
				adapter.setItems(listData.getLuckDrawList());
				adapter.notifyDataSetChanged();
			}
		} else {
			// A null, missing or zero-length list shows the empty layout and its message instead
			// of items.
			emptyLayout.setVisibility(View.VISIBLE);
			emptyText.setText(getResources().getString(
					R.string.luck_draw_list_empty));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			// Any return for request code 0 sends a fresh list query, whatever resultCode is.
			LuckDrawListRefreshCallback refreshCallback = new LuckDrawListRefreshCallback(
					LuckDrawListActivity.this);

			LuckDrawListEnterInfoBean enterInfo = new LuckDrawListEnterInfoBean();
			enterInfo.setCodeValue(107);
			enterInfo.setCity_code(loc_city);
			enterInfo.setProvince_code(provinceid);
			enterInfo.setClientVersion(DisplayUtil
					.getClientVersion((Context) LuckDrawListActivity.this));
			enterInfo.setSysType(DisplayUtil
					.getSysType(LuckDrawListActivity.this));
			enterInfo.setScreenType(DisplayUtil
					.getScreenType(LuckDrawListActivity.this));
			enterInfo.setPhoneNum(user_phoneNum);
			requestGridItem(107, enterInfo, null,
					LuckDrawListActivity.class, refreshCallback);
			break;
		default:
			break;
		}
		// The base class still receives every result after the list query is sent.
		super.onActivityResult(requestCode, resultCode, data);
	}

}
