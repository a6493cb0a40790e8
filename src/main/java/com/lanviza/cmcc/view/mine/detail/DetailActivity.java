/*
 * Shows one category of a phone bill's itemised detail records in a paged list, with the user's
 * number, brand, card type, home area and billing cycle in a header. onCreate reads the category
 * code, page name, year and month from the intent extras, builds the views, then creates a
 * DetailPresenter and asks it for the first load. The presenter reports back through the DetailInf
 * methods: a set…List callback per category, isLoadMore after each page, and the failure
 * callbacks. Each category has its own adapter, created on the first page and appended to on later
 * pages. A scroll listener and a Handler share lvIndext and isScroll to show and hide a
 * back-to-top button.
 */
package com.lanviza.cmcc.view.mine.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.mine.detial.DetailResNewBean;
import com.lanviza.cmcc.beans.mine.detial.DetailTmemRecordBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.util.DefaultData;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.mine.detail.DetailPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.tools.Constant;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.lib.view.DefaultView;
import com.lanviza.lib.view.xlistview.XListView;
import com.lanviza.lib.view.xlistview.XListView.IXListViewListener;
import com.lanviza.sdk.lisiteners.OnLoginWindowDismissListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.List;

/**
 * Description 详单页面的Activity
 */
public class DetailActivity extends UIDetailActivity implements DetailInf, IXListViewListener
{
	/**
	 * Kept after onCreate because showNoDatas reads the page name from it again each time it runs.
	 */
	private Bundle bundle;
	XListView listView = null;
	private DetailListOfMealAdapter mealAdapter = null;// 套餐使用费-----列表适配器
	private DetailListOfCallAdapter callAdapter = null;// 语音通信----列表适配器
	private DetailListOfMessageAdapter messageAdapter = null;// 彩信短信----列表适配器
	private DetailListOfGprsAdapter gprsAdapter = null;// 上网流量---列表适配器
	private DetailListOfAddServiceAdapter addServiceAdapter = null;// 增值业务-----列表适配器
	private DetailListOfOtherAdapter otherAdapter = null;// 其他费用-----列表适配器
	private DetailListOfChargesAdapter chargesAdapter = null;// 代收费用----列表适配器
	/**
	 * Last visible row position, recorded when a touch scroll starts and compared against the
	 * position once scrolling stops.
	 */
	int lvIndext = 0;
	ImageView toTop = null;
	/**
	 * True from a back-to-top tap until the handler's delayed message one second later, so the
	 * button is not toggled by the programmatic scroll.
	 */
	boolean isScroll = false;
	Handler handler = null;

	private DefaultView defaultView;

	private String detailType = null;
	private int currentYear = 0;
	private int currentMouth = 0;

	private TextView telNumTxt = null;// 电话号码
	private TextView brandTxt = null;// 品牌
	private TextView cardTypeTxt = null;// 卡类型
	private TextView belongTxt = null;// 归属地
	private TextView zhangqiriTxt = null;// 账期
	DetailPresenter detailPresenter = null;
	private RelativeLayout detail_content = null;
	private LinearLayout detail_head = null;

	/**
	 * Last call-list response, reused by onStartTo to carry every loaded call record to the filter
	 * screen.
	 */
	private DetailResNewBean myresBean = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before init, because init looks up every view with findViewById.
		setContentViewItem(R.layout.detail_list);

		bundle = getIntent().getExtras();
		detailType = bundle.getString(Constant.DETAILTYPE);

		setPageName(bundle.getString(Constant.DETAILPAGENAME));

		// Month and year default to 0 when the extras lack them; both are exposed to the presenter
		// through getCurrentMouth and getCurrentYear.
		currentMouth = bundle.getInt(Constant.DETAILCURRENTMOUTH, 0);
		currentYear = bundle.getInt(Constant.DETAILCURRENTYEAR, 0);

		// init must run before the presenter is created, since its callbacks write to listView,
		// zhangqiriTxt and the header views.
		init();

		detailPresenter = new DetailPresenter(this, this);
		// Initial request with arguments 1 and 200; the same call is repeated after a successful
		// re-login in onFailureShowDialog.
		detailPresenter.getDetailList(1, 200);

	}

	/** 初始化控件 */
	private void init()
	{
		listView = (XListView) findViewById(R.id.recode_list);
		// Registers this activity so pulling past the end calls onLoadMore, which defers to the
		// presenter.
		listView.setXListViewListener(this);
		listView.setPullRefreshEnable(false);// 不允许下拉刷新
		listView.setPullLoadEnable(true);// 需要加载更多
		detail_content = (RelativeLayout) findViewById(R.id.detail_content);
		detail_head = (LinearLayout) findViewById(R.id.detail_head);
		listView.setOnScrollListener(new OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(AbsListView arg0, int arg1)
			{
				switch (arg1)
				{
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 手指开始滑动时
					lvIndext = arg0.getLastVisiblePosition(); // 记录当前的位置
					break;
				case OnScrollListener.SCROLL_STATE_IDLE:// 不滚动时调用
				{
					// Skipped while a back-to-top scroll runs, so the animation cannot re-show the
					// button it is about to hide.
					if (!isScroll)
					{
						int lv = arg0.getLastVisiblePosition();
						// Positive only when the list moved up. Example: touch starts with row 40
						// last visible and stops with row 35, so s = 5 and the button shows;
						// scrolling down from 40 to 45 gives s = -5 and hides it.
						int s = lvIndext - lv;
						if (s > 1)
						{
							toTop.setVisibility(View.VISIBLE);
						}
						else
						{
							toTop.setVisibility(View.INVISIBLE);
						}
					}
				}
					break;
				case OnScrollListener.SCROLL_STATE_FLING:// 惯性滚动
					break;
				default:
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
			{

			}
		});
		// Assigned after the scroll listener is registered; that is enough because the listener
		// only reads toTop once scrolling happens.
		toTop = (ImageView) findViewById(R.id.top);
		toTop.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				isScroll = true;
				// Posts what message 0 to the handler; one second later it clears isScroll and
				// hides the button. The handler is assigned later in init, which finishes before
				// any tap can arrive.
				handler.sendEmptyMessageDelayed(0, 1000);
				// 两种情况都平滑滚动到顶部
				if (listView.getSelectedItemPosition() > 20)
				{
					listView.smoothScrollToPosition(0);
				}
				else
				{
					listView.smoothScrollToPosition(0);
				}
			}
		});

		// 滚动到顶部一秒后隐藏“回到顶部”按钮
		handler = new Handler()
		{
			// Created with no Looper argument on the UI thread during onCreate, so this runs on
			// the UI thread and may touch views.
			public void handleMessage(android.os.Message msg)
			{
				super.handleMessage(msg);
				isScroll = false;
				toTop.setVisibility(View.INVISIBLE);
			};
		};

		telNumTxt = (TextView) findViewById(R.id.pay_phonenum);// 电话号码
		brandTxt = (TextView) findViewById(R.id.pay_brand);// 品牌
		cardTypeTxt = (TextView) findViewById(R.id.pay_cardtype);// 卡类型
		belongTxt = (TextView) findViewById(R.id.pay_area);// 归属地
		zhangqiriTxt = (TextView) findViewById(R.id.zhangqiri);// 账期

		telNumTxt.setText(AppConfig.userPhoneNo);
		// Brand and user level are stored as codes in AppConfig and converted to display text
		// through the DefaultData lookups.
		brandTxt.setText(DefaultData.getUserType().get(AppConfig.brand));
		cardTypeTxt.setText(DefaultData.getUserLevel().get(AppConfig.userLevel));

		// When the default-province string already contains the city name, only the city is shown;
		// otherwise the province name is put in front of it.
		if (getString(R.string.default_province).contains(AppConfig.logincityName))
		{
			belongTxt.setText(AppConfig.logincityName);
		}
		else
		{
			belongTxt.setText(AppConfig.loginprovinceName + AppConfig.logincityName);
		}
	}

	@Override
	public int getCurrentMouth()
	{
		return currentMouth;
	}

	@Override
	public int getCurrentYear()
	{
		return currentYear;
	}

	@Override
	public String getDetailllType()
	{
		return detailType;
	}

	@Override
	public void setFixedExpList(DetailResNewBean mealBean)
	{
		// An empty or null page shows the "no records" view instead. The billing-cycle text
		// changes only when both start and end dates are present.
		if (mealBean != null && mealBean.getFixedExpList() != null && mealBean.getFixedExpList().size() > 0)
		{
			if (mealBean.getBillCycleStartDate() != null && mealBean.getBillCycleEndDate() != null)
			{
				zhangqiriTxt.setText(getResources().getString(R.string.detail_time)
						+ mealBean.getBillCycleStartDate() + getResources().getString(R.string.detail_to)
						+ mealBean.getBillCycleEndDate());
			}

			// The first non-empty page creates the adapter and attaches it; later pages (from
			// load-more) are appended to the list the adapter already holds.
			if (mealAdapter == null)
			{
				mealAdapter = new DetailListOfMealAdapter(this, mealBean.getFixedExpList());
				listView.setAdapter(mealAdapter);
			}
			else
			{
				List<DetailTmemRecordBean> tempList = mealAdapter.getListData();
				if (tempList != null && tempList.size() > 0)
				{
					// New rows are added only when the held list is non-empty; setList is still
					// called with that list afterwards.
					tempList.addAll(mealBean.getFixedExpList());
				}
				mealAdapter.setList(tempList);
			}

			// Page counters are copied from the presenter after every load so the adapter knows
			// which page it is on and how many pages there are.
			mealAdapter.setCurrentPage(detailPresenter.getCurrentPage());
			mealAdapter.setNumOfPage(detailPresenter.getNumOfPage());

			mealAdapter.notifyDataSetChanged();

			showPage();
		}
		else
		{
			showNoDatas();
		}
	}

	@Override
	public void setCallList(DetailResNewBean callBean)
	{
		if (callBean != null && callBean.getCallList() != null && callBean.getCallList().size() > 0)
		{
			if (callBean.getBillCycleStartDate() != null && callBean.getBillCycleEndDate() != null)
			{
				zhangqiriTxt.setText(getResources().getString(R.string.detail_time)
						+ callBean.getBillCycleStartDate() + getResources().getString(R.string.detail_to)
						+ callBean.getBillCycleEndDate());
			}
			// Stored so onStartTo has a response bean to fill with all loaded call rows.
			myresBean = callBean;
			if (callAdapter == null)
			{
				callAdapter = new DetailListOfCallAdapter(this, callBean.getCallList());
				listView.setAdapter(callAdapter);
			}
			else
			{
				List<DetailTmemRecordBean> tempList = callAdapter.getListData();
				if (tempList != null && tempList.size() > 0)
				{
					tempList.addAll(callBean.getCallList());
					// Unlike the meal, traffic, value-added, charges and other-fee callbacks,
					// setList here runs only when the held list is non-empty.
					callAdapter.setList(tempList);
				}
			}
			callAdapter.setCurrentPage(detailPresenter.getCurrentPage());
			callAdapter.setNumOfPage(detailPresenter.getNumOfPage());

			callAdapter.notifyDataSetChanged();

			showPage();
		}
		else
		{
			showNoDatas();
		}
	}

	/** 带上已加载的通话记录跳转到详单筛选页面 */
	final void onStartTo()
	{
		// Reads callAdapter, which exists once a call page has arrived; this method runs only from
		// the filter button that isLoadMore installs.
		List<DetailTmemRecordBean> tempList = callAdapter.getListData();
		if (tempList != null && tempList.size() > 0)
		{
			Bundle b = new Bundle();
			// Replaces the bean's call list with every accumulated row so the filter screen sees
			// all pages loaded so far, not just the last one.
			myresBean.setCallList(tempList);
			// putSerializable requires DetailResNewBean to be Serializable; DetailFilterActivity
			// reads it back under the "alldata" key.
			b.putSerializable("alldata", myresBean);
			Intent intent2para = new Intent(this, DetailFilterActivity.class);
			intent2para.putExtras(b);
			startActivity(intent2para);
		}
	}

	@Override
	public void setMessageList(DetailResNewBean messageBean)
	{
		if (messageBean != null && messageBean.getMessageList() != null && messageBean.getMessageList().size() > 0)
		{
			if (messageBean.getBillCycleStartDate() != null && messageBean.getBillCycleEndDate() != null)
			{
				zhangqiriTxt.setText(getResources().getString(R.string.detail_time)
						+ messageBean.getBillCycleStartDate() + getResources().getString(R.string.detail_to)
						+ messageBean.getBillCycleEndDate());
			}
			if (messageAdapter == null)
			{
				messageAdapter = new DetailListOfMessageAdapter(this, messageBean.getMessageList());
				listView.setAdapter(messageAdapter);
			}
			else
			{
				List<DetailTmemRecordBean> tempList = messageAdapter.getListData();
				if (tempList != null && tempList.size() > 0)
				{
					tempList.addAll(messageBean.getMessageList());
					messageAdapter.setList(tempList);
				}
			}
			messageAdapter.setCurrentPage(detailPresenter.getCurrentPage());
			messageAdapter.setNumOfPage(detailPresenter.getNumOfPage());

			messageAdapter.notifyDataSetChanged();

			showPage();
		}
		else
		{
			showNoDatas();
		}
	}

	@Override
	public void setNetPlayList(DetailResNewBean trafficBean)
	{
		if (trafficBean != null && trafficBean.getNetPlayList() != null && trafficBean.getNetPlayList().size() > 0)
		{
			if (trafficBean.getBillCycleStartDate() != null && trafficBean.getBillCycleEndDate() != null)
			{
				zhangqiriTxt.setText(getResources().getString(R.string.detail_time)
						+ trafficBean.getBillCycleStartDate() + getResources().getString(R.string.detail_to)
						+ trafficBean.getBillCycleEndDate());
			}
			if (gprsAdapter == null)
			{
				gprsAdapter = new DetailListOfGprsAdapter(this, trafficBean.getNetPlayList());
				listView.setAdapter(gprsAdapter);
			}
			else
			{
				List<DetailTmemRecordBean> tempList = gprsAdapter.getListData();
				if (tempList != null && tempList.size() > 0)
				{
					tempList.addAll(trafficBean.getNetPlayList());
				}
				gprsAdapter.setList(tempList);
			}
			gprsAdapter.setCurrentPage(detailPresenter.getCurrentPage());
			gprsAdapter.setNumOfPage(detailPresenter.getNumOfPage());

			gprsAdapter.notifyDataSetChanged();

			showPage();
		}
		else
		{
			showNoDatas();
		}
	}

	@Override
	public void setValueAddedList(DetailResNewBean addServieceBean)
	{
		if (addServieceBean != null && addServieceBean.getValueAddedList() != null
				&& addServieceBean.getValueAddedList().size() > 0)
		{
			if (addServieceBean.getBillCycleStartDate() != null && addServieceBean.getBillCycleEndDate() != null)
			{
				zhangqiriTxt.setText(getResources().getString(R.string.detail_time)
						+ addServieceBean.getBillCycleStartDate() + getResources().getString(R.string.detail_to)
						+ addServieceBean.getBillCycleEndDate());
			}
			if (addServiceAdapter == null)
			{
				addServiceAdapter = new DetailListOfAddServiceAdapter(this, addServieceBean.getValueAddedList());
				listView.setAdapter(addServiceAdapter);
			}
			else
			{
				List<DetailTmemRecordBean> tempList = addServiceAdapter.getListData();
				if (tempList != null && tempList.size() > 0)
				{
					tempList.addAll(addServieceBean.getValueAddedList());
				}
				addServiceAdapter.setList(tempList);
			}
			addServiceAdapter.setCurrentPage(detailPresenter.getCurrentPage());
			addServiceAdapter.setNumOfPage(detailPresenter.getNumOfPage());

			addServiceAdapter.notifyDataSetChanged();

			showPage();
		}
		else
		{
			showNoDatas();
		}
	}

	@Override
	public void setGenerationList(DetailResNewBean chargesBean)
	{
		if (chargesBean != null && chargesBean.getGenerationList() != null
				&& chargesBean.getGenerationList().size() > 0)
		{
			if (chargesBean.getBillCycleStartDate() != null && chargesBean.getBillCycleEndDate() != null)
			{
				zhangqiriTxt.setText(getResources().getString(R.string.detail_time)
						+ chargesBean.getBillCycleStartDate() + getResources().getString(R.string.detail_to)
						+ chargesBean.getBillCycleEndDate());
			}
			if (chargesAdapter == null)
			{
				chargesAdapter = new DetailListOfChargesAdapter(this, chargesBean.getGenerationList());
				listView.setAdapter(chargesAdapter);
			}
			else
			{
				List<DetailTmemRecordBean> tempList = chargesAdapter.getListData();
				if (tempList != null && tempList.size() > 0)
				{
					tempList.addAll(chargesBean.getGenerationList());
				}
				chargesAdapter.setList(tempList);
			}
			chargesAdapter.setCurrentPage(detailPresenter.getCurrentPage());
			chargesAdapter.setNumOfPage(detailPresenter.getNumOfPage());

			chargesAdapter.notifyDataSetChanged();

			showPage();
		}
		else
		{
			showNoDatas();
		}
	}

	@Override
	public void setOtherExpList(DetailResNewBean otherBean)
	{
		if (otherBean != null && otherBean.getOtherExpList() != null && otherBean.getOtherExpList().size() > 0)
		{
			if (otherBean.getBillCycleStartDate() != null && otherBean.getBillCycleEndDate() != null)
			{
				zhangqiriTxt.setText(getResources().getString(R.string.detail_time)
						+ otherBean.getBillCycleStartDate() + getResources().getString(R.string.detail_to)
						+ otherBean.getBillCycleEndDate());
			}
			if (otherAdapter == null)
			{
				otherAdapter = new DetailListOfOtherAdapter(this, otherBean.getOtherExpList());
				listView.setAdapter(otherAdapter);
			}
			else
			{
				List<DetailTmemRecordBean> tempList = otherAdapter.getListData();
				if (tempList != null && tempList.size() > 0)
				{
					tempList.addAll(otherBean.getOtherExpList());
				}
				otherAdapter.setList(tempList);
			}
			otherAdapter.setCurrentPage(detailPresenter.getCurrentPage());
			otherAdapter.setNumOfPage(detailPresenter.getNumOfPage());

			otherAdapter.notifyDataSetChanged();

			showPage();
		}
		else
		{
			showNoDatas();
		}
	}

	@Override
	public void setNoData()
	{
		showNoData();
	}

	@Override
	public void onRefresh()
	{
		detailPresenter.onRefresh();
	}

	@Override
	public void onLoadMore()
	{
		detailPresenter.onLoadMore();
	}

	@Override
	public void isLoadMore(boolean isMore)
	{
		// Called after each page: while more pages remain, load-more stays on; after the last page
		// it is switched off for every category.
		if (isMore)
		{
			// Only category "02" uses the title button, which stays hidden until every page has
			// loaded.
			if (detailType != null && detailType.equals("02"))
			{
				titleCollectBtn.setVisibility(View.GONE);
				listView.setPullLoadEnable(true);
			}
		}
		else
		{
			if (detailType != null && detailType.equals("02"))
			{
				// With all pages loaded, the title button becomes a filter icon that opens
				// DetailFilterActivity with the full call list.
				titleCollectBtn.setVisibility(View.VISIBLE);
				titleCollectBtn.setBackgroundResource(R.drawable.filter_icon);
				titleCollectBtn.setOnClickListener(new OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						onStartTo();

					}
				});
			}

			listView.setPullLoadEnable(false);
		}
	}

	/** 显示无数据--暂无[选中的那种]详单记录*/
	public void showNoDatas()
	{
		// The message is the is_not_list string followed by the category's page name taken from
		// the extras.
		showNoData(getResources().getString(R.string.is_not_list) + bundle.getString(Constant.DETAILPAGENAME));
	}

	@Override
	public void onHttpFailure(String code, String msg)
	{
		/* 网络请求失败 */
		showNoData();
		// The message from the failed request is shown as a toast after the generic empty view.
		ModuleInterface.getInstance().showToast(this, msg, 1);
	}

	/** 网络加载出错 */
	@Override
	public void onFailureShowDialog(String code, String msg)
	{
		// TipUtil decides how the error is presented; only INDIALOG results are handled here,
		// every other result shows the load-error view.
		int resultType = TipUtil.getInstant().judgeType(this, code, msg);
		if (resultType == TipUtil.INDIALOG)
		{
			if (code != null)
			{// 会话超时或者未登录
				// For these two codes the stored login flag is cleared and a login window opens;
				// other codes hide the header and list and show the message.
				if ("400001".equals(code) || "400002".equals(code))
				{
					// 清空缓存的会话信息
					SharedDbUitls.getInstance(mContext).setPreBoolean("is_login", false);

					ModuleInterface.getInstance().showLoginWindowDouble(mContext, new View(mContext), "01",
							new OnLoginWindowDismissListener()
							{
								@Override
								public void onDismiss()
								{
									// Runs when the login window closes, whether or not login
									// succeeded, so the login state is re-read from storage first.
									AppConfig.getUserInfo(mContext);// 更新内存中的userInfo

									boolean islogin_double = SharedDbUitls.getInstance(mContext).getPreBoolean(
											"is_login_double", false);

									// Both the in-memory login flag and the stored is_login_double
									// flag must be true to reload; otherwise the activity closes.
									if (AppConfig.islogin && islogin_double)
									{
										AppConfig.changeUserState = true;// 是否需要刷新数据

										// 重新从第一页加载，丢弃已加载的列表
										mealAdapter = null;
										// Each set…List callback builds a new adapter when its
										// field is null, so clearing them makes the reload start a
										// fresh list instead of appending page 1 to the old rows.
										callAdapter = null;
										messageAdapter = null;
										gprsAdapter = null;
										addServiceAdapter = null;
										otherAdapter = null;
										chargesAdapter = null;

										// 然后再请求详单界面
										detailPresenter.getDetailList(1, 200);
									}
									else
									{
										// Leaving the page when login did not succeed, since the
										// data cannot be loaded without a session.
										finish();
									}
								}
							});
				}
				else
				{
					/* 其它错误信息 */
					detail_content.setVisibility(View.GONE);
					detail_head.setVisibility(View.GONE);
					showNoData(msg);
				}
			}
			else
			{
				// A null code is treated the same as an unrecognised one: header and list hidden,
				// message shown in the empty view.
				detail_content.setVisibility(View.GONE);
				detail_head.setVisibility(View.GONE);
				showNoData(msg);
			}
		}
		else
		{
			showLoadError();
		}
	}

	/**
	 * This callback takes no action; failures reach the user through onHttpFailure and
	 * onFailureShowDialog.
	 */
	@Override
	public void onFailureShowPage(String code, String msg)
	{

	}

}
