/*
 * Shows one month's bill on a pager page. On resume it reads the month label, current bill and
 * chart toggle from the hosting BillActivity, which is held in a static field. For flag 5 it fills
 * the pie chart, legend list and entry list at once; for other months it asks the activity for
 * that month's history bill, and the answer comes back through the BillInf methods. Views are
 * looked up in onStart, so onResume and the callbacks depend on that order. While the activity's
 * data is not ready, Handler messages retry every 200 or 300 ms.
 */
package com.lanviza.cmcc.view.home.bill;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.echo.holographlibrary.PieGraph;
import com.echo.holographlibrary.PieSlice;
import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.bill.BillGroupItemBean;
import com.lanviza.cmcc.beans.home.bill.BillListBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.util.DefaultData;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.lib.tools.DipUtil;
import com.lanviza.lib.view.RectChartView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class BillFragment extends Fragment implements View.OnClickListener,BillInf {
	/**
	 * Static, so every instance shares it. newInstance sets it only when given a BillActivity, and
	 * most later uses dereference it directly.
	 */
	private static BillActivity context = null;
	private static BillListBean billListbean;
	BillListBean bean = null;
	private boolean isVisible;
	private boolean isPrepared;
	/** 饼图各分块的颜色资源。 */
	private int[] colors = { R.color.pie_color_1, R.color.pie_color_2, R.color.pie_color_3, R.color.pie_color_4, R.color.pie_color_5, R.color.mc_str_000b, R.color.pie_color_7,
			R.color.pie_color_8 };
	/** 当前月对应的布局 */
	private LinearLayout currentMouthLayout = null;
	private ExpandableListView billHistoryList = null;
	private BillListAddapter billAdapter = null;
	private TextView valueTotleTxt = null;
	private TextView billCountTxt = null;
	private PieGraph pg = null;
	private ListView listView = null;
	private BillChartAdapter billCharAdapter = null;
	private List<HashMap<String, String>> list = null;
	private Button goPayBtn = null;
	private RelativeLayout defaultPage = null;
	private TextView tipsText = null;
	private TextView noDataTxt = null;
	/** 月份标识 */
	private int flag = 5;
	private String month = "";
	ScrollView scrollView = null;
	private static final String TAG = "BillFragment";
	private TextView top_titleTxt = null;
	private TextView top_titleTxtRight = null;
	private TextView billAmount;
	private FrameLayout billDetailsChart = null;
	/** yyyy-MM-dd的格式。 */
	private SimpleDateFormat sdf1 = null;
	/** M月d日的格式。 */
	private SimpleDateFormat sdf2 = null;
	private Date startDate = null;
	private Date endDate = null;
	private ImageView chartCheck = null;
	/** 账单标识 。 */
	private Boolean isChartCheck = false;
	private View dialogView = null;
	private ImageView chartHide = null;
	private LinearLayout chartEnable = null;
	/** 矩形视图。 */
	private RectChartView rectChartView = null;
	/** 当前账单。 */
	private BillListBean currentBill = null;

	/**
	 * setArguments is overridden below to copy FLAG and MOUTH into fields at once, so both are set
	 * before onCreate runs.
	 */
	public static BillFragment newInstance(Context context, int FLAG, String MOUTH) {
		BillFragment fragment = new BillFragment();
		if (context instanceof BillActivity) {
			BillFragment.context = (BillActivity) context;
		}
		Bundle bundle = new Bundle();
		bundle.putInt("FLAG", FLAG);
		bundle.putString("MOUTH", MOUTH);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Gives p as a percent of u. For example, p "25" with u 200 gives 12.5. Non-numeric p throws
	 * NumberFormatException, and u 0 gives Infinity or NaN.
	 */
	public static float thePercentage(String p, float u) {
		return Float.valueOf(p) * 100 / u;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		sdf2 = new SimpleDateFormat("M月d日", Locale.CHINA);
	}

	@Override
	public void setArguments(Bundle bundle) {
		super.setArguments(bundle);
		// The bundle must be non-null. getInt returns 0 when FLAG is absent.
		flag = bundle.getInt("FLAG");
		month = bundle.getString("MOUTH");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bill_fragment, container, false);
		// lazyLoad checks this flag because setUserVisibleHint may run before the view exists.
		isPrepared = true;
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (this.getUserVisibleHint()) {
			isVisible = true;
			onVisible();
		} else {
			isVisible = false;
			onInvisible();
		}
	}

	protected void onVisible() {
		lazyLoad();
	}

	protected void onInvisible() {

	}

	/**
	 * 要实现延迟加载Fragment内容,需要在 onCreateView isPrepared = true;
	 */
	protected void lazyLoad() {
		// Both conditions must hold: the view is inflated and the page is visible to the user.
		if (!isPrepared || !isVisible) {
			return;
		}
		startLoadData(false);
	}

	private void startLoadData(boolean isInternetData) {
		// The handler is created but never sent a message.
		new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				getActivityData();
			}
		};
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Views are looked up again on every start, before onResume reads them.
		initViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// The month label from the activity's list replaces the MOUTH argument. Any exception
			// thrown in this block skips every remaining step without a message.
			month = context.getMonthList().get(flag);
			top_titleTxt.setText(month + "比例分析图");
			currentBill = context.getCurrentBill();
			// The current month shows the activity's bill right away. Other months show the
			// default page and request their bill; that page is hidden once the activity reports
			// isBillSucceed.
			if (flag != 5) {
				defaultPage.setVisibility(View.VISIBLE);
				getHistoryBillData();
			} else {
				defaultPage.setVisibility(View.GONE);
				updateChart(currentBill);
				setList(currentBill.getBillMaterial());
				setValueTotle(currentBill.getTotalBill());
			}
			// Visibility follows the toggle kept on the activity, so a choice made on one page
			// carries over to the others.
			if (context.isChartCheck) {
				billDetailsChart.setVisibility(View.VISIBLE);
				chartHide.setVisibility(View.VISIBLE);
				chartCheck.setBackgroundResource(R.drawable.bill_ico_gou);
			} else {
				billDetailsChart.setVisibility(View.GONE);
				chartHide.setVisibility(View.GONE);
				chartCheck.setBackgroundResource(R.drawable.bill_ico_weigou);
			}
			if (context.oprTime != null) {
				setTips(context.oprTime);
			}
			if (billDetailsChart.getVisibility() == View.GONE) {
				chartHide.setVisibility(View.GONE);
			} else {
				chartHide.setVisibility(View.VISIBLE);
			}
			// Builds a fresh bar chart on each resume.
			initRectChartView();
			if (scrollView != null) {
				scrollView.scrollTo(0, 0);
			}
		} catch (Exception e) {

		}
	}

	// 历史账单数据请求。
	public void getHistoryBillData() {
		// Re-checks every 200 ms with a new Handler on the calling thread's looper until the
		// activity reports success. It then asks the activity to load month flag, with this
		// fragment as the callback receiver.
		if (context.isBillSucceed) {
			context.getHistoryBill(this, flag);
			defaultPage.setVisibility(View.GONE);
		} else {
			Handler billhandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					getHistoryBillData();
				}
			};
			billhandler.sendEmptyMessageDelayed(0, 200);
		}

	}

	// 账单数据请求。
	public void getActivityData() {
		// The activity answers through the BillInf callbacks on this fragment.
		context.getdataValue(flag, this);
	}

	private void topRequestFocus() {
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (scrollView != null) {
					scrollView.scrollTo(0, 0);
				}
			}
		};
		// A zero delay still queues the scroll behind messages already waiting, instead of running
		// it inline.
		handler.sendEmptyMessageDelayed(0, 0);
	}

	/** 初始化控件 */
	private void initViews() {
		// getView() must be non-null, so this only works after onCreateView. Each start hides the
		// chart and clears the tick; onResume then restores the shared toggle state.
		noDataTxt = (TextView) getView().findViewById(R.id.nodata_txt);
		billAmount = (TextView) getView().findViewById(R.id.bill_amount);
		top_titleTxt = (TextView) getView().findViewById(R.id.change_title_txt);
		top_titleTxtRight = (TextView) getView().findViewById(R.id.change_title_txt1);
		defaultPage = (RelativeLayout) getView().findViewById(R.id.defalt);
		tipsText = (TextView) getView().findViewById(R.id.tips);
		scrollView = (ScrollView) getView().findViewById(R.id.scrollview);
		defaultPage.setVisibility(View.VISIBLE);
		billCountTxt = (TextView) getView().findViewById(R.id.bill_count);
		chartCheck = (ImageView) getView().findViewById(R.id.chart_check);
		chartEnable = (LinearLayout) getView().findViewById(R.id.chart_bill);
		chartEnable.setOnClickListener(this);
		chartHide = (ImageView) getView().findViewById(R.id.chartHide);
		chartHide.setOnClickListener(this);
		billDetailsChart = (FrameLayout) getView().findViewById(R.id.bill_details_chart);
		billDetailsChart.setVisibility(View.GONE);
		chartCheck.setBackgroundResource(R.drawable.bill_ico_weigou);
		dialogView = getView().findViewById(R.id.chart_dialog);
		pg = (PieGraph) getView().findViewById(R.id.pieGraphBill);
		pg.setInnerCircleRatio(0);
		listView = (ListView) getView().findViewById(R.id.listView_bill);
		currentMouthLayout = (LinearLayout) getView().findViewById(R.id.current_mouth_layout);
		if (flag == 5) {
			currentMouthLayout.setVisibility(View.VISIBLE);
		} else {
			currentMouthLayout.setVisibility(View.GONE);
		}
		initListView();
	}

	// 隐藏图表层。
	public void hideChartLayout() {
		billDetailsChart.setVisibility(View.GONE);
		chartHide.setVisibility(View.GONE);
		chartCheck.setBackgroundResource(R.drawable.bill_ico_weigou);
		chartEnable.setEnabled(false);
	}

	/** 初始化条形图控件。 */
	final void initRectChartView() {
		// A null activity means the fragment is detached. Returning here also ends the 300 ms
		// retry loop below.
		if (getActivity() == null) {
			return;
		}
		if (context.isBillSucceed) {
			if (context.historyBillList != null) {

			}
			// Each call that reaches addView below adds another chart view to billDetailsChart.
			rectChartView = RectChartView.newInstance(getActivity());
			if (context.getDataAxisStep() != 0) {
				// A step of 0 leaves the chart's own axis; otherwise the step is passed with 4 as
				// the second argument.
				rectChartView.setDataAxisValue(context.getDataAxisStep(), 4);
			}
			// 颜色排列
			LinkedList<Integer> colourList = new LinkedList<Integer>();  
			LinkedList<String> monthList = context.getMonthListForTuxing();  
			// Colours follow the label order. The label equal to month gets the darker blue and
			// the rest the lighter, e.g. labels A, B, C with month B give light, dark, light.
			for(int i = 0; i < monthList.size(); i++){
				if(month.equals(monthList.get(i))){// 当前选中月份字体颜色。
					colourList.add(i, Color.parseColor("#0085CF"));
				}else{// 其它月份字体颜色。
					colourList.add(i, Color.parseColor("#92D8FF"));  
				}
			}
			if(monthList!=null && monthList.size()>0){
				rectChartView.setChartLabele(monthList);
			}
			LinkedList<Double> totalMoneyList = context.getTotalMoneyList(); 
			// With no totals, the placeholder view stays shown and no chart is added.
			if(totalMoneyList != null && totalMoneyList.size() != 0) { 
				dialogView.setVisibility(View.GONE); 
				rectChartView.setChartValueAndColorData(totalMoneyList, colourList); 
				billDetailsChart.addView(rectChartView);  
			} else { 
				dialogView.setVisibility(View.VISIBLE); 
			} 
		}else{
			// Until the activity has its bill data, the placeholder is shown and this method runs
			// again every 300 ms.
			dialogView.setVisibility(View.VISIBLE);
			Handler billhandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);						
					initRectChartView();
				}
			};
			billhandler.sendEmptyMessageDelayed(0, 300);
		}
	}
	
	

	/** 初始化ListView控件。 */
	private void initListView() {
		goPayBtn = (Button) getView().findViewById(R.id.goPayBtn);
		goPayBtn.setOnClickListener(this);
		valueTotleTxt = (TextView) getView().findViewById(R.id.value_item);
		billHistoryList = (ExpandableListView) getView().findViewById(R.id.mylist);
		// Current-month entries are shown, but the list does not take input.
		if (flag == 5) {
			billHistoryList.setEnabled(false);
		}
		// Passing null removes the default expand arrow from every group.
		billHistoryList.setGroupIndicator(null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chart_bill:
			// Flips the toggle kept on the activity, so other pages pick up the new state in their
			// onResume.
			context.isChartCheck = !context.isChartCheck;
			if (context.isChartCheck) {
				billDetailsChart.setVisibility(View.VISIBLE);
				chartHide.setVisibility(View.VISIBLE);
				chartCheck.setBackgroundResource(R.drawable.bill_ico_gou);
				// getTotalMoneyList must be non-null here. The chart itself is added later by
				// initRectChartView.
				if (context.getTotalMoneyList().size() == 0) {// 重新请求账单数据。
					context.myHandle.sendEmptyMessageDelayed(0, 0);
				}
			} else {
				billDetailsChart.setVisibility(View.GONE);
				chartHide.setVisibility(View.GONE);
				chartCheck.setBackgroundResource(R.drawable.bill_ico_weigou);
			}
			break;
		case R.id.chartHide:
			chartHide.setVisibility(View.GONE);
			billDetailsChart.setVisibility(View.GONE);
			chartCheck.setBackgroundResource(R.drawable.bill_ico_weigou);
			context.isChartCheck = false;
			break;
		case R.id.goPayBtn:
			PageIntent.getInstent().startIntent(getActivity(), null, "PF00301");
			break;
		default:
			break;
		}
	}

	@Override
	public void setList(List<BillGroupItemBean> billList) {
		// CHECKSTYLE:OFF
		if (billList != null && billList.size() > 0) {
			defaultPage.setVisibility(View.GONE);
			if (billList != null && billList.size() > 0) {
				// Only positive entries count, and an entry without a value is skipped. For example,
				// "30", "-5" and "20" sum to 50.
				float sum = 0f;
				for (int i = 0; i < billList.size(); i++) {
					if (billList.get(i).getBillEntriesValue() == null || "".equals(billList.get(i).getBillEntriesValue())) {
						continue;
					}
					// Non-numeric text throws NumberFormatException, which propagates to the
					// caller.
					Float temp = Float.valueOf(billList.get(i).getBillEntriesValue());
					if (temp > 0) {
						sum += temp;
					}
				}
				// For the current month the scroll view gets new layout params with a 90 dp bottom
				// margin, converted to pixels.
				if (flag == 5) {
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					params.setMargins(0, 0, 0, DipUtil.Dp2px(getActivity(), (float) 90));
					scrollView.setLayoutParams(params);
				}
				// Only positive values are added, so sum stays at 0 or above and the adapter is
				// bound for any non-empty list.
				if (sum >= 0) {
					billAdapter = new BillListAddapter(getActivity(), billList, flag);
					billHistoryList.setAdapter(billAdapter);
				} else {
					setnodata();
				}
			}
		} else {
			setnodata();
		}
	}

	private void hint() {
		if (tipsText != null) {
			tipsText.setVisibility(View.GONE);
		}
	}

	@Override
	public void setTips(String oprTime) {
		// String.replace swaps every * for the user's phone number and every # for the operation
		// time. For example, "* on #" becomes the number, " on ", and the time. Later calls find
		// no placeholders unless the inserted values contain * or #.
		String text = tipsText.getText().toString();
		text = text.replace("*", AppConfig.userPhoneNo).replace("#", oprTime);
		tipsText.setText(text);
	}
	@Override
	public void setnodata() {
		// CHECKSTYLE:ON
		if (noDataTxt != null && defaultPage != null && billHistoryList != null) {
			noDataTxt.setVisibility(View.VISIBLE);
			defaultPage.setVisibility(View.GONE);
			billHistoryList.setVisibility(View.GONE);
			noDataTxt.setText("尊敬的用户，您好，您当月无历史账单");
		}
		hint();
	}

	@Override
	public void setValueTotle(String theMonthBill) {
		// The same amount appears twice, the second time with a ¥ prefix.
		valueTotleTxt.setText(theMonthBill);
		billCountTxt.setText("¥ " + theMonthBill);
	}

	/**
	 * Rebuilds the pie as one slice per colour, eight in all. Every value is 0 except the last,
	 * set to 359, so the last slice holds the whole total. Slices take their own colours when
	 * isvalue is true and c_pie_ff otherwise. updateChart then recolours slices and sets their
	 * goal values from this state.
	 */
	private void reSetChart(boolean isvalue) {
		try {
			if (pg != null) {
				pg.removeSlices();
			}
			for (int i = 0; i < colors.length; i++) {
				PieSlice slice = new PieSlice();
				if (isvalue) {
					slice.setColor(getResources().getColor(colors[i]));
					slice.setSelectedColor(getResources().getColor(colors[i]));
				} else {
					slice.setColor(getResources().getColor(R.color.c_pie_ff));
					slice.setSelectedColor(getResources().getColor(R.color.c_pie_ff));
				}
				if (i == colors.length - 1) {
					slice.setValue(359.0f);
				} else {
					slice.setValue(0.0f);
				}
				pg.addSlice(slice);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets the pie and sums the positive entry values. Each positive entry gets a slice whose
	 * goal is its share of 359, plus a legend row with its percent. The pie then animates to those
	 * goals. A bill with no entries gets the neutral pie and a single no-data legend row.
	 */
	@Override
	public void updateChart(BillListBean billtotle) {
		bean = billtotle;
		if (pg != null) {
			pg.removeSlices();
		}
		list = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map;
		if (bean != null && bean.getBillMaterial() != null && bean.getBillMaterial().size() > 0) {
			String strStart = bean.getBillCycleStartDate();
			String strEnd = bean.getBillCycleEndDate();
			// Both dates need at least 10 characters, the length of yyyy-MM-dd. The title then
			// shows the cycle in M月d日 form joined by a dash.
			if (strStart.length() >= 10 && strEnd.length() >= 10) {
				try {
					startDate = sdf1.parse(strStart);
					endDate = sdf1.parse(strEnd);
					if (startDate != null && endDate != null) {
						top_titleTxtRight.setText(sdf2.format(startDate) + "-" + sdf2.format(endDate));
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			billAmount.setText("账单总额");
			List<BillGroupItemBean> datalist = bean.getBillMaterial();
			reSetChart(true);
			// Only positive entries count toward the total; an entry without a value is skipped.
			Float total = 0f;
			for (int i = 0; i < datalist.size(); i++) {
				if (datalist.get(i).getBillEntriesValue() == null || "".equals(datalist.get(i).getBillEntriesValue())) {
					continue;
				}
				Float temp = Float.valueOf(datalist.get(i).getBillEntriesValue());
				if (temp > 0) {
					total += temp;
				}
			}
			// When entries exist but none is positive, the method stops here. The reset pie stays,
			// and no legend adapter is set or animation started.
			if (total == 0) {
				return;
			}
			// Entry i uses slice i and colors[i], the colours taken again from the first past the
			// eighth; an entry past the slices that reSetChart adds gets a slice of its own.
			for (int i = 0; i < datalist.size(); i++) {
				float values = getChartValues(datalist.get(i), total);
				if (values > 0 && datalist.get(i).getBillEntriesValue() != null
						&& !"".equals(datalist.get(i).getBillEntriesValue())
						&& Float.valueOf(datalist.get(i).getBillEntriesValue()) != 0) {
					map = new HashMap<String, String>();
					// For example, a value of 30 out of a total of 120 is stored as "25.0".
					map.put("percentage", "" + thePercentage(datalist.get(i).getBillEntriesValue(), total));
					if (datalist.get(i).getBillEntries() != null) {
						map.put("mealName",
								DefaultData.getAccounts().get(datalist.get(i).getBillEntries()));
						map.put("detailsType", datalist.get(i).getBillEntries());
					}
					// Stores the entry index, which is also the index of its slice.
					map.put("position", "" + i);
					list.add(map);
					int colorID = colors[i % colors.length];
					if (pg != null) {
						if (pg.getSlices().size() > 0 && pg.getSlices() != null) {
							while (pg.getSlices().size() <= i) {
								pg.addSlice(new PieSlice());
							}
							pg.getSlices().get(i).setColor(getResources().getColor(colorID));
							pg.getSlices().get(i).setSelectedColor(getResources().getColor(colorID));
							pg.getSlices().get(i).setGoalValue(values);
						}
					}
				}
			}
		} else {
			reSetChart(false);
		}
		// Reached only for a bill without entries, or with a positive total but no positive slice
		// value.
		if (list.size() <= 0) {
			reSetChart(false);
			map = new HashMap<String, String>();
			map.put("percentage", "");
			map.put("mealName", "无消费数据");
			map.put("color", R.color.c_pie_ff + "");
			list.add(map);
			// Duration 0 shows the neutral pie at once; otherwise the slices animate for 2000 ms.
			pg.setDuration(0);
		} else {
			pg.setDuration(2000);
		}
		pg.setInterpolator(new AccelerateDecelerateInterpolator());
		pg.setAnimationListener(getAnimationListener());
		pg.animateToGoalValues();
		// A new legend adapter is set on every call that reaches this point.
		billCharAdapter = new BillChartAdapter(getActivity(), list);
		listView.setAdapter(billCharAdapter);
	}

	// CHECKSTYLE:ON
	private float getChartValues(BillGroupItemBean bean, float total) {
		try {
			float temps = Float.valueOf(bean.getBillEntriesValue());
			if (total == 0 || temps == 0) {
				return 0;
			}
			temps = temps / total * 359.0f;
			if (temps > 0 && temps < 1) {
				temps = 1;
			} else {
				temps = (int) temps;
			}
			return temps;
		} catch (Exception e) {

		}
		return 0;
	}

	public Animator.AnimatorListener getAnimationListener() {
		Animator.AnimatorListener al = new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				Log.d("piefrag", "anim end");
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				Log.d("piefrag", "anim cancel");
			}
		};
		return al;
	}

	@Override
	public void onHttpFailure(String code, String msg) {

	}

	@Override
	public void onFailureShowDialog(String code, String msg) {
		// judgeType decides how the error is presented. noDataTxt becomes visible in every case,
		// but the list is hidden and msg shown only when the result is INDIALOG.
		int reseonse = TipUtil.getInstant().judgeType(getActivity(), code, msg);
		noDataTxt.setVisibility(View.VISIBLE);
		if (reseonse == TipUtil.INDIALOG) {
			defaultPage.setVisibility(View.GONE);
			billHistoryList.setVisibility(View.GONE);
			// 修改提示文字。
			noDataTxt.setText(msg);
			hint();
		}
	}

	@Override
	public void onFailureShowPage(String code, String msg) {

	}

}
