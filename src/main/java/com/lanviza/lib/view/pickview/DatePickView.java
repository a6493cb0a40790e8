package com.lanviza.lib.view.pickview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

/**
 * 选择日期的对话框，可选范围为[最早日期, 最晚日期]
 */
public class DatePickView {

	/** 选定日期的回调，月、日不补零 */
	public interface OnDistrictSetListener {
		void onDistrictSet(String year, String month, String day);
	}

	private final Context context;
	private final OnDistrictSetListener listener;
	private final String maxDate;
	private final String minDate;
	private final String title;

	/**
	 * @param maxDate 最晚可选日期 yyyy-MM-dd
	 * @param minDate 最早可选日期 yyyy-MM-dd
	 * @param title   标题
	 */
	public DatePickView(Context context, OnDistrictSetListener listener, String maxDate, String minDate,
			String title) {
		this.context = context;
		this.listener = listener;
		this.maxDate = maxDate;
		this.minDate = minDate;
		this.title = title;
	}

	private static long toMillis(String date) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
		} catch (ParseException e) {
			return -1;
		} catch (NullPointerException e) {
			return -1;
		}
	}

	/**
	 * 以给定的年、月、日为初始值显示
	 */
	public AlertDialog show(String year, String month, String day) {
		final DatePicker picker = new DatePicker(context);
		long min = toMillis(minDate);
		long max = toMillis(maxDate);
		if (min >= 0) {
			picker.setMinDate(min);
		}
		if (max >= 0 && max >= min) {
			picker.setMaxDate(max);
		}
		Calendar now = Calendar.getInstance();
		try {
			picker.updateDate(Integer.parseInt(year.trim()), Integer.parseInt(month.trim()) - 1,
					Integer.parseInt(day.trim()));
		} catch (NumberFormatException e) {
			picker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
		}
		return new AlertDialog.Builder(context).setTitle(title).setView(picker)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (listener != null) {
							listener.onDistrictSet(String.valueOf(picker.getYear()),
									String.valueOf(picker.getMonth() + 1), String.valueOf(picker.getDayOfMonth()));
						}
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}
}
