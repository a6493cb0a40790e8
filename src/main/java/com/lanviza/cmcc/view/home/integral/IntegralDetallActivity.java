/*
 * Screen for querying point consumption detail over a date range. On start it fills a header with
 * the phone number, brand type and city. It defaults the range from the first of the month to the
 * stored query date, asks the presenter for the point balance and shows the intro tip. The search
 * button sends the range to IntegralDetailPresenter, which answers through setData,
 * setIntegralCount or one of the failure callbacks. isLoading blocks repeat searches and is
 * cleared in setData and in each failure callback. showMsg switches the body between the tip text
 * and the result list.
 */
package com.lanviza.cmcc.view.home.integral;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.integral.IntegralDetailItemResponse;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.util.DefaultData;
import com.lanviza.cmcc.core.util.TipUtil;
import com.lanviza.cmcc.presenter.home.integral.IntegralDetailPresenter;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.lib.view.pickview.DatePickView;
import com.lanviza.lib.view.pickview.DatePickView.OnDistrictSetListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 积分明细界面
 */
public class IntegralDetallActivity extends UIDetailActivity implements IntegralDetailInf {
	private static String tipMsg1 = "尊敬的用户，您好！您可查询12个月内的积分消费明细";

	private static String tipMsg2 = "尊敬的用户，您好！您查询的时间段内没有积分记录";

	private Button searthBt = null;
	private TextView startTimeTxt = null;// 开始时间
	private TextView endTimeTxt = null;// 结束时间
	private TextView textNum = null;
	private TextView textType = null;
	private TextView textCity = null;
	private TextView integralCountTxt = null;
	private ListView listView = null;
	private TextView tipTextView = null;
	private LinearLayout progressLayout = null;
	private IntegralDetailPresenter integralDetailPresenter = null;
	private IntegralDetailAdapter adapter = null;
	/**
	 * Stored query date, read from shared preferences and parsed as yyyy-MM-dd. It is the default
	 * end date and the reference for the 12-month start bound.
	 */
	private String nowTime = "";
	private boolean isLoading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initViews();
	}

	private void initViews() {
		// nowTime must be loaded before setInitDate runs, because the default range is derived
		// from it.
		nowTime = SharedDbUitls.getInstance(mContext).getPreString("query_date");
		integralDetailPresenter = new IntegralDetailPresenter(this);
		setContentViewItem(R.layout.integral_detail_fragment);
		searthBt = (Button) findViewById(R.id.searthBt);
		searthBt.setOnClickListener(this);
		startTimeTxt = (TextView) findViewById(R.id.startTimeTxt);
		endTimeTxt = (TextView) findViewById(R.id.endTimeTxt);
		startTimeTxt.setOnClickListener(this);
		endTimeTxt.setOnClickListener(this);
		textNum = (TextView) findViewById(R.id.textNum);
		textType = (TextView) findViewById(R.id.textType);
		textCity = (TextView) findViewById(R.id.textCity);
		integralCountTxt = (TextView) findViewById(R.id.integralCountTxt);
		listView = (ListView) findViewById(R.id.listView);
		tipTextView = (TextView) findViewById(R.id.tipTextView);
		progressLayout = (LinearLayout) findViewById(R.id.progressLayout);
		setInitDate();
		setPageName("积分消费明细");
		loadIntegralCount();
		showMsg(1);
		showPage();
	}

	/**
	 * 1：页面提示语 2：异常提示 3：正常显示数据
	 * 
	 * @param type
	 */
	private void showMsg(int type) {
		// The list is hidden first, so only type 3 shows it; an unknown type leaves the tip as it
		// was and the list hidden.
		listView.setVisibility(View.GONE);
		switch (type) {
		case 1:// 页面提示语
			tipTextView.setText(tipMsg1);
			tipTextView.setVisibility(View.VISIBLE);
			break;
		case 2:// 异常提示
			tipTextView.setText(tipMsg2);
			tipTextView.setVisibility(View.VISIBLE);
			break;
		case 3:// 正常显示数据
			tipTextView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * 设置初始化数据
	 */
	private void setInitDate() {
		textNum.setText(AppConfig.userPhoneNo);
		textType.setText((CharSequence) DefaultData.getUserType().get(AppConfig.brand));
		// If the city name appears in the integral_city resource string, only the city is shown;
		// otherwise the province name is put in front of it.
		if (getString(R.string.integral_city).contains(AppConfig.logincityName)) {
			textCity.setText(AppConfig.logincityName);
		} else {
			textCity.setText(AppConfig.loginprovinceName + AppConfig.logincityName);
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = simpleDateFormat.parse(nowTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		endTimeTxt.setText(simpleDateFormat.format(date));
		// Formatting before splitting gives zero-padded parts, so the start becomes the same year
		// and month with day 01.
		String[] times = simpleDateFormat.format(date).split("-");
		startTimeTxt.setText(times[0] + "-" + times[1] + "-01");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.startTimeTxt:// 选择开始时间
			// The current start text is split so the picker opens on the date already shown.
			String[] stimes = startTimeTxt.getText().toString().trim().split("-");
			// The start picker is given the current end date, the date 12 months before nowTime
			// and its title; its callback writes the chosen date back.
			new DatePickView(IntegralDetallActivity.this, new OnDistrictSetListener() {

				@Override
				public void onDistrictSet(String year, String month, String day) {
					String result = year + "-" + month + "-" + day;
					// Parsing and reformatting turns the picker's parts into zero-padded
					// yyyy-MM-dd, so a month of 5 becomes 05.
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
					Date date = null;
					try {
						date = simpleDateFormat.parse(result);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					startTimeTxt.setText(simpleDateFormat.format(date));
				}

			}, endTimeTxt.getText().toString().trim(), getOldDate(nowTime), "开始时间：").show(stimes[0], stimes[1], stimes[2]);
			break;
		case R.id.endTimeTxt:// 选择结束时间
			String[] etimes = endTimeTxt.getText().toString().trim().split("-");
			// The end picker is given nowTime and the current start date, the reverse of the start
			// picker's pair.
			new DatePickView(IntegralDetallActivity.this, new OnDistrictSetListener() {

				@Override
				public void onDistrictSet(String year, String month, String day) {
					String result = year + "-" + month + "-" + day;
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
					Date date = null;
					try {
						date = simpleDateFormat.parse(result);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					endTimeTxt.setText(simpleDateFormat.format(date));
				}

			}, nowTime, startTimeTxt.getText().toString().trim(), "结束时间：").show(etimes[0], etimes[1], etimes[2]);
			break;
		case R.id.searthBt:// 查询
			// Ignores taps while a request is in flight; the flag is cleared only by the
			// presenter's callbacks.
			if (!isLoading) {
				isLoading = true;
				loadData();
			}
			break;
		}
	}

	/**
	 * 获取到当前时间往前倒12个月的时间
	 * 
	 * @param date
	 * @return
	 */
	private String getOldDate(String date) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date parseclDate = null;
		try {
			parseclDate = simpleDateFormat.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String[] times = simpleDateFormat.format(parseclDate).split("-");
		// Calendar starts at the current time, but only year, month and day are overwritten and
		// the result is formatted as a date, so the time of day has no effect.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, Integer.parseInt(times[0]));
		// Calendar.MONTH is 0-based, so the parsed 1-based month is shifted down by one, and the
		// -12 below goes 12 months back. For month 05, MONTH is set to 4 (May), and minus 12
		// gives May of the previous year.
		calendar.set(Calendar.MONTH, Integer.parseInt(times[1]) - 1);
		calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(times[2]));
		// Calendar.add clamps the day when the target month is shorter, so the 29th of February
		// less 12 months becomes the 28th.
		calendar.add(Calendar.MONTH, -12);
		return simpleDateFormat.format(calendar.getTime());
	}

	private void loadData() {
		// The progress view stays visible until setData or a failure callback hides it.
		progressLayout.setVisibility(View.VISIBLE);
		String startTime = startTimeTxt.getText().toString().trim();
		String endTime = endTimeTxt.getText().toString().trim();
		// The range is sent exactly as displayed, in yyyy-MM-dd form.
		integralDetailPresenter.loadData(AppConfig.userPhoneNo, startTime, endTime, IntegralDetallActivity.this);
	}

	private void loadIntegralCount() {
		integralDetailPresenter.loadIntegralCount(IntegralDetallActivity.this);
	}

	@Override
	public void setData(List<IntegralDetailItemResponse> list) {
		isLoading = false;
		if (list != null && list.size() > 0) {
			// The adapter is created on the first non-empty result; later results reuse it and
			// replace its list, which needs notifyDataSetChanged to redraw.
			if (adapter == null) {
				adapter = new IntegralDetailAdapter(IntegralDetallActivity.this, list);
				listView.setAdapter(adapter);
			} else {
				adapter.setData(list);
				adapter.notifyDataSetChanged();
			}
			showMsg(3);
		} else {
			// A null or empty result shows the no-records tip and hides the list.
			showMsg(2);
		}
		progressLayout.setVisibility(View.GONE);
	}

	@Override
	public void setIntegralCount(String point) {
		// The balance string is shown as received, after the label.
		integralCountTxt.setText("当前积分：" + point);
	}

	@Override
	public void onHttpFailure(String errcode, String errmsg) {
		// Clears the busy state so the user can search again, then shows the error message as a
		// long toast.
		isLoading = false;
		progressLayout.setVisibility(View.GONE);
		ModuleInterface.getInstance().showToast(IntegralDetallActivity.this, errmsg, Toast.LENGTH_LONG);
	}

	@Override
	public void onFailureShowDialog(String errcode, String errmsg) {
		isLoading = false;
		progressLayout.setVisibility(View.GONE);
		// TipUtil decides how the error is presented from its code and message; the activity takes
		// no further action for the INDIALOG result.
		int back = TipUtil.getInstant().judgeType(IntegralDetallActivity.this, errcode, errmsg);
		switch (back) {
		case TipUtil.INDIALOG:

			break;
		}
	}

	@Override
	public void onFailureShowPage(String errcode, String errmsg) {
		// Only clears the busy state; no message is shown here.
		progressLayout.setVisibility(View.GONE);
		isLoading = false;
	}
}
