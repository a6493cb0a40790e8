/*
 * Shows the user's call-minute allowance. On create and on page refresh it asks TrafficPresenter
 * for the balance of AppConfig.userPhoneNo, and the result comes back through setQueryBalanceData,
 * the TrafficInf callback. That callback keeps the plan entries whose resource code is "01" and
 * reads its figures from the first one. It then fills the used, remaining and daily-average texts
 * and posts a message to trafficHandler to animate one of two round charts.
 * AppConfig.mabiaoChangeState picks both the visible chart and the message code, so the two stay
 * in step. Tapping either chart opens TrafficTongHuaDetailActivity with the plan total.
 */
package com.lanviza.cmcc.view.home.traffic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.mealmargin.MealInfoUp;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginRes;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginSecondListBean;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginThirdListBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.util.BillUtil;
import com.lanviza.cmcc.core.util.CaptureUtils;
import com.lanviza.cmcc.core.util.DefaultData;
import com.lanviza.cmcc.core.util.PageUtil;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.home.traffic.TrafficPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.tools.Constant;
import com.lanviza.lib.tools.DateUtils;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.lib.tools.Utils;
import com.lanviza.lib.view.MyRoundBar;
import com.lanviza.lib.view.MyYetRoundBar;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.utils.WebtrendsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通话查询页面
 */
public class TrafficCheckTonghuaActivity extends UIDetailActivity implements TrafficInf
{

	/** 已用通话数据 */
	private TextView balanceTxt = null;
	/** 剩余通话数据 */
	private TextView usedTxt = null;
	/** 日均通话数据 */
	private TextView averageTxt = null;
	/**
	 * Entry to the call detail list; it is visible only when the intent flag exitXiangDan is true.
	 */
	private RelativeLayout appListRelayout;
	/**
	 * Over-plan area, shown instead of the detail entry when exitXiangDan is false.
	 */
	private LinearLayout linearlayoutChaochu;
	/** 是否显示通话详单入口 */
	private boolean exitXiangDan = false;

	/**
	 * Chart used when AppConfig.mabiaoChangeState is not 0; it is drawn with the used amount
	 * (total minus remaining).
	 */
	MyYetRoundBar tongHuaYetChart = null;

	/**
	 * Chart used when AppConfig.mabiaoChangeState is 0; it is drawn with the remaining amount.
	 */
	MyRoundBar tongHuaChart = null;

	/** 剩余通话 */
	private String tonghuashengyu;

	/** 已用通话 */
	private String tonghuashiyong;

	/**
	 * Rebuilt on every query result from entries with resource code "01"; only element 0 feeds the
	 * texts and charts.
	 */
	private ArrayList<MealMarginThirdListBean> voiceMealMarginList;
	/**
	 * Remaining minutes, parsed from the first voice entry's getAllRemainRes.
	 */
	int totalSuRplusTonghua;
	/**
	 * Plan total, parsed from getAllTotalRes; it is the chart maximum and the "MealTotal" passed
	 * to the detail page.
	 */
	int totalMealFreeTonghua;
	/* 查询逻辑类 */
	TrafficPresenter trafficPresenter;

	/**
	 * Built with the no-argument constructor, so it handles messages on the looper of the thread
	 * that creates the activity. setQueryBalanceData posts to it after the totals are stored.
	 */
	private Handler trafficHandler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			super.handleMessage(msg);
			// msg.obj carries voiceMealMarginList; only its first element's unit is read, and the
			// sender posts only when that list is non-empty.
			List<MealMarginThirdListBean> trafficList = (List<MealMarginThirdListBean>)msg.obj;
			switch (msg.what)
			{
			case 0:
				tongHuaChart.setMaxValue(totalMealFreeTonghua);
				tongHuaChart.setUnit(DefaultData.getUtil().get(trafficList.get(0).getAllUnit()));
				tongHuaChart.setText("查看详情");
				tongHuaChart.setRest(totalSuRplusTonghua);
				tongHuaChart.start();
				break;
			case 1:
				tongHuaYetChart.setMaxValue(totalMealFreeTonghua);
				tongHuaYetChart.setUnit(DefaultData.getUtil().get(trafficList.get(0).getAllUnit()));
				tongHuaYetChart.setText("查看详情");
				// Example: a total of 500 and a remaining 320 make this chart show 180, the amount
				// already used.
				tongHuaYetChart.setRest(totalMealFreeTonghua - totalSuRplusTonghua);
				tongHuaYetChart.start();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 重写Oncreate()
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentViewItem(R.layout.act_traffic_checktonghua);
		setPageName(getResources().getString(R.string.call_check_txt));
		// 实例化查询的Presenter类
		trafficPresenter = new TrafficPresenter(mContext, this);
		init();
	}

	/**
	 * 
	 * 
	 * 初始化方法init 
	 *
	 */
	private void init()
	{
		mContext = this;
		// 获取意图
		Intent intent = getIntent();
		// 设置标志
		exitXiangDan = intent.getBooleanExtra(Constant.ACTIONXIANGDAN, false);
		// 已用通话数据
		balanceTxt = (TextView)findViewById(R.id.balance_number);
		// 剩余通话数据
		usedTxt = (TextView)findViewById(R.id.money_used);
		// 日均通话数据
		averageTxt = (TextView)findViewById(R.id.average_number_txt);

		// 通话详单入口
		appListRelayout = (RelativeLayout)findViewById(R.id.tongxunfei_detail_top_relayout);
		// 超出套餐剩余0
		linearlayoutChaochu = (LinearLayout)findViewById(R.id.chaochutaocanshenyu_linear);

		appListRelayout.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String dateString = SharedDbUitls.getInstance(mContext).getPreString(
					"query_date");
				// The "query_date" preference must hold at least eight characters; removing dashes
				// from a yyyy-MM-dd value leaves an eight-digit yyyyMMdd string.
				if (!"".equals(dateString) && dateString.length()>=8)
				{
					dateString = dateString.replace("-", "").substring(0, 8);
					List<int[]> dateList = BillUtil.getTabDateList(dateString);
					// 添加传参的数据
					Bundle bundle = new Bundle();
					bundle.putString("DetailType", "02");
					bundle.putString("pageName", "通话详单");
					// The last entry of the tab date list selects the month to open; element [1]
					// is passed as the year and [0] as the month.
					bundle.putInt("CurrentYear", dateList.get(dateList.size() - 1)[1]);
					bundle.putInt("CurrentMouth", dateList.get(dateList.size() - 1)[0]);
					// Opens page code "BF01002" as a call-detail list, with DetailType "02".
					PageIntent.getInstent().startIntent(mContext, bundle, "BF01002");
				}

			}
		});
		findViewById(R.id.msg_rule).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// 进入短信专区
				PageIntent.getInstent().startIntent(mContext, null, "BF00801");
			}
		});
		findViewById(R.id.traffic_rule).setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// 进入流量专区
				PageIntent.getInstent().startIntent(mContext, null, "BF00901");
			}
		});

		// 根据标志显示详单入口或超出套餐区域
		if (exitXiangDan)
		{
			appListRelayout.setVisibility(View.VISIBLE);
			linearlayoutChaochu.setVisibility(View.GONE);
		}
		else
		{
			appListRelayout.setVisibility(View.GONE);
			linearlayoutChaochu.setVisibility(View.VISIBLE);
		}
		//分享按钮
		final String title = String.format(getString(R.string.share_content_txt), 
				getString(R.string.call_check_txt));
		// Records the share click with Webtrends, then captures the screen. A null capture path is
		// passed to the share menu as an empty string.
		setShareBtnEnabled(new OnClickListener()
      {
          @Override
          public void onClick(View arg0)
          {
              WebtrendsUtils.getInstance(mContext).onButtonClick("/CommonHtml5Activity/showSharePopupWindow", "分享点击量",
                      "DF01701", "DF0170110",
                      "DF01701",
                      "点击二级页面的分享","click");
              
              String imagePath=CaptureUtils.captureSreen(TrafficCheckTonghuaActivity.this);
              ModuleInterface.getInstance().showShareMenu(TrafficCheckTonghuaActivity.this, title,
                      (null == imagePath ? "" : imagePath));
          }
      });
		// 查询列表数据
		trafficPresenter.getQueryBalanceData(AppConfig.userPhoneNo);
		tongHuaChart = (MyRoundBar)findViewById(R.id.tonghua_chart);
		tongHuaChart.setmCallback(new MyRoundBar.Callback()
		{
			@Override
			public void onTouch()
			{
				Bundle bundle_ = new Bundle();
				bundle_.putString("MealTotal", String.valueOf(totalMealFreeTonghua));
				PageUtil.getInstance().startActivity(TrafficCheckTonghuaActivity.this,
					TrafficTongHuaDetailActivity.class, bundle_);
			}
		});
		tongHuaYetChart = (MyYetRoundBar)findViewById(R.id.tonghua_yet_chart);
		tongHuaYetChart.setmCallback(new MyYetRoundBar.Callback()
		{
			@Override
			public void onTouch()
			{
				Bundle bundle_ = new Bundle();
				bundle_.putString("MealTotal", String.valueOf(totalMealFreeTonghua));
				PageUtil.getInstance().startActivity(TrafficCheckTonghuaActivity.this,
					TrafficTongHuaDetailActivity.class, bundle_);
			}
		});

		// Same flag as the message code chosen in setQueryBalanceData, so the animated chart is
		// always the visible one.
		if (AppConfig.mabiaoChangeState == 0)
		{
			tongHuaChart.setVisibility(View.VISIBLE);
			tongHuaYetChart.setVisibility(View.GONE);
		}
		else
		{
			tongHuaChart.setVisibility(View.GONE);
			tongHuaYetChart.setVisibility(View.VISIBLE);
		}
		// A refresh repeats the same balance query; the result arrives again through
		// setQueryBalanceData.
		this.setRefreshListener(new RefreshPageListener()
		{

			@Override
			public void refresh()
			{
				trafficPresenter.getQueryBalanceData(AppConfig.userPhoneNo);
			}
		});
	}

	/**
	 * 告诉流量界面的值
	 */
	@Override
	public void setTrafficData(MealMarginThirdListBean remainFlow, MealInfoUp mealInfoUp,
		List<MealMarginThirdListBean> flowMargin)
	{
	}

	/**
	 * 设置查询通话信息
	 */
	@Override
	public void setQueryBalanceData(MealMarginRes qryInfoRsp)
	{
		// A null response only greys the chart and returns; showPage is not called, so the texts
		// keep their earlier values.
		if (null == qryInfoRsp)
		{
			tongHuaChart.setRoundColor(Color.rgb(217, 226, 238));
			return;
		}
		showPage();
		// 筛选通话类的套餐余量
		voiceMealMarginList = new ArrayList<MealMarginThirdListBean>();
		// Walks every plan group and keeps non-null entries with resource code "01". Several plans
		// can each add one.
		for (int i = 0; i < qryInfoRsp.getQryInfoRsp().size(); i++)
		{
			List<MealMarginThirdListBean> planListInfos = qryInfoRsp.getQryInfoRsp().get(i).getMealInfo();
			for (int j = 0; j < planListInfos.size(); j++)
			{
				MealMarginThirdListBean sencBean = planListInfos.get(j);
				if (sencBean!=null && "01".equals(sencBean.getResourcesCode()))
				{
					voiceMealMarginList.add(sencBean);
				}
			}
		}
		if (voiceMealMarginList != null && voiceMealMarginList.size() > 0)
		{
			// Only the first voice entry is displayed. An amount that is no integer string (an
			// unlimited plan) greys the chart, as on the Mine tab.
			tonghuashiyong = voiceMealMarginList.get(0).getAllUsedRes();
			tonghuashengyu = voiceMealMarginList.get(0).getAllRemainRes();
			// The used amount is parsed only to validate it. Once all three parse, the later
			// parseInt calls on the used and remaining strings cannot throw.
			try {
				totalMealFreeTonghua = Integer.parseInt(voiceMealMarginList.get(0).getAllTotalRes());
				totalSuRplusTonghua = Integer.parseInt(voiceMealMarginList.get(0).getAllRemainRes());
				Integer.parseInt(tonghuashiyong);
			} catch (NumberFormatException e) {
				tongHuaChart.setRoundColor(Color.rgb(217, 226, 238));
				return;
			}
			// The size comes from the first group's first entry, not from the voice entry. A
			// missing or empty plan-remain list greys the chart without animating it, but the
			// texts below are still filled.
			int planRemainSize = 0;
			List<MealMarginThirdListBean> firstMealInfo = qryInfoRsp.getQryInfoRsp().get(0).getMealInfo();
			if(!firstMealInfo.isEmpty() && firstMealInfo.get(0) != null && firstMealInfo.get(0).getPlanRemain() != null)
			{
			planRemainSize = qryInfoRsp.getQryInfoRsp().get(0).getMealInfo().get(0).getPlanRemain().size();
			}
			if (planRemainSize == 0) {
				tongHuaChart.setRoundColor(Color.rgb(217, 226, 238));
			} else {
				// Code 0 drives tongHuaChart and code 1 drives tongHuaYetChart, matching the
				// visibility set in init.
				Message msg_tonghua = new Message();
			if (AppConfig.mabiaoChangeState == 0)
			{
				msg_tonghua.what = 0;
			}
			else
			{
				msg_tonghua.what = 1;
			}
			msg_tonghua.obj = voiceMealMarginList;
			trafficHandler.sendMessage(msg_tonghua);
			}
			
			// DefaultData maps the entry's unit code to the display unit shared by all three
			// texts.
			String unit = DefaultData.getUtil().get(voiceMealMarginList.get(0).getAllUnit());
			balanceTxt.setText(Utils.gettextString2(Integer.parseInt(tonghuashiyong), unit, mContext)); // 通话的使用
			usedTxt.setText(Utils.gettextString2(Integer.parseInt(tonghuashengyu), unit, mContext)); // 通话剩余
			// Example: 300 remaining with 10 days left in the query month shows 30 a day.
			averageTxt.setText(Utils.gettextString2(Integer.parseInt(getVverageTxt(tonghuashengyu)), unit, mContext)); // 日均通话
		}
		else
		{
			tongHuaChart.setRoundColor(Color.rgb(217, 226, 238));
		}
	}

	/**
	 * 获取日均通话
	 * @param average_data
	 * @return
	 */
	private String getVverageTxt(String average_data)
	{
		// 剩余的通话量
		int trafficData = Integer.parseInt(average_data);
		// The days left are counted for the month of the stored "query_date", not the current
		// date.
		SharedDbUitls shareInf = SharedDbUitls.getInstance(this);
		//当前查询月剩余的天数
		int SurplusDayForMonth = DateUtils.getSurplusDayForMonth(shareInf
			.getPreString("query_date"));
		// Returning "0" for zero days avoids dividing by zero. Otherwise integer division
		// truncates, so 100 over 7 days gives "14".
		if (SurplusDayForMonth == 0 || trafficData == 0)
		{
			return "0";
		}
		else
		{
			return trafficData / SurplusDayForMonth + "";
		}
	}

	/**
	 * 网络请求失败
	 */
	@Override
	public void onHttpFailure(String title, String message)
	{
		// A network failure replaces the page with the load-error view carrying the message.
		showLoadError(message);
	}

	/**
	 * 在tip文本框显示错误信息
	 */
	@Override
	public void onFailureShowDialog(String title, String message)
	{
		// The error view appears only when TipUtil does not handle the message as a dialog.
		if (TipUtil.getInstant().judgeType(this, title, message) != TipUtil.INDIALOG)
		{
			showLoadError();
		}
	}

	/**
	 * 加载没有数据
	 */
	@Override
	public void onFailureShowPage(String title, String message)
	{
		// An empty result shows the no-data view with the server's message.
		showNoData(message);
	}

}
