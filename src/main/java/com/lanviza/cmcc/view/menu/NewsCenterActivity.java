/*
 * Shows a message center screen with two tabs that share one XListView. Pushed messages are
 * fetched through NewsCenterPresenter and delivered to setQueryData, and notices are fetched once
 * through NewsNoticePresenter and delivered to setNewNoticeData. flagTag records the active tab
 * and decides which adapter, list and saved scroll position each handler uses. The message tab has
 * an edit menu whose select-all, mark and delete actions work on the isCheck and isDisplay flags
 * of msgBulletinList, and changes are written through CommonDbUtils. A defaultPage overlay holding
 * the progress and empty-state views covers the list while loading or when there is nothing to
 * show.
 */
package com.lanviza.cmcc.view.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.menu.newscenter.NewsNoticeBean;
import com.lanviza.cmcc.beans.push.PushMessageInfo;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.util.PageUtil;
import com.lanviza.cmcc.presenter.menu.NewsCenterPresenter;
import com.lanviza.cmcc.presenter.menu.NewsNoticePresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.cmcc.view.ViewCallBackInf;
import com.lanviza.cmcc.view.mine.html5.CommonHtml5Activity;
import com.lanviza.lib.tools.CommonDbUtils;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.lib.view.xlistview.XListView;
import com.lanviza.lib.view.xlistview.XListView.IXListViewListener;
import com.lanviza.lib.view.xlistview.XListView.OnXScrollListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewsCenterActivity extends UIDetailActivity implements
		ViewCallBackInf, ICheckBoxChange, INewsNotice, IXListViewListener,
		OnXScrollListener {
	/**
	 * 消息中心 定义
	 */
	List<PushMessageInfo> listPushInfo = null;
	/**
	 * Cached notices. Null means they were never requested, so switching to the notice tab fetches
	 * them once and afterwards reuses this list, even when it is empty.
	 */
	List<NewsNoticeBean> listNoticeInfo = null;
	private NewsCenterPresenter newsCenterPresenter;
	// listView
	private XListView xlistView;// news_msg
	// 一呼百应业务动态
	private TextView infoTxtBtn;
	private TextView newsCenterTxtBtn;
	/**
	 * itemNum is only the initial row cap handed to the adapter. setQueryData replaces it with
	 * maxItemNum, which is also the row count requested from the presenter.
	 */
	private int itemNum = 20;
	private int maxItemNum = 100;
	private final int NEWS_MSG = 1;
	private final int NEWS_NOTICE = 2;
	/**
	 * Active tab, either NEWS_MSG or NEWS_NOTICE; the screen starts on messages.
	 */
	int flagTag = NEWS_MSG;
	NewsNoticeAdapter noticeAdapter = null;
	NewsCenterAdapter msgAdapter = null;
	private Button msgEditBtn = null;
	/**
	 * First visible row saved per tab when scrolling stops, and restored with setSelection after
	 * each reload of that tab.
	 */
	private int infoCenterId = 0;
	private int newsCenterId = 0;
	// 编辑菜单
	LinearLayout editMeunLay = null;
	private TextView checkAllTxt = null;
	private TextView yetReadTxt = null;
	private TextView deleteMsgTxt = null;
	// 防止重复点击的状态标记
	private boolean checkAllStatus = false;
	private boolean yetReadStatus = false;
	private boolean msgEditStatus = false;
	// defaultPage
	private RelativeLayout defaultPage;
	private View progressPage;
	private View loadError;
	private View noData;
	private TextView nodataMsgTxt;
	/**
	 * Backing list of the message adapter. It is kept as one instance and refilled in place, so
	 * the adapter, the click handler and checkChange all index the same rows.
	 */
	List<PushMessageInfo> msgBulletinList = null;
	/**
	 * ListView点击事件
	 */
	AdapterView.OnItemClickListener myOnItemClickListener = new AdapterView.OnItemClickListener() {

		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {

			if (flagTag == NEWS_MSG) {
				if (editMeunLay.getVisibility() != View.VISIBLE) {
					// List positions are one above the backing index, so position 1 reads element
					// 0.
					PushMessageInfo itemInfo = msgBulletinList.get(arg2 - 1);
					// Type "10" opens a business page by business code. Every other type opens a
					// web page built from detailInfoUrl.
					if (!"10".equals(itemInfo.getNewType())) {
						Bundle args = new Bundle();
						args.putString("msgId", itemInfo.getMsgId());
						args.putString("url", itemInfo.getDetailInfoUrl());
						args.putString("newType", itemInfo.getNewType());
						// Maps the type to a title slot. A type other than 21, 22, 23 or 25 keeps
						// -1, so no pagetitle is added.
						int fistPageTilt = -1;
						switch (itemInfo.getNewType()) {
						case "21":// 功能提醒
							fistPageTilt = 0;
							break;
						case "22":// 营销活动
							fistPageTilt = 1;
							break;
						case "23":// 消息中心
							fistPageTilt = 2;
							break;
						case "25":// 商城单品
							fistPageTilt = 3;
							break;
						}
						switch (fistPageTilt) {
						case 0:
							args.putString("pagetitle", "功能提醒");
							break;
						case 1:
							args.putString("pagetitle", "营销活动");
							break;
						case 2:
							args.putString("pagetitle", "消息中心");
							break;
						case 3:
							args.putString("pagetitle", "商城单品");
							break;
						}
						PageUtil.getInstance().startActivity(mContext,
								CommonHtml5Activity.class, args);
					} else {// 跳转到业务页面，修改之前已读未读状态
						Bundle args = new Bundle();
						// readStatus is written as "0" to the database only when it differs, and
						// this happens before navigating.
						if (!"0".equals(itemInfo.getReadStatus())) {
							itemInfo.setReadStatus("0");
							CommonDbUtils.getInstance(mContext)
									.update(itemInfo, "readStatus");
						}
						PageIntent.getInstent().startIntent(mContext, args,
								itemInfo.getBusinessCode());
					}
				} else {
					// 点击编辑菜单项目事件
					if (msgBulletinList != null && msgBulletinList.size() > 0) {
						PushMessageInfo item = msgBulletinList.get(arg2 - 1);
						checkChange(arg2 - 1, !item.isCheck);
						if (flagTag != NEWS_MSG) {
							if (noticeAdapter != null) {
								noticeAdapter.notifyDataSetChanged();
							}
						} else if (msgAdapter != null) {
							msgAdapter.notifyDataSetChanged();
						}
					}
				}
			} else {
				// On the notice tab every row opens its actionUrl with a fixed title; this tab has
				// no edit mode.
				NewsNoticeBean itemInfo = listNoticeInfo.get(arg2 - 1);
				Bundle args = new Bundle();
				args.putString("msgId", itemInfo.getInfoId());
				args.putString("newType", itemInfo.getNewType());
				args.putString("url", itemInfo.getActionUrl());
				args.putString("pagetitle", "移动公告");
				PageUtil.getInstance().startActivity(mContext,
						CommonHtml5Activity.class, args);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentViewItem(R.layout.news_center);
		// The presenter reports back to this activity through ViewCallBackInf, and it must exist
		// before onResume calls getData.
		newsCenterPresenter = new NewsCenterPresenter(this);
		initPageTitle();
	}

	private void initPageTitle() {
		setPageName("消息中心");
		msgEditBtn = (Button) findViewById(R.id.text_right);
		msgEditBtn.setVisibility(View.VISIBLE);
		msgEditBtn.setBackgroundResource(R.drawable.bg_h5_share);
		msgEditBtn.setOnClickListener(this);
		defaultPage = (RelativeLayout) findViewById(R.id.default_page);
		progressPage = findViewById(R.id.progress_page);
		loadError = findViewById(R.id.load_page_error);
		noData = findViewById(R.id.no_data);
		nodataMsgTxt = (TextView) findViewById(R.id.txt_msg);
		// 默认显示消息中心信息
		infoTxtBtn = (TextView) findViewById(R.id.per_txt_btn);
		newsCenterTxtBtn = (TextView) findViewById(R.id.bus_txt_btn);
		xlistView = (XListView) findViewById(R.id.news_list);
		infoTxtBtn.setOnClickListener(this);
		newsCenterTxtBtn.setOnClickListener(this);
		// Pull refresh is switched on here and off again below, and pull load stays off. onRefresh
		// and onLoadMore are empty, so the list reloads only through getData.
		xlistView.setPullRefreshEnable(true);
		xlistView.setXListViewListener(this);
		xlistView.setFooterDividersEnabled(true);
		xlistView.setOnItemClickListener(myOnItemClickListener);
		xlistView.setPullLoadEnable(false);
		xlistView.setPullRefreshEnable(false);
		xlistView.setOnScrollListener(this);
		// 编辑菜单
		editMeunLay = (LinearLayout) findViewById(R.id.news_edit_menu);
		checkAllTxt = (TextView) findViewById(R.id.check_all_txt);// 是否全选
		checkAllTxt.setOnClickListener(this);// 全选事件处理
		yetReadTxt = (TextView) findViewById(R.id.yet_read_txt);// 设置为已读
		yetReadTxt.setOnClickListener(this);// 设置为已读
		deleteMsgTxt = (TextView) findViewById(R.id.delete_msg_txt);// 删除
		deleteMsgTxt.setOnClickListener(this);// 删除事件处理
		// 初始化消息数据
		msgBulletinList = new ArrayList<PushMessageInfo>();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Messages are re-queried on every resume, so changes made on the detail pages show up.
		// The notice tab only redraws its cached list.
		if (flagTag == NEWS_MSG) {
			getData(flagTag, false, maxItemNum);
		} else if (noticeAdapter != null) {
			noticeAdapter.notifyDataSetChanged();
		}
		showPage();
	}

	/**
	 * 视图点击事件
	 */
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.text_right:// 编辑
			// Editing is ignored while the list is hidden, as happens in the empty and failure
			// states.
			if (msgEditStatus == true || xlistView.getVisibility() == View.GONE) {
				return;
			}
			msgEditStatus = true;// 防止重复点击
			// The button toggles the menu. Checkboxes appear or hide by setting isDisplay on every
			// row, which the adapter reads in getView.
			if (editMeunLay.getVisibility() != View.GONE) {
				editMeunLay.setVisibility(View.GONE);
				if (msgBulletinList != null && msgBulletinList.size() > 0) {
					for (PushMessageInfo itemInfo : msgBulletinList) {
						itemInfo.isDisplay = false;
					}
					if (flagTag != NEWS_MSG) {
						if (noticeAdapter != null) {
							noticeAdapter.notifyDataSetChanged();
							msgEditStatus = false;
						}
					} else if (msgAdapter != null) {
						msgAdapter.notifyDataSetChanged();
						msgEditStatus = false;
					}
				}
			} else {
				editMeunLay.setVisibility(View.VISIBLE);
				if (msgBulletinList != null && msgBulletinList.size() > 0) {
					for (PushMessageInfo itemInfo : msgBulletinList) {
						itemInfo.isDisplay = true;
					}
					if (flagTag != NEWS_MSG) {
						if (noticeAdapter != null) {
							noticeAdapter.notifyDataSetChanged();
							msgEditStatus = false;
						}
					} else if (msgAdapter != null) {
						msgAdapter.notifyDataSetChanged();
						msgEditStatus = false;
					}
					// Entering edit mode resets the label to "全选", the text that check_all_txt
					// reads to decide its direction.
					checkAllTxt.setText("全选");
				}
			}
			// Cleared in every case, so the guard cannot stay set when the list is empty or no
			// adapter exists.
			msgEditStatus = false;
			break;
		case R.id.bus_txt_btn:
			// 显示一呼百应业务动态
			flagTag = NEWS_MSG;
			infoTxtBtn.setTextColor(getResources().getColor(R.color.white));
			infoTxtBtn.setBackgroundResource(R.drawable.category_bg);
			newsCenterTxtBtn.setBackgroundResource(R.drawable.category_bg_2);
			newsCenterTxtBtn.setTextColor(getResources().getColor(
					R.color.newsCategoryBtnTxt));
			msgEditBtn.setVisibility(View.VISIBLE);
			// Switching back to messages always re-queries maxItemNum rows.
			getData(flagTag, false, maxItemNum);
			break;
		case R.id.per_txt_btn:
			// 显示通知公告
			flagTag = NEWS_NOTICE;
			infoTxtBtn.setBackgroundResource(R.drawable.category_bg_2);
			infoTxtBtn.setTextColor(getResources().getColor(
					R.color.newsCategoryBtnTxt));
			newsCenterTxtBtn.setBackgroundResource(R.drawable.category_bg);
			newsCenterTxtBtn.setTextColor(getResources().getColor(
					R.color.white));
			msgEditBtn.setVisibility(View.GONE);
			editMeunLay.setVisibility(View.GONE);
			// A null cache means the notices were never requested. An empty cached list shows the
			// empty message without fetching again.
			if (listNoticeInfo != null) {
				if (listNoticeInfo.size() > 0) {
					showNewsNoticeData();
				} else {
					onFailureShowPage("", getString(R.string.mms_empty));
				}
			} else {
				getNewsNoticeInfo();
			}
			break;
		case R.id.check_all_txt:// 全选/反选-编辑菜单
			if (checkAllStatus == true) {
				return;
			}
			checkAllStatus = true;
			if (editMeunLay.getVisibility() == View.VISIBLE) {
				if (msgBulletinList != null && msgBulletinList.size() > 0) {
					// The current label picks the direction. "全选" checks all rows and switches the
					// label; any other text unchecks all rows.
					if ("全选".equals(checkAllTxt.getText())) {
						for (PushMessageInfo item : msgBulletinList) {
							item.isCheck = true;
						}
						checkAllTxt.setText("取消全选");
					} else {
						for (PushMessageInfo item : msgBulletinList) {
							item.isCheck = false;
						}
						checkAllTxt.setText("全选");
					}
					if (flagTag != NEWS_MSG) {
						if (noticeAdapter != null) {
							noticeAdapter.notifyDataSetChanged();
							checkAllStatus = false;
						}
					} else if (msgAdapter != null) {
						msgAdapter.notifyDataSetChanged();
						checkAllStatus = false;
					}
				}
			}
			checkAllStatus = false;
			break;
		case R.id.yet_read_txt:// 设为已读-编辑菜单
			if (yetReadStatus == true) {
				return;
			}
			yetReadStatus = true;
			// Checked rows get readStatus "0", each one written to the database on its own. Rows
			// already at "0" are skipped.
			if (editMeunLay.getVisibility() == View.VISIBLE) {
				if (msgBulletinList != null && msgBulletinList.size() > 0) {
					for (PushMessageInfo item : msgBulletinList) {
						if (item.isCheck) {
							if (!"0".equals(item.getReadStatus())) {
								item.setReadStatus("0");
								CommonDbUtils.getInstance(mContext).update(item,
										"readStatus");
							}
						}
					}
				}
				if (flagTag != NEWS_MSG) {
					if (noticeAdapter != null) {
						noticeAdapter.notifyDataSetChanged();
						noticeAdapter.notifyDataSetInvalidated();
						yetReadStatus = false;
					}
				} else if (msgAdapter != null) {
					msgAdapter.notifyDataSetChanged();
					msgAdapter.notifyDataSetInvalidated();
					yetReadStatus = false;
				}
			}
			break;
		case R.id.delete_msg_txt:// 删除-编辑菜单
			if (editMeunLay.getVisibility() == View.VISIBLE) {
				if (msgBulletinList == null) {
					return;
				}
				// Removing through the iterator keeps the loop valid while deleting. Each checked
				// row is deleted from the database and from the shared list, so after the notify
				// the adapter shows only the remaining rows.
				Iterator<PushMessageInfo> it = msgBulletinList.iterator();
				while (it.hasNext()) {
					PushMessageInfo item = it.next();
					if (item.isCheck) {
						CommonDbUtils.getInstance(mContext).delete(item);
						it.remove();
					}
				}
				if (flagTag != NEWS_MSG) {
					if (noticeAdapter != null) {
						noticeAdapter.notifyDataSetChanged();
					}
				} else if (msgAdapter != null) {
					msgAdapter.notifyDataSetChanged();
				}
			}
			break;
		}
	}

	/**
	 * 显示通知公告信息
	 */
	private void getNewsNoticeInfo() {
		defaultPage.setVisibility(View.VISIBLE);
		progressPage.setVisibility(View.VISIBLE);
		noData.setVisibility(View.GONE);
		// The presenter answers through setNewNoticeData or through the failure callbacks.
		new NewsNoticePresenter(this, this).getNewsNoticeList();
	}

	public void setNewNoticeData(List<NewsNoticeBean> list) {
		// A fresh list replaces the cache, so even an empty reply marks the notices as fetched.
		listNoticeInfo = new ArrayList<NewsNoticeBean>();
		if (list != null && list.size() > 0) {
			for (NewsNoticeBean itemInfo : list) {
				listNoticeInfo.add(itemInfo);
			}
			// The list is rendered only if the notice tab is still active, so a late reply does
			// not replace the message list.
			if (flagTag == NEWS_NOTICE) {
				showNewsNoticeData();
			}
		} else {
			if (flagTag == NEWS_NOTICE) {
				onFailureShowPage("", getString(R.string.mms_empty));
			}
		}
	}

	private void showNewsNoticeData() {
		// The adapter is reused and only its data is swapped. The list view's adapter is set every
		// time because the message tab may have replaced it.
		if (noticeAdapter != null) {
			noticeAdapter.setListNewsNotice(listNoticeInfo);
		} else {
			noticeAdapter = new NewsNoticeAdapter(mContext, listNoticeInfo);
		}
		xlistView.setAdapter(noticeAdapter);
		noticeAdapter.notifyDataSetChanged();
		noticeAdapter.notifyDataSetInvalidated();
		xlistView.setVisibility(View.VISIBLE);
		// Restores the row that onScrollStateChanged saved for this tab.
		xlistView.setSelection(newsCenterId);
		progressPage.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
		defaultPage.setVisibility(View.GONE);
	}

	/**
	 * 查询推送信息
	 */
	private void getData(int newType, boolean flag, int vlaue) {
		// Passing true refreshes without overlays. Every call here passes false, so the progress
		// overlay covers the list until a reply arrives.
		if (flag) {
			defaultPage.setVisibility(View.GONE);
			progressPage.setVisibility(View.GONE);
			noData.setVisibility(View.GONE);
		} else {
			defaultPage.setVisibility(View.VISIBLE);
			progressPage.setVisibility(View.VISIBLE);
			noData.setVisibility(View.GONE);
		}
		// The stored system_date preference goes to the presenter together with the tab and the
		// row count.
		String sysTime = SharedDbUitls.getInstance(mContext).getPreString(
				"system_date");
		newsCenterPresenter.getQueryData(newType, vlaue, sysTime);
	}

	public void onRefresh() {
	}

	public void onLoadMore() {
	}

	public void setQueryData(Object obj) {
		// A null result changes nothing and leaves the progress overlay in place.
		listPushInfo = (List<PushMessageInfo>) obj;
		if (listPushInfo != null) {
			progressPage.setVisibility(View.GONE);
			noData.setVisibility(View.GONE);
			// Each reload hides the edit menu. The shared list is cleared and refilled in place
			// rather than replaced.
			editMeunLay.setVisibility(View.GONE);
			msgBulletinList.clear();
			if (listPushInfo.size() > 0) {
				for (PushMessageInfo itemInfo : listPushInfo) {
					msgBulletinList.add(itemInfo);
				}
				if (msgAdapter != null) {
					// 添加数据源
					msgAdapter.setlistPushInfo(msgBulletinList);
				} else {
					msgAdapter = new NewsCenterAdapter(mContext,
							msgBulletinList, itemNum);
					msgAdapter.setCheckBoxListen(this);
				}
				xlistView.setAdapter(msgAdapter);
				// The adapter was built with itemNum 20, but the cap is raised to maxItemNum here.
				// With 150 rows, getCount therefore returns 100.
				msgAdapter.setItemNum(maxItemNum);
				msgAdapter.notifyDataSetChanged();
				msgAdapter.notifyDataSetInvalidated();
				xlistView.stopLoadMore();
				xlistView.stopRefresh();
				xlistView.setVisibility(View.VISIBLE);
				xlistView.setSelection(infoCenterId);
				defaultPage.setVisibility(View.GONE);
			} else {
				// An empty result hides the list and shows the no-data view inside the overlay,
				// which stays visible.
				xlistView.setVisibility(View.GONE);
				noData.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Shows msg in the no-data view in place of the list and turns off pull load.
	 */
	public void onHttpFailure(String msgId, String msg) {
		progressPage.setVisibility(View.GONE);
		xlistView.setVisibility(View.GONE);
		xlistView.setPullLoadEnable(false);
		noData.setVisibility(View.VISIBLE);
		nodataMsgTxt.setText(msg);
	}

	public void onFailureShowDialog(String msgId, String msg) {
	}

	/**
	 * Called here with an empty id when the notice list is empty, so the empty-state text appears
	 * instead of the list.
	 */
	public void onFailureShowPage(String msgId, String msg) {
		progressPage.setVisibility(View.GONE);
		noData.setVisibility(View.VISIBLE);
		nodataMsgTxt.setText(msg);
		xlistView.setPullLoadEnable(false);
		xlistView.setVisibility(View.GONE);
	}

	/**
	 * XListView事件处理
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			break;
		// Only the idle state saves the first visible position, into the slot of the active tab.
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			if (flagTag == NEWS_MSG) {
				infoCenterId = xlistView.getFirstVisiblePosition();
			} else {
				newsCenterId = xlistView.getFirstVisiblePosition();
			}
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			break;
		}
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	public void onXScrolling(View view) {
	}

	// 复选框事件监听 position
	public void checkChange(int position, boolean isCheck) {
		// Called from both the row click handler and each adapter checkbox, with a backing index.
		// Unchecking any row resets the label to "全选".
		if (checkAllTxt != null && checkAllTxt.getVisibility() == View.VISIBLE) {
			if (!isCheck) {// 未选中
				if (!"全选".equals(checkAllTxt.getText())) {
					checkAllTxt.setText("全选");
				}
			}
			msgBulletinList.get(position).isCheck = isCheck;
			// 是否全选
			int checkAllNum = 0;
			// Counts checked rows from the start and stops at the first unchecked one, so the
			// label becomes "取消全选" only when all rows are checked. For example, with three rows
			// all checked the count reaches 3 and matches the size.
			for (int i = 0; i < msgBulletinList.size(); i++) {
				PushMessageInfo item = msgBulletinList.get(i);
				if (item.isCheck) {
					checkAllNum++;
					if (checkAllNum == msgBulletinList.size()) {
						checkAllTxt.setText("取消全选");
					}
				} else {
					break;
				}
			}
			xlistView.getChildAt(position);
		}
	}

}
