/*
 * Loads a phone number's payment history for a fixed window and routes the outcome to the screen.
 * The constructor ties the model and the view to the activity that created the presenter.
 * startLoadData builds the request from the number and two formatted dates. The model's callback
 * then shows the records, shows the empty state, or passes a business or HTTP failure code and
 * message to the view.
 */
package com.lanviza.cmcc.presenter.home.payhistory;

import com.lanviza.cmcc.beans.home.payhistory.PayHistoryBeanRes;
import com.lanviza.cmcc.beans.home.payhistory.PayHistoryReq;
import com.lanviza.cmcc.model.home.payhistory.PayHistoryModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.home.payhistory.PayHistoryActivity;
import com.lanviza.cmcc.view.home.payhistory.PayHistoryInf;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PayHistoryPresenter extends BasePresenter {
	private PayHistoryModel historyModel = null;
	PayHistoryInf payHistoryInf = null;

	public PayHistoryPresenter(PayHistoryActivity mContext) {
		this.mContext = mContext;
		historyModel = new PayHistoryModel(mContext);
		payHistoryInf = mContext;
	}

	public void startLoadData(String cellNum) {
		PayHistoryReq req = new PayHistoryReq();
		req.setCellNum(cellNum);
		// The window runs from seven months back to today. Both ends are a four-digit year,
		// two-digit month and two-digit day joined by dashes.
		req.setStartTime(getOldDate()); /* 开始时间 */
		req.setStartEnd(getNowDate()); /* 当前时间 */
		historyModel.getData(new PresenterCallBackInf() {

			@Override
			public void onBusinessSuccess(Object object) {
				if (payHistoryInf != null) {
					PayHistoryBeanRes res = (PayHistoryBeanRes) object;
					// A null or empty record list counts as no data rather than as an error.
					if (res.getCapHistoryinfo() != null
							&& res.getCapHistoryinfo().size() > 0) {
						payHistoryInf.setData(res);
					} else {
						payHistoryInf.setNoDasata();
					}
				}
			}

			@Override
			public void onBusinessFailure(String code,
					String message) {
				if (payHistoryInf != null)
					payHistoryInf.onFailureShowDialog(code, message);
			}

			@Override
			public void onHttpFailure(String code, String errorMessage) {
				if (payHistoryInf != null)
					payHistoryInf.onHttpFailure(code, errorMessage);
			}
		}, req);
	}

	/**
	 * 获得当前日期
	 * 
	 * @return
	 */
	private String getNowDate() {
		Date date = new Date();
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
		return sd.format(date);

	}

	/**
	 * 获得七个月之前的日期
	 * 
	 * @return
	 */
	private String getOldDate() {
		Date date = new Date();
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
		String[] str = sd.format(date).split("-");
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, Integer.parseInt(str[0]));
		// Calendar.MONTH is zero-based
		cal.set(Calendar.MONTH, Integer.parseInt(str[1]) - 1);
		cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(str[2]));
		// Calendar.add rolls the year back when needed and clamps the day. For example, a current
		// month of 3 becomes month 8 of the prior year, and day 31 landing in a 30-day month
		// becomes 30.
		cal.add(Calendar.MONTH, -7);

		return sd.format(cal.getTime());
	}
}
