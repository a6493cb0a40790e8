/*
 * Shows the user's mobile data allowance: remaining, used and daily average traffic, any usage
 * beyond the plan, a ring chart, and rough estimates of what the remaining data can still be used
 * for. onCreate binds the views and starts a query through TrafficPresenter, which gets this
 * activity as its TrafficInf. setTrafficData, one of the TrafficInf callbacks, fills the page and
 * posts a message so trafficHandler animates whichever ring chart AppConfig.mabiaoChangeState
 * selects. The loaded bean list and the amount strings are kept in fields so that chart touches,
 * clicks and refreshes can reuse them. A one-time guide overlay is shown until a shared preference
 * marks it as seen.
 */
package com.lanviza.cmcc.view.home.traffic;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.mealmargin.MealInfoUp;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginRes;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginThirdListBean;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginThirdListBeanCollection;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.http.Urls;
import com.lanviza.cmcc.core.util.CaptureUtils;
import com.lanviza.cmcc.core.util.DefaultData;
import com.lanviza.cmcc.core.util.PageUtil;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.home.traffic.TrafficPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.tools.Constant;
import com.lanviza.lib.tools.DataUtils;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.lib.tools.TextViewUtil;
import com.lanviza.lib.tools.Utils;
import com.lanviza.lib.view.MyRoundBar;
import com.lanviza.lib.view.MyYetRoundBar;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.utils.WebtrendsUtils;

import java.util.ArrayList;
import java.util.List;

public class TrafficCheckActivity extends UIDetailActivity implements
		View.OnClickListener, TrafficInf {
	private TextView beyondTxt = null;
	private TextView beyondTxt1;
	private TextView balanceTxt = null;
	private TextView balanceTxt1;
	private TextView usedTxt = null;
	private TextView averageTxt = null;
	private Button moreTrafficBtn = null;
	private LinearLayout linearlayoutShengyu;
	private LinearLayout linearlayoutChaochu;
	private RelativeLayout appListRelayout = null;
	TrafficPresenter trafficPresenter = null;
	List<MealMarginThirdListBean> mealMarginThirdListBean;
	private String buyTrafficIconCode = null;
	private int buyTrafficId = 0;
	private TextView disclaimerText;
	private Button buttonChaochu;

	/**
	 * Call counters for showbuttonChaochu and showbuttonMore: a button becomes visible only on the
	 * second call, after which its counter resets to 0.
	 */
	private int showChaochuBt = 0;
	private int showMoreBt = 0;
	RelativeLayout translucentLayout = null;
	private RelativeLayout gprsCountView = null, trafficRelayoutWai;
	ImageView iconImg = null;

	private TextView txtWangye;
	private TextView txtTingge;
	private TextView txtShipin;
	private TextView txtLiaotian;
	private TextView txtYuedu;
	private TextView txtYoujian;

	MyRoundBar liuLiangChart = null;
	MyYetRoundBar liuLiangYetChart = null;
	/**
	 * Set to (total - remaining) / 100 in setTrafficData; for example, 1024 and 300 give 7.24.
	 */
	double shengyu;
	/**
	 * Gates navigation to the detail page; it is cleared when setTrafficData receives a null bean
	 * and set again when data arrives.
	 */
	boolean isCanClickDetail = true;
	/**
	 * Only assigned when there is usage beyond the plan; the liCheng click passes it to
	 * TrafficOutDetailActivity.
	 */
	private MealInfoUp mealInfoUp = null;
	String totalMealFreeStr;// 总流量
	String totalSuRplusStr;// 可用流量
	double totalMealFree;// 总流量
	double totalSuRplus;// 可用流量

	/**
	 * Draws the ring chart on the main thread from a message sent by setTrafficData: what == 1
	 * feeds the remaining-traffic chart and what == 2 feeds the used-traffic chart, with msg.obj
	 * carrying the bean for its unit code.
	 */
	private Handler trafficHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// Both cases parse totalMealFreeStr and totalSuRplusStr with Double.valueOf, so they
			// must hold numeric text; the "N" (unlimited) case never sends a message.
			MealMarginThirdListBean bean = (MealMarginThirdListBean) msg.obj;

			switch (msg.what) {
			case 1:

				liuLiangChart
						.setMaxValue(Double.valueOf(totalMealFreeStr)); // 套餐流量
				liuLiangChart
						.setRest(Double.valueOf(totalSuRplusStr)); // 剩余流量
				liuLiangChart.setUnit(DefaultData.getUtil().get(
						bean.getAllUnit())); // 流量单位
				liuLiangChart.setTitle(getString(R.string.traffic_rest));
				liuLiangChart.setTypeInt(false);
				liuLiangChart.setText("查看详情");
				liuLiangChart.start();

				break;
			// Used amount is total minus remaining, so "1024" and "300" give a used arc of 724 on
			// a maximum of 1024.
			case 2:
				liuLiangYetChart.setMaxValue(Double
						.valueOf(totalMealFreeStr)); // 套餐流量
				liuLiangYetChart.setRest(Double
						.valueOf(totalMealFreeStr)
						- Double.valueOf(totalSuRplusStr)); // 已使用流量
				liuLiangYetChart.setUnit(DefaultData.getUtil()
						.get(bean.getAllUnit())); // 流量单位
				liuLiangYetChart.setTitle(getString(R.string.traffic_used));
				liuLiangYetChart.setTypeInt(false);
				liuLiangYetChart.setText("查看详情");
				liuLiangYetChart.start();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before initViews, because every findViewById there depends on it.
		setContentViewItem(R.layout.activity_traffic_check);
		setPageName(getString(R.string.home_traffic));

		// Views are bound before the presenter is created so they exist by the time any TrafficInf
		// callback writes to them.
		initViews();
		trafficPresenter = new TrafficPresenter(this, this);
		trafficPresenter.getTraffic();
		// Each call moves its counter to 1, so the first later call from setTrafficData reaches 2
		// and reveals the button.
		showbuttonChaochu();
		showbuttonMore();
	}

	private void initViews() {
		trafficRelayoutWai = (RelativeLayout) findViewById(R.id.liCheng);
		gprsCountView = (RelativeLayout) findViewById(R.id.rl_gprscount);
		gprsCountView.setOnClickListener(this);
		trafficRelayoutWai.setOnClickListener(this);
		beyondTxt = (TextView) findViewById(R.id.beyond_flow);
		beyondTxt1 = (TextView) findViewById(R.id.beyond_flow1);
		balanceTxt = (TextView) findViewById(R.id.balance_flow);
		balanceTxt1 = (TextView) findViewById(R.id.balance_flow1);
		usedTxt = (TextView) findViewById(R.id.used_flow);
		averageTxt = (TextView) findViewById(R.id.average_flow);
		moreTrafficBtn = (Button) findViewById(R.id.traffic_more);
		linearlayoutShengyu = (LinearLayout) findViewById(R.id.LinearLayout_shengyu);
		linearlayoutChaochu = (LinearLayout) findViewById(R.id.LinearLayout_chaochu);
		disclaimerText = (TextView) findViewById(R.id.disclaimer_text);
		buttonChaochu = (Button) findViewById(R.id.traffic_chaochu);
		txtWangye = (TextView) findViewById(R.id.wangye_txt);
		txtTingge = (TextView) findViewById(R.id.tingge_txt);
		txtShipin = (TextView) findViewById(R.id.shipin_txt);
		txtLiaotian = (TextView) findViewById(R.id.liaotian_txt);
		txtYuedu = (TextView) findViewById(R.id.yeudu_txt);
		txtYoujian = (TextView) findViewById(R.id.youjian_txt);
		appListRelayout = (RelativeLayout) findViewById(R.id.appList_relayout);
		moreTrafficBtn.setOnClickListener(this);
		buttonChaochu.setOnClickListener(this);
		appListRelayout.setOnClickListener(this);
		// Share title is built once from the share_title format and the page name, and captured by
		// the listener below.
		final String title = String.format(
				this.getString(R.string.share_title),
				this.getString(R.string.home_traffic));
		setShareBtnEnabled(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				WebtrendsUtils
						.getInstance(mContext)
						.onButtonClick(
								"/CommonHtml5Activity/showSharePopupWindow",
								"分享点击量", "DF01701", "DF0170110", "DF01701",
								"点击二级页面的分享", "click");
				// A null screenshot path is replaced with an empty string before it is passed to
				// the share menu.
				String imagePath = CaptureUtils
						.captureSreen(TrafficCheckActivity.this); // 截图
				ModuleInterface.getInstance().showShareMenu(
						TrafficCheckActivity.this,
						title,
						imagePath == null ? "" : imagePath);
			}
		});

		liuLiangChart = (MyRoundBar) findViewById(R.id.roundProgressBar); // 剩余流量
		liuLiangYetChart = (MyYetRoundBar) findViewById(R.id.roundProgressBar_yet); // 已使用流量

		// mabiaoChangeState == 0 selects the remaining-traffic chart; any other value selects the
		// used-traffic chart. The same test picks the message type and ring colour in
		// setTrafficData.
		if (AppConfig.mabiaoChangeState == 0) {
			liuLiangChart.setVisibility(View.VISIBLE);
			liuLiangYetChart.setVisibility(View.GONE);
		} else {
			liuLiangChart.setVisibility(View.GONE);
			liuLiangYetChart.setVisibility(View.VISIBLE);
		}

		// Same navigation as actionToDetailed, written inline for the remaining-traffic chart.
		liuLiangChart.setmCallback(new MyRoundBar.Callback() {
			@Override
			public void onTouch() {
				if (isCanClickDetail) {
					MealMarginThirdListBeanCollection collection = new MealMarginThirdListBeanCollection();
					List<MealMarginThirdListBean> listBeans = new ArrayList<MealMarginThirdListBean>();
					// Copies the list from the last setTrafficData call into a new ArrayList for
					// the serializable collection, so mealMarginThirdListBean must already be set
					// when the chart is touched.
					for (int i = 0; i < mealMarginThirdListBean.size(); i++) {

						listBeans.add(mealMarginThirdListBean.get(i));

					}

					Bundle bundle = new Bundle();
					collection.setListBeans(listBeans);
					bundle.putSerializable("bundle_serializable", collection);
					bundle.putString("MealTotal", totalMealFreeStr);
					PageUtil.getInstance().startActivity(mContext,
							TrafficCheckDetailActivity.class, bundle);
				}
			}
		});
		liuLiangYetChart.setmCallback(new MyYetRoundBar.Callback() {
			@Override
			public void onTouch() {
				actionToDetailed();
			}
		});

		// Pull-to-refresh reruns the same presenter query; the result arrives through
		// setTrafficData again.
		setRefreshListener(new RefreshPageListener() {
			@Override
			public void refresh() {
				if (trafficPresenter != null) {
					trafficPresenter.getTraffic();
				}
			}
		});
	}

	/**
	 * Opens TrafficCheckDetailActivity with the stored bean list under "bundle_serializable" and
	 * the total amount string under "MealTotal"; nothing happens while isCanClickDetail is false.
	 */
	final void actionToDetailed() {
		if (isCanClickDetail) {
			MealMarginThirdListBeanCollection collection = new MealMarginThirdListBeanCollection();
			List<MealMarginThirdListBean> listBeans = new ArrayList<MealMarginThirdListBean>();
			for (int i = 0; i < mealMarginThirdListBean.size(); i++) {

				listBeans.add(mealMarginThirdListBean.get(i));

			}

			Bundle bundle = new Bundle();
			collection.setListBeans(listBeans);
			bundle.putSerializable("bundle_serializable", collection);
			bundle.putString("MealTotal", totalMealFreeStr);
			PageUtil.getInstance().startActivity(mContext,
					TrafficCheckDetailActivity.class, bundle);
		}
	}

	@Override
	public void onClick(View v) {
		// One bundle is shared by every case; cases that do not use it leave it empty.
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.rl_gprscount:
			actionToDetailed();
			break;
		// liCheng is trafficRelayoutWai, which is only visible in the beyond-plan branch of
		// setTrafficData, where mealInfoUp is stored.
		case R.id.liCheng:
			bundle.putSerializable("mealInfoUp", mealInfoUp);
			PageUtil.getInstance().startActivity(mContext,
					TrafficOutDetailActivity.class, bundle);
			break;
		// Both buttons open the same page: the URL stored under code "90007", launched through
		// page code "50000".
		case R.id.traffic_more:
		case R.id.traffic_chaochu:
			bundle.putString("url", Urls.getUrlByCode().get("90007"));
			PageIntent.getInstent().startIntent(mContext, bundle, "50000");
			break;
		case R.id.appList_relayout:
			PageUtil.getInstance()
					.startActivity(this, TrafficUsedListActivity.class);
			break;
		default:
			break;
		}
		// Runs after every case, including ids not handled here, so the base activity also sees
		// each click.
		super.onClick(v);
	}

	/**
	 * Builds the page from the query result. A null bean shows a no-plan error and blocks
	 * navigation to the detail page. A total of "N" shows unlimited values. Any other value is
	 * treated as numeric text and drives the amounts, the ring chart, and either the beyond-plan
	 * or the remaining-traffic section.
	 */
	@Override
	public void setTrafficData(MealMarginThirdListBean bean,
			MealInfoUp mealInfoUp,
			List<MealMarginThirdListBean> mealMarginThirdListBean) {

		this.mealMarginThirdListBean = mealMarginThirdListBean;

		// Runs on every delivery, but the guide only appears while the FIRST_TO_TRAFFIC preference
		// is still false.
		showConsumeTranslucentView();

		if (bean != null) {

			// 全部显示在界面上
			showPage();
			isCanClickDetail = true;
			// 套餐余量
			if (bean.getAllTotalRes().equals("N")) {
				// bean.getAllTotalRes() must not be null here; a value of "N" means no limit, so
				// each figure shows ∞ and the unit label is grey.
				balanceTxt.setText("∞");
				TextViewUtil.getInstance().setUnit(balanceTxt,
						0,
						DefaultData.getUtil().get(bean.getAllUnit()),
						getResources().getColor(R.color.traffictext_gray_color));

				if (bean.getAllUsedRes().equals("N")) {
					usedTxt.setText("∞");
				} else {
					// 已使用
					usedTxt.setText(bean.getAllUsedRes());
				}

				TextViewUtil.getInstance().setUnit(usedTxt, 0,
						DefaultData.getUtil().get(bean.getAllUnit()),
						getResources().getColor(R.color.traffictext_gray_color));

				// 日均
				averageTxt.setText("∞");
				TextViewUtil.getInstance().setUnit(averageTxt,
						0,
						DefaultData.getUtil().get(bean.getAllUnit()),
						getResources().getColor(R.color.traffictext_gray_color));

				trafficRelayoutWai.setVisibility(View.GONE);
				// 隐藏超出或剩余布局
				linearlayoutChaochu.setVisibility(View.GONE);
				linearlayoutShengyu.setVisibility(View.VISIBLE);
				disclaimerText.setVisibility(View.VISIBLE);

				// m == 0 selects the fixed "none" estimate texts instead of computed ones.
				showShenyu(0, 0);
				buttonChaochu.setVisibility(View.GONE);
				// 本月套餐内剩余
				setShengyu(balanceTxt1, "∞");

				if (AppConfig.mabiaoChangeState == 0) {
					liuLiangChart.setTextUnit("∞", 0);
				} else {
					liuLiangYetChart.setTextUnit("∞");
				}

			} else {

				// These strings are kept for the chart handler and the detail bundle, while the
				// parsed doubles feed shengyu and showShenyu.
				totalMealFreeStr = bean.getAllTotalRes();// 总流量
				totalSuRplusStr = bean.getAllRemainRes();// 可用流量
				totalMealFree =

				// 总流量
				DataUtils.formatStringToDouble(totalMealFreeStr, 2,
						1); // 总流量
				totalSuRplus = DataUtils.formatStringToDouble(totalSuRplusStr, 2,
						1); // 可用流量

				shengyu = (totalMealFree - totalSuRplus) / 100;
				shengyu = DataUtils.formatStringToDouble("" + shengyu, 2,
						1);

				// 套餐余量
				String allRemainRes = bean.getAllRemainRes();
				// An empty or null remaining amount leaves balanceTxt unchanged; Float.parseFloat
				// below throws on text that is not numeric.
				if (allRemainRes != null && !allRemainRes.equals("")) {

					// 套餐余量单位为KB、MB、GB、B的时候显示换算，其余时候分类显示
					if (Utils.isUtilMbGbkB(bean.getAllUnit())) {
						// Units accepted by Utils.isUtilMbGbkB are converted by
						// Utils.gettextString; other units show the raw number with the label that
						// DefaultData maps from the unit code.
						balanceTxt.setText(Utils.gettextString(
								Float.parseFloat(allRemainRes), this));

					} else {
						balanceTxt.setText(bean.getAllRemainRes());
						TextViewUtil.getInstance().setUnit(
								balanceTxt,
								0,
								DefaultData.getUtil().get(
										bean.getAllUnit()),
								getResources().getColor(R.color.traffictext_color));
					}
				}

				// 已使用
				String allUsedRes = bean.getAllUsedRes();
				if (allUsedRes != null && !allUsedRes.equals("")) {
					if (Utils.isUtilMbGbkB(bean.getAllUnit())) {
						usedTxt.setText(Utils.gettextString(
								Float.parseFloat(allUsedRes), this));

					} else {
						usedTxt.setText(bean.getAllUsedRes());
						TextViewUtil.getInstance().setUnit(
								usedTxt,
								0,
								DefaultData.getUtil().get(
										bean.getAllUnit()),
								getResources().getColor(R.color.traffictext_color));
					}
				}
				// 日均
				String dayAvg = bean.getDayAvg();
				if (dayAvg != null && !dayAvg.equals("")) {
					if (Utils.isUtilMbGbkB(bean.getAllUnit())) {
						averageTxt.setText(Utils.gettextString(
								Float.parseFloat(dayAvg), this));

					} else {
						averageTxt.setText(bean.getDayAvg());
						// The daily average takes its label from getDayAvgUnit, while the
						// remaining and used figures use getAllUnit.
						TextViewUtil.getInstance().setUnit(
								averageTxt,
								0,
								DefaultData.getUtil().get(
										bean.getDayAvgUnit()),

								getResources().getColor(R.color.traffictext_color));
					}
				}

				// 流量环图

				int size = 0;
				if (bean.getPlanRemain() != null) {
					size = bean.getPlanRemain().size();
				}
				// Without plan entries, the remaining and average figures become the no_traffic
				// text, and the visible chart gets a flat light-grey ring instead of an animation.
				if (size == 0) {

					balanceTxt.setText(getResources().getString(R.string.no_traffic));
					averageTxt.setText(getResources().getString(R.string.no_traffic));

					usedTxt.setText(bean.getAllUsedRes());
					TextViewUtil.getInstance().setUnit(
							usedTxt,
							0,
							"" + DefaultData.getUtil().get(bean.getAllUnit()),
							getResources().getColor(R.color.traffictext_gray_color));

					if (AppConfig.mabiaoChangeState == 0) {
						liuLiangChart.setRoundColor(Color.rgb(217, 226, 238));
					} else {
						liuLiangYetChart.setRoundColor(Color.rgb(217, 226, 238));
					}

				} else {
					// 剩余流量环图计算

					Message msg = new Message();
					// The message type must match the chart made visible in initViews, because the
					// handler writes only to the chart for its case.
					if (AppConfig.mabiaoChangeState == 0) {
						// 剩余流量环图
						msg.what = 1;
					} else {
						// 已使用流量环图
						msg.what = 2;
					}
					msg.obj = bean;
					trafficHandler.sendMessage(msg);

				}

				// Beyond-plan usage is assumed unless mealInfoUp is null or its total is exactly
				// "0.00" or "0"; other zero spellings such as "0.0" still take this branch.
				if (mealInfoUp != null
						&& !mealInfoUp.getTotalUsageAmount().equals("0.00")
						&& !mealInfoUp.getTotalUsageAmount().equals("0")) {
					// 超出流量
					this.mealInfoUp = mealInfoUp;
					linearlayoutChaochu.setVisibility(View.VISIBLE);
					linearlayoutShengyu.setVisibility(View.GONE);
					// 显示套餐外使用流量
					trafficRelayoutWai.setVisibility(View.VISIBLE);
					showbuttonChaochu();
					// "Z" marks unlimited beyond-plan usage and is shown as ∞ with the mapped unit
					// label.
					if ("Z".equals(mealInfoUp.getTotalUsageAmount())) {
						beyondTxt.setText("∞"
								+ DefaultData.getUtil().get(
										mealInfoUp.getUpUnit()));
						setChaochu(
								beyondTxt1,
								"∞"
										+ DefaultData.getUtil().get(
												mealInfoUp.getUpUnit()));
					} else {

						String totalUsageAmount = mealInfoUp.getTotalUsageAmount();
						if (totalUsageAmount != null && !totalUsageAmount.equals("")) {
							if (Utils.isUtilMbGbkB(mealInfoUp.getUpUnit())) {

								beyondTxt.setText(Utils.getupString1(
										Float.parseFloat(totalUsageAmount),
										this));

								// Builds the same orange sentence as setChaochu, but with the text
								// from Utils.getupString instead of getupString1.
								beyondTxt1
										.setText(Html
												.fromHtml("本月套餐外使用"
														+ "<font color=\"#FF5400\">"
														+ Utils.getupString(Float.parseFloat(totalUsageAmount),
																this)
														+ "</font>流量"));

							} else {
								beyondTxt
										.setText(mealInfoUp.getTotalUsageAmount()
												+ DefaultData.getUtil()
														.get(mealInfoUp.getUpUnit()));

								setChaochu(
										beyondTxt1,
										mealInfoUp.getTotalUsageAmount()
												+ DefaultData.getUtil()
														.get(mealInfoUp.getUpUnit()));

							}
						}
					}

				} else {

					// 没有超出，隐藏超出流量标题
					trafficRelayoutWai.setVisibility(View.GONE);
					// Unit code "11" shows the remaining amount in the beyond-plan layout as a
					// blue "remaining" sentence instead of the usage-estimate section.
					if (bean.getAllUnit().equals("11")) {

						linearlayoutChaochu.setVisibility(View.VISIBLE);
						linearlayoutShengyu.setVisibility(View.GONE);
						showbuttonChaochu();
						setShengyu(
								beyondTxt1,
								bean.getAllRemainRes()
										+ DefaultData.getUtil().get(
												bean.getAllUnit()));

					} else {

						// Only the exact text "0.00" counts as exhausted here; the zero is
						// formatted through Utils.getupString and shown in the beyond-plan layout.
						if (bean.getAllRemainRes().equals("0.00")) {

							linearlayoutChaochu.setVisibility(View.VISIBLE);
							linearlayoutShengyu.setVisibility(View.GONE);
							showbuttonChaochu();
							setShengyu(
									beyondTxt1,
									""
											+ Utils.getupString(Float.parseFloat(bean.getAllRemainRes()),
													this));

						} else {
							// 不会产生超出
							linearlayoutChaochu.setVisibility(View.GONE);
							// Remaining data is left, so the usage-estimate section is shown and
							// the more-traffic counter is advanced.
							linearlayoutShengyu.setVisibility(View.VISIBLE);
							disclaimerText.setVisibility(View.VISIBLE);

							showbuttonMore();

							if (bean.getAllUnit().equals("05")) {
								// Unit code "05" scales the remaining amount by 1024 before the
								// estimates are computed.
								showShenyu(totalSuRplus * 1024, 1);
							} else {
								showShenyu(totalSuRplus, 1);
							}

							// 套餐余量单位为KB、MB、GB、B的时候显示换算，其余时候分类显示
							balanceTxt1.setText(Utils.gettextString4(balanceTxt1
									.getText().toString(), Float.valueOf(bean
									.getAllRemainRes()), "流量"));
						}

					}

				}

			}

		} else {
			// A null bean means no data plan; the chart ring is greyed and touches on the chart
			// stop opening the detail page.
			showLoadError("尊敬的用户，您好！您暂无数据流量套餐");
			isCanClickDetail = false;
			trafficRelayoutWai.setVisibility(View.GONE);
			if (AppConfig.mabiaoChangeState == 0) {
				liuLiangChart.setRoundColor(Color.rgb(217, 226, 238));
			} else {
				liuLiangYetChart.setRoundColor(Color.rgb(217, 226, 238));
			}
		}
	}

	/**
	 * 展示剩余流量能干什么
	 * 
	 * @param gpsc 剩余流量
	 * @param m 为0时显示固定文案，否则按剩余流量换算
	 */
	private void showShenyu(double gpsc, int m) {
		// In the fixed-text case, the beyond-plan row is also hidden so only the remaining section
		// shows.
		if (m == 0) {
			trafficRelayoutWai.setVisibility(View.GONE);
			linearlayoutShengyu.setVisibility(View.VISIBLE);
			disclaimerText.setVisibility(View.VISIBLE);
			txtWangye.setText(mContext.getResources().getString(
					R.string.traffic_wangye_none));
			txtTingge.setText(mContext.getResources().getString(
					R.string.traffic_yinyue_none));
			txtShipin.setText(mContext.getResources().getString(
					R.string.traffic_shipin_none));
			txtLiaotian.setText(mContext.getResources().getString(
					R.string.traffic_liaotian_none));
			txtYuedu.setText(mContext.getResources().getString(
					R.string.traffic_meiri_none));
			txtYoujian.setText(mContext.getResources().getString(
					R.string.traffic_youjian_none));
		} else {
			linearlayoutShengyu.setVisibility(View.VISIBLE);
			disclaimerText.setVisibility(View.VISIBLE);
			// Each estimate divides the remaining amount by a fixed cost per use; for gpsc = 600
			// the divisors 2, 30, 120, 1 and 0.3 give 300, 20, 5, 600 and about 2000.
			txtWangye.setText(mContext.getResources().getString(
					R.string.traffic_wangye)
					+ DataUtils.formatDoubleToString(gpsc / 2, 1,
							0)
					+ mContext.getResources().getString(R.string.traffic_fenzong));
			txtTingge.setText(mContext.getResources().getString(
					R.string.traffic_yinyue)
					+ DataUtils.formatDoubleToString(gpsc / 30, 1,
							0)
					+ mContext.getResources().getString(R.string.traffic_fenzong));
			txtShipin.setText(mContext.getResources().getString(
					R.string.traffic_shipin)
					+ DataUtils.formatDoubleToString(gpsc / 120, 1,
							0)
					+ mContext.getResources().getString(R.string.traffic_fenzong));
			txtLiaotian.setText(mContext.getResources().getString(
					R.string.traffic_liaotian)
					+ DataUtils.formatDoubleToString(gpsc / 1, 1,
							0)
					+ mContext.getResources().getString(R.string.traffic_fenzong));
			txtYuedu.setText(mContext.getResources().getString(
					R.string.traffic_meiri)
					+ DataUtils.formatDoubleToString(gpsc / 0.3, 1,
							0)
					+ mContext.getResources().getString(R.string.traffic_fenzong));
			// The mail count is cast to int, so the fraction is dropped rather than rounded; the
			// result is not passed through DataUtils.formatDoubleToString.
			txtYoujian.setText(mContext.getResources().getString(
					R.string.traffic_youjian)
					+ (int) (gpsc / 0.1)
					+ mContext.getResources().getString(
							R.string.traffic_youjianyongliang));

		}

	}

	/**
	 * Reveals the more-traffic button every second call, resets the counter, and never hides the
	 * button.
	 */
	private void showbuttonMore() {
		showMoreBt = showMoreBt + 1;
		if (showMoreBt == 2) {
			showMoreBt = 0;
			moreTrafficBtn.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same two-call rule for the beyond-plan button; the unlimited branch of setTrafficData is the
	 * only place that hides it.
	 */
	private void showbuttonChaochu() {
		showChaochuBt = showChaochuBt + 1;
		if (showChaochuBt == 2) {
			showChaochuBt = 0;
			buttonChaochu.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Content goes into the HTML string as is, so any markup characters in it are parsed by
	 * Html.fromHtml; the amount is coloured orange.
	 */
	private void setChaochu(TextView chaochu, String content) {
		chaochu.setText(Html.fromHtml("本月套餐外使用"
				+ "<font color=\"#FF5400\">" + content + "</font>流量"));
	}

	/**
	 * Same pattern with blue text for the amount remaining in the plan.
	 */
	private void setShengyu(TextView shengyu, String content) {
		shengyu.setText(Html.fromHtml("本月套餐内剩余"
				+ "<font color=\"#0085CF\">" + content + "</font>流量"));
	}

	@Override
	public void setQueryBalanceData(MealMarginRes queryBalanceData) {
	}

	/**
	 * Shows the failure message that the callback supplies on the error page.
	 */
	@Override
	public void onHttpFailure(String code, String msg) {
		showLoadError(msg);
	}

	@Override
	public void onFailureShowDialog(String errorCode, String msg) {
		// TipUtil classifies the error; the INDIALOG type shows the generic tip_http_failure text,
		// and any other type shows the default error page.
		int type = TipUtil.getInstant().judgeType(this, errorCode, msg);
		if (type == TipUtil.INDIALOG) {
			showLoadError(mContext.getResources().getString(R.string.tip_http_failure));
		} else {
			showLoadError();
		}
	}

	/**
	 * Both arguments are ignored; the page always switches to the no-data state.
	 */
	@Override
	public void onFailureShowPage(String errorCode, String msg) {
		showNoData();
	}

	/**
	 * 显示引导页
	 */
	@TargetApi(16)
	private void showConsumeTranslucentView() {

		// The preference is only set to true inside the delayed task, so the guide shows until
		// that task has run once.
		boolean isFirst = SharedDbUitls.getInstance(TrafficCheckActivity.this)
				.getPreBoolean(Constant.FIRST_TO_TRAFFIC);
		if (!isFirst) {
			translucentLayout = (RelativeLayout) findViewById(R.id.translucentLayout);
			translucentLayout.setVisibility(View.VISIBLE);
			iconImg = (ImageView) findViewById(R.id.iconImg);
			iconImg.setImageResource(R.drawable.traffic_hand);
			// Any touch on the overlay hides it and consumes the event, so views underneath
			// receive nothing while it is shown.
			translucentLayout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					translucentLayout.setVisibility(View.GONE);
					return true;
				}
			});

			// The 200 ms delay gives layout time to run, so getLocationOnScreen, getWidth and
			// getHeight return laid-out values.
			trafficHandler.postDelayed(new Runnable() {
				@TargetApi(16)
				@Override
				public void run() {
					int[] location = new int[2];
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iconImg
							.getLayoutParams();
					// The hand icon is placed over whichever chart is not GONE, a quarter of the
					// chart's width from its left edge and half the icon's height above its top,
					// using screen coordinates as margins.
					if (liuLiangChart.getVisibility() != View.GONE) {
						liuLiangChart.getLocationOnScreen(location);
						params.setMargins(location[0]
								+ (liuLiangChart.getWidth() / 4),
								location[1] - (iconImg.getHeight() / 2), 0, 0);
					} else {
						liuLiangYetChart.getLocationOnScreen(location);
						params.setMargins(
								location[0] + (liuLiangYetChart.getWidth() / 4),
								location[1] - (iconImg.getHeight() / 2), 0, 0);
					}
					iconImg.setLayoutParams(params);
					// Marks the guide as seen, so later setTrafficData calls skip the overlay.
					SharedDbUitls.getInstance(TrafficCheckActivity.this)
							.setPreBoolean(Constant.FIRST_TO_TRAFFIC, true);
				}
			}, 200);
		}
	}
}
